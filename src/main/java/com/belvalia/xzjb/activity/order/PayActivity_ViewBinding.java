/*
 * Attaches a debounced click listener to sure_textView that forwards to PayActivity.onViewClicked,
 * and keeps the view so unbind can detach it. unbind may run only once.
 */
package com.belvalia.xzjb.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view7f080267;

  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the window's decor view, so sure_textView must already be in the content.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure_textView, "method 'onViewClicked'");
    view7f080267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080267.setOnClickListener(null);
    view7f080267 = null;
  }
}
