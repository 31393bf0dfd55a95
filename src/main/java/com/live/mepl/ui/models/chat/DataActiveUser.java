package com.live.mepl.ui.models.chat;

/**
 * A viewer present in the room. Two entries are the same user when their user ids match, so a
 * freshly built entry removes the listed one whatever IMEI or type it carries.
 */
public class DataActiveUser {
    private String userId;
    private String mIMEINo;
    private String userTypeId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getmIMEINo() {
        return mIMEINo;
    }

    public void setmIMEINo(String mIMEINo) {
        this.mIMEINo = mIMEINo;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataActiveUser)) return false;
        String other = ((DataActiveUser) o).userId;
        return userId == null ? other == null : userId.equals(other);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
