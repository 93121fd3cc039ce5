/*
 * Wires AuditActivity to its layout. The constructor looks up thirteen views by id and stores them
 * in the activity's fields, then attaches debounced click listeners to four views that all call
 * onViewClicked. Those four clickable views are also kept here, so unbind() can detach their
 * listeners after it clears the activity's fields. Lookups search the source view, so every bound
 * id must already be in the inflated layout when the binding is built. After unbind() the object
 * holds nothing and cannot be used again.
 */
package com.belvalia.xzjb.activity.person.audit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

/**
 * Binds AuditActivity's form and sends clicks on the licence picture, saveButton, layout3 and
 * gj_layout to onViewClicked. Three fields are named apart from their ids: wechat_layout is
 * layout5, y_wechat_layout is layout6 and reason_layout is layout1.
 */
public class AuditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null check in unbind() relies on this.
   */
  private AuditActivity target;

  /**
   * Kept because three of these views have no field in the activity, and unbind() still needs them
   * to detach their listeners.
   */
  private View viewLicenseImageView;
  private View viewSaveButton;
  private View viewLayout3;
  private View viewGjLayout;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view is not of the
    // given class. The message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.keywords_recyclerView = Utils.findRequiredViewAsType(source, R.id.keywords_recyclerView, "field 'keywords_recyclerView'", RecyclerView.class);
    target.arrow_imageView = Utils.findRequiredViewAsType(source, R.id.arrow_imageView, "field 'arrow_imageView'", ImageView.class);
    target.gj_recyclerView_layout = Utils.findRequiredViewAsType(source, R.id.gj_recyclerView_layout, "field 'gj_recyclerView_layout'", RoundRelativeLayout.class);
    target.address_textView = Utils.findRequiredViewAsType(source, R.id.address_textView, "field 'address_textView'", TextView.class);
    target.intro_editText = Utils.findRequiredViewAsType(source, R.id.intro_editText, "field 'intro_editText'", EditText.class);
    target.submit_textView = Utils.findRequiredViewAsType(source, R.id.submit_textView, "field 'submit_textView'", TextView.class);
    target.wechat_layout = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'wechat_layout'", RoundRelativeLayout.class);
    target.y_wechat_layout = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'y_wechat_layout'", RoundRelativeLayout.class);
    target.reason_textView = Utils.findRequiredViewAsType(source, R.id.reason_textView, "field 'reason_textView'", TextView.class);
    target.reason_layout = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'reason_layout'", RoundRelativeLayout.class);
    // license_imageView is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.license_imageView, "field 'license_imageView' and method 'onViewClicked'");
    target.license_imageView = Utils.castView(view, R.id.license_imageView, "field 'license_imageView'", ImageView.class);
    viewLicenseImageView = view;
    // The debouncing listener lets one click of a quick burst through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    // Each lookup searches source on its own, so binding this field after license_imageView has no
    // effect on the result.
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    // These three have listeners but no fields.
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onViewClicked'");
    viewSaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'onViewClicked'");
    viewLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gj_layout, "method 'onViewClicked'");
    viewGjLayout = view;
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
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    AuditActivity target = this.target;
    // target is cleared right after the check, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no references into the released layout.
    target.recyclerView = null;
    target.keywords_recyclerView = null;
    target.arrow_imageView = null;
    target.gj_recyclerView_layout = null;
    target.address_textView = null;
    target.intro_editText = null;
    target.submit_textView = null;
    target.wechat_layout = null;
    target.y_wechat_layout = null;
    target.reason_textView = null;
    target.reason_layout = null;
    target.license_imageView = null;
    target.money_textView = null;

    // Removing the listeners drops the views' hold on the activity.
    viewLicenseImageView.setOnClickListener(null);
    // Each view field is nulled after its listener is removed, so the binding ends up holding no
    // views.
    viewLicenseImageView = null;
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
    viewLayout3.setOnClickListener(null);
    viewLayout3 = null;
    viewGjLayout.setOnClickListener(null);
    viewGjLayout = null;
  }
}
