/*
 * Plays one blog's video full screen and on a loop. The blog id from the intent is looked up in
 * the local database, BlogViewModel is asked to load its file, and meanwhile the cover is shown
 * blurred. When the view model emits a File, a media2 MediaPlayer is built for it and attached to
 * the VideoView; a null File shows an error toast and logs an event instead. The player is paused
 * and closed in onDestroy.
 */
package com.alterel.echat.ui.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.media.AudioAttributesCompat;
import androidx.media2.common.MediaItem;
import androidx.media2.common.MediaMetadata;
import androidx.media2.common.UriMediaItem;
import androidx.media2.player.MediaPlayer;
import androidx.media2.widget.VideoView;

import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.api.glide.BlurTransformation;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.model.BlogViewModel;
import com.alterel.echat.ui.BaseActivity;
import com.bumptech.glide.Glide;

import java.io.File;

public class VideoActivity extends BaseActivity {
    public static final String EXTRA_BLOG_ID = "extra_blog_id";
    private MediaPlayer mMediaPlayer;

    private ImageView imageView;
    private VideoView videoView;

    /**
     * Puts the id under EXTRA_BLOG_ID; without it onCreate falls back to id 0.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_BLOG_ID, id);
        context.startActivity(intent);
    }

    /**
     * Kept so play() can tag the media item's metadata with the id.
     */
    private long blogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        setContentView(R.layout.activity_video);
        imageView = findViewById(R.id.ivCover);
        videoView = findViewById(R.id.videoView);
        blogId = getIntent().getLongExtra(EXTRA_BLOG_ID, 0);
        init(blogId);
    }


    private void init(long blogId) {
        // The Blog is read synchronously here and supplies both the file to load and the cover
        // URL.
        Blog blog = DatabaseApi.get().getBlogDao().getBlog(blogId);
        BlogViewModel model = getViewModel(BlogViewModel.class);
        // Bound to the activity's lifecycle, so emissions stop once the activity is destroyed.
        model.getBlogFile().observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                // A null File is the view model's signal that loading failed.
                if (file == null) {
                    Toast.makeText(VideoActivity.this, "Download Error,Try again.", Toast.LENGTH_SHORT).show();
                    LogEventApi.logEvent("download_blog_error");
                    return;
                }
                play(file.getAbsolutePath());
            }
        });
        // The observer is registered before loading starts.
        model.loadBlogFile(blog);
        Glide.with(imageView).load(blog.getCoverUrl()).transform(new BlurTransformation()).into(imageView);
    }

    private void play(String path) {
        // The blog id as text is used for both the artist and the title fields.
        String id = String.valueOf(this.blogId);
        MediaMetadata metadata = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_ARTIST, id)
                .putString(MediaMetadata.METADATA_KEY_TITLE, id).build();
        UriMediaItem mediaItem = new UriMediaItem.Builder(Uri.parse(path))
                .setMetadata(metadata).build();

        mMediaPlayer = new MediaPlayer(this);
        mMediaPlayer.setAudioAttributes(new AudioAttributesCompat.Builder()
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
                .setUsage(AudioAttributesCompat.USAGE_MEDIA).build());
        mMediaPlayer.setMediaItem(mediaItem);
        // REPEAT_MODE_ONE restarts the single item when it ends, giving a loop without a
        // completion callback.
        mMediaPlayer.setRepeatMode(MediaPlayer.REPEAT_MODE_ONE);
        // Sets the player's own volume to its maximum, not the device volume.
        mMediaPlayer.setPlayerVolume(mMediaPlayer.getMaxPlayerVolume());
        // Player callbacks run on the main thread's executor, so no thread is made per player.
        mMediaPlayer.registerPlayerCallback(ContextCompat.getMainExecutor(this), new MediaPlayer.PlayerCallback() {
            @Override
            public void onError(@NonNull MediaPlayer mp, @NonNull MediaItem item, int what, int extra) {
                super.onError(mp, item, what, extra);
                Log.d("VideoA", "onError " + what + " " + extra);
            }
        });
        mMediaPlayer.prepare();
        mMediaPlayer.play();
        // The player starts before the VideoView is attached, and the view then renders its
        // output.
        videoView.setPlayer(mMediaPlayer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is paused and closed here, which releases it.
        if (mMediaPlayer != null) {
            // Errors from pause or close are printed and ignored, so destruction still completes.
            try {
                mMediaPlayer.pause();
                mMediaPlayer.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
