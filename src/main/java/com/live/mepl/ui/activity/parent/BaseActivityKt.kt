/*
 * Gives activities a shared AppCompatActivity parent whose onCreate only forwards to the
 * superclass.
 */
package com.live.mepl.ui.activity.parent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

public abstract class BaseActivityKt : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
