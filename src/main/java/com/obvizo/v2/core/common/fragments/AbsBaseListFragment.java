/*
 * Base for a section's list screen. It builds a grid RecyclerView inside the layout's swipe
 * layout, asks the subclass for the adapter and the data, and forwards cell taps to
 * processOnCellClick. The section id and subsection index come from the constructor or, after
 * recreation, from saved state, and must be set before onCreateView reads them. Subclasses call
 * onUpdateAdapterData when data arrives; it fills the adapter and then calls updateEmptyListInfo.
 */
package com.obvizo.v2.core.common.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;
import com.obvizo.v2.core.common.views.swiperefresh.SwipeRefreshLayout;
import com.obvizo.v2.data.Settings;

import java.util.List;

/**
 * A section's list: a RecyclerView in the layout's SwipeRefreshLayout, filled by the adapter of
 * generateAdapter. The data is loaded by loadData once the view exists.
 */
public abstract class AbsBaseListFragment extends SearchMulticatListFragment {

    protected String mSectionId;
    /**
     * Which subsection of the section this list shows; 0 is the first.
     */
    protected int mSubsectionIndex;
    /**
     * Set when the navbar hides while the list scrolls down and shows again when it scrolls up.
     */
    protected boolean mNavbarDisparition;
    /**
     * The navbar above the list, handed on by the pager that holds it; null when there is none.
     */
    public View mNavbar;
    protected SwipeRefreshLayout mSwipeLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Created in onCreateView, so it is null until the view exists.
     */
    private GBBaseRecyclerAdapter mAdapter;

    public AbsBaseListFragment() {
    }

    public AbsBaseListFragment(String sectionId, int subsectionIndex) {
        mSectionId = sectionId;
        mSubsectionIndex = subsectionIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fields come back from the bundle that onSaveInstanceState filled
        // under the same keys.
        if (savedInstanceState != null) {
            mSectionId = savedInstanceState.getString("sectionId");
            mSubsectionIndex = savedInstanceState.getInt("subsectionIndex");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sectionId", mSectionId);
        outState.putInt("subsectionIndex", mSubsectionIndex);
    }

    /**
     * Subclasses may return another layout, but it must contain a swipe_layout view.
     */
    public int getLayoutId() {
        return R.layout.common_list_template;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        view.setBackgroundColor(Settings.getGbsettingsSectionsListbackgroundcolor(mSectionId));
        mSwipeLayout = view.findViewById(R.id.swipe_layout);
        // Pull-to-refresh is on only when the subclass implements the swipe layout's callbacks.
        if (this instanceof SwipeRefreshLayout.Callbacks) {
            mSwipeLayout.setCallbacks((SwipeRefreshLayout.Callbacks) this);
        } else {
            mSwipeLayout.setRefreshEnabled(false);
        }

        // The RecyclerView is created in code and added to the swipe layout, not inflated from the
        // layout.
        mRecyclerView = new RecyclerView(getContext());
        mAdapter = generateAdapter(this, mSectionId);
        // The grid has SPAN_COUNT columns, and the adapter's lookup gives each cell its span, so
        // full-width cells take a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), GBBaseRecyclerAdapter.SPAN_COUNT);
        layoutManager.setSpanSizeLookup(mAdapter.getSpanSizeLookup());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Acts only when hiding is enabled and a navbar was handed in. Scrolling down (dy
                // > 0) hides the navbar and scrolling up shows it; dy == 0 leaves it as it is.
                if (mNavbarDisparition && mNavbar != null && dy != 0) {
                    mNavbar.setVisibility(dy > 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
        mSwipeLayout.addView(mRecyclerView);

        // Runs on every view creation, including when the view is rebuilt from the back stack, so
        // the data is reloaded each time.
        loadData();
        return view;
    }

    protected abstract void loadData();

    protected abstract GBBaseRecyclerAdapter generateAdapter(SearchMulticatListFragment pFragment, String pSectionID);

    /**
     * Needs onCreateView to have run, because the adapter is created there.
     */
    protected void onUpdateAdapterData(List<Object> data) {
        mAdapter.setData(data);
        updateEmptyListInfo();
    }

    /**
     * Called after each data update, for a list that shows a view of its own when it is empty.
     */
    public void updateEmptyListInfo() {
    }

    @Override
    public void onItemClick(View view, GBRecyclerViewIndicator viewIndicator, int listIndicatorPosition) {
        processOnCellClick(view, viewIndicator, listIndicatorPosition);
    }

    /**
     * Does nothing by default; subclasses override it to react to a tap.
     */
    protected void processOnCellClick(View cell, GBRecyclerViewIndicator viewIndicator, int listPosition) {
    }

    /**
     * Lays the list out inside the given margins, in pixels.
     */
    protected void setTemplateMargins(int left, int top, int right, int bottom) {
        // The cast assumes the swipe layout's parent supplies margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mSwipeLayout.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        mSwipeLayout.setLayoutParams(params);
    }
}
