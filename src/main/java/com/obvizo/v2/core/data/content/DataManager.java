/*
 * Performs plain HTTP GET requests on worker threads and hands back the status code and body,
 * optionally on the main thread. get starts a new thread per request, and loadItemImage uses it to
 * fill ImageViews with downloaded bitmaps. readAll drains a response stream into bytes. The single
 * instance holds only the main-thread handler.
 */
package com.obvizo.v2.core.data.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DataManager {

    /**
     * Receives the HTTP code (-1 when no answer came) and the body (null when none came).
     */
    public interface OnResponseListener {
        void onResponse(int httpCode, byte[] body);
    }

    private static final DataManager INSTANCE = new DataManager();

    /**
     * Posts answers to the main looper for callers that touch views.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static DataManager instance() {
        return INSTANCE;
    }

    /**
     * Requests the url on a background thread, then calls the listener on the main thread when
     * answerOnMainThread is set, else on that background thread.
     */
    public void get(final String url, final boolean answerOnMainThread, final OnResponseListener listener) {
        new Thread(() -> {
            int code = -1;
            byte[] body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int status = connection.getResponseCode();
                // Error statuses from 400 up are read from the error stream, so their body is the
                // server's error text.
                body = readAll(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                // The code is kept only after the body has been read in full, so a read that fails
                // still reports -1.
                code = status;
                connection.disconnect();
            } catch (IOException | RuntimeException e) {
                // No whole answer: code stays -1 and body null.
            }
            final int httpCode = code;
            final byte[] httpBody = body;
            Runnable answer = () -> listener.onResponse(httpCode, httpBody);
            if (answerOnMainThread) {
                mMainHandler.post(answer);
            } else {
                // Without the main-thread flag, the listener runs on the worker thread and must
                // not touch views.
                answer.run();
            }
        }).start();
    }

    /**
     * Shows defaultBitmap at once, then the image at url once it has loaded. A view that was
     * given another url meanwhile keeps that one.
     */
    public void loadItemImage(final String url, final ImageView imageView, Bitmap defaultBitmap) {
        imageView.setImageBitmap(defaultBitmap);
        // The tag records the latest url asked for this view: if a recycled view is bound to A and
        // then to B, A's late answer finds tag B and is dropped. A null url clears the tag, so any
        // earlier pending load is dropped too.
        imageView.setTag(url);
        if (url == null) {
            return;
        }
        get(url, true, (httpCode, body) -> {
            if (httpCode == HttpURLConnection.HTTP_OK && body != null && url.equals(imageView.getTag())) {
                // Only a 200 replaces the default image.
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(body, 0, body.length));
            }
        });
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null stream, which getErrorStream can return, reads as an empty array.
        if (in == null) {
            return out.toByteArray();
        }
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
