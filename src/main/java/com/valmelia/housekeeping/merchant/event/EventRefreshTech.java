/*
 * Event with no payload; its type alone tells subscribers to refresh.
 */
package com.valmelia.housekeeping.merchant.event;

public class EventRefreshTech {

    public EventRefreshTech() {
    }
}
