package com.live.mepl.ui.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat line as it is sent over the room channel in JSON. type is one of TypeBroadcaster,
 * TypeDefault, TypeGuest or TypeGift; a gift line also carries the gift image url and the text
 * shown in the gift popup.
 */
public class DataChat {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("imeino")
    @Expose
    private String imeino;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("agoraId")
    @Expose
    private int agoraId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("displaymsg")
    @Expose
    private String displaymsg;
    /**
     * A colour in a form Color.parseColor reads, such as "#FF0000".
     */
    @SerializedName("colorcode")
    @Expose
    private String colorcode;
    @SerializedName("channelName")
    @Expose
    private String channelName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImeino() {
        return imeino;
    }

    public void setImeino(String imeino) {
        this.imeino = imeino;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAgoraId() {
        return agoraId;
    }

    public void setAgoraId(int agoraId) {
        this.agoraId = agoraId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplaymsg() {
        return displaymsg;
    }

    public void setDisplaymsg(String displaymsg) {
        this.displaymsg = displaymsg;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
