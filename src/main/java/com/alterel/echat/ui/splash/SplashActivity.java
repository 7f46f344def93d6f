/*
 * Shows the splash layout and starts its icon animation, then installs an HTTP response cache,
 * logs a "splash" event and asks the view model to check the saved account and load shared config.
 * The view model's boolean result picks the next screen. False opens login. True loads user data
 * and then opens either the main screen or a forwarded chat intent. In each case the splash
 * finishes after starting one screen.
 */
package com.alterel.echat.ui.splash;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.alterel.echat.R;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.ui.login.LoginActivity;
import com.alterel.echat.ui.main.MainActivity;

import java.io.File;
import java.io.IOException;

public class SplashActivity extends BaseActivity {
    /**
     * Key of the Intent extra holding a parcelable Intent to forward once the account check
     * passes.
     */
    public static final String EXTRA_INTENT = "splash_intent";

    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        // Each branch starts exactly one screen and then finishes the splash, so the splash leaves
        // the back stack whichever way the check ends.
        viewModel.getImportantData().observe(this, accountIsValid -> {
            if (accountIsValid) {
                viewModel.loadUserData();
                // An intent handed in by the launcher of this screen; it is only followed when it
                // resolves to this package's chat screen, the one message notifications put in it.
                Intent moveIntent = getIntent().getParcelableExtra(EXTRA_INTENT);
                // A missing extra, or one resolving to another app or another screen, falls back
                // to the main screen.
                if (moveIntent == null || !isOwnActivity(moveIntent)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    // Clears all four URI permission grant flags before starting the forwarded
                    // intent, so it passes on no URI grants from whoever built it.
                    moveIntent.setFlags(moveIntent.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    startActivity(moveIntent);
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            finish();
        });
        init();
        ImageView imageView = findViewById(R.id.tvIcon);
        Drawable drawable = imageView.getDrawable();
        Log.d("Splash", imageView.getClass().getSimpleName() + ": " + drawable.getClass().getSimpleName());
        // Only drawables implementing Animatable are started; any other drawable is shown static.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    /**
     * Resolves the intent with the package manager and accepts it only when the chosen component
     * is ChatActivity in this package; an intent that resolves to nothing yields false.
     */
    private boolean isOwnActivity(Intent intent) {
        ComponentName component = intent.resolveActivity(getPackageManager());
        return component != null && getPackageName().equals(component.getPackageName())
                && ChatActivity.class.getName().equals(component.getClassName());
    }

    private void init() {
        LogEventApi.logEvent("splash");

        try {
            File httpCacheDir = new File(getCacheDir(), "http");
            // Cap of 128 × 1024 × 1024 = 134,217,728 bytes.
            long httpCacheSize = 128 * 1024 * 1024;
            // An IOException here is only logged, and startup goes on without the cache.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Starts the account check whose result reaches the observer set in onCreate; the global
        // config load runs independently of it.
        viewModel.checkImportantData();
        viewModel.loadGlobalData();
    }
}
