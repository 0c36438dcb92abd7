package com.veldelia.host;

import static com.veldelia.hhshplus.Backend.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veldelia.backend.StandInServer;
import com.veldelia.hhshplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * Host stand-in: runs the app under Robolectric (its host here) against the backend stand-in.
 * Splash (update: later, privacy: agree), login as the demo user, home; prints and screenshots each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("hhshplus.base_url") == null) {
            System.setProperty("hhshplus.base_url", StandInServer.start(0, "stubs/backend/data.json").baseUrl());
        }
        System.out.println("backend: " + System.getProperty("hhshplus.base_url"));
        Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.veldelia.hhshplus"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("no version answer", until(() -> inDialog(R.id.mUpdate) != null || inDialog(R.id.reminder_message) != null));
        if (inDialog(R.id.mUpdate) != null) {
            shot(splash, "1-splash-update", texts(inDialog(R.id.mUpdate).getRootView()));
            inDialog(R.id.mCancel).performClick();
        }
        assertTrue("no privacy dialog", inDialog(R.id.reminder_message) != null);
        shot(splash, "2-splash-privacy", texts(inDialog(R.id.reminder_message).getRootView()));
        inDialog(R.id.confirm_dialog).performClick();

        Activity login = open(shadowOf(splash).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.etPass)).setText("123456");
        shot(login, "3-login", texts(login.getWindow().getDecorView()));
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue("login did not finish", until(login::isFinishing));

        Activity main = open(shadowOf(login).getNextStartedActivity());
        int[] ids = {R.id.mBanner, R.id.sGridView, R.id.mPics, R.id.gv, R.id.mRecycler};
        assertTrue("home data missing", until(() -> Arrays.stream(ids).allMatch(id -> count(main.findViewById(id)) > 0)));
        String home = "HomeFragment", names = "banner pages,categories,picture rows,有好货,brands";
        for (int i = 0; i < ids.length; i++) {
            View v = main.findViewById(ids[i]);
            home += "\n  " + names.split(",")[i] + ": " + count(v) + (i % 2 == 1 ? " " + texts(v) : "");
        }
        shot(main, "4-home", home);
    }

    private static Activity open(Intent intent) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
    }

    private static View inDialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return null;
    }

    private static int count(View v) {
        if (v instanceof RecyclerView) return ((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount();
        if (v instanceof AdapterView) return ((AdapterView<?>) v).getCount();
        ViewPager pager = (ViewPager) ((ViewGroup) v).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static String texts(View v) {
        String out = v instanceof TextView && ((TextView) v).length() > 0 ? "[" + ((TextView) v).getText() + "]" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out += texts(((ViewGroup) v).getChildAt(i));
        return v.getVisibility() == View.VISIBLE ? out : "";
    }

    /** Prints the summary; draws the screen and its dialogs into target/screenshots/name.png. */
    private static void shot(Activity a, String name, String summary) throws Exception {
        System.out.println(a.getClass().getSimpleName() + ": " + summary);
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
