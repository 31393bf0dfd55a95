/*
 * A plain data holder for an imei string, a version-number string and a message type of MESSAGE or
 * INFORMATION. Each field is read and written through its getter and setter, and all three start
 * null.
 */
package com.live.mepl.core;

public class InstantMessage {
    private String imei;
    private String VerNo;
    private Type messageType;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVerNo() {
        return VerNo;
    }

    public void setVerNo(String verNo) {
        VerNo = verNo;
    }

    public Type getMessageType() {
        return messageType;
    }

    public void setMessageType(Type messageType) {
        this.messageType = messageType;
    }

    public static enum Type {
        MESSAGE, INFORMATION
    }
}
