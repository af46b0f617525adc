package com.obvizo.tildeportland;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): the stub server, then MainActivity under Robolectric; prints the
 * visible texts of the screen at launch, then after a tap on each tab.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        stubserver.StubServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup tabs = activity.findViewById(R.id.main_tabs);
        for (int tab = -1; tab < tabs.getChildCount(); tab++) {
            if (tab >= 0) {
                tabs.getChildAt(tab).performClick();
            }
            for (int i = 0; i < 100; i++, Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println(tab < 0 ? "\n== At launch ==" : "\n== After a tap on tab " + Screen.texts(tabs.getChildAt(tab)) + " ==");
            Screen.texts(activity.getWindow().getDecorView()).forEach(System.out::println);
        }
    }
}
