/*
 * Reads the application Robolectric built and checks what its onCreate left behind: the same
 * instance through both static getters, three loaded typefaces, and first_launch stored as false,
 * which a read with a true default proves.
 */
package com.live.mepl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeplLiveAppTest {

    @Test
    public void onCreateLoadsFontsPublishesInstanceAndMarksFirstLaunch() {
        MeplLiveApp app = (MeplLiveApp) RuntimeEnvironment.getApplication();
        assertSame(app, MeplLiveApp.getInstance());
        assertSame(app, KUtilsKt.getApp());
        assertNotNull(MeplLiveApp.tfRegular);
        assertNotNull(MeplLiveApp.tfBold);
        assertNotNull(MeplLiveApp.tfLight);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first_launch", true));
    }
}
