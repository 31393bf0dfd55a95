package com.live.mepl.ui.models.chat;

/**
 * A user whose entry into the room has been announced. Entries with the same account are the same
 * user, so one user is announced once.
 */
public class DataRoomUser {
    private String account;
    private String userName;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DataRoomUser)) return false;
        String other = ((DataRoomUser) o).account;
        return account == null ? other == null : account.equals(other);
    }

    @Override
    public int hashCode() {
        return account == null ? 0 : account.hashCode();
    }
}
