package com.obvizo.tildeportland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.obvizo.v2.core.articles.list.fragments.ArticleListFragment;
import com.obvizo.v2.core.couponing.list.fragments.CouponingListPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsATabPerSectionAndOpensTheFirstAndTheOneTapped() throws Exception {
        Screen.startServer();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup tabs = activity.findViewById(R.id.main_tabs);
        assertEquals("[News, Headlines, Gallery, Deals, Offers]", Screen.texts(tabs).toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ArticleListFragment);
        Screen.await(() -> Screen.texts(activity.findViewById(R.id.main_content)).contains("Bridge reopens after repairs"));

        tabs.getChildAt(3).performClick();
        Screen.await(() -> Screen.texts(activity.findViewById(R.id.main_content)).contains("Coffee 2 for 1"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof CouponingListPagerFragment);
    }
}
