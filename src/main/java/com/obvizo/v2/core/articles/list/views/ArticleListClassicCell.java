/*
 * A list cell that shows an article with a title, an info line, a thumbnail on the left or right,
 * and a call-to-action text, placed inside the content area mContent inherited from CommonCell2.
 * Each constructor inflates the same layout into mContent. initUI must then run once to look up
 * the views, copy the display options from an ArticleListClassicCellUIParams and size the
 * thumbnail, and until it has run the getters return null. The params object is filled per section
 * by generateParameters before it is passed to initUI.
 */
package com.obvizo.v2.core.articles.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.cells.CommonCell2;
import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.data.ads.GBNativeAd;

public class ArticleListClassicCell extends CommonCell2 {

	/**
	 * Adds no settings to the base parameters, and generateParameters returns this so the filled
	 * object can be passed straight to initUI.
	 */
	public static class ArticleListClassicCellUIParams extends CommonListCellBaseUIParameters {

		public ArticleListClassicCellUIParams generateParameters(String sectionId) {
			super.generateParameters(sectionId);
			return this;
		}
		
	}

	public ImageView mIcon;
	protected GBTextView mTitle;
	protected GBTextView mSubtitle;
	protected boolean mShowThumb;
	protected boolean mShowInfos;
	protected boolean mShowSummary;
	/**
	 * These option fields are copied from the params in initUI and are protected, so subclasses
	 * and classes in this package can read them.
	 */
	protected int mCesureOffset;
	private SettingsConstants.ThumbPosition mThumbPosition;
	private String mSectionId;
    private GBTextView mCta;
    private GBNativeAd mAd;

	public ArticleListClassicCell(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.article_list_classic_cell, mContent, true);
	}

	public ArticleListClassicCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.article_list_classic_cell, mContent, true);
	}

	public ArticleListClassicCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.article_list_classic_cell, mContent, true);
	}
	
	public void initUI(ArticleListClassicCellUIParams uiParams){
		super.initUI (uiParams.mBorderColor, uiParams.mDividerType, uiParams.mDividerColor, uiParams.mSectionId, uiParams.mCellBackgroundColor);
		addCommonPadding();
		
		mSectionId = uiParams.mSectionId;
		mTitle = findViewById(R.id.article_title);
		mSubtitle = findViewById(R.id.article_infos);
		
		if (uiParams.mIsRtl) {
			mTitle.setGravity (Gravity.RIGHT);
			mSubtitle.setGravity (Gravity.RIGHT);
		}
		
		// Only the view matching the thumb position is kept in mIcon: LEFT picks the left image
		// view, and any other value picks the right one. The other image view is not touched here.
		mIcon = uiParams.mThumbPosition == SettingsConstants.ThumbPosition.LEFT ? findViewById(R.id.article_icon_left) : findViewById(R.id.article_icon_right);
		mCta = findViewById(R.id.article_cta);

		
		mShowThumb = uiParams.mShowThumb;
		mShowInfos = uiParams.mShowInfos;
		mShowSummary = uiParams.mShowSummary;
		mCesureOffset = uiParams.mCesureOffset;
		mThumbPosition = uiParams.mThumbPosition;
		// The existing layout params are changed in place and set back below, which makes the icon
		// request a new layout at the new size.
		ViewGroup.LayoutParams params = mIcon.getLayoutParams();
		if(uiParams.mShowThumb) {
			mIcon.setVisibility(VISIBLE);
			switch(uiParams.mThumbFormat) {
			case SQUARE:
				params.width = getResources().getDimensionPixelSize(R.dimen.article_classic_icon_square_w);
				params.height = getResources().getDimensionPixelSize(R.dimen.article_classic_icon_square_h);
				break;
				
			case WIDE:
				params.width = getResources().getDimensionPixelSize(R.dimen.article_classic_icon_rectangle_w);
				params.height = getResources().getDimensionPixelSize(R.dimen.article_classic_icon_rectangle_h);
				break;

			// Any other format keeps the width and height from the inflated layout.
			default:
				break;
			}
			mIcon.setLayoutParams(params);
		} else {
			// Without a thumbnail the icon's visibility is left as inflated. Instead the content
			// gets a minimum height equal to the square thumbnail height, and its children are
			// centred vertically.
			mContent.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.article_classic_icon_square_h));
			mContent.setGravity(Gravity.CENTER_VERTICAL);
		}
		mTitle.setGBSettingsFont(uiParams.mTitleFont);
		mSubtitle.setGBSettingsFont(uiParams.mSubtitleFont);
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
	
	public GBNativeAd getAd() {
		return mAd;
	}
}
