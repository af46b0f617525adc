/*
 * Builds one labelled secondary floating button: a coloured text label followed by a round
 * FloatingButtonView, laid out in a row aligned to the end. The caller wraps the button's
 * FloatingButtonUIParameters with a title and a title colour, then calls initUI once. Each further
 * call appends another label and another button.
 */
package com.obvizo.v2.core.common.views.floatingbutton.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.views.GBTextView;

public class FloatingButtonSecondaryContainerView extends LinearLayout {

    /**
     * Holds what initUI needs; the button's icon colour also serves as the label's background.
     */
    public static class FloatingButtonSecondaryUIParameters {
        public final String mTitle;
        public final int mTitleColor;
        public final FloatingButtonView.FloatingButtonUIParameters mButtonUIParameters;

        public FloatingButtonSecondaryUIParameters(String title, int titleColor, FloatingButtonView.FloatingButtonUIParameters buttonUIParameters) {
            mTitle = title;
            mTitleColor = titleColor;
            mButtonUIParameters = buttonUIParameters;
        }
    }

    public FloatingButtonSecondaryContainerView(Context context) {
        super(context);
        // Children sit in one row, centred vertically and pushed to the end, so the label lies
        // just before the button.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    /**
     * The title is drawn in the title colour on the button's icon colour.
     */
    public void initUI(FloatingButtonSecondaryUIParameters uiParameters) {
        // With a padding of 16 px, the label gets 16 px left and right and 8 px top and bottom,
        // and the button gets a 16 px gap from the label and 8 px above and below.
        int padding = getResources().getDimensionPixelSize(R.dimen.common_cell_padding);
        GBTextView title = new GBTextView(getContext());
        title.setText(uiParameters.mTitle);
        title.setTextColor(uiParameters.mTitleColor);
        title.setBackgroundColor(uiParameters.mButtonUIParameters.mIconColor);
        title.setPadding(padding, padding / 2, padding, padding / 2);
        addView(title);
        FloatingButtonView button = new FloatingButtonView(getContext());
        // A null label leaves the button showing only its icon.
        button.initUI(uiParameters.mButtonUIParameters, null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding / 2, 0, padding / 2);
        addView(button, params);
    }
}
