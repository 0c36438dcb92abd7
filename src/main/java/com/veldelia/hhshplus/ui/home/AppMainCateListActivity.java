/*
 * Shows the sub-items of one home category, either as a list or as a grid with a header image, and
 * opens a detail page when one is tapped. The sticky info subscriber stores the EventBean once
 * initView registers this activity on the event bus. That bean's object becomes the title, its tag
 * is the category id sent to getMainCateDetail, and its flag picks the layout when the reply
 * reaches response. response fills commonList, and onItemClick reads that list by position to
 * choose the next screen.
 */
package com.veldelia.hhshplus.ui.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.XUtils;
import com.bridador.base.widget.XGridView;
import com.bridador.base.widget.XListView;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.MainCommonAdapter;
import com.veldelia.hhshplus.adapter.MainCommonAdapter1;
import com.veldelia.hhshplus.bean.ResMainCommonBean;
import com.veldelia.hhshplus.ui.system.AppMediaProductActivity;
import com.veldelia.hhshplus.ui.system.AppVipPrivilegeActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Bind(layoutId = R.layout.app_main_cate_list_activity)
public class AppMainCateListActivity extends BaseActivity implements RxJavaCallBack, AdapterView.OnItemClickListener {

    @BindView(R.id.sTopImg)
    ImageView sTopImg;
    @BindView(R.id.sGrid)
    XGridView sGrid;
    /**
     * response makes only one of the two scroll containers visible: sListScroll for flag "1" and
     * sGridScroll for flag "2". The other stays as the layout sets it.
     */
    @BindView(R.id.sGridScroll)
    ScrollView sGridScroll;
    @BindView(R.id.sList)
    XListView sList;
    @BindView(R.id.sListScroll)
    ScrollView sListScroll;

    /**
     * Filled by response from the reply's data, and the adapters are built on it, so a click
     * position indexes it directly.
     */
    private List<ResMainCommonBean.ResultBean.DataBean> commonList;

    @Override
    protected void initView() {
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        sList.setOnItemClickListener(this);
        sGrid.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Without a received EventBean nothing is requested and the screen stays empty, and an
        // empty tag likewise skips the request.
        if (bean != null) {
            if (bean.getObject() != null)
                setTitleText(String.valueOf(bean.getObject()));
            if (!isEmpty(bean.getTag()))
                sHttpManager.getMainCateDetail(this, bean.getTag(), this);
        }
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void response(Object data, String tag) {
        ResMainCommonBean bean = gson(data, ResMainCommonBean.class);
        // Switches on the flag of the EventBean field, not of the parsed reply that shadows its
        // name; a flag other than "1" or "2" leaves both views untouched.
        switch (this.bean.getFlag()) {
            case "1":
                // The container becomes visible before the code check, so a failed reply still
                // shows the empty list behind the dialog.
                sListScroll.setVisibility(View.VISIBLE);
                if (!bean.getCode().equals("200")) {
                    XUtils.hintDialog(this, bean.getMsg(), 2);
                    return;
                }
                commonList = bean.getResult().getData();
                MainCommonAdapter1 adapter1 = new MainCommonAdapter1(this, commonList, R.layout.app_main_common_item1_layout1);
                sList.setAdapter(adapter1);
                break;

            case "2":
                sGridScroll.setVisibility(View.VISIBLE);
                if (!bean.getCode().equals("200")) {
                    XUtils.hintDialog(this, bean.getMsg(), 2);
                    return;
                }
                glide(bean.getResult().getImg(), sTopImg);
                commonList = bean.getResult().getData();
                MainCommonAdapter adapter = new MainCommonAdapter(this, commonList, R.layout.app_main_common_item1_layout);
                sGrid.setAdapter(adapter);
                break;
        }
    }

    @Override
    public void error(String message) {
        toast(message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // is_confing "0" opens the VIP page with thirdid and title; any other value opens the
        // product page with type_id as text.
        if (commonList.get(position).getIs_confing().equals("0")) {
            postSticky(null, commonList.get(position).getThirdid(), commonList.get(position).getTitle());
            goTo(AppVipPrivilegeActivity.class);
        } else {
            postSticky(null, String.valueOf(commonList.get(position).getType_id()));
            goTo(AppMediaProductActivity.class);
        }
    }
}
