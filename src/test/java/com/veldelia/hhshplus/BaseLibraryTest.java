/*
 * Robolectric tests for the base library: UpdateManager downloads from the test server (with
 * progress, failure and cancel), HttpManager's signed requests, and XRecyclerAdapter with
 * XRecyclerDivider in single and per-item layouts. Callbacks append to got, which each test checks
 * after Backend.until; a blank Activity hosts the views.
 */
package com.veldelia.hhshplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridador.base.http.HttpManager;
import com.bridador.base.interfaces.OnUpdateListener;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.manager.DownloadManager;
import com.bridador.base.manager.UpdateManager;
import com.bridador.base.recycler.XRecyclerAdapter;
import com.bridador.base.recycler.XRecyclerDivider;
import com.bridador.base.recycler.XRecyclerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> got = new ArrayList<>();
    /**
     * Set by on_complete to the saved file's path; stays null until a download finishes.
     */
    private String path;

    private void download(String name) {
        UpdateManager.getInstance(a).download_apk(Backend.get().baseUrl() + "App/System/apk/" + name, new OnUpdateListener() {
            public void on_start() {}
            public void on_exception(int status) { got.add(status); }
            // Progress goes in as "p"-prefixed Strings and statuses as Integers, so one list holds
            // both and contains(2) matches only a status.
            public void on_progress(int progress) { got.add("p" + progress); }
            public void on_complete(String p) { path = p; }
        });
    }

    @Test // download: success with progress (a second start meanwhile is ignored), 404 or no .apk name -> failed (2), cancel -> 3; file removed on both
    public void downloadSucceedsFailsAndCancels() throws Exception {
        download("hhshplus_1.1.0.apk");
        // Started while the first download runs, this request is ignored, so path comes from the
        // first file.
        download("none.apk");
        assertTrue(Backend.until(() -> path != null));
        assertTrue(got.contains("p100"));
        File apk = new File(path);
        // 262144 bytes is 256 KiB, the whole served file.
        assertEquals(262144, apk.length());
        assertEquals("hhshplus_1.1.0.apk", apk.getName());
        File none = new File(apk.getParent(), "none.apk");
        // Creating none.apk beforehand shows that a failed download deletes the file at its target
        // path.
        assertTrue(none.createNewFile());
        got.clear();
        download("none.apk");
        assertTrue(Backend.until(() -> got.contains(2)));
        assertFalse(none.exists());
        got.clear();
        // A name without .apk also fails with status 2.
        download("hhshplus");
        assertTrue(Backend.until(() -> got.contains(2)));
        got.clear();
        download("hhshplus_1.1.0.apk");
        // Cancelling the download in progress reports 3 and removes the earlier 1.1.0 file at the
        // same path.
        DownloadManager.getInstance(a).cancelDownload();
        assertTrue(Backend.until(() -> got.contains(3)));
        assertFalse(apk.exists());
    }

    @Test // HttpManager's signed request is accepted; a wrong sign is refused
    public void signedRequests() throws Exception {
        String url = Backend.get().baseUrl() + "App/Api/luck";
        // A raw post with a made-up sign is refused with code 403.
        FormBody bad = new FormBody.Builder().add("timestamp", "1").add("sign", "x").build();
        String reply = new OkHttpClient().newCall(new Request.Builder().url(url).post(bad).build()).execute().body().string();
        assertTrue(reply.contains("\"code\":\"403\""));
        HttpManager.getInstance().getLotteryList(a, new RxJavaCallBack() {
            // response records the tag and the data together, so the check sees the list tag
            // followed by the JSON reply.
            public void response(Object data, String tag) { got.add(tag + data); }
            public void error(String msg) { got.add(msg); }
        });
        assertTrue(Backend.until(() -> !got.isEmpty()));
        assertTrue(got.get(0).toString(), got.get(0).toString().startsWith("list{\"code\":\"200\""));
    }

    private RecyclerView show(XRecyclerAdapter<String> adapter) {
        // The click listener passes the position to got::add, so tapping row 1 leaves [1].
        adapter.setOnItemClickListener(got::add);
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.addItemDecoration(new XRecyclerDivider(8));
        rv.setAdapter(adapter);
        // Attaching the RecyclerView to the activity and idling the looper lays the rows out, so
        // getChildAt returns them.
        a.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
        rv.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), got);
        return rv;
    }

    @Test // one layout: rows bound, tap gives position, divider tops only the first row
    public void recyclerWithLayoutAndDivider() {
        RecyclerView rv = show(new XRecyclerAdapter<String>(a, Arrays.asList("a", "b", "c"), R.layout.brand_item) {
            protected void bind(XRecyclerHolder holder, String item, int position) { holder.setText(R.id.mTitle, item); }
        });
        assertEquals("b", ((TextView) rv.getChildAt(1).findViewById(R.id.mTitle)).getText().toString());
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // The 8 px divider adds space above the first row only and below each row.
        assertEquals(8, lm.getTopDecorationHeight(rv.getChildAt(0)));
        assertEquals(0, lm.getTopDecorationHeight(rv.getChildAt(1)));
        assertEquals(8, lm.getBottomDecorationHeight(rv.getChildAt(1)));
    }

    @Test // type support: each item gets the layout it names
    public void recyclerWithTypeSupport() {
        RecyclerView rv = show(new XRecyclerAdapter<String>(a, Arrays.asList("brand", "vip"),
                item -> item.equals("vip") ? R.layout.item_buy_vip_layout : R.layout.brand_item) {
            protected void bind(XRecyclerHolder holder, String item, int position) {}
        });
        assertNotNull(rv.getChildAt(0).findViewById(R.id.mTitle));
        assertNotNull(rv.getChildAt(1).findViewById(R.id.sTitle));
    }
}
