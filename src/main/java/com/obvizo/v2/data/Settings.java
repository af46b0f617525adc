/*
 * Loads assets/settings.json once into a static JSON object and answers every setting lookup from
 * it. A section getter finds the section by id in the "sections" array and reads the key there,
 * falling back to the "defaults" object when the section lacks it. It then converts the raw value:
 * enum names through valueOf, colour strings through Color.parseColor, font objects into
 * GBSettingsFont, and dp margins into pixels when asked. init must run before any getter, because
 * both static fields stay null until then.
 */
package com.obvizo.v2.data;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.obvizo.v2.core.data.content.DataManager;
import com.obvizo.v2.core.data.models.settings.GBSettingsContentSource;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings, read once from assets/settings.json. A section key missing from a section
 * is taken from the "defaults" object.
 */
public class Settings {

    /**
     * Application context from init. Holding it statically does not keep the calling Activity
     * alive; margin reads the display metrics from it.
     */
    private static Context sContext;
    /**
     * The whole parsed file. It is null until init runs, so any getter called earlier throws
     * NullPointerException.
     */
    private static JSONObject sSettings;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        // The stream is closed by try-with-resources. Any read or parse failure becomes an
        // IllegalStateException, so a missing or malformed file stops the app at init rather than
        // at the first lookup.
        try (InputStream in = context.getAssets().open("settings.json")) {
            sSettings = new JSONObject(new String(DataManager.readAll(in), "UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("assets/settings.json cannot be read", e);
        }
    }
    public static Context getContext() { return sContext; }

    /**
     * Ids come back in file order. A missing "sections" array gives null and a
     * NullPointerException at length(), and a section without "id" adds an empty string.
     */
    public static List<String> getGbsettingsSectionsIds() {
        List<String> ids = new ArrayList<>();
        JSONArray sections = sSettings.optJSONArray("sections");
        for (int i = 0; i < sections.length(); i++) {
            ids.add(sections.optJSONObject(i).optString("id"));
        }
        return ids;
    }
    /**
     * This top-level key has no defaults fallback; when it is absent, optString returns an empty
     * string.
     */
    public static String getCouponingUserUrl() { return sSettings.optString("couponingUserUrl"); }
    public static String getGbsettingsSectionsTitle(String sectionId) { return (String) value(sectionId, "title"); }
    /**
     * valueOf needs the exact constant name, e.g. "ARTICLE_LIST_UNE". Any other string throws
     * IllegalArgumentException, and a key missing from both the section and defaults throws
     * NullPointerException.
     */
    public static SettingsConstants.TemplateType getGbsettingsSectionsTemplateType(String sectionId) { return SettingsConstants.TemplateType.valueOf((String) value(sectionId, "template")); }
    public static SettingsConstants.NavbarEffect getGbsettingsSectionsNavbarEffect(String sectionId) { return SettingsConstants.NavbarEffect.valueOf((String) value(sectionId, "navbarEffect")); }
    public static SettingsConstants.ThumbPosition getGbsettingsSectionsThumbPosition(String sectionId) { return SettingsConstants.ThumbPosition.valueOf((String) value(sectionId, "thumbPosition")); }
    public static SettingsConstants.ThumbFormat getGbsettingsSectionsThumbFormat(String sectionId) { return SettingsConstants.ThumbFormat.valueOf((String) value(sectionId, "thumbFormat")); }
    public static SettingsConstants.DividerType getGbsettingsSectionsDividerType(String sectionId) { return SettingsConstants.DividerType.valueOf((String) value(sectionId, "dividerType")); }
    /**
     * The result is unboxed, so a key absent from both the section and defaults throws
     * NullPointerException, and a value that is not a JSON boolean fails the cast.
     */
    public static boolean getGbsettingsSectionsRtl(String sectionId) { return (Boolean) value(sectionId, "rtl"); }
    public static boolean getGbsettingsSectionsShowThumb(String sectionId) { return (Boolean) value(sectionId, "showThumb"); }
    public static boolean getGbsettingsSectionsShowInfos(String sectionId) { return (Boolean) value(sectionId, "showInfos"); }
    public static boolean getGbsettingsSectionsShowSummary(String sectionId) { return (Boolean) value(sectionId, "showSummary"); }
    /**
     * The value must parse as an Integer. A decimal such as 3.0 comes back as a Double and fails
     * the cast.
     */
    public static int getGbsettingsSectionsCesureOffset(String sectionId) { return (Integer) value(sectionId, "cesureOffset"); }
    /**
     * Colours are strings for Color.parseColor; e.g. "#112233" gives 0xFF112233, with full alpha
     * added.
     */
    public static int getGbsettingsSectionsBordercolor(String sectionId) { return color(sectionId, "borderColor"); }
    public static int getGbsettingsSectionsDividercolor(String sectionId) { return color(sectionId, "dividerColor"); }
    public static int getGbsettingsSectionsCellbackgroundcolor(String sectionId) { return color(sectionId, "cellBackgroundColor"); }
    public static int getGbsettingsSectionsListbackgroundcolor(String sectionId) { return color(sectionId, "listBackgroundColor"); }
    public static GBSettingsFont getGbsettingsSectionsTitlefont(String sectionId) { return font(sectionId, "titleFont"); }
    public static GBSettingsFont getGbsettingsSectionsSubtitlefont(String sectionId) { return font(sectionId, "subtitleFont"); }
    public static GBSettingsFont getGbsettingsSectionsInfosfont(String sectionId) { return font(sectionId, "infosFont"); }
    public static GBSettingsFont getGbsettingsSectionsUnefont(String sectionId) { return font(sectionId, "uneFont"); }
    /**
     * All four margins go through margin, so they share its dp-to-pixel rounding.
     */
    public static int getGbsettingsSectionsMarginLeft(String sectionId, boolean inPixels) { return margin(sectionId, "marginLeft", inPixels); }
    public static int getGbsettingsSectionsMarginTop(String sectionId, boolean inPixels) { return margin(sectionId, "marginTop", inPixels); }
    public static int getGbsettingsSectionsMarginRight(String sectionId, boolean inPixels) { return margin(sectionId, "marginRight", inPixels); }
    public static int getGbsettingsSectionsMarginBottom(String sectionId, boolean inPixels) { return margin(sectionId, "marginBottom", inPixels); }
    /**
     * There is no defaults fallback here, so a section without "subsections" throws
     * NullPointerException.
     */
    public static int getGbsettingsSectionsSubsectionsCount(String sectionId) { return section(sectionId).optJSONArray("subsections").length(); }
    public static String getGbsettingsSectionsSubsectionsTitle(String sectionId, int index) { return subsection(sectionId, index).optString("title"); }
    /**
     * The null fallback makes an absent "ids" or "order" come back as null, whereas an absent
     * title comes back as an empty string.
     */
    public static String getGbsettingsSectionsSubsectionsIds(String sectionId, int index) { return subsection(sectionId, index).optString("ids", null); }
    public static String getGbsettingsSectionsSubsectionsOrder(String sectionId, int index) { return subsection(sectionId, index).optString("order", null); }
    public static GBSettingsContentSource getGbsettingsSectionsSubsectionsContentsourceObject(String sectionId, int index) { return new GBSettingsContentSource(subsection(sectionId, index).optJSONObject("contentSource")); }

    /**
     * A linear scan in which the first section with a matching id wins, so later duplicates are
     * never reached. An unknown id throws instead of returning null.
     */
    private static JSONObject section(String sectionId) {
        JSONArray sections = sSettings.optJSONArray("sections");
        for (int i = 0; i < sections.length(); i++) {
            if (sections.optJSONObject(i).optString("id").equals(sectionId)) {
                return sections.optJSONObject(i);
            }
        }
        throw new IllegalArgumentException("No section " + sectionId + " in settings.json");
    }

    /**
     * An index past the end gives null from optJSONObject, and the caller then fails with
     * NullPointerException.
     */
    private static JSONObject subsection(String sectionId, int index) {
        return section(sectionId).optJSONArray("subsections").optJSONObject(index);
    }

    /**
     * Presence decides, not the value: a key in the section shadows the default even when its
     * value is JSON null. With no "defaults" object, a key missing from the section throws
     * NullPointerException.
     */
    private static Object value(String sectionId, String key) {
        JSONObject section = section(sectionId);
        return section.has(key) ? section.opt(key) : sSettings.optJSONObject("defaults").opt(key);
    }

    private static int color(String sectionId, String key) {
        return Color.parseColor((String) value(sectionId, key));
    }

    private static GBSettingsFont font(String sectionId, String key) {
        return new GBSettingsFont((JSONObject) value(sectionId, key));
    }

    /**
     * With inPixels set, dp is scaled by the display density and rounded; e.g. 8 dp at density 1.5
     * gives 12 px. Without it, the raw dp number comes back.
     */
    private static int margin(String sectionId, String key, boolean inPixels) {
        int dp = (Integer) value(sectionId, key);
        return inPixels ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                sContext.getResources().getDisplayMetrics())) : dp;
    }
}
