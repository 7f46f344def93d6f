/*
 * Attaches an animated avatar widget to a FrameLayout: a looping Lottie animation plus two image
 * views that pulse in scale without end. get keeps one instance per parent in a view tag, so the
 * layout is inflated and the animators started only on the first call for that parent. The getters
 * hand the three child views to callers.
 */
package com.alterel.echat.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.alterel.echat.R;

public class BottleView {
    private ImageView ivCover;
    private ImageView ivAvatar;
    private LottieAnimationView lottieAnimationView;

    public static BottleView get(@NonNull FrameLayout parent) {
        //判断缓存
        Object tag = parent.getTag(R.id.tag_bottle_view);
        // A tag from an earlier call means the views and animators already exist; building again
        // would stack a second layout and second set of animators in the same parent.
        if (tag instanceof BottleView) {
            return (BottleView) tag;
        }

        BottleView bottleView = new BottleView(parent);
        parent.setTag(R.id.tag_bottle_view, bottleView);
        return bottleView;
    }

    private BottleView(@NonNull FrameLayout parent) {
        // Inflated with attachToRoot false so the layout's own root is returned and can be added
        // to the parent explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottle_lottie_avatar, parent, false);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        ivCover = view.findViewById(R.id.ivCover);
        lottieAnimationView = view.findViewById(R.id.lottieView);
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        lottieAnimationView.playAnimation();

        parent.addView(view);
        heartBeat();
    }

    private void heartBeat() {
        Path coverPath = new Path();
        coverPath.moveTo(1.0f, 1.0f);
        coverPath.lineTo(0.8f, 1.3f);
        coverPath.lineTo(1.0f, 1.0f);
        coverPath.lineTo(1.2f, 0.8f);
        coverPath.lineTo(1.0f, 1.0f);
        //移动到1,1
        //移动到0.8,1.3
        //移动到1,1
        //移动到1.2,0.8
        //移动到1,1

        ObjectAnimator coverScale = ObjectAnimator.ofFloat(ivCover, View.SCALE_X, View.SCALE_Y, coverPath);
        // ofFloat with two properties and a Path drives SCALE_X from each point's x and SCALE_Y
        // from its y. The cover therefore squashes to 0.8 wide by 1.3 tall, recovers, stretches to
        // 1.2 by 0.8, and recovers. REVERSE then plays that backward.
        coverScale.setRepeatCount(ValueAnimator.INFINITE);
        coverScale.setRepeatMode(ValueAnimator.REVERSE);
        coverScale.setInterpolator(new AccelerateDecelerateInterpolator());
        coverScale.setDuration(1500);
        coverScale.start();

        Path avatarPath = new Path();
        avatarPath.moveTo(0.95f, 0.95f);
        avatarPath.lineTo(1.05f, 1.05f);
        //移动到0.95,0.95
        //移动到1.05,1.05

        ObjectAnimator avatarScale = ObjectAnimator.ofFloat(ivAvatar, View.SCALE_X, View.SCALE_Y,
                avatarPath);
        // The avatar pulses uniformly between 0.95 and 1.05 on an 800 ms cycle against the cover's
        // 1500 ms, so the two beats drift in and out of step.
        avatarScale.setRepeatCount(ValueAnimator.INFINITE);
        avatarScale.setRepeatMode(ValueAnimator.REVERSE);
        avatarScale.setInterpolator(new AccelerateDecelerateInterpolator());
        avatarScale.setDuration(800);
        avatarScale.start();
    }

    public ImageView getImageView() {
        return ivAvatar;
    }

    public ImageView getIvCover() {
        return ivCover;
    }

    public LottieAnimationView getLottieAnimationView() {
        return lottieAnimationView;
    }
}
