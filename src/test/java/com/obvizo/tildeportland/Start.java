/*
 * Walks through the app once and prints the visible texts after each step, without asserting
 * anything. The steps are launch, each tab tapped in turn, the floating menu opened and its
 * buttons used, and a tap on the first list row. It then builds and prints every activity those
 * taps started. print idles the main looper for about a second before each dump so that loads can
 * settle.
 */
package com.obvizo.tildeportland;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obvizo.v2.core.common.views.floatingbutton.views.FloatingButtonContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The server is started before the activity is set up, so the activity's first loads get
        // an answer.
        stubserver.StubServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        print("At launch", activity);
        ViewGroup tabs = activity.findViewById(R.id.main_tabs);
        // Tabs are tapped in order, so the last tab's fragment is the one the later menu and list
        // steps act on. Each heading names the tab by its own texts.
        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            tabs.getChildAt(tab).performClick();
            print("After a tap on tab " + Screen.texts(tabs.getChildAt(tab)), activity);
        }
        // find returns the first match. If the last tab shows no floating menu, this is null and
        // the walk stops with NullPointerException.
        ViewGroup menu = Screen.find(activity.getWindow().getDecorView(), FloatingButtonContainerView.class);
        // As in CouponListTest, child 2 opens the menu, and children 0 and 1 each start an
        // activity. The menu closes after a button is used, so it is reopened between them.
        menu.getChildAt(2).performClick();
        print("After a tap on Menu", activity);
        menu.getChildAt(0).performClick();
        menu.getChildAt(2).performClick();
        menu.getChildAt(1).performClick();
        Screen.find(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        // Drains Robolectric's queue of started activities, oldest first, and fully sets up each
        // one so its screen can be printed.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            Class<? extends Activity> opened = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            print("Opened " + opened.getSimpleName(), Robolectric.buildActivity(opened, intent).setup().get());
        }
    }

    private static void print(String title, Activity activity) throws InterruptedException {
        // 100 rounds of idling plus 10 ms sleeps allow about a second. Unlike Screen.await there
        // is no condition, so a slower load just prints an earlier state.
        for (int i = 0; i < 100; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("\n== " + title + " ==");
        Screen.texts(activity.getWindow().getDecorView()).forEach(System.out::println);
    }
}
