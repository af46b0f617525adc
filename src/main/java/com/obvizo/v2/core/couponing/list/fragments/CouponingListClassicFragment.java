/*
 * Classic coupon list template: it keeps the base fragment's loading and display and then applies
 * the section's four margins from settings. The bottom margin is raised by the pixel offset of the
 * resource for lists with a floating button.
 */
package com.obvizo.v2.core.couponing.list.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.couponing.list.adapters.CouponingListCouponsRecyclerAdapter;
import com.obvizo.v2.data.Settings;

public class CouponingListClassicFragment extends CouponingListBaseFragment {

    public CouponingListClassicFragment() {
    }

    /**
     * Passes TEMPLATE_CLASSIC directly; the no-arg constructor relies on the base class's subclass
     * check instead.
     */
    public CouponingListClassicFragment(String pSectionId, int pSubsectionIndex) {
        super(CouponingListCouponsRecyclerAdapter.CouponingListType.TEMPLATE_CLASSIC, pSectionId, pSubsectionIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        int marginTop = Settings.getGbsettingsSectionsMarginTop(mSectionId,  true);
        int marginBottom = Settings.getGbsettingsSectionsMarginBottom(mSectionId, true);
        int marginRight = Settings.getGbsettingsSectionsMarginRight(mSectionId, true);
        int marginLeft = Settings.getGbsettingsSectionsMarginLeft(mSectionId, true);
        // For example, a bottom margin of 16 from settings and a resource offset of 72 give 88.
        marginBottom += getResources().getDimensionPixelOffset(R.dimen.list_with_floating_button_additional_bottom_padding);

        setTemplateMargins(marginLeft, marginTop, marginRight, marginBottom);

        return view;
    }
}
