// Stand-in for the Agora RTC SDK: a video engine without media. Engines of this process that
// join the same channel see each other join (onUserJoined, onFirstRemoteVideoFrame) and leave
// (onUserOffline). Each engine calls its handler on its own thread. create makes a new engine on
// every call, so a test makes the other person's engine with a second create.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {
    private static final Object LOCK = new Object();
    // Engines in a channel, by channel name.
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static int engineCount;
    // Given to a join with uid 0.
    private static int nextUid = 1000;

    private final IRtcEngineEventHandler handler;
    private final ExecutorService events;
    private VideoEncoderConfiguration.VideoDimensions dimensions = VideoEncoderConfiguration.VD_640x360;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
        final int number;
        synchronized (LOCK) {
            number = ++engineCount;
        }
        events = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "rtc-engine-" + number);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        return new RtcEngine(handler);
    }

    /**
     * Every engine leaves its channel; the others there see it go offline.
     */
    public static void destroy() {
        synchronized (LOCK) {
            for (List<RtcEngine> engines : new ArrayList<>(CHANNELS.values())) {
                for (RtcEngine engine : new ArrayList<>(engines)) {
                    engine.leave();
                }
            }
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static String getErrorDescription(int error) {
        return "error " + error;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        dimensions = config.dimensions;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    /**
     * uid 0 takes a uid from the stand-in. Returns -17 when already in a channel.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (LOCK) {
            if (channel != null) {
                return -17;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            joinedAt = System.currentTimeMillis();
            final int myUid = uid;
            final VideoEncoderConfiguration.VideoDimensions mine = dimensions;
            post(() -> handler.onJoinChannelSuccess(channelName, myUid, 0));
            List<RtcEngine> others = CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>());
            for (RtcEngine other : others) {
                final int otherUid = other.uid;
                final VideoEncoderConfiguration.VideoDimensions theirs = other.dimensions;
                final int elapsed = (int) (joinedAt - other.joinedAt);
                post(() -> {
                    handler.onUserJoined(otherUid, 0);
                    handler.onFirstRemoteVideoFrame(otherUid, theirs.width, theirs.height, 0);
                });
                other.post(() -> {
                    other.handler.onUserJoined(myUid, elapsed);
                    other.handler.onFirstRemoteVideoFrame(myUid, mine.width, mine.height, elapsed);
                });
            }
            others.add(this);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (LOCK) {
            if (channel == null) {
                return 0;
            }
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            leave();
            post(() -> handler.onLeaveChannel(stats));
        }
        return 0;
    }

    // Called under the lock; the others in the channel see this engine go offline (reason 0, quit).
    private void leave() {
        List<RtcEngine> others = CHANNELS.get(channel);
        others.remove(this);
        if (others.isEmpty()) {
            CHANNELS.remove(channel);
        }
        final int myUid = uid;
        for (RtcEngine other : others) {
            other.post(() -> other.handler.onUserOffline(myUid, 0));
        }
        channel = null;
    }

    private void post(Runnable runnable) {
        events.execute(runnable);
    }
}
