package com.veldelia.hhshplus.adapter;

import android.content.Context;

import com.veldelia.hhshplus.bean.ResMainCommonBean;

import java.util.List;

/**
 * Main category entries for the list: the same rows as MainCommonAdapter in the list layout.
 */
public class MainCommonAdapter1 extends MainCommonAdapter {

    public MainCommonAdapter1(Context context, List<ResMainCommonBean.ResultBean.DataBean> list, int resource) {
        super(context, list, resource);
    }
}
