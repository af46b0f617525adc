/*
 * Looks up the app's localized texts by resource id through the context held by Settings, so
 * Settings must have a context before any getter is called.
 */
package com.obvizo.v2.core.data.languages;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.data.Settings;

public class Languages {

    public static String getNoCouponsAvailable() {
        return get(R.string.no_coupons_available);
    }

    public static String getComeBackLater() {
        return get(R.string.come_back_later);
    }

    public static String getHistoricalCoupons() {
        return get(R.string.historical_coupons);
    }

    public static String getSavedCoupons() {
        return get(R.string.saved_coupons);
    }

    public static String getGoneFishing() {
        return get(R.string.gone_fishing);
    }

    public static String getMenu() {
        return get(R.string.menu);
    }

    /**
     * Each call reads the resource again, so the text follows the current configuration.
     */
    private static String get(int id) {
        return Settings.getContext().getString(id);
    }
}
