/*
 * Postal address as four strings, each with a getter and setter, mapped by Gson under the same key
 * names. Nothing here validates or trims values, so an empty or missing field stays exactly as
 * given.
 */
package com.live.mepl.ui.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because it travels inside ParamLogin extras.
 */
public class DataLoginAddress implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * renaming a field changes it, and previously serialized copies will no longer read back.
     */
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
