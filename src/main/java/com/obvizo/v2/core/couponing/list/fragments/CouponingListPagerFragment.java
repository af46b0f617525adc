/*
 * Hosts the coupon list subsections in a pager and adds a floating button menu that leads to
 * historical and saved coupons. onCreateView builds the view hierarchy on its first call only,
 * caching it in viewMainContainer. Each build creates a pager adapter for the section and template
 * type, adds the floating button container and registers this fragment as its menu click listener.
 * onItemClick then opens the historical screen for position 0 and the saved coupons screen for
 * position 1. The template type goes into the saved state and is read back in onCreate.
 */
package com.obvizo.v2.core.couponing.list.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.fragments.SimpleNavbarPagerFragment;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;
import com.obvizo.v2.core.common.utils.GBLog;
import com.obvizo.v2.core.common.views.floatingbutton.views.FloatingButtonContainerView;
import com.obvizo.v2.core.common.views.floatingbutton.views.FloatingButtonSecondaryContainerView;
import com.obvizo.v2.core.common.views.floatingbutton.views.FloatingButtonView;
import com.obvizo.v2.core.couponing.favorites.activities.CouponingFavoritesSavedActivity;
import com.obvizo.v2.core.couponing.historical.activities.CouponingHistoricalActivity;
import com.obvizo.v2.core.couponing.list.adapters.CouponingListPagerAdapter;
import com.obvizo.v2.core.data.languages.Languages;
import com.obvizo.v2.data.SettingsConstants;

public class CouponingListPagerFragment extends SimpleNavbarPagerFragment implements GBBaseRecyclerAdapter.OnClickRecyclerAdapterViewListener {
    private static final String TAG = CouponingListPagerFragment.class.getSimpleName();
    /**
     * Floating menu, created once in onCreateView and set up by setupFloatingButtons.
     */
    private FloatingButtonContainerView mFloatingButtonsContainer;
    /**
     * Root view from the parent class, kept so later onCreateView calls return it without building
     * again.
     */
    private ViewGroup viewMainContainer;
    /**
     * Classic unless given; kept in the saved state, for the no-arg constructor that the framework
     * uses when it recreates the fragment.
     */
    private SettingsConstants.TemplateType mTemplateType = SettingsConstants.TemplateType.COUPONING_LIST_CLASSIC;

    public CouponingListPagerFragment() {
    }

    public CouponingListPagerFragment(String pSectionId, int pSubsectionIndex, SettingsConstants.TemplateType pTemplateType) {
        super(pSectionId, pSubsectionIndex);
        this.mTemplateType = pTemplateType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a saved state, the stored type replaces both the default and any value given to the
        // constructor.
        if (savedInstanceState != null) {
            mTemplateType = (SettingsConstants.TemplateType) savedInstanceState.getSerializable("templateType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "templateType" key must match the one read in onCreate.
        outState.putSerializable("templateType", mTemplateType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the same hierarchy and repeat none of the setup below, so the adapter
        // and buttons are created once per fragment instance.
        if (viewMainContainer == null) {

            viewMainContainer = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

            GBLog.i(TAG, "onCreateView");
            // The pager layout is attached into the content view, and the pager is then looked up
            // from the main container.
            inflater.inflate(R.layout.common_pager_fragment, getContentView(), true);

            mPager = viewMainContainer.findViewById(R.id.multicat_pager);

            // Pages are nested fragments, so the adapter uses the child fragment manager; the
            // template type tells it which list pages to create.
            CouponingListPagerAdapter adapter = new CouponingListPagerAdapter(getChildFragmentManager(), mSectionId, mTemplateType, mNavbar);
            mPager.setAdapter(adapter);
            initPagerBehaviour();

            // The container is added to the main container after the pager content.
            mFloatingButtonsContainer = new FloatingButtonContainerView(getContext());
            viewMainContainer.addView(mFloatingButtonsContainer);

            setupFloatingButtons();
        }

        return viewMainContainer;
    }

    private void setupFloatingButtons() {
        // The main button uses the menu icon and the section's settings.
        FloatingButtonView.FloatingButtonUIParameters mainButtonUIParams = new FloatingButtonView.FloatingButtonUIParameters(0, mSectionId, getResources().getDrawable(R.drawable.ic_menu_material_android));

        mFloatingButtonsContainer.initUI(mSectionId, mainButtonUIParams);
        // History is added before saved coupons; onItemClick maps position 0 to history and 1 to
        // saved coupons, so reordering these calls must be matched there.
        mFloatingButtonsContainer
                .addSecondaryFloatingButton(new FloatingButtonSecondaryContainerView.FloatingButtonSecondaryUIParameters(Languages.getHistoricalCoupons(), -1, mainButtonUIParams.cloneWithInvertedColorsNewIcon(2, mainButtonUIParams, getResources().getDrawable(R.drawable.ic_couponing_history_btn))))
                .addSecondaryFloatingButton(new FloatingButtonSecondaryContainerView.FloatingButtonSecondaryUIParameters(Languages.getSavedCoupons(), -1, mainButtonUIParams.cloneWithInvertedColorsNewIcon(1, mainButtonUIParams, getResources().getDrawable(R.drawable.ic_couponing_empty_icon))))
                .cleanAndCommit();

        mFloatingButtonsContainer.setOnMenuClickListener(this);
    }

    @Override
    public void onItemClick(View view, GBRecyclerViewIndicator viewIndicator, int listIndicatorPosition) {
        // Positions other than 0 and 1 are ignored.
        switch (listIndicatorPosition) {
            case 0:
                CouponingHistoricalActivity.startActivity(getContext(), mSectionId);
                break;
            case 1:
                CouponingFavoritesSavedActivity.startActivity(getContext(), mSectionId);
                break;
            default:
                break;
        }
    }
}
