/*
 * Owns the RTC engine. create builds it once with video enabled at 640x360, 15 fps and fixed
 * portrait, and routes its events to one RtcEventClient. The other methods drive preview, remote
 * rendering and channel membership on that engine. Apart from create, destroy, getEngine and
 * getRtcEventClient, each method dereferences mRtcEngine, so create must have succeeded first.
 */
package com.alterel.echat.api.rtc.core;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

class RtcApi {

    private RtcEngine mRtcEngine;
    /**
     * Exists from construction, so it can be handed to RtcEngine.create and given a listener
     * independently of the engine.
     */
    private RtcEventClient mClient = new RtcEventClient();
    private String appId;

    RtcApi(String appId) {
        this.appId = appId;
    }

    /**
     * Clears the container, then fills it with a new renderer view bound to the local camera (uid
     * 0) and starts the preview. setZOrderMediaOverlay places this surface above other video
     * surfaces in the same window.
     */
    void startPreview(RelativeLayout relativeLayout) {
        relativeLayout.removeAllViews();
        SurfaceView localView = RtcEngine.CreateRendererView(relativeLayout.getContext());
        localView.setZOrderMediaOverlay(true);
        mRtcEngine.setupLocalVideo(new VideoCanvas(localView, Constants.RENDER_MODE_HIDDEN, 0));
        relativeLayout.addView(localView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int ret = mRtcEngine.startPreview();
        Log.d(AgoraApi.TAG, "startPreview " + ret );
    }

    void stopPreview() {
        mRtcEngine.stopPreview();
    }

    /**
     * Returns early once an engine exists. If creation or configuration throws, the error is only
     * logged; when RtcEngine.create itself threw, mRtcEngine stays null and a later call tries
     * again.
     */
    void create(Context context) {
        if (mRtcEngine != null) {
            return;
        }
        try {
            mRtcEngine = RtcEngine.create(context, appId, mClient);
            mRtcEngine.enableVideo();
            mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_640x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        } catch (Exception e) {
            Log.e(AgoraApi.TAG, Log.getStackTraceString(e));
        }
    }

    public void destroy() {
        RtcEngine.destroy();
    }

    public RtcEngine getEngine() {
        return mRtcEngine;
    }

    /**
     * Reuses the container's first child if it is a SurfaceView, rebinding it to the new uid;
     * otherwise a new full-size surface is added. In both cases the uid is stored as the view's
     * tag.
     */
    void showRemoteSurface(RelativeLayout container, int uid) {
        View view = container.getChildAt(0);
        if (view instanceof SurfaceView) {
            mRtcEngine.setupRemoteVideo(new VideoCanvas((SurfaceView) view, Constants.RENDER_MODE_HIDDEN, uid));
            view.setTag(uid);
        } else {
            SurfaceView surface = RtcEngine.CreateRendererView(container.getContext());
            mRtcEngine.setupRemoteVideo(new VideoCanvas(surface, Constants.RENDER_MODE_HIDDEN, uid));
            container.addView(surface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            surface.setTag(uid);
        }
    }

    final void joinChannel(String channel, String token, int uid) {
        mRtcEngine.joinChannel(token, channel, "", uid);
    }

    final void leaveChannel() {
        mRtcEngine.leaveChannel();
    }

    RtcEventClient getRtcEventClient() {
        return mClient;
    }
}
