/*
 * Callback for a tapped image, given its position and column position.
 */
package com.valmelia.housekeeping.merchant.listener;

public interface OnCircleImageClickListener {
    void onImageClick(int position, int columnPosition);
}
