/*
 * Unlocks locked items in user 10101's album, first as account 220001 with coins and then as
 * 220003 with none. Tapping a locked item opens UnlockContentActivity with its price; unlocking
 * finishes that screen and lowers the coin balance. After that a picture shows a full-screen
 * preview dialog and a video opens VideoActivity. The video screen's media player is read by
 * reflection to check that it is given the downloaded file and closed on destroy. Without coins
 * the shop is started once, and Host.nextStarted returning null shows that no further activity was
 * started.
 */
package com.alterel.echat.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.media2.common.UriMediaItem;
import androidx.media2.player.MediaPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.databinding.GridItemAlbumBinding;
import com.alterel.echat.ui.common.VideoActivity;
import com.alterel.echat.ui.purchase.CoinShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * Locked album items: unlocked with coins (a picture is previewed, a video plays, its player closed on
 * leaving); too few coins open the shop, once.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockContentTest {

    @Test
    public void unlockPictureAndVideo() throws Exception {
        Host.login("220001");
        ProfileActivity profile = alice();

        tap(profile, 1002);
        ActivityController<UnlockContentActivity> unlock = Host.open(UnlockContentActivity.class);
        // Blog 1002 costs 10 coins.
        assertTrue(Host.texts(unlock.get()).contains("Unlock for 10 coins"));
        unlock.get().findViewById(R.id.btnUnlock).performClick();
        Host.waitFor("picture unlocked", unlock.get()::isFinishing);
        unlock.pause().stop().destroy();
        // 100 minus 10 for the picture leaves 90; the video takes 20 more, so 90 - 20 = 70 further
        // on.
        assertEquals(90, VideoApp.account().getCoin());
        assertTrue(previewShown());
        // Dismissed so the next previewShown can only pass on a newly shown dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // Once unlocked, a tap previews it at once.
        tap(profile, 1002);
        // No activity is started: an unlocked item skips the unlock screen.
        assertNull(Host.nextStarted());
        assertTrue(previewShown());

        tap(profile, 1003);
        ActivityController<UnlockContentActivity> video = Host.open(UnlockContentActivity.class);
        assertTrue(Host.texts(video.get()).contains("Unlock for 20 coins"));
        video.get().findViewById(R.id.btnUnlock).performClick();
        Host.waitFor("video unlocked", video.get()::isFinishing);
        video.pause().stop().destroy();
        assertEquals(70, VideoApp.account().getCoin());
        ActivityController<VideoActivity> playing = Host.open(VideoActivity.class);
        VideoActivity player = playing.get();
        // The video is downloaded into the cache as blogs/<blogId>.mp4.
        File file = new File(player.getCacheDir(), "blogs/1003.mp4");
        Host.waitFor("video downloaded", file::exists);
        assertTrue(file.length() > 0);
        // The player is given the downloaded file (the stand-in clip has no frames to show).
        Host.waitFor("playing the file", () -> {
            // mMediaPlayer is VideoActivity's private player field and is null until the player is
            // created.
            MediaPlayer mp = ReflectionHelpers.getField(player, "mMediaPlayer");
            return mp != null && mp.getCurrentMediaItem() instanceof UriMediaItem
                    && file.getPath().equals(((UriMediaItem) mp.getCurrentMediaItem()).getUri().getPath());
        });
        // Leaving the video screen closes its player.
        MediaPlayer mp = ReflectionHelpers.getField(player, "mMediaPlayer");
        // Destroying the activity must close the player, read through the media2 MediaPlayer's
        // private mClosed flag.
        playing.pause().stop().destroy();
        assertTrue(ReflectionHelpers.<Boolean>getField(mp, "mClosed"));

        // Without the coins the server refuses (7001) and the coin shop opens for a picture.
        Host.login("220003");
        ProfileActivity broke = alice();
        tap(broke, 1002);
        ActivityController<UnlockContentActivity> refused = Host.open(UnlockContentActivity.class);
        refused.get().findViewById(R.id.btnUnlock).performClick();
        // Host.waitStarted returns the intent of the next activity started.
        Intent shop = Host.waitStarted();
        assertEquals(CoinShopActivity.class.getName(), shop.getComponent().getClassName());
        // extra_from tells the shop it was opened for a profile picture.
        assertEquals("profile_pic", shop.getStringExtra("extra_from"));
        assertEquals(0, VideoApp.account().getCoin());
        // After the refusal the unlock screen stays open.
        assertFalse(refused.get().isFinishing());
        // Recreated (a rotation), the screen does not open the shop again.
        refused.recreate();
        Host.waitFor("the blog again", () -> Host.texts(refused.get()).contains("Unlock for 10 coins"));
        // After the recreation no start is pending, so the shop was not opened a second time.
        assertNull(Host.nextStarted());
    }

    /** A full-screen picture is shown. */
    private static boolean previewShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // A preview is a shown dialog whose content view has an ImageView as its first child.
        return dialog.isShowing() && content.getChildAt(0) instanceof ImageView;
    }

    private static ProfileActivity alice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra(Intent.EXTRA_USER, "10101");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        RecyclerView album = profile.findViewById(R.id.recyclerView);
        // All three cells must be laid out, because tap only looks at laid-out children.
        Host.waitFor("album", () -> album.getChildCount() == 3);
        return profile;
    }

    /** Taps the album item of the blog. */
    private static void tap(ProfileActivity profile, long blogId) {
        RecyclerView album = profile.findViewById(R.id.recyclerView);
        for (int i = 0; i < album.getChildCount(); i++) {
            View item = album.getChildAt(i);
            // Each album cell is a data-bound GridItemAlbumBinding, and its blog identifies the
            // item whatever its position.
            GridItemAlbumBinding binding = DataBindingUtil.getBinding(item);
            if (binding.getBlog().getBlogId() == blogId) {
                item.performClick();
                return;
            }
        }
        // Fails the test when no laid-out cell holds the blog.
        throw new AssertionError("no album item " + blogId);
    }
}
