/*
 * Home screen for throwing a bottle: it shows a front-camera preview once camera permission is
 * held, the user's remaining count, and a global count that animates to each new value. While the
 * fragment is visible it asks the view model for bottle info every 5 seconds. Tapping the shutter,
 * unless the view model blocks the throw, saves a picture to the view model's picture file on a
 * background executor, then on the main thread shows it and starts DriftBottleActivity with that
 * picture view as the shared element.
 */
package com.alterel.echat.ui.main.bottle;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.CameraView;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alterel.echat.R;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.databinding.FragmentTakePictureBinding;
import com.alterel.echat.model.DriftViewModel;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.BaseFragment;
import com.alterel.echat.utils.MathUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DriftBottleFragment extends BaseFragment {

    FragmentTakePictureBinding binding;
    /**
     * Created with the constructing thread's looper; capture callbacks post through it to get off
     * the executor thread before touching views.
     */
    Handler handler = new Handler();
    private DriftViewModel driftViewModel;
    private Runnable infoRunnable;
    /**
     * One thread runs capture callbacks in order; it is shut down in onDestroy.
     */
    private final ExecutorService captureExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, not to its activity.
        driftViewModel = new ViewModelProvider(this).get(DriftViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);

        // Without permission the camera stays unbound until onRequestPermissionsResult finds the
        // permission granted.
        if (hasPermission()) {
            initCamera();
        }

        LocalValue.get().getLiveValue("my_remain_count").observe(getViewLifecycleOwner(), value -> {
            binding.tvBottleCount.setText(value == null ? "0" : value.getValue());
        });
        LocalValue.get().getLiveValue("global_drift_count").observe(getViewLifecycleOwner(), value -> {
            int newValue = MathUtils.getInt(value == null ? "0" : value.getValue(), 0);
            animateNumChange(newValue);
        });

        binding.tackPicture.setOnClickListener(v -> {
            LogEventApi.logEvent("bottle_homepage_throw_click");
            BaseActivity baseActivity = (BaseActivity) requireActivity();
            if (driftViewModel.blockThrowIfNeed(baseActivity)) {
                return;
            }
            takePicture();
        });

        // Reschedules itself every 5000 ms whether or not the fragment is visible, but fetches
        // only while visible; run once now, and the chain is stopped in onDestroyView.
        infoRunnable = new Runnable() {
            @Override
            public void run() {
                if (isVisible()) {
                    driftViewModel.getBottleInfo();
                }
                handler.postDelayed(this, 5000);
            }
        };
        infoRunnable.run();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(infoRunnable);
    }

    /**
     * ObjectAnimator sets the "num" property by calling setNum reflectively, so that method must
     * stay public and keep its name; it counts from the shown text to the new value over one
     * second.
     */
    public void animateNumChange(int newValue) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "num", MathUtils.getInt(binding.tvGlobalBottles.getText().toString()), newValue);
        animator.setDuration(1000);
        animator.start();
    }

    public void setNum(int value) {
        binding.tvGlobalBottles.setText(String.valueOf(value));
    }

    private void initCamera() {
        binding.cameraView.bindToLifecycle(this);
        binding.cameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
        if (binding.cameraView.hasCameraWithLensFacing(CameraSelector.LENS_FACING_FRONT)) {
            binding.cameraView.setCameraLensFacing(CameraSelector.LENS_FACING_FRONT);
        }
        binding.cameraView.setScaleType(CameraView.ScaleType.CENTER_CROP);
    }

    private void takePicture() {
        if (!hasPermission()) {
            // The request code is not checked on the result; the permission is simply checked
            // again there, and the user must tap once more to capture.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
            return;
        }
        File pictureFile = driftViewModel.getPictureFile();

        binding.takingPictureTip.setText(R.string.taking_picture);
        binding.takingPictureTip.setVisibility(View.VISIBLE);
        // Kept disabled until a callback re-enables it, so a second capture cannot start while one
        // is in flight.
        binding.tackPicture.setEnabled(false);
        binding.cameraView.takePicture(pictureFile, captureExecutor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                handler.post(() -> {
                    // Skips the UI work when the fragment is no longer attached by the time the
                    // capture finishes.
                    if (!isAdded()) return;
                    binding.takingPictureTip.setVisibility(View.GONE);
                    binding.tackPicture.setEnabled(true);
                    Glide.with(binding.ivCover).load(pictureFile.getAbsolutePath())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivCover);
                    binding.ivCover.setVisibility(View.VISIBLE);
                    DriftBottleActivity.start(requireActivity(), binding.ivCover);
                });
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                handler.post(() -> {
                    binding.takingPictureTip.setText(exception.getLocalizedMessage());
                    binding.tackPicture.setEnabled(true);
                    // The error message is shown for 3 seconds and then hidden.
                    binding.takingPictureTip.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.takingPictureTip.setVisibility(View.GONE);
                        }
                    }, 3000);
                });

            }
        });

    }

    private boolean hasPermission() {
        return ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasPermission()) {
            initCamera();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("TAG-->", "onHiddenChanged " + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the captured picture on return so the live preview shows again.
        binding.ivCover.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureExecutor.shutdown();
    }

    @Override
    protected int getBindLayoutId() {
        return R.layout.fragment_take_picture;
    }

}
