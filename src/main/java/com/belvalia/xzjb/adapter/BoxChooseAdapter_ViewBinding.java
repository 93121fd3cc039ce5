/*
 * Points BoxChooseAdapter's title_textView at the view with that id inside the given row, and
 * clears it on unbind. ButterKnife.bind in convert creates one of these for each row it fills.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class BoxChooseAdapter_ViewBinding implements Unbinder {
  private BoxChooseAdapter target;

  @UiThread
  public BoxChooseAdapter_ViewBinding(BoxChooseAdapter target, View source) {
    this.target = target;

    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BoxChooseAdapter target = this.target;
    // A second unbind throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_textView = null;
  }
}
