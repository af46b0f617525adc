/*
 * Shows an empty-list message: an icon, a title and a subtitle inflated from
 * couponing_list_empty_view. Styling is kept apart from the texts: setupUI applies the fonts and
 * colours, while setTitleText and setSubtitleText change the message.
 */
package com.obvizo.v2.core.couponing.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;

public class CouponingListEmptyView extends LinearLayout {

    private final ImageView mIcon;
    private final GBTextView mTitle;
    private final GBTextView mSubtitle;

    /**
     * Only an XML constructor is given, so the view is built from a layout.
     */
    public CouponingListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so the lookups below find its children.
        inflate(context, R.layout.couponing_list_empty_view, this);
        mIcon = findViewById(R.id.empty_icon);
        mTitle = findViewById(R.id.empty_title);
        mSubtitle = findViewById(R.id.empty_subtitle);
    }

    /**
     * The texts in their fonts and the icon in iconColor, on the background colour.
     */
    public void setupUI(GBSettingsFont titleFont, GBSettingsFont subtitleFont, int iconColor, int backgroundColor) {
        mTitle.setGBSettingsFont(titleFont);
        mSubtitle.setGBSettingsFont(subtitleFont);
        // The colour filter tints the icon image.
        mIcon.setColorFilter(iconColor);
        setBackgroundColor(backgroundColor);
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    public void setSubtitleText(String text) {
        mSubtitle.setText(text);
    }
}
