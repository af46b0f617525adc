/*
 * Base screen for the user's own coupon lists: a navbar with the list title over a classic coupon
 * list. Subclasses give only a list name and a title. The nested fragment reads the name from its
 * host activity when it is created, to build its request url.
 */
package com.obvizo.v2.core.couponing.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.couponing.list.fragments.CouponingListClassicFragment;
import com.obvizo.v2.data.Settings;

/**
 * A list of the user's own coupons, read from the coupon server's user url followed by the
 * list's name, under a navbar with the list's title.
 */
public abstract class CouponingUserCouponsActivity extends FragmentActivity {

    /**
     * Shared by the subclasses' startActivity methods and read back in onCreate.
     */
    protected static final String EXTRA_SECTION_ID = "sectionId";

    /**
     * The section's classic coupon list, on the user list's url, with no category and the
     * server's order.
     */
    public static class UserCouponsFragment extends CouponingListClassicFragment {

        /**
         * The framework recreates fragments through this constructor, so it must stay public with
         * no arguments.
         */
        public UserCouponsFragment() {
        }

        public UserCouponsFragment(String sectionId) {
            super(sectionId, 0);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Set after super.onCreate, so these values replace whatever the parent set; the host
            // activity must be a CouponingUserCouponsActivity, or the cast throws.
            contentUrl = Settings.getCouponingUserUrl() + ((CouponingUserCouponsActivity) getActivity()).getListName();
            listCategories = null;
            categoryOrder = null;
        }
    }

    protected abstract String getListName();

    protected abstract String getListTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_navbar_fragment);
        ((TextView) findViewById(R.id.navbar)).setText(getListTitle());
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.navbar_content, new UserCouponsFragment(getIntent().getStringExtra(EXTRA_SECTION_ID)))
                    .commit();
        }
    }
}
