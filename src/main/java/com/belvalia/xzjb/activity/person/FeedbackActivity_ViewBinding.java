/*
 * Connects FeedbackActivity's text field and save button to the inflated views, and releases them
 * again through ButterKnife's Unbinder contract.
 */
package com.belvalia.xzjb.activity.person;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131231259;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // When no source view is given, views are searched from the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onViewClicked'");
    view2131231259 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call to unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.editText = null;

    view2131231259.setOnClickListener(null);
    view2131231259 = null;
  }
}
