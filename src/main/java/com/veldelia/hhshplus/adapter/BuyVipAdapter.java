/*
 * Shows a list of titles, each paired by position with a fixed icon from a six-entry drawable
 * table.
 */
package com.veldelia.hhshplus.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.lib.xrv.adapter.CommonAdapter;
import com.d.lib.xrv.adapter.CommonHolder;
import com.veldelia.hhshplus.R;

import java.util.List;

public class BuyVipAdapter extends CommonAdapter<String> {

    /**
     * Icons in display order; entry i goes with the i-th title.
     */
    private int[] resid = {R.drawable.icon_buy_vip_16, R.drawable.icon_buy_vip_12, R.drawable.icon_buy_vip_11, R.drawable.icon_buy_vip_13, R.drawable.icon_buy_vip_15, R.drawable.icon_buy_vip_14};

    public BuyVipAdapter(Context context, List<String> list, int resource) {
        super(context, list, resource);
    }

    @Override
    public void convert(int position, CommonHolder holder, String item) {
        ImageView sIcon = holder.getView(R.id.sIcon);
        TextView sTitle = holder.getView(R.id.sTitle);

        sTitle.setText(item);
        // Position indexes the six-entry table directly, so the list must hold no more than six
        // titles, or the index falls outside the array.
        sIcon.setBackgroundResource(resid[position]);
    }
}
