/*
 * Cell for closed content, styled from a section's settings: a centered, localized come-back-later
 * message in the section's title font, with no divider.
 */
package com.obvizo.v2.core.common.views.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.data.languages.Languages;
import com.obvizo.v2.data.Settings;

/**
 * The cell shown in place of a list whose content is closed: it tells the user to come back later.
 */
public class GoneFishingCell extends CommonCell2 {

    private final GBTextView mTitle;

    /**
     * This constructor takes attributes, as when the cell is inflated from a layout.
     */
    public GoneFishingCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle = new GBTextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mContent.addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initUI(Context context, int marginTop, int marginBottom, String sectionId) {
        super.initUI(Settings.getGbsettingsSectionsBordercolor(sectionId), Settings.getGbsettingsSectionsDividerType(sectionId),
                Settings.getGbsettingsSectionsDividercolor(sectionId), sectionId, Settings.getGbsettingsSectionsCellbackgroundcolor(sectionId));
        addCommonPadding();
        // Hidden whatever divider type the section sets.
        showDivider(false);
        mTitle.setGBSettingsFont(Settings.getGbsettingsSectionsTitlefont(sectionId));
        mTitle.setText(Languages.getGoneFishing());
        // Top and bottom padding on the whole cell, outside the content padding, in pixels.
        setPadding(0, marginTop, 0, marginBottom);
    }
}
