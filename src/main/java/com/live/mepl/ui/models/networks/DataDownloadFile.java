/*
 * Pairs a download URL with a full path string. Both are mutable, start as null, and are stored
 * exactly as given.
 */
package com.live.mepl.ui.models.networks;

public class DataDownloadFile {
    private String downloadUrl;
    /**
     * The field and its accessors use the spelling downlod. Callers must match that spelling
     * exactly.
     */
    private String downlodFullPath;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownlodFullPath() {
        return downlodFullPath;
    }

    public void setDownlodFullPath(String downlodFullPath) {
        this.downlodFullPath = downlodFullPath;
    }
}
