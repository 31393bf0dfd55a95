/*
 * Gson writes each instance as one entry of ParamBroadRegi's language list; there are only
 * setters, since it is never read back.
 */
package com.live.mepl.ui.models.BroadcasterRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chosen language: its lookup id and name.
 */
public class ParamLangBroadRegi {

    /**
     * An int, so an id that is never set goes out as 0.
     */
    @SerializedName("lookUpDetailsId")
    @Expose
    private int lookUpDetailsId;
    @SerializedName("languageName")
    @Expose
    private String languageName;

    public void setLookUpDetailsId(int lookUpDetailsId) {
        this.lookUpDetailsId = lookUpDetailsId;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
