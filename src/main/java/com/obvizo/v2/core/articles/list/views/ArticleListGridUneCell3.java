/*
 * A spaced grid cell like ArticleListGridUneCell1, but with its own layout, the section's regular
 * title font, and the section's left margin passed to CommonSpacedCell.initUI. The constructors
 * inflate the layout into cell_content. initUI binds the title, info, thumbnail and call-to-action
 * views, applies fonts and right alignment for RTL, then shows all four borders and adds padding.
 * The getters return null until initUI runs.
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

public class ArticleListGridUneCell3 extends CommonSpacedCell {

	public static class ArticleListGridUne3UIParams extends CommonListCellBaseUIParameters {
		
		public int mMarginLeft;
		/**
		 * Keeps the base title font and adds the section's left margin, which initUI hands to the
		 * parent class.
		 */
		public ArticleListGridUne3UIParams generateParameters(String sectionId) {
			super.generateParameters(sectionId);

			mMarginLeft = Settings.getGbsettingsSectionsMarginLeft(sectionId, true);
			
			return this;
		}
		
	}

	public ImageView mIcon;
	private GBTextView mTitle;
	private GBTextView mSubtitle;
  private GBTextView mCta;

	public ArticleListGridUneCell3(Context context) {
		super(context);
		ViewGroup vg = findViewById(R.id.cell_content);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_3, vg, true);
	}

	public ArticleListGridUneCell3(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ViewGroup vg = findViewById(R.id.cell_content);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_3, vg, true);
	}

	public ArticleListGridUneCell3(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewGroup vg = findViewById(R.id.cell_content);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_3, vg, true);
	}

	public void initUI(ArticleListGridUne3UIParams uiParams) {
		// The fifth argument is the left margin read in generateParameters, where
		// ArticleListGridUneCell1 passes a fixed 0.
		super.initUI(uiParams.mBorderColor, uiParams.mDividerType, uiParams.mDividerColor, uiParams.mCellBackgroundColor, uiParams.mMarginLeft);
		
		mTitle = findViewById(R.id.article_title);			
		mSubtitle = findViewById(R.id.article_infos);	
		mIcon = findViewById(R.id.article_icon);
		
		// The visibility follows mShowThumb. GONE gives the image's space to the text.
		mIcon.setVisibility(uiParams.mShowThumb ? View.VISIBLE : View.GONE);
		
		mTitle.setGBSettingsFont(uiParams.mTitleFont);
		mSubtitle.setGBSettingsFont(uiParams.mSubtitleFont);
		
		mCta = findViewById(R.id.article_cta);

		if (uiParams.mIsRtl) {
			mTitle.setGravity (Gravity.RIGHT);
			mSubtitle.setGravity (Gravity.RIGHT);
		}
		
		// All four borders are enabled before padding is added, whatever the cell's place in the
		// grid.
		showBorders(true, true, true, true);
		addCommonPadding();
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
