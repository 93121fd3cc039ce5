/*
 * Connects a WithdrawalRecordAdapter to one row view. The constructor, reached through
 * ButterKnife.bind in convert, looks up the five row views by id into the adapter's fields, and
 * unbind clears them.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class WithdrawalRecordAdapter_ViewBinding implements Unbinder {
    private WithdrawalRecordAdapter target;

    public WithdrawalRecordAdapter_ViewBinding(WithdrawalRecordAdapter target, View source) {
        this.target = target;

        // A missing id or a view of another type stops binding with an error that names the field.
        target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
        target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
        target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
        target.state_textView = Utils.findRequiredViewAsType(source, R.id.state_textView, "field 'state_textView'", TextView.class);
        target.reason_textView = Utils.findRequiredViewAsType(source, R.id.reason_textView, "field 'reason_textView'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawalRecordAdapter target = this.target;
        // Throws on a second call; target is nulled first so a repeated unbind is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name_textView = null;
        target.time_textView = null;
        target.money_textView = null;
        target.state_textView = null;
        target.reason_textView = null;
    }
}
