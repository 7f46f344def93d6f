/*
 * Tells the player there are no free bottles left and holds the screen until they press its one
 * button. On that press it notifies the host activity through Callback, if the host implements it,
 * and then dismisses itself.
 */
package com.alterel.echat.ui.main.bottle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alterel.echat.R;
import com.alterel.echat.ui.BaseDialog;

public class NoFreeBottlesDialog extends BaseDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableTransparentBackground();
        // Not cancelable, so back presses and outside taps do not close it; btnGot is the only way
        // out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_no_bottles, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View got = view.findViewById(R.id.btnGot);
        got.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = requireActivity();
                // A host that does not implement Callback still gets the dialog dismissed, just
                // without the notification.
                if (activity instanceof Callback) {
                    ((Callback) activity).onContinueThrow();
                }

                dismiss();
            }
        });
    }

    public interface Callback {
        void onContinueThrow();
    }
}
