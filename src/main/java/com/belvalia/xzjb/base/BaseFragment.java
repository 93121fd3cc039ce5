/*
 * Builds its view through getMyView, runs initView right after that, and calls loadData on the
 * first onResume only.
 */
package com.belvalia.xzjb.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public View view;
    /**
     * Cleared after the first loadData and never reset. A view rebuilt for the same instance runs
     * initView again but not loadData.
     */
    private boolean isFirst = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // view holds the last view built. initView runs before it is returned, so subclasses can
        // already use the field there.
        view = getMyView(inflater, container, savedInstanceState);
        initView();

        return view;
    }

    public abstract View getMyView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();

    public abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        initLoadData();
    }

    /**
     * 处理生命周期的问题
     */
    private void initLoadData() {
        if(isFirst){
            loadData();
            isFirst = false;
        }
    }
}
