/*
 * Connects a UserListAdapter to one row view. The constructor, which ButterKnife.bind(this,
 * itemView) reaches from convert, looks up the five row views by id and stores them in the
 * adapter's fields; unbind clears them again.
 */
package com.belvalia.xzjb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundImageView;
import com.belvalia.xzjb.R;

public class UserListAdapter_ViewBinding implements Unbinder {
    private UserListAdapter target;

    public UserListAdapter_ViewBinding(UserListAdapter target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the row or
        // the view has another type.
        target.head_imageView = Utils.findRequiredViewAsType(source, R.id.head_imageView, "field 'head_imageView'", RoundImageView.class);
        target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
        target.tel_textView = Utils.findRequiredViewAsType(source, R.id.tel_textView, "field 'tel_textView'", TextView.class);
        target.time_textView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
        target.total_textView = Utils.findRequiredViewAsType(source, R.id.total_textView, "field 'total_textView'", TextView.class);
    }

    @Override
    public void unbind() {
        UserListAdapter target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_imageView = null;
        target.name_textView = null;
        target.tel_textView = null;
        target.time_textView = null;
        target.total_textView = null;
    }
}
