package com.alterel.echat.ui.common;

import android.os.Bundle;

import com.alterel.echat.R;
import com.alterel.echat.databinding.ActivityFollowListBinding;
import com.alterel.echat.ui.BaseActivity;

/**
 * The follow list on a screen of its own, opened from the dashboard.
 */
public class FollowListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFollowListBinding binding = setContentViewBinding(R.layout.activity_follow_list);
        setSupportActionBar(binding.toolBar);
        // setSupportActionBar just above makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.followed);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // The fragment goes into the fragmentContainer view of activity_follow_list.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, FollowListFragment.newInstance())
                    .commit();
        }
    }
}
