/*
 * Fragment that plays a raw video resource, whose id comes from the videoSrc XML attribute, in a
 * VideoView with no controls. Lifecycle order drives setup: onInflate reads the resource id,
 * onCreate makes the player, and onCreateView inflates the view. onViewCreated then loads and
 * starts the video. Playback pauses in onPause, resumes in onResume, restarts from
 * onPlaybackCompleted instead of a repeat mode, and the player is reset, closed and nulled in
 * onDestroy.
 */
package com.alterel.echat.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.media.AudioAttributesCompat;
import androidx.media2.common.MediaItem;
import androidx.media2.common.SessionPlayer;
import androidx.media2.common.UriMediaItem;
import androidx.media2.player.MediaPlayer;
import androidx.media2.widget.VideoView;

import com.alterel.echat.R;

public class VideoPlayer extends Fragment {
    /**
     * One player per fragment instance; null after onDestroy.
     */
    private MediaPlayer mMediaPlayer;
    private VideoView mVideoView;
    public static final String TAG = "VideoPlayer";
    /**
     * Stays 0 when the attribute is missing or the fragment is not declared in XML.
     */
    private int rawId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so onResume and onPause always have a player until
        // onDestroy.
        mMediaPlayer = new MediaPlayer(requireActivity());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root must be a VideoView, or this cast throws.
        mVideoView = (VideoView) inflater.inflate(R.layout.layout_video_no_control, container, false);
        return mVideoView;
    }

    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs, @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // A one-entry attribute array, so index 0 below is videoSrc.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.videoSrc});
        rawId = typedArray.getResourceId(0,0);
        // A TypedArray must be recycled once read.
        typedArray.recycle();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpLoadingVideo(mVideoView, rawId);
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    private void setUpLoadingVideo(VideoView view, int rawId) {
        Uri uri = Uri.parse("android.resource://com.alterel.echat/" + rawId);
        UriMediaItem mediaItem = new UriMediaItem.Builder(uri).build();
        mMediaPlayer.setMediaItem(mediaItem);
        // No repeat mode here; looping is done by onPlaybackCompleted calling play again.
        mMediaPlayer.setRepeatMode(MediaPlayer.REPEAT_MODE_NONE);
        mMediaPlayer.setPlayerVolume(mMediaPlayer.getMaxPlayerVolume());

        mMediaPlayer.setAudioAttributes(new AudioAttributesCompat.Builder()
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
                .setUsage(AudioAttributesCompat.USAGE_MEDIA).build());

        // Callbacks arrive on the main thread's executor, so no thread is made per view.
        mMediaPlayer.registerPlayerCallback(ContextCompat.getMainExecutor(requireContext()), new MediaPlayer.PlayerCallback() {
            @Override
            public void onError(@NonNull MediaPlayer mp, @NonNull MediaItem item, int what, int extra) {
                super.onError(mp, item, what, extra);
                Log.d(TAG, "onError " + what + " " + extra);
            }

            @Override
            public void onPlayerStateChanged(@NonNull SessionPlayer player, int state) {
                super.onPlayerStateChanged(player, state);
                // getTag() tells apart several instances of this fragment in the log.
                Log.d(TAG, getTag() + " onPlayerStateChanged " + state);
            }

            @Override
            public void onInfo(@NonNull MediaPlayer mp, @NonNull MediaItem item, int what, int callbackData) {
                super.onInfo(mp, item, what, callbackData);
            }

            @Override
            public void onPlaybackCompleted(@NonNull SessionPlayer player) {
                super.onPlaybackCompleted(player);
                Log.d(TAG, "onPlaybackCompleted ");
                // After onDestroy nulls the field, a late completion callback no longer restarts
                // playback.
                if (mMediaPlayer != null) {
                    player.play();
                }
            }
        });
        mMediaPlayer.prepare();
        mMediaPlayer.play();
        // The view is attached after play has been requested.
        view.setPlayer(mMediaPlayer);
    }

    /**
     * Public so a host can restart playback as well; any exception, including one from a null or
     * closed player, is caught and logged.
     */
    public void resume() {
        try {
            mMediaPlayer.play();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    private void pause() {
        try {
            mMediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Only logs; hiding the fragment does not pause playback.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged:" + hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            try {
                // The player is reset, then closed, and the field is nulled so resume, pause and
                // the completion callback see no player afterwards.
                mMediaPlayer.reset();
                mMediaPlayer.close();
                mMediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
