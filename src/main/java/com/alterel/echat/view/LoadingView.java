/*
 * A non-cancelable loading dialog with an animated vector spinner and an optional label. onStart
 * dismisses the dialog unless setLoading(true) is in effect, so a dialog whose loading ended
 * before it started closes itself as soon as it appears. setText stores the text, and onCreateView
 * reapplies it, so the label can be set before the view exists. testLoading drives an activity's
 * showLoading and dismissLoading in three timing patterns.
 */
package com.alterel.echat.view;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alterel.echat.R;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.BaseDialog;

public class LoadingView extends BaseDialog {
    private TextView tvLoading;

    private boolean mLoading = false;
    private String text;

    /**
     * Mode 1 shows and dismisses back to back. Mode 2 does the same inside ON_STOP, while the
     * activity is going to the background. Mode 3 shows on ON_STOP and dismisses 2000 ms after the
     * next ON_START. Other values do nothing, and the observers repeat their steps on every stop
     * and start.
     */
    public static void testLoading(@NonNull BaseActivity activity, int mode) {
        if(mode == 1){
            activity.showLoading();
            activity.dismissLoading();
        }else if(mode == 2){
            //在STOP回调中显示并关闭
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source,
                                           @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        activity.showLoading();
                        activity.dismissLoading();
                    }
                }
            });
        }else  if(mode == 3){
            activity.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source,
                                           @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        activity.showLoading();
                    }else if(event == Lifecycle.Event.ON_START){
                        // The no-argument Handler binds to the calling thread's Looper, here the
                        // main thread on which lifecycle callbacks are delivered.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                activity.dismissLoading();
                            }
                        },2000);
                    }
                }
            });
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不可取消
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.layout_progress, container, false);
        // The layout's progressBar ImageView must hold an AnimatedVectorDrawable, or this cast
        // throws ClassCastException.
        AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) ((ImageView) mRootView.findViewById(R.id.progressBar)).getDrawable();
        drawable.start();
        tvLoading  = mRootView.findViewById(R.id.tvLoading);
        // Applies text stored by a setText call made before the view existed.
        setText(text);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mLoading starts false, so a dialog shown without a prior setLoading(true) dismisses
        // itself on its first start.
        if(!mLoading){
            dismiss();
        }
    }

    public void setText(String text) {
        this.text = text;
        // Before onCreateView, tvLoading is null and the text is only stored. Null or empty text
        // hides the label with GONE so it takes no space.
        if(tvLoading != null){
            if(TextUtils.isEmpty(text)){
                tvLoading.setVisibility(View.GONE);
            }else{
                tvLoading.setVisibility(View.VISIBLE);
            }
            tvLoading.setText(text);
        }
    }

    public void setLoading(boolean mLoading) {
        this.mLoading = mLoading;
    }
}
