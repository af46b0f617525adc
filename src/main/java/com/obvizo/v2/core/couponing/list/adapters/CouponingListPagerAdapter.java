/*
 * Supplies one coupon list page per subsection of a section, as the pages of a pager. Each page is
 * a visual or a classic list fragment, depending on the section's template, built with the page
 * position and given the shared navbar view. The page count and titles come from the section's
 * subsection settings.
 */
package com.obvizo.v2.core.couponing.list.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.obvizo.v2.core.couponing.list.fragments.CouponingListBaseFragment;
import com.obvizo.v2.core.couponing.list.fragments.CouponingListClassicFragment;
import com.obvizo.v2.core.couponing.list.fragments.CouponingListVisualFragment;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

public class CouponingListPagerAdapter extends FragmentPagerAdapter {

    private final String mSectionId;
    private final SettingsConstants.TemplateType mTemplateType;
    private final View mNavbar;

    public CouponingListPagerAdapter(FragmentManager fragmentManager, String sectionId, SettingsConstants.TemplateType templateType, View navbar) {
        super(fragmentManager);
        mSectionId = sectionId;
        mTemplateType = templateType;
        mNavbar = navbar;
    }

    @Override
    public Fragment getItem(int position) {
        // COUPONING_LIST_VISUAL selects the visual fragment; any other template type gets the
        // classic one.
        CouponingListBaseFragment fragment = mTemplateType == SettingsConstants.TemplateType.COUPONING_LIST_VISUAL
                ? new CouponingListVisualFragment(mSectionId, position) : new CouponingListClassicFragment(mSectionId, position);
        // Every page gets the same navbar view.
        fragment.mNavbar = mNavbar;
        return fragment;
    }

    @Override
    public int getCount() {
        // Read on each call, so the count follows the current settings.
        return Settings.getGbsettingsSectionsSubsectionsCount(mSectionId);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Settings.getGbsettingsSectionsSubsectionsTitle(mSectionId, position);
    }
}
