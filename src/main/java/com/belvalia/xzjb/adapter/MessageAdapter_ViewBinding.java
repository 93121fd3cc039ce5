/*
 * Connects MessageAdapter's five view fields to the views of one row and detaches them again.
 * ButterKnife.bind(adapter, view) builds this class, whose constructor looks up each id in the
 * given row and stores the view in the adapter. unbind clears those fields and can run only once
 * per binding.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundRelativeLayout;
import com.belvalia.xzjb.R;

public class MessageAdapter_ViewBinding implements Unbinder {
  private MessageAdapter target;

  public MessageAdapter_ViewBinding(MessageAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the stated type;
    // the field name is included in the message.
    target.content_textView = Utils.findRequiredViewAsType(source, R.id.content_textView, "field 'content_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RoundRelativeLayout.class);
    target.tag_textView = Utils.findRequiredViewAsType(source, R.id.tag_textView, "field 'tag_textView'", TextView.class);
    target.tag_imageView = Utils.findRequiredViewAsType(source, R.id.tag_imageView, "field 'tag_imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind finds null above and throws, rather than
    // clearing fields twice.
    this.target = null;

    target.content_textView = null;
    target.time_textView = null;
    target.content_layout = null;
    target.tag_textView = null;
    target.tag_imageView = null;
  }
}
