/*
 * Robolectric tests of the home tab inside MainActivity. Items are published through
 * IssueGoodsTask for a city and school, then the feed tabs, pull-to-refresh, a row's voice clip,
 * the location dialog and the banners are checked. Feeds are read from the data of each
 * HpPlayFragment's adapter in the ViewPager, and only narrows them to this test's titles because
 * other tests publish to the same server. Reflection reaches the private refresh listener and the
 * location dialog's name arrays.
 */
package com.mivolio.lbz.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.common.manager.MediaManager;
import com.mivolio.lbz.domain.BannerEntity;
import com.mivolio.lbz.domain.GoodsEntity;
import com.mivolio.lbz.domain.IssueReturnEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.task.GoodsDetailTask;
import com.mivolio.lbz.net.task.IssueGoodsTask;
import com.mivolio.lbz.net.task.SubmitUserInfoTask;
import com.mivolio.lbz.ui.activity.WebViewActivity;
import com.mivolio.lbz.ui.activity.hpage.DetailsActivity;
import com.mivolio.lbz.ui.fragment.hpage.HpPlayFragment;
import com.mivolio.lbz.ui.view.wheel.widget.WheelView;
import com.mivolio.lbz.ui.widget.banner.BannerView;
import com.mivolio.lbz.ui.widget.dialog.DialogIssueArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The home tab as MainActivity shows it: feeds, refresh, a feed tap, the location choice and banners.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @Before
    public void setUp() {
        TestServer.start();
        LoginBiz.get().exit();
        // The stored location is part of LoginBiz's state, so it is emptied here along with the
        // login.
        LoginBiz.get().setLocation("", "", "");
    }

    /** Publishes a service of the category issued in the city of Guangdong and the school; its id. */
    public static String publish(String title, String category, String city, String school) {
        TestUsers.Got<IssueReturnEntity> issued = new TestUsers.Got<>();
        // Title, category, city and school are the only inputs; the other values are fixed, and
        // the title is reused in the item's text.
        new IssueGoodsTask(issued, "test").execute(title, category, "2", "周末", "5", title + "，欢迎咨询", "20", "次",
                "440000", city, city, school, "", "", "", "", "");
        return TestUsers.ok(issued).getItemId();
    }

    public static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        if (list.getAdapter() != null) {
            // The adapter's data is read instead of row views, so items off screen count too; with
            // no adapter yet the result is empty.
            for (Object item : ((BaseMyAdapter<?, ?>) list.getAdapter()).getData()) {
                titles.add(((GoodsEntity) item).getTitle());
            }
        }
        return titles;
    }

    /** The titles of these items, in the order shown (other tests publish too). */
    private static List<String> only(List<String> shown, String... items) {
        // retainAll keeps the order of shown and drops everything else, so only relative order is
        // checked: shown [A, x, B] with items B, A gives [A, B].
        shown.retainAll(Arrays.asList(items));
        return shown;
    }

    /** The list of a feed tab of the home tab or of a category. */
    public static ListView feed(Activity activity, int tab) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_view);
        return ((HpPlayFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab)).getListView();
    }

    /** The row of the item, scrolled into view. */
    private static View row(ListView list, String title) {
        // Selecting the index scrolls the item into view; after idling, the child index is its
        // position minus the first visible one, e.g. item 12 with 10 first visible is child 2.
        int at = titles(list).indexOf(title);
        list.setSelection(at);
        shadowOf(getMainLooper()).idle();
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Awaits after setup so the feeds' first load has come back before a test reads them.
        TestServer.await();
        return activity;
    }

    @Test
    public void feedShowsPublishedItemsTabsOrderByTypeRefreshReloadsAndTapOpensDetail() throws Exception {
        TestUsers.signUpAndIn("13500000001");
        TestUsers.Got<String> profile = new TestUsers.Got<>();
        // The profile sets the nick name that is later checked on the publisher's row.
        new SubmitUserInfoTask(profile, "test").execute("女", "2020", "小林", "", "", "", "5", "");
        TestUsers.ok(profile);
        // setLocation takes the place name, city code and school code, the same codes publish
        // uses, so these items fall inside this user's feed.
        LoginBiz.get().setLocation("深圳大学", "440300", "5");
        String bike = publish("二手自行车", "3", "440300", "5");
        publish("篮球陪练", "1", "440300", "5");
        // The bike's detail is loaded twice before the feed opens; the second tab then lists it
        // first, while the first tab lists the later item first.
        for (int i = 0; i < 2; i++) {
            new GoodsDetailTask(new TestUsers.Got<>(), "test").execute(bike);
        }
        MainActivity activity = home();

        assertEquals(Arrays.asList("篮球陪练", "二手自行车"), only(titles(feed(activity, 0)), "篮球陪练", "二手自行车"));
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        TestServer.await();
        assertEquals(Arrays.asList("二手自行车", "篮球陪练"), only(titles(feed(activity, 1)), "篮球陪练", "二手自行车"));

        publish("摄影约拍", "1", "440300", "5");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh);
        // The refresh listener is a private field, so reflection fetches it and onRefresh is
        // called directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Idling for a second lets the refresh's posted work run before the reload is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await();
        assertEquals(Arrays.asList("摄影约拍", "篮球陪练"), only(titles(feed(activity, 0)), "摄影约拍", "篮球陪练"));

        ListView list = feed(activity, 1);
        View row = row(list, "二手自行车");
        TextView publisher = (TextView) row.findViewById(R.id.tv_nick_name);
        assertEquals("小林", publisher.getText().toString());
        // A left compound drawable sits next to the nick name.
        assertNotNull(publisher.getCompoundDrawables()[0]);
        // Clicking the row at its position opens DetailsActivity with the item id in data.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(bike, detail.getStringExtra("data"));
    }

    @Test
    public void feedRowPlaysItsVoiceClipAndATapStopsIt() {
        TestUsers.signUpAndIn("13500000003");
        LoginBiz.get().setLocation("深圳大学", "440300", "5");
        TestUsers.Got<IssueReturnEntity> issued = new TestUsers.Got<>();
        // The last argument, 8, is what shows as the clip's length, 8'' on the row.
        new IssueGoodsTask(issued, "test").execute("语音点评作文", "2", "1", "晚上", "3", "听听示范", "15", "篇",
                "440000", "440300", "440300", "5", "", "", "IyFBTVIK", "", "8");
        TestUsers.ok(issued);
        MainActivity activity = home();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        TestServer.await();
        ListView list = feed(activity, 2);
        View row = row(list, "语音点评作文");
        GoodsEntity item = (GoodsEntity) list.getItemAtPosition(list.getPositionForView(row));
        // ShadowMediaPlayer needs media info for the item's audio path before it can prepare it:
        // 8000 ms of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getAudioPath()), new ShadowMediaPlayer.MediaInfo(8000, 0));
        TextView length = (TextView) row.findViewById(R.id.tv_audio_show);
        assertEquals("8''", length.getText().toString());

        // The first tap starts playback and selects the length label, with an idle to let the
        // player prepare; the second tap stops it and clears the selection at once.
        row.findViewById(R.id.ll_audio_area).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(MediaManager.isPlaying());
        assertTrue(length.isSelected());
        row.findViewById(R.id.ll_audio_area).performClick();
        assertFalse(MediaManager.isPlaying());
        assertFalse(length.isSelected());
    }

    @Test
    public void choosingLocationStoresShowsItAndReloadsFeeds() throws Exception {
        TestUsers.signUpAndIn("13500000002");
        publish("粤语陪练", "1", "440100", "4");
        publish("深大代取快递", "4", "440300", "5");
        MainActivity activity = home();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        TestServer.await();
        // Before a location is chosen, the feed includes an item from another city.
        assertTrue(titles(feed(activity, 2)).contains("粤语陪练"));

        // The server object's lock is held across opening the dialog and tapping 下一步, and released
        // before the await that follows.
        synchronized (TestServer.server()) { // 下一步 before the provinces have come does nothing
            activity.findViewById(R.id.tv_location).performClick();
            shadowOf(getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_next_step).performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestServer.await();
        // Three steps: province, city, school, and each pick awaits the next list's load.
        pick(dialog, "mProvinceDatas", R.id.wv_province, "广东省");
        pick(dialog, "mCityDatas", R.id.wv_city, "深圳市");
        pick(dialog, "mSchoolDatas", R.id.wv_school, "深圳大学");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        // After the school step the dialog closes, the label and LoginBiz hold the school, and the
        // feed reloads for the new city: the 440300 item shows, the 440100 one does not.
        assertFalse(dialog.isShowing());
        assertEquals("深圳大学", ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("深圳大学", LoginBiz.get().getLocation());
        assertEquals("440300", LoginBiz.get().getCityCode());
        assertEquals("5", LoginBiz.get().getsCode());
        List<String> shown = titles(feed(activity, 2));
        assertTrue(shown.contains("深大代取快递"));
        assertFalse(shown.contains("粤语陪练"));

        dialog.show(); // shown again, it starts over
        TestServer.await();
        assertEquals("选择省份", TestUsers.text(dialog, R.id.tv_title));
        pick(dialog, "mProvinceDatas", R.id.wv_province, "广东省");
        pick(dialog, "mCityDatas", R.id.wv_city, "广州市");
        // With the server property pointed at an unreachable port, the school step's update fails;
        // the toast and the stopped refresh spinner are checked after TestServer.start runs again.
        System.setProperty("lbz.server", "http://127.0.0.1:1"); // the network is down
        pick(dialog, "mSchoolDatas", R.id.wv_school, "中山大学");
        TestServer.start();
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh)).isRefreshing());
        assertEquals("位置更新失败", ShadowToast.getTextOfLatestToast());
    }

    /** Turns the wheel to the name, as the user does, and goes on to the next step. */
    private static void pick(Dialog dialog, String names, int wheel, String name) throws Exception {
        // The step's name array is read from the dialog by reflection, the wheel is set to the
        // name's index, then 下一步 is tapped and the reply awaited; a name that is absent gives
        // index -1.
        Field field = DialogIssueArea.class.getDeclaredField(names);
        field.setAccessible(true);
        ((WheelView) dialog.findViewById(wheel)).setCurrentItem(Arrays.asList((String[]) field.get(dialog)).indexOf(name));
        dialog.findViewById(R.id.tv_next_step).performClick();
        TestServer.await();
    }

    @Test
    public void bannerWithLinkOpensWebViewWithItsUrl() {
        MainActivity activity = home();
        // The banner's first child holds the page views; each page carries its BannerUnit as a
        // tag, and the last page with a non-empty link is kept.
        ViewGroup pages = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_view)).getChildAt(0);
        View linked = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            BannerEntity.BannerUnit banner = (BannerEntity.BannerUnit) pages.getChildAt(i).getTag(R.id.id_tag);
            if (!banner.getLink().isEmpty()) {
                linked = pages.getChildAt(i);
            }
        }
        linked.performClick();
        BannerView banner = (BannerView) activity.findViewById(R.id.banner_view);
        // The click leaves the pager on item 0; setting 2 and then 1 checks that the current item
        // follows setCurrentItem.
        assertEquals(0, banner.getCurrentItem());
        banner.setCurrentItem(2);
        banner.setCurrentItem(1);
        assertEquals(1, banner.getCurrentItem());

        // The started intent carries the banner's link and title, and the web screen built from it
        // loads that same link.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra(WebViewActivity.WEBVIEW_URL);
        assertEquals("http://m.signup-portal.example/v1/article/detail?code=recruit", url);
        assertEquals("校园合伙人招募", web.getStringExtra(WebViewActivity.WEBVIEW_TITLE));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview_view)).getLastLoadedUrl());
    }
}
