/*
 * Binds OrderDetailActivity's annotated fields to views looked up by id in a source view. It also
 * attaches debounced click listeners to the pay, download and instructions views, and all three
 * forward to onViewClicked. Views with listeners are held in fields so unbind can detach them;
 * unbind clears every bound field and may run only once.
 */
package com.belvalia.xzjb.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.untils.MultiImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The view7f fields keep the three clickable views so unbind can remove their listeners.
   * pay_layout and download_textView are also stored on the target, while instro_imageView is kept
   * only here.
   */
  private View view7f0800f1;

  private View view7f080148;

  private View view7f0801d4;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the activity window's decor view as the search root, so every id must exist in the
    // content set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has another type, so the layout and the field types must stay in step.
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multiImageView, "field 'multiImageView'", MultiImageView.class);
    target.document_layout = Utils.findRequiredViewAsType(source, R.id.document_layout, "field 'document_layout'", RoundRelativeLayout.class);
    target.pic_layout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'pic_layout'", RoundRelativeLayout.class);
    // A single lookup both fills pay_layout and wires its click, so the description names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.pay_layout, "field 'pay_layout' and method 'onViewClicked'");
    target.pay_layout = Utils.castView(view, R.id.pay_layout, "field 'pay_layout'", RelativeLayout.class);
    view7f0801d4 = view;
    // Clicks pass through a debouncing wrapper before reaching the shared onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView_content_layout = Utils.findRequiredViewAsType(source, R.id.scrollView_content_layout, "field 'scrollView_content_layout'", RelativeLayout.class);
    target.order_number_textView = Utils.findRequiredViewAsType(source, R.id.order_number_textView, "field 'order_number_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.gj_textView = Utils.findRequiredViewAsType(source, R.id.gj_textView, "field 'gj_textView'", TextView.class);
    target.document_textView = Utils.findRequiredViewAsType(source, R.id.document_textView, "field 'document_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_textView, "field 'download_textView' and method 'onViewClicked'");
    target.download_textView = Utils.castView(view, R.id.download_textView, "field 'download_textView'", RoundTextView.class);
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sx_textView = Utils.findRequiredViewAsType(source, R.id.sx_textView, "field 'sx_textView'", TextView.class);
    // instro_imageView has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.instro_imageView, "method 'onViewClicked'");
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws instead of repeating, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiImageView = null;
    target.document_layout = null;
    target.pic_layout = null;
    target.pay_layout = null;
    target.scrollView_content_layout = null;
    target.order_number_textView = null;
    target.time_textView = null;
    target.title_textView = null;
    target.content_textView = null;
    target.gj_textView = null;
    target.document_textView = null;
    target.download_textView = null;
    target.sx_textView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
  }
}
