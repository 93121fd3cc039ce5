/*
 * Wires QRCodeActivity to its layout: it assigns the code image and caption views to the activity
 * and routes the back button to onViewClicked through a debouncing listener. unbind clears the two
 * fields and the listener once.
 */
package com.belvalia.xzjb.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

/**
 * Binds the code image and its caption for QRCodeActivity, and the back click.
 */
public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View titleBackView;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Binds against the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.qrcode_imageView = Utils.findRequiredViewAsType(source, R.id.qrcode_imageView, "field 'qrcode_imageView'", ImageView.class);
    target.code_textView = Utils.findRequiredViewAsType(source, R.id.code_textView, "field 'code_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // Debouncing lets one click of a quick burst through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcode_imageView = null;
    target.code_textView = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
