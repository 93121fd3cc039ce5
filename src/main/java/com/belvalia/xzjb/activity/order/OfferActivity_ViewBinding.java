/*
 * Connects OfferActivity to its layout. It looks up the required views by id, writes them into the
 * activity's fields, and attaches click listeners that all forward to the activity's single
 * onViewClicked(View). The constructor must run after the content view is set, because every
 * lookup searches the window and fails on a missing or mistyped view. unbind reverses this once:
 * it nulls the fields, detaches each of the seven listeners and releases the activity, and a
 * second call throws.
 */
package com.belvalia.xzjb.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class OfferActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as cleared and makes any later unbind
   * throw.
   */
  private OfferActivity target;

  /**
   * Every view that got a click listener is kept here, including those with no activity field, so
   * unbind can detach each listener it set.
   */
  private View viewDocumentTextView;
  private View viewSureTextView;
  private View viewUploadTextView;
  private View viewDeleteTextView;
  private View viewAgainUploadTextView;
  private View viewLayout2;
  private View viewInstroImageView;

  @UiThread
  public OfferActivity_ViewBinding(OfferActivity target) {
    // Uses the window's decor view as the search root, so each id below is resolved against the
    // whole hierarchy installed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferActivity_ViewBinding(final OfferActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another class, so a layout change surfaces here rather than as a
    // later NullPointerException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.complete_textView = Utils.findRequiredViewAsType(source, R.id.complete_textView, "field 'complete_textView'", TextView.class);
    target.document_content_layout = Utils.findRequiredViewAsType(source, R.id.document_content_layout, "field 'document_content_layout'", RelativeLayout.class);
    View view;
    // document_textView is both a field and a click source. It is looked up once, cast for the
    // field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.document_textView, "field 'document_textView' and method 'onViewClicked'");
    target.document_textView = Utils.castView(view, R.id.document_textView, "field 'document_textView'", TextView.class);
    viewDocumentTextView = view;
    // DebouncingOnClickListener uses one shared enabled flag. After a click it ignores further
    // clicks on this or any other debounced view until the main thread runs the task it posts, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.total_editText = Utils.findRequiredViewAsType(source, R.id.total_editText, "field 'total_editText'", EditText.class);
    target.service_editText = Utils.findRequiredViewAsType(source, R.id.service_editText, "field 'service_editText'", EditText.class);
    target.yxq_editText = Utils.findRequiredViewAsType(source, R.id.yxq_editText, "field 'yxq_editText'", EditText.class);
    target.bh_editText = Utils.findRequiredViewAsType(source, R.id.bh_editText, "field 'bh_editText'", EditText.class);
    target.weight_editText = Utils.findRequiredViewAsType(source, R.id.weight_editText, "field 'weight_editText'", EditText.class);
    // The remaining click sources have no activity field. Each passes the clicked view itself, so
    // the activity can tell them apart only by view id.
    view = Utils.findRequiredView(source, R.id.sure_textView, "method 'onViewClicked'");
    viewSureTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_textView, "method 'onViewClicked'");
    viewUploadTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_textView, "method 'onViewClicked'");
    viewDeleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_upload_textView, "method 'onViewClicked'");
    viewAgainUploadTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'onViewClicked'");
    viewLayout2 = view;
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
    OfferActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // window.
    target.recyclerView = null;
    target.complete_textView = null;
    target.document_content_layout = null;
    target.document_textView = null;
    target.editText = null;
    target.total_editText = null;
    target.service_editText = null;
    target.yxq_editText = null;
    target.bh_editText = null;
    target.weight_editText = null;

    // Each listener reaches the activity through its captured target, so detaching it cuts that
    // reference from the view tree. These view fields are non-null here because the constructor
    // either set all of them or threw.
    viewDocumentTextView.setOnClickListener(null);
    viewDocumentTextView = null;
    viewSureTextView.setOnClickListener(null);
    viewSureTextView = null;
    viewUploadTextView.setOnClickListener(null);
    viewUploadTextView = null;
    viewDeleteTextView.setOnClickListener(null);
    viewDeleteTextView = null;
    viewAgainUploadTextView.setOnClickListener(null);
    viewAgainUploadTextView = null;
    viewLayout2.setOnClickListener(null);
    viewLayout2 = null;
    viewInstroImageView.setOnClickListener(null);
    viewInstroImageView = null;
  }
}
