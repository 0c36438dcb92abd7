/*
 * Runs a prize wheel. The draw button asks the server for a result; response() turns the prize
 * name into a stop slot for LotteryView, spins the wheel, and four seconds later tells it where to
 * stop. When the wheel stops, onLotteryStop shows the prize from lotteryBean in a dialog.
 * lotteryBean and lotteryType are shared between the reply and the stop callback. The rule text
 * opens AppLotteryRuleActivity, and the back frame leaves the screen.
 */
package com.veldelia.hhshplus.ui.home;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.XUtils;
import com.bridador.base.widget.SystemDialog;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResLotteryBean;
import com.veldelia.hhshplus.view.LotteryView;

@Bind(layoutId = R.layout.app_lottery_activity)
public class AppLotteryActivity extends BaseActivity implements View.OnClickListener, LotteryView.OnLotteryStopListener, RxJavaCallBack {

    @BindView(R.id.sLottery)
    Button sLottery;
    @BindView(R.id.sToolbar)
    Toolbar sToolbar;
    @BindView(R.id.sLotteryView)
    LotteryView sLotteryView;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.sRule)
    TextView sRule;

    /**
     * Slot index passed to LotteryView.tryToStop. The value 4 is also the slot for "谢谢参与", and it
     * is what a failed draw or the daily limit leaves behind.
     */
    private int lotteryType = 4;
    private ResLotteryBean lotteryBean;

    @Override
    protected void initView() {
        hideTitleBar();
        supportToolBar(sToolbar);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        sRule.setOnClickListener(this);
        sLottery.setOnClickListener(this);
        sLotteryView.setOnLotteryStopListener(this);
    }

    @Override
    protected void initData() {
        sHttpManager.getLotteryList(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sLottery:
                sHttpManager.lottery(this, TOKEN, this);
                break;
            case R.id.sRule:
                goTo(AppLotteryRuleActivity.class);
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void response(Object data, String tag) {
        switch (tag) {
            // No action is taken for the "list" tag.
            case "list":
                break;
            case "lottery":
                // The daily-limit reply is recognised by its message text before any parsing. It
                // disables the draw button, and nothing on this screen enables the button again.
                if (data.toString().contains("今日抽奖次数已达上限，明天再来吧")) {
                    lotteryType = 4;
                    sLottery.setEnabled(false);
                    XUtils.hintDialog(this,"今日抽奖已上限",2);
                } else {
                    lotteryBean = gson(data, ResLotteryBean.class);
                    if (lotteryBean.getCode().equals("200")) {
                        // Maps each prize name to its slot on the wheel. For example, "50积分" gives
                        // 2, so the wheel stops on slot 2 and the dialog reads "恭喜您获得50积分". A name
                        // not listed here leaves lotteryType at its previous value.
                        switch (lotteryBean.getResult().getName()) {
                            case "10积分":
                                lotteryType = 0;
                                break;
                            case "50积分":
                                lotteryType = 2;
                                break;
                            case "100积分":
                                lotteryType = 5;
                                break;
                            case "70积分":
                                lotteryType = 1;
                                break;
                            case "20积分":
                                lotteryType = 6;
                                break;
                            case "15积分":
                                lotteryType = 3;
                                break;
                            case "5积分":
                                lotteryType = 7;
                                break;
                            case "谢谢参与":
                                lotteryType = 4;
                                break;
                        }
                        // The button stays disabled during the 4000 ms spin, so a second draw
                        // cannot start. The delayed task stops the wheel on the chosen slot and
                        // then enables the button again.
                        sLotteryView.startGame();
                        sLottery.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sLotteryView.tryToStop(lotteryType);
                                sLottery.setEnabled(true);
                            }
                        }, 4000);
                    } else {
                        // A non-200 reply sets the slot but starts no spin and shows no message.
                        lotteryType = 4;
                    }
                }
                break;
        }
    }

    @Override
    public void error(String error) {
        toast(error);
    }


    @Override
    public void onLotteryStop() {
        String message;
        // Reads lotteryBean from the reply that started this spin, so that reply must have been
        // parsed before the wheel stops.
        if (lotteryBean.getResult().getName().equals("谢谢参与")) {
            message = "谢谢参与";
        } else {
            message = "恭喜您获得" + lotteryBean.getResult().getName();
        }
        SystemDialog systemDialog = new SystemDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        systemDialog.show();
    }
}
