/*
 * Looks up DepositActivity's two amount TextViews, its SmartRefreshLayout and its RecyclerView and
 * assigns them to the activity's fields. It also sends clicks on title_back, topUp_textView and
 * withdrawal_textView to the one onViewClicked. The three click views are kept here so unbind()
 * can remove their listeners after it has nulled the activity's fields.
 */
package com.belvalia.xzjb.activity.person.deposit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.xzjb.R;

/**
 * Binds DepositActivity's amounts and record list, and its back, top-up and withdrawal clicks.
 */
public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View titleBackView;

  private View topUpView;

  private View withdrawalView;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once, naming the field, if the id is missing from the layout
    // or the view has another type; this keeps a layout change from surfacing later as a null
    // field.
    target.deposit_money_textView = Utils.findRequiredViewAsType(source, R.id.deposit_money_textView, "field 'deposit_money_textView'", TextView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The click views need no activity field; the local view is reused for each, and the member
    // fields keep them for unbind().
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Each listener is debounced, so a quick double tap opens only one top-up or withdrawal
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topUp_textView, "method 'onViewClicked'");
    topUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_textView, "method 'onViewClicked'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running after unbind must not use
    // them.
    target.deposit_money_textView = null;
    target.money_textView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    topUpView.setOnClickListener(null);
    topUpView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}
