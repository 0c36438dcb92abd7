/*
 * Robolectric tests of the splash screen's start-up flow: a version check against the test server,
 * an optional or forced update dialog, the privacy dialog with its agreement links, and the
 * hand-off to login or main. The start helper sets the installed versionName, builds the activity
 * and advances the main looper by one second. The shown and tap helpers find and click views
 * inside whichever showing dialog holds a given id. Preferences such as CANCEL_PRIVACY_SHOW,
 * ON_LINE and apk_path are set or checked around each choice.
 */
package com.veldelia.hhshplus.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bridador.base.bean.EventBean;
import com.bridador.base.http.HttpManager;
import com.bridador.base.utils.SPHelper;
import com.veldelia.hhshplus.Backend;
import com.veldelia.hhshplus.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppSplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With installed null the package's current versionName is kept; otherwise it is overwritten
     * for the version check. For example, "1.1.0" gets no update dialog in these tests, while
     * "0.9.0" gets a forced one.
     */
    private AppSplashActivity start(String installed) {
        Backend.get();
        if (installed != null) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = installed;
        }
        AppSplashActivity a = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        // Advances the main looper's clock by one second, so any work the splash posted with a
        // delay of up to a second runs before the tests poll for dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    /**
     * Returns the first dialog that is still showing and contains the view id, or null. Dismissed
     * dialogs stay in getShownDialogs, which is why isShowing is checked.
     */
    private static Dialog shown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /**
     * Throws NullPointerException when no showing dialog holds the id, so the test fails at the
     * step whose dialog is missing.
     */
    private static void tap(int id) {
        shown(id).findViewById(id).performClick();
    }

    @Test // up to date, first run: privacy dialog; agree -> login screen with "un-finish"
    public void firstRunAgreeGoesToLogin() {
        AppSplashActivity a = start("1.1.0");
        assertTrue(Backend.until(() -> shown(R.id.reminder_message) != null));
        Spanned text = (Spanned) ((TextView) shown(R.id.reminder_message).findViewById(R.id.reminder_message)).getText();
        String[][] links = {{"《用户协议》", AppProtocolActivity.class.getName()}, {"《隐私政策》", AppPrivacyActivity.class.getName()}};
        for (String[] link : links) {
            // Adding one puts the offset inside the bracketed link text, so getSpans at that
            // single position returns the clickable span covering it.
            int at = text.toString().indexOf(link[0]) + 1;
            text.getSpans(at, at, ClickableSpan.class)[0].onClick(a.getWindow().getDecorView());
            assertEquals(link[1], shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // Agreeing stores CANCEL_PRIVACY_SHOW. With nobody logged in, it then starts the login
        // screen with a sticky "un-finish" event and finishes the splash.
        tap(R.id.confirm_dialog);
        assertTrue(new SPHelper(app).getBoolean("CANCEL_PRIVACY_SHOW"));
        assertEquals(AppLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("un-finish", EventBus.getDefault().getStickyEvent(EventBean.class).getTag());
        assertTrue(a.isFinishing());
    }

    @Test // decline shows app_dialog_a, back to privacy; agree while logged in -> main
    public void declineThenAgreeLoggedIn() throws Exception {
        // Logging in first makes agreement go straight to AppMainActivity instead of the login
        // screen.
        Backend.loginAs(Backend.DEMO_PHONE, Backend.DEMO_PASS);
        AppSplashActivity a = start("1.1.0");
        assertTrue(Backend.until(() -> shown(R.id.reminder_message) != null));
        // Declining closes the privacy dialog and shows the second dialog, found by sDefaultText.
        // Its app_cancel_dialog button brings the privacy dialog back, so confirm_dialog can then
        // be tapped.
        tap(R.id.cancel_dialog);
        assertNull(shown(R.id.reminder_message));
        assertNotNull(shown(R.id.sDefaultText));
        tap(R.id.app_cancel_dialog);
        tap(R.id.confirm_dialog);
        assertEquals(AppMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test // has_new 1: cancel shown, cancel goes on; has_new 2: no cancel
    public void updateDialogCancelOnlyWhenOptional() {
        // The privacy prompt is marked as already accepted, so the update dialog is the one
        // awaited. start(null) keeps the installed versionName, which gets the optional update:
        // has_new 1, with cancel visible.
        new SPHelper(app).putBoolean("CANCEL_PRIVACY_SHOW", true);
        AppSplashActivity a = start(null);
        assertTrue(Backend.until(() -> shown(R.id.mUpdate) != null));
        assertEquals(View.VISIBLE, shown(R.id.mCancel).findViewById(R.id.mCancel).getVisibility());
        assertTrue(new SPHelper(app).getBoolean("ON_LINE"));
        tap(R.id.mCancel);
        assertEquals(AppLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second splash with installed version 0.9.0 gets the forced update (has_new 2), whose
        // cancel button is GONE.
        start("0.9.0");
        assertTrue(Backend.until(() -> shown(R.id.mUpdate) != null));
        assertEquals(View.GONE, shown(R.id.mCancel).findViewById(R.id.mCancel).getVisibility());
    }

    @Test // version request fails: toast, then on to the privacy dialog (Retrofit made first, it keeps its URL)
    public void versionErrorToasts() {
        // The working base URL is saved so the finally block restores it for later tests in the
        // same JVM.
        String url = Backend.get().baseUrl();
        HttpManager.getInstance();
        try {
            System.setProperty("hhshplus.base_url", "http://127.0.0.1:1/");
            AppSplashActivity a = start(null);
            assertTrue(Backend.until(() -> ShadowToast.getLatestToast() != null));
            assertEquals("接口异常", ShadowToast.getTextOfLatestToast());
            // The error toast does not stop the flow: the privacy dialog still appears.
            assertNotNull(shown(R.id.reminder_message));
        } finally {
            System.setProperty("hhshplus.base_url", url);
        }
    }

    @Test // update: download with progress, store apk_path, install intent
    public void updateDownloadsAndInstalls() {
        // Both storage permissions are granted up front, so the download can write the file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppSplashActivity a = start(null);
        assertTrue(Backend.until(() -> shown(R.id.mUpdate) != null));
        tap(R.id.mUpdate);
        Dialog download = shown(R.id.mProgress);
        // The progress dialog closes when the download ends, and its last text shows 100%.
        assertTrue(Backend.until(() -> !download.isShowing()));
        assertEquals("下载中...100%", ((TextView) download.findViewById(R.id.mProgress)).getText().toString());
        // apk_path must point at a non-empty downloaded file. The install intent must open it as
        // an Android package archive.
        String path = new SPHelper(app).getString("apk_path");
        assertTrue(new File(path).length() > 0);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
