/*
 * Shows a gift's preview image in the middle of a container for SHOW_TIME milliseconds, then
 * removes itself. play puts the image URL into the arguments and swaps the fragment into the
 * container. onViewCreated loads the image and posts removeSelf on the view, and onDestroyView
 * cancels that pending post, so removal never runs after the view is gone.
 */
package com.alterel.echat.ui.common;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alterel.echat.api.binding.DataBindAdapter;
import com.alterel.echat.api.db.entity.Gift;
import com.alterel.echat.ui.BaseFragment;

/**
 * Plays a gift over the screen: its preview image fills the middle of the container for a moment,
 * then the fragment removes itself.
 */
public class GiftAnimationFragment extends BaseFragment {

    /**
     * Argument key carrying the preview URL from play to onViewCreated.
     */
    private static final String EXTRA_PREVIEW_URL = "extra_preview_url";
    /**
     * Milliseconds the gift stays on screen before removeSelf runs.
     */
    private static final long SHOW_TIME = 2000L;

    /**
     * A gift played while another is showing replaces it.
     */
    public static void play(FragmentManager fm, int containerId, Gift gift) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PREVIEW_URL, gift.getPreviewUrl());
        GiftAnimationFragment fragment = new GiftAnimationFragment();
        fragment.setArguments(args);
        // replace drops any fragment already in the container, and commitAllowingStateLoss lets a
        // gift play even after the host's state has been saved.
        fm.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    private final Runnable removeSelf = () -> {
        // Skips the removal when the fragment is no longer attached to a fragment manager, for
        // example after another gift replaced it.
        if (isAdded()) {
            getParentFragmentManager().beginTransaction()
                    .remove(GiftAnimationFragment.this)
                    .commitAllowingStateLoss();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        // A square half the screen width: on a 1080-pixel-wide screen the image is 540 by 540.
        int size = getResources().getDisplayMetrics().widthPixels / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataBindAdapter.setImageUrl((ImageView) view, requireArguments().getString(EXTRA_PREVIEW_URL));
        view.postDelayed(removeSelf, SHOW_TIME);
    }

    @Override
    public void onDestroyView() {
        // removeCallbacks only cancels the same Runnable instance that was posted, which is why
        // removeSelf is a field.
        getView().removeCallbacks(removeSelf);
        super.onDestroyView();
    }
}
