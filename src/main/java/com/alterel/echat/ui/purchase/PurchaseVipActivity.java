/*
 * Subscription purchase screen. onCreate prepares PayApi and sets up the views, then makes sure
 * subscription products exist. Cached rows from the local table are used directly; otherwise they
 * are fetched over HTTP and stored, and the list is built from them. A failed fetch or a
 * non-success status closes the screen. The list adapter reports the selected product, which is
 * stored in the binding, and the buy button reads it to start the subscription with the launch
 * source tag.
 */
package com.alterel.echat.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.SubProduct;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.pay.PayApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.config.HttpCode;
import com.alterel.echat.databinding.ActivityPurchaseVipBinding;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.utils.OsUtils;

import java.util.List;

import retrofit2.Call;

public class PurchaseVipActivity extends BaseActivity {

    /**
     * Extra key for the source tag, which is later passed to PayApi.startSub.
     */
    public static final String EXTRA_FROM = "from";

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, PurchaseVipActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    private ActivityPurchaseVipBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_vip);
        PayApi.prepare(this);
        initView();
        checkProductList();
        LogEventApi.logEvent("sub_page_show");
    }

    private void checkProductList() {
        List<SubProduct> products = DatabaseApi.get().getSubProductDao().getProducts();
        // An empty cache triggers a network fetch behind a loading indicator; onFinish hides the
        // indicator after success and error alike.
        if (products.isEmpty()) {
            showLoading();
            HttpApi.get().getSubList().enqueue(new HttpCallback<BaseBean<List<SubProduct>>>() {
                @Override
                public void onSuccess(Call<BaseBean<List<SubProduct>>> call, BaseBean<List<SubProduct>> response) {
                    if (response.status == HttpCode.SUCCESS) {
                        // The data must be saved before initProductList, because VipItemAdapter
                        // reads its products from this table in its constructor.
                        DatabaseApi.get().getSubProductDao().setProductInfo(response.data);
                        initProductList();
                        return;
                    }
                    // Any status other than HttpCode.SUCCESS closes the screen, just as a network
                    // error does.
                    finish();
                }

                @Override
                public void onError(Call<BaseBean<List<SubProduct>>> call, Throwable t) {
                    super.onError(call, t);
                    finish();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissLoading();
                }
            });
        } else {
            initProductList();
        }
    }

    private void initView() {
        setSupportActionBar(mBinding.toolBar);
        mBinding.ivTopBg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The top padding places the content below the header image, less the toolbar
                // height and a 24dp overlap. Example: a 800px image, a 168px toolbar and 24dp at
                // 3x density (72px) give 560px of padding.
                int height = mBinding.ivTopBg.getHeight()
                        - mBinding.toolBar.getHeight()
                        - OsUtils.dp2px(PurchaseVipActivity.this, 24);
                mBinding.contentLayout.setPadding(0, height, 0, 0);

                // The listener removes itself so the padding is set only once. Returning false
                // cancels this draw pass, and the frame is redrawn with the new padding.
                mBinding.ivTopBg.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        mBinding.buyVip.setOnClickListener(v -> {
            // The product is set by the adapter when it binds the selected row. A tap before the
            // list loads finds null and does nothing.
            SubProduct product = mBinding.getProduct();
            if (product == null) {
                return;
            }
            String value = getIntent().getStringExtra(EXTRA_FROM);
            PayApi.prepare(this).startSub(product.getProductId(), value);
        });
    }

    private void initProductList() {
        // The adapter calls back from onBindViewHolder for the selected row, so the first product
        // is stored in the binding without any tap.
        VipItemAdapter productAdapter = new VipItemAdapter(product -> {
            LogEventApi.logEvent("sub_item_click", product.getProductId());
            mBinding.setProduct(product);
        });
        mBinding.recyclerView.setAdapter(productAdapter);
    }
}
