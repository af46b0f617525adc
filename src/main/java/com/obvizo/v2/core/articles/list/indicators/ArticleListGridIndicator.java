/*
 * Binds one GBArticle to an ArticleListGridCell by packing two lines into one styled string for a
 * single text view. On each refresh, refreshCell builds size, typeface and colour spans from
 * mTitleFont and mSubtitleFont and attaches them to the two ranges of that string. mShowInfos
 * decides whether the infos line or the title comes first. The article sits in a field of this
 * class behind an overridden getObjectData, and getViewWidth reports a fixed 0.5f.
 */
package com.obvizo.v2.core.articles.list.indicators;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.core.articles.list.views.ArticleListGridCell;
import com.obvizo.v2.core.articles.list.views.ArticleListGridCell.ArticleListGridCellUIParams;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewHolder;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;
import com.obvizo.v2.core.common.utils.ui.CustomTypefaceSpan;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.models.content.GBArticle;

public class ArticleListGridIndicator extends GBRecyclerViewIndicator<ArticleListGridCell, GBArticle, ArticleListGridCellUIParams> {

    public ArticleListGridIndicator(GBArticle article) {
        // Stored in the field read by getObjectData, not passed to a base constructor.
        this.gbArticle = article;
    }

    @Override
    public ArticleListGridCell getViewCell(Context context, ViewGroup viewGroup) {
        return new ArticleListGridCell(context);
    }

    @Override
    public void initCell(GBRecyclerViewHolder<ArticleListGridCell> cellGBRecyclerViewHolder, ArticleListGridCellUIParams articleListGridCellUIParams) {
        cellGBRecyclerViewHolder.getView().initUI(articleListGridCellUIParams);
    }

    @Override
    public void refreshCell(GBRecyclerViewHolder<ArticleListGridCell> recyclerHolder, GBBaseRecyclerAdapter adapter, ArticleListGridCellUIParams uiParameters, int position, int column) {
        // Passing true makes the size count in dip. New span objects are made on every refresh,
        // and each one is attached to just one range of the builder.
        AbsoluteSizeSpan titleAbsoluteSizeSpan = new AbsoluteSizeSpan(uiParameters.mTitleFont.getSize(), true);
        // Only the typeface from mTitleFont is wrapped, with an empty string as the first
        // argument.
        CustomTypefaceSpan titleCustomTypefaceSpan = new CustomTypefaceSpan("", uiParameters.mTitleFont.getTypeFace());
        ForegroundColorSpan titleForegroundColorSpan = new ForegroundColorSpan(uiParameters.mTitleFont.getColor());

        AbsoluteSizeSpan subtitleAbsoluteSizeSpan = new AbsoluteSizeSpan(uiParameters.mSubtitleFont.getSize(), true);
        CustomTypefaceSpan subtitleCustomTypefaceSpan = new CustomTypefaceSpan("", uiParameters.mSubtitleFont.getTypeFace());
        ForegroundColorSpan subtitleForegroundColorSpan = new ForegroundColorSpan(uiParameters.mSubtitleFont.getColor());


        ArticleListGridCell cell = recyclerHolder.getView();

        GBArticle article = getObjectData();

        // CTA View
        cell.getCtaContainerView().setVisibility(View.GONE);

        // Basic infos
        SpannableStringBuilder articleDescription;
        // Infos branch: the infos text comes first and the title second, styled as subtitle then
        // title.
        if (uiParameters.mShowInfos) {
            articleDescription = new SpannableStringBuilder(article.formatSubtitle(uiParameters.mSectionId));
            // infosLength marks where the infos end and the title part begins.
            int infosLength = articleDescription.length();

            articleDescription.append("\n" + article.getTitle());

            // The subtitle spans are set only when the infos are non-empty, so no zero-length
            // range is styled.
            if (infosLength != 0) {
                articleDescription.setSpan(subtitleAbsoluteSizeSpan, 0, infosLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                articleDescription.setSpan(subtitleCustomTypefaceSpan, 0, infosLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                articleDescription.setSpan(subtitleForegroundColorSpan, 0, infosLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The title range runs from infosLength to the end and so covers the newline. For
            // infos "Sport" and title "Match", the text is "Sport\nMatch" (11 chars): subtitle
            // spans 0 to 5, title spans 5 to 11.
            articleDescription.setSpan(titleAbsoluteSizeSpan, infosLength, articleDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            articleDescription.setSpan(titleCustomTypefaceSpan, infosLength, articleDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            articleDescription.setSpan(titleForegroundColorSpan, infosLength, articleDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            // Without infos the order flips: title first, then "\n" and the summary, but only if
            // mShowSummary is set.
            articleDescription = new SpannableStringBuilder(article.getTitle());
            int titleLength = articleDescription.length();

            if (uiParameters.mShowSummary) {
                articleDescription.append("\n" + article.getSummaryWithCesure(uiParameters.mCesureOffset));
            }

            // The title spans are skipped for an empty title, so they never cover an empty range.
            if (titleLength != 0) {
                articleDescription.setSpan(titleAbsoluteSizeSpan, 0, titleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                articleDescription.setSpan(titleCustomTypefaceSpan, 0, titleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                articleDescription.setSpan(titleForegroundColorSpan, 0, titleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The subtitle font covers everything after the title, meaning the newline and the
            // summary when one was appended.
            articleDescription.setSpan(subtitleAbsoluteSizeSpan, titleLength, articleDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            articleDescription.setSpan(subtitleCustomTypefaceSpan, titleLength, articleDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            articleDescription.setSpan(subtitleForegroundColorSpan, titleLength, articleDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // Title and secondary text share one view, so their styling comes only from the spans
        // above.
        cell.getTitleAndDescription().setText(articleDescription);

        // Thumb View
        if (uiParameters.mShowThumb) {
            // The thumbnail is requested only when mShowThumb is set, with mDefaultBitmap passed
            // to the shared DataManager.
            DataManager.instance().loadItemImage(article.getThumbnail(), cell.getIconView(), uiParameters.mDefaultBitmap);
        }

        // Unlike the classic rows, all four border flags are true whatever the position, and no
        // divider is set.
        recyclerHolder.getView().showBorders(true, true, true, true);
    }


    @Override
    public ArticleListGridCellUIParams getUIParameters(String sectionId) {
        // A fresh grid parameter object is generated for the section id on every call.
        return new ArticleListGridCellUIParams().generateParameters(sectionId);
    }

    /**
     * The article given to the constructor, returned by the getObjectData override below.
     */
    private GBArticle gbArticle;
    @Override
    public GBArticle getObjectData() {
        return gbArticle;
    }

    /**
     * Returns the constant 0.5f in place of the base indicator's width.
     */
    @Override
    public float getViewWidth() {
        return 0.5f;
    }
}
