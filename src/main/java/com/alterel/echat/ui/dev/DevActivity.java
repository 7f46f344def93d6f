/*
 * Hosts a developer settings screen whose preferences trigger actions instead of only storing
 * values. The chat and call text fields resolve the typed account to a User, first from the local
 * database and otherwise over HTTP, then open the chat or outgoing call screen. The get_log field
 * sends a system message to that account through Agora offline messaging. The export list offers
 * the files beside chat.db and copies the chosen ones to external storage on a background thread.
 * The test-server switch stores the choice globally and then logs out.
 */
package com.alterel.echat.ui.dev;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.preference.EditTextPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.MessageBean;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.call.OutgoingActivity;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.utils.Callback1;
import com.alterel.echat.utils.OsUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.Set;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import retrofit2.Call;

public class DevActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must provide the R.id.settings container that the fragment transaction below
        // fills.
        setContentView(R.layout.settings_activity);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsFragment())
                .commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The fragment reaches the activity's private startChat and startCall by casting
     * requireActivity(), so it only works when hosted by DevActivity.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);

            // Each of these text listeners returns true, so the typed account is also kept as the
            // preference's stored value.
            EditTextPreference chat = findPreference("chat");
            chat.setOnPreferenceChangeListener((preference, newValue) -> {
                String account = String.valueOf(newValue);
                ((DevActivity) requireActivity()).startChat(account);
                return true;
            });

            EditTextPreference call = findPreference("call");
            call.setOnPreferenceChangeListener((preference, newValue) -> {
                String account = String.valueOf(newValue);
                ((DevActivity) requireActivity()).startCall(account);
                return true;
            });

            EditTextPreference getLog = findPreference("get_log");
            getLog.setOnPreferenceChangeListener((preference, newValue) -> {
                String account = String.valueOf(newValue);
                // The message carries only type "system" and subtype "get_log", serialized with
                // Gson; its success and failure are both ignored.
                MessageBean messageBean = new MessageBean();
                messageBean.setType("system");
                messageBean.setSubType("get_log");

                String json = new Gson().toJson(messageBean);
                AgoraApi.get().sendOffLineMessage(account, json, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {

                    }
                });
                return true;
            });

            showDbFiles();

            SwitchPreferenceCompat useTestServer = findPreference("useTestServer");
            useTestServer.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // String.valueOf turns the Boolean into "true" or "false" for LocalValue, and
                    // logout runs on every toggle in either direction.
                    LocalValue.get().putGlobalValues("use_test_server", String.valueOf(newValue));
                    VideoApp.get().logout();
                    return true;
                }
            });

        }

        private void showDbFiles() {
            MultiSelectListPreference selectList = findPreference("export");

            // Only the parent directory of chat.db is used; every file name listed there becomes
            // both an entry label and its value.
            File file = requireActivity().getDatabasePath("chat.db");
            if (file != null) {
                File dbDir = file.getParentFile();
                String[] dbs = dbDir.list();
                selectList.setEntries(dbs);
                selectList.setEntryValues(dbs);

                selectList.setOnPreferenceChangeListener((preference, newValue) -> {
                    // Returning false leaves the stored selection unchanged, so each pick acts as
                    // an export request rather than a saved setting.
                    Set<String> values = (Set<String>) newValue;
                    copyFilesToExternal(dbDir, values);
                    return false;
                });
            }
        }

        /**
         * Shows loading, copies each selected file into a "com.alterel.echat" folder under the
         * external storage root on a new thread, then reports that folder's path in a toast.
         */
        private void copyFilesToExternal(File dbDir, Set<String> values) {
            BaseActivity activity = (BaseActivity) requireActivity();
            activity.showLoading();
            new Thread(() -> {
                File exFile = new File(Environment.getExternalStorageDirectory(), "com.alterel.echat");
                for (String value : values) {
                    OsUtils.copyFile2Dir(new File(dbDir, value), exFile);
                }
                // dismissLoading and the toast run through runOnUiThread because the copy loop
                // runs off the main thread.
                activity.runOnUiThread(() -> {
                    activity.dismissLoading();
                    Toast.makeText(activity, "" + exFile, Toast.LENGTH_SHORT).show();
                });
            }).start();
        }
    }

    private void startChat(String account) {
        // ChatActivity takes only the user id, while startCall passes the whole User together with
        // the "bottle_call" tag.
        loadUserByAccount(account, user -> ChatActivity.start(this, user.getUserId()));
    }

    private void startCall(String account) {
        loadUserByAccount(account, user -> OutgoingActivity.start(this, "bottle_call", user));
    }

    /**
     * Checks the local database first and calls back at once on a hit. On a miss it shows loading,
     * fetches the user by account over HTTP, caches it with saveUser and then calls back. When the
     * server returns no user the callback never runs, and onFinish only dismisses the loading
     * indicator.
     */
    private void loadUserByAccount(String account, Callback1<User> callback) {
        User user = DatabaseApi.get().getUserDao().getUserByAccount(account);
        if (user == null) {
            showLoading();
            HttpApi.get().getUserInfoAccount(account).enqueue(new HttpCallback<BaseBean<User>>() {
                @Override
                public void onSuccess(Call<BaseBean<User>> call, BaseBean<User> response) {
                    User user = response.getData();
                    if (user != null) {
                        DatabaseApi.get().getUserDao().saveUser(user);
                        callback.onCallback(user);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoading();
                }
            });
        } else {
            callback.onCallback(user);
        }
    }
}
