/*
 * Shows a temporary "switching" screen with both users' avatars and names and four pulsing heart
 * images, then forwards to another screen of this app. onCreate builds the helpers and starts the
 * heart loops. onPostCreate fills in the images and text from an Intent carried inside this
 * activity's own intent, and schedules the handover on the shared handler. onDestroy cancels that
 * handover if it has not run yet.
 */
package com.live.mepl.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.live.mepl.GlideApp
import com.live.mepl.GlideRequests
import com.live.mepl.MeplLiveApp
import com.live.mepl.R
import com.live.mepl.core.Enums
import com.live.mepl.core.Features
import com.live.mepl.ui.activity.parent.BaseActivityKt
import com.live.mepl.ui.models.login.ParamLogin
import com.live.mepl.ui.preferences.PrefUser

import kotlinx.android.synthetic.main.activity_switching_call.*

import timber.log.Timber

class SwitchingCallActivity : BaseActivityKt() {
    private lateinit var features: Features
    private lateinit var handler: Handler
    private lateinit var prefUser: PrefUser
    private lateinit var glideRequests: GlideRequests
    /**
     * Broadcaster read from the wrapped intent in onPostCreate; stays null until then, or if that
     * extra is missing or is not a ParamLogin, because the safe cast yields null instead of
     * throwing.
     */
    private var dataBroadcaster: ParamLogin?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        glideRequests = GlideApp.with(this)
        handler = Handler()
        prefUser = PrefUser(this)
        features = Features(this)
        setContentView(R.layout.activity_switching_call)
        // The heart animations are property initializers, so they already exist here; only their
        // listeners and first start happen in StartAnim.
        StartAnim()
    }

    private fun StartAnim() {
        // Each heart loops forever: the end of its fade-out starts its fade-in, and the end of the
        // fade-in starts the fade-out again, so the two listeners of one heart must always
        // reference each other's animation.
        right1FadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                heart1.startAnimation(right1FadeIn)
                Log.i(TAG, "onAnimationEnd: 1 outEnd")
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        right1FadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                heart1.startAnimation(right1FadeOut)
                Log.i(TAG, "onAnimationEnd: 1 inEnd")
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })


        right2FadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                heart2.startAnimation(right2FadeIn)
                Log.i(TAG, "onAnimationEnd: 1 outEnd")
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        right2FadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                heart2.startAnimation(right2FadeOut)
                Log.i(TAG, "onAnimationEnd: 1 inEnd")
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        right3FadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                heart3.startAnimation(right3FadeIn)
                Log.i(TAG, "onAnimationEnd: 1 outEnd")
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        right3FadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                heart3.startAnimation(right3FadeOut)
                Log.i(TAG, "onAnimationEnd: 1 inEnd")
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        right4FadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                heart4.startAnimation(right4FadeIn)
                Log.i(TAG, "onAnimationEnd: 1 outEnd")
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        right4FadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                heart4.startAnimation(right4FadeOut)
                Log.i(TAG, "onAnimationEnd: 1 inEnd")
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })


        // All four loops start in the same frame; the heart offsets come only from each fade-out's
        // startOffset and duration, which apply again on every cycle.
        heart1.startAnimation(right1FadeOut)
        heart2.startAnimation(right2FadeOut)
        heart3.startAnimation(right3FadeOut)
        heart4.startAnimation(right4FadeOut)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Both images are loaded with Glide so they are cancelled with this activity's lifecycle.
        glideRequests.load(R.mipmap.img_close).into(alrIvClose21)

        glideRequests.load(R.drawable.splash_logo).centerCrop().into(alrIvApp1)

        val intent = intent
        if (intent != null) {
            // Nothing below runs unless the "Intent" extra holds an Intent; otherwise the screen
            // shows only the hearts, logo and close image, and never finishes by itself.
            val item = intent.getParcelableExtra<Parcelable>("Intent")
            if (item is Intent) {
                dataBroadcaster =  item.getSerializableExtra(Enums.INTENT_KEY.BroadCasterList.toString()) as? ParamLogin
                // These empty-string fallbacks only shape the debug logs; the views below apply
                // their own fallbacks.
                var displayName=(dataBroadcaster?.displayName?:"")
                Timber.d("Display name:- "+displayName)

                var displayUrl=(dataBroadcaster?.imageUrl?:"")
                Timber.d("Display url:- "+displayUrl)

                var broadcasterId=(dataBroadcaster?.broadcasterId?:"")
                Timber.d("Broadcaster ID:- "+broadcasterId)

                // Guest sessions look up the avatar by guestId, signed-in users by id; in both
                // cases a failed load shows the default man drawable.
                if (prefUser.prefUserGuestLogin) {
                    glideRequests.load(features.getCurrentUserImate(prefUser.prefUser?.guestId)?:"").circleCrop()
                        .error(R.drawable.man).into(asc_ivMan)
                } else {
                    glideRequests.load(features.getCurrentUserImate(prefUser.prefUser?.id?:""))
                        .circleCrop().error(R.drawable.man).into(asc_ivMan)
                }
                glideRequests.load(dataBroadcaster?.imageUrl?:"")
                    .circleCrop().error(R.drawable.woman).into(asc_ivWomen)

                val currentUser: ParamLogin = prefUser.prefUser
                asc_username.text = currentUser.displayName ?: ""
                asc_broadcastername.text = "${dataBroadcaster?.displayName?:""}"

                (this.application as MeplLiveApp).ConnectedBroadcasterid= dataBroadcaster?.id

                asc_tvConnecting.text=getString(R.string.switching_private, dataBroadcaster?.displayName?:"")

                // Hand over to the wrapped intent once the switching screen has been shown
                handler.postDelayed( {
                    // Resolves the wrapped intent to a concrete activity before launching it; the
                    // launch only happens when that activity belongs to this app's own package.
                    val target = item.resolveActivity(packageManager)
                    if (target != null && target.packageName == packageName) {
                        // Pinning the resolved component makes the launch explicit, so a later
                        // change in resolution cannot redirect it.
                        item.component = target
                        // Removes every URI-permission grant flag, so the forwarded intent cannot
                        // pass read, write, persistable or prefix URI access to the target.
                        item.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                        startActivity(item)
                    }
                    // Runs whether or not the target was launched, so this screen always closes
                    // once the delay expires.
                    finish()
                }, 2999)
            }
        }
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Passing null removes every pending runnable and message on this handler; in this class that
     * is only the delayed handover.
     */
    override fun onDestroy() {
        // Leaving (back) or rotating ends this screen: its pending handover must not launch.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    /**
     * These three values must stay declared above the animation properties: properties are
     * initialised in the order they appear, so moving them below would build the animations with 0
     * for all three.
     */
    internal var startOff=0
    internal var diff=100
    internal var duration=600


    /**
     * Fades from fully visible to invisible; the accelerate interpolator keeps the change slow at
     * first and fast near the end, and startOffset delays the start each time the animation is
     * started again.
     */
    private fun setAnimFadeOut(startOff: Int, duration: Int): Animation {
        val animation1 = AlphaAnimation(1.0f, 0.0f)
        animation1.interpolator = AccelerateInterpolator()
        animation1.startOffset = startOff.toLong()
        animation1.duration = duration.toLong()
        return animation1
    }

    /**
     * Mirror of setAnimFadeOut, going from invisible to fully visible with the same interpolator
     * and offset handling.
     */
    private fun setAnimFadeIn(startOff: Int, duration: Int): Animation {
        val animation1 = AlphaAnimation(0.0f, 1.0f)
        animation1.interpolator = AccelerateInterpolator()
        animation1.startOffset = startOff.toLong()
        animation1.duration = duration.toLong()
        return animation1
    }

    // Each heart fades out and back in, the fade-outs staggered by diff
    internal val right1FadeOut = setAnimFadeOut(startOff, duration)
    /**
     * Fade-ins have no offset and the same 600 ms for every heart, so the hearts differ only in
     * their fade-out phase.
     */
    internal val right1FadeIn = setAnimFadeIn(0, duration)

    /**
     * Heart n (from 1) waits startOff + diff × (n − 1) and fades out over duration + diff × (n −
     * 1): heart 2 waits 100 ms and fades over 700 ms, so one full cycle takes 100 + 700 + 600 =
     * 1400 ms against 1200 ms for heart 1.
     */
    internal val right2FadeOut = setAnimFadeOut(startOff + diff, duration + diff)
    internal val right2FadeIn = setAnimFadeIn(0, duration)

    internal val right3FadeOut = setAnimFadeOut(startOff + diff * 2, duration + diff * 2)
    internal val right3FadeIn = setAnimFadeIn(0, duration)

    /**
     * Heart 4 waits 300 ms and fades out over 900 ms, which gives the longest cycle: 300 + 900 +
     * 600 = 1800 ms.
     */
    internal val right4FadeOut = setAnimFadeOut(startOff + diff * 3, duration + diff * 3)
    internal val right4FadeIn = setAnimFadeIn(0, duration)
    /**
     * Log tag for the animation-end messages written by the heart listeners.
     */
    private val TAG = "animation"
}
