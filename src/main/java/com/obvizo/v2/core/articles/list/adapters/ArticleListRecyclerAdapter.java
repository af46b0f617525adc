/*
 * Maps each article to the indicator class that draws it. The class depends on the section's
 * template type, which is read once when the adapter is built.
 */
package com.obvizo.v2.core.articles.list.adapters;

import com.obvizo.v2.core.articles.list.indicators.ArticleListClassicIndicator;
import com.obvizo.v2.core.articles.list.indicators.ArticleListClassicUneHeadlineIndicator;
import com.obvizo.v2.core.articles.list.indicators.ArticleListClassicUneIndicator;
import com.obvizo.v2.core.articles.list.indicators.ArticleListGridIndicator;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.common.fragments.SearchMulticatListFragment;
import com.obvizo.v2.core.common.indicators.GBRecyclerViewIndicator;
import com.obvizo.v2.core.data.models.content.GBArticle;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

/**
 * The article cells of the section's template: classic rows; une rows under a headline; or a grid.
 */
public class ArticleListRecyclerAdapter extends GBBaseRecyclerAdapter {

    private final SettingsConstants.TemplateType mTemplateType;

    public ArticleListRecyclerAdapter(SearchMulticatListFragment fragment, String sectionId) {
        super(fragment, sectionId);
        // Read only here, so a change to the template type needs a new adapter to take effect.
        mTemplateType = Settings.getGbsettingsSectionsTemplateType(sectionId);
    }

    @Override
    protected GBRecyclerViewIndicator generateIndicator(Object data, int position) {
        GBArticle article = (GBArticle) data;
        switch (mTemplateType) {
            case ARTICLE_LIST_UNE:
                // position is the number of indicators kept so far, so the first article becomes
                // the headline and the rest become une rows. For example, articles A, B and C give
                // headline A, then rows B and C.
                return position == 0 ? new ArticleListClassicUneHeadlineIndicator(article) : new ArticleListClassicUneIndicator(article);
            case ARTICLE_LIST_GRID:
                return new ArticleListGridIndicator(article);
            default:
                // Every other template type gets classic rows.
                return new ArticleListClassicIndicator(article);
        }
    }
}
