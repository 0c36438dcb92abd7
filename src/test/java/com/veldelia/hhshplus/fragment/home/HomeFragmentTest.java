/*
 * Robolectric tests for HomeFragment hosted in AppMainActivity, covering filled sections, routing,
 * authorisation-dependent categories, daily sign-in, logged-out redirects, brand paging and the
 * fading top bar. open signs in when given a phone, builds the main activity into the shared main
 * field and waits until all four section adapters exist. tapCate clicks a category cell by its
 * title, next waits for and consumes the following screen start, and sticky returns the EventBean
 * that the route posted. open must run before next because next reads main.
 */
package com.veldelia.hhshplus.fragment.home;

import static com.veldelia.hhshplus.Backend.*;
import static com.veldelia.hhshplus.ShopListTest.pullUp;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridador.base.bean.EventBean;
import com.veldelia.hhshplus.R;
import com.veldelia.hhshplus.bean.HomeGridInfo;
import com.veldelia.hhshplus.bean.ResBrandsBean;
import com.veldelia.hhshplus.ui.home.AppBrandDetailsActivity;
import com.veldelia.hhshplus.ui.home.AppHomeBrandActivity;
import com.veldelia.hhshplus.ui.home.AppLotteryActivity;
import com.veldelia.hhshplus.ui.home.AppShopCommonActivity;
import com.veldelia.hhshplus.ui.mine.AppPicActivity;
import com.veldelia.hhshplus.ui.mine.AppVipActivity;
import com.veldelia.hhshplus.ui.system.AppListActivity;
import com.veldelia.hhshplus.ui.system.AppLoginActivity;
import com.veldelia.hhshplus.ui.system.AppSearchActivity;
import com.veldelia.hhshplus.ui.system.AppMainActivity;
import com.veldelia.hhshplus.view.SignDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Set by open and read by next and the tests, so it always refers to the activity of the
     * current test.
     */
    private AppMainActivity main;

    private HomeFragment open(String phone, String pass) throws Exception {
        get();
        if (phone != null) loginAs(phone, pass);
        main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        HomeFragment f = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.mContainer);
        // Reads the fragment's fields directly; any of the four adapters may still be null when
        // setup() returns.
        assertTrue(until(() -> f.sGridView.getAdapter() != null && f.mRecycler.getAdapter() != null
                && f.mPics.getAdapter() != null && f.GGoods.getAdapter() != null));
        return f;
    }

    private void tapCate(HomeFragment f, String name) {
        GridView g = f.sGridView;
        // Every cell whose title matches is clicked, not just the first. A title that is not
        // present clicks nothing, and the following next() then fails.
        for (int i = 0; i < g.getCount(); i++) {
            if (((HomeGridInfo) g.getAdapter().getItem(i)).getTitle().equals(name)) {
                g.getAdapter().getView(i, null, g).findViewById(R.id.all).performClick();
            }
        }
    }

    private Intent next(Class<?> cls) {
        // Idling first runs posted work before polling. peek leaves the intent in place, and get
        // then removes it, so successive next calls check successive starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private EventBean sticky() {
        return EventBus.getDefault().getStickyEvent(EventBean.class);
    }

    @Test // home fills and routes categories, pictures, brands, search
    public void homeFillsAndRoutes() throws Exception {
        HomeFragment f = open(DEMO_PHONE, DEMO_PASS);
        // The banner's ViewPager is its first child, and its adapter may arrive after the other
        // four.
        assertTrue(until(() -> ((ViewPager) f.mBanner.getChildAt(0)).getAdapter() != null));
        assertEquals(3, ((ViewPager) f.mBanner.getChildAt(0)).getAdapter().getCount());
        assertEquals(10, f.sGridView.getCount());
        assertEquals(3, f.mPics.getCount());
        assertEquals(4, f.GGoods.getCount());
        assertEquals(10, f.mRecycler.getAdapter().getItemCount());
        tapCate(f, "天猫");
        // This category must open AppShopCommonActivity with good_type "2", and its title becomes
        // the sticky tag.
        assertEquals("2", next(AppShopCommonActivity.class).getStringExtra("good_type"));
        assertEquals("天猫", sticky().getTag());
        tapCate(f, "9块9");
        next(AppListActivity.class);
        // Tag and flag are joined into one string; the object must be null.
        assertEquals("9块9|1", sticky().getTag() + "|" + sticky().getFlag());
        assertNull(sticky().getObject());
        tapCate(f, "品牌馆");
        next(AppHomeBrandActivity.class);
        // The first picture cell opens the picture screen with the image path as tag and its
        // caption as flag; the second opens the VIP screen.
        f.mPics.getAdapter().getView(0, null, f.mPics).findViewById(R.id.mPic).performClick();
        next(AppPicActivity.class);
        assertTrue(sticky().getTag().endsWith("img/pic_hotel_big.png"));
        assertEquals("酒店特惠 低至5折", sticky().getFlag());
        f.mPics.getAdapter().getView(1, null, f.mPics).findViewById(R.id.mPic).performClick();
        next(AppVipActivity.class);
        // Brand row 1 is bound off-screen and clicked; the sticky object must be that brand, with
        // its id as the tag.
        RecyclerView.Adapter a = f.mRecycler.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(f.mRecycler, a.getItemViewType(1));
        a.bindViewHolder(h, 1);
        h.itemView.performClick();
        next(AppBrandDetailsActivity.class);
        ResBrandsBean.ResultBean brand = (ResBrandsBean.ResultBean) sticky().getObject();
        assertEquals(brand.getId(), sticky().getTag());
        main.findViewById(R.id.tvSearch).performClick();
        next(AppSearchActivity.class);
        // onBannerClick is called directly with index 2, the third banner, which routes to the
        // lottery.
        f.onBannerClick(2);
        next(AppLotteryActivity.class);
    }

    @Test // PDD: non-authorised user gets the not-installed toast, the authorised VIP opens type 3
    public void pddAuthDependsOnUser() throws Exception {
        HomeFragment f = open(DEMO_PHONE, DEMO_PASS);
        tapCate(f, "拼多多");
        // The demo user is not authorised for this category, so it only toasts and no screen
        // starts. After switching to the second account the same tap opens type "3".
        assertTrue(until(() -> "您尚未安装拼多多，请安装拼多多后，再领取".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(main).getNextStartedActivity());
        loginAs("13900139000", "654321");
        tapCate(f, "拼多多");
        assertEquals("3", next(AppShopCommonActivity.class).getStringExtra("good_type"));
        assertEquals("拼多多", sticky().getTag());
    }

    @Test // sign-in: dialog with the day count, success once a day, then 今日已签到
    public void signOncePerDay() throws Exception {
        HomeFragment f = open(DEMO_PHONE, DEMO_PASS);
        Map<String, Object> user = get().user(DEMO_PHONE);
        // The backend's user record may already hold today's sign-in from an earlier test, so the
        // first expected hint depends on last_sign matching today's ISO yyyy-MM-dd string.
        boolean first = !LocalDate.now().toString().equals(user.get("last_sign"));
        for (String hint : new String[]{first ? "签到成功" : "今日已签到", "今日已签到"}) {
            // Clearing the dialog list makes getLatestDialog refer to this tap. The wait includes
            // hint_text because that view appears only once the dialog carries it.
            ShadowDialog.reset();
            tapCate(f, "签到");
            assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.hint_text) != null));
            // Filtered by type because the latest dialog need not be the SignDialog. sign_days is
            // read at assertion time, after the sign-in has updated it.
            SignDialog d = (SignDialog) ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof SignDialog).findFirst().get();
            assertEquals("已连续签到 " + user.get("sign_days") + " 天", ((TextView) d.findViewById(R.id.sDay)).getText().toString());
            assertEquals(hint, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_text)).getText().toString());
        }
    }

    @Test // logged out: category and search taps open the login screen
    public void loggedOutOpensLogin() throws Exception {
        // With a null phone open skips loginAs, so both taps must redirect to login.
        HomeFragment f = open(null, null);
        tapCate(f, "天猫");
        next(AppLoginActivity.class);
        main.findViewById(R.id.tvSearch).performClick();
        next(AppLoginActivity.class);
    }

    @Test // brand load-more appends (a failed one closes and is asked again), refresh replaces; top bar fades with scrolling
    public void brandPagingAndTopBar() throws Exception {
        HomeFragment f = open(DEMO_PHONE, DEMO_PASS);
        // The first pull runs offline so the load-more fails; it must still stop loading, and
        // offline returns the block's result.
        assertTrue(offline(() -> {
            pullUp(f.sRefreshLayout);
            return until(() -> !f.sRefreshLayout.isLoading());
        }));
        // A direct onLoadMore appends 2 brands (10 to 12), and onRefresh replaces them with the
        // first 10. The single decoration shows the refresh added no second one.
        f.onLoadMore(f.sRefreshLayout);
        assertTrue(until(() -> f.mRecycler.getAdapter().getItemCount() == 12));
        f.onRefresh(f.sRefreshLayout);
        assertTrue(until(() -> f.mRecycler.getAdapter().getItemCount() == 10));
        assertEquals(1, f.mRecycler.getItemDecorationCount());
        int bg = ContextCompat.getColor(f.requireContext(), R.color.bg_main);
        // At 400 px the expected colour is halfway between transparent 0 and bg. At 900 px it is
        // bg with alpha forced to 0xFF, so the fade has saturated.
        f.mScrollView.scrollTo(0, 400);
        assertEquals(ColorUtils.blendARGB(0, bg, 0.5f), ((ColorDrawable) f.llTop.getBackground()).getColor());
        f.mScrollView.scrollTo(0, 900);
        assertEquals(bg | 0xFF000000, ((ColorDrawable) f.llTop.getBackground()).getColor());
    }
}
