package com.live.mepl.ui.models.get_lookup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lookup entry, e.g. a language: its id and the text shown for it.
 */
public class DataLookUp {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("lookupValue")
    @Expose
    private String lookupValue;

    public int getId() {
        return id;
    }

    public String getLookupValue() {
        return lookupValue;
    }
}
