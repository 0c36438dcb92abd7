/*
 * Robolectric tests that drive the login screen through its phone and password fields and login
 * button, then check three things: what was stored in shared preferences, which activity was
 * started, and whether the screen finished. Each test calls Backend.get() before building the
 * activity. Outcomes that need a server answer are polled with Backend.until, because the click
 * only starts the request.
 */
package com.veldelia.hhshplus.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.bridador.base.base.BaseActivity;
import com.bridador.base.bean.EventBean;
import com.bridador.base.utils.SPHelper;
import com.veldelia.hhshplus.Backend;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppLoginActivityTest {
    /**
     * Helper over the Robolectric application context, used here only to read IS_LOGIN and
     * USER_LEVEL back after a login.
     */
    private final SPHelper s = new SPHelper(RuntimeEnvironment.getApplication());

    /**
     * Builds and fully sets up a fresh login activity, fills both fields and clicks login. The
     * activity is returned while any request it sent may still be pending.
     */
    private static AppLoginActivity open(String phone, String pass) {
        AppLoginActivity a = Robolectric.buildActivity(AppLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) a.findViewById(R.id.etPass)).setText(pass);
        a.findViewById(R.id.btnLogin).performClick();
        return a;
    }

    @Test // from the splash ("un-finish"): stores the login and opens the home screen
    public void loginFromSplashStoresAndGoesHome() throws Exception {
        Backend.get();
        // The sticky "un-finish" event marks a login started from the splash. The activity is
        // expected to consume it, so the sticky event is gone, and to open AppMainActivity instead
        // of only closing.
        EventBus.getDefault().postSticky(new EventBean(null, "un-finish"));
        AppLoginActivity a = open("13900139000", "654321");
        assertNull(EventBus.getDefault().getStickyEvent(EventBean.class));
        assertTrue(Backend.until(a::isFinishing));
        assertTrue(s.getBoolean("IS_LOGIN"));
        // The account 13900139000 is expected at level 2, unlike the demo user, who gets level 1
        // in the next test.
        assertEquals(2, s.getInt("USER_LEVEL"));
        // TOKEN is read by reflection from a second, newly built activity, checking that screens
        // created after login pick up the stored token.
        Field token = BaseActivity.class.getDeclaredField("TOKEN");
        token.setAccessible(true);
        assertEquals(SPUtils.getToken(), token.get(Robolectric.buildActivity(AppLoginActivity.class).setup().get()));
        assertEquals(AppMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // opened elsewhere: returns after login without opening anything
    public void loginElsewhereJustReturns() {
        Backend.get();
        AppLoginActivity a = open(Backend.DEMO_PHONE, Backend.DEMO_PASS);
        assertTrue(Backend.until(a::isFinishing));
        assertEquals(1, s.getInt("USER_LEVEL"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test // empty fields toast without a request; wrong password shows the refusal
    public void refusals() {
        Backend.get();
        // Empty phone and empty password are each refused with a local toast, and no dialog has
        // been shown by then.
        open("", "x");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        open(Backend.DEMO_PHONE, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        AppLoginActivity a = open(Backend.DEMO_PHONE, "wrong");
        // The wrong password goes to the server, so its refusal toast arrives asynchronously and
        // is polled for. Afterwards the activity stays open and IS_LOGIN stays false.
        assertTrue(Backend.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(s.getBoolean("IS_LOGIN") || a.isFinishing());
    }
}
