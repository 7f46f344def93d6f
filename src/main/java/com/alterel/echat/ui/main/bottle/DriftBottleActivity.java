/*
 * Runs the drift-bottle search screen: after a short delay it throws the captured picture off
 * screen, asks DriftViewModel to load users, then shows either a no-result panel or a set of
 * bottle slots filled from the view model's bottle list while a countdown runs. When the countdown
 * reaches zero it opens DriftResultActivity and finishes. Bottle slots are the children of the
 * search-success bottle layout, and each slot's tag keeps the last BottleDetail shown there; match
 * detection and the back-press exit count both read that tag. The try-again button, the
 * throw-again button and the dialog callback all restart the same throw animation, which the view
 * model may block.
 */
package com.alterel.echat.ui.main.bottle;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alterel.echat.R;
import com.alterel.echat.api.binding.DataBindAdapter;
import com.alterel.echat.api.db.entity.BottleDetail;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.ActivityDriftBottleBinding;
import com.alterel.echat.model.DriftViewModel;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.common.VideoPlayer;
import com.alterel.echat.view.BottleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;
import java.util.Random;

public class DriftBottleActivity extends BaseActivity implements NoFreeBottlesDialog.Callback {

    public static final String TAG = "Drift";
    /**
     * Lottie bottle animations; initBottleColors picks one at random for each slot, bounded by the
     * array length, so entries can be added without other changes.
     */
    private final int[] LOTTIES_RES = new int[]{
            R.raw.bottle_blue,
            R.raw.bottle_green,
            R.raw.bottle_pink,
            R.raw.bottle_yellow,
            R.raw.bottle_purple};
    private ActivityDriftBottleBinding bottleBinding;
    private DriftViewModel mViewModel;

    /**
     * With a bottle view, it gets the transition name "avatar" and becomes the shared element,
     * matched to a view with the same transition name in the started activity; with null the
     * activity starts without a scene transition.
     */
    public static void start(FragmentActivity activity, View bottle) {
        Intent intent = new Intent(activity, DriftBottleActivity.class);
        if (bottle != null) {
            bottle.setTransitionName("avatar");
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, bottle, "avatar");
            activity.startActivity(intent, options.toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFullScreen();
        // The binding must exist before initViews and initViewModel, which both read it.
        bottleBinding = DataBindingUtil.setContentView(this, R.layout.activity_drift_bottle);
        mViewModel = getViewModel(DriftViewModel.class);
        initViews();
        initViewModel();
    }

    private void initViews() {
        // Posted on the root layout with an 800 ms delay; runThrowOutAnimation reads the root and
        // container sizes, which are still zero before the first layout pass.
        bottleBinding.rootLayout.postDelayed(this::runThrowOutAnimation, 800);

        bottleBinding.noResult.btnTryAgain.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_search_noone_try_click");
            bottleBinding.noResult.getRoot().setVisibility(View.GONE);
            runThrowOutAnimation();
        });

        bottleBinding.ivRules.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_search_result_rule_click");
            showDialogSafe(new GameRulesDialog());
        });
        bottleBinding.btnExit.setOnClickListener(v -> {
            String stage;
            // The first visible panel in the order success, no-result, search decides the logged
            // stage; the strings are sent exactly as written here.
            if (bottleBinding.searchSuccess.getRoot().getVisibility() == View.VISIBLE) {
                if (bottleBinding.searchSuccess.allDisliked.getVisibility() == View.VISIBLE) {
                    stage = "all_disliked;";
                } else {
                    stage = "has_bottles;";
                }
            } else if (bottleBinding.noResult.getRoot().getVisibility() == View.VISIBLE) {
                stage = "no_bottles";
            } else if (bottleBinding.startDrift.getRoot().getVisibility() == View.VISIBLE) {
                stage = "search";
            } else {
                stage = "other";
            }
            LogEventApi.logEvent("bottle_exit_click", stage);

            // Going through onBackPressed gives the exit button the same unreacted-bottles
            // confirmation as the system back key.
            onBackPressed();
        });
        bottleBinding.searchSuccess.btnThrowAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEventApi.logEvent("bottle_search_result_empty_try");
                // Once the panel is no longer VISIBLE, onBackPressed stops offering the exit
                // confirmation.
                bottleBinding.searchSuccess.getRoot().setVisibility(View.INVISIBLE);
                runThrowOutAnimation();
            }
        });
    }

    private void initViewModel() {
        ViewGroup bottleLayout = bottleBinding.searchSuccess.bottleLayout;
        // The number of slot views in the layout is passed to the view model as its bottle limit.
        mViewModel.setMaxBottleCount(bottleLayout.getChildCount());

        mViewModel.clearData();

        mViewModel.getBottleLiveData().observe(this, data -> updateBottleInfo(data));

        mViewModel.getCountDownData().observe(this, countDown -> {
            // Remaining share of the full countdown: 15000 of a 30000 ms maximum gives ratio 0.5,
            // text "15" and a bar half the panel width; seconds are truncated, so 1500 ms shows
            // "1".
            float ratio = (float) countDown / mViewModel.getMaxMillis();
            bottleBinding.searchSuccess.tvSecs.setText(String.valueOf(countDown / 1000));
            bottleBinding.searchSuccess.progress.getLayoutParams().width =
                    (int) (bottleBinding.searchSuccess.getRoot().getWidth() * ratio);
            // At zero or below the screen hands over to the result screen and finishes.
            if (countDown <= 0) {
                showDiscoverResult();
            }
        });
        mViewModel.getSearchResult().observe(this, hasResult -> {
            if (hasResult) {
                showSearchSuccess();
            } else {

                LogEventApi.logEvent("bottle_search_noone_show");

                bottleBinding.noResult.getRoot().setVisibility(View.VISIBLE);
            }
        });
        // Memory and disk caching are both off, so each load reads the picture file as it is now
        // rather than an earlier capture at the same path.
        Glide.with(this)
                .load(mViewModel.getPictureFile().getAbsolutePath())
                .skipMemoryCache(true)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(bottleBinding.startDrift.ivBottle);
    }

    private void showDiscoverResult() {
        DriftResultActivity.start(this);
        finish();
    }

    /**
     * Slot i shows data[i]; slots past the list end are hidden with GONE. validCount starts at the
     * list size and drops for entries without user info, while disliked entries are counted
     * separately. Example: four entries, one without a user and two disliked, give validCount 3
     * and disliked 2, so the panel shows and reads "3"; if the third were disliked too, the
     * all-disliked notice would show instead.
     */
    private void updateBottleInfo(List<BottleDetail> data) {
        Log.d(TAG, data.toString());
        ViewGroup bottleLayout = bottleBinding.searchSuccess.bottleLayout;
        int childCount = bottleLayout.getChildCount();
        int validCount = data.size();
        int disliked = 0;
        for (int i = 0; i < childCount; i++) {
            FrameLayout bottleItem = (FrameLayout) bottleLayout.getChildAt(i);
            if (i >= data.size()) {
                bottleItem.setVisibility(View.GONE);
            } else {
                BottleDetail bottleDetail = data.get(i);
                Object tag = bottleItem.getTag();
                // Must run before setTag, because it compares the detail previously held by this
                // slot with the new one.
                checkNewMatch(tag, bottleDetail);
                bottleItem.setTag(bottleDetail);
                String action = bottleDetail.getAction();

                if (bottleDetail.getUserInfo() == null) {
                    bottleItem.setOnClickListener(null);
                    bottleItem.setVisibility(View.INVISIBLE);
                    validCount--;
                } else if ("dislike".equals(action)) {
                    disliked++;
                    bottleItem.setOnClickListener(null);
                    bottleItem.setVisibility(View.INVISIBLE);
                } else {
                    // A matched detail opens the friend screen, any other the like screen; an
                    // empty action logs a first click, a set action a repeat click.
                    bottleItem.setOnClickListener(v -> {
                        User userInfo = bottleDetail.getUserInfo();
                        String userId = userInfo.getUserId();
                        if (DriftViewModel.isMatchedDetail(bottleDetail)) {
                            BottleFriendActivity.start(v.getContext(), userId, false);
                        } else {
                            BottleLikeActivity.start(v.getContext(), userId);
                        }
                        if (TextUtils.isEmpty(bottleDetail.getAction())) {
                            LogEventApi.logEvent("bottle_search_result_click");
                        } else {
                            LogEventApi.logEvent("bottle_search_result_reclick");
                        }

                    });
                    bottleItem.setVisibility(View.VISIBLE);

                    BottleView bottleView = BottleView.get(bottleItem);
                    DataBindAdapter.setAvatarUrl(bottleView.getImageView(), bottleDetail.getUserInfo().getAvatarUrl());

                    // "open" shows the avatar alone; "like" adds a cover icon, the match icon when
                    // the peer also liked; any other or empty action shows the Lottie bottle and
                    // removes the avatar with GONE.
                    if ("open".equals(action)) {
                        bottleView.getImageView().setVisibility(View.VISIBLE);
                        bottleView.getIvCover().setVisibility(View.INVISIBLE);
                        bottleView.getLottieAnimationView().setVisibility(View.INVISIBLE);
                    } else if ("like".equals(action)) {
                        bottleView.getImageView().setVisibility(View.VISIBLE);
                        bottleView.getIvCover().setVisibility(View.VISIBLE);
                        bottleView.getLottieAnimationView().setVisibility(View.INVISIBLE);
                        if ("like".equals(bottleDetail.getPeerAction())) {
                            bottleView.getIvCover().setImageResource(R.mipmap.ic_match);
                        } else {
                            bottleView.getIvCover().setImageResource(R.mipmap.ic_like);
                        }
                    } else {
                        bottleView.getLottieAnimationView().setVisibility(View.VISIBLE);
                        bottleView.getImageView().setVisibility(View.GONE);
                        bottleView.getIvCover().setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // An empty list hides the whole result panel and leaves the count text untouched.
        if (data.isEmpty()) {
            bottleBinding.searchSuccess.getRoot().setVisibility(View.INVISIBLE);

        } else {
            // When every entry with a user is disliked, this branch shows the notice but does not
            // change the panel's own visibility.
            if (disliked == validCount) {

                LogEventApi.logEvent("bottle_search_result_empty_show");

                bottleBinding.searchSuccess.allDisliked.setVisibility(View.VISIBLE);
            } else {
                bottleBinding.searchSuccess.allDisliked.setVisibility(View.INVISIBLE);
                bottleBinding.searchSuccess.getRoot().setVisibility(View.VISIBLE);
            }
            bottleBinding.searchSuccess.tvBottleCount.setText(String.valueOf(validCount));
        }
    }

    /**
     * Opens the friend screen with the flag true only when the same slot keeps the same user id
     * across updates and the detail changes from not matched to matched; an already matched old
     * detail returns early, so later updates do not reopen it. The tag is only ever set to a
     * BottleDetail by updateBottleInfo.
     */
    private void checkNewMatch(Object tag, BottleDetail newDetail) {
        if (tag == null || newDetail == null || newDetail.getUserInfo() == null) return;
        BottleDetail oldDetail = (BottleDetail) tag;
        User info = oldDetail.getUserInfo();
        if (info == null || !TextUtils.equals(info.getUserId(), newDetail.getUserInfo().getUserId())) return;
        if (DriftViewModel.isMatchedDetail(oldDetail)) return;
        if (DriftViewModel.isMatchedDetail(newDetail)) {
            BottleFriendActivity.start(this, info.getUserId(), true);
        }
    }

    private void initBottleColors() {
        ViewGroup bottleLayout = bottleBinding.searchSuccess.bottleLayout;
        Random r = new Random();
        for (int i = 0; i < bottleLayout.getChildCount(); i++) {
            FrameLayout child = (FrameLayout) bottleLayout.getChildAt(i);
            BottleView bottleView = BottleView.get(child);
            int index = r.nextInt(LOTTIES_RES.length);
            bottleView.getLottieAnimationView().setAnimation(LOTTIES_RES[index]);
            // nextInt(120) yields 0 to 119, so each bottle is tilted between 0 and -119 degrees.
            bottleView.getLottieAnimationView().setRotation(-r.nextInt(120));
        }
    }

    /**
     * Returns at once when the view model blocks the throw. The loading videos resume while the
     * video view stays hidden until the throw finishes.
     */
    private void runThrowOutAnimation() {
        if (mViewModel.blockThrowIfNeed(this))
            return;

        LogEventApi.logEvent("bottle_loading_show");

        bottleBinding.startDrift.getRoot().setVisibility(View.VISIBLE);
        bottleBinding.startDrift.videoView.setVisibility(View.INVISIBLE);
        showVideo(R.string.tag_start_loading);
        showVideo(R.string.tag_start_loading_bot);
        initBottleColors();
        View startContainer = bottleBinding.startDrift.driftContainer;
        startContainer.setAlpha(1.0f);

        int width = bottleBinding.rootLayout.getWidth();
        int height = bottleBinding.rootLayout.getHeight();
        int endWidth = startContainer.getWidth();
        int endHeight = startContainer.getHeight();

        float startScale = 1.f;
        float endScale = 0.6f;

        // Example with a 1080x1920 root and a 400x400 container: startX 340 centers it, startY
        // 614.4 is 32% down, centerX 540, and the exit point (1620, -800) lies off screen to the
        // upper right.
        float startX = (width - endWidth) * 0.5f;
        float startY = height * 0.32f;

        float centerX = width * 0.5f;
        float exitX = width + centerX;
        float exitY = -endHeight * 2;
        Path throwOutPath = new Path();
        throwOutPath.moveTo(startX, startY);
        // The first control point equals the start, so the curve leaves the start smoothly and
        // bends toward the top edge near the center before exiting.
        throwOutPath.cubicTo(startX, startY, centerX, 0, exitX, exitY);
        // With two properties and a Path, each point's x drives View.X and its y View.Y; the scale
        // path below works the same way for SCALE_X and SCALE_Y, going from 1 to 0.6.
        ObjectAnimator move = ObjectAnimator.ofFloat(startContainer, View.X, View.Y, throwOutPath);
        move.setDuration(800);
        move.setInterpolator(new AccelerateDecelerateInterpolator());

        Path scaleOutPath = new Path();
        scaleOutPath.moveTo(startScale, startScale);
        scaleOutPath.lineTo(endScale, endScale);
        ObjectAnimator scale = ObjectAnimator.ofFloat(startContainer, View.SCALE_X, View.SCALE_Y, scaleOutPath);
        scale.setDuration(800);

        // Two full turns; this same animator is also played in the return set.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(startContainer, View.ROTATION, 0, 360 * 2);
        rotate.setDuration(800);
        AnimatorSet endAnimation = new AnimatorSet();
        endAnimation.playTogether(move, scale, rotate);
        endAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The video view appears once the throw ends, and loadUser runs after a random 0,
                // 1000 or 2000 ms delay while the return animation plays.
                startLoadingVideo();
                long delay = new Random().nextInt(3) * 1000;
                bottleBinding.rootLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DriftViewModel viewModel = getViewModel(DriftViewModel.class);
                        viewModel.loadUser();
                    }
                }, delay);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        Path returnOutPath = new Path();
        // The container re-enters from above-left, off screen by its own size, and curves back to
        // the start point while fading from 1 to 0 and growing from 0.6 to 1.2.
        returnOutPath.moveTo(-endWidth, -endHeight);
        returnOutPath.cubicTo(-endWidth, -endHeight, centerX, 0, startX, startY);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(startContainer, View.X, View.Y, returnOutPath);
        move2.setDuration(800);

        ObjectAnimator hide = ObjectAnimator.ofFloat(startContainer, View.ALPHA, 1f, 0f);
        hide.setDuration(800);

        Path reScaleOutPath = new Path();
        reScaleOutPath.moveTo(endScale, endScale);
        reScaleOutPath.lineTo(1.2f, 1.2f);
        ObjectAnimator scale2 = ObjectAnimator.ofFloat(startContainer, View.SCALE_X, View.SCALE_Y, reScaleOutPath);
        scale2.setDuration(800);

        AnimatorSet returnAnimation = new AnimatorSet();
        returnAnimation.playTogether(move2, hide, scale2, rotate);

        // Throw first, then return, 800 ms each, so the whole sequence takes 1600 ms.
        AnimatorSet total = new AnimatorSet();
        total.playSequentially(endAnimation, returnAnimation);
        total.start();

    }

    /**
     * The result panel slides down from one panel height above to Y 0 over 1200 ms, while its
     * alpha goes 0.2, 0.3, 1 over the first 800 ms.
     */
    private void showSearchSuccess() {

        LogEventApi.logEvent("bottle_search_result_show");

        bottleBinding.startDrift.getRoot().setVisibility(View.INVISIBLE);
        View searchSuccess = bottleBinding.searchSuccess.getRoot();

        showVideo(R.string.tag_loading);

        searchSuccess.setVisibility(View.VISIBLE);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(searchSuccess, View.Y, -searchSuccess.getHeight(), 0.f);
        animator1.setDuration(1200);


        ObjectAnimator animator2 = ObjectAnimator.ofFloat(searchSuccess, View.ALPHA, 0.2f, 0.3f, 1f);
        animator2.setDuration(800);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    @Override
    public void onBackPressed() {
        // Counts the slots whose tag has user info and an action other than "dislike", including
        // opened, liked and unacted ones; tags of like, dislike and none give 2, which is passed
        // to the dialog, and only a count of 0 leaves at once.
        if (bottleBinding.searchSuccess.getRoot().getVisibility() == View.VISIBLE) {
            int countNoAction = 0;
            ConstraintLayout bottleLayout = bottleBinding.searchSuccess.bottleLayout;
            for (int i = 0; i < bottleLayout.getChildCount(); i++) {
                View bottleItem = bottleLayout.getChildAt(i);
                Object tag = bottleItem.getTag();
                if (tag instanceof BottleDetail) {
                    BottleDetail detail = (BottleDetail) tag;
                    if (detail.getUserInfo() != null) {
                        String action = detail.getAction();
                        if (!"dislike".equals(action)) {
                            countNoAction++;
                        }
                    }
                }
            }
            if (countNoAction == 0) {
                super.onBackPressed();
            } else {
                DialogFragment dialog = ExitConfirmDialog.newInstance(countNoAction);
                showDialogSafe(dialog);
            }
        } else {
            super.onBackPressed();
        }
    }

    private void startLoadingVideo() {
        bottleBinding.startDrift.videoView.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the fragment by the string resource's text and resumes it only when it is a
     * VideoPlayer; any other or missing fragment is ignored.
     */
    private void showVideo(int tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(getString(tag));
        if (fragment instanceof VideoPlayer) {
            ((VideoPlayer) fragment).resume();
        }
    }

    /**
     * Callback from NoFreeBottlesDialog; it replays the throw, so the block check runs again.
     */
    @Override
    public void onContinueThrow() {
        runThrowOutAnimation();
    }
}
