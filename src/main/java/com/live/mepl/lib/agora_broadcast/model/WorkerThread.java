package com.live.mepl.lib.agora_broadcast.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.live.mepl.R;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

/**
 * The thread that owns the RtcEngine. The engine is created when the thread starts, with the app id
 * R.string.private_app_id and MyEngineEventHandler as its handler. Engine work asked for from other
 * threads is posted to this thread's looper and runs there in the order asked; the EngineConfig is
 * updated at once, so the caller reads the new role or channel straight after.
 */
public class WorkerThread extends Thread {

    private final Context mContext;
    private final EngineConfig mEngineConfig = new EngineConfig();
    private final MyEngineEventHandler mEngineEventHandler = new MyEngineEventHandler();
    private final CountDownLatch mReady = new CountDownLatch(1);

    private Handler mWorkerHandler;
    private RtcEngine mRtcEngine;

    public WorkerThread(Context context) {
        mContext = context;
    }

    @Override
    public void run() {
        Looper.prepare();
        mWorkerHandler = new Handler(Looper.myLooper());
        mRtcEngine = RtcEngine.create(mContext.getString(R.string.private_app_id), mEngineEventHandler);
        mReady.countDown();
        Looper.loop();
    }

    /**
     * Blocks until the engine exists and the thread takes work.
     */
    public void waitForReady() throws InterruptedException {
        mReady.await();
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public void configEngine(int cRole, int vProfile) {
        mEngineConfig.mClientRole = cRole;
        mWorkerHandler.post(() -> {
            mRtcEngine.setVideoProfile(vProfile);
            mRtcEngine.setClientRole(cRole);
        });
    }

    public void joinChannel(String channel, int uid) {
        mEngineConfig.mChannel = channel;
        mWorkerHandler.post(() -> mRtcEngine.joinChannel(channel, uid));
    }

    public void leaveChannel(String channel) {
        Timber.tag("Agora::Worker").d("leaveChannel %s", channel);
        mEngineConfig.mChannel = null;
        mWorkerHandler.post(() -> mRtcEngine.leaveChannel());
    }

    /**
     * Starting shows the local video in view under uid; stopping needs no view.
     */
    public void preview(boolean start, SurfaceView view, int uid) {
        mWorkerHandler.post(() -> {
            if (start) {
                mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                mRtcEngine.startPreview();
            } else {
                mRtcEngine.stopPreview();
            }
        });
    }

    /**
     * After the work already asked for, leaves any channel and ends the thread.
     */
    public void exit() {
        mWorkerHandler.post(() -> {
            mRtcEngine.leaveChannel();
            Looper.myLooper().quit();
        });
    }
}
