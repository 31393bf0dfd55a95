package com.live.mepl.ui.models.networks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A multipart upload: url is a path under api_base_url, fileParam the form field the file (or
 * each of multiFilePath) goes in, params the extra text fields. params and multiFilePath start
 * empty, never null.
 */
public class DataMultiPart {
    private String url;
    private String fileParam;
    private String filePath;
    private Map<String, String> params = new HashMap<>();
    private List<String> multiFilePath = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileParam() {
        return fileParam;
    }

    public void setFileParam(String fileParam) {
        this.fileParam = fileParam;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public List<String> getMultiFilePath() {
        return multiFilePath;
    }
}
