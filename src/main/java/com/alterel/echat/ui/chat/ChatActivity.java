/*
 * Runs a one-to-one chat with the user named by the intent extra, showing ChatViewModel's paged
 * message list through ChatAdapter. A sent text or picked image is first saved locally with
 * saveSendMsg so it shows at once, and is then delivered. Chats with Constants.SUPPORT_ID go
 * through HttpApi.sendMessageTeam; any other peer gets an Agora offline message. Each outcome is
 * written back to the stored message as a send status: 0 for sent, -1 for failed. Images are
 * uploaded before sending, and the message's local uri is replaced by the returned remote URL.
 * Non-VIP users need free messages or enough coins to send, and need VIP to send images, except in
 * the support chat.
 */
package com.alterel.echat.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.photos.PhotosApi;
import com.alterel.echat.api.rtc.core.AgoraApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.config.Constants;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.databinding.ActivityChatBinding;
import com.alterel.echat.model.ChatViewModel;
import com.alterel.echat.model.FollowViewModel;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.call.OutgoingActivity;
import com.alterel.echat.ui.common.GiftAnimationFragment;
import com.alterel.echat.ui.common.GiftViewModel;
import com.alterel.echat.ui.common.ReportDialog;
import com.alterel.echat.ui.purchase.CoinShopActivity;
import com.alterel.echat.ui.purchase.PurchaseVipActivity;
import com.alterel.echat.utils.EntityConvert;
import com.alterel.echat.utils.InputHelper;
import com.alterel.echat.utils.LogUtils;
import com.alterel.echat.utils.MathUtils;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.io.File;

import retrofit2.Call;

public class ChatActivity extends BaseActivity implements View.OnClickListener, PhotosApi.CallBack, PhotosApi.LoadingCallback {

    /**
     * Read in onCreate, including after onNewIntent replaces the intent and recreates the
     * activity.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, ChatActivity.class);
        starter.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(starter);
    }

    private ActivityChatBinding mBinding;
    private ChatViewModel mViewModel;
    private GiftViewModel mGiftViewModel;
    private InputHelper mInputHelper;
    private ChatAdapter mAdapter;
    private String userId;
    private User mUser;
    private MenuItem mFollowMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        // Must be read before initViewModels, which passes it to ChatViewModel.setUserId.
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        initViewModels();

        mAdapter = new ChatAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        // While the input holds any text, the gift and picture buttons are hidden. For example,
        // typing "hi" hides both, and clearing the box shows them again.
        mBinding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int visibility = View.VISIBLE;
                if (!TextUtils.isEmpty(s)) {
                    visibility = View.GONE;
                }
                mBinding.btnSendGift.setVisibility(visibility);
                mBinding.btnSendPic.setVisibility(visibility);
            }
        });

        // On finger release, closes the gift panel and scrolls to the newest message once the
        // keyboard is up. Returning false lets the EditText still take focus and place the cursor.
        mBinding.inputText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setGiftPanelVisible(false);
                mInputHelper.runAfterShowInputMethod(mBinding.inputText, () -> scrollToEnd(true));
            }
            return false;
        });

        // The touch listener above reads mInputHelper only when a touch happens, so creating it
        // here, after registration, is early enough.
        mInputHelper = new InputHelper(this);
        setSupportActionBar(mBinding.toolBar);
        mBinding.setUserId(userId);
        VideoApp.get().getAccountLiveData().observe(this, account -> mBinding.setAccount(account));
        observeUser(userId);
        LogEventApi.logEvent("chat_window_show");
    }

    private void initViewModels() {
        ViewModelProvider provider = new ViewModelProvider(this);
        mViewModel = provider.get(ChatViewModel.class);
        mGiftViewModel = provider.get(GiftViewModel.class);
        // FollowViewModel is bound to this activity through BaseActivity.getViewModel;
        // onOptionsItemSelected fetches the same instance later.
        getViewModel(FollowViewModel.class).bindActivity(this);
        mViewModel.setUserId(userId);
    }

    /**
     * May run more than once. Only the first call, while mUser is still null, sets the title,
     * wires the click listener, and attaches the message and gift-animation observers, so they are
     * not registered twice. Later calls only refresh the adapter, the gift model and the follow
     * menu.
     */
    @Override
    protected void onUserLoaded(User user) {
        mAdapter.setUser(user);
        mBinding.setUserLoadSuccess(true);
        mGiftViewModel.setUser(user);
        if (mUser == null) {
            setTitle(user.getNickName());
            // Buttons respond only after this runs, so mUser is non-null inside onClick.
            mBinding.setOnClickListener(this);
            mViewModel.getReverseMsgList().observe(this, reverseObserver);
            mGiftViewModel.getGiftAnimation().observe(this, gift -> {
                GiftAnimationFragment.play(getSupportFragmentManager(), R.id.svgContainer, gift);
                // Clears the stored animation gift id for this user once the animation starts.
                LocalValue.get().setAnimGiftId(userId, 0);
                scrollToEnd(true);
            });
            mGiftViewModel.watchGiftAnimation(this, userId);
        }
        mUser = user;
        initFollowMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The support chat shows no menu, so it has no report or follow item.
        if (TextUtils.equals(Constants.SUPPORT_ID, userId)) {
            return true;
        }
        getMenuInflater().inflate(R.menu.activity_chat, menu);
        mFollowMenu = menu.findItem(R.id.follow);
        // The menu and the user can arrive in either order. initFollowMenu is called from both
        // places and acts only once both exist.
        initFollowMenu();
        return true;
    }

    private void initFollowMenu() {
        if (mFollowMenu != null && mUser != null) {
            // An unfollowed user gets the follow item as an always-visible action; once followed,
            // the item moves into the overflow.
            if (!mUser.isFollowed()) {
                //未关注
                mFollowMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            } else {
                //已关注
                mFollowMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.report) {
            showDialogSafe(ReportDialog.newInstance(userId));
            return true;
        } else if (itemId == R.id.follow) {
            FollowViewModel followViewModel = getViewModel(FollowViewModel.class);
            if (mUser != null) {
                followViewModel.changeFollow(mUser);
            }
        }
        // Report consumes the event here, while follow falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent followed by recreate makes onCreate run again and read the new user id extra.
        recreate();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open gift panel first and leaves the screen only on the next press.
        if (isGiftPanelVisible()) {
            setGiftPanelVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCall:
                LogEventApi.logEvent("chat_call_click");
                OutgoingActivity.start(this, "chat", mUser);
                break;
            case R.id.btnRecharge:
                LogEventApi.logEvent("chat_banner_coin_click");
                CoinShopActivity.start(this, "chat");
                break;
            case R.id.btnSend:
                LogEventApi.logEvent("chat_window_send_click");
                // When sending is blocked, isChatDisable has already opened the coin shop.
                if (isChatDisable()) {
                    return;
                }
                sendText();
                break;
            case R.id.btnSendGift:
                if (isGiftPanelVisible()) {
                    setGiftPanelVisible(false);
                } else {
                    // The panel is shown only after the keyboard has gone, so the two are never on
                    // screen together.
                    mInputHelper.runAfterHideInputMethod(() -> {
                        setGiftPanelVisible(true);
                        scrollToEnd(true);
                    });
                }
                LogEventApi.logEvent("chat_gift_click");
                break;
            case R.id.btnSendPic:
                if (isChatDisable()) {
                    return;
                }
                // Outside the support chat, a non-VIP user is sent to the VIP purchase screen
                // instead of the photo picker.
                if (!TextUtils.equals(Constants.SUPPORT_ID, userId) && !VideoApp.account().isVip()) {
                    PurchaseVipActivity.start(v.getContext(), "chat_image");
                } else {
                    PhotosApi.requestPhoto(this);
                    LogEventApi.logEvent("chat_pic_click");
                }
                break;
            case R.id.btnVip:
                LogEventApi.logEvent("chat_banner_vip_click");
                PurchaseVipActivity.start(this, "chat");
                break;
        }
    }

    /**
     * Returns true, after opening the coin shop, only when sending is blocked. Sending is allowed
     * for the support chat, for VIP accounts, while free messages remain, or when the coin balance
     * is at least the "chat_coin" config value, which defaults to "5". For example, 0 free
     * messages and 4 coins against a price of 5 is blocked, while 5 coins is allowed. Nothing is
     * deducted here.
     */
    private boolean isChatDisable() {
        if (TextUtils.equals(Constants.SUPPORT_ID, userId)) {
            return false;
        }
        Account account = VideoApp.account();
        if (account.isVip()) {
            return false;
        }
        int freeMsgCount = account.getFreeMsgCount();
        int chatCoin = MathUtils.getInt(LocalValue.get().getConfig("chat_coin", "5"));
        if (freeMsgCount > 0 || chatCoin <= VideoApp.account().getCoin()) {
            return false;
        } else {
            CoinShopActivity.start(this, "chat_msg");
            return true;
        }
    }

    /**
     * Position 0 is the newest end of the list. The 100 ms delay lets a pending list update or
     * keyboard layout settle before the scroll.
     */
    private void scrollToEnd(boolean smooth) {
        mBinding.recyclerView.postDelayed(() -> {
            if (smooth) {
                mBinding.recyclerView.smoothScrollToPosition(0);
            } else {
                mBinding.recyclerView.scrollToPosition(0);
            }
        }, 100L);
    }

    private boolean isGiftPanelVisible() {
        return mBinding.giftPanel.getVisibility() == View.VISIBLE;
    }

    private void setGiftPanelVisible(boolean visible) {
        mBinding.giftPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void sendText() {
        Editable editable = mBinding.inputText.getText();
        String inputText = editable == null ? "" : editable.toString();
        // An empty input sends nothing, and the text box is left as it is.
        if (TextUtils.isEmpty(inputText)) {
            return;
        }
        mBinding.inputText.setText(null);
        scrollToEnd(true);
        Message message = new Message();
        message.setText(inputText);
        message.setType("IM");
        message.setSubType("text");
        // The message is stored before delivery so it appears in the list right away; delivery
        // callbacks then update this same object.
        DatabaseApi.get().getMsgDao().saveSendMsg(message, mUser);
        sendRtmMsg(message, null);
    }

    /**
     * imagePath is the uploaded remote URL for images and null for text. It is used only in the
     * Agora success report.
     */
    private void sendRtmMsg(Message message, String imagePath) {
        if (Constants.SUPPORT_ID.equals(userId)) {
            //给服务端发消息
            String contentType, content;
            if ("image".equals(message.getSubType())) {
                LogEventApi.logEvent("chat_pic_send_success");
                // Content type "2" marks an image and "1" marks text, the same codes passed to
                // reportChat below.
                contentType = "2";
                content = message.getImageUrl();
            } else {
                LogEventApi.logEvent("chat_text_send_success");
                contentType = "1";
                content = message.getText();
            }
            HttpApi.get().sendMessageTeam(contentType, content).enqueue(new HttpCallback<BaseBean>() {
                // Collects a failure from either a non-success status or a transport error.
                // onFinish then writes the final status and message back to the database in one
                // place.
                private String error;

                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean baseBean) {
                    if (baseBean.status != HttpCode.SUCCESS) {
                        error = baseBean.desc;
                    }
                }

                @Override
                public void onError(Call<BaseBean> call, Throwable throwable) {
                    super.onError(call, throwable);
                    error = throwable.getLocalizedMessage();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (error != null) {
                        message.setSendErrorMsg(error);
                        message.setSendStatus(-1);
                    } else {
                        message.setSendStatus(0);
                    }
                    DatabaseApi.get().getMsgDao().updateMessage(message);
                }
            });
            return;
        }

        // For any peer other than support, the message is converted to an RTM content string and
        // sent offline to the peer's account.
        String content = EntityConvert.createRtmContent(message);
        LogUtils.d("send:" + content);
        AgoraApi.get().sendOffLineMessage(mUser.getAccount(), content, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                message.setSendStatus(0);
                DatabaseApi.get().getMsgDao().updateMessage(message);
                if ("image".equals(message.getSubType())) {
                    LogEventApi.logEvent("chat_pic_send_success");
                    // For images the report uses the uploaded remote path.
                    mViewModel.reportChat(imagePath, message.getMsgId(), "2");
                } else {
                    LogEventApi.logEvent("chat_text_send_success");
                    mViewModel.reportChat(message.getText(), message.getMsgId(), "1");
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // Error code 4 follows a delivered path: status 0, the view model push, and the
                // chat report. Any other code marks the message failed. The error text is stored
                // in both cases.
                if (errorInfo.getErrorCode() == 4) {
                    message.setSendStatus(0);
                    if ("image".equals(message.getSubType())) {
                        mViewModel.pushImageMsg();
                        // For an uploaded image, getImageUrl already holds the remote URL set
                        // before sendRtmMsg was called.
                        mViewModel.reportChat(message.getImageUrl(), message.getMsgId(), "2");
                    } else {
                        mViewModel.pushTextMsg();
                        mViewModel.reportChat(message.getText(), message.getMsgId(), "1");
                    }
                } else {
                    message.setSendStatus(-1);
                }
                message.setSendErrorMsg(errorInfo.toString());
                DatabaseApi.get().getMsgDao().updateMessage(message);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen marks this user's chat as read.
        DatabaseApi.get().getChatDao().msgRead(userId);
    }

    /**
     * Each new paged list is submitted to the adapter, and the view jumps without animation to the
     * newest message.
     */
    private Observer<PagedList<Message>> reverseObserver = new Observer<PagedList<Message>>() {
        @Override
        public void onChanged(PagedList<Message> messages) {
            LogUtils.d("loadMsgSize:" + messages.size());
            mAdapter.submitList(messages);
            scrollToEnd(false);
        }
    };

    /**
     * Called with the picked image. inJustDecodeBounds reads only the width and height without
     * loading the pixels. The message is saved with the local uri first, and the upload result
     * then decides whether it is sent or marked failed.
     */
    @Override
    public void onSuccess(Uri uri, File file) {
        Message message = new Message();
        message.setType("IM");
        message.setSubType("image");
        message.setImageUrl(uri.toString());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        message.setHeight(options.outHeight);
        message.setWidth(options.outWidth);
        DatabaseApi.get().getMsgDao().saveSendMsg(message, mUser);
        HttpApi.upload(file, "chat_image", new HttpCallback<BaseBean<String>>() {
            @Override
            public void onSuccess(Call<BaseBean<String>> call, BaseBean<String> stringBaseBean) {
                String remoteUrl = stringBaseBean.getData();
                // An empty URL in a successful response is handled as a failure, using the
                // response's desc as the error text.
                if (!TextUtils.isEmpty(remoteUrl)) {
                    message.setImageUrl(remoteUrl);
                    message.setSendStatus(0);
                    DatabaseApi.get().getMsgDao().updateMessage(message);
                    sendRtmMsg(message, remoteUrl);
                } else {
                    message.setSendErrorMsg(stringBaseBean.desc);
                    message.setSendStatus(-1);
                    DatabaseApi.get().getMsgDao().updateMessage(message);
                }
            }

            @Override
            public void onError(Call<BaseBean<String>> call, Throwable throwable) {
                super.onError(call, throwable);
                message.setSendErrorMsg(throwable.getLocalizedMessage());
                message.setSendStatus(-1);
                DatabaseApi.get().getMsgDao().updateMessage(message);
            }
        });
    }

    @Override
    public void onFailed(int result) {

    }

    @Override
    public void onSaveImageLoading(boolean loading) {
        // Shows or hides the loading indicator as PhotosApi reports that an image save has started
        // or ended.
        if (loading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }
}
