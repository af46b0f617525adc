/*
 * A spaced grid cell for an article with a title, a subtitle, a thumbnail and a call-to-action,
 * built on CommonSpacedCell. The constructors inflate the layout into cell_content. initUI must
 * follow to bind the views, apply fonts and RTL alignment, toggle the thumbnail, show all four
 * borders and add padding. Its params replace the title font with the section's une font.
 */
package com.obvizo.v2.core.articles.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.cells.CommonSpacedCell;
import com.obvizo.v2.data.Settings;

public class ArticleListGridUneCell1 extends CommonSpacedCell {

	public static class ArticleListGridUneCell1UIParams extends CommonListCellBaseUIParameters {
		
		/**
		 * The base generation runs first, so the une font written afterwards overrides the regular
		 * title font.
		 */
		public ArticleListGridUneCell1UIParams generateParameters(String sectionId) {
			super.generateParameters(sectionId);
			
			mTitleFont = Settings.getGbsettingsSectionsUnefont(sectionId);
			
			return this;
		}
		
	}

	public ImageView mIcon;
	private GBTextView mTitle;
	private GBTextView mSubtitle;
    private GBTextView mCta;

	public ArticleListGridUneCell1(Context context) {
		super(context);
		ViewGroup vg = findViewById(R.id.cell_content);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_1, vg, true);
	}

	public ArticleListGridUneCell1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ViewGroup vg = findViewById(R.id.cell_content);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_1, vg, true);
	}

	public ArticleListGridUneCell1(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewGroup vg = findViewById(R.id.cell_content);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_1, vg, true);
	}

	public void initUI(ArticleListGridUneCell1UIParams uiParams) {
		// The last argument is 0 here, where ArticleListGridUneCell3 passes the section's left
		// margin.
		super.initUI(uiParams.mBorderColor, uiParams.mDividerType, uiParams.mDividerColor, uiParams.mCellBackgroundColor, 0);
		
		mTitle = findViewById(R.id.article_title);			
		mSubtitle = findViewById(R.id.article_subtitle);
		mIcon = findViewById(R.id.article_icon);
		
		mCta = findViewById(R.id.article_cta);

		if (uiParams.mIsRtl) {
			mTitle.setGravity (Gravity.RIGHT);
			mSubtitle.setGravity (Gravity.RIGHT);
		}

		mTitle.setGBSettingsFont(uiParams.mTitleFont);
		mSubtitle.setGBSettingsFont(uiParams.mSubtitleFont);
		
		// When thumbnails are off, GONE drops the image from the layout so the text can use its
		// space.
		mIcon.setVisibility(uiParams.mShowThumb ? View.VISIBLE : View.GONE);
		
		// Every border is turned on, whatever the cell's position in the grid.
		showBorders(true, true, true, true);
		addCommonPadding();
	}

	/**
	 * These getters return null until initUI has bound the views.
	 */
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
