package com.live.mepl.ui.models.BroadcasterRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A language of a broadcaster as the server returns it. Serializable because ParamLogin holds a
 * list of them.
 */
public class DataLangBroadRegi implements Serializable {

    @SerializedName("languageName")
    @Expose
    private String languageName;

    public String getLanguageName() {
        return languageName;
    }
}
