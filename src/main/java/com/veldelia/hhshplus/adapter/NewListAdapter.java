package com.veldelia.hhshplus.adapter;

import android.content.Context;

import com.veldelia.hhshplus.bean.ResShopListsBean;

import java.util.List;

/**
 * Recommended goods list: the same cards as ShopCommonAdapter.
 */
public class NewListAdapter extends ShopCommonAdapter {

    public NewListAdapter(Context context, List<ResShopListsBean.ResultBean> list, int layoutId) {
        super(context, list, layoutId);
    }
}
