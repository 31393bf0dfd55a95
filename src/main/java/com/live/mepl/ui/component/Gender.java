package com.live.mepl.ui.component;

/**
 * Genders in the order of list_gender_name; the id sent to the server is the position.
 */
public enum Gender {
    Secret, Male, Female;

    public int toInt() {
        return ordinal();
    }
}
