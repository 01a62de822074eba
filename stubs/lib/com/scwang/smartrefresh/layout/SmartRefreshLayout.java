/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a frame around one content view. Pulling the
 * content down from its top starts a refresh, pulling it up from its end starts a load; each stays
 * on, with a header or footer line shown, until it is finished.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float PULL = 120;
    private final TextView header;
    private final TextView footer;
    private OnRefreshLoadMoreListener listener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = line(context, "正在刷新…", Gravity.TOP);
        footer = line(context, "正在加载…", Gravity.BOTTOM);
    }

    private TextView line(Context context, String text, int gravity) {
        TextView line = new TextView(context);
        line.setText(text);
        line.setGravity(Gravity.CENTER);
        line.setBackgroundColor(0xFFEEEEEE);
        line.setVisibility(GONE);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return line;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return header.getVisibility() == VISIBLE;
    }

    public boolean isLoading() {
        return footer.getVisibility() == VISIBLE;
    }

    /**
     * Unlike the SmartRefreshLayout library, which drags the content and header along with the
     * finger, this stub leaves the content in place and, once a move passes 120 pixels from the
     * touch-down point, only shows a text line and calls the listener.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getChildAt(getChildCount() - 1);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && listener != null && !isRefreshing() && !isLoading()) {
            float dy = ev.getY() - downY;
            if (dy > PULL && !content.canScrollVertically(-1)) {
                header.setVisibility(VISIBLE);
                listener.onRefresh(this);
                return true;
            }
            if (dy < -PULL && !content.canScrollVertically(1)) {
                footer.setVisibility(VISIBLE);
                listener.onLoadMore(this);
                return true;
            }
        }
        return false;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                header.setVisibility(GONE);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                footer.setVisibility(GONE);
            }
        }, delayed);
        return this;
    }
}
