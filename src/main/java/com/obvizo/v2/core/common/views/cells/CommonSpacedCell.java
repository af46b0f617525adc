/*
 * Cell variant that is transparent outside its content, so the list background shows in the gaps
 * between cells.
 */
package com.obvizo.v2.core.common.views.cells;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.data.SettingsConstants;

/**
 * A CommonCell2 set apart from its neighbours: marginLeft on its left, the cell spacing below.
 */
public class CommonSpacedCell extends CommonCell2 {

    public CommonSpacedCell(Context context) {
        super(context);
    }

    public CommonSpacedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSpacedCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initUI(int borderColor, SettingsConstants.DividerType dividerType, int dividerColor, int cellBackgroundColor, int marginLeft) {
        super.initUI(borderColor, dividerType, dividerColor, null, cellBackgroundColor);
        // Clears the background that the parent initUI set on the whole cell and puts the cell
        // color on the content only, so the padding below shows as a gap.
        setBackgroundColor(Color.TRANSPARENT);
        mContent.setBackgroundColor(cellBackgroundColor);
        // The gap comes from padding on the cell itself: marginLeft pixels on the left and the
        // spaced_cell_spacing dimension at the bottom.
        setPadding(marginLeft, 0, 0, getResources().getDimensionPixelSize(R.dimen.spaced_cell_spacing));
    }
}
