/*
 * Shows one coupon's title, description and image in the section's fonts and colours.
 * startActivityFromList packs the section, the coupon id and the request the list used into the
 * intent. onCreate replays that request through GBCouponingApiManager with answers on the main
 * thread. onSuccessResponse then finds the coupon by id and fills the views through showCoupon.
 * The coupon therefore appears only if the repeated request still returns it.
 */
package com.obvizo.v2.core.couponing.details.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.couponing.data.GBCouponingApiManager;
import com.obvizo.v2.core.couponing.data.GBCouponingResponse;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.models.couponing.GBCoupon;
import com.obvizo.v2.data.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * One coupon of a list: the list is fetched again as it was asked, and the coupon with the id
 * given is shown.
 */
public class CouponingDetailsActivity extends Activity implements GBCouponingApiManager.OnCouponingApiResponseListener {

    private static final String EXTRA_SECTION_ID = "sectionId";
    private static final String EXTRA_COUPON_ID = "couponId";
    private static final String EXTRA_CONTENT_URL = "contentUrl";
    private static final String EXTRA_CATEGORIES = "categories";
    private static final String EXTRA_SORT = "sort";

    private String mSectionId;
    private String mCouponId;

    /**
     * The categories are copied into an ArrayList because intent extras carry only that list type;
     * a null list puts no extra, and the repeated request then has no categories filter.
     */
    public static void startActivityFromList(Context context, String sectionId, String couponId, String contentUrl,
                                             List<String> listCategories, String sortRequested) {
        Intent intent = new Intent(context, CouponingDetailsActivity.class)
                .putExtra(EXTRA_SECTION_ID, sectionId)
                .putExtra(EXTRA_COUPON_ID, couponId)
                .putExtra(EXTRA_CONTENT_URL, contentUrl)
                .putExtra(EXTRA_SORT, sortRequested);
        if (listCategories != null) {
            intent.putStringArrayListExtra(EXTRA_CATEGORIES, new ArrayList<>(listCategories));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.couponing_details_activity);
        mSectionId = getIntent().getStringExtra(EXTRA_SECTION_ID);
        mCouponId = getIntent().getStringExtra(EXTRA_COUPON_ID);
        // The background is set before the request, so the screen shows the section colour while
        // it waits.
        findViewById(R.id.coupon_details).setBackgroundColor(Settings.getGbsettingsSectionsListbackgroundcolor(mSectionId));
        // true asks for the answer on the main thread, because onSuccessResponse touches views.
        GBCouponingApiManager.getInstance(this).getUserAvailableCoupons(this, mSectionId,
                getIntent().getStringArrayListExtra(EXTRA_CATEGORIES), true, getIntent().getStringExtra(EXTRA_CONTENT_URL),
                getIntent().getStringExtra(EXTRA_SORT), this);
    }

    @Override
    public void onSuccessResponse(GBCouponingApiManager.RequestType requestType, GBCouponingResponse gbCouponingResponse, boolean isFromCache) {
        // Ids are compared as decimal text, so a coupon id 42 matches the extra "42". A list
        // without a match leaves the views untouched, and every match is shown in turn, so the
        // last one stays.
        for (Object object : gbCouponingResponse.getResponseListObjects()) {
            if (object instanceof GBCoupon && String.valueOf(((GBCoupon) object).getId()).equals(mCouponId)) {
                showCoupon((GBCoupon) object);
            }
        }
    }

    @Override
    public void onFailedResponse(GBCouponingApiManager.RequestType requestType, GBCouponingResponse gbCouponingResponse) {
    }

    private void showCoupon(GBCoupon coupon) {
        GBTextView title = findViewById(R.id.coupon_title);
        GBTextView description = findViewById(R.id.coupon_description);
        // The title uses the section's une font and the description its subtitle font.
        title.setGBSettingsFont(Settings.getGbsettingsSectionsUnefont(mSectionId));
        title.setText(coupon.getTitle());
        description.setGBSettingsFont(Settings.getGbsettingsSectionsSubtitlefont(mSectionId));
        description.setText(coupon.getDescription());
        // The default thumbnail shows until the coupon image loads, and stays if the coupon has no
        // image.
        DataManager.instance().loadItemImage(coupon.getImage(), findViewById(R.id.coupon_image),
                BitmapFactory.decodeResource(getResources(), R.drawable.default_thumb));
    }
}
