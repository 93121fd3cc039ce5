/*
 * Connects DepositTopUpActivity's amount text view and its save-button click, and undoes both in
 * unbind. Clicks go through a DebouncingOnClickListener, which drops rapid repeat taps, before
 * reaching onViewClicked.
 */
package com.belvalia.xzjb.activity.person.deposit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class DepositTopUpActivity_ViewBinding implements Unbinder {
  private DepositTopUpActivity target;

  private View saveButtonView;

  @UiThread
  public DepositTopUpActivity_ViewBinding(DepositTopUpActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositTopUpActivity_ViewBinding(final DepositTopUpActivity target, View source) {
    this.target = target;

    View view;
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    // findRequiredView throws if the id is missing, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onViewClicked'");
    // The button is kept so unbind can remove its listener.
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositTopUpActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_textView = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
