/*
 * Holds a section's cell styling read from Settings: borders, divider, background, text direction,
 * thumbnail options and fonts, plus a default thumbnail bitmap. Indicators apply these values to
 * their cells. generateParameters fills every field and returns the same object, so a caller can
 * create and fill it in one expression. Until that call, the fields hold Java defaults.
 */
package com.obvizo.v2.core.common.cell_parameters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

public class CommonListCellBaseUIParameters {

    public String mSectionId;
    public int mBorderColor;
    public SettingsConstants.DividerType mDividerType;
    public int mDividerColor;
    public int mCellBackgroundColor;
    public boolean mIsRtl;
    public boolean mShowThumb;
    public SettingsConstants.ThumbPosition mThumbPosition;
    public SettingsConstants.ThumbFormat mThumbFormat;
    public boolean mShowInfos;
    public boolean mShowSummary;
    public int mCesureOffset;
    public GBSettingsFont mTitleFont;
    public GBSettingsFont mSubtitleFont;
    public Bitmap mDefaultBitmap;

    /**
     * Each call reads the settings again and overwrites every field. Settings must already be
     * initialized, because the bitmap decode uses its context.
     */
    public CommonListCellBaseUIParameters generateParameters(String sectionId) {
        mSectionId = sectionId;
        mBorderColor = Settings.getGbsettingsSectionsBordercolor(sectionId);
        mDividerType = Settings.getGbsettingsSectionsDividerType(sectionId);
        mDividerColor = Settings.getGbsettingsSectionsDividercolor(sectionId);
        mCellBackgroundColor = Settings.getGbsettingsSectionsCellbackgroundcolor(sectionId);
        mIsRtl = Settings.getGbsettingsSectionsRtl(sectionId);
        mShowThumb = Settings.getGbsettingsSectionsShowThumb(sectionId);
        mThumbPosition = Settings.getGbsettingsSectionsThumbPosition(sectionId);
        mThumbFormat = Settings.getGbsettingsSectionsThumbFormat(sectionId);
        mShowInfos = Settings.getGbsettingsSectionsShowInfos(sectionId);
        mShowSummary = Settings.getGbsettingsSectionsShowSummary(sectionId);
        mCesureOffset = Settings.getGbsettingsSectionsCesureOffset(sectionId);
        mTitleFont = Settings.getGbsettingsSectionsTitlefont(sectionId);
        mSubtitleFont = Settings.getGbsettingsSectionsSubtitlefont(sectionId);
        // Decoded on every call, so each parameters object gets its own bitmap.
        mDefaultBitmap = BitmapFactory.decodeResource(Settings.getContext().getResources(), R.drawable.default_thumb);
        return this;
    }
}
