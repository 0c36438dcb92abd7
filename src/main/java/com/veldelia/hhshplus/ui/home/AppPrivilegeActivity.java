/*
 * Shows the VIP categories as a vertical list, each with its xiaji sub-items, and opens a page for
 * a tapped sub-item. initData asks vipCate for the categories, with this as callback. response
 * keeps them in vipCateList and builds a VipCateAdapter with this as its click listener.
 * appItemClick then reads that same list by category and item index.
 */
package com.veldelia.hhshplus.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.recycler.XRecyclerDivider;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.adapter.VipCateAdapter;
import com.veldelia.hhshplus.adapter.VipCateItemAdapter;
import com.veldelia.hhshplus.bean.ResVipCateBean;
import com.veldelia.hhshplus.ui.system.AppMediaProductActivity;
import com.veldelia.hhshplus.ui.system.AppVipPrivilegeActivity;

import java.util.List;

@Bind(layoutId = R.layout.app_privilege_activity)
public class AppPrivilegeActivity extends BaseActivity implements RxJavaCallBack, VipCateItemAdapter.AppItemClickListener {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private List<ResVipCateBean.ResultBean> vipCateList;

    @Override
    protected void initView() {
        setTitleText("会员特权");
        // A vertical list with a divider of 30 between rows.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new XRecyclerDivider(30));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        sHttpManager.vipCate(this, this);
    }

    @Override
    public void response(Object data, String tag) {
        ResVipCateBean bean = gson(data, ResVipCateBean.class);
        // A reply whose code is not "200" shows its message and leaves the list without an
        // adapter.
        if (!bean.getCode().equals("200")) {
            toast(bean.getMsg());
            return;
        }
        vipCateList = bean.getResult();
        // A null or empty result also leaves no adapter, so no item taps can reach appItemClick.
        if (null != vipCateList && vipCateList.size() > 0) {
            VipCateAdapter adapter = new VipCateAdapter(this, vipCateList, R.layout.item_vip_cate_layout);
            mRecycler.setAdapter(adapter);
            // Registered after setAdapter, this makes the activity the adapter's click listener
            // and the target of appItemClick calls.
            adapter.setAppItemClickListener(this);
        }
    }

    @Override
    public void error(String message) {
        toast(message);
    }

    /**
     * category indexes a category and item one of its xiaji sub-items. is_confing 0 opens the VIP
     * page with the id from the adapter; anything else opens the product page with the sub-item's
     * type_id.
     */
    @Override
    public void appItemClick(int category, int item, String id) {
        // Clicks come only from the adapter built from vipCateList, so category and item index it.
        if (vipCateList.get(category).getXiaji().get(item).getIs_confing() == 0) {
            postSticky(null, id);
            goTo(AppVipPrivilegeActivity.class);
        }
        else {
            // type_id goes to the product page as text.
            postSticky(null, String.valueOf(vipCateList.get(category).getXiaji().get(item).getType_id()));
            goTo(AppMediaProductActivity.class);
        }
    }
}
