/*
 * Binds one GBArticle to an ArticleListClassicUneCell for an ordinary row. getViewCell creates the
 * cell and initCell applies the section's parameters with the headline flag cleared. refreshCell
 * fills in the title, then either the infos, the summary or no subtitle, then the thumbnail, and
 * sets borders and divider from the row position.
 */
package com.obvizo.v2.core.articles.list.indicators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.core.articles.list.views.ArticleListClassicUneCell;
import com.obvizo.v2.core.articles.list.views.ArticleListClassicUneCell.ArticleListClassicUneCellUIParams;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewHolder;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.models.content.GBArticle;

public class ArticleListClassicUneIndicator extends GBRecyclerViewIndicator<ArticleListClassicUneCell, GBArticle, ArticleListClassicUneCellUIParams> {

    public ArticleListClassicUneIndicator(GBArticle objectData) {
        // The article is held by the base indicator and read back through getObjectData on each
        // refresh.
        super(objectData);
    }

    @Override
    public ArticleListClassicUneCell getViewCell(Context context, ViewGroup viewGroup) {
        return new ArticleListClassicUneCell(context);
    }

    @Override
    public void initCell(GBRecyclerViewHolder<ArticleListClassicUneCell> cellGBRecyclerViewHolder, ArticleListClassicUneCellUIParams articleListClassicUneCellUIParams) {
        // Passes false as the second initUI argument, where the headline indicator passes true for
        // the same cell.
        cellGBRecyclerViewHolder.getView().initUI(articleListClassicUneCellUIParams, false);
    }

    @Override
    public void refreshCell(GBRecyclerViewHolder<ArticleListClassicUneCell> recyclerHolder, GBBaseRecyclerAdapter adapter, ArticleListClassicUneCellUIParams uiParameters, int position, int column) {
        ArticleListClassicUneCell cell = recyclerHolder.getView();

        // Basic infos
        cell.getTitleView().setText(getObjectData().getTitle());

        // Subtitle (Infos / Summary / Hidden)
        if (uiParameters.mShowInfos) {
            // Infos come first: if both mShowInfos and mShowSummary are true, only the section
            // subtitle is shown.
            cell.getSubtitleView().setText(getObjectData().formatSubtitle(uiParameters.mSectionId));
            cell.getSubtitleView().setVisibility(View.VISIBLE);
        } else if (uiParameters.mShowSummary) {
            // The summary is taken from the article, cut at mCesureOffset.
            cell.getSubtitleView().setText(getObjectData().getSummaryWithCesure(uiParameters.mCesureOffset));
            cell.getSubtitleView().setVisibility(View.VISIBLE);
        } else {
            cell.getSubtitleView().setVisibility(View.GONE);
        }

        // CTA and Thumb View
        cell.getCtaView().setVisibility(View.GONE);
        // Loading goes through the shared DataManager with mDefaultBitmap, and only when
        // mShowThumb is set.
        if (uiParameters.mShowThumb) {
            DataManager.instance().loadItemImage(getObjectData().getThumbnail(), cell.getIconView(), uiParameters.mDefaultBitmap);
        }

        // Borders depend on position: the second flag is true for row 0 and the fourth for the row
        // at getGBItemsCount() minus one.
        recyclerHolder.getView().showBorders(true, position == 0, true, position == adapter.getGBItemsCount() - 1);
        recyclerHolder.getView().showDivider(position != adapter.getGBItemsCount() - 1);
    }

    @Override
    public ArticleListClassicUneCellUIParams getUIParameters(String sectionId) {
        // Each call generates a new parameter object for the section id.
        return new ArticleListClassicUneCellUIParams().generateParameters(sectionId);
    }
}
