/*
 * Holds a user record that Gson both writes for requests and fills from replies, using the same
 * keys in both directions. Fields reachable only through setters (password, OTP, device and app
 * details, registration and social ids) are filled by the caller before a request. Fields with
 * only getters (token, room and broadcaster ids, call rate, remaining minutes) are read back from
 * replies. The one piece of logic, calculateCallDurationCost, turns callPrice and callDuration
 * into a display string.
 */
package com.live.mepl.ui.models.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.live.mepl.ui.models.BroadcasterRegister.DataLangBroadRegi;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The user as the login and registration requests send it and as the server returns it. It is
 * also the stored session user (PrefUser keeps it as JSON) and is passed between screens as a
 * Serializable extra, so the address and language types must be Serializable too.
 */
public class ParamLogin implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("guestId")
    @Expose
    private String guestId;
    @SerializedName("broadcasterId")
    @Expose
    private String broadcasterId;
    @SerializedName("roomId")
    @Expose
    private String roomId;
    @SerializedName("activeBroadcasterId")
    @Expose
    private String activeBroadcasterId;
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("loginToken")
    @Expose
    private String loginToken;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Write-only in this class: set before a request, with no getter to read it back.
     */
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * Boxed, so a reply without age leaves null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("genderId")
    @Expose
    private String genderId;
    @SerializedName("genderName")
    @Expose
    private String genderName;
    /**
     * Sent and received as yyyy-MM-dd'T'HH:mm.
     */
    @SerializedName("birthDate")
    @Expose
    private String birthDate;
    @SerializedName("address")
    @Expose
    private DataLoginAddress address;
    @SerializedName("aboutMe")
    @Expose
    private String aboutMe;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("profileImage")
    @Expose
    private String profileImage;
    @SerializedName("colorcode")
    @Expose
    private String colorcode;
    /**
     * "1" marks a favourite broadcaster.
     */
    @SerializedName("isFavourite")
    @Expose
    private String isFavourite;
    /**
     * Boxed, so null means the server has not said yet.
     */
    @SerializedName("isExpired")
    @Expose
    private Boolean isExpired;
    /**
     * Primitive, unlike isExpired: a missing key reads as false, so false cannot tell "offline"
     * apart from "not sent"; approvedByAdmin below behaves the same way.
     */
    @SerializedName("isOnline")
    @Expose
    private boolean isOnline;
    @SerializedName("approvedByAdmin")
    @Expose
    private boolean approvedByAdmin;
    @SerializedName("tagLine")
    @Expose
    private String tagLine;
    @SerializedName("specialTalent")
    @Expose
    private String specialTalent;
    @SerializedName("broadcasterReason")
    @Expose
    private String broadcasterReason;
    /**
     * Both times are "HH:mm".
     */
    @SerializedName("availableStartTime")
    @Expose
    private String availableStartTime;
    @SerializedName("availableEndTime")
    @Expose
    private String availableEndTime;
    /**
     * Length in seconds of one charged block of a private call; callPrice is the price of one
     * block.
     */
    @SerializedName("callDuration")
    @Expose
    private long callDuration;
    /**
     * A missing key reads 0.0, which calculateCallDurationCost shows as "0.00".
     */
    @SerializedName("callPrice")
    @Expose
    private double callPrice;
    /**
     * Null, not an empty list, when the reply omits it; check before iterating.
     */
    @SerializedName("brodcaterLanguage")
    @Expose
    private List<DataLangBroadRegi> brodcaterLanguage;
    /**
     * Guest trial time left, in minutes.
     */
    @SerializedName("remainingMinutes")
    @Expose
    private long remainingMinutes;
    /**
     * This and the device and app fields below have setters only, so the caller fills them before
     * sending.
     */
    @SerializedName("mOTP")
    @Expose
    private String mOTP;
    @SerializedName("mIMEINo")
    @Expose
    private String mIMEINo;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("OSversion")
    @Expose
    private String OSversion;
    @SerializedName("mobileModelName")
    @Expose
    private String mobileModelName;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    /**
     * "1" Facebook, "2" Google, "4" email.
     */
    @SerializedName("registrationTypeId")
    @Expose
    private String registrationTypeId;
    /**
     * "1" signs in, "2" signs up.
     */
    @SerializedName("loginRegistrationId")
    @Expose
    private String loginRegistrationId;
    @SerializedName("facebookId")
    @Expose
    private String facebookId;
    @SerializedName("googleId")
    @Expose
    private String googleId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public String getBroadcasterId() {
        return broadcasterId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getActiveBroadcasterId() {
        return activeBroadcasterId;
    }

    public String getAppId() {
        return appId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getAge() {
        return age;
    }

    public String getGenderId() {
        return genderId;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public String getGenderName() {
        return genderName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * The string is stored as given; nothing checks that it follows the date-time pattern in the
     * field comment.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public DataLoginAddress getAddress() {
        return address;
    }

    /**
     * Stores the reference, so later edits to the same DataLoginAddress object show up here too.
     */
    public void setAddress(DataLoginAddress address) {
        this.address = address;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * profileImage has no getter; reads go through getImageUrl, a separate key, so setting this
     * does not change what getImageUrl returns.
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getColorcode() {
        return colorcode;
    }

    /**
     * Returns the raw string; compare it to "1" with equals, not ==.
     */
    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * May return null (see the field comment); unboxing without a check throws
     * NullPointerException.
     */
    public Boolean getIsExpired() {
        return isExpired;
    }

    /**
     * Accepts null, which puts the value back into the "not said yet" state.
     */
    public void setIsExpired(Boolean isExpired) {
        this.isExpired = isExpired;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isApprovedByAdmin() {
        return approvedByAdmin;
    }

    public String getTagLine() {
        return tagLine;
    }

    public String getSpecialTalent() {
        return specialTalent;
    }

    public String getBroadcasterReason() {
        return broadcasterReason;
    }

    public String getAvailableStartTime() {
        return availableStartTime;
    }

    public String getAvailableEndTime() {
        return availableEndTime;
    }

    public long getCallDuration() {
        return callDuration;
    }

    public double getCallPrice() {
        return callPrice;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<DataLangBroadRegi> getBrodcaterLanguage() {
        return brodcaterLanguage;
    }

    /**
     * Primitive long, so a reply without the key reads 0, the same as no trial time left.
     */
    public long getRemainingMinutes() {
        return remainingMinutes;
    }

    public void setmOTP(String mOTP) {
        this.mOTP = mOTP;
    }

    public void setmIMEINo(String mIMEINo) {
        this.mIMEINo = mIMEINo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setOSversion(String OSversion) {
        this.OSversion = OSversion;
    }

    public void setMobileModelName(String mobileModelName) {
        this.mobileModelName = mobileModelName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Any string is accepted unchecked; only the codes in the field comment are meaningful.
     */
    public void setRegistrationTypeId(String registrationTypeId) {
        this.registrationTypeId = registrationTypeId;
    }

    public void setLoginRegistrationId(String loginRegistrationId) {
        this.loginRegistrationId = loginRegistrationId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    /**
     * The call rate as the profile shows it: the price of one block, and the block in the largest
     * unit that divides it exactly, the way the broadcaster registration form reads it back. For
     * example, 5.0 per 120 s gives "5.00 / 2 Minute", per 7200 s "5.00 / 2 Hour" and per 90 s
     * "5.00 / 90 Second".
     */
    public String calculateCallDurationCost() {
        // A new formatter on each call; the "0.00" pattern always gives two decimals, so 5 prints
        // as "5.00" and 4.567 as "4.57".
        DecimalFormat df = new DecimalFormat("0.00");
        // Whole hours, truncated: 7200 s gives 2, 5400 s gives 1.
        long callHour = TimeUnit.SECONDS.toHours(callDuration);
        // Whole minutes, truncated: 90 s gives 1, 7200 s gives 120.
        long callMins = TimeUnit.SECONDS.toMinutes(callDuration);
        String duration;
        // Hours win only for an exact multiple: 5400 s has callHour 1, but 5400 - 3600 = 1800 is
        // not 0, so it falls through to the minutes branch.
        if (callHour > 0 && callDuration - TimeUnit.HOURS.toSeconds(callHour) == 0) {
            duration = callHour + " Hour";
        } else if (callMins > 0 && callDuration - TimeUnit.MINUTES.toSeconds(callMins) == 0) {
            // Reached for 120 s ("2 Minute") and 5400 s ("90 Minute"); the callMins > 0 test keeps
            // durations under 60 s out of this branch.
            duration = callMins + " Minute";
        } else {
            // Fallback for 0, under a minute, not a whole minute, or negative durations; for
            // example 0 s gives "0 Second" and -30 s gives "-30 Second".
            duration = callDuration + " Second";
        }
        // The unit word stays singular whatever the count, so the result takes the fixed form
        // price, " / ", count, unit.
        return df.format(callPrice) + " / " + duration;
    }
}
