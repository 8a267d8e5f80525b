/*
 * Empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.valmelia.housekeeping.merchant.network.event;

public class GetShopInfoEvent {
}
