package com.alterel.echat.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.api.db.entity.Message;
import com.bumptech.glide.Glide;

/**
 * Opens a blog or a chat image full screen: a video blog (type "2") plays in VideoActivity, a
 * picture shows in a full-screen dialog that a tap closes.
 */
public class PreviewHelper {

    public static void show(Context context, ImageView imageView, Blog blog) {
        // The type is compared as text, so any other value, null included, is shown as an image.
        if ("2".equals(blog.getType())) {
            VideoActivity.start(context, blog.getBlogId());
        } else {
            showImage(context, imageView, blog.getUrl());
        }
    }

    public static void show(Context context, ImageView imageView, Message message) {
        showImage(context, imageView, message.getImageUrl());
    }

    /**
     * The small image already on screen stands in until the full one has loaded. Needs an
     * activity context.
     */
    private static void showImage(Context context, ImageView imageView, String url) {
        // No url means no dialog at all, not an empty one.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // This theme gives the dialog the whole window with no title bar.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(preview);
        // The thumbnail's drawable may be null, in which case the dialog stays blank until the
        // load ends.
        Glide.with(preview).load(url).placeholder(imageView.getDrawable()).into(preview);
        dialog.show();
    }
}
