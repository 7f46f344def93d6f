/*
 * Shows a dialog listing report reasons for one user; tapping a reason shows its text in a toast
 * and sends the user id and that text through HttpApi.reportUser. The dialog must be built with
 * newInstance, because onCreateDialog reads the "user_id" argument that only newInstance puts in.
 */
package com.alterel.echat.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alterel.echat.R;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.ui.BaseDialog;

import retrofit2.Call;

public class ReportDialog extends BaseDialog {
    private String userId;

    @NonNull
    public static ReportDialog newInstance(String userId) {

        Bundle args = new Bundle();

        ReportDialog fragment = new ReportDialog();
        // setArguments keeps this same Bundle object, so the key put below still reaches
        // requireArguments() later.
        fragment.setArguments(args);
        // userId is kept in the arguments Bundle, so a dialog recreated after process death or a
        // configuration change still reports the same user.
        args.putString("user_id", userId);
        return fragment;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments() throws if the dialog was created without arguments; a Bundle without
        // the key yields a null userId.
        userId = requireArguments().getString("user_id");
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.report)
                .setItems(R.array.report_reason, (dialog, which) -> {
                    // The array is the same one passed to setItems, so `which` indexes the tapped
                    // row: which = 2 picks the third reason string.
                    String[] reportReasons = requireActivity().getResources().getStringArray(R.array.report_reason);
                    Toast.makeText(requireActivity(), reportReasons[which], Toast.LENGTH_SHORT).show();
                    // The reason's display text, not its index, is sent to the server; the
                    // callback takes no action on success.
                    HttpApi.get().reportUser(userId, reportReasons[which])
                            .enqueue(new HttpCallback<BaseBean>() {
                                @Override
                                public void onSuccess(Call<BaseBean> call, BaseBean baseBean) {

                                }
                            });
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {

                }).create();
    }


}
