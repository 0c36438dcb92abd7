/*
 * Lists media recharge products for the type id in a sticky EventBean's tag, one row per product
 * with its title and price. It places an order for the checked product and the entered phone
 * number. The "detail" reply fills products and a single-choice list whose row positions match
 * products. The recharge button looks up the product at the checked position and sends its id. A
 * "create_order" reply with code "200" shows its result as the order number; other codes and
 * network errors are toasted.
 */
package com.veldelia.hhshplus.ui.system;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.interfaces.Bind;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.ResAuthBean;
import com.veldelia.hhshplus.bean.ResMediaProductBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 影音充值：按传入的 type_id 列出产品，选一个产品并填手机号后下单
 */
@Bind(layoutId = R.layout.app_media_product_activity)
public class AppMediaProductActivity extends BaseActivity implements RxJavaCallBack, View.OnClickListener {

    private ListView sList;
    private EditText etPhone;
    private Button btnRecharge;
    private TextView sOrder;

    private List<ResMediaProductBean.ResultBean> products;

    @Override
    protected void initView() {
        setTitleText("影音充值");
        sList = findViewById(R.id.sList);
        etPhone = findViewById(R.id.etPhone);
        btnRecharge = findViewById(R.id.btnRecharge);
        sOrder = findViewById(R.id.sOrder);
        initEventBus(this);
    }

    @Override
    protected void initListener() {
        btnRecharge.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The tag is the product type id.
        if (bean != null) {
            // Without a sticky bean no request is made, products stays null, and the recharge
            // button does nothing.
            sHttpManager.mediaProduct(this, bean.getTag(), this);
        }
    }

    @Subscribe(sticky = true)
    public void info(EventBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRecharge://立即充值
                String phone = etPhone.getText().toString().trim();
                if (isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                // The list is single choice: a tapped row becomes the checked one.
                int position = sList.getCheckedItemPosition();
                // Nothing is sent before products arrive or when no row is checked, where
                // getCheckedItemPosition returns a negative value; no toast is shown in these
                // cases.
                if (products == null || position < 0) {
                    return;
                }
                sHttpManager.mediaRecharge(this, TOKEN, phone, products.get(position).getId(), this);
                break;
        }
    }

    @Override
    public void response(Object data, String tag) {
        switch (tag) {
            case "detail":
                ResMediaProductBean productBean = gson(data, ResMediaProductBean.class);
                if (!productBean.getCode().equals("200")) {
                    toast(productBean.getMsg());
                    return;
                }
                // rows is built from products in the same order, so a checked row position picks
                // the matching product.
                products = productBean.getResult();
                if (products == null || products.isEmpty()) {
                    return;
                }
                List<String> rows = new ArrayList<>();
                for (ResMediaProductBean.ResultBean product : products) {
                    // For example, a product priced 30 reads as its title, two spaces, then "¥30".
                    rows.add(product.getTitle() + "  ¥" + product.getPrice());
                }
                sList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows));
                // Checking the first row means a product is selected even if the user never taps
                // one.
                sList.setItemChecked(0, true);
                break;
            case "create_order":
                ResAuthBean orderBean = gson(data, ResAuthBean.class);
                if (orderBean.getCode().equals("200")) {
                    sOrder.setText("下单成功，订单号：" + orderBean.getResult());
                } else {
                    toast(orderBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void error(String error) {
        toast(error);
    }
}
