/*
 * Holds two nested enums: PAYMENT_FROM with two payment sources and INTENT_KEY with seven key
 * names.
 */
package com.live.mepl.core;

public class Enums {
    public enum PAYMENT_FROM {
        Subscription,
        Gift
    }

    public enum INTENT_KEY {
        WebView_Url,
        BroadCasterList,
        Success_Url,
        Cancel_Url,
        listPosition,
        Payment_From,
        Title,
    }

}
