/*
 * Describes one purchasable item that Gson fills from a list reply and that Android can flatten
 * into a Parcel and rebuild. writeToParcel and the Parcel constructor must stay in step field for
 * field, and CREATOR links them for the framework.
 */
package com.live.mepl.ui.models.purchase_plan.topup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gift on offer. Parcelable because the chosen gift rides through the payment page and comes
 * back in its result. price and displayCurrency are text, e.g. "10.00".
 */
public class DataTopUpPlan implements Parcelable {

    /**
     * Primitive int, so a reply without an id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("displayText")
    @Expose
    private String displayText;
    @SerializedName("displayCurrency")
    @Expose
    private String displayCurrency;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("price")
    @Expose
    private String price;

    /**
     * Kept alongside the Parcel constructor so that Gson can create instances through a
     * no-argument constructor while parsing.
     */
    public DataTopUpPlan() {
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected DataTopUpPlan(Parcel in) {
        // The sequence is id, displayName, displayText, displayCurrency, imageUrl, price;
        // reordering or inserting a field on only one side shifts every later value into the wrong
        // field.
        id = in.readInt();
        displayName = in.readString();
        displayText = in.readString();
        displayCurrency = in.readString();
        imageUrl = in.readString();
        price = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild objects; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<DataTopUpPlan> CREATOR = new Creator<DataTopUpPlan>() {
        @Override
        public DataTopUpPlan createFromParcel(Parcel in) {
            return new DataTopUpPlan(in);
        }

        @Override
        public DataTopUpPlan[] newArray(int size) {
            return new DataTopUpPlan[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getDisplayCurrency() {
        return displayCurrency;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and readString gives it back as null, so unset strings survive
        // the round trip.
        parcel.writeInt(id);
        parcel.writeString(displayName);
        parcel.writeString(displayText);
        parcel.writeString(displayCurrency);
        parcel.writeString(imageUrl);
        parcel.writeString(price);
    }
}
