/*
 * Lists the VIP privilege captions and asks the server for an Alipay order when the buy button is
 * pressed; the reply comes back with tag "ali". A reply with code "200" passes its result string
 * to the Alipay SDK on a worker thread. The SDK's result map is then read on the UI thread: status
 * "9000" shows success and stores user level 2 in s. Other codes and network errors are toasted.
 */
package com.veldelia.hhshplus.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.BuyVipAdapter;
import com.veldelia.hhshplus.bean.ResAuthBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 开通VIP：会员特权列表，支付宝下单后交给支付 SDK
 */
@Bind(layoutId = R.layout.app_vip_activity)
public class AppVipActivity extends BaseActivity implements RxJavaCallBack, View.OnClickListener {

    private RecyclerView sList;
    private TextView sResult;
    private Button btnBuy;

    // Six captions, one for each icon of BuyVipAdapter.
    private List<String> privileges = Arrays.asList("酒店特惠", "影音会员", "话费充值", "加油优惠", "专属客服", "购物返利");

    @Override
    protected void initView() {
        setTitleText("开通VIP");
        sList = findViewById(R.id.sList);
        sResult = findViewById(R.id.sResult);
        btnBuy = findViewById(R.id.btnBuy);
        sList.setLayoutManager(new LinearLayoutManager(this));
        sList.setAdapter(new BuyVipAdapter(this, privileges, R.layout.item_buy_vip_layout));
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        btnBuy.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBuy://立即开通
                sHttpManager.aliPay(this, TOKEN, this);
                break;
        }
    }

    @Override
    public void response(Object data, String tag) {
        // Only the "ali" tag is handled, and replies with any other tag are ignored.
        switch (tag) {
            case "ali":
                ResAuthBean bean = gson(data, ResAuthBean.class);
                if (bean.getCode().equals("200")) {
                    pay(bean.getResult());
                } else {
                    toast(bean.getMsg());
                }
                break;
        }
    }

    /**
     * The SDK call blocks, so it runs off the main thread and the result is shown back on it.
     */
    private void pay(final String order) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until payment ends and returns a map whose resultStatus entry
                // decides the outcome below.
                final Map<String, String> result = new PayTask(AppVipActivity.this).payV2(order, true);
                // Views may only be changed on the main thread, so the outcome is posted back
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Comparing from the literal side means a missing resultStatus gives false
                        // and shows the not-completed text instead of throwing.
                        if ("9000".equals(result.get("resultStatus"))) {
                            sResult.setText("开通成功");
                            // Level 2 is written locally right away, so screens that read
                            // USER_LEVEL from s see it without a new login.
                            s.putInt("USER_LEVEL", 2);
                        } else {
                            sResult.setText("支付未完成");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void error(String error) {
        toast(error);
    }
}
