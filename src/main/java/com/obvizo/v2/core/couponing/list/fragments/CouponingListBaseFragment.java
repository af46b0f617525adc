/*
 * Shows a pull-to-refresh list of the user's available coupons for one section and subsection,
 * whose url, category and sort order are read from settings in onCreate. onCreateView finds the
 * empty view, the gone-fishing cell and the progress bar, and starts the loading indicator.
 * loadData, onResume (once a view exists) and onRefresh each ask the couponing API manager for
 * coupons, with this fragment as the listener. onSuccessResponse keeps only the coupon objects,
 * hands them to the adapter and stores the returned content url for later requests and for the
 * details screen. onFailedResponse shows the gone-fishing cell on HTTP 410 and otherwise the empty
 * view if the list has no items.
 */
package com.obvizo.v2.core.couponing.list.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.fragments.AbsBaseListFragment;
import com.obvizo.v2.core.common.fragments.SearchMulticatListFragment;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;
import com.obvizo.v2.core.common.utils.GBLog;
import com.obvizo.v2.core.common.views.cells.GoneFishingCell;
import com.obvizo.v2.core.common.views.swiperefresh.SwipeRefreshLayout;
import com.obvizo.v2.core.couponing.data.GBCouponingApiManager;
import com.obvizo.v2.core.couponing.data.GBCouponingApiManager.OnCouponingApiResponseListener;
import com.obvizo.v2.core.couponing.data.GBCouponingApiManager.RequestType;
import com.obvizo.v2.core.couponing.data.GBCouponingResponse;
import com.obvizo.v2.core.couponing.details.activities.CouponingDetailsActivity;
import com.obvizo.v2.core.couponing.list.adapters.CouponingListCouponsRecyclerAdapter;
import com.obvizo.v2.core.couponing.list.adapters.CouponingListCouponsRecyclerAdapter.CouponingListType;
import com.obvizo.v2.core.couponing.views.CouponingListEmptyView;
import com.obvizo.v2.core.data.languages.Languages;
import com.obvizo.v2.core.data.models.couponing.GBCoupon;
import com.obvizo.v2.core.data.stats.StatsManager;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class CouponingListBaseFragment extends AbsBaseListFragment implements SwipeRefreshLayout.Callbacks, OnCouponingApiResponseListener {

    private static final String TAG = CouponingListBaseFragment.class.getSimpleName();

    protected View mLayoutView;

    protected CouponingListEmptyView mEmptyView;

    /**
     * Content url use to load data
     */
    protected String contentUrl;
    /**
     * Subsection id from settings; the value "[ALL]", in any letter case, means no category
     * filter.
     */
    protected String categoryId;

    /**
     * Stays null when categoryId is null or "[ALL]", otherwise holds just that one id; the same
     * list is passed to every coupon request and to none other.
     */
    protected List<String> listCategories;
    /**
     * Sort order from settings, passed unchanged to every coupon request.
     */
    protected String categoryOrder;

    /**
     * Shown in place of the list and empty view when the server answers HTTP 410.
     */
    protected GoneFishingCell mGoneFishingCell;

    private ProgressBar mProgressBar;

    private CouponingListCouponsRecyclerAdapter mRecyclerAdapter;
    /**
     * Template handed to the adapter when it is first built; it decides which list template the
     * adapter uses.
     */
    private CouponingListType mCouponingListType;

    /**
     * Infers the template from the concrete subclass: Visual gives TEMPLATE_VISUAL, Classic gives
     * TEMPLATE_CLASSIC, anything else UNKNOWN. The subclasses' no-arg constructors call this one
     * implicitly, so a fragment re-created without arguments still gets its template.
     */
    public CouponingListBaseFragment() {
        if (this instanceof CouponingListVisualFragment) {
            mCouponingListType = CouponingListType.TEMPLATE_VISUAL;
        } else if (this instanceof CouponingListClassicFragment) {
            mCouponingListType = CouponingListType.TEMPLATE_CLASSIC;
        } else {
            mCouponingListType = CouponingListType.UNKNOWN;
        }
    }

    public CouponingListBaseFragment(CouponingListType couponingListType, String pSectionId, int pSubsectionIndex) {
        super(pSectionId, pSubsectionIndex);
        this.mCouponingListType = couponingListType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting url only; each successful response replaces it, so later refreshes and detail
        // screens use the url the server last returned.
        contentUrl = Settings.getGbsettingsSectionsSubsectionsContentsourceObject(mSectionId, mSubsectionIndex).getRequestString();
        categoryId = Settings.getGbsettingsSectionsSubsectionsIds(mSectionId, mSubsectionIndex);
        categoryOrder = Settings.getGbsettingsSectionsSubsectionsOrder(mSectionId, mSubsectionIndex);
        // For example, an id of "12" gives listCategories ["12"], while "[all]" or a null id
        // leaves it null.
        if (categoryId != null
                && !categoryId.equalsIgnoreCase("[ALL]")) {
            listCategories = new ArrayList<>();
            listCategories.add(categoryId);
        }
        // True only when the section's navbar effect is HIDE; every other effect gives false.
        mNavbarDisparition = (Settings.getGbsettingsSectionsNavbarEffect(mSectionId) == SettingsConstants.NavbarEffect.HIDE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // mLayoutView is set only in onCreateView, so no request is sent before the view exists.
        if (mLayoutView != null) {
            GBCouponingApiManager.getInstance(getActivity()).getUserAvailableCoupons(getActivity(),
                    mSectionId, listCategories, true, contentUrl,
                    categoryOrder, this, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.couponing_list_template;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups below rely on the view returned here, and mSwipeLayout is used right away,
        // so the parent call must have created it.
        mLayoutView = super.onCreateView(inflater, container, savedInstanceState);

        mEmptyView = mLayoutView.findViewById(R.id.viewCouponingListTemplateEmptyView);
        mGoneFishingCell = mLayoutView.findViewById(R.id.viewGoneFishingCell);

        mProgressBar = mLayoutView.findViewById(R.id.progress_bar);

        // Only pull-to-refresh is active, which is why onLoadMore does nothing.
        mSwipeLayout.setLoadMoreEnabled(false);
        mSwipeLayout.setRefreshEnabled(true);

        // Set Empty View Title & Sub-Title
        mEmptyView.setupUI(Settings.getGbsettingsSectionsTitlefont(mSectionId),
                Settings.getGbsettingsSectionsSubtitlefont(mSectionId),
                Settings.getGbsettingsSectionsInfosfont(mSectionId).getColor(),
                Settings.getGbsettingsSectionsListbackgroundcolor(mSectionId));
        mEmptyView.setTitleText(Languages.getNoCouponsAvailable());
        mEmptyView.setSubtitleText(Languages.getComeBackLater());

        // The spinner and progress bar stay up until onSuccessResponse or onFailedResponse calls
        // stopProgressDialog.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(true);
            startProgressDialog(getActivity());
        }

        return mLayoutView;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.obvizo.v2.core.common.fragments.AbsBaseListFragment#loadData()
     */
    @Override
    protected void loadData() {
        GBCouponingApiManager.getInstance(getActivity()).getUserAvailableCoupons(getActivity(),
                mSectionId, listCategories, true, contentUrl,
                categoryOrder, this);

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccessResponse(final RequestType requestType,
                                  final GBCouponingResponse gbCouponingResponse, boolean isFromCache) {
        GBLog.i(TAG, "onSuccessResponse: " + requestType.name()
                + " ResponseCode: "
                + gbCouponingResponse.getHttpResponseCode());
        if (requestType == RequestType.GET_USER_AVAILABLE_COUPONS && gbCouponingResponse != null) {

            // Objects that are not GBCoupon are dropped, e.g. a coupon, a string and a coupon give
            // two items; a null list gives an empty list, which clears the adapter.
            List<GBCoupon> listCoupons = new ArrayList<GBCoupon>();

            if (gbCouponingResponse.getResponseListObjects() != null) {
                for (Object object : gbCouponingResponse.getResponseListObjects()) {
                    if (object instanceof GBCoupon)
                        listCoupons.add((GBCoupon) object);
                }
            }
            onUpdateAdapterData(new ArrayList<Object>(listCoupons));
            contentUrl = gbCouponingResponse.getContentUrl();
        }

        // Runs for every request type, so the indicator stops even when the response is not a
        // coupon list.
        if (mSwipeLayout != null)
            mSwipeLayout.setRefreshing(false);
        stopProgressDialog();
    }

    @Override
    public void onFailedResponse(final RequestType requestType,
                                 final GBCouponingResponse gbCouponingResponse) {

        GBLog.e(TAG, "onFailedResponse: " + requestType.name());

        if (mSwipeLayout != null)
            mSwipeLayout.setRefreshing(false);
        stopProgressDialog();

        // HTTP_GONE is 410; any other code, or a null response, leads to the empty-list check
        // instead.
        if (gbCouponingResponse != null && gbCouponingResponse.getHttpResponseCode() == HttpURLConnection.HTTP_GONE) {
            processGoneFishingLayout();
        } else {
            // Empty List if no data
            updateEmptyListInfo();
        }
    }

    /**
     * Hides the list and the empty view so that only the cell shows; nothing in this class hides
     * the cell again.
     */
    private void processGoneFishingLayout() {
        mGoneFishingCell.initUI(getActivity(), 0, 0, mSectionId);
        mGoneFishingCell.setVisibility(View.VISIBLE);
        mSwipeLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The section title from settings labels the refresh event, which is tracked before the
        // request is sent.
        StatsManager.getInstance().trackEvent("Section",
                "Refreshed", Settings.getGbsettingsSectionsTitle(mSectionId));

        // Refresh data
        GBCouponingApiManager.getInstance(getActivity()).getUserAvailableCoupons(getActivity(),
                mSectionId, listCategories, true, contentUrl,
                categoryOrder, this);
    }

    /**
     * Nothing to do, since load more is turned off when the view is created.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Show the progress bar and hide the list.
     *
     * @param context The Activity context
     */
    public void startProgressDialog(Context context) {
        // Swaps the list for the progress bar; stopProgressDialog reverses both visibilities.
        mProgressBar.setVisibility(View.VISIBLE);
        mSwipeLayout.setVisibility(View.GONE);
    }

    /**
     * Hide the progress bar and show the list.
     */
    public void stopProgressDialog() {
        mProgressBar.setVisibility(View.GONE);
        mSwipeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void processOnCellClick(View cell, GBRecyclerViewIndicator viewIndicator, int listPosition) {
        // Only coupon cells open the details screen, which gets the current contentUrl along with
        // the coupon's own categories and sort order.
        if (viewIndicator.getObjectData() instanceof GBCoupon) {
            GBCoupon gbCoupon = (GBCoupon) viewIndicator.getObjectData();
            CouponingDetailsActivity.startActivityFromList(getContext(), mSectionId, String.valueOf(gbCoupon.getId()), contentUrl,
                    gbCoupon.getListCategories(), gbCoupon.getSortRequested());
        }
    }

    @Override
    protected GBBaseRecyclerAdapter generateAdapter(SearchMulticatListFragment pFragment, String pSectionID) {
        // Built once and then reused, so later calls return the same adapter whatever arguments
        // they pass; it uses this fragment's mSectionId.
        if (mRecyclerAdapter == null) {
            mRecyclerAdapter = new CouponingListCouponsRecyclerAdapter(pFragment, mSectionId, mCouponingListType);
        }
        return mRecyclerAdapter;
    }

    /**
     * Shows the empty view when there is no adapter or it holds zero items; it does nothing before
     * the view exists.
     */
    public void updateEmptyListInfo() {
        if (mEmptyView != null) {
            if (mRecyclerAdapter != null && mRecyclerAdapter.getGBItemsCount() > 0) {
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
