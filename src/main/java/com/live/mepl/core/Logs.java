/*
 * showLog takes a key and a value and does nothing with them.
 */
package com.live.mepl.core;

public class Logs {
    public void showLog(String key, String value) {

    }
}
