/*
 * Text span that draws and measures its text with a given Typeface object rather than a font
 * family looked up by name.
 */
package com.obvizo.v2.core.common.utils.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface mTypeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The typeface is applied when drawing and when measuring, so the measured width matches
        // what is drawn.
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(mTypeface);
    }
}
