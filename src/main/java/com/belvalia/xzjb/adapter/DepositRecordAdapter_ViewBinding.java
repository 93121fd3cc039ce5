/*
 * Binds all five views of the record row layout into DepositRecordAdapter's fields, and nulls them
 * on unbind. Every lookup is required, so the layout must contain each id, including the state and
 * reason views, or binding throws with the quoted field name.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class DepositRecordAdapter_ViewBinding implements Unbinder {
  private DepositRecordAdapter target;

  @UiThread
  public DepositRecordAdapter_ViewBinding(DepositRecordAdapter target, View source) {
    this.target = target;

    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
    target.reason_textView = Utils.findRequiredViewAsType(source, R.id.reason_textView, "field 'reason_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositRecordAdapter target = this.target;
    // unbind is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_textView = null;
    target.time_textView = null;
    target.money_textView = null;
    target.state_textView = null;
    target.reason_textView = null;
  }
}
