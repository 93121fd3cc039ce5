/*
 * Connects OfferListDetailActivity to its layout. It looks up fourteen views into the activity's
 * fields and wires three clickable views to onViewClicked(View), which branches on the view id. It
 * must be created after setContentView, since every lookup is required and fails on a missing or
 * mistyped view. unbind reverses all of it exactly once.
 */
package com.belvalia.xzjb.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundRelativeLayout;
import com.belvalia.xzjb.R;
import com.belvalia.xzjb.untils.MultiImageView;

public class OfferListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as cleared.
   */
  private OfferListDetailActivity target;

  /**
   * Kept for unbind, which must detach each listener it set. The complaints and instro views have
   * no activity field and are reachable only through these fields.
   */
  private View viewDownloadTextView;
  private View viewComplaintsTextView;
  private View viewInstroImageView;

  @UiThread
  public OfferListDetailActivity_ViewBinding(OfferListDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferListDetailActivity_ViewBinding(final OfferListDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view has another class.
    target.response_time_textView = Utils.findRequiredViewAsType(source, R.id.response_time_textView, "field 'response_time_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.z_textView = Utils.findRequiredViewAsType(source, R.id.z_textView, "field 'z_textView'", TextView.class);
    target.w_textView = Utils.findRequiredViewAsType(source, R.id.w_textView, "field 'w_textView'", TextView.class);
    target.y_textView = Utils.findRequiredViewAsType(source, R.id.y_textView, "field 'y_textView'", TextView.class);
    target.bh_textView = Utils.findRequiredViewAsType(source, R.id.bh_textView, "field 'bh_textView'", TextView.class);
    target.zzl_textView = Utils.findRequiredViewAsType(source, R.id.zzl_textView, "field 'zzl_textView'", TextView.class);
    target.document_textView = Utils.findRequiredViewAsType(source, R.id.document_textView, "field 'document_textView'", TextView.class);
    target.pic_layout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'pic_layout'", RoundRelativeLayout.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multiImageView, "field 'multiImageView'", MultiImageView.class);
    View view;
    // download_textView is both a field and a click source, looked up once for both. Its text is
    // what onViewClicked reads to decide between opening and downloading.
    view = Utils.findRequiredView(source, R.id.download_textView, "field 'download_textView' and method 'onViewClicked'");
    target.download_textView = Utils.castView(view, R.id.download_textView, "field 'download_textView'", TextView.class);
    viewDownloadTextView = view;
    // The debouncing listener shares one enabled flag across all debounced views. After a click it
    // drops further clicks until the main thread runs its posted re-enable task, so a double tap
    // cannot enqueue two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView_content_layout = Utils.findRequiredViewAsType(source, R.id.scrollView_content_layout, "field 'scrollView_content_layout'", RelativeLayout.class);
    // These ids match the cases of the activity's switch in onViewClicked. That switch has no
    // default, so an id wired here without a case would make its click do nothing.
    view = Utils.findRequiredView(source, R.id.complaints_textView, "method 'onViewClicked'");
    viewComplaintsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instro_imageView, "method 'onViewClicked'");
    viewInstroImageView = view;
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
    OfferListDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.response_time_textView = null;
    target.time_textView = null;
    target.state_textView = null;
    target.content_textView = null;
    target.z_textView = null;
    target.w_textView = null;
    target.y_textView = null;
    target.bh_textView = null;
    target.zzl_textView = null;
    target.document_textView = null;
    target.pic_layout = null;
    target.multiImageView = null;
    target.download_textView = null;
    target.scrollView_content_layout = null;

    // Detaching the listeners cuts the views' path back to the activity. These fields are non-null
    // here because the constructor either set all three or threw.
    viewDownloadTextView.setOnClickListener(null);
    viewDownloadTextView = null;
    viewComplaintsTextView.setOnClickListener(null);
    viewComplaintsTextView = null;
    viewInstroImageView.setOnClickListener(null);
    viewInstroImageView = null;
  }
}
