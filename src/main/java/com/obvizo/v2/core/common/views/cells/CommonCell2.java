/*
 * Base list cell view that inflates a content area framed by four border views, with a divider
 * below it. Callers color, pad, and show or hide each part. The divider type starts as NONE, so
 * showDivider keeps the divider hidden until initUI sets another type.
 */
package com.obvizo.v2.core.common.views.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.data.SettingsConstants;

/**
 * A list cell: its content view (mContent, where subclasses inflate their layout) framed by four
 * borders, with a divider under it.
 */
public class CommonCell2 extends LinearLayout {

    protected LinearLayout mContent;
    private View mLeftBorder;
    private View mTopBorder;
    private View mRightBorder;
    private View mBottomBorder;
    private View mDivider;
    /**
     * NONE until initUI runs, so an unstyled cell never shows its divider.
     */
    private SettingsConstants.DividerType mDividerType = SettingsConstants.DividerType.NONE;

    public CommonCell2(Context context) {
        super(context);
        init(context);
    }

    public CommonCell2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonCell2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Attaches the layout's children to this view, so the ids below are found among them; the
        // layout must define all six.
        LayoutInflater.from(context).inflate(R.layout.common_cell_2, this, true);
        mContent = findViewById(R.id.cell_content);
        mLeftBorder = findViewById(R.id.cell_border_left);
        mTopBorder = findViewById(R.id.cell_border_top);
        mRightBorder = findViewById(R.id.cell_border_right);
        mBottomBorder = findViewById(R.id.cell_border_bottom);
        mDivider = findViewById(R.id.cell_divider);
    }

    /**
     * Colors the cell background, the borders and the divider but changes no visibility. The
     * borders keep the layout's visibility until showBorders is called.
     */
    public void initUI(int borderColor, SettingsConstants.DividerType dividerType, int dividerColor, String sectionId, int cellBackgroundColor) {
        setBackgroundColor(cellBackgroundColor);
        mLeftBorder.setBackgroundColor(borderColor);
        mTopBorder.setBackgroundColor(borderColor);
        mRightBorder.setBackgroundColor(borderColor);
        mBottomBorder.setBackgroundColor(borderColor);
        mDivider.setBackgroundColor(dividerColor);
        // Only stored; it takes effect at the next showDivider call.
        mDividerType = dividerType;
    }

    public void addCommonPadding() {
        // Pads the content view, not the cell, so the borders stay at the cell's edges.
        int padding = getResources().getDimensionPixelSize(R.dimen.common_cell_padding);
        mContent.setPadding(padding, padding, padding, padding);
    }

    /**
     * Each side is shown or hidden independently, so a grid can, for example, drop the shared
     * inner border between two neighbours.
     */
    public void showBorders(boolean showLeftBorder, boolean showTopBorder, boolean showRightBorder, boolean showBottomBorder) {
        mLeftBorder.setVisibility(showLeftBorder ? View.VISIBLE : View.GONE);
        mTopBorder.setVisibility(showTopBorder ? View.VISIBLE : View.GONE);
        mRightBorder.setVisibility(showRightBorder ? View.VISIBLE : View.GONE);
        mBottomBorder.setVisibility(showBottomBorder ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the divider under the cell, unless the divider type is NONE.
     */
    public void showDivider(boolean show) {
        mDivider.setVisibility(show && mDividerType != SettingsConstants.DividerType.NONE ? View.VISIBLE : View.GONE);
    }
}
