/*
 * Draws a round action button: an oval in the background colour, with the tinted icon above an
 * optional label. FloatingButtonUIParameters reads both colours from the section's settings, and a
 * clone can swap them for a button of the opposite look. initUI then applies them in one pass.
 */
package com.obvizo.v2.core.common.views.floatingbutton.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.data.Settings;

public class FloatingButtonView extends TextView {

    public static class FloatingButtonUIParameters {
        public final int mId;
        public final String mSectionId;
        public final Drawable mIcon;
        /**
         * Not final, so that cloneWithInvertedColorsNewIcon can overwrite both colours after the
         * constructor has read them from settings.
         */
        public int mBackgroundColor;
        public int mIconColor;

        /**
         * The section's title colour as background and its cell colour for the icon.
         */
        public FloatingButtonUIParameters(int id, String sectionId, Drawable icon) {
            mId = id;
            mSectionId = sectionId;
            mIcon = icon;
            mBackgroundColor = Settings.getGbsettingsSectionsTitlefont(sectionId).getColor();
            mIconColor = Settings.getGbsettingsSectionsCellbackgroundcolor(sectionId);
        }

        /**
         * Parameters of the section of source with source's two colours swapped, and the icon given.
         */
        public FloatingButtonUIParameters cloneWithInvertedColorsNewIcon(int id, FloatingButtonUIParameters source, Drawable icon) {
            // The clone first takes the settings colours of source's section, then has them
            // replaced by source's colours in reverse; the instance it is called on is not read.
            FloatingButtonUIParameters clone = new FloatingButtonUIParameters(id, source.mSectionId, icon);
            clone.mBackgroundColor = source.mIconColor;
            clone.mIconColor = source.mBackgroundColor;
            return clone;
        }
    }

    public FloatingButtonView(Context context) {
        super(context);
    }

    public void initUI(FloatingButtonUIParameters uiParameters, String label) {
        int size = getResources().getDimensionPixelSize(R.dimen.floating_button_size);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(uiParameters.mBackgroundColor);
        setBackground(background);
        // The minimum size keeps the oval at least floating_button_size square even with no label.
        setMinimumWidth(size);
        setMinimumHeight(size);
        setGravity(Gravity.CENTER);
        // mutate gives this button its own drawable state, so the colour filter does not tint
        // other views that share the same icon resource.
        Drawable icon = uiParameters.mIcon.mutate();
        icon.setColorFilter(uiParameters.mIconColor, PorterDuff.Mode.SRC_IN);
        // setCompoundDrawables uses these bounds as set, so they must be given: at a size of 56 px
        // the icon is drawn 28 by 28 above the text.
        icon.setBounds(0, 0, size / 2, size / 2);
        setCompoundDrawables(null, icon, null, null);
        // The label shares the icon colour.
        setTextColor(uiParameters.mIconColor);
        setText(label);
    }
}
