/*
 * Shows the user's message list and opens a message in the web screen when tapped. initData calls
 * getNet once, which shows a progress dialog and requests page 1 of catid "23" with request type
 * 1. httpResponse hides the dialog and fills the list for a successful type-1 reply with code
 * "200".
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.HomeMsgAdapter;
import com.veldelia.hhshplus.base.BaseParameter;
import com.veldelia.hhshplus.bean.HomeMsg;
import com.veldelia.hhshplus.https.HttpRxListener;
import com.veldelia.hhshplus.https.RtRxOkHttp;
import com.veldelia.hhshplus.ui.web.AppWebActivity;

import java.util.List;

import rx.Observable;

@Bind(layoutId = R.layout.activity_my_msg)
public class AppNoticeActivity extends BaseActivity implements HttpRxListener, AdapterView.OnItemClickListener {


    @BindView(R.id.list)
    ListView list;
    /**
     * Only read by getNet; nothing in this class changes it, so the request always asks for page
     * 1.
     */
    int page = 1;

    @Override
    public void initView() {
        setTitleText("我的消息");
    }

    @Override
    public void initData() {
        getNet();
    }

    private void getNet() {
        // Hidden again at the start of httpResponse, whatever the outcome.
        showProgressDialog("加载中..", 0);

        BaseParameter map = BaseParameter.getHashMap();
        Observable<HomeMsg> observable = RtRxOkHttp.getApiService().getArticleLists(map);

        map.put("page", "" + page);
        map.put("catid", "23");
        RtRxOkHttp.getInstance().createRtRx(this, observable, this, 1);

    }

    @Override
    protected void initListener() {
    }


    @Override
    public void httpResponse(Object response, boolean isSuccess, int requestType) {
        hideProgressDialog();
        // A failed request or another request type only hides the dialog and leaves the list as it
        // was.
        if (isSuccess && requestType == 1) {
            HomeMsg bean = (HomeMsg) response;
            if (bean.getCode().equals("200")) {
                List<HomeMsg.ResultBean> result = bean.getResult();
                HomeMsgAdapter adapter = new HomeMsgAdapter(this, result, R.layout.msg_item);
                list.setAdapter(adapter);
                list.setOnItemClickListener(this);
            } else {
                toast(bean.getMsg());
            }

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter at the tapped position; its title and video_url go to
        // the web screen.
        HomeMsg.ResultBean item = (HomeMsg.ResultBean) parent.getItemAtPosition(position);
        AppWebActivity.openMain(this, item.getTitle(), item.getVideo_url());

    }
}
