/*
 * Extension properties on Activity that look up views of the activity_switching_call layout by id
 * each time they are read, with no caching. Each getter asserts the result is non-null. Reading
 * one before setContentView, or on an activity whose layout lacks that id, therefore throws
 * NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_switching_call

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.live.mepl.R

val Activity.alrIvApp1: ImageView
    get() = findViewById<ImageView>(R.id.alrIvApp1)!!

val Activity.alrIvClose21: ImageView
    get() = findViewById<ImageView>(R.id.alrIvClose21)!!

val Activity.asc_broadcastername: TextView
    get() = findViewById<TextView>(R.id.asc_broadcastername)!!

val Activity.asc_ivMan: ImageView
    get() = findViewById<ImageView>(R.id.asc_ivMan)!!

val Activity.asc_ivWomen: ImageView
    get() = findViewById<ImageView>(R.id.asc_ivWomen)!!

val Activity.asc_tvConnecting: TextView
    get() = findViewById<TextView>(R.id.asc_tvConnecting)!!

val Activity.asc_username: TextView
    get() = findViewById<TextView>(R.id.asc_username)!!

/**
 * heart1 to heart4 are four separate ImageViews, each looked up in the same way.
 */
val Activity.heart1: ImageView
    get() = findViewById<ImageView>(R.id.heart1)!!

val Activity.heart2: ImageView
    get() = findViewById<ImageView>(R.id.heart2)!!

val Activity.heart3: ImageView
    get() = findViewById<ImageView>(R.id.heart3)!!

val Activity.heart4: ImageView
    get() = findViewById<ImageView>(R.id.heart4)!!
