/*
 * Connects MessageActivityAdapter's four view fields to the views of one row and detaches them
 * again. ButterKnife.bind(adapter, view) builds this class, whose constructor looks up each id in
 * the given row and stores it in the adapter. unbind clears those fields and refuses a second
 * call.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundRelativeLayout;
import com.belvalia.xzjb.R;

public class MessageActivityAdapter_ViewBinding implements Unbinder {
  private MessageActivityAdapter target;

  public MessageActivityAdapter_ViewBinding(MessageActivityAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the stated type,
    // naming the field in the message.
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RoundRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivityAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind meets the null check above and
    // throws instead of passing quietly.
    this.target = null;

    target.content_textView = null;
    target.time_textView = null;
    target.money_textView = null;
    target.content_layout = null;
  }
}
