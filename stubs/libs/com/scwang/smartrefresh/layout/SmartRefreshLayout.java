// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a layout around one
// scrolling child. Pulling down while the child is at its top refreshes, pulling up while it is at
// its end loads more (unless no-more-data is set). No header/footer views, no animation: the
// child just follows the finger a little while pulling.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;

    private final int touchSlop;
    // How far the finger must travel before release triggers the action.
    private final int triggerDistance;
    private float downY;
    // 1 = pulling down (refresh), -1 = pulling up (load more), 0 = none
    private int dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh as if pulled; the listener runs on the next main-loop turn.
     * Returns false when a refresh or load is already running.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshListener == null || refreshing || loading) return false;
        refreshing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    private boolean canPullDown() {
        View child = getChildAt(0);
        return refreshListener != null && !refreshing && !loading
                && (child == null || !child.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View child = getChildAt(0);
        return loadMoreListener != null && !noMoreData && !refreshing && !loading
                && (child == null || !child.canScrollVertically(1));
    }

    // Decides the pull direction once the finger passed the touch slop.
    private void checkStart(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragging = 1;
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = -1;
        }
    }

    private void resetPull() {
        dragging = 0;
        View child = getChildAt(0);
        if (child != null) child.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) checkStart(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) checkStart(ev.getY());
                View child = getChildAt(0);
                if (dragging != 0 && child != null) {
                    float dy = ev.getY() - downY;
                    // Follow the finger at half speed, only in the pull direction.
                    child.setTranslationY(dragging > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                int pull = dragging;
                resetPull();
                if (pull > 0 && dy >= triggerDistance && canPullDown()) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else if (pull < 0 && -dy >= triggerDistance && canPullUp()) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetPull();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
