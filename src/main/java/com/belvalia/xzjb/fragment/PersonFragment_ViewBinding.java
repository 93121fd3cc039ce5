/*
 * Connects a PersonFragment to its inflated layout. The constructor looks up six display views by
 * id and stores them in the fragment's fields. It then finds ten clickable layouts and gives each
 * one a listener that forwards the click to the fragment's onViewClicked. Those ten layouts are
 * also kept in this object's own fields, because unbind needs them again to remove the listeners.
 * The constructor runs on the UI thread once the fragment's views exist, and unbind may run only
 * once after that; it leaves the fragment's view fields and this object's references all null.
 */
package com.belvalia.xzjb.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.xzjb.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and then relies on that null to detect a
   * second call.
   */
  private PersonFragment target;

  /**
   * This field and the nine like it below each hold one clickable layout found in the constructor,
   * kept only so unbind can detach its listener and drop the reference.
   */
  private View view7f0900b5;

  private View view7f090124;

  private View view7f090114;

  private View view7f0900c0;

  private View view7f090083;

  private View view7f090075;

  private View view7f090099;

  private View view7f090153;

  private View view7f090155;

  private View view7f0900ec;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view has another type. A layout that loses one of these ids therefore
    // fails here at bind time, not at first use.
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    // The cast requires a RoundImageView from the roundcorners library, so swapping it for a plain
    // ImageView in the layout fails the bind.
    target.head_imageView = Utils.findRequiredViewAsType(source, R.id.head_imageView, "field 'head_imageView'", RoundImageView.class);
    target.nickName_textView = Utils.findRequiredViewAsType(source, R.id.nickName_textView, "field 'nickName_textView'", TextView.class);
    target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
    target.account_money_textView = Utils.findRequiredViewAsType(source, R.id.account_money_textView, "field 'account_money_textView'", TextView.class);
    target.deposit_money_textView = Utils.findRequiredViewAsType(source, R.id.deposit_money_textView, "field 'deposit_money_textView'", TextView.class);
    // The one local view is reused for every lookup, so each result is copied into its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'onViewClicked'");
    view7f0900b5 = view;
    // All ten listeners call the same onViewClicked with the clicked view, so the fragment has to
    // tell the layouts apart by that view, for example by its id. The debouncing base class drops
    // a click that comes too soon after the previous one, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_layout, "method 'onViewClicked'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_layout, "method 'onViewClicked'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_layout, "method 'onViewClicked'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_money_layout, "method 'onViewClicked'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_layout, "method 'onViewClicked'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eCode_layout, "method 'onViewClicked'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_layout, "method 'onViewClicked'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pc_layout, "method 'onViewClicked'");
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onViewClicked'");
    view7f0900ec = view;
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
    PersonFragment target = this.target;
    // A second unbind throws here because every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    // After unbind the fragment no longer holds the old views, and any fragment code that touches
    // these fields afterwards sees null.
    target.state_textView = null;
    target.head_imageView = null;
    target.nickName_textView = null;
    target.tel_textView = null;
    target.account_money_textView = null;
    target.deposit_money_textView = null;

    // Each listener captured the fragment in the constructor, so it is removed before the field is
    // dropped; this breaks the link from the view back to the fragment.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
