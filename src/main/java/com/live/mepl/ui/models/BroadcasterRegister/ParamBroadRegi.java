/*
 * A request body filled through setters and turned into JSON by Gson, which reads the fields
 * directly; there are no getters. The nested address becomes a JSON object and the language list
 * becomes an array of ParamLangBroadRegi objects.
 */
package com.live.mepl.ui.models.BroadcasterRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the broadcaster profile edit. callDuration (seconds) and callPrice go out as text, the
 * price with two decimals.
 */
public class ParamBroadRegi {

    /**
     * An int, so an id that is never set goes out as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * String fields left unset stay null; with Gson's default settings, null fields are left out
     * of the JSON rather than sent as null.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("birthDate")
    @Expose
    private String birthDate;
    @SerializedName("specialTalent")
    @Expose
    private String specialTalent;
    @SerializedName("tagLine")
    @Expose
    private String tagLine;
    /**
     * Kept as String so the caller picks the text form; for example, a price of 5 formatted with
     * two decimals goes out as "5.00".
     */
    @SerializedName("callDuration")
    @Expose
    private String callDuration;
    @SerializedName("callPrice")
    @Expose
    private String callPrice;
    /**
     * Text as well; with Gender's position ids, Female (position 2) goes out as "2".
     */
    @SerializedName("genderId")
    @Expose
    private String genderId;
    @SerializedName("aboutMe")
    @Expose
    private String aboutMe;
    @SerializedName("broadcasterReason")
    @Expose
    private String broadcasterReason;
    @SerializedName("availableStartTime")
    @Expose
    private String availableStartTime;
    @SerializedName("availableEndTime")
    @Expose
    private String availableEndTime;
    /**
     * The same type that DataBroadRegi.getAddress returns, so an address read from the server's
     * answer can be passed straight back here.
     */
    @SerializedName("address")
    @Expose
    private ParamAddrBroadRegi address;
    /**
     * The JSON key keeps exactly this spelling, whatever the field is called; the SerializedName
     * is what reaches the server.
     */
    @SerializedName("brodcaterLanguage")
    @Expose
    private List<ParamLangBroadRegi> brodcaterLanguage;

    public void setId(int id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setSpecialTalent(String specialTalent) {
        this.specialTalent = specialTalent;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public void setCallPrice(String callPrice) {
        this.callPrice = callPrice;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public void setBroadcasterReason(String broadcasterReason) {
        this.broadcasterReason = broadcasterReason;
    }

    public void setAvailableStartTime(String availableStartTime) {
        this.availableStartTime = availableStartTime;
    }

    public void setAvailableEndTime(String availableEndTime) {
        this.availableEndTime = availableEndTime;
    }

    public void setAddress(ParamAddrBroadRegi address) {
        this.address = address;
    }

    public void setBrodcaterLanguage(List<ParamLangBroadRegi> brodcaterLanguage) {
        this.brodcaterLanguage = brodcaterLanguage;
    }
}
