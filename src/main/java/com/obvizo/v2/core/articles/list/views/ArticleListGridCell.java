/*
 * A grid cell showing an article thumbnail, one text view that holds both title and description,
 * and a call-to-action inside its own container. The constructors inflate the layout into the
 * inherited mContent. initUI must then be called to bind the views, apply right alignment for RTL,
 * show or hide the thumbnail, and paint the text and call-to-action areas in the cell background
 * colour.
 */
package com.obvizo.v2.core.articles.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.cells.CommonCell2;

public class ArticleListGridCell extends CommonCell2 {

	public static class ArticleListGridCellUIParams extends CommonListCellBaseUIParameters {

		public ArticleListGridCellUIParams generateParameters(String sectionId) {
			super.generateParameters(sectionId);
			return this;
		}
		
	}

	public ImageView mIcon;
	protected GBTextView mTitleAndDescription;
	private GBTextView mCta;
	private View mCtaContainer;

	public ArticleListGridCell(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.article_list_grid_cell, mContent, true);
	}

	public ArticleListGridCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.article_list_grid_cell, mContent, true);
	}

	public ArticleListGridCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.article_list_grid_cell, mContent, true);
	}

	public GBTextView getTitleAndDescription() {
		return mTitleAndDescription;
	}

	public ImageView getIconView() {
		return mIcon;
	}

	public GBTextView getCtaView() {
		return mCta;
	}

	public View getCtaContainerView() {
		return mCtaContainer;
	}

	public void initUI(ArticleListGridCellUIParams uiParams) {
		super.initUI(uiParams.mBorderColor, uiParams.mDividerType, uiParams.mDividerColor, uiParams.mSectionId, uiParams.mCellBackgroundColor);
		// This is set after super.initUI, so the drawable ends up as the cell's own background and
		// replaces any background set earlier on this view.
		setBackgroundResource(R.drawable.gridshadow_patch);
		mTitleAndDescription = findViewById(R.id.article_title_and_description);
		mIcon = findViewById(R.id.article_icon);

		mCtaContainer = findViewById(R.id.article_cta_container);
		mCta = findViewById(R.id.article_cta);

		if (uiParams.mIsRtl) {
			mTitleAndDescription.setGravity(Gravity.RIGHT);
		}

		// GONE removes the thumbnail from the layout rather than leaving empty space.
		mIcon.setVisibility(uiParams.mShowThumb ? View.VISIBLE : View.GONE);
		
		// Both inner areas get the cell colour explicitly, so they keep that colour even though
		// the view itself now has the drawable background.
		mTitleAndDescription.setBackgroundColor(uiParams.mCellBackgroundColor);
		mCtaContainer.setBackgroundColor(uiParams.mCellBackgroundColor);
	}
}
