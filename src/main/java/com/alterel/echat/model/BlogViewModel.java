/*
 * Backs the blog screens: it fetches a user's blog list over HTTP into the local database and
 * exposes database LiveData for lists and single blogs. It also unlocks paid blogs for coins,
 * downloads video files into the cache, and binds blog images in layouts. The private fields
 * loading and coinNotEnough are written by unlock, but they turn into UI actions only after
 * bindActivity has registered observers on an activity. So bindActivity must be called first for
 * the spinner and the shop redirect to appear. blogFile carries the outcome of loadBlogFile: a
 * file, or null when the download fails.
 */
package com.alterel.echat.model;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.api.glide.BlurTransformation;
import com.alterel.echat.api.http.DownloadUtils;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.IDCoinsBean;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.purchase.CoinShopActivity;
import com.alterel.echat.utils.Callback1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

import retrofit2.Call;

public class BlogViewModel extends AndroidViewModel {

    /**
     * True while an unlock request is in flight; bindActivity observes it to show or hide the
     * activity's loading UI.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Holds the blog whose unlock failed for lack of coins; the observer in bindActivity reads it,
     * resets it to null and opens the coin shop.
     */
    private MutableLiveData<Blog> coinNotEnough = new MutableLiveData<>();
    private MutableLiveData<File> blogFile = new MutableLiveData<>();

    public BlogViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Returns nothing: a successful, non-null list goes to the blog DAO's save, and screens see it
     * through getBlog, which reads the same DAO. A failed status or null data leaves the database
     * unchanged.
     */
    public void loadBlog(String userId) {
        HttpApi.get().blogList(userId).enqueue(new HttpCallback<BaseBean<List<Blog>>>() {
            @Override
            public void onSuccess(Call<BaseBean<List<Blog>>> call, BaseBean<List<Blog>> bean) {
                if (bean.isStatusOk()) {
                    List<Blog> blogList = bean.getData();
                    if (blogList != null) {
                        DatabaseApi.get().getBlogDao().save(blogList);
                    }
                }
            }
        });
    }

    public LiveData<List<Blog>> getBlog(String userId) {
        return DatabaseApi.get().getBlogDao().getBlogs(userId);
    }

    public MutableLiveData<File> getBlogFile() {
        return blogFile;
    }

    /**
     * Both observers follow the activity's lifecycle and stop when it is destroyed; each call adds
     * another pair of observers.
     */
    public void bindActivity(BaseActivity activity) {
        loading.observe(activity, isLoading -> {
            if (isLoading) {
                activity.showLoading();
            } else {
                activity.dismissLoading();
            }
        });
        getCoinNotEnough().observe(activity, blog -> {
            // Cleared once handled, so an activity bound again later does not reopen the shop.
            if (blog == null) return;
            coinNotEnough.setValue(null);
            // Video blogs (type "2") give the shop the source "profile_video"; every other type
            // gives "profile_pic".
            if ("2".equals(blog.getType())) {
                CoinShopActivity.start(activity, "profile_video");
            } else {
                CoinShopActivity.start(activity, "profile_pic");
            }
        });
    }

    public LiveData<Blog> getBlogLiveData(long blogId) {
        return DatabaseApi.get().getBlogDao().getBlogLiveData(blogId);
    }

    /**
     * Data-binding adapter for the loadBlog layout attribute; blog must not be null, since its
     * fields are read at once.
     */
    @BindingAdapter({"loadBlog"})
    public static void loadBlogImage(ImageView imageView, Blog blog) {
        String model;
        // Videos show their cover image
        if ("2".equals(blog.getType())) {
            model = blog.getCoverUrl();
        } else {
            model = blog.getUrl();
        }

        // The placeholder image shows until Glide has loaded the chosen URL.
        RequestBuilder<Drawable> builder = Glide.with(imageView)
                .load(model)
                .placeholder(R.mipmap.ic_placeholder_image);
        // Paid content stays blurred until unlocked
        if ("1".equals(blog.getBlogStatus()) && !blog.isUnlocked()) {
            builder = builder.apply(new RequestOptions().transform(new BlurTransformation()));
        }
        builder.into(imageView);
    }

    private LiveData<Blog> getCoinNotEnough() {
        return coinNotEnough;
    }

    /**
     * Shows the loading state, then asks the server to unlock the blog. If the reply has data, the
     * returned coin balance replaces the account's, the blog is marked unlocked and stored, and
     * the account is saved, so the image adapter no longer blurs it when rebound. A coin-shortage
     * status instead puts the blog in coinNotEnough; any other status changes nothing.
     */
    public void unlock(final Blog blog) {
        loading.setValue(true);
        HttpApi.get().blogUnlock(blog.getBlogId()).enqueue(new HttpCallback<BaseBean<IDCoinsBean>>() {
            @Override
            public void onSuccess(Call<BaseBean<IDCoinsBean>> call, BaseBean<IDCoinsBean> bean) {
                IDCoinsBean data = bean.getData();
                if (data != null) {
                    VideoApp.account().setCoin(data.getCoin());
                    blog.setUnlocked(true);
                    DatabaseApi.get().getBlogDao().update(blog);
                    VideoApp.updateAccount();
                } else if (bean.status == HttpCode.ERROR_COIN_NO) {
                    coinNotEnough.setValue(blog);
                }
            }

            @Override
            public void onFinish() {
                loading.setValue(false);
            }
        });
    }

    /**
     * Looks for <blogId>.mp4 in the cache's blogs folder and publishes it at once if present.
     * Otherwise it downloads blog.getUrl() to <blogId>.mp4.temp and renames the file on success.
     * Only the .mp4 name is checked, so a partial download never counts as cached. Example: blogId
     * 42 gives blogs/42.mp4, downloaded through blogs/42.mp4.temp.
     */
    public void loadBlogFile(Blog blog) {
        File dir = new File(getApplication().getCacheDir(), "blogs");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File blogFileNew = new File(dir, blog.getBlogId() + ".mp4");
        if (blogFileNew.exists()) {
            blogFile.setValue(blogFileNew);
        } else {
            final File blogFileTemp = new File(dir, blog.getBlogId() + ".mp4.temp");
            DownloadUtils.downloadFile(blog.getUrl(), blogFileTemp, new Callback1<Boolean>() {
                @Override
                public void onCallback(Boolean data) {
                    if (data) {
                        blogFileTemp.renameTo(blogFileNew);
                        // postValue, unlike setValue, may be called from any thread; a null value
                        // tells observers the download failed.
                        blogFile.postValue(blogFileNew);
                    } else {
                        blogFile.postValue(null);
                    }
                }
            });
        }
    }
}
