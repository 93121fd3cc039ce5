/*
 * Connects ActivityWebActivity's four view fields to views found by id and routes clicks on
 * more_layout to onViewClicked; unbind reverses both. The one-argument constructor searches the
 * activity's whole window. Each lookup fails at bind time if its view is absent, and more_layout
 * must also be an ImageView.
 */
package com.belvalia.xzjb.activity.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class ActivityWebActivity_ViewBinding implements Unbinder {
    private ActivityWebActivity target;

    /**
     * Kept here so unbind can still remove the click listener after target's fields are cleared.
     */
    private View moreLayoutView;

    @UiThread
    public ActivityWebActivity_ViewBinding(ActivityWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityWebActivity_ViewBinding(final ActivityWebActivity target, View source) {
        this.target = target;

        View view;
        target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        // Looked up once and then used both as the field value and as the click source.
        view = Utils.findRequiredView(source, R.id.more_layout, "field 'more_layout' and method 'onViewClicked'");
        target.more_layout = Utils.castView(view, R.id.more_layout, "field 'more_layout'", ImageView.class);
        moreLayoutView = view;
        // Ignores further clicks until the main thread has handled the current one, then forwards
        // the view to onViewClicked, which opens BrowsingHistoryActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.des_textView1 = Utils.findRequiredViewAsType(source, R.id.des_textView1, "field 'des_textView1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityWebActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_layout = null;
        target.bottom_layout = null;
        target.more_layout = null;
        target.des_textView1 = null;

        // Removing the listener drops its reference to target, so the view no longer leads back to
        // the activity.
        moreLayoutView.setOnClickListener(null);
        moreLayoutView = null;
    }
}
