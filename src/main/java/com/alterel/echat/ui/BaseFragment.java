/*
 * Base fragment that inflates its view through data binding when a subclass returns a positive
 * layout id from getBindLayoutId, otherwise uses default Fragment view creation, and forwards
 * loading calls to a BaseActivity host.
 */
package com.alterel.echat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @LayoutRes int bindLayoutId = getBindLayoutId();
        if (bindLayoutId > 0) {
            // Not attached to the container, since the fragment manager adds the returned root;
            // the binding itself is not kept.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, bindLayoutId,
                    container, false);
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected @LayoutRes int getBindLayoutId() {
        // Zero selects the default path in onCreateView.
        return 0;
    }


    protected void showLoading() {
        FragmentActivity activity = getActivity();
        // No-op when detached.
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
