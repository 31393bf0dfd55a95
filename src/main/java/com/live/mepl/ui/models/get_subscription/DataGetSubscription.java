/*
 * Plan data arrives from JSON through Gson and then travels between screens as a Parcel. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, and a new field has to be added to both at the same position. CREATOR is the
 * hook Android uses to rebuild the plan from a Parcel.
 */
package com.live.mepl.ui.models.get_subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subscription plan. Parcelable because the chosen plan rides through the payment page and
 * comes back in its result.
 */
public class DataGetSubscription implements Parcelable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("subscriptionName")
    @Expose
    private String subscriptionName;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    @SerializedName("validity")
    @Expose
    private String validity;

    /**
     * A no-argument constructor, which Gson can use to create the object before filling its
     * fields.
     */
    public DataGetSubscription() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, presence byte with an optional
     * price, currency, validity.
     */
    protected DataGetSubscription(Parcel in) {
        id = in.readInt();
        subscriptionName = in.readString();
        // For example, a price of 9.5 was written as byte 1 followed by 9.5, so this branch reads
        // the double. Byte 0 means the price was null and no double follows.
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        currencySymbol = in.readString();
        validity = in.readString();
    }

    public static final Creator<DataGetSubscription> CREATOR = new Creator<DataGetSubscription>() {
        @Override
        public DataGetSubscription createFromParcel(Parcel in) {
            return new DataGetSubscription(in);
        }

        @Override
        public DataGetSubscription[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, as the Parcelable
            // contract expects.
            return new DataGetSubscription[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public Double getPrice() {
        return price;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getValidity() {
        return validity;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the plan holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(subscriptionName);
        // A flag byte keeps a null price apart from 0.0.
        if (price == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(price);
        }
        parcel.writeString(currencySymbol);
        parcel.writeString(validity);
    }
}
