/*
 * Wires the two back controls of AuditReviewActivity to its onViewClicked, with no view fields set
 * on the activity. Each view is kept only so unbind() can detach its listener.
 */
package com.belvalia.xzjb.activity.person.audit;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

/**
 * Clicks only: the title back and the 返回 button both go to onViewClicked.
 */
public class AuditReviewActivity_ViewBinding implements Unbinder {
  private AuditReviewActivity target;

  private View titleBackView;

  private View backView;

  @UiThread
  public AuditReviewActivity_ViewBinding(AuditReviewActivity target) {
    // Looks views up under the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditReviewActivity_ViewBinding(final AuditReviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one double tap cannot finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_textView, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuditReviewActivity target = this.target;
    // unbind() is one-shot: target is cleared first, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes' hold on target once the activity is
    // gone.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
