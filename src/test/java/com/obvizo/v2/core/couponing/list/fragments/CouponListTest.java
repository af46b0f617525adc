/*
 * Robolectric tests of the couponing list fragments against the stub server. They cover the
 * classic and visual lists, pull-to-refresh, the empty and closed states, an answer mixing coupons
 * with other items, and the pager with its navbar and floating menu. list shows a fragment and
 * waits for the expected rows and the end of loading. It stores the fragment's content view in the
 * view field, which later assertions in the same test read. next returns the started activities in
 * order.
 */
package com.obvizo.v2.core.couponing.list.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.tildeportland.R;
import com.obvizo.tildeportland.Screen;
import com.obvizo.v2.core.common.views.floatingbutton.views.FloatingButtonContainerView;
import com.obvizo.v2.core.couponing.data.GBCouponingApiManager.RequestType;
import com.obvizo.v2.core.couponing.data.GBCouponingResponse;
import com.obvizo.v2.core.couponing.details.activities.CouponingDetailsActivity;
import com.obvizo.v2.core.couponing.favorites.activities.CouponingFavoritesSavedActivity;
import com.obvizo.v2.core.couponing.historical.activities.CouponingHistoricalActivity;
import com.obvizo.v2.core.data.models.couponing.GBCoupon;
import com.obvizo.v2.data.SettingsConstants.TemplateType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

    private View view;

    private RecyclerView list(CouponingListBaseFragment fragment, int count) throws Exception {
        view = Screen.show(fragment).findViewById(R.id.main_content);
        // The progress bar must be visible right after the fragment is shown and gone once the
        // rows are in, so both ends of the load are checked.
        assertEquals(View.VISIBLE, view.findViewById(R.id.progress_bar).getVisibility());
        RecyclerView list = Screen.find(view, RecyclerView.class);
        // With a count of 0, only the hidden progress bar tells that the load has finished.
        Screen.await(() -> list.getChildCount() == count && view.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return list;
    }

    /**
     * getNextStartedActivity removes the intent it returns from Robolectric's queue. Each call
     * therefore gives the next started activity, or null when none remain.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void classicListsAllCouponsByTitleInsideTheMarginsAndOpensTheTappedOne() throws Exception {
        RecyclerView list = list(new CouponingListClassicFragment("deals", 0), 3);
        assertEquals("[Bike rental -20%, A day of bike rental at a fifth off.]", Screen.texts(list.getChildAt(0)).toString());
        assertEquals("Free dessert", Screen.texts(list.getChildAt(2)).get(0));
        // The list's parent, the swipe layout, starts 8 px in; the test expects this to come from
        // the section's margins.
        assertEquals(8, ((View) list.getParent()).getLeft());

        // A tap on the second row must start CouponingDetailsActivity. That intent is built into a
        // real activity, and the test waits for the tapped coupon's details to show.
        list.getChildAt(1).performClick();
        View details = Robolectric.buildActivity(CouponingDetailsActivity.class, next()).setup().get().findViewById(R.id.coupon_details);
        Screen.await(() -> Screen.texts(details).contains("Coffee 2 for 1"));
        assertEquals("Two coffees for the price of one before noon.", Screen.texts(details).get(1));
    }

    @Test
    public void visualListsTheCategoryWithLargeImagesUnderTheTopPadding() throws Exception {
        RecyclerView list = list(new CouponingListVisualFragment("offers", 0), 2);
        // Entries 0 and 2 of the whole list's texts are the two titles, which means the first cell
        // gives exactly two texts.
        assertEquals("[Free dessert, Coffee 2 for 1]", Arrays.asList(Screen.texts(list).get(0), Screen.texts(list).get(2)).toString());
        assertEquals(12, list.getPaddingTop());
        assertEquals(160, Screen.find(list.getChildAt(0), android.widget.ImageView.class).getLayoutParams().width);
    }

    @Test
    public void pullingDownTracksTheRefreshAndReloads() throws Exception {
        RecyclerView list = list(new CouponingListClassicFragment("deals", 0), 3);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // Refreshing is set to true first, so the later wait for false shows that the fragment
        // ended the refresh. The listener is read from SwipeRefreshLayout's private mListener
        // field and called directly.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Screen.await(() -> !swipe.isRefreshing());
        // StatsManager logs "category/action/label", so this is category Section, action Refreshed
        // and label Deals. get(0) requires it to be the first log under that tag in this test.
        assertEquals("Section/Refreshed/Deals", ShadowLog.getLogsForTag("StatsManager").get(0).msg);
    }

    @Test
    public void emptyListShowsTheEmptyViewAndAClosedOneTheGoneFishingCell() throws Exception {
        // An empty answer: the test waits for zero rows and a hidden progress bar, then for the
        // empty view.
        list(new CouponingListVisualFragment("offers", 1), 0);
        Screen.await(() -> view.findViewById(R.id.viewCouponingListTemplateEmptyView).getVisibility() == View.VISIBLE);
        assertEquals("[No coupons available, Come back later]", Screen.texts(view).toString());

        // This list is expected to come back closed. The gone-fishing cell then replaces both the
        // swipe layout and the empty view.
        CouponingListClassicFragment closed = new CouponingListClassicFragment("deals", 1);
        list(closed, 0);
        Screen.await(() -> view.findViewById(R.id.viewGoneFishingCell).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.swipe_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.viewCouponingListTemplateEmptyView).getVisibility());

        // A failed answer with status 500 must bring the empty view back. The check runs without
        // waiting, so the fragment has to update the view within this call.
        closed.onFailedResponse(RequestType.GET_USER_AVAILABLE_COUPONS, new GBCouponingResponse(500, null, null));
        assertEquals(View.VISIBLE, view.findViewById(R.id.viewCouponingListTemplateEmptyView).getVisibility());
    }

    @Test
    public void onlyCouponsReachTheListAndTheResponseUrlIsKept() throws Exception {
        CouponingListClassicFragment fragment = new CouponingListClassicFragment("deals", 0);
        list(fragment, 3);
        // The load and the resume's reload both answer before the list is handed another answer.
        Screen.await(() -> ShadowLog.getLogsForTag("CouponingListBaseFragment").size() == 2);
        // A coupon with id 9 and title Nine is handed in beside a String, and only the coupon may
        // reach the list.
        GBCoupon coupon = new GBCoupon(new JSONObject("{\"id\": 9, \"title\": \"Nine\"}"), null, null);
        fragment.onSuccessResponse(RequestType.GET_USER_AVAILABLE_COUPONS,
                new GBCouponingResponse(200, Arrays.asList(coupon, "not a coupon"), "http://localhost:8642/coupons/other"), false);
        Screen.await(() -> Screen.texts(view).contains("Nine"));
        // The list is replaced rather than appended to, so only Nine remains. The answer's URL
        // becomes contentUrl, and listCategories stays null.
        assertEquals("[Nine]", Screen.texts(view).toString());
        assertEquals("http://localhost:8642/coupons/other", fragment.contentUrl);
        assertNull(fragment.listCategories);
    }

    @Test
    public void aPagePerSubsectionInTheTemplateUnderANavbarThatHidesOnScrollDown() throws Exception {
        View view = Screen.show(new CouponingListPagerFragment("offers", 0, TemplateType.COUPONING_LIST_VISUAL)).findViewById(R.id.main_content);
        ViewPager pager = view.findViewById(R.id.multicat_pager);
        // Two pages, one for each subsection of "offers"; page 1 is titled Travel, and each page
        // is a visual list as the template asks.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Travel", pager.getAdapter().getPageTitle(1));
        View navbar = view.findViewById(R.id.navbar);
        assertEquals("Offers", Screen.texts(navbar).get(0));
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof CouponingListVisualFragment);
        Screen.await(() -> Screen.find(pager, RecyclerView.class) != null);
        RecyclerView list = Screen.find(pager, RecyclerView.class);
        // dispatchOnScrolled is called through reflection to fire the scroll listeners without a
        // real scroll. A dy of 20, scrolling down, hides the navbar, and -20, scrolling up, shows
        // it again.
        ReflectionHelpers.callInstanceMethod(list, "dispatchOnScrolled", from(int.class, 0), from(int.class, 20));
        assertEquals(View.GONE, navbar.getVisibility());
        ReflectionHelpers.callInstanceMethod(list, "dispatchOnScrolled", from(int.class, 0), from(int.class, -20));
        assertEquals(View.VISIBLE, navbar.getVisibility());
    }

    @Test
    public void theFloatingMenuOpensTheHistoricalAndTheSavedCouponsEachListingItsOwn() throws Exception {
        View view = Screen.show(new CouponingListPagerFragment("deals", 0, TemplateType.COUPONING_LIST_CLASSIC)).findViewById(R.id.main_content);
        ViewPager pager = view.findViewById(R.id.multicat_pager);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof CouponingListClassicFragment);
        ViewGroup menu = Screen.find(view, FloatingButtonContainerView.class);
        assertEquals("[Menu]", Screen.texts(menu).toString());
        // Child 2 is the Menu button, and its first tap reveals the other two labels. A tap on
        // child 0 starts the historical activity and closes the menu, so the menu is reopened
        // before child 1 starts the saved one.
        menu.getChildAt(2).performClick();
        assertEquals("[Historical coupons, Saved coupons, Menu]", Screen.texts(menu).toString());
        menu.getChildAt(0).performClick();
        assertEquals("[Menu]", Screen.texts(menu).toString());
        menu.getChildAt(2).performClick();
        menu.getChildAt(1).performClick();

        // The intents come back in tap order: historical first, then saved.
        Intent historical = next(), saved = next();
        // recreate runs before the texts are read, so the historical list must survive a rebuild
        // of its activity.
        View used = Robolectric.buildActivity(CouponingHistoricalActivity.class, historical).setup().recreate().get().getWindow().getDecorView();
        Screen.await(() -> Screen.texts(used).contains("Bike rental -20%"));
        // The screen title comes first, then the one used coupon's title and description.
        assertEquals("[Historical coupons, Bike rental -20%, A day of bike rental at a fifth off.]", Screen.texts(used).toString());
        View kept = Robolectric.buildActivity(CouponingFavoritesSavedActivity.class, saved).setup().get().getWindow().getDecorView();
        Screen.await(() -> Screen.texts(kept).contains("Museum pass"));
        assertEquals("Coffee 2 for 1", Screen.texts(kept).get(1));
    }
}
