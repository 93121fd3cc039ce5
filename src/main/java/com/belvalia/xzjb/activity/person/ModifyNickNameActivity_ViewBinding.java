/*
 * Connects ModifyNickNameActivity's nickname field and confirm view to the inflated layout, and
 * clears them again through ButterKnife's Unbinder contract.
 */
package com.belvalia.xzjb.activity.person;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  private View view2131231335;

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    // Without an explicit source view, lookups start from the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    // The field and the confirm view are required; binding fails if either id is missing from the
    // source view.
    target.nickname_editText = Utils.findRequiredViewAsType(source, R.id.nickname_editText, "field 'nickname_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_textView, "method 'onViewClicked'");
    view2131231335 = view;
    // Repeated rapid taps are debounced before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.nickname_editText = null;

    view2131231335.setOnClickListener(null);
    view2131231335 = null;
  }
}
