/*
 * Renders recharge records: the charge type line, the card or account number, the time added, the
 * paid amount with a minus sign, and the status text. The total type decides the label wording and
 * whether the number is spaced.
 */
package com.veldelia.hhshplus.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.bridador.base.base.BaseHolder;
import com.bridador.base.base.BaseListAdapter;
import com.bridador.base.utils.XUtils;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResChargeRecodeBean;

import java.util.List;

public class ChargeRecodeAdapter extends BaseListAdapter<ResChargeRecodeBean.ResultBean> {

    public ChargeRecodeAdapter(Context context, List<ResChargeRecodeBean.ResultBean> list, int resource) {
        super(context, list, resource);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseHolder holder, ResChargeRecodeBean.ResultBean bean, int position) {
        TextView sChargeType = (TextView) holder.getView(R.id.sChargeType);
        TextView sNum = (TextView) holder.getView(R.id.sNum);
        TextView sDate = (TextView) holder.getView(R.id.sDate);
        TextView sMoney = (TextView) holder.getView(R.id.sMoney);
        TextView sPayStatus = (TextView) holder.getView(R.id.sPayStatus);

        // Any total type other than "3" gets the fuel card direct recharge label (加油卡直充), for
        // example "X100元加油卡直充", and its number goes through XUtils.addSpace. Type "3" gets a plain
        // direct-recharge label and the number as stored. getTotaltype() must not be null here.
        if (!bean.getTotaltype().equals("3")) {
            sChargeType.setText(bean.getRechargetype() + bean.getMoney() + "元加油卡直充");
            sNum.setText(XUtils.addSpace(bean.getCardnum()));
        } else {
            sChargeType.setText(bean.getRechargetype() + bean.getMoney() + "元直充");
            sNum.setText(bean.getCardnum());
        }
        sDate.setText(bean.getAddtime());
        // The paid amount shows as money spent, so a paymoney of 98.5 shows as "-98.5".
        sMoney.setText("-" + bean.getPaymoney());
        sPayStatus.setText(bean.getStatus());
    }
}
