/*
 * Feeds coupon rows to a recycler list: each data object that is a GBCoupon gets a
 * CouponingListCouponIndicator, which is told whether the list uses the visual template.
 */
package com.obvizo.v2.core.couponing.list.adapters;

import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.fragments.SearchMulticatListFragment;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;
import com.obvizo.v2.core.couponing.list.indicators.CouponingListCouponIndicator;
import com.obvizo.v2.core.data.models.couponing.GBCoupon;

public class CouponingListCouponsRecyclerAdapter extends GBBaseRecyclerAdapter {

    /**
     * UNKNOWN and TEMPLATE_CLASSIC both give the non-visual cell.
     */
    public enum CouponingListType { TEMPLATE_CLASSIC, TEMPLATE_VISUAL, UNKNOWN }

    private final CouponingListType mCouponingListType;

    public CouponingListCouponsRecyclerAdapter(SearchMulticatListFragment fragment, String sectionId, CouponingListType couponingListType) {
        super(fragment, sectionId);
        mCouponingListType = couponingListType;
    }

    @Override
    protected GBRecyclerViewIndicator generateIndicator(Object data, int position) {
        // Data of any other type gets no indicator.
        return data instanceof GBCoupon
                ? new CouponingListCouponIndicator((GBCoupon) data, mCouponingListType == CouponingListType.TEMPLATE_VISUAL) : null;
    }
}
