/*
 * Holds one coupon parsed from JSON, together with the categories and order of the request that
 * returned it, as passed by GBCouponingApiManager.parse.
 */
package com.obvizo.v2.core.data.models.couponing;

import org.json.JSONObject;

import java.util.List;

public class GBCoupon {

    private final long mId;
    private final String mTitle;
    private final String mDescription;
    private final String mImage;
    private final List<String> mListCategories;
    private final String mSortRequested;

    public GBCoupon(JSONObject coupon, List<String> listCategories, String sortRequested) {
        // A missing id reads as 0 and missing texts as empty strings; a missing image is null,
        // which loadItemImage treats as no image.
        mId = coupon.optLong("id");
        mTitle = coupon.optString("title");
        mDescription = coupon.optString("description");
        mImage = coupon.optString("image", null);
        mListCategories = listCategories;
        mSortRequested = sortRequested;
    }

    public long getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    public List<String> getListCategories() {
        return mListCategories;
    }

    public String getSortRequested() {
        return mSortRequested;
    }
}
