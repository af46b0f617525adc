/*
 * Base adapter that wraps each data object in an indicator and lets that indicator build, style
 * and fill its cell. setData rebuilds the indicator list through the subclass's generateIndicator.
 * View types are indicator classes, numbered in the order they first appear. UI parameters are
 * built once per class and shared by all cells of that class. The span lookup lets a
 * GridLayoutManager with SPAN_COUNT columns size each cell from its indicator's width.
 */
package com.obvizo.v2.core.common.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.core.common.fragments.SearchMulticatListFragment;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewHolder;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one indicator a cell. Each indicator class is a view type whose UI parameters are made
 * once; a tap on a cell reaches the fragment's onItemClick.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class GBBaseRecyclerAdapter extends RecyclerView.Adapter<GBRecyclerViewHolder> {

    // Receives a tapped cell together with its indicator and adapter position.
    public interface OnClickRecyclerAdapterViewListener {
        void onItemClick(View view, GBRecyclerViewIndicator viewIndicator, int listIndicatorPosition);
    }

    /**
     * Spans of a grid row: a cell of width w takes w * SPAN_COUNT of them.
     */
    public static final int SPAN_COUNT = 2;

    protected final SearchMulticatListFragment mFragment;
    protected final String mSectionId;
    private final List<GBRecyclerViewIndicator> mIndicators = new ArrayList<>();
    // The index of a class in this list is the view type number given to RecyclerView. The list
    // only grows, so the numbers stay stable across setData calls.
    private final List<Class> mViewTypes = new ArrayList<>();
    // Keyed by indicator class and never cleared, so a class keeps the parameters from its first
    // build.
    private final Map<Class, Object> mUIParameters = new HashMap<>();

    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // A width of 1 gives 1 * 2 = 2 spans, a full row; a width of 0.5 gives Math.round(1.0)
            // = 1 span, half a row.
            return Math.round(mIndicators.get(position).getViewWidth() * SPAN_COUNT);
        }
    };

    public GBBaseRecyclerAdapter(SearchMulticatListFragment fragment, String sectionId) {
        mFragment = fragment;
        mSectionId = sectionId;
    }

    /**
     * The indicator that shows data at position, or null to leave data out.
     */
    protected abstract GBRecyclerViewIndicator generateIndicator(Object data, int position);

    public void setData(List<Object> data) {
        mIndicators.clear();
        for (Object object : data) {
            // Passing the kept count, not the input index, leaves no gaps: with data X (dropped)
            // then Y, Y gets position 0.
            GBRecyclerViewIndicator indicator = generateIndicator(object, mIndicators.size());
            if (indicator != null) {
                mIndicators.add(indicator);
            }
        }
        // A full refresh, so RecyclerView rebinds every visible cell.
        notifyDataSetChanged();
    }

    public int getGBItemsCount() {
        return mIndicators.size();
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    public int getItemCount() {
        return getGBItemsCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Registers the class the first time it is seen, so onCreateViewHolder can map the number
        // back to the class.
        Class type = mIndicators.get(position).getClass();
        if (!mViewTypes.contains(type)) {
            mViewTypes.add(type);
        }
        return mViewTypes.indexOf(type);
    }

    @Override
    public GBRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first indicator of the requested class builds and styles the cell; the cell is later
        // bound to other indicators of that class.
        GBRecyclerViewIndicator indicator = null;
        for (GBRecyclerViewIndicator candidate : mIndicators) {
            if (candidate.getClass() == mViewTypes.get(viewType)) {
                indicator = candidate;
                break;
            }
        }
        View cell = indicator.getViewCell(parent.getContext(), parent);
        // Replaces any layout params the indicator set, so the cell fills the row width and wraps
        // its height.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final GBRecyclerViewHolder holder = new GBRecyclerViewHolder(cell);
        indicator.initCell(holder, getUIParameters(indicator));
        cell.setOnClickListener(view -> {
            // The position is read at tap time because a recycled holder may show a different item
            // than when it was built. NO_POSITION, during a pending update, is ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                mFragment.onItemClick(view, mIndicators.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(GBRecyclerViewHolder holder, int position) {
        GBRecyclerViewIndicator indicator = mIndicators.get(position);
        // The last argument is the cell's column in the grid, for example 0 or 1 for half-width
        // cells.
        indicator.refreshCell(holder, this, getUIParameters(indicator), position,
                mSpanSizeLookup.getSpanIndex(position, SPAN_COUNT));
    }

    private Object getUIParameters(GBRecyclerViewIndicator indicator) {
        // Built on the first request for each class and reused for every later cell of that class.
        if (!mUIParameters.containsKey(indicator.getClass())) {
            mUIParameters.put(indicator.getClass(), indicator.getUIParameters(mSectionId));
        }
        return mUIParameters.get(indicator.getClass());
    }
}
