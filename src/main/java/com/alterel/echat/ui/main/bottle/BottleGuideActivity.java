/*
 * Shows a single introduction screen for the drift bottle feature, with the description filled in
 * with the app name. It logs its display and closes when the discover button is tapped.
 */
package com.alterel.echat.ui.main.bottle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alterel.echat.R;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.ui.BaseActivity;

public class BottleGuideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableFullScreen();
        setContentView(R.layout.activity_drift_guide);
        findViewById(R.id.btnDiscover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEventApi.logEvent("bottle_coverpage_discover_click");
                finish();
            }
        });
        TextView tvDesc = findViewById(R.id.tvDesc);
        // The app name is inserted as the format argument of the description string.
        tvDesc.setText(getString(R.string.drift_guide_desc, getString(R.string.app_name)));
        LogEventApi.logEvent("bottle_coverpage_show");
    }
}
