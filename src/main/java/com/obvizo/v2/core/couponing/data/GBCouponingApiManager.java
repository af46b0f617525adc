/*
 * Fetches the list of coupons available to the user and turns the answer into a
 * GBCouponingResponse. getUserAvailableCoupons builds the request url and hands it to DataManager.
 * On the answer it either parses the body with parse and reports a success, or reports a failure
 * to the listener. The categories and order asked are carried into every GBCoupon built, so each
 * coupon records the request it came from. The single instance holds no state, so calls may
 * overlap.
 */
package com.obvizo.v2.core.couponing.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.models.couponing.GBCoupon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests coupons from the coupon server. The url is asked with the categories ("categories",
 * comma separated; none for no filter) and the order ("order") given.
 */
public class GBCouponingApiManager {

    /**
     * The only request kind, passed back so that one listener can tell answers apart.
     */
    public enum RequestType { GET_USER_AVAILABLE_COUPONS }

    public interface OnCouponingApiResponseListener {
        void onSuccessResponse(RequestType requestType, GBCouponingResponse gbCouponingResponse, boolean isFromCache);

        void onFailedResponse(RequestType requestType, GBCouponingResponse gbCouponingResponse);
    }

    private static final GBCouponingApiManager INSTANCE = new GBCouponingApiManager();

    /**
     * The context is not used; every caller shares the one instance.
     */
    public static GBCouponingApiManager getInstance(Context context) {
        return INSTANCE;
    }

    public void getUserAvailableCoupons(Context context, String sectionId, List<String> listCategories, boolean answerOnMainThread,
                                        String url, String order, OnCouponingApiResponseListener listener) {
        // Failures are reported by default.
        getUserAvailableCoupons(context, sectionId, listCategories, answerOnMainThread, url, order, listener, true);
    }

    /**
     * The listener hears of a success, with the coupons, and of a failure, with its HTTP code
     * (none when the server did not answer), unless notifyFailure is false. It is answered on
     * the main thread when answerOnMainThread is set.
     */
    public void getUserAvailableCoupons(Context context, String sectionId, final List<String> listCategories, boolean answerOnMainThread,
                                        final String url, final String order, final OnCouponingApiResponseListener listener,
                                        final boolean notifyFailure) {
        // The url's own query parameters are kept and the new ones are appended encoded:
        // categories a and b with order date add categories=a%2Cb&order=date. An empty list still
        // adds categories with an empty value.
        Uri.Builder request = Uri.parse(url).buildUpon();
        if (listCategories != null) {
            request.appendQueryParameter("categories", TextUtils.join(",", listCategories));
        }
        if (order != null) {
            request.appendQueryParameter("order", order);
        }
        DataManager.instance().get(request.build().toString(), answerOnMainThread, (httpCode, body) -> {
            // A success needs a 200 code, a body and a parse that gives a response; any other code
            // counts as a failure, including an error that comes with a body.
            GBCouponingResponse response = httpCode == HttpURLConnection.HTTP_OK && body != null
                    ? parse(httpCode, body, url, listCategories, order) : null;
            if (response != null) {
                listener.onSuccessResponse(RequestType.GET_USER_AVAILABLE_COUPONS, response, false);
            } else if (notifyFailure) {
                listener.onFailedResponse(RequestType.GET_USER_AVAILABLE_COUPONS,
                        httpCode == -1 ? null : new GBCouponingResponse(httpCode, null, url));
            }
        });
    }

    /**
     * The coupons of a body, or null when it is not a coupon list. The content url is the one
     * the body names, else the url asked.
     */
    static GBCouponingResponse parse(int httpCode, byte[] body, String url, List<String> listCategories, String order) {
        try {
            // The body must be a JSON object holding a coupons array; a missing array or a
            // non-object entry throws JSONException, and the whole body is rejected rather than
            // partly read.
            JSONObject json = new JSONObject(new String(body, "UTF-8"));
            JSONArray coupons = json.getJSONArray("coupons");
            List<Object> objects = new ArrayList<>();
            for (int i = 0; i < coupons.length(); i++) {
                objects.add(new GBCoupon(coupons.getJSONObject(i), listCategories, order));
            }
            // contentUrl falls back to url, which is the url as it was before categories and order
            // were added.
            return new GBCouponingResponse(httpCode, objects, json.optString("contentUrl", url));
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
