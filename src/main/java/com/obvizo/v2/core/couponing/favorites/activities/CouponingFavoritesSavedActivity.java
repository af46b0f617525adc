/*
 * Lists the user's saved coupons by naming the list saved and titling it with the localized
 * saved-coupons string; everything else comes from CouponingUserCouponsActivity.
 */
package com.obvizo.v2.core.couponing.favorites.activities;

import android.content.Context;
import android.content.Intent;

import com.obvizo.v2.core.couponing.user.CouponingUserCouponsActivity;
import com.obvizo.v2.core.data.languages.Languages;

public class CouponingFavoritesSavedActivity extends CouponingUserCouponsActivity {

    public static void startActivity(Context context, String sectionId) {
        context.startActivity(new Intent(context, CouponingFavoritesSavedActivity.class).putExtra(EXTRA_SECTION_ID, sectionId));
    }

    @Override
    protected String getListName() {
        // Appended to the coupon server's user url to form the request url.
        return "saved";
    }

    @Override
    protected String getListTitle() {
        return Languages.getSavedCoupons();
    }
}
