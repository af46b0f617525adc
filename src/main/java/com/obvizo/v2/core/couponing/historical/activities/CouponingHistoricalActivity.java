/*
 * Lists the coupons the user has used under the historical coupons title, reusing the user coupon
 * list screen with the list name used.
 */
package com.obvizo.v2.core.couponing.historical.activities;

import android.content.Context;
import android.content.Intent;

import com.obvizo.v2.core.couponing.user.CouponingUserCouponsActivity;
import com.obvizo.v2.core.data.languages.Languages;

public class CouponingHistoricalActivity extends CouponingUserCouponsActivity {

    public static void startActivity(Context context, String sectionId) {
        context.startActivity(new Intent(context, CouponingHistoricalActivity.class).putExtra(EXTRA_SECTION_ID, sectionId));
    }

    @Override
    protected String getListName() {
        // Forms the request url as the user url followed by used.
        return "used";
    }

    @Override
    protected String getListTitle() {
        return Languages.getHistoricalCoupons();
    }
}
