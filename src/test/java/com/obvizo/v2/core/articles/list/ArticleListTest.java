/*
 * Robolectric tests of the article lists and of the main screen's tabs, run against the stub
 * server and the app's settings.json. Each list test uses Screen.show to put an
 * ArticleListFragment for one section into MainActivity and waits until three rows are laid out.
 * It then checks texts, visibilities and sizes that come from that section's settings: thumb side,
 * dividers, fonts, the une headline and the grid's columns.
 */
package com.obvizo.v2.core.articles.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.tildeportland.MainActivity;
import com.obvizo.tildeportland.R;
import com.obvizo.tildeportland.Screen;
import com.obvizo.v2.core.articles.list.fragments.ArticleListFragment;
import com.obvizo.v2.core.articles.list.views.ArticleListClassicCell;
import com.obvizo.v2.core.articles.list.views.ArticleListClassicCellLaProvence;
import com.obvizo.v2.core.articles.list.views.ArticleListClassicUneCell;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell1;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell2;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell3;
import com.obvizo.v2.core.couponing.list.fragments.CouponingListPagerFragment;
import com.obvizo.v2.core.couponing.list.fragments.CouponingListVisualFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {

    /**
     * These tests expect exactly three laid-out rows. A list that settles on any other count fails
     * after the 10 s limit of Screen.await.
     */
    private RecyclerView list(String sectionId) throws Exception {
        RecyclerView list = Screen.find(Screen.show(new ArticleListFragment(sectionId)).findViewById(R.id.main_content), RecyclerView.class);
        Screen.await(() -> list.getChildCount() == 3);
        return list;
    }

    @Test
    public void mainShowsATabPerSectionOpensTheFirstAndTheOneTapped() throws Exception {
        stubserver.StubServer.start();
        // The controller is kept so that the activity can be recreated later, as on a rotation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup tabs = activity.findViewById(R.id.main_tabs);
        // One tab per section, in the order of the "sections" array.
        assertEquals("[News, Headlines, Gallery, Deals, Offers]", Screen.texts(tabs).toString());
        // The first tab's list opens without a tap, so its first article's title shows up on its
        // own.
        Screen.await(() -> Screen.texts(activity.findViewById(R.id.main_content)).contains("Bridge reopens after repairs"));
        // Index 4 is the fifth tab, whose fragment must be a CouponingListPagerFragment.
        tabs.getChildAt(4).performClick();
        Screen.await(() -> Screen.texts(activity.findViewById(R.id.main_content)).contains("Coffee 2 for 1"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof CouponingListPagerFragment);

        // recreate destroys and rebuilds the activity. rotated is read from the new activity, so
        // the checks show the restored fragment still pages couponing visual lists.
        View rotated = controller.recreate().get().findViewById(R.id.main_content);
        Screen.await(() -> Screen.texts(rotated).contains("Coffee 2 for 1"));
        assertTrue(((FragmentPagerAdapter) Screen.find(rotated, ViewPager.class).getAdapter()).getItem(1) instanceof CouponingListVisualFragment);
    }

    @Test
    public void classicRowsShowInfosThumbOnTheLeftAndDividersButUnderTheLast() throws Exception {
        RecyclerView list = list("news");
        ArticleListClassicCell first = (ArticleListClassicCell) list.getChildAt(0);
        // The first row's infos text joins the author and the date with " - "; the third row's
        // infos text is the date alone.
        assertEquals("[Bridge reopens after repairs, Ana Ruiz - 2026-12-14]", Screen.texts(first).toString());
        assertEquals("[Rain all week, 2026-12-12]", Screen.texts(list.getChildAt(2)).toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.article_icon_left).getVisibility());
        // Every row shows a divider except the last, and the middle row has no top border.
        assertEquals(View.VISIBLE, first.findViewById(R.id.cell_divider).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.cell_divider).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.cell_border_top).getVisibility());
    }

    @Test
    public void uneRowsFollowAHeadlineInTheUneFontWithSummariesCut() throws Exception {
        RecyclerView list = list("headlines");
        ArticleListClassicUneCell headline = (ArticleListClassicUneCell) list.getChildAt(0);
        ArticleListClassicUneCell row = (ArticleListClassicUneCell) list.getChildAt(1);
        // getTextSize is in pixels and is compared with zero tolerance: 22 for the headline in the
        // une font and 16 for the rows that follow. Thumb widths likewise differ: 200 for the
        // headline and 120 for the other rows.
        assertEquals(22f, headline.getTitleView().getTextSize(), 0f);
        assertEquals(16f, row.getTitleView().getTextSize(), 0f);
        assertEquals(200, headline.getIconView().getLayoutParams().width);
        assertEquals(120, row.getIconView().getLayoutParams().width);
        // The headline's summary is cut and ends with a single ellipsis character, U+2026, while
        // the third row's summary is shown whole.
        assertEquals("The council voted seven to two for next year's budget, which\u2026", headline.getSubtitleView().getText().toString());
        assertEquals("Sixty stalls in the park blocks until Christmas Eve.", Screen.texts(list.getChildAt(2)).get(1));
    }

    @Test
    public void gridShowsTwoCellsARowEachOneTextOfInfosThenTitle() throws Exception {
        RecyclerView list = list("gallery");
        // An equal top for both cells, with the second starting at half the list width, means two
        // cells per row.
        assertEquals(list.getChildAt(0).getTop(), list.getChildAt(1).getTop());
        assertEquals(list.getWidth() / 2, list.getChildAt(1).getLeft());
        // One TextView holds the infos and the title separated by a newline, so texts yields a
        // single entry.
        assertEquals("[Lee Wong - 2026-12-10\nMount Hood at dawn]", Screen.texts(list.getChildAt(0)).toString());
    }

    @Test
    public void cellsWithNoIndicatorAreStyledFromTheSectionSettings() throws Exception {
        // These cells are built by hand outside any list, so their styling can come only from the
        // section id they are given.
        Context context = Screen.show(new ArticleListFragment("news"));
        ArticleListClassicCellLaProvence laProvence = new ArticleListClassicCellLaProvence(context);
        // The test expects the last initUI argument, 0xFF112233, to become the cell's
        // ColorDrawable background.
        laProvence.initUI(0xFF00FF00, null, 0, "news", 0xFF112233);
        assertEquals(0xFF112233, ((ColorDrawable) laProvence.getBackground()).getColor());
        ArticleListGridUneCell1 cell1 = new ArticleListGridUneCell1(context);
        cell1.initUI(new ArticleListGridUneCell1.ArticleListGridUneCell1UIParams().generateParameters("news"));
        ArticleListGridUneCell2 cell2 = new ArticleListGridUneCell2(context);
        cell2.initUI(new ArticleListGridUneCell2.ArticleListGridUne2UIParams().generateParameters("news"));
        ArticleListGridUneCell3 cell3 = new ArticleListGridUneCell3(context);
        // Cell 3 is styled from "deals", which gives a 16 px title and 8 px of left padding,
        // against the 22 px titles of cells 1 and 2 styled from "news".
        cell3.initUI(new ArticleListGridUneCell3.ArticleListGridUne3UIParams().generateParameters("deals"));
        assertEquals(22f, cell1.getTitle().getTextSize(), 0f);
        assertEquals(22f, cell2.getTitle().getTextSize(), 0f);
        assertEquals(16f, cell3.getTitle().getTextSize(), 0f);
        assertEquals(8, cell3.getPaddingLeft());
        assertEquals(View.VISIBLE, cell2.getIcon().getVisibility());
    }
}
