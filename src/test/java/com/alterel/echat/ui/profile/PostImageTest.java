/*
 * Posts a photo from the logged-in user's own profile. The upload button opens PostImageActivity,
 * SystemPicker answers its chooser and crop requests with a generated PNG, and the post button
 * sends the photo. The server's blog list is then read directly to check the type, the status and
 * a stored file URL, and finally the album is awaited to show one item.
 */
package com.alterel.echat.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.Host;
import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.api.http.HttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.util.List;

/** Posting a photo from one's own profile: pick, post, and it shows in the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostImageTest {

    @Test
    public void postPhoto() throws Exception {
        Account me = Host.login("220001");
        // The own user id as EXTRA_USER opens the profile where the upload button is used.
        Intent own = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra(Intent.EXTRA_USER, me.getUserId());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, own).setup().get();
        RecyclerView album = profile.findViewById(R.id.recyclerView);
        Host.waitFor("own profile", () -> Host.texts(profile).contains("Tester"));
        // The album starts empty, so the later count of one is the new post.
        assertEquals(0, album.getAdapter().getItemCount());

        profile.findViewById(R.id.btnUploadPic).performClick();
        PostImageActivity post = Host.started(PostImageActivity.class);
        post.findViewById(R.id.btnSelectImage).performClick();
        SystemPicker.pick(post, SystemPicker.photo(Files.createTempDirectory("gallery").toFile()));
        // The select button goes away once a photo has been chosen.
        Host.waitFor("photo chosen", () -> post.findViewById(R.id.btnSelectImage).getVisibility() == View.GONE);

        String label = post.getString(R.string.post_image_post);
        // The post button is found by its string resource label rather than by an id.
        Host.find(post.getWindow().getDecorView(), Button.class, b -> label.contentEquals(b.getText())).performClick();
        // The activity finishing is taken as the post having completed.
        Host.waitFor("posted", post::isFinishing);
        // The HTTP API is called synchronously from the test thread to read the server's copy.
        List<Blog> blogs = HttpApi.get().blogList(me.getUserId()).execute().body().getData();
        assertEquals(1, blogs.size());
        assertEquals("1", blogs.get(0).getType());
        assertEquals("2", blogs.get(0).getBlogStatus());
        assertTrue(blogs.get(0).getUrl(), blogs.get(0).getUrl().contains("/files/photo_"));
        Host.waitFor("album shows it", () -> album.getChildCount() == 1);
    }
}
