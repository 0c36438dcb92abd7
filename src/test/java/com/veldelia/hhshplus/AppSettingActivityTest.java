/*
 * Robolectric tests for the settings screen against the shared test backend. Each test logs a user
 * in, opens AppSettingActivity and waits for the user data, then drives the rows, the dialogs and
 * the screens they start. u is the demo user's live record on the server, so tests that change it
 * put the old value back for the tests that follow.
 */
package com.veldelia.hhshplus;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.bridador.base.utils.SPHelper;
import com.veldelia.hhshplus.ui.mine.AppChangeNameActivity;
import com.veldelia.hhshplus.ui.system.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AppSettingActivityTest {
    static final String PHONE = Backend.DEMO_PHONE;
    private final Map<String, Object> u = Backend.get().user(PHONE);

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String item(Activity a, int id) {
        // Settings rows are composite views; the value shown sits in their item_content child.
        return ((TextView) a.findViewById(id).findViewById(R.id.item_content)).getText().toString();
    }

    /**
     * Clicks the view, checks that the next started Intent targets c, and builds that activity
     * from the same Intent so it receives the extras.
     */
    static <T extends Activity> T open(Activity a, int id, Class<T> c) {
        a.findViewById(id).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or it lacks the view, so callers can poll it inside
        // Backend.until.
        TextView t = d == null ? null : d.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    private ActivityController<AppSettingActivity> start(String phone, String pass) throws Exception {
        Backend.loginAs(phone, pass);
        ActivityController<AppSettingActivity> c = Robolectric.buildActivity(AppSettingActivity.class).setup();
        // Waiting for a non-empty Alipay row lets the user data arrive before the tests read the
        // screen.
        assertTrue(Backend.until(() -> item(c.get(), R.id.sAliNum).length() > 0));
        return c;
    }

    @Test // user info, authorize, Alipay account, rename, protocol and privacy pages
    public void showsUserAndOpensItsScreens() throws Exception {
        ActivityController<AppSettingActivity> c = start(PHONE, Backend.DEMO_PASS);
        AppSettingActivity a = c.get();
        Object nick = u.get("nick_name");
        assertEquals("1.0.0", item(a, R.id.sVersion));
        assertEquals(nick, item(a, R.id.sNickName));
        // The bound account is shown masked, as 138****8000.
        assertEquals("138****8000", item(a, R.id.sAliNum));
        a.findViewById(R.id.sAuthorize).performClick();
        assertEquals("已授权", item(a, R.id.sAuthorize));
        assertTrue(new SPHelper(a).getBoolean("IS_ALI_LOGIN"));
        AppBindPayActivity b = open(a, R.id.sAliNum, AppBindPayActivity.class);
        assertEquals("138****8000王小惠", text(b, R.id.sAccount) + text(b, R.id.sName));
        AppChangeNameActivity n = open(a, R.id.sNickName, AppChangeNameActivity.class);
        n.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((TextView) n.findViewById(R.id.etName)).setText(" 新昵称 ");
        n.findViewById(R.id.btnSave).performClick();
        assertTrue(Backend.until(n::isFinishing));
        assertEquals("新昵称", u.get("nick_name"));
        // The nickname row is checked after a pause and resume, once the change is on the server.
        c.pause().resume();
        assertTrue(Backend.until(() -> item(a, R.id.sNickName).equals("新昵称")));
        // Restores the nickname on the shared server record.
        u.put("nick_name", nick);
        assertEquals(a.getString(R.string.protocol_text), text(open(a, R.id.sPrivacy, AppProtocolActivity.class), R.id.tvs));
        assertEquals(a.getString(R.string.privacy_text), text(open(a, R.id.sPrivacy1, AppPrivacyActivity.class), R.id.tvs));
    }

    @Test // avatar picked, cropped (69) and uploaded to the stand-in
    public void changesAvatar() throws Exception {
        Object old = u.get("avatar");
        AppSettingActivity a = start(PHONE, Backend.DEMO_PASS).get();
        a.findViewById(R.id.sAvatarLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File img = new File(a.getCacheDir(), "pick.jpg");
        // Writes an 8x8 JPEG into the cache directory as the picked image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", img);
        shadowOf(a).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop app runs here, so the test copies the image to the EXTRA_OUTPUT path itself
        // before returning RESULT_OK.
        Files.copy(img.toPath(), Paths.get(out.getPath()));
        shadowOf(a).receiveResult(crop.intent, RESULT_OK, null);
        assertTrue(Backend.until(() -> "头像修改成功".equals(dialogText(R.id.hint_text))));
        assertTrue(u.get("avatar").toString().startsWith("App/Upload/avatar_10001_"));
        // Puts the old avatar back on the shared record.
        u.put("avatar", old);
    }

    @Test // exit on this device
    public void exits() throws Exception {
        AppSettingActivity a = start(PHONE, Backend.DEMO_PASS).get();
        a.findViewById(R.id.sLogout).performClick();
        assertEquals("确定要退出登录吗?", dialogText(R.id.reminder_message));
        // Confirming clears IS_LOGIN and finishes the activity right away; no Backend.until wait
        // is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog).performClick();
        assertFalse(new SPHelper(a).getBoolean("IS_LOGIN"));
        assertTrue(a.isFinishing());
    }

    @Test // unbound account; a refused close keeps the login; then closing the account at the stand-in
    public void closesAccount() throws Exception {
        AppSettingActivity a = start("13600136000", "222222").get();
        assertEquals("未绑定", item(a, R.id.sAliNum));
        assertEquals("未绑定支付宝账号", text(open(a, R.id.sAliNum, AppBindPayActivity.class), R.id.sAccount));
        SPHelper s = new SPHelper(a);
        String token = s.getString("TOKEN");
        // A stale token makes the close request be refused. The test expects the expired-login
        // toast and IS_LOGIN still set.
        s.putString("TOKEN", "stale");
        a.findViewById(R.id.base_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mLogout).performClick();
        assertTrue(Backend.until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(s.getBoolean("IS_LOGIN"));
        s.putString("TOKEN", token);
        a.findViewById(R.id.base_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mLogout).performClick();
        assertTrue(Backend.until(() -> !new SPHelper(a).getBoolean("IS_LOGIN")));
        assertEquals(true, Backend.get().user("13600136000").get("closed"));
        assertEquals("", new SPHelper(a).getString("TOKEN"));
        // Advancing the main looper by one second lets posted work run before the finish is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
        // A closed account can no longer log in, so loginAs throws on the reply.
        assertThrows(Exception.class, () -> Backend.loginAs("13600136000", "222222"));
    }
}
