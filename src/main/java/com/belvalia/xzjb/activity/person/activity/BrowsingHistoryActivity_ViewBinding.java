/*
 * Binds BrowsingHistoryActivity's two text views, refresh layout and list to views found by id,
 * and sends clicks on title_back to onViewClicked; unbind clears all of these. The one-argument
 * constructor searches the whole window. Every lookup fails at bind time if its view is missing or
 * has another type.
 */
package com.belvalia.xzjb.activity.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.xzjb.R;

public class BrowsingHistoryActivity_ViewBinding implements Unbinder {
    private BrowsingHistoryActivity target;

    /**
     * The activity has no field for title_back, so the view is held here only so unbind can detach
     * its listener.
     */
    private View titleBackView;

    @UiThread
    public BrowsingHistoryActivity_ViewBinding(BrowsingHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowsingHistoryActivity_ViewBinding(final BrowsingHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
        target.number_textView = Utils.findRequiredViewAsType(source, R.id.number_textView, "field 'number_textView'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Required even though nothing on the target stores it: binding fails if the layout lacks
        // title_back.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        titleBackView = view;
        // Ignores further clicks until the main thread has handled the current one, then passes
        // the view to onViewClicked, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowsingHistoryActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money_textView = null;
        target.number_textView = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Detaching the listener releases its hold on target, and clearing the field drops the
        // view itself.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
