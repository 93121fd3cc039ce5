/*
 * Wires MessageFragment's delete icon. The constructor finds delete_imageView in the fragment's
 * view and forwards its clicks to onViewClicked, and unbind removes that listener.
 */
package com.belvalia.xzjb.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalia.xzjb.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    private View deleteImageView;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.delete_imageView, "method 'onViewClicked'");
        deleteImageView = view;
        // Debouncing keeps rapid repeat taps from calling onViewClicked more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws if unbind is called twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        deleteImageView.setOnClickListener(null);
        deleteImageView = null;
    }
}
