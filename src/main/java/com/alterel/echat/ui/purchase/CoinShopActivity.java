/*
 * Coin store screen. It lists in-app coin products from the local product table and starts a
 * purchase for the tapped one. The launch extras record where the user came from and an optional
 * extra value. Both are read at tap time and handed to PayApi along with the product id. The coin
 * balance label follows the shared account LiveData, and the page's show and close events are
 * logged in onCreate and onDestroy.
 */
package com.alterel.echat.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.alterel.echat.R;
import com.alterel.echat.VideoApp;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.pay.PayApi;
import com.alterel.echat.config.Constants;
import com.alterel.echat.databinding.ActivityCoinShopBinding;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.chat.ChatActivity;
import com.alterel.echat.view.GridItemSpacing;

/**
 * 支付页面
 */
public class CoinShopActivity extends BaseActivity {

    private static final String EXTRA_FROM = "extra_from";

    /**
     * Optional; when the activity is started without it, getStringExtra returns null, and that
     * null is still passed to setExtraValue.
     */
    private static final String EXTRA_VALUE = "extra_value";

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, CoinShopActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    public static void start(Context context, String from, String extraValue) {
        Intent intent = new Intent(context, CoinShopActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_VALUE, extraValue);
        context.startActivity(intent);
    }

    ActivityCoinShopBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_coin_shop);
        setSupportActionBar(mBinding.toolBar);

        ProductAdapter productAdapter = new ProductAdapter();
        // The extras are read from the intent on each tap rather than kept in fields.
        // PayApi.prepare is called again for every tap, and the extra value is set on the returned
        // instance before startInAppPay.
        productAdapter.setPurchaseClick(product -> {
            String value = getIntent().getStringExtra(EXTRA_FROM);
            String extraValue = getIntent().getStringExtra(EXTRA_VALUE);
            final PayApi payApi = PayApi.prepare(this);
            payApi.setExtraValue(extraValue);
            payApi.startInAppPay(product.getId(), value);
        });
        mBinding.recyclerView.setAdapter(productAdapter);
        mBinding.recyclerView.addItemDecoration(
            new GridItemSpacing(getResources().getDimensionPixelSize(R.dimen.grid_item_coin_space)));
        // Underlines the customer service text; a tap on it opens a chat with the support id from
        // Constants.
        mBinding.tvCustomerService.getPaint().setUnderlineText(true);
        mBinding.tvCustomerService.setOnClickListener(v -> ChatActivity.start(v.getContext(), Constants.SUPPORT_ID));

        // The observer is tied to this activity's lifecycle, so the balance label refreshes on
        // each account change while the screen is alive.
        VideoApp.get().getAccountLiveData().observe(this, account -> {
            mBinding.tvCoins.setText(String.valueOf(account.getCoin()));
        });
        PayApi.prepare(this);
        LogEventApi.logEvent("coin_page_show");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logged on every destroy of the activity, whatever caused it.
        LogEventApi.logEvent("coin_page_cancel");
    }
}
