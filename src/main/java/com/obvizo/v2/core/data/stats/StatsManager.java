/*
 * Hands each tracked event to GBLog.i as one "category/action/label" string, tagged with this
 * class's simple name; every caller shares the one eagerly built instance.
 */
package com.obvizo.v2.core.data.stats;

import com.obvizo.v2.core.common.utils.GBLog;

/**
 * Records the user's events in the log: no analytics service is set up.
 */
public class StatsManager {

    private static final String TAG = StatsManager.class.getSimpleName();
    private static final StatsManager INSTANCE = new StatsManager();

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String category, String action, String label) {
        GBLog.i(TAG, category + "/" + action + "/" + label);
    }
}
