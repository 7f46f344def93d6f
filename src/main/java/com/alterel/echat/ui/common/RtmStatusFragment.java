/*
 * Shows a one-line status text that follows the RTM connection state published by AgoraApi, and
 * hides it when the state is 3. States 1 and 5 show a message with the reason string, while 2 and
 * 4 show fixed connecting and reconnecting texts. The observer is tied to the view's lifecycle, so
 * it stops before the binding's views are gone.
 */
package com.alterel.echat.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.databinding.FragmentRtmStatusBinding;
import com.alterel.echat.ui.BaseFragment;

public class RtmStatusFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by the status observer registered in onViewCreated.
     */
    private FragmentRtmStatusBinding binding;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rtm_status, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getViewLifecycleOwner() rather than the fragment keeps updates from reaching a destroyed
        // view after the fragment's view is torn down.
        AgoraApi.getRtmStatusObserve().observe(getViewLifecycleOwner(), rtmStatus -> {
            // Starts false on each update, so every state except 3 leaves the text visible; a
            // state not listed keeps the previous text but still shows it.
            boolean hideSelf = false;
            switch (rtmStatus.getState()) {
                case 3: {
                    hideSelf = true;
                    break;
                }
                case 5: {
                    binding.tvRtmStatus.setText(getString(R.string.rtm_aborted, rtmStatus.getReasonStr()));
                    break;
                }
                case 4: {
                    binding.tvRtmStatus.setText(R.string.rtm_reconnecting);
                    break;
                }
                case 2: {
                    binding.tvRtmStatus.setText(R.string.rtm_connecting);
                    break;
                }

                case 1:
                    hideSelf = false;
                    binding.tvRtmStatus.setText(getString(R.string.rtm_disconnected, rtmStatus.getReasonStr()));
                    break;
            }
            // Visibility is applied after every update, so a move from state 3 back to, say, 4
            // shows the text again.
            binding.tvRtmStatus.setVisibility(hideSelf ? View.GONE : View.VISIBLE);
        });
    }
}
