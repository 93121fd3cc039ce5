package com.belvalia.xzjb.activity.person;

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
 * Binds ModifyTelActivity's number, code fields and both code buttons, and sends clicks on the
 * two buttons and sure_textView to onViewClicked. unbind() undoes this once.
 */
public class ModifyTelActivity_ViewBinding implements Unbinder {
  private ModifyTelActivity target;

  private View viewCodeButton;
  private View viewCodeButton1;
  private View viewSureTextView;

  @UiThread
  public ModifyTelActivity_ViewBinding(ModifyTelActivity target) {
    // Binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyTelActivity_ViewBinding(final ModifyTelActivity target, View source) {
    this.target = target;

    View view;
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    target.old_code_editText = Utils.findRequiredViewAsType(source, R.id.old_code_editText, "field 'old_code_editText'", EditText.class);
    target.new_tel_editText = Utils.findRequiredViewAsType(source, R.id.new_tel_editText, "field 'new_tel_editText'", EditText.class);
    target.new_code_editText = Utils.findRequiredViewAsType(source, R.id.new_code_editText, "field 'new_code_editText'", EditText.class);
    // Each code button is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.codeButton, "field 'codeButton' and method 'onViewClicked'");
    target.codeButton = Utils.castView(view, R.id.codeButton, "field 'codeButton'", TextView.class);
    viewCodeButton = view;
    // The debouncing listener lets one click of a quick burst through, so a double tap sends
    // one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codeButton1, "field 'codeButton1' and method 'onViewClicked'");
    target.codeButton1 = Utils.castView(view, R.id.codeButton1, "field 'codeButton1'", TextView.class);
    viewCodeButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sure_textView has a listener but no field.
    view = Utils.findRequiredView(source, R.id.sure_textView, "method 'onViewClicked'");
    viewSureTextView = view;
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
    ModifyTelActivity target = this.target;
    // target is cleared right after the check, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel_textView = null;
    target.old_code_editText = null;
    target.new_tel_editText = null;
    target.new_code_editText = null;
    target.codeButton = null;
    target.codeButton1 = null;

    // Removing the listeners drops the views' hold on the activity.
    viewCodeButton.setOnClickListener(null);
    viewCodeButton = null;
    viewCodeButton1.setOnClickListener(null);
    viewCodeButton1 = null;
    viewSureTextView.setOnClickListener(null);
    viewSureTextView = null;
  }
}
