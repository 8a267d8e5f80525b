/*
 * Receives one uploaded image URL, or a list of chosen image paths.
 */
package com.valmelia.housekeeping.merchant.ui.service.iview;

import java.util.List;

public interface IServiceDescView {
    void onImageUploadSuccess(String url);

    void onGetImageSuccess(List<String> pathList);
}
