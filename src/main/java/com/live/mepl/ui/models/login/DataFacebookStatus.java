/*
 * Gson target for a social-profile reply, kept as four flat strings plus a picture link nested two
 * objects deep in Picture and PictureData. Every getter only returns what Gson filled, so any key
 * absent from the reply reads back as null.
 */
package com.live.mepl.ui.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Graph "me" result. Its keys are the Graph field names (first_name, picture.data.url), not
 * this app's camelCase.
 */
public class DataFacebookStatus {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Reading the image link means calling getPicture().getData().getUrl(), and each step can be
     * null when the reply omits that level.
     */
    @SerializedName("picture")
    @Expose
    private Picture picture;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public Picture getPicture() {
        return picture;
    }

    public static class Picture {

        @SerializedName("data")
        @Expose
        private PictureData data;

        public PictureData getData() {
            return data;
        }
    }

    public static class PictureData {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
