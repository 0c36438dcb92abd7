/*
 * Robolectric tests for the web page, picture, privilege, VIP purchase and media-product screens.
 * The field u holds the demo user's map from Backend. orders() reads the size of that map's
 * "orders" list, so each purchase is checked by that count rising by one. Most screens get their
 * input from a sticky EventBean posted just before the build; the web screen replays the Intent
 * that openMain started.
 */
package com.veldelia.hhshplus;

import static com.veldelia.hhshplus.AppSettingActivityTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bridador.base.bean.EventBean;
import com.bridador.base.utils.SPHelper;
import com.veldelia.hhshplus.ui.mine.AppPicActivity;
import com.veldelia.hhshplus.ui.mine.AppVipActivity;
import com.veldelia.hhshplus.ui.system.AppMediaProductActivity;
import com.veldelia.hhshplus.ui.system.AppVipPrivilegeActivity;
import com.veldelia.hhshplus.ui.web.AppWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    /**
     * JUnit builds a new instance for each test method, so Backend.get() and this lookup run again
     * before every test.
     */
    private final Map<String, Object> u = Backend.get().user(Backend.DEMO_PHONE);

    private <T extends Activity> T start(Class<T> c, EventBean sticky) {
        EventBus.getDefault().postSticky(sticky);
        return Robolectric.buildActivity(c).setup().get();
    }

    private int orders() {
        // A user with no "orders" entry yet counts as 0 through the empty default list.
        return ((List<?>) u.getOrDefault("orders", List.of())).size();
    }

    @Test // web page, picture and privilege screens show what they are handed
    public void showsWhatItIsHanded() {
        String url = Backend.get().baseUrl() + "App/Article/1.html";
        // openMain starts from the application context, so the intent is read from the
        // application's shadow and replayed into a built AppWebActivity.
        AppWebActivity.openMain(RuntimeEnvironment.getApplication(), "公告", url);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppWebActivity w = Robolectric.buildActivity(AppWebActivity.class, i).setup().get();
        assertEquals("公告", text(w, R.id.base_title));
        assertEquals(url, shadowOf((WebView) w.findViewById(R.id.mWebView)).getLastLoadedUrl());
        assertEquals("新人专享", text(start(AppPicActivity.class, new EventBean(null, url, "新人专享")), R.id.base_title));
        AppVipPrivilegeActivity p = start(AppVipPrivilegeActivity.class, new EventBean(null, "5", "影音特权"));
        // Title and content are joined into one assertion: the flag gives the title, and the
        // content is built around tag "5".
        assertEquals("影音特权特权编号：5", text(p, R.id.base_title) + text(p, R.id.sContent));
    }

    @Test // VIP privileges and buying (unpaid, then paid)
    public void buysVip() throws Exception {
        // The first purchase runs without completed payment: an order is still recorded but
        // USER_LEVEL stays 1. With paid mode on, the level must become 2.
        Backend.loginAs(Backend.DEMO_PHONE, Backend.DEMO_PASS);
        AppVipActivity a = Robolectric.buildActivity(AppVipActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.sList);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("酒店特惠", ((TextView) list.getChildAt(0).findViewById(R.id.sTitle)).getText());
        int before = orders();
        TextView result = a.findViewById(R.id.sResult);
        a.findViewById(R.id.btnBuy).performClick();
        assertTrue(Backend.until(() -> result.length() > 0));
        assertEquals("支付未完成", result.getText().toString());
        assertEquals(1, new SPHelper(a).getInt("USER_LEVEL"));
        assertEquals(before + 1, orders());
        PayTask.setPaidForTest(true);
        try {
            a.findViewById(R.id.btnBuy).performClick();
            assertTrue(Backend.until(() -> result.getText().toString().equals("开通成功")));
            assertEquals(2, new SPHelper(a).getInt("USER_LEVEL"));
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    @Test // media products and their order; empty phone orders nothing
    public void ordersMediaProduct() throws Exception {
        Backend.loginAs(Backend.DEMO_PHONE, Backend.DEMO_PASS);
        // Tag "1" selects the product category; its 3 items are plain display strings.
        AppMediaProductActivity a = start(AppMediaProductActivity.class, new EventBean(null, "1"));
        ListView list = a.findViewById(R.id.sList);
        assertTrue(Backend.until(() -> list.getAdapter() != null));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("爱奇艺黄金会员 月卡  ¥19.80", list.getAdapter().getItem(0));
        int before = orders();
        // With an empty phone field the click only toasts. The count is compared after the second
        // click, so exactly one order must come from the two clicks.
        a.findViewById(R.id.btnRecharge).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.etPhone)).setText("13800138000");
        a.findViewById(R.id.btnRecharge).performClick();
        assertTrue(Backend.until(() -> text(a, R.id.sOrder).length() > 0));
        assertEquals(before + 1, orders());
        // New orders are appended, so the one just placed sits at index before.
        Object no = ((Map<?, ?>) ((List<?>) u.get("orders")).get(before)).get("order_no");
        assertEquals("下单成功，订单号：" + no, text(a, R.id.sOrder));
    }
}
