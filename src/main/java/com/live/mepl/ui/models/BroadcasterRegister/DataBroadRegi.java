package com.live.mepl.ui.models.BroadcasterRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The saved broadcaster profile; the app copies back only the name and the address.
 */
public class DataBroadRegi {

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("address")
    @Expose
    private ParamAddrBroadRegi address;

    public String getFirstName() {
        return firstName;
    }

    public ParamAddrBroadRegi getAddress() {
        return address;
    }
}
