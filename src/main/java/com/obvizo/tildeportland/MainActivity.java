/*
 * Builds the app's main screen: one tab button for each settings section, in the order Settings
 * lists them, above a content area that shows one section at a time. Both a tap on a tab and the
 * first launch go through openSection. openSection picks the fragment from the section's template
 * type and swaps it into the content area.
 */
package com.obvizo.tildeportland;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.Button;

import com.obvizo.v2.core.articles.list.fragments.ArticleListFragment;
import com.obvizo.v2.core.couponing.list.fragments.CouponingListPagerFragment;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

import java.util.List;

/**
 * A tab for each section of the settings; the first section opens at launch.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ViewGroup tabs = findViewById(R.id.main_tabs);
        // The first id is opened at launch, so at least one section is expected; get(0) on an
        // empty list throws.
        List<String> sectionIds = Settings.getGbsettingsSectionsIds();
        for (final String sectionId : sectionIds) {
            Button tab = new Button(this);
            tab.setText(Settings.getGbsettingsSectionsTitle(sectionId));
            // The lambda captures sectionId, so each button opens its own section.
            tab.setOnClickListener(view -> openSection(sectionId));
            tabs.addView(tab);
        }
        // Only on a fresh start: after recreation, the fragment manager restores the fragment that
        // was shown, and replacing it here would load it again.
        if (savedInstanceState == null) {
            openSection(sectionIds.get(0));
        }
    }

    private void openSection(String sectionId) {
        SettingsConstants.TemplateType templateType = Settings.getGbsettingsSectionsTemplateType(sectionId);
        // Couponing templates open a pager at subsection 0; every other template opens an article
        // list.
        Fragment fragment = templateType.isCouponing()
                ? new CouponingListPagerFragment(sectionId, 0, templateType) : new ArticleListFragment(sectionId);
        // replace removes whatever fragment main_content held, so only one section is shown at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
