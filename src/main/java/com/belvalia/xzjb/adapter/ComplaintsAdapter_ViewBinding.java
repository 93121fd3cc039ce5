/*
 * Finds the name text and the choice image inside a row view, assigns them to ComplaintsAdapter's
 * fields, and nulls them on unbind.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class ComplaintsAdapter_ViewBinding implements Unbinder {
  private ComplaintsAdapter target;

  @UiThread
  public ComplaintsAdapter_ViewBinding(ComplaintsAdapter target, View source) {
    this.target = target;

    // Both lookups are required and throw, quoting the field name, if the row layout lacks the id.
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.choose_imageView = Utils.findRequiredViewAsType(source, R.id.choose_imageView, "field 'choose_imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintsAdapter target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_textView = null;
    target.choose_imageView = null;
  }
}
