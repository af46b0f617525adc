/*
 * Draws a coupon as one row of a recycler list. The adapter asks this indicator for a new
 * ArticleListClassicUneCell and configures it once with initCell and the section's cell
 * parameters. It then fills the cell with refreshCell each time it is bound, which sets the texts,
 * loads the image and sets the borders by position.
 */
package com.obvizo.v2.core.couponing.list.indicators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.core.articles.list.views.ArticleListClassicUneCell;
import com.obvizo.v2.core.articles.list.views.ArticleListClassicUneCell.ArticleListClassicUneCellUIParams;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewHolder;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.models.couponing.GBCoupon;

/**
 * Binds one GBCoupon to an ArticleListClassicUneCell: title, description and image. The visual
 * template shows the image at the une size.
 */
public class CouponingListCouponIndicator extends GBRecyclerViewIndicator<ArticleListClassicUneCell, GBCoupon, ArticleListClassicUneCellUIParams> {

    /**
     * Passed to the cell's initUI, which chooses the layout.
     */
    private final boolean mVisual;

    public CouponingListCouponIndicator(GBCoupon coupon, boolean visual) {
        super(coupon);
        mVisual = visual;
    }

    @Override
    public ArticleListClassicUneCell getViewCell(Context context, ViewGroup viewGroup) {
        return new ArticleListClassicUneCell(context);
    }

    @Override
    public void initCell(GBRecyclerViewHolder<ArticleListClassicUneCell> viewHolder, ArticleListClassicUneCellUIParams uiParameters) {
        viewHolder.getView().initUI(uiParameters, mVisual);
    }

    @Override
    public void refreshCell(GBRecyclerViewHolder<ArticleListClassicUneCell> viewHolder, GBBaseRecyclerAdapter adapter, ArticleListClassicUneCellUIParams uiParameters, int position, int column) {
        ArticleListClassicUneCell cell = viewHolder.getView();
        cell.getTitleView().setText(getObjectData().getTitle());
        cell.getSubtitleView().setText(getObjectData().getDescription());
        // Coupons have no call to action, so the CTA is hidden on every bind.
        cell.getCtaView().setVisibility(View.GONE);
        // When thumbnails are off, no image load starts.
        if (uiParameters.mShowThumb) {
            DataManager.instance().loadItemImage(getObjectData().getImage(), cell.getIconView(), uiParameters.mDefaultBitmap);
        }
        // With 3 items, position 0 sets the second flag, position 2 sets the fourth, and position
        // 1 sets only the first and third.
        cell.showBorders(true, position == 0, true, position == adapter.getGBItemsCount() - 1);
        // The divider goes under every row except the last, so a single-item list has none.
        cell.showDivider(position != adapter.getGBItemsCount() - 1);
    }

    @Override
    public ArticleListClassicUneCellUIParams getUIParameters(String sectionId) {
        // Built fresh from the section's settings on each call.
        return new ArticleListClassicUneCellUIParams().generateParameters(sectionId);
    }
}
