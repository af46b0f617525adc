/*
 * A list cell for an article drawn in one of two variants, chosen by the isUne flag passed to
 * initUI. The constructors inflate the layout into the view with id cell_content. initUI then
 * looks up the title, info, thumbnail and call-to-action views, sizes the thumbnail through
 * getDimensions and picks the title font. The params come from generateParameters, which adds the
 * section's une font to the base settings. The views are only available after initUI has run.
 */
package com.obvizo.v2.core.articles.list.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.cells.CommonCell2;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

public class ArticleListClassicUneCell extends CommonCell2 {

	public static class ArticleListClassicUneCellUIParams extends CommonListCellBaseUIParameters {
		/**
		 * Title font used instead of mTitleFont when initUI is called with isUne true;
		 * generateParameters reads it per section.
		 */
		public GBSettingsFont mUneFont;
		
		public ArticleListClassicUneCellUIParams generateParameters(String sectionId) {
			super.generateParameters(sectionId);
			mUneFont = Settings.getGbsettingsSectionsUnefont(sectionId);
			return this;
		}
		
	}

	private ImageView mIcon;
	private GBTextView mTitle;
	private GBTextView mSubtitle;
    private GBTextView mCta;

	public ArticleListClassicUneCell(Context context) {
		super(context);
		ViewGroup vg = findViewById(R.id.cell_content);
		LayoutInflater.from(context).inflate(R.layout.article_list_classicune_cell, vg, true);
	}

	public ArticleListClassicUneCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ViewGroup vg = findViewById(R.id.cell_content);
		LayoutInflater.from(context).inflate(R.layout.article_list_classicune_cell, vg, true);
	}

	public ArticleListClassicUneCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewGroup vg = findViewById(R.id.cell_content);
		LayoutInflater.from(context).inflate(R.layout.article_list_classicune_cell, vg, true);
	}

	public void initUI(ArticleListClassicUneCellUIParams uiParams,boolean isUne){
		super.initUI (uiParams.mBorderColor, uiParams.mDividerType, uiParams.mDividerColor, uiParams.mSectionId, uiParams.mCellBackgroundColor);
		addCommonPadding();
		
		mTitle = findViewById(R.id.article_title);			
		mSubtitle = findViewById(R.id.article_infos);	
		
		// LEFT picks the left image view and every other value picks the right one. It is made
		// visible first and hidden again below when thumbnails are off.
		mIcon = uiParams.mThumbPosition == SettingsConstants.ThumbPosition.LEFT ? findViewById(R.id.article_icon_left) : findViewById(R.id.article_icon_right);
		mIcon.setVisibility(VISIBLE);
		ViewGroup.LayoutParams params = mIcon.getLayoutParams();			
		if (uiParams.mShowThumb) {
			// For example, a WIDE format with isUne true takes the une rectangle dimensions, and
			// the point's x becomes the width and its y the height.
			Point p = getDimensions(uiParams.mThumbFormat, isUne);
			params.width = p.x;
			params.height = p.y;
			
			mIcon.setLayoutParams(params);
		} else {
			mIcon.setVisibility(View.GONE);
		}

		// isUne decides between the section's une font and the regular title font.
		mTitle.setGBSettingsFont(isUne ? uiParams.mUneFont : uiParams.mTitleFont);

		mCta = findViewById(R.id.article_cta);

		mSubtitle.setGBSettingsFont(uiParams.mSubtitleFont);

		if (uiParams.mIsRtl) {
			mTitle.setGravity (Gravity.RIGHT);
			mSubtitle.setGravity (Gravity.RIGHT);
		}
	}

	/**
	 * Looks up the thumbnail size in pixels from dimension resources, with separate square and
	 * wide sizes for each isUne value. Any other format leaves both values at 0 and returns
	 * Point(0, 0). A null format throws NullPointerException from the switch.
	 */
	public Point getDimensions(SettingsConstants.ThumbFormat thumbFormat, boolean isUne) {
		int w = 0;
		int h = 0;
		if (isUne) {
			switch(thumbFormat) {
				case SQUARE:
					w = getResources().getDimensionPixelSize(R.dimen.article_une_classic_une_icon_square_w);
					h = getResources().getDimensionPixelSize(R.dimen.article_une_classic_une_icon_square_h);
					break;
					
				case WIDE:
					w = getResources().getDimensionPixelSize(R.dimen.article_une_classic_une_icon_rectangle_w);
					h = getResources().getDimensionPixelSize(R.dimen.article_une_classic_une_icon_rectangle_h);
					break;
			}
		} else {
			switch(thumbFormat) {
				case SQUARE:
					w = getResources().getDimensionPixelSize(R.dimen.article_une_classic_icon_square_w);
					h = getResources().getDimensionPixelSize(R.dimen.article_une_classic_icon_square_h);
					break;
					
				case WIDE:
					w = getResources().getDimensionPixelSize(R.dimen.article_une_classic_icon_rectangle_w);
					h = getResources().getDimensionPixelSize(R.dimen.article_une_classic_icon_rectangle_h);
					break;
			}
		}
		return new Point(w, h);
	}

	public GBTextView getTitleView() {
		return mTitle;
	}

	public GBTextView getSubtitleView() {
		return mSubtitle;
	}

	public ImageView getIconView() {
		return mIcon;
	}

	public GBTextView getCtaView() {
		return mCta;
	}
}
