package com.live.mepl.ui.models;

/**
 * One row of a bottom sheet list. Id and image stay 0 when their setters are not called.
 */
public class DataBottomSheet {
    private String contentName;
    private int contentId;
    private int contentImage;

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getContentImage() {
        return contentImage;
    }

    public void setContentImage(int contentImage) {
        this.contentImage = contentImage;
    }
}
