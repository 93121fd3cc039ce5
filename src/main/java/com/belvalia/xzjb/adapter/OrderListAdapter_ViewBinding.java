/*
 * Connects OrderListAdapter's eleven view fields to the views of one row and detaches them again.
 * ButterKnife.bind(adapter, view) builds this class, whose constructor looks up every id in the
 * given row and writes the views into the adapter. unbind nulls the same eleven fields and can
 * succeed only once, because it clears its own target first.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.belvalia.xzjb.R;

public class OrderListAdapter_ViewBinding implements Unbinder {
  private OrderListAdapter target;

  public OrderListAdapter_ViewBinding(OrderListAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, naming
    // the field in the message; pay_textView must be a RoundTextView.
    target.order_number_textView = Utils.findRequiredViewAsType(source, R.id.order_number_textView, "field 'order_number_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.gj_textView = Utils.findRequiredViewAsType(source, R.id.gj_textView, "field 'gj_textView'", TextView.class);
    target.sx_textView = Utils.findRequiredViewAsType(source, R.id.sx_textView, "field 'sx_textView'", TextView.class);
    target.pay_textView = Utils.findRequiredViewAsType(source, R.id.pay_textView, "field 'pay_textView'", RoundTextView.class);
    target.detail_textView = Utils.findRequiredViewAsType(source, R.id.detail_textView, "field 'detail_textView'", TextView.class);
    target.watch_textView = Utils.findRequiredViewAsType(source, R.id.watch_textView, "field 'watch_textView'", TextView.class);
    target.ignore_textView = Utils.findRequiredViewAsType(source, R.id.ignore_textView, "field 'ignore_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared first, a repeated unbind fails the null check above and throws
    // instead of running twice.
    this.target = null;

    // Fields are nulled in the same order they were assigned in the constructor, so any field
    // added there also needs clearing here.
    target.order_number_textView = null;
    target.time_textView = null;
    target.state_textView = null;
    target.title_textView = null;
    target.content_textView = null;
    target.gj_textView = null;
    target.sx_textView = null;
    target.pay_textView = null;
    target.detail_textView = null;
    target.watch_textView = null;
    target.ignore_textView = null;
  }
}
