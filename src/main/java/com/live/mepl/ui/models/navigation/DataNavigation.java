/*
 * Holds one navigation entry, made of a display name, an integer code and an image id. Each value
 * is stored and read back through plain setters and getters, with no checks or defaults beyond
 * Java's null and 0.
 */
package com.live.mepl.ui.models.navigation;

public class DataNavigation {
    /**
     * Stays null until setNavigationName is called. The two int fields start at 0 instead.
     */
    private String navigationName;
    private int navigationCode;
    private int imageId;

    public String getNavigationName() {
        return navigationName;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }

    public int getNavigationCode() {
        return navigationCode;
    }

    public void setNavigationCode(int navigationCode) {
        this.navigationCode = navigationCode;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
