/*
 * Connects RegActivity's layout to its fields and its click handler. The constructor looks up five
 * views into the activity's fields and gives six views a DebouncingOnClickListener that forwards
 * to onViewClicked. Each clicked view is also kept in a view7f… field so that unbind can detach
 * its listener later. unbind clears the activity's fields and those references, and it may be
 * called only once.
 */
package com.belvalia.xzjb.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class RegActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind. A null target is how a second unbind call is detected.
     */
    private RegActivity target;
    private View view7f0800b8;
    private View view7f080294;
    private View view7f08020e;
    private View view7f080288;
    private View view7f08028a;
    private View view7f0800af;
    
    public RegActivity_ViewBinding(RegActivity activity) {
        // Uses the window's decor view as the search root, so every id must be present in the
        // activity's current content.
        this(activity, activity.getWindow().getDecorView());
    }
    
    public RegActivity_ViewBinding(final RegActivity target, View source) {
        this.target = target;
        target.tel_editText = Utils.findRequiredViewAsType(source, R.id.tel_editText, "field 'tel_editText'", EditText.class);
        target.password_editText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'password_editText'", EditText.class);
        target.vCode_editText = Utils.findRequiredViewAsType(source, R.id.vCode_editText, "field 'vCode_editText'", EditText.class);
        // code_textView is both the codeButton field and a click target. It is looked up once as a
        // plain View, cast to TextView for the field, and then given the listener.
        View view = Utils.findRequiredView(source, R.id.code_textView, "field 'codeButton' and method 'onViewClicked'");
        target.codeButton = Utils.castView(view, R.id.code_textView, "field 'codeButton'", TextView.class);
        this.view7f0800b8 = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double
        // tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.choose_imageView = Utils.findRequiredViewAsType(source, R.id.choose_imageView, "field 'choose_imageView'", ImageView.class);
        // The remaining views are bound only for clicks, so each one stays a plain View. All of
        // them route to the same onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        this.view7f080294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reg_layout, "method 'onViewClicked'");
        this.view7f08020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textview1, "method 'onViewClicked'");
        this.view7f080288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textview3, "method 'onViewClicked'");
        this.view7f08028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_textView, "method 'onViewClicked'");
        this.view7f0800af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
    
    @Override
    public void unbind() {
        RegActivity target = this.target;
        // Detaching the listeners and nulling the fields leaves the binding holding no views or
        // activity. A second call throws because target is already null.
        if (target != null) {
            this.target = null;
            target.tel_editText = null;
            target.password_editText = null;
            target.vCode_editText = null;
            target.codeButton = null;
            target.choose_imageView = null;
            this.view7f0800b8.setOnClickListener(null);
            this.view7f0800b8 = null;
            this.view7f080294.setOnClickListener(null);
            this.view7f080294 = null;
            this.view7f08020e.setOnClickListener(null);
            this.view7f08020e = null;
            this.view7f080288.setOnClickListener(null);
            this.view7f080288 = null;
            this.view7f08028a.setOnClickListener(null);
            this.view7f08028a = null;
            this.view7f0800af.setOnClickListener(null);
            this.view7f0800af = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
