package com.valmelia.housekeeping.merchant.widget.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Where a badge is placed on a title: against an edge of the title (LEFT..BOTTOM), of its text
 * (CONTENT_*), or on its centre line (CENTER_X, CENTER_Y).
 */
public enum BadgeAnchor {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,
    CENTER_X,
    CENTER_Y
}
