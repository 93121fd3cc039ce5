package com.belvalia.xzjb.activity.person.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

/**
 * Wires WithdrawalActivity's two inputs, amount input and amount label to views from a root view,
 * and routes saveButton and all_textView to its single onViewClicked. unbind clears those fields
 * and listeners and may run only once.
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view7f0902bc;

  private View view7f0900f1;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's full view tree, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a mismatched view type throws with the quoted field
    // name. The layout therefore has to contain all four views.
    target.account_editText = Utils.findRequiredViewAsType(source, R.id.account_editText, "field 'account_editText'", EditText.class);
    target.name_editText = Utils.findRequiredViewAsType(source, R.id.name_editText, "field 'name_editText'", EditText.class);
    target.money_editText = Utils.findRequiredViewAsType(source, R.id.money_editText, "field 'money_editText'", EditText.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onViewClicked'");
    view7f0902bc = view;
    // Debounced, so a rapid second tap on save does not fire onViewClicked again before the first
    // click is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_textView, "method 'onViewClicked'");
    view7f0900f1 = view;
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
    WithdrawalActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_editText = null;
    target.name_editText = null;
    target.money_editText = null;
    target.money_textView = null;

    // Dropping the listeners removes their reference to the activity held through these views.
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
  }
}
