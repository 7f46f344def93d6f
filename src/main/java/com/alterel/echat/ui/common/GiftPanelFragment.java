/*
 * Presents the stored gifts as ViewPager2 pages, each a four-column grid of up to eight gifts,
 * next to the coin balance and a shop link. A tap asks the server to send the gift to the peer
 * held by the activity-scoped GiftViewModel. On success the balance and any free count are
 * updated, a gift message is stored and sent over RTM, and the gift id is stored for this peer.
 * With no user set on the view model, taps do nothing.
 */
package com.alterel.echat.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.binding.BindingHolder;
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.Gift;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.MessageBean;
import com.alterel.echat.bean.MsgContentBase;
import com.alterel.echat.bean.SendGiftBean;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.databinding.GridItemGiftBinding;
import com.alterel.echat.databinding.LayoutGiftPanelBinding;
import com.alterel.echat.ui.BaseFragment;
import com.alterel.echat.ui.call.VideoChatActivity;
import com.alterel.echat.ui.purchase.CoinShopActivity;
import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The gift panel of the chat and call screens: the stored gifts in pages of two rows, the coin
 * balance and a way to the coin shop. The peer comes from the host's GiftViewModel.
 */
public class GiftPanelFragment extends BaseFragment {

    /**
     * Four gifts per row and two rows per page, so PAGE_SIZE is 8.
     */
    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = COLUMNS * 2;

    private LayoutGiftPanelBinding mBinding;
    private GiftViewModel mGiftViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_gift_panel, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity rather than this fragment, so this is the same instance the chat
        // or call screen gives the peer with setUser.
        mGiftViewModel = new ViewModelProvider(requireActivity()).get(GiftViewModel.class);
        // The bound views follow the app-wide account LiveData, so the balance redraws whenever a
        // new account value is emitted.
        VideoApp.get().getAccountLiveData().observe(getViewLifecycleOwner(), account -> mBinding.setAccount(account));
        // The panel's one click listener opens the coin shop with "gift_panel" as its source.
        mBinding.setOnClickListener(v -> CoinShopActivity.start(v.getContext(), "gift_panel"));
        // The gift list is read once, when the view is made; the same list is later shared by
        // every page through subList views.
        mBinding.viewPager.setAdapter(new PageAdapter(DatabaseApi.get().getGiftDao().getGiftList()));
        mBinding.dotsIndicator.setViewPager2(mBinding.viewPager);
    }

    /**
     * One handler is shared by every grid cell, so each tap on a gift ends in sendGift.
     */
    private final ItemClickHandler<Gift> giftClick = (v, gift) -> sendGift(gift);

    /**
     * The server charges the gift (or uses a free one); on success the gift message goes to the
     * peer and the gift plays here. Too few coins opens the coin shop.
     */
    private void sendGift(Gift gift) {
        User user = mGiftViewModel.getUser();
        // With no peer there is nowhere to send the gift, so the tap is ignored before any request
        // or loading indicator.
        if (user == null) {
            return;
        }
        // Taken before the request, because requireContext throws once the fragment is detached,
        // and the callback below may run after that.
        Context context = requireContext();
        // The server is told whether the gift came from a video call or a text chat.
        String source = requireActivity() instanceof VideoChatActivity ? "call" : "chat";
        showLoading();
        HttpApi.get().sendGift(gift.getId(), user.getUserId(), source, "gift_panel").enqueue(new HttpCallback<BaseBean<SendGiftBean>>() {
            @Override
            public void onSuccess(Call<BaseBean<SendGiftBean>> call, BaseBean<SendGiftBean> bean) {
                // Data present means the send went through; without data, status separates a coin
                // shortage from other errors, which are shown as a toast.
                SendGiftBean data = bean.getData();
                if (data != null) {
                    // The reply carries the new balance, so the account takes it as is rather than
                    // subtracting the price here.
                    VideoApp.account().setCoin(data.coin);
                    VideoApp.updateAccount();
                    LogEventApi.logEvent("chat_gift_send_success");
                    // A free gift is used before coins, so the stored count goes down by one.
                    if (gift.getFreeCount() > 0) {
                        gift.setFreeCount(gift.getFreeCount() - 1);
                        // This Gift is the same object held in the pager's list, so rebinding the
                        // pages shows the lower count; only this one row is written back to the
                        // database.
                        DatabaseApi.get().getGiftDao().saveGiftList(Collections.singletonList(gift));
                        mBinding.viewPager.getAdapter().notifyDataSetChanged();
                    }
                    // The message is stored and sent only after the server has charged, so a
                    // failed charge leaves no gift message behind.
                    sendGiftMessage(user, gift);
                    // Storing the id under this peer is what GiftViewModel.watchGiftAnimation
                    // observes on the host screen to play the gift.
                    LocalValue.get().setAnimGiftId(user.getUserId(), gift.getId());
                } else if (bean.status == HttpCode.ERROR_COIN_NO) {
                    CoinShopActivity.start(context, "gift_panel");
                } else {
                    HttpApi.toastDesc(context, bean);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the indicator that showLoading opened before the request.
                dismissLoading();
            }
        });
    }

    /**
     * Stored like a sent chat message, then sent over RTM as a system "gift" message; error 4
     * (kept for an offline peer) counts as sent, as in the chat.
     */
    private void sendGiftMessage(User user, Gift gift) {
        Message message = new Message();
        message.setType("system");
        message.setSubType("gift");
        message.setGiftId(gift.getId());
        // Saved before the content is built, and createGiftContent also reads the message id and
        // the sender and receiver fields, which this method does not set itself.
        DatabaseApi.get().getMsgDao().saveSendMsg(message, user);
        AgoraApi.get().sendOffLineMessage(user.getAccount(), createGiftContent(message), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Status 0 marks the message sent, and the stored row is updated in place.
                message.setSendStatus(0);
                DatabaseApi.get().getMsgDao().updateMessage(message);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // Any other failure code marks the row -1 and keeps the error text with it.
                message.setSendStatus(errorInfo.getErrorCode() == 4 ? 0 : -1);
                message.setSendErrorMsg(errorInfo.toString());
                DatabaseApi.get().getMsgDao().updateMessage(message);
            }
        });
    }

    private String createGiftContent(Message message) {
        MessageBean messageBean = new MessageBean();
        messageBean.setType(message.getType());
        messageBean.setSubType(message.getSubType());
        // Seconds, not milliseconds.
        messageBean.setTimestamp(System.currentTimeMillis() / 1000);
        messageBean.setMsgId(message.getMsgId());
        MsgContentBase contentBase = new MsgContentBase();
        contentBase.setFromAccount(message.getFromAccount());
        contentBase.setFromUserId(message.getFromUserId());
        contentBase.setToAccount(message.getToAccount());
        contentBase.setToUserId(message.getToUserId());
        Gson gson = new Gson();
        String content = "";
        try {
            // Gson serializes both beans, then org.json adds giftId to the party fields and nests
            // them as "data" inside the message envelope.
            JSONObject data = new JSONObject(gson.toJson(contentBase));
            data.put("giftId", message.getGiftId());
            JSONObject jsonContent = new JSONObject(gson.toJson(messageBean));
            jsonContent.put("data", data);
            content = jsonContent.toString();
        } catch (JSONException e) {
            // On a JSON error the method returns the empty string.
            e.printStackTrace();
        }
        return content;
    }

    /**
     * One page per PAGE_SIZE gifts, each page a grid of its own.
     */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Gift> gifts;

        /**
         * Holds the list from the DAO; each page gets a subList view of it, so edits to a Gift
         * show when the pages rebind.
         */
        PageAdapter(List<Gift> gifts) {
            this.gifts = gifts;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each page is a nested RecyclerView built in code; it is given match_parent on both
            // sides because ViewPager2 requires its pages to fill the pager.
            RecyclerView page = new RecyclerView(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setLayoutManager(new GridLayoutManager(parent.getContext(), COLUMNS));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Page 1 of 11 gifts: from is 8 and to is min(16, 11) = 11, so the last page holds
            // gifts 8 to 10.
            int from = position * PAGE_SIZE;
            int to = Math.min(from + PAGE_SIZE, gifts.size());
            ((RecyclerView) holder.itemView).setAdapter(new GiftAdapter(gifts.subList(from, to)));
        }

        @Override
        public int getItemCount() {
            // Rounds up: 11 gifts give (11 + 7) / 8 = 2 pages, 8 gifts give 1, and no gifts give
            // 0.
            return (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        }
    }

    /**
     * Binds one page's slice of gifts to grid cells, all sharing the panel's giftClick handler.
     */
    private class GiftAdapter extends RecyclerView.Adapter<BindingHolder> {
        private final List<Gift> gifts;

        GiftAdapter(List<Gift> gifts) {
            this.gifts = gifts;
        }

        @NonNull
        @Override
        public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BindingHolder(parent, R.layout.grid_item_gift);
        }

        @Override
        public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
            GridItemGiftBinding binding = (GridItemGiftBinding) holder.getBinding();
            binding.setGift(gifts.get(position));
            binding.setItemClick(giftClick);
            // Binding at once keeps a recycled cell from briefly showing the previous gift.
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }
    }
}
