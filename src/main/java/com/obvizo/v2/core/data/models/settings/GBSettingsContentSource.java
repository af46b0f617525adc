/*
 * Reads the url of a content source from settings JSON; a missing url gives an empty string.
 */
package com.obvizo.v2.core.data.models.settings;

import org.json.JSONObject;

public class GBSettingsContentSource {

    private final String mUrl;

    public GBSettingsContentSource(JSONObject contentSource) {
        mUrl = contentSource.optString("url");
    }

    public String getRequestString() {
        return mUrl;
    }
}
