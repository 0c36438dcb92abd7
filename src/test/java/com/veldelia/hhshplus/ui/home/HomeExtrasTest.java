/*
 * Robolectric tests for charge records, the hotel page, the lottery, category lists, notices and
 * the privilege page. setUp stores the backend base URL, which is used to check loaded and passed
 * URLs. start posts an optional sticky EventBean and builds the screen. row and text read freshly
 * built AdapterView rows, next consumes and checks the next screen start, and pullUp drags the
 * refresh layout at the end of the records. draw performs one lottery draw and checks its outcome.
 */
package com.veldelia.hhshplus.ui.home;

import static com.veldelia.hhshplus.Backend.DEMO_PASS;
import static com.veldelia.hhshplus.Backend.DEMO_PHONE;
import static com.veldelia.hhshplus.Backend.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.utils.SPHelper;
import com.veldelia.hhshplus.Backend;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.ui.mine.AppVipActivity;
import com.veldelia.hhshplus.ui.system.AppMediaProductActivity;
import com.veldelia.hhshplus.ui.system.AppVipPrivilegeActivity;
import com.veldelia.hhshplus.ui.web.AppWebActivity;
import com.veldelia.hhshplus.view.LotteryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {
    private String base;

    @Before
    public void setUp() {
        base = Backend.get().baseUrl();
    }

    private static <T extends Activity> T start(Class<T> cls, EventBean sticky) {
        // With a null sticky nothing is posted, so whatever EventBean was posted before stays in
        // EventBus.
        if (sticky != null) EventBus.getDefault().postSticky(sticky);
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(AdapterView<?> list, int i) {
        // A null convertView builds a new, detached row view.
        return list.getAdapter().getView(i, null, list);
    }

    private static Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private static EventBean sticky() {
        return EventBus.getDefault().getStickyEvent(EventBean.class);
    }

    /** A user's pull-up at the end of the records. */
    private static void pullUp(Activity a) {
        // fullScroll moves the NestedScrollView to its bottom first. The events are DOWN at y 400,
        // MOVE to 300, MOVE to 100 and UP at 100, a 300 px upward drag at x 100 with one
        // timestamp.
        SmartRefreshLayout refresh = a.findViewById(R.id.sRefresh);
        ((NestedScrollView) refresh.getChildAt(refresh.getChildCount() - 1)).fullScroll(View.FOCUS_DOWN);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    @Test
    public void chargeRecordsOilPageUntilEmptyPage() throws Exception {
        Backend.loginAs(DEMO_PHONE, DEMO_PASS);
        // Tag "oil" selects oil-card records. The first page is expected to hold 10 rows, with the
        // card number in spaced groups and the amount signed.
        Activity a = start(AppChargeRecordActivity.class, new EventBean(null, "oil"));
        AdapterView<?> list = a.findViewById(R.id.sChargeRecodeList);
        assertTrue(until(() -> list.getAdapter() != null));
        assertEquals("油卡充值记录", text(a.getWindow().getDecorView(), R.id.base_title));
        assertEquals(10, list.getAdapter().getCount());
        View r = row(list, 0);
        assertEquals("中石化100元加油卡直充", text(r, R.id.sChargeType));
        assertEquals("1000 1132 0001 2345 000", text(r, R.id.sNum));
        assertEquals("-97.00", text(r, R.id.sMoney));
        SmartRefreshLayout refresh = a.findViewById(R.id.sRefresh);
        // The pulls trace the pages. The initial load is page 1, and the offline pull fails and
        // stops loading. The next pull appends 2 rows (12) as page 2, and the third gets an empty
        // page 3 that sets noMoreData. The fourth must request nothing, leaving page at 3 and the
        // count at 12.
        assertTrue(Backend.offline(() -> {
            pullUp(a);
            return until(() -> !refresh.isLoading());
        }));
        pullUp(a);
        assertTrue(until(() -> list.getAdapter().getCount() == 12));
        pullUp(a);
        assertTrue(until(() -> ReflectionHelpers.getField(a.findViewById(R.id.sRefresh), "noMoreData")));
        pullUp(a);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, (int) ReflectionHelpers.getField(a, "page"));
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void chargeRecordsTelShowNumberAsIs() throws Exception {
        Backend.loginAs(DEMO_PHONE, DEMO_PASS);
        // Tag "tel" selects phone top-ups; the number must appear as stored, without grouping,
        // across 4 rows.
        Activity a = start(AppChargeRecordActivity.class, new EventBean(null, "tel"));
        AdapterView<?> list = a.findViewById(R.id.sChargeRecodeList);
        assertTrue(until(() -> list.getAdapter() != null));
        assertEquals("话费充值记录", text(a.getWindow().getDecorView(), R.id.base_title));
        assertEquals(4, list.getAdapter().getCount());
        View r = row(list, 0);
        assertEquals("话费50元直充", text(r, R.id.sChargeType));
        assertEquals("13800138000", text(r, R.id.sNum));
        assertEquals("-49.50", text(r, R.id.sMoney));
    }

    @Test // the refusal is shown; a refresh stops spinning; the hotel's loading dialog goes
    public void unknownTokenShowsRefusal() {
        // A token unknown to the backend must produce the refusal toast. A refresh started
        // afterwards must still stop, and the hotel screen's loading dialog must be closed.
        new SPHelper(RuntimeEnvironment.getApplication()).putString("TOKEN", "stale");
        AppChargeRecordActivity a = start(AppChargeRecordActivity.class, new EventBean(null, "oil"));
        assertTrue(until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        SmartRefreshLayout refresh = a.findViewById(R.id.sRefresh);
        refresh.setRefreshing(true);
        a.onRefresh(refresh);
        assertTrue(until(() -> !refresh.isRefreshing()));
        ShadowToast.reset();
        start(AppHotelActivity.class, null);
        assertTrue(until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
    }

    @Test
    public void hotelLoadsPageAndCatchesPrepayByLevel() throws Exception {
        Backend.loginAs(DEMO_PHONE, DEMO_PASS);
        Activity a = start(AppHotelActivity.class, null);
        WebView web = a.findViewById(R.id.mWebView);
        // Waits for the screen to install its WebViewClient, then drives that client directly with
        // URLs.
        assertTrue(until(() -> shadowOf(web).getWebViewClient() != null));
        assertEquals(base + "App/Hotel/index.html", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        String prepay = "https://h5.ztlvx.com/hotel/pay/prepay.htm?orderId=H1";
        SPHelper s = new SPHelper(RuntimeEnvironment.getApplication());
        s.putInt("USER_LEVEL", 2);
        // The level-2 prepay URL is intercepted without showing a dialog; assertSame also holds
        // when before is null. Other URLs are left to the WebView.
        Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(client.shouldOverrideUrlLoading(web, prepay));
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(client.shouldOverrideUrlLoading(web, base + "App/Hotel/other.html"));
        s.putInt("USER_LEVEL", 1);
        // At level 1 the same URL is intercepted with an AlertDialog, whose positive button opens
        // the VIP screen with tag "un-close".
        assertTrue(client.shouldOverrideUrlLoading(web, prepay));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(a, AppVipActivity.class);
        assertEquals("un-close", sticky().getTag());
    }

    /** Taps draw once; false when the daily limit answered, else checks the dialog names the cell the wheel stopped on. */
    private static boolean draw(Activity a) {
        // The click disables the button. Sixty seconds of main-looper time lets the spin and the
        // response finish. A button still disabled after that means the daily limit answered.
        View button = a.findViewById(R.id.sLottery);
        button.performClick();
        assertTrue(until(() -> !button.isEnabled()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        if (!button.isEnabled()) return false;
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.dismiss();
        LotteryView view = a.findViewById(R.id.sLotteryView);
        // The cell is read reflectively from the static PRIZES table at the view's current index.
        // The thank-you cell is shown as is, and any other cell is prefixed.
        String cell = ReflectionHelpers.<String[]>getStaticField(LotteryView.class, "PRIZES")[ReflectionHelpers.<Integer>getField(view, "current")];
        assertEquals(cell.equals("谢谢参与") ? cell : "恭喜您获得" + cell, text(d.getWindow().getDecorView(), android.R.id.message));
        return true;
    }

    @Test
    public void lotteryWheelStopsOnDrawnPrize() throws Exception {
        // Resetting draws_today keeps draws left by earlier tests from hitting the limit.
        Backend.get().user(DEMO_PHONE).put("draws_today", 0);
        Backend.loginAs(DEMO_PHONE, DEMO_PASS);
        assertTrue(draw(start(AppLotteryActivity.class, null)));
    }

    @Test
    public void lotteryDailyLimitDisablesButton() throws Exception {
        Backend.loginAs("13900139000", "654321");
        Activity a = start(AppLotteryActivity.class, null);
        // All the work happens in the loop condition. At most 4 draws run, and the loop stops at
        // the first refused one; draws_today must end at 3 whatever count it started from.
        for (int i = 0; i < 4 && draw(a); i++) {
        }
        assertFalse(a.findViewById(R.id.sLottery).isEnabled());
        assertEquals("今日抽奖已上限", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.hint_text));
        assertEquals(3, ((Number) Backend.get().user("13900139000").get("draws_today")).intValue());
    }

    @Test
    public void lotteryRuleOpensWithTitle() {
        Activity a = start(AppLotteryActivity.class, null);
        a.findViewById(R.id.sRule).performClick();
        Intent i = next(a, AppLotteryRuleActivity.class);
        // The intent the rule button started is replayed into a built rule screen.
        Activity rule = Robolectric.buildActivity(AppLotteryRuleActivity.class, i).setup().get();
        assertEquals("抽奖规则", text(rule.getWindow().getDecorView(), R.id.sTitle));
    }

    @Test
    public void mainCateListFlag1ListTapOpensMediaProducts() {
        // The object is the page title, the tag is "1" and flag "1" selects the list layout.
        // Tapping position 1 must open media products with tag "2".
        Activity a = start(AppMainCateListActivity.class, new EventBean("影音会员", "1", "1"));
        AdapterView<?> list = a.findViewById(R.id.sList);
        assertTrue(until(() -> list.getAdapter() != null));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sListScroll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sGridScroll).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("爱奇艺会员", text(row(list, 0), R.id.sTitle));
        list.performItemClick(null, 1, 1);
        next(a, AppMediaProductActivity.class);
        assertEquals("2", sticky().getTag());
    }

    @Test
    public void mainCateListFlag2GridTapOpensVipPrivilege() {
        // Flag "2" selects the grid. Tapping cell 0 passes tag "21" and the cell title as flag,
        // with a null object.
        Activity a = start(AppMainCateListActivity.class, new EventBean("生活特权", "2", "2"));
        AdapterView<?> grid = a.findViewById(R.id.sGrid);
        assertTrue(until(() -> grid.getAdapter() != null));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sGridScroll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sListScroll).getVisibility());
        grid.performItemClick(null, 0, 0);
        next(a, AppVipPrivilegeActivity.class);
        EventBean e = sticky();
        assertNull(e.getObject());
        assertEquals("21", e.getTag());
        assertEquals("酒店折扣", e.getFlag());
    }

    @Test
    public void noticesListAndTapOpensWebPage() {
        Activity a = start(AppNoticeActivity.class, null);
        AdapterView<?> list = a.findViewById(R.id.list);
        assertTrue(until(() -> list.getAdapter() != null));
        // Each notice carries its title and an article URL under the base URL as Intent extras.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("新人专享福利上线", text(row(list, 0), R.id.title));
        list.performItemClick(row(list, 0), 0, 0);
        Intent i = next(a, AppWebActivity.class);
        assertEquals("新人专享福利上线", i.getStringExtra("title"));
        assertEquals(base + "App/Article/1.html", i.getStringExtra("url"));
    }

    @Test
    public void privilegeNestedGridsRouteByIsConfing() {
        Activity a = start(AppPrivilegeActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.mRecycler);
        // Sections exist as RecyclerView children only after layout, so the wait is on the child
        // count of 2.
        assertTrue(until(() -> rv.getChildCount() == 2));
        assertEquals("影音会员", text(rv.getChildAt(0), R.id.sTitle));
        AdapterView<?> media = rv.getChildAt(0).findViewById(R.id.sGrid);
        AdapterView<?> life = rv.getChildAt(1).findViewById(R.id.sGrid);
        assertEquals("优酷", text(row(media, 2), R.id.sTitle));
        // A life-section cell routes to the privilege screen, while a media cell routes to media
        // products with tag "2".
        life.performItemClick(null, 0, 0);
        next(a, AppVipPrivilegeActivity.class);
        assertEquals("21", sticky().getTag());
        media.performItemClick(null, 1, 1);
        next(a, AppMediaProductActivity.class);
        assertEquals("2", sticky().getTag());
    }
}
