/*
 * Adds a section's top margin from Settings to the list_top_padding dimension, which is read in
 * pixels.
 */
package com.obvizo.v2.core.common.utils.ui;

import android.content.Context;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.data.Settings;

public class UiUtils {

    /**
     * The space above a list's first cell: the section's top margin plus the list top padding.
     */
    public static int calculateListTopPadding(Context context, String sectionId) {
        return Settings.getGbsettingsSectionsMarginTop(sectionId, true)
                + context.getResources().getDimensionPixelSize(R.dimen.list_top_padding);
    }
}
