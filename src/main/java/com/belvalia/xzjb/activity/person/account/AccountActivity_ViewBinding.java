/*
 * Wires AccountActivity's bound field and click handler to real views. The constructor looks up
 * the amount TextView and four clickable views in a root view, keeping each clickable so unbind
 * can detach it. All four listeners forward to the same onViewClicked, which tells them apart by
 * view id. unbind clears everything and can run only once.
 */
package com.belvalia.xzjb.activity.person.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private AccountActivity target;

  private View view7f0903c1;

  private View view7f0902f8;

  private View view7f0902fc;

  private View view7f0903cf;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Searches the whole window's view tree, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or holds another view type. The description
    // string names the field in that error.
    target.account_money_textView = Utils.findRequiredViewAsType(source, R.id.account_money_textView, "field 'account_money_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view7f0903c1 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been released, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'onViewClicked'");
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_layout, "method 'onViewClicked'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_textView, "method 'onViewClicked'");
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_money_textView = null;

    // Clearing each listener drops the anonymous class that holds the target, so the activity is
    // no longer referenced through views that outlive it.
    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
