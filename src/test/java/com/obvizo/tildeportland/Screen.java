/*
 * Test helpers shared by the Robolectric tests and the Start walk-through. show starts the stub
 * server and puts a fragment into MainActivity's main content. await drives the main looper until
 * a condition holds. find and texts walk a view tree depth-first, find picking the first view of a
 * given type and texts collecting visible texts.
 */
package com.obvizo.tildeportland;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests and the start share: the stub server, waiting for answers, the visible texts.
 */
public class Screen {

    /**
     * Runs the main looper until condition holds, for 10 s at most.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper before checking, so posted work runs between checks,
        // and the 10 ms sleep gives other threads time. After 10 s of wall-clock time it gives up
        // with AssertionError.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    public static MainActivity show(Fragment fragment) throws Exception {
        StubServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // commitNow applies the replacement synchronously, so the fragment's views exist by the
        // time show returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commitNow();
        return activity;
    }

    /**
     * Pre-order search: the view itself is checked first, then its children in index order.
     * Returns null when nothing matches.
     */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The texts of the shown TextViews under view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Invisible or gone views drop their whole subtree, because children are visited only
        // after this check. TextViews with empty text are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
