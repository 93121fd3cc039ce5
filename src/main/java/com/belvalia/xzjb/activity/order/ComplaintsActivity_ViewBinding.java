/*
 * Binds ComplaintsActivity's header text and list views, and forwards clicks on the submit view to
 * onViewClicked through a debouncing listener. The submit view is kept so that unbind can remove
 * its listener. unbind clears every reference and throws if it is called a second time.
 */
package com.belvalia.xzjb.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class ComplaintsActivity_ViewBinding implements Unbinder
{
    private ComplaintsActivity target;
    private View view7f080263;
    
    public ComplaintsActivity_ViewBinding(ComplaintsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }
    
    /**
     * name_textView, recyclerView and submit_textView must all be found under source. The activity
     * constructor passes the decor view as source.
     */
    public ComplaintsActivity_ViewBinding(final ComplaintsActivity target, View source) {
        this.target = target;
        target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.submit_textView, "method 'onViewClicked'");
        this.view7f080263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
    
    @Override
    public void unbind() {
        ComplaintsActivity target = this.target;
        // target also serves as the bound flag, so null means unbind has already run.
        if (target != null) {
            this.target = null;
            target.name_textView = null;
            target.recyclerView = null;
            this.view7f080263.setOnClickListener(null);
            this.view7f080263 = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
