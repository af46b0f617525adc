/*
 * Binds one GBArticle to an ArticleListClassicCell in a recycler list. getViewCell builds the
 * cell, initCell applies the UI parameters that getUIParameters generates for a section id, and
 * refreshCell fills the cell from the article. It sets the title, an optional subtitle and an
 * optional thumbnail, then the borders and divider from the row's position in the adapter.
 */
package com.obvizo.v2.core.articles.list.indicators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.core.articles.list.views.ArticleListClassicCell;
import com.obvizo.v2.core.articles.list.views.ArticleListClassicCell.ArticleListClassicCellUIParams;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewHolder;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.models.content.GBArticle;

public class ArticleListClassicIndicator extends GBRecyclerViewIndicator<ArticleListClassicCell, GBArticle, ArticleListClassicCellUIParams> {

    /**
     * The article goes to the base indicator, and every later read in refreshCell goes through
     * getObjectData.
     */
    public ArticleListClassicIndicator(GBArticle objectData) {
        super(objectData);
    }

    @Override
    public ArticleListClassicCell getViewCell(Context context, ViewGroup viewGroup) {
        return new ArticleListClassicCell(context);
    }

    @Override
    public void initCell(GBRecyclerViewHolder<ArticleListClassicCell> cellGBRecyclerViewHolder, ArticleListClassicCellUIParams articleListClassicCellUIParams) {
        cellGBRecyclerViewHolder.getView().initUI(articleListClassicCellUIParams);
    }

    @Override
    public void refreshCell(GBRecyclerViewHolder<ArticleListClassicCell> recyclerHolder, GBBaseRecyclerAdapter adapter, ArticleListClassicCellUIParams uiParameters, int position, int column) {
        ArticleListClassicCell cell = recyclerHolder.getView();

        // Basic infos
        cell.getTitleView().setText(getObjectData().getTitle());

        // Subtitle (Infos / Summary / Hidden)
        if (uiParameters.mShowInfos) {
            // Infos win over the summary: when mShowInfos and mShowSummary are both true, the
            // section-formatted subtitle is shown and the summary is never built.
            cell.getSubtitleView().setText(getObjectData().formatSubtitle(uiParameters.mSectionId));
            cell.getSubtitleView().setVisibility(View.VISIBLE);
        } else if (uiParameters.mShowSummary) {
            // The summary text comes from the article, cut according to mCesureOffset.
            cell.getSubtitleView().setText(getObjectData().getSummaryWithCesure(uiParameters.mCesureOffset));
            cell.getSubtitleView().setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden subtitle takes no space in the cell.
            cell.getSubtitleView().setVisibility(View.GONE);
        }

        // CTA View
        cell.getCtaView().setVisibility(View.GONE);

        // Thumb View
        if (uiParameters.mShowThumb) {
            cell.getIconView().setVisibility(View.VISIBLE);
            // The icon is made visible before the load is handed to the shared DataManager, with
            // mDefaultBitmap passed along.
            DataManager.instance().loadItemImage(getObjectData().getThumbnail(), cell.getIconView(), uiParameters.mDefaultBitmap);
        }

        // The second and fourth flags are true only on the first and last rows. With 3 items, row
        // 0 gets (true, true, true, false), row 2 gets (true, false, true, true) and row 1 gets
        // (true, false, true, false).
        recyclerHolder.getView().showBorders(true, position == 0, true, position == adapter.getGBItemsCount() - 1);
        // Every row except the last gets a divider, so with 3 items only rows 0 and 1 show one.
        recyclerHolder.getView().showDivider(position != adapter.getGBItemsCount() - 1);
    }

    @Override
    public ArticleListClassicCellUIParams getUIParameters(String sectionId) {
        // A new parameter object is generated for the given section id on each call.
        return new ArticleListClassicCellUIParams().generateParameters(sectionId);
    }
}
