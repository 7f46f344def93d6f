/*
 * Static Data Binding adapters that fill chat list rows: they turn call records, chat summaries
 * and messages into image levels, preview text, visibility and Glide image loads. Several adapters
 * look up blogs, gifts and call records through DatabaseApi.get() synchronously while binding,
 * which works because DatabaseApi builds its database with main-thread queries allowed. The image
 * adapters end in setTransformImageUrl or in a Glide chain with a placeholder. The transform flags
 * below are combined with bitwise OR, e.g. CENTER_CROP | BLUR = 2 | 8 = 10.
 */
package com.alterel.echat.api.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.api.db.entity.CallRecord;
import com.alterel.echat.api.db.entity.ChatDetail;
import com.alterel.echat.api.db.entity.Gift;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.glide.BlurTransformation;
import com.alterel.echat.bean.MsgPush;
import com.alterel.echat.config.Constants;
import com.alterel.echat.model.BlogViewModel;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.ui.common.PreviewHelper;
import com.alterel.echat.utils.FormatUtils;
import com.alterel.echat.utils.OsUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DataBindAdapter {
    /**
     * Bit flags for setTransformImageUrl: CENTER_CROP is 2, CIRCLE_CROP 4 and BLUR 8, so each
     * takes its own bit, and NONE (0) selects no transformation.
     */
    private static final int BASE = 0x01;
    public static final int NONE = 0x00;
    public static final int CENTER_CROP = BASE << 1;
    public static final int CIRCLE_CROP = CENTER_CROP << 1;
    public static final int BLUR = CIRCLE_CROP << 1;

    @BindingAdapter(value = {"callStatus"})
    public static void setCallStatus(ImageView view, CallRecord record) {
        // A status1 of 0 picks level 100 when the record's sender is the logged-in user and 101
        // otherwise; any other status1 is used as the drawable level as it is.
        if (record.getStatus1() == 0) {
            if (TextUtils.equals(record.getFromUserId(), record.getLoginUserId())) {
                view.setImageLevel(100);
            } else {
                view.setImageLevel(101);
            }
        } else {
            view.setImageLevel(record.getStatus1());
        }
    }

    @BindingAdapter(value = {"imageLevel"})
    public static void setImageLevel(ImageView view, int level) {
        view.setImageLevel(level);
    }

    @BindingAdapter(value = {"msg->callVideo"})
    public static void setLastMsg(TextView textView, ChatDetail detail) {
        Resources resources = textView.getResources();
        CharSequence charSequence = "";

        // The checks run in a fixed precedence: linked blog, image URL, gift, call status, ONLINE
        // push, then plain text, so a summary with both a blog and an image shows the blog label.
        if (detail != null) {
            Context context = textView.getContext();
            if (detail.getBlogId() > 0) {
                long blogId = detail.getBlogId();
                Blog blog = DatabaseApi.get().getBlogDao().getBlog(blogId);
                // A blog id with no stored blog row falls back to the video label; type "1"
                // selects the picture labels and any other type the video labels, while blogStatus
                // "1" picks the private variant of either.
                if (blog == null) {
                    charSequence = context.getString(R.string.last_msg_video);
                } else if ("1".equals(blog.getType())) {
                    if ("1".equals(blog.getBlogStatus())) {
                        charSequence = context.getString(R.string.last_msg_private_pic);
                    } else {
                        charSequence = context.getString(R.string.last_msg_pic);
                    }
                } else {
                    if ("1".equals(blog.getBlogStatus())) {
                        charSequence = context.getString(R.string.last_msg_private_video);
                    } else {
                        charSequence = context.getString(R.string.last_msg_video);
                    }
                }
            } else if (!TextUtils.isEmpty(detail.getImageUrl())) {
                charSequence = context.getString(R.string.last_msg_pic);
            } else if (detail.getGiftId() > 0) {
                //礼物
                charSequence = context.getString(R.string.last_msg_gift);
            }  else if(detail.getCallStatus() != 0) {
                if (detail.getSecs() > 0) {
                    charSequence = context.getString(R.string.last_msg_call,FormatUtils.formatDuration(detail.getSecs()));
                } else {
                    charSequence = context.getString(R.string.last_msg_call,"");
                }
            } else if ("ONLINE".equals(detail.getSubType())) {
                // ONLINE texts hold JSON for MsgPush; its message is HTML and is flattened to
                // plain text here, unlike setMsgText, which keeps the spans.
                Gson gson = new Gson();
                String text = detail.getText();
                MsgPush msgPush = gson.fromJson(text, MsgPush.class);
                charSequence = Html.fromHtml(msgPush.message).toString();
            } else {
                charSequence = detail.getText();
            }
        }
        textView.setText(charSequence);
        // d stays null unless the send status is -1, so passing it below also removes an error
        // icon left on a recycled view; the icon needs explicit bounds because
        // setCompoundDrawables uses the drawable's own bounds rather than sizing it.
        Drawable d = null;
        if (detail != null && detail.getSendStatus() == -1) {
            d = ResourcesCompat.getDrawable(resources,R.drawable.ic_error, null);
            if (d != null) {
                final int r = resources.getDimensionPixelSize(R.dimen.dialog_error_size);
                d.setBounds(0, 0, r, r);
            }
        }
        textView.setCompoundDrawables(d,null,null,null);
    }

    @BindingAdapter(value = {"msg->callSecs"})
    public static void setCallMsg(TextView textView, Message message) {
        //合并时长和展示位
        if ("video".equals(message.getSubType())) {
            textView.setVisibility(View.VISIBLE);
            // Call statuses other than 1 to 4 and 100 match no case, so this adapter sets no text
            // for them.
            switch (message.getCallStatus()) {
                case 1:
                    textView.setText(R.string.missed);
                    break;
                case 2:
                case 3:
                    textView.setText(R.string.rejected);
                    break;
                case 4:
                    textView.setText(R.string.canceled);
                    break;
                case 100:
                    //通话结束
                    int secs = message.getSecs();
                    // A negative secs triggers a lookup of the call record with the same channel
                    // id; its duration is saved back onto the message so later binds skip the
                    // query. Without a record the negative value remains, and Math.abs formats its
                    // magnitude, e.g. -5 is formatted as 5.
                    if (secs < 0) {
                        CallRecord record = DatabaseApi.get().getRecordDao().getRecord(message.getChannelId());
                        if (record != null) {
                            secs = record.getDuringSec();
                            message.setSecs(secs);
                            DatabaseApi.get().getMsgDao().updateMessage(message);
                        }
                    }
                    textView.setText(FormatUtils.formatDuration(Math.abs(secs)));
                    break;
            }
        } else {
            textView.setVisibility(View.GONE);
        }

    }

    @BindingAdapter(value = {"msg->callImg"})
    public static void setMsgImage(ImageView imageView, Message message) {
        String imageUrl = message.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            // NONE means the URL is loaded without crop or blur.
            setTransformImageUrl(imageView, imageUrl,NONE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The listener is set on every bind, so a recycled view always previews the message it
        // currently shows.
        imageView.setOnClickListener(v-> PreviewHelper.show(v.getContext(),imageView,message));
    }

    @BindingAdapter(value = {"msg->callPlay"})
    public static void setMsgPlay(ImageView imageView, Message message) {
        long blogId = message.getBlogId();
        // The play marker shows only for a blog found in the database with type "2"; a zero id, a
        // missing row or any other type hides it.
        if (blogId != 0) {
            Blog blog = DatabaseApi.get().getBlogDao().getBlog(blogId);
            if (blog != null) {
                if ("2".equals(blog.getType())) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }else {
            imageView.setVisibility(View.GONE);
        }

    }

    @BindingAdapter(value = {"msg->callBlog"})
    public static void setBlogMsg(ImageView imageView, Message message) {
        long blogId = message.getBlogId();
        if (blogId == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }

        Blog blog = DatabaseApi.get().getBlogDao().getBlog(blogId);

        if (blog == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            BlogViewModel.loadBlogImage(imageView, blog);
        }
    }

    @BindingAdapter(value = {"msg->callGift"})
    public static void setGiftId(ImageView imageView, Message message) {
        Gift gift = null;
        // A null message or an unknown gift id leaves gift null, which hides the view.
        if (message != null) {
            gift = DatabaseApi.get().getGiftDao().getGift(message.getGiftId());
        }

        if (gift != null) {
            imageView.setVisibility(View.VISIBLE);
            setImageUrl(imageView,gift.getPreviewUrl());
            imageView.setOnClickListener(v -> {
                // Tapping a gift whose send status is non-zero only shows its send error in a
                // toast; a gift with status 0 instead records its id for the peer user through
                // LocalValue.setAnimGiftId.
                if (message.getSendStatus()!= 0){
                    Toast.makeText(v.getContext(),message.getSendErrorMsg()+"",Toast.LENGTH_SHORT).show();
                    return;
                }
                LocalValue.get().setAnimGiftId(message.getPeerUserId(),message.getGiftId());
            });
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"msg->callText"})
    public static void setMsgText(TextView tv, Message message) {
        String subType = message.getSubType();
        String text = message.getText();
        // ONLINE messages keep their HTML spans and become a link that opens a chat with the
        // pushing user's id.
        if ("ONLINE".equals(subType)) {
            Gson gson = new Gson();
            MsgPush msgPush = gson.fromJson(text, MsgPush.class);
            tv.setText(Html.fromHtml(msgPush.message));
            tv.setOnClickListener(v -> ChatActivity.start(v.getContext(), msgPush.fromUserId));
        } else {
            tv.setText(text);
            // Clearing the listener does not reset the clickable flag that setOnClickListener
            // turned on, so setClickable(false) is needed to keep a recycled plain-text row from
            // consuming taps.
            tv.setOnClickListener(null);
            tv.setClickable(false);
        }
    }

    @BindingAdapter(value = {"avatarUrl"})
    public static void setAvatarUrl(ImageView imageView, String url){
        RequestManager manager = Glide.with(imageView);
        final RequestBuilder<Drawable> builder;
        // Constants.SUPPORT_AVATAR is a marker value, the one DatabaseApi.setUid stores for the
        // customer-service user, and it is swapped for the bundled icon instead of being loaded as
        // a URL.
        if(Constants.SUPPORT_AVATAR.equals(url)){
            builder = manager.load(R.mipmap.ic_customer_service);
        }else {
            builder = manager.load(url);
        }
        builder.placeholder(R.mipmap.ic_placeholder_avatar)
                .transform(new CircleCrop())
                .into(imageView);
    }

    @BindingAdapter(value = {"imageUrl"})
    public static void setImageUrl(ImageView imageView, String url) {
        // Plain image URLs are always center-cropped.
        setTransformImageUrl(imageView, url, CENTER_CROP);
    }

    @BindingAdapter(value = {"imageRoundUrl","imageRound"})
    public static void setRoundImageUrl(ImageView imageView, String url,int round) {
        // round arrives in dp and is converted to pixels before it is used as the corner radius;
        // CenterCrop runs first, so the corners are cut from the already cropped image.
        round = OsUtils.dp2px(imageView.getContext(),round);
        RequestManager glide = Glide.with(imageView);
        RequestBuilder<Drawable> builder = glide.load(url)
                .placeholder(R.mipmap.ic_placeholder_image)
                .transform(new CenterCrop(),new RoundedCorners(round));
        builder.into(imageView);
    }

    @BindingAdapter(value = {"transformImageUrl","transform"})
    public static void setTransformImageUrl(ImageView imageView, String url, int flags) {
        RequestManager glide = Glide.with(imageView);
        RequestBuilder<Drawable> builder = glide.load(url)
                .placeholder(R.mipmap.ic_placeholder_image);
        // Transformations are collected in the order CENTER_CROP, CIRCLE_CROP, BLUR and applied in
        // that sequence; e.g. flags 10 yields CenterCrop, then BlurTransformation.
        List<Transformation<Bitmap>> transforms = new ArrayList<>();
        if ((flags & CENTER_CROP) != 0) {
            transforms.add(new CenterCrop());
        }
        if ((flags & CIRCLE_CROP) != 0) {
            transforms.add(new CircleCrop());
        }

        if ((flags & BLUR) != 0) {
            transforms.add(new BlurTransformation());
        }
        // An empty MultiTransformation is never passed, so flags 0 (NONE) leaves the request with
        // no explicit transform, only the placeholder.
        if (!transforms.isEmpty()) {
            builder = builder.transform(new MultiTransformation<>(transforms));
        }
        builder.into(imageView);
    }

}
