/*
 * Abstract binding between one data object and a list cell. GBBaseRecyclerAdapter uses an
 * indicator's class as the view type and the indicator itself as the row's binder.
 */
package com.obvizo.v2.core.common.indicators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;

/**
 * Binds one data object D to a cell V styled with the UI parameters P. The adapter makes the
 * cell with getViewCell, styles it once with initCell and fills it with refreshCell on every bind.
 */
public abstract class GBRecyclerViewIndicator<V extends View, D, P> {

    /**
     * Stays null when the no-argument constructor is used.
     */
    private D mObjectData;

    public GBRecyclerViewIndicator() {
    }

    public GBRecyclerViewIndicator(D objectData) {
        mObjectData = objectData;
    }

    public D getObjectData() {
        return mObjectData;
    }

    public abstract V getViewCell(Context context, ViewGroup viewGroup);

    public abstract void initCell(GBRecyclerViewHolder<V> viewHolder, P uiParameters);

    public abstract void refreshCell(GBRecyclerViewHolder<V> viewHolder, GBBaseRecyclerAdapter adapter, P uiParameters, int position, int column);

    /**
     * The adapter calls this once per indicator class and shares the result among every cell of
     * that class.
     */
    public abstract P getUIParameters(String sectionId);

    /**
     * The part of the list's width that the cell takes: 1 for a whole row.
     */
    public float getViewWidth() {
        // Grid cells return a fraction: 0.5 takes one of the two spans.
        return 1f;
    }
}
