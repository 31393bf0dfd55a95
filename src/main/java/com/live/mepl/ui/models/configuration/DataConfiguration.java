/*
 * Gson fills these seven links from the configuration reply's "data" block, and callers only read
 * them through getters. Each is a String, so any link the server omits reads as null.
 */
package com.live.mepl.ui.models.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server-supplied links. appUserUrl is a profile-image template in which the text "UserID"
 * stands for the user's id.
 */
public class DataConfiguration {

    @SerializedName("termsAndConditionsUrl")
    @Expose
    private String termsAndConditionsUrl;
    /**
     * The keys "privacypolicy" and "faq" are lower-case single words, unlike the camel-case Url
     * keys; the annotations must keep that exact spelling for the values to arrive.
     */
    @SerializedName("privacypolicy")
    @Expose
    private String privacypolicy;
    @SerializedName("aboutUrl")
    @Expose
    private String aboutUrl;
    @SerializedName("faq")
    @Expose
    private String faq;
    @SerializedName("powerfulUrl")
    @Expose
    private String powerfulUrl;
    @SerializedName("contactUsUrl")
    @Expose
    private String contactUsUrl;
    @SerializedName("appUserUrl")
    @Expose
    private String appUserUrl;

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getFaq() {
        return faq;
    }

    public String getPowerfulUrl() {
        return powerfulUrl;
    }

    public String getContactUsUrl() {
        return contactUsUrl;
    }

    public String getAppUserUrl() {
        return appUserUrl;
    }
}
