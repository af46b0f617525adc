/*
 * TextView that takes a settings font in one call.
 */
package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;

public class GBTextView extends TextView {

    public GBTextView(Context context) {
        super(context);
    }

    public GBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGBSettingsFont(GBSettingsFont font) {
        // Sets typeface, size and color together from the font.
        setTypeface(font.getTypeFace());
        // The size is applied in dip units, so settings sizes scale with screen density.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.getSize());
        setTextColor(font.getColor());
    }
}
