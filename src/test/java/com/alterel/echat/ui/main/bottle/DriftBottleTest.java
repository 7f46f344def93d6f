package com.alterel.echat.ui.main.bottle;

import static com.alterel.echat.Host.open;
import static com.alterel.echat.ui.main.bottle.BottleSteps.dislike;
import static com.alterel.echat.ui.main.bottle.BottleSteps.passUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.view.CameraView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.BottleDetail;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.bean.BottleInfo;
import com.alterel.echat.ui.call.OutgoingActivity;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.ui.main.MainActivity;
import com.alterel.echat.view.BottleView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * The bottle tab as a user goes through it: the guide, the selfie, the throw, a pass, a like the
 * star's autoLike answers (the match screen, whose shake ends with it, call and chat from it) and
 * the results when the two minutes are up; a selfie saved after the main screen has gone starts
 * no throw.
 */
@RunWith(RobolectricTestRunner.class)
public class DriftBottleTest {

    @Test
    public void throwLikeMatchAndResults() throws Exception {
        Host.login("220001");
        Application app = RuntimeEnvironment.getApplication();
        // The selfie step takes a picture, so the camera permission is granted before the main
        // screen is set up.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Every activity started so far is taken off the queue, so the next one taken is the one
        // the bottle tab starts.
        while (Host.nextStarted() != null) {
            // MainActivity's permission request
        }
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_bottle);
        BottleGuideActivity guide = Host.started(BottleGuideActivity.class);
        guide.findViewById(R.id.btnDiscover).performClick();
        // The guide finishes itself once discover is tapped.
        assertTrue(guide.isFinishing());
        TextView freeCount = main.findViewById(R.id.tvBottleCount);
        // The count arrives asynchronously, so the test waits for it rather than reading it once.
        Host.waitFor("the free bottles", () -> "3".contentEquals(freeCount.getText()));

        main.findViewById(R.id.tackPicture).performClick();
        ActivityController<DriftBottleActivity> drift = open(DriftBottleActivity.class);
        // The throw's selfie sits in the cache; the last part deletes this same file so that a new
        // save can be told apart.
        assertTrue(new File(app.getCacheDir(), "drift.jpeg").length() > 0);
        ViewGroup slots = drift.get().findViewById(R.id.bottleLayout);
        // The index of the slot whose bottle has autoLike set.
        int match = BottleSteps.throwUntil(drift.get(), BottleDetail::isAutoLike);
        List<BottleDetail> found = DatabaseApi.get().getUserDao().getBottleDetailList();
        // 5 slots for the 3 bottles of a throw: the empty ones stay as gaps
        assertEquals(slots.getChildCount(), found.size());
        assertEquals("3", ((TextView) drift.get().findViewById(R.id.tvBottleCount)).getText().toString());
        // Empty slots must stay invisible, and every filled slot but the match is disliked, so the
        // server later holds one like and only dislikes besides.
        for (int i = 0; i < found.size(); i++) {
            if (found.get(i).getUserInfo() == null) {
                assertEquals(View.INVISIBLE, slots.getChildAt(i).getVisibility());
            } else if (i != match) {
                dislike(slots, i);
            }
        }
        User star = found.get(match).getUserInfo();

        slots.getChildAt(match).performClick();
        ActivityController<BottleLikeActivity> like = open(BottleLikeActivity.class);
        // The bottles screen is paused and stopped as it would be under the like screen; it is
        // restarted once the like screen is destroyed.
        drift.pause().stop();
        assertTrue(Host.texts(like.get()).contains(star.getNickName()));
        like.get().findViewById(R.id.btnLike).performClick();
        // The like screen finishes only when the star's answer comes back.
        passUntil("the star's like", () -> like.get().isFinishing());
        like.pause().stop().destroy();
        // back on the bottles, the new match opens the match screen
        drift.restart().resume();
        // frames only as the clock is moved on, so the call button's shake outlasts a quick end;
        // the screen's bindings run here as a frame would run them
        ShadowChoreographer.setPaused(true);
        ActivityController<BottleFriendActivity> friend = open(BottleFriendActivity.class);
        ViewDataBinding bound = DataBindingUtil.findBinding(friend.get().findViewById(R.id.btnCall));
        Host.waitFor("the match", () -> {
            bound.executePendingBindings();
            return Host.texts(friend.get()).contains(star.getNickName());
        });
        friend.get().findViewById(R.id.btnCall).performClick();
        Intent call = Host.nextStarted();
        assertEquals(OutgoingActivity.class.getName(), call.getComponent().getClassName());
        // The call carries the star as a parcelable User under "extra_user".
        assertEquals(star.getUserId(), ((User) call.getParcelableExtra("extra_user")).getUserId());
        friend.get().findViewById(R.id.btnCallEnd).performClick();
        assertTrue(friend.get().isFinishing());
        // The screen is destroyed before the rotation is sampled, so any further change means the
        // shake outlived it.
        friend.pause().stop().destroy();
        // the call button stops shaking with its screen
        View button = friend.get().findViewById(R.id.btnCall);
        float rotation = button.getRotation();
        // Four samples 100 ms apart move the clock on 400 ms; the rotation must match the first
        // sample exactly, with a tolerance of 0.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(rotation, button.getRotation(), 0);
        }
        // frames on demand again, once the frame asked for while paused is due
        ShadowChoreographer.setPaused(false);
        // Idling one frame delay lets the frame asked for while paused run.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        BottleView matched = BottleView.get((FrameLayout) slots.getChildAt(match));
        // A matched bottle shows its cover.
        assertEquals(View.VISIBLE, matched.getIvCover().getVisibility());

        // the matched bottle opens the match screen again, now with chat
        slots.getChildAt(match).performClick();
        ActivityController<BottleFriendActivity> again = open(BottleFriendActivity.class);
        again.get().findViewById(R.id.btnChat).performClick();
        Intent chat = Host.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(star.getUserId(), chat.getStringExtra(ChatActivity.EXTRA_USER_ID));
        again.pause().stop().destroy();

        // the server holds the like and the passes
        String driftId = found.get(match).getDriftId();
        // Every bottle of this drift must carry a user here. The star's bottle is "like"; the
        // others are the ones disliked above.
        for (BottleDetail bottle : HttpApi.get().searchUser(driftId).execute().body().getData().bottles) {
            boolean liked = bottle.getUserInfo().getUserId().equals(star.getUserId());
            assertEquals(liked ? "like" : "dislike", bottle.getAction());
        }

        // The bottles screen ends itself when its two minutes run out.
        passUntil("the two minutes", () -> drift.get().isFinishing());
        DriftResultActivity result = open(DriftResultActivity.class).get();
        // 3 bottles thrown, 1 liked and 1 matched: the star.
        assertEquals("3", ((TextView) result.findViewById(R.id.tvTotal)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tvLikeCount)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tvMatchCount)).getText().toString());
        RecyclerView likes = result.findViewById(R.id.recyclerView);
        assertEquals(1, likes.getAdapter().getItemCount());
        likes.getChildAt(0).performClick();
        // A row of the likes list opens with the user id under Intent.EXTRA_USER.
        assertEquals(star.getUserId(), Host.nextStarted().getStringExtra(Intent.EXTRA_USER));
        result.findViewById(R.id.btnThrowAgain).performClick();
        assertEquals(DriftBottleActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(result.isFinishing());

        // back on the tab: the counts the server tells
        BottleInfo info = HttpApi.get().bottleInfo().execute().body().getData();
        // The tab's TextView was taken before the throw; it must now show the server's remaining
        // free count.
        assertEquals(String.valueOf(info.leftFreeDriftCount), freeCount.getText().toString());
        TextView drifting = main.findViewById(R.id.tvGlobalBottles);
        Host.waitFor("the drifting bottles", () -> String.valueOf(info.driftingCount).contentEquals(drifting.getText()));

        // a picture saved after the main screen has gone starts no throw
        File picture = new File(app.getCacheDir(), "drift.jpeg");
        // Deleting first means a length above 0 later can only come from the new save.
        assertTrue(picture.delete());
        // Cleared, so the null at the end concerns only this picture.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.tackPicture).performClick();
        // The main screen is destroyed right after the tap, before the save can finish.
        screen.pause().stop().destroy();
        // Wait until the file is written and no thread is still in the camera's code, so its
        // callback has been posted.
        Host.waitFor("the picture saved", () -> picture.length() > 0 && !saving());
        // This runs the callback the save posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Host.nextStarted());
    }

    /** A thread is in the camera's save, which ends by handing its callback to the main looper. */
    private static boolean saving() {
        // Takes one snapshot of all threads. Class names that start with CameraView's name also
        // match its nested classes. The first such frame is enough.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(CameraView.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
