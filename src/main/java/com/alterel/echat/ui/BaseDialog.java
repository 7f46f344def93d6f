/*
 * Base DialogFragment that applies the app dialog theme in onCreate, reports its dismissal to a
 * parent fragment or else to the host activity when either implements OnDismissListener, and
 * forwards loading calls to a BaseActivity host.
 */
package com.alterel.echat.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alterel.echat.R;

public class BaseDialog extends DialogFragment {

    public interface OnDismissListener {
        void onDismiss(BaseDialog baseDialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogTheme);
    }

    /**
     * setStyle works only before the dialog is created, so a subclass calls this after
     * super.onCreate; called earlier, the base theme set there replaces it.
     */
    protected void enableTransparentBackground() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogTheme_Transparent);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        //优先通知父Fragment，否则通知所在的Activity
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof OnDismissListener) {
            ((OnDismissListener) parentFragment).onDismiss(this);
            // Returning here keeps the activity from also being notified.
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof OnDismissListener) {
            ((OnDismissListener) activity).onDismiss(this);
        }
    }

    protected void showLoading() {
        FragmentActivity activity = getActivity();
        // Does nothing under any other activity or when detached, since getActivity then returns
        // null.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    protected void dismissLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }
}
