/*
 * Getter-only holder of an upload result: an int size and a URL string.
 */
package com.valmelia.housekeeping.merchant.bean;

/**
 * @Title: 文件上传返回数据
 */
public class FileUpload {
    private int size;
    private String url;
    public int getSize() {
        return size;
    }
    public String getUrl() {
        return url;
    }
}
