/*
 * Request body pairing a user id with a subscription id, both strings written under the same keys;
 * it has setters but no getters.
 */
package com.live.mepl.ui.models.purchase_plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamPurchasePlan {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("subscriptionId")
    @Expose
    private String subscriptionId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
