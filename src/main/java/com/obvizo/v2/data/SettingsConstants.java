/*
 * Enum constants whose names must match the strings in settings.json exactly, since Settings
 * converts those strings with valueOf. TemplateType also tells the two couponing templates apart.
 */
package com.obvizo.v2.data;

public class SettingsConstants {

    public enum ThumbPosition { LEFT, RIGHT }

    public enum ThumbFormat { SQUARE, WIDE }

    public enum NavbarEffect { NONE, HIDE }

    public enum DividerType { NONE, LINE }

    public enum TemplateType {
        ARTICLE_LIST_CLASSIC, ARTICLE_LIST_UNE, ARTICLE_LIST_GRID, COUPONING_LIST_CLASSIC, COUPONING_LIST_VISUAL;

        public boolean isCouponing() {
            return this == COUPONING_LIST_CLASSIC || this == COUPONING_LIST_VISUAL;
        }
    }
}
