/*
 * A grid cell that extends RelativeLayout directly and draws its own frame from four border views
 * in its layout, unlike the other cells here. initUI binds the container, the texts, the
 * thumbnail, the call-to-action and the borders. It then applies fonts and RTL alignment and
 * colours the container and borders from the params. showBorders sets which edges appear, and it
 * relies on initUI having run first because the border fields are null before that.
 */
package com.obvizo.v2.core.articles.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.data.Settings;

public class ArticleListGridUneCell2 extends RelativeLayout {

	/**
	 * Like the params of the first une grid cell, these replace the title font with the section's
	 * une font; they also read a left margin for the section.
	 */
	public static class ArticleListGridUne2UIParams extends CommonListCellBaseUIParameters {

		public int mMarginLeft;
		public ArticleListGridUne2UIParams generateParameters(String sectionId) {
			super.generateParameters(sectionId);

			mTitleFont = Settings.getGbsettingsSectionsUnefont(sectionId);
			mMarginLeft = Settings.getGbsettingsSectionsMarginLeft(sectionId, true);
			
			return this;
		}
		
	}

	public ImageView mIcon;
	private GBTextView mTitle;
	private GBTextView mSubtitle;
    private GBTextView mCta;

	private ViewGroup viewLayoutContainer;
	private View mLeftBorder;
	private View mTopBorder;
	private View mRightBorder;
	private View mBottomBorder;

	public ArticleListGridUneCell2(Context context) {
		super(context);
		// The layout is inflated into this view itself, because a RelativeLayout has no inherited
		// content container to receive it.
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_2, this, true);
	}

	public ArticleListGridUneCell2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_2, this, true);
	}

	public ArticleListGridUneCell2(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_2, this, true);
	}

	public void initUI(ArticleListGridUne2UIParams uiParams) {
		viewLayoutContainer = findViewById(R.id.layout_cell_container);
		mTitle = findViewById(R.id.article_title);			
		mSubtitle = findViewById(R.id.article_subtitle);
		mIcon = findViewById(R.id.article_icon);
		mCta = findViewById(R.id.article_cta);
		mLeftBorder = findViewById(R.id.cell_border_left);
		mTopBorder = findViewById(R.id.cell_border_top);
		mRightBorder = findViewById(R.id.cell_border_right);
		mBottomBorder = findViewById(R.id.cell_border_bottom);

		mTitle.setGBSettingsFont(uiParams.mTitleFont);
		mSubtitle.setGBSettingsFont(uiParams.mSubtitleFont);
		if (uiParams.mIsRtl) {
			mTitle.setGravity(Gravity.RIGHT);
			mSubtitle.setGravity (Gravity.RIGHT);
		}
		
		// A hidden thumbnail is GONE, so it takes no space in the RelativeLayout.
		mIcon.setVisibility(uiParams.mShowThumb ? View.VISIBLE : View.GONE);
		
		// Only the container gets the background colour, and all four borders share mBorderColor.
		viewLayoutContainer.setBackgroundColor(uiParams.mCellBackgroundColor);
		mTopBorder.setBackgroundColor(uiParams.mBorderColor);
		mLeftBorder.setBackgroundColor(uiParams.mBorderColor);
		mRightBorder.setBackgroundColor(uiParams.mBorderColor);
		mBottomBorder.setBackgroundColor(uiParams.mBorderColor);
	}

	/**
	 * Each false flag hides its border with GONE, so that edge takes no space. Calling this before
	 * initUI throws NullPointerException because the border fields are still null.
	 */
	public void showBorders(boolean showLeftBorder, boolean showTopBorder, boolean showRightBorder, boolean showBottomBorder){
		mLeftBorder.setVisibility(showLeftBorder ? View.VISIBLE : View.GONE);
		mTopBorder.setVisibility(showTopBorder ? View.VISIBLE : View.GONE);
		mRightBorder.setVisibility(showRightBorder ? View.VISIBLE : View.GONE);
		mBottomBorder.setVisibility(showBottomBorder ? View.VISIBLE : View.GONE);
	}
	
	public GBTextView getTitle() {
		return mTitle;
	}

	public GBTextView getSubtitle() {
		return mSubtitle;
	}
	
	public ImageView getIcon() {
		return mIcon;
	}

	public GBTextView getCta() {
		return mCta;
	}
}
