/*
 * Shows a paged chat list with data-binding rows: messages from the signed-in account use the
 * right-hand layout and all others the left. Each row is given the peer user, the message, the
 * account and click handlers for the error icon, avatar and blog. setUser sends a User payload so
 * existing rows refresh only their user variable. A row hides its time stamp when it matches an
 * older neighbour's, and its status icon shows a running loading drawable for status 1, nothing
 * for 0, and an error icon otherwise.
 */
package com.alterel.echat.ui.chat;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.binding.BindingHolder;
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.config.Constants;
import com.alterel.echat.page.diff.MessageDiff;
import com.alterel.echat.ui.common.PreviewHelper;
import com.alterel.echat.ui.profile.ProfileActivity;
import com.alterel.echat.ui.profile.UnlockContentActivity;
import com.alterel.echat.utils.FormatUtils;

import java.util.List;

public class ChatAdapter extends PagedListAdapter<Message, BindingHolder> {

    /**
     * View types for the two row layouts.
     */
    private static final int LEFT = 1000;
    private static final int RIGHT = 2000;

    private User mUser;

    ChatAdapter() {
        super(new MessageDiff());
    }

    public void setUser(User user) {
        mUser = user;
        // Passing mUser as the payload routes visible rows to the partial bind below, which
        // refreshes only the user variable.
        notifyItemRangeChanged(0, getItemCount(), mUser);
    }

    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position);
        // A null item, such as an unloaded paging placeholder, gets the left layout.
        return (message != null && TextUtils.equals(message.getFromUserId(), VideoApp.account().getUserId()))
                ? RIGHT : LEFT;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LEFT) {
            return new BindingHolder(parent, R.layout.list_item_chat_left);
        } else {
            return new BindingHolder(parent, R.layout.list_item_chat_right);
        }
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding == null) {
            return;
        }
        Message msg = getItem(position);
        if (msg == null) {
            return;
        }
        binding.setVariable(BR.user, mUser);
        binding.setVariable(BR.msg, msg);
        binding.setVariable(BR.errorClick, (ItemClickHandler<Message>) (view, data) -> {
            String errorMsg = data.getSendErrorMsg();
            if (!TextUtils.isEmpty(errorMsg)) {
                Toast.makeText(view.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
        binding.setVariable(BR.avatarClick, (ItemClickHandler<User>) (view, data) -> {
            // The support account's avatar opens no profile.
            if (!Constants.SUPPORT_ID.equals(data.getUserId())) {
                ProfileActivity.start(view.getContext(), data.getUserId());
            }
        });
        binding.setVariable(BR.blogClick, (ItemClickHandler<Message>) (view, data) -> {
            Blog blog = DatabaseApi.get().getBlogDao().getBlog(data.getBlogId());
            if (blog != null) {
                // A locked blog opens the unlock screen for non-VIP users; VIP users and unlocked
                // blogs go straight to the preview.
                if (!blog.isUnlocked() && !VideoApp.account().isVip()) {
                    UnlockContentActivity.start(view.getContext(), blog.getBlogId());
                } else {
                    PreviewHelper.show(view.getContext(), (ImageView) view, blog);
                }
            }
        });

        binding.setVariable(BR.account, VideoApp.account());
        // The time stamp is hidden when it reads the same as the one of the earlier message
        CharSequence prevTime = null;
        // The first position never looks for a neighbour, so its time stamp always shows.
        if (position > 0) {
            Message previous = getPrevious(position);
            if (previous != null) {
                prevTime = FormatUtils.formatSameDayTimeUTC(previous.getTimestamp());
            }
        }
        TextView tvTimeStamp = binding.getRoot().findViewById(R.id.tvTimeStamp);
        CharSequence curTime = FormatUtils.formatSameDayTimeUTC(msg.getTimestamp());
        tvTimeStamp.setVisibility(TextUtils.equals(curTime, prevTime) ? View.GONE : View.VISIBLE);
        tvTimeStamp.setText(curTime);

        ImageView ivError = binding.getRoot().findViewById(R.id.ivError);
        if (ivError != null) {
            int sendStatus = msg.getSendStatus();
            // Status 1 shows the animated loading drawable, 0 hides the icon, and any other value,
            // such as -1, shows the error icon.
            if (sendStatus != 1) {
                ivError.setImageResource(R.drawable.ic_error);
                ivError.setVisibility(sendStatus != 0 ? View.VISIBLE : View.GONE);
            } else {
                ivError.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.loading);
                Drawable drawable = ivError.getDrawable();
                Log.d("ChatAdapter", ivError.getClass().getSimpleName() + ": " + drawable.getClass().getSimpleName());
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            }
        }
    }

    /**
     * Returns whichever neighbour is older, checking pos - 1 first and then pos + 1, so it works
     * whichever way the list is ordered. For example, with 10:06 at pos 3, 10:05 at pos 4 and
     * 10:00 at pos 5, the call for pos 4 returns pos 5. It returns null when neither neighbour is
     * older.
     */
    private Message getPrevious(int pos) {
        Message current = getItem(pos);
        if (current == null) {
            return null;
        }
        if (pos > 0) {
            Message previous = getItem(pos - 1);
            if (previous.getTimestamp().compareTo(current.getTimestamp()) < 0) {
                return previous;
            }
        }
        if (pos + 1 < getItemCount()) {
            Message next = getItem(pos + 1);
            if (next.getTimestamp().compareTo(current.getTimestamp()) < 0) {
                return next;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position, List<Object> payloads) {
        // With no payload, the superclass runs the full two-argument bind; otherwise only the user
        // variable is refreshed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            if (binding == null) {
                return;
            }
            for (Object payload : payloads) {
                if (payload instanceof User) {
                    binding.setVariable(BR.user, mUser);
                }
            }
        }
    }
}
