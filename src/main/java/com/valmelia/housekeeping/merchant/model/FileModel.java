/*
 * Uploads a local file, given by path, as the multipart field "file" with no uid or token headers,
 * and reports through the callback.
 */
package com.valmelia.housekeeping.merchant.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.File;

public class FileModel {
    /**
     * 上传文件
     *
     * @param fileName 文件路径
     * @param callback 响应
     */
    public void uploadFile(String fileName, Callback callback) {
        OkGo.<String>post("https://api.housekeeping.example/shop-api/shop/api/aliSts/upload")
                .params("file", new File(fileName))
                .execute(callback);
    }
}
