/*
 * Loads a section's articles from its content source URL and hands them to the list as GBArticle
 * objects, which ArticleListRecyclerAdapter draws. The base fragment calls loadData while building
 * its view. The request answers through a callback that parses the JSON body and updates the
 * adapter.
 */
package com.obvizo.v2.core.articles.list.fragments;

import com.obvizo.v2.core.articles.list.adapters.ArticleListRecyclerAdapter;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.fragments.AbsBaseListFragment;
import com.obvizo.v2.core.common.fragments.SearchMulticatListFragment;
import com.obvizo.v2.core.common.utils.GBLog;
import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.models.content.GBArticle;
import com.obvizo.v2.data.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class ArticleListFragment extends AbsBaseListFragment {

    private static final String TAG = ArticleListFragment.class.getSimpleName();

    public ArticleListFragment() {
    }

    public ArticleListFragment(String sectionId) {
        super(sectionId, 0);
    }

    @Override
    protected void loadData() {
        // The URL comes from the content source of the current subsection, which is 0 when the
        // fragment is built from a section id alone.
        String url = Settings.getGbsettingsSectionsSubsectionsContentsourceObject(mSectionId, mSubsectionIndex).getRequestString();
        DataManager.instance().get(url, true, (httpCode, body) -> {
            // Any status other than 200 leaves the list as it was and only logs.
            if (httpCode != HttpURLConnection.HTTP_OK) {
                GBLog.e(TAG, "No articles at " + url + ": HTTP " + httpCode);
                return;
            }
            try {
                // The body is read as UTF-8 JSON holding an "articles" array. A missing array or a
                // bad entry throws JSONException, and then no article from that response is shown.
                JSONArray articles = new JSONObject(new String(body, "UTF-8")).getJSONArray("articles");
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < articles.length(); i++) {
                    list.add(new GBArticle(articles.getJSONObject(i)));
                }
                // An empty array still reaches the adapter, which clears the list.
                onUpdateAdapterData(list);
            } catch (JSONException | UnsupportedEncodingException e) {
                // Both failure types are only logged; the list keeps its earlier content.
                GBLog.e(TAG, "Articles at " + url + " cannot be read: " + e);
            }
        });
    }

    @Override
    protected GBBaseRecyclerAdapter generateAdapter(SearchMulticatListFragment pFragment, String pSectionID) {
        return new ArticleListRecyclerAdapter(pFragment, pSectionID);
    }
}
