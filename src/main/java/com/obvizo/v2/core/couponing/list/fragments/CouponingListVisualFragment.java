/*
 * Visual coupon list template: it keeps the base fragment's loading and display and then pads the
 * recycler view. The top padding is computed for the section by UiUtils, and the bottom padding
 * comes from the resource for lists with a floating button. Turning off clip-to-padding lets items
 * scroll into those padded areas.
 */
package com.obvizo.v2.core.couponing.list.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.couponing.list.adapters.CouponingListCouponsRecyclerAdapter;

public class CouponingListVisualFragment extends CouponingListBaseFragment {

    private static final String TAG = CouponingListVisualFragment.class.getSimpleName();

    public CouponingListVisualFragment() {
    }

    /**
     * Passes TEMPLATE_VISUAL directly; the no-arg constructor relies on the base class's subclass
     * check instead.
     */
    public CouponingListVisualFragment(String pSectionId, int pSubsectionIndex) {
        super(CouponingListCouponsRecyclerAdapter.CouponingListType.TEMPLATE_VISUAL, pSectionId, pSubsectionIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        /*
         * Adding top Padding using mRecyclerView Padding
         */
        int marginTop = UiUtils.calculateListTopPadding(getContext(), mSectionId);

        mRecyclerView.setPadding(0, marginTop, 0, getResources().getDimensionPixelOffset(R.dimen.list_with_floating_button_additional_bottom_padding));
        // Without this, items would be clipped at the padding edges, leaving fixed blank bands
        // while scrolling.
        mRecyclerView.setClipToPadding(false);

        return view;
    }
}
