/*
 * Post-call rating screen for one channel: the user marks video quality and interaction each as
 * good or bad, and a bad mark reveals that category's tag list. The good and bad buttons store 5
 * or 1 in a score field, restyle both buttons and reveal submit, while tag clicks toggle the tag's
 * text in a per-category selection list. submitCallFeedback joins the selected tags into
 * comma-separated strings, keeps them only with a bad score, and posts both scores with the
 * channel. On success the form gives way to a success image and tip and the page finishes three
 * seconds later; back presses are ignored.
 */
package com.alterel.echat.ui.call;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alterel.echat.R;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.view.flowLayout.FlowLayout;
import com.alterel.echat.view.flowLayout.TagAdapter;
import com.alterel.echat.view.flowLayout.TagFlowLayout;
import com.alterel.echat.view.flowLayout.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

//通话评价页
public class GradeCallActivity extends BaseActivity {

    /**
     * Key under which start passes the channel id, read back in onCreate.
     */
    private static final String EXTRA_CHANNEL ="extra_from";

    public static void start(Context context,String channel){
        Intent intent = new Intent(context,GradeCallActivity.class);
        intent.putExtra(EXTRA_CHANNEL,channel);
        context.startActivity(intent);
    }
    /**
     * Null when the activity starts without the extra; it is sent unchanged with the feedback.
     */
    private String channel;

    /**
     * Per-category score: 0 until a button is tapped, then 5.0 for good or 1.0 for bad. Only these
     * exact values are stored, so the float equality checks in the click handlers are exact.
     */
    private float videoQualityS ;
    private float interactiveEvaluationS ;

    /**
     * All tag texts per category, filled once in setTagContent; index i here is the tag at
     * position i in the matching flow layout.
     */
    private ArrayList<String> mVideoQuality = new ArrayList<>();
    private ArrayList<String> mInteractiveEvaluation = new ArrayList<>();

    /**
     * Tags toggled on, in click order; a tag appears at most once because a click on a tag already
     * present removes it.
     */
    private ArrayList<String> mSelectVideoQuality = new ArrayList<>();
    private ArrayList<String> mSelectInteractiveEvaluation = new ArrayList<>();


    /**
     * The good and bad buttons of each category, each with its own label.
     */
    private LinearLayout videoQualityG;
    private LinearLayout videoQualityB;
    private TextView tv_videoQualityG;
    private TextView tv_videoQualityB;


    private LinearLayout interactiveEvaluationG;
    private LinearLayout interactiveEvaluationB;
    private TextView tv_interactiveEvaluationG;
    private TextView tv_interactiveEvaluationB;



    /**
     * Tag list containers, shown only after a bad tap in their category.
     */
    private ScrollView video_quality_s;
    private TagFlowLayout video_quality;

    private ScrollView interactive_evaluation_s;
    private TagFlowLayout interactive_evaluation;

    private ImageView cancel;

    private ImageView  img_success;

//提交成功后消失
    private LinearLayout lContent;
    /**
     * Replaced by the success tip after a successful submit.
     */
    private TextView title;

    /**
     * If it starts GONE, the first rating tap reveals it, so a submit then has at least one
     * category scored while the other may still be 0.
     */
    private TextView submit ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //布局延伸到状态栏和导航栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        setContentView(R.layout.activity_grade_call);

        // Scores and selections live only in fields and are not saved to instance state, so a
        // recreated activity starts with an empty form.
        channel = getIntent().getStringExtra(EXTRA_CHANNEL);
        LogEventApi.logEvent("evaluation_page_show");
        title = findViewById(R.id.tv_title);
        tv_videoQualityG = findViewById(R.id.tv_vqg);
        tv_videoQualityB = findViewById(R.id.tv_vqb);

        tv_interactiveEvaluationG = findViewById(R.id.tv_ieg);
        tv_interactiveEvaluationB = findViewById(R.id.tv_ieb);


        lContent = findViewById(R.id.l_content);

        videoQualityG = findViewById(R.id.video_quality_g);
        videoQualityB = findViewById(R.id.video_quality_b);

        interactiveEvaluationG = findViewById(R.id.interactive_evaluation_g);
        interactiveEvaluationB = findViewById(R.id.interactive_evaluation_b);

        video_quality_s = findViewById(R.id.video_quality_s);
        interactive_evaluation_s = findViewById(R.id.interactive_evaluation_s);
        cancel = findViewById(R.id.ivDismiss);
        submit = findViewById(R.id.b_submit);
        video_quality = findViewById(R.id.video_quality_fl);
        interactive_evaluation = findViewById(R.id.interactive_evaluation_fl);

        img_success = findViewById(R.id.img_success);

        videoQualityG.setOnClickListener(v->{
            // Repeat taps on the chosen button return early, so the taps good, good, bad, good log
            // only good, bad, good.
            if(videoQualityS==5.0f){
                return;
            }
            //event
            LogEventApi.logEvent("video_good_click");
            // The tag list is shown only for a bad rating; choosing good hides it, and tags
            // already selected remain but are not submitted with the good score.
            if(video_quality_s.getVisibility() == View.VISIBLE){
                video_quality_s.setVisibility(View.GONE);
            }
            if(submit.getVisibility() == View.GONE){
                submit.setVisibility(View.VISIBLE);
            }
            // The chosen label turns white and the other label regains its unselected color; the
            // bad handler mirrors this.
            tv_videoQualityG.setTextColor(Color.WHITE);
            videoQualityG.setBackground(getDrawable(R.drawable.bg_btn_grade_good_select));
            videoQualityB.setBackground(getDrawable(R.drawable.bg_btn_grade_bad_normal));
            tv_videoQualityB.setTextColor(0xFFA454FF);
            // Read by submitCallFeedback to decide whether video tags are sent.
            videoQualityS = 5.0f;
        });

        videoQualityB.setOnClickListener(v->{
            if(videoQualityS==1.0f){
                return;
            }
            //event
            LogEventApi.logEvent("video_bad_click");
            // Tags picked during an earlier bad choice are still selected and colored when the
            // list reappears.
            if(video_quality_s.getVisibility() == View.GONE){
                video_quality_s.setVisibility(View.VISIBLE);
            }
            if(submit.getVisibility() == View.GONE){
                submit.setVisibility(View.VISIBLE);
            }

            tv_videoQualityB.setTextColor(Color.WHITE);
            videoQualityG.setBackground(getDrawable(R.drawable.bg_btn_grade_good_normal));
            videoQualityB.setBackground(getDrawable(R.drawable.bg_btn_grade_bad_select));
            tv_videoQualityG.setTextColor(0xFFFF8E54);
            videoQualityS = 1.0f;
        });


        // Same flow as the video buttons, for the interaction category and its tag list.
        interactiveEvaluationG.setOnClickListener(v->{
            if(interactiveEvaluationS==5.0f){
                return;
            }
            //event
            LogEventApi.logEvent("Interactive_good_click");

            if(interactive_evaluation_s.getVisibility() == View.VISIBLE){
                interactive_evaluation_s.setVisibility(View.GONE);
            }
            if(submit.getVisibility() == View.GONE){
                submit.setVisibility(View.VISIBLE);
            }

            tv_interactiveEvaluationG.setTextColor(Color.WHITE);
            interactiveEvaluationG.setBackground(getDrawable(R.drawable.bg_btn_grade_good_select));
            interactiveEvaluationB.setBackground(getDrawable(R.drawable.bg_btn_grade_bad_normal));
            tv_interactiveEvaluationB.setTextColor(0xFFA454FF);
            interactiveEvaluationS = 5.0f;
        });

        interactiveEvaluationB.setOnClickListener(v->{
            if(interactiveEvaluationS==1.0f){
                return;
            }
            //event
            LogEventApi.logEvent("Interactive_bad_click");

            if(interactive_evaluation_s.getVisibility() == View.GONE){
                interactive_evaluation_s.setVisibility(View.VISIBLE);
            }
            if(submit.getVisibility() == View.GONE){
                submit.setVisibility(View.VISIBLE);
            }

            tv_interactiveEvaluationB.setTextColor(Color.WHITE);
            interactiveEvaluationG.setBackground(getDrawable(R.drawable.bg_btn_grade_good_normal));
            interactiveEvaluationB.setBackground(getDrawable(R.drawable.bg_btn_grade_bad_select));
            tv_interactiveEvaluationG.setTextColor(0xFFFF8E54);
            interactiveEvaluationS = 1.0f;
        });

        // Leaves without submitting; with back disabled, this is the on-screen exit before a
        // submit.
        cancel.setOnClickListener(v->{
            LogEventApi.logEvent("evaluation_cancel");
            finish();
        });

        submit.setOnClickListener(v->{
            submitCallFeedback();
        });

        //点击标签切换选中状态
        video_quality.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes mVideoQuality, which the adapter was built from, so both
                // orders match.
                String tag = mVideoQuality.get(position);
                TagView tagView = (TagView) view;
                TextView vTV = (TextView) tagView.getTagView();
                Map<String,String>params = new HashMap<>();
                // Tags match by text, so two array entries with equal text would toggle together.
                if (mSelectVideoQuality != null && mSelectVideoQuality.contains(tag)){
                    // The hex value is the unselected tag text color; white marks a selected tag.
                    vTV.setTextColor(0xFF30ABFF);
                    mSelectVideoQuality.remove(tag);
                    params.put("name", tag);
                    // The tag text is sent as the event's name parameter.
                    LogEventApi.logEvent("video_tag_cancel",params);
                }else {
                    vTV.setTextColor(Color.WHITE);
                    mSelectVideoQuality.add(tag);
                    params.put("name", tag);
                    LogEventApi.logEvent("video_tag_click",params);
                }

                return true;
            }
        });


        interactive_evaluation.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same toggle as the video list, using the interaction lists and events.
                String tag = mInteractiveEvaluation.get(position);
                TagView tagView = (TagView) view;
                TextView vTV = (TextView) tagView.getTagView();
                Map<String,String>params = new HashMap<>();
                if (mSelectInteractiveEvaluation != null && mSelectInteractiveEvaluation.contains(tag)){
                    vTV.setTextColor(0xFF30ABFF);
                    mSelectInteractiveEvaluation.remove(tag);
                    params.put("name", tag);
                    LogEventApi.logEvent("Interactive_tag_cancel",params);
                }else {
                    vTV.setTextColor(Color.WHITE);
                    mSelectInteractiveEvaluation.add(tag);
                    params.put("name", tag);
                    LogEventApi.logEvent("Interactive_tag_click",params);
                }
                return true;
            }
        });

        // Called after the listeners are set; no tag can be clicked before its adapter exists, so
        // the lists, still empty up to here, are never indexed.
        setTagContent();

    }

    private void setTagContent(){

        // Resource array order sets both the display order and the index the click handlers use.
        String[] video = getResources().getStringArray(R.array.video_quality);
        String[] interactive = getResources().getStringArray(R.array.interactive_evaluation);

        // Appends to the lists, so a second call would show every tag twice; onCreate calls it
        // once.
        for(int i=0;i<video.length;i++){
            mVideoQuality.add(video[i]);
        }

        for(int i=0;i<interactive.length;i++){
            mInteractiveEvaluation.add(interactive[i]);
        }



        final LayoutInflater mInflater = LayoutInflater.from(this);

            video_quality.setAdapter(new TagAdapter<String>(mVideoQuality) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated with the flow layout as parent for layout params but not attached here.
                TextView tv = (TextView) mInflater.inflate(R.layout.tag_tv,
                        video_quality, false);
                tv.setText(o);
                return tv;
            }
        });

            interactive_evaluation.setAdapter(new TagAdapter<String>(mInteractiveEvaluation) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tag_tv,
                            interactive_evaluation, false);
                    tv.setText(o);
                    return tv;
                }
            });
    }


    /**
     * Example: with tags x and y selected in that order and video rated bad, the video string is
     * "x,y"; rating video good instead empties it, and only the score 5.0 describes video.
     */
    public void submitCallFeedback() {
        String selectVideo = "";
        String selectInteractive = "";
        for (String item : mSelectVideoQuality) {
            selectVideo += item + ",";
        }
        if (selectVideo.length() > 0){
            // Drops the single trailing comma; an empty selection skips this and stays empty.
            selectVideo = selectVideo.substring(0, selectVideo.length() - 1);
        }
        // Tags go only with the bad score their list is shown for.
        if(videoQualityS != 1.0f){
            // Also empties the tags while the category is still unrated at 0.
            selectVideo = "";
        }
        for (String item : mSelectInteractiveEvaluation) {
            selectInteractive += item + ",";
        }
        if(selectInteractive.length() > 0){
            selectInteractive = selectInteractive.substring(0, selectInteractive.length() - 1);
        }
        if(interactiveEvaluationS != 1.0f){
            selectInteractive = "";
        }


        // An unrated category is sent with score 0.
        HttpApi.get().callFeedback(channel, videoQualityS, selectVideo, interactiveEvaluationS,selectInteractive)
                .enqueue(new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(Call<BaseBean> call, BaseBean bean) {
                        // Any other status is logged with its code, and the form stays for another
                        // try.
                        if (bean.status == HttpCode.SUCCESS) {
                            LogEventApi.logEvent("evaluation_success");
                            // The form is hidden, and the success image and tip take its place.
                            lContent.setVisibility(View.GONE);
                            title.setText(R.string.grade_success_tip);
                            img_success.setVisibility(View.VISIBLE);

                            //3秒后关闭页面
                            new Handler().postDelayed(new Runnable() {
                                // The delayed finish is not cancelled if the user leaves first;
                                // the no-argument Handler posts to the looper of the thread that
                                // created it.
                                public void run() {
                                    finish();
                                }
                            }, 3000);
                        } else {
                            Map<String,String>params = new HashMap<>();
                            params.put("error", bean.status+"");
                            LogEventApi.logEvent("evaluation_failed",params);
                        }
                    }

                    @Override
                    public void onError(Call<BaseBean> call, Throwable t) {
                        // Runs the base callback's error handling first, then logs the failure;
                        // the form stays for another try.
                        super.onError(call,t);

                        Map<String,String>params = new HashMap<>();
                        // getLocalizedMessage may be null, which then becomes the map value.
                        params.put("error", t.getLocalizedMessage());
                        LogEventApi.logEvent("evaluation_failed",params);
                    }
                });
    }

    /**
     * Back presses are swallowed, so the back button cannot leave this page.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
