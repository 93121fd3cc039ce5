/*
 * Looks up the four row views by id inside the given row view, stores them in
 * BrowsingHistoryAdapter's fields, and nulls them on unbind. Each ButterKnife.bind in convert
 * makes a new binding that overwrites these fields for the current row.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.xzjb.R;

public class BrowsingHistoryAdapter_ViewBinding implements Unbinder {
  private BrowsingHistoryAdapter target;

  @UiThread
  public BrowsingHistoryAdapter_ViewBinding(BrowsingHistoryAdapter target, View source) {
    this.target = target;

    // The avatar must be a RoundImageView; the lookup throws if the view is missing or of another
    // type.
    target.head_imageView = Utils.findRequiredViewAsType(source, R.id.head_imageView, "field 'head_imageView'", RoundImageView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowsingHistoryAdapter target = this.target;
    // unbind is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_imageView = null;
    target.name_textView = null;
    target.tel_textView = null;
    target.time_textView = null;
  }
}
