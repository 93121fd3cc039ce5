/*
 * Connects ModifyPasswordActivity's three password fields and its confirm view to the inflated
 * layout, and releases them through ButterKnife's Unbinder contract.
 */
package com.belvalia.xzjb.activity.person;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View view2131231335;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // All three fields are required; binding fails if any of their ids is missing from the source
    // view.
    target.password_editText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'password_editText'", EditText.class);
    target.new_password_editText = Utils.findRequiredViewAsType(source, R.id.new_password_editText, "field 'new_password_editText'", EditText.class);
    target.again_password_editText = Utils.findRequiredViewAsType(source, R.id.again_password_editText, "field 'again_password_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_textView, "method 'onViewClicked'");
    view2131231335 = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than nulling fields that are
    // already gone.
    this.target = null;

    target.password_editText = null;
    target.new_password_editText = null;
    target.again_password_editText = null;

    view2131231335.setOnClickListener(null);
    view2131231335 = null;
  }
}
