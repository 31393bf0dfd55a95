/*
 * Runs a private video call screen. It first chains runtime permission requests for microphone,
 * camera and storage. After the first layout it configures the engine from a stored video profile,
 * registers itself for engine events and, for a broadcaster, shows local preview before joining
 * the channel named in the intent. mUidsList maps uids to video data and feeds both the full grid
 * and the small-view dock. Double-clicks switch between one big view with a dock and the full
 * grid, and each switch changes which remote streams are requested in high or low quality.
 */
package com.live.mepl.ui.direct_private_call

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.SurfaceView
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.live.mepl.MeplLiveApp
import com.live.mepl.R
import com.live.mepl.core.Features
import com.live.mepl.lib.agora_broadcast.model.AGEventHandler
import com.live.mepl.lib.agora_broadcast.model.ConstantApp
import com.live.mepl.lib.agora_broadcast.model.EngineConfig
import com.live.mepl.lib.agora_broadcast.model.MyEngineEventHandler
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData
import com.live.mepl.lib.agora_broadcast.model.WorkerThread
import com.live.mepl.lib.agora_broadcast.ui.GridVideoViewContainer
import com.live.mepl.lib.agora_broadcast.ui.SmallVideoViewAdapter
import com.live.mepl.lib.agora_broadcast.ui.VideoViewEventListener
import com.live.mepl.ui.activity.parent.BaseActivityKt

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas

import java.util.Arrays

import timber.log.Timber

/**
 * Implements AGEventHandler so the worker's event handler can call back into this screen;
 * initUIandEvent registers it and onDestroy removes it.
 */
class DirectPrivateCallActivity : BaseActivityKt(), AGEventHandler {


    /**
     * Null until initUIandEvent runs. It stays null if the view with that id is not a
     * GridVideoViewContainer, and then every grid call below is skipped by the safe calls.
     */
    private var mGridVideoViewContainer: GridVideoViewContainer? = null

    /**
     * Inflated from a ViewStub on the first switch to the small view and kept here, because once
     * inflated the stub can no longer be found by its id.
     */
    private var mSmallVideoViewDock: RelativeLayout? = null

    /**
     * Holds VIEW_TYPE_DEFAULT (0, the initial value) or VIEW_TYPE_SMALL; the grid double-click
     * handler reads it to decide which way to toggle.
     */
    var mViewType = 0

    /**
     * Video entries keyed by uid. The local preview is stored under key 0, not under
     * config().mUid. The grid and the small-view adapter are both handed this same map.
     */
    private val mUidsList = HashMap<Int, VideoStatusData>()

    /**
     * Created on the first bindToSmallVideoView call and reused after that, refreshed through
     * notifyUiChanged.
     */
    private var mSmallVideoViewAdapter: SmallVideoViewAdapter? = null

    private lateinit var features: Features

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        features = Features(this)
        val layout: View = findViewById(android.R.id.content)
        val vto = layout.viewTreeObserver
        // The listener removes itself on its first call, so initUIandEvent runs once, after the
        // content set below has been laid out.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layout.viewTreeObserver
                    .removeOnGlobalLayoutListener(this)
                initUIandEvent()
            }
        })
        setContentView(R.layout.activity_live_room_private_new)
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The permission chain starts 500 ms after creation instead of at once.
        Handler().postDelayed({


            // Skips the checks if the screen was closed during the delay, so no permission dialog
            // is raised for an activity that is going away.
            if (isFinishing || isDestroyed) return@postDelayed

            checkSelfPermissions()


        }, 500)


    }

    @Suppress("DEPRECATION")
    private fun initUIandEvent() {

        // Registered first so that engine callbacks fired during configuration and joining reach
        // this screen.
        event().addEventHandler(this)

        val intent = intent
        // A missing extra yields 0, which is treated as invalid and stops the screen with an
        // exception.
        val role = intent.getIntExtra(
            "C_Role", 0
        )

        if (role == 0) {
            throw RuntimeException("Should not reach here")
        }


       // May be null if the extra is absent; it is passed unchanged to joinChannel.
       val channelName = intent.getStringExtra("ecHANEL")

        doConfigEngine(role)

        findViewById<View>(R.id.grid_video_view_container)
            .let {
                mGridVideoViewContainer = it as? GridVideoViewContainer
            }

        mGridVideoViewContainer.let {
            it?.setItemEventHandler(object : VideoViewEventListener {

                val tag = "Agora::VideoViewEvent"

                override fun onItemSingleClick(item: Any?, isShowClose: Boolean, position: Int) {
                    Timber.tag(tag).i("onItemSingleClick ${item ?: ""}, $isShowClose, $position")
                }

                override fun onForceFinishUser(item: Any?, isShowClose: Boolean, position: Int) {
                    Timber.tag(tag).i("onForceFinishUser ${item ?: ""}, $isShowClose, $position")
                }

                override fun onItemDoubleClick(v: View, item: Any) {
                    Timber.tag(tag).i("onItemDoubleClick $v, $item")
                    // With fewer than two entries there is nothing to enlarge or shrink, so the
                    // double-click is ignored.
                    if (mUidsList.size < 2) {
                        return
                    }
                    // From the grid, the clicked entry becomes the single big view and the rest
                    // move to the dock; from the small view, the full grid comes back.
                    if (mViewType == VIEW_TYPE_DEFAULT) {
                        switchToSmallVideoView((item as VideoStatusData).mUid)
                    } else {
                        switchToDefaultVideoView()
                    }
                }
            })
        }

        if (isBroadcaster(role)) {
            // setup local video
            val surface: SurfaceView = RtcEngine.CreateRendererView(applicationContext)
            // The local canvas uses uid 0, matching the key 0 that the local entry is stored under
            // below.
            rtcEngine().setupLocalVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0))
            // add local video data to adapter
            val data =
                features.setOwnVideoStatusData(config().mUid, surface)
            // Forced to 0 so the entry agrees with its map key and the local canvas, overriding
            // the config().mUid passed in above.
            data.mUid = 0
            mUidsList[0] = data
            // The grid starts with only the local entry, and uid 0 is also its big-view uid.
            mGridVideoViewContainer?.initViewContainer(
                applicationContext,
                0,
                mUidsList
            )
            worker().preview(true, surface, 0)
        }

        // Audience members reach this join without any local view; every role joins with
        // config().mUid.
        worker().joinChannel(channelName, config().mUid)
    }


    /**
     * Short-circuits: the first permission not yet granted is requested, and
     * onRequestPermissionsResult continues the chain from there. Returns true only if all three
     * are already granted.
     */
    private fun checkSelfPermissions(): Boolean {
        return checkSelfPermission(
            Manifest.permission.RECORD_AUDIO,
            2
        ) &&
                checkSelfPermission(
                    Manifest.permission.CAMERA,
                    3
                ) &&
                checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    4
                )
    }

    /**
     * Returns false after requesting a missing permission and true if it is already granted; a
     * granted camera permission also creates the app's worker thread here.
     */
    private fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        Timber.d("checkSelfPermission $permission $requestCode")
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission),
                requestCode
            )
            return false
        }
        // In the chain, camera is checked only after microphone is granted, so the worker is
        // created once both are in place.
        if (Manifest.permission.CAMERA == permission) {
            (application as MeplLiveApp).initWorkerThread()
        }

        return true
    }

    @Suppress("KDocMissingDocumentation", "DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d(
            "onRequestPermissionsResult $requestCode ${Arrays.toString(permissions)} ${Arrays.toString(
                grantResults
            )}"
        )
        // Request codes follow the chain order: 2 microphone, 3 camera, 4 storage. Each grant
        // moves on to the next check. A denial, or an empty result from a cancelled dialog,
        // finishes the screen.
        when (requestCode) {
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(
                        Manifest.permission.CAMERA,
                        3
                    )
                } else {
                    finish()
                }
            }

            3 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A camera grant arrives here rather than through checkSelfPermission, so the
                    // worker thread is created here after the storage check starts.
                    checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        4
                    )
                    (application as MeplLiveApp).initWorkerThread()
                } else {
                    finish()
                }
            }

            4 -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish()
                }
            }
        }
    }

    /**
     * Reads the saved profile index and defaults to 2 when none is stored.
     */
    private fun doConfigEngine(cRole: Int) {
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        var profileIndex = pref.getInt(
            "pref_profile_index",
            2
        )
        // An index past the end falls back to 2; for example, a stored 7 with 5 profiles uses
        // entry 2.
        if (profileIndex >= ConstantApp.VIDEO_PROFILES.size) {
            profileIndex = 2
        }
        val vProfile =
            ConstantApp.VIDEO_PROFILES[profileIndex]
        worker().configEngine(cRole, vProfile)
    }

    /**
     * Shows one uid alone in the grid and the rest in the dock. If that uid has no entry, nothing
     * changes and mViewType keeps its value.
     */
    private fun switchToSmallVideoView(bigBgUid: Int) {
        // A one-entry map, so the grid lays out only the big uid.
        val slice: HashMap<Int, VideoStatusData> = HashMap(1)
        mUidsList[bigBgUid]?.let {
            slice[bigBgUid] = it
            mGridVideoViewContainer?.initViewContainer(
                applicationContext,
                bigBgUid,
                slice
            )
            bindToSmallVideoView(bigBgUid)
            mViewType = VIEW_TYPE_SMALL
            // Stream quality is recomputed with the full entry count, not the count shown in the
            // grid.
            requestRemoteStreamType(mUidsList.size)
        }
    }

    /**
     * Shows every entry except exceptUid in a three-column dock grid. The first call builds the
     * adapter from the map and exceptUid. Later calls reuse the adapter and pass the new exceptUid
     * through notifyUiChanged.
     */
    private fun bindToSmallVideoView(exceptUid: Int) {
        var needNotify = false
        if (mSmallVideoViewDock == null) {
            val stub = findViewById<ViewStub>(R.id.small_video_view_dock)
            // Left null if the inflated root is not a RelativeLayout; the visibility step at the
            // end allows for that.
            mSmallVideoViewDock = stub.inflate() as? RelativeLayout

        }
        val recycler: RecyclerView = findViewById(R.id.small_video_view_container)
        if (mSmallVideoViewAdapter == null) {
            val listener: VideoViewEventListener = object : VideoViewEventListener {

                val tag = "Agora::VideoViewEvent"

                override fun onItemSingleClick(item: Any?, isShowClose: Boolean, position: Int) {
                    Timber.tag(tag).i("onItemSingleClick ${item ?: ""}, $isShowClose, $position")
                }

                override fun onForceFinishUser(item: Any?, isShowClose: Boolean, position: Int) {
                    Timber.tag(tag).i("onForceFinishUser ${item ?: ""}, $isShowClose, $position")
                }

                override fun onItemDoubleClick(v: View, item: Any) {
                    Timber.tag(tag).i("onItemDoubleClick $v, $item")
                    // Double-clicking any dock item returns to the full grid, however many entries
                    // remain.
                    switchToDefaultVideoView()
                }
            }
            mSmallVideoViewAdapter =
                SmallVideoViewAdapter(
                    this,
                    exceptUid,
                    mUidsList,
                    listener
                )
            mSmallVideoViewAdapter!!.setHasStableIds(true)
            // A new adapter already holds the current map, so the notify step below is skipped for
            // it.
            needNotify = true
        }
        recycler.setHasFixedSize(true)
        recycler.layoutManager = GridLayoutManager(
            this,
            3,
            GridLayoutManager.VERTICAL,
            false
        )
        recycler.adapter = mSmallVideoViewAdapter
        recycler.isDrawingCacheEnabled = true
        recycler.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_AUTO
        // Only a reused adapter needs to be told about the current map and the new excluded uid.
        if (!needNotify) {
            if (mSmallVideoViewAdapter != null) {
                mSmallVideoViewAdapter!!.notifyUiChanged(
                    mUidsList,
                    exceptUid,
                    null,
                    null
                )
            }
        }
        recycler.setVisibility(View.VISIBLE)
        if (mSmallVideoViewDock != null) {
            mSmallVideoViewDock!!.visibility = View.VISIBLE
        }
    }

    // Keeps only the tallest remote view on the high stream; all other remote views get the low stream.
    private fun requestRemoteStreamType(currentHostCount: Int) {
        Timber.d("requestRemoteStreamType $currentHostCount")
        // The comparison runs 500 ms later and reads each view's height at that time, after the
        // switch has gone through layout.
        Handler().postDelayed(
            {
                var maxUser: Map.Entry<Int, VideoStatusData>? = null
                // Only config().mUid is skipped. The local entry under key 0 is compared like any
                // other entry unless config().mUid is also 0.
                for (entry in mUidsList) {
                    if (entry.key != config().mUid) {
                        // Each time a taller view is found, the previous leader drops to low. For
                        // example, height 200 for uid 101 and then 400 for uid 102 leaves 101 low
                        // and 102 as leader. On a tie the earlier entry keeps the lead, and
                        // HashMap order decides which entry is earlier.
                        if (maxUser == null ||
                            maxUser.value.mView.height < entry.value.mView.height
                        ) {
                            // old maxUser becomes invalid
                            if (maxUser != null) {
                                rtcEngine().setRemoteVideoStreamType(
                                    maxUser.key,
                                    Constants.VIDEO_STREAM_LOW
                                )
                            }
                            maxUser = entry
                        } else {
                            rtcEngine().setRemoteVideoStreamType(
                                entry.key,
                                Constants.VIDEO_STREAM_LOW
                            )
                        }
                    }
                }
                // A leader under key 0 is the local entry, so no high stream is requested for it.
                if (maxUser != null && maxUser.key != 0) {
                    rtcEngine().setRemoteVideoStreamType(
                        maxUser.key,
                        Constants.VIDEO_STREAM_HIGH
                    )
                }
            },
            500
        )
    }

    /**
     * Hides the dock, restores the full grid with config().mUid as the big-view uid and marks the
     * view as default.
     */
    private fun switchToDefaultVideoView() {
        if (mSmallVideoViewDock != null) {
            mSmallVideoViewDock!!.visibility = View.GONE
        }
        mGridVideoViewContainer?.initViewContainer(
            applicationContext,
            config().mUid,
            mUidsList
        )
        mViewType = VIEW_TYPE_DEFAULT
        val stream = mUidsList.size
        var user: Int
        // At most the first 10 grid items get a high-stream request. With 14 entries, items 0 to 9
        // are set and the rest keep the type they had.
        val sz = if (stream > 10) 10 else stream
        for (i in 0 until sz) {
            // A missing container or item yields uid 0.
            user = mGridVideoViewContainer?.getItem(i)?.mUid ?: 0
            if (config().mUid != user) {
                rtcEngine().setRemoteVideoStreamType(user, Constants.VIDEO_STREAM_HIGH)
                Timber.d(
                    "setRemoteVideoStreamType VIDEO_STREAM_HIGH ${mUidsList.size} ${user and 0xFFFFFFFFL.toInt()}"
                )
            }
        }
    }


    private fun closeIME(v: View?) {
        if (v == null) {
            return
        }
        (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            v.windowToken,
            0
        )
        v.clearFocus()
    }

    private fun closeIMEWithoutFocus(v: View?) {
        if (v == null) {
            return
        }
        (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            v.windowToken,
            0
        )
    }

    private fun openIME(v: EditText?) {
        if (v == null) {
            return
        }
        val focus = v.requestFocus()
        if (v.hasFocus()) {
            Handler(Looper.getMainLooper()).post {
                val show = (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.showSoftInput(
                        v,
                        InputMethodManager.SHOW_FORCED
                    )
                Timber.d("openIME $focus $show")
            }
        }
    }

    /**
     * These accessors look up the application's worker on every call instead of caching it, so
     * they see the worker that initWorkerThread created, whenever that happened.
     */
    private fun rtcEngine(): RtcEngine {
        return (application as MeplLiveApp).workerThread.rtcEngine
    }

    private fun worker(): WorkerThread {

        return (application as MeplLiveApp).workerThread
    }

    private fun config(): EngineConfig {
        return (application as MeplLiveApp).workerThread.engineConfig
    }

    private fun event(): MyEngineEventHandler {
        return (application as MeplLiveApp).workerThread.eventHandler()
    }

    private fun deInitUIandEvent() {
        // initUIandEvent registered this screen with the app-wide handler (none without a worker).
        (application as MeplLiveApp).workerThread?.eventHandler()?.removeEventHandler(this)
    }

    /**
     * Any role other than the broadcaster constant skips local video setup.
     */
    private fun isBroadcaster(cRole: Int): Boolean {
        return cRole == io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER
    }

    override fun onDestroy() {
        // Unregisters from engine events before teardown, so callbacks stop reaching this screen.
        deInitUIandEvent()
        super.onDestroy()
    }

    /**
     * The engine callbacks below only log under one tag; none of them change mUidsList, the views
     * or mViewType.
     */
    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        Timber.tag("AgoraCall::AGEvent").i("onFirstRemoteVideoDecoded $uid, $width, $height, $elapsed")
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        Timber.tag("AgoraCall::AGEvent").i("onJoinChannelSuccess ${channel ?: ""}, $uid, $elapsed")
    }

    override fun onLeaveChannel(rtcStats: IRtcEngineEventHandler.RtcStats?) {
        Timber.tag("AgoraCall::AGEvent").i("onLeaveChannel ${rtcStats ?: ""}")
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        Timber.tag("AgoraCall::AGEvent").i("onUserOffline $uid, $reason")
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        Timber.tag("AgoraCall::AGEvent").i("onUserJoined $uid, $elapsed")
    }

    override fun onError(err: Int) {
        Timber.tag("AgoraCall::AGEvent").i("onFirstRemoteVideoDecoded $err")
    }


    companion object {
        private const val VIEW_TYPE_DEFAULT = 0

        private const val VIEW_TYPE_SMALL = 1
    }
}
