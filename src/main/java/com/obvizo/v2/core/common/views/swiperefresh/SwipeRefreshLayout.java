/*
 * Wraps the support SwipeRefreshLayout behind a Callbacks interface and maps the pull gesture to
 * onRefresh.
 */
package com.obvizo.v2.core.common.views.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's SwipeRefreshLayout, with callbacks; the lists load whole, so load-more
 * is never asked for.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public interface Callbacks {
        void onRefresh();

        void onLoadMore();
    }

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        // Only onRefresh is wired; onLoadMore is never called from this class.
        setOnRefreshListener(callbacks::onRefresh);
    }

    public void setRefreshEnabled(boolean enabled) {
        // Disabling the view turns off the pull-to-refresh gesture itself.
        setEnabled(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }
}
