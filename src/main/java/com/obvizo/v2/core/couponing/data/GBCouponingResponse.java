/*
 * Carries the outcome of a coupon request: the HTTP code, the parsed objects and the content url.
 */
package com.obvizo.v2.core.couponing.data;

import java.util.List;

public class GBCouponingResponse {

    private final int mHttpResponseCode;
    /**
     * Holds GBCoupon objects on success and is null in the failure responses built by
     * GBCouponingApiManager.
     */
    private final List<Object> mResponseListObjects;
    private final String mContentUrl;

    public GBCouponingResponse(int httpResponseCode, List<Object> responseListObjects, String contentUrl) {
        mHttpResponseCode = httpResponseCode;
        mResponseListObjects = responseListObjects;
        mContentUrl = contentUrl;
    }

    public int getHttpResponseCode() {
        return mHttpResponseCode;
    }

    public List<Object> getResponseListObjects() {
        return mResponseListObjects;
    }

    public String getContentUrl() {
        return mContentUrl;
    }
}
