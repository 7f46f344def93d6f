package com.alterel.echat.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for an activity, then runs an action once the keyboard has had
 * time to move.
 */
public class InputHelper {
    /**
     * About the length of the keyboard's show and hide animation.
     */
    private static final long KEYBOARD_DELAY = 200;

    private final Activity activity;
    private final InputMethodManager inputMethodManager;
    /**
     * Bound to the main looper, so the action always runs on the UI thread, whatever thread
     * called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InputHelper(Activity activity) {
        this.activity = activity;
        this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void runAfterShowInputMethod(View view, Runnable runnable) {
        // Focus comes first, because showSoftInput acts only on the view that has focus.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        // The wait is fixed and happens whether or not the keyboard actually appeared.
        handler.postDelayed(runnable, KEYBOARD_DELAY);
    }

    /**
     * Runs at once when the keyboard was already hidden, otherwise after it has gone.
     */
    public void runAfterHideInputMethod(Runnable runnable) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies this window's token.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        // Returns true only when a keyboard was showing and is being hidden.
        if (inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            handler.postDelayed(runnable, KEYBOARD_DELAY);
        } else {
            runnable.run();
        }
    }
}
