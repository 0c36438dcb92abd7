/*
 * Shows a paged list of recharge records of one kind, picked by the tag of a sticky EventBean. A
 * tag of "oil" sets reqType "1" and "tel" sets "2", each with its own title. initData and
 * onRefresh ask for page 1 with tag "list", and onLoadMore asks for the next page with
 * "more_list". response replaces the list for "list" and appends for "more_list". Every path
 * through response and error closes the refresh header or footer.
 */
package com.veldelia.hhshplus.ui.home;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.widget.XListView;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.ChargeRecodeAdapter;
import com.veldelia.hhshplus.bean.ResChargeRecodeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 充值记录
 */
@Bind(layoutId = R.layout.app_charge_record_fragment)
public class AppChargeRecordActivity extends BaseActivity implements RxJavaCallBack, OnRefreshLoadMoreListener {
    @BindView(R.id.sChargeRecodeList)
    XListView sChargeRecodeList;
    @BindView(R.id.sRefresh)
    SmartRefreshLayout sRefresh;
    /**
     * Record kind sent with every request. It stays null when bean or its tag is missing, empty,
     * or neither "oil" nor "tel".
     */
    private String reqType;
    private List<ResChargeRecodeBean.ResultBean> recodeList;
    private ChargeRecodeAdapter recodeAdapter;

    @Override
    protected void initView() {
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        sRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Later pages load only on a manual footer pull.
        sRefresh.setEnableAutoLoadMore(false);
        // Unlike initData in the other screens, this one also copes with bean being null.
        if (bean != null && !isEmpty(bean.getTag())) {
            switch (bean.getTag()) {
                case "oil":
                    setTitleText("油卡充值记录");
                    reqType = "1";
                    break;
                case "tel":
                    setTitleText("话费充值记录");
                    reqType = "2";
                    break;
            }
        }
        // The first request is page 1 with the "list" tag.
        sHttpManager.getChargeRecode(this, TOKEN, reqType, page, "list", this);
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    /**
     * 1-based number of the last page asked for.
     */
    private int page = 1;

    @Override
    public void response(Object o, String tag) {
        showLog(o.toString());
        switch (tag) {
            case "list":
                ResChargeRecodeBean bean = gson(o, ResChargeRecodeBean.class);
                if (!bean.getCode().equals("200")) {
                    // A failed first page keeps page and the rows already shown.
                    sRefresh.closeHeaderOrFooter();
                    toast(bean.getMsg());
                    return;
                }
                // A good first page clears a no-more-data mark left by an earlier empty page, so
                // the footer can load again after a refresh.
                sRefresh.setNoMoreData(false);
                List<ResChargeRecodeBean.ResultBean> first = bean.getResult();
                // An empty first page keeps the previous adapter, its rows and its list.
                if (first != null && first.size() > 0) {
                    recodeList = first;
                    recodeAdapter = new ChargeRecodeAdapter(this, recodeList, R.layout.app_charge_recode_item_layout);
                    sChargeRecodeList.setAdapter(recodeAdapter);
                }
                break;
            case "more_list":
                ResChargeRecodeBean bean1 = gson(o, ResChargeRecodeBean.class);
                if (!bean1.getCode().equals("200")) {
                    // Closes here because the early return skips the close at the end of the
                    // method. The page that failed is asked for again on the next pull.
                    page--;
                    sRefresh.closeHeaderOrFooter();
                    toast(bean1.getMsg());
                    return;
                }
                List<ResChargeRecodeBean.ResultBean> list = bean1.getResult();
                if (list != null && list.size() > 0) {
                    // Appends to the list the adapter holds. Before any rows, this page starts it.
                    if (recodeAdapter == null) {
                        recodeList = new ArrayList<>();
                        recodeAdapter = new ChargeRecodeAdapter(this, recodeList, R.layout.app_charge_recode_item_layout);
                        sChargeRecodeList.setAdapter(recodeAdapter);
                    }
                    recodeList.addAll(list);
                    recodeAdapter.notifyDataSetChanged();
                } else {
                    // An empty or null page marks the end, and page stays advanced. For example,
                    // if pages 1 and 2 are full and page 3 is empty, page stays at 3 and the
                    // footer shows no more data until a refresh succeeds.
                    sRefresh.setNoMoreData(true);
                }
                break;
        }
        sRefresh.closeHeaderOrFooter();
    }

    @Override
    public void error(String msg) {
        // A failed load-more leaves page where it was, so the next pull asks for it again.
        if (sRefresh.isLoading()) page--;
        sRefresh.closeHeaderOrFooter();
        toast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the reply and goes back after an error.
        page++;
        sHttpManager.getChargeRecode(this, TOKEN, reqType, page, "more_list", this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts the count, and the reply goes through the "list" branch.
        page = 1;
        sHttpManager.getChargeRecode(this, TOKEN, reqType, page, "list", this);
    }
}
