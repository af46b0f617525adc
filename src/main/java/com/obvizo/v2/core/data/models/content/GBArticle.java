/*
 * Reads an article from JSON and formats its text for list cells. Missing text fields read as
 * empty strings, while a missing thumbnail reads as null.
 */
package com.obvizo.v2.core.data.models.content;

import org.json.JSONObject;

public class GBArticle {

    private final String mTitle;
    private final String mAuthor;
    private final String mDate;
    private final String mSummary;
    private final String mThumbnail;

    public GBArticle(JSONObject article) {
        mTitle = article.optString("title");
        mAuthor = article.optString("author");
        mDate = article.optString("date");
        mSummary = article.optString("summary");
        mThumbnail = article.optString("thumbnail", null);
    }

    public String getTitle() {
        return mTitle;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    /**
     * The infos line: author and date, or whichever of them is set.
     */
    public String formatSubtitle(String sectionId) {
        // If either part is empty, the other is returned alone: author A with no date gives A, and
        // both give A - D.
        if (mAuthor.isEmpty() || mDate.isEmpty()) {
            return mAuthor + mDate;
        }
        return mAuthor + " - " + mDate;
    }

    /**
     * The summary cut at the last space before offset, followed by an ellipsis; a summary no
     * longer than offset, or an offset of 0 or less, gives the whole summary.
     */
    public String getSummaryWithCesure(int offset) {
        if (offset <= 0 || mSummary.length() <= offset) {
            return mSummary;
        }
        // For "one two three" at offset 8, the last space at or before index 8 is at 7, which
        // gives "one two…". With no space, or a space only at index 0, the text is cut exactly at
        // offset.
        int cut = mSummary.lastIndexOf(' ', offset);
        return mSummary.substring(0, cut > 0 ? cut : offset) + "\u2026";
    }
}
