/*
 * Builds a font from a settings JSON object once, so that text views can apply its typeface, size
 * and colour.
 */
package com.obvizo.v2.core.data.models.settings;

import android.graphics.Color;
import android.graphics.Typeface;

import org.json.JSONObject;

/**
 * A font of settings.json: a system font family, bold or not, a size in dip and a colour.
 */
public class GBSettingsFont {

    private final int mSize;
    private final Typeface mTypeFace;
    private final int mColor;

    public GBSettingsFont(JSONObject font) {
        // A missing size reads as 0.
        mSize = font.optInt("size");
        mTypeFace = Typeface.create(font.optString("family"), font.optBoolean("bold") ? Typeface.BOLD : Typeface.NORMAL);
        // color must be a string that Color.parseColor accepts, such as #RRGGBB, or construction
        // throws.
        mColor = Color.parseColor(font.optString("color"));
    }

    public int getSize() {
        return mSize;
    }

    public Typeface getTypeFace() {
        return mTypeFace;
    }

    public int getColor() {
        return mColor;
    }
}
