/*
 * Base fragment for a section shown as pages. It inflates a navbar holding the section title above
 * a content container, and keeps the section id and starting subsection across recreation. A
 * subclass creates mPager, places it in getContentView() and then calls initPagerBehaviour, which
 * needs mPager to be set.
 */
package com.obvizo.v2.core.common.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.data.Settings;

/**
 * A main container with a navbar that shows the section title above a content view, where the
 * subclass lays its pager.
 */
public class SimpleNavbarPagerFragment extends Fragment {

    protected String mSectionId;
    protected int mSubsectionIndex;
    /**
     * Null until the subclass creates it; initPagerBehaviour dereferences it.
     */
    protected ViewPager mPager;
    protected TextView mNavbar;
    private ViewGroup mContentView;

    public SimpleNavbarPagerFragment() {
    }

    public SimpleNavbarPagerFragment(String sectionId, int subsectionIndex) {
        mSectionId = sectionId;
        mSubsectionIndex = subsectionIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the ids come back from the bundle that onSaveInstanceState wrote under
        // the same keys.
        if (savedInstanceState != null) {
            mSectionId = savedInstanceState.getString("sectionId");
            mSubsectionIndex = savedInstanceState.getInt("subsectionIndex");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sectionId", mSectionId);
        outState.putInt("subsectionIndex", mSubsectionIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_navbar_fragment, container, false);
        mNavbar = view.findViewById(R.id.navbar);
        // The section id must already be known here, from the constructor or from saved state.
        mNavbar.setText(Settings.getGbsettingsSectionsTitle(mSectionId));
        mContentView = view.findViewById(R.id.navbar_content);
        return view;
    }

    /**
     * Null until onCreateView has run.
     */
    public ViewGroup getContentView() {
        return mContentView;
    }

    /**
     * Opens the pager at the subsection asked for; the navbar shows again on every page change.
     */
    protected void initPagerBehaviour() {
        // Set before the listener is added, so moving to the opening page does not fire
        // onPageSelected.
        mPager.setCurrentItem(mSubsectionIndex);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Undoes any hiding done by a list's scroll listener, so every newly selected page
                // starts with the navbar shown.
                mNavbar.setVisibility(View.VISIBLE);
            }
        });
    }
}
