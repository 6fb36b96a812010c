/*
 * Robolectric tests that open screens from the home tab of MainActivity against TestServer and
 * check what they list: a category screen, the search and the rank list. open taps a home view,
 * checks that the started intent names the expected screen, builds that screen and waits for its
 * calls. Items are published through HomePageFragmentTest.publish; the rank test also sets each
 * user's place with AddLocationTask and praises items with PraiseTask before opening the list.
 */
package com.mivolio.lbz.ui.activity.hpage;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.domain.SearchEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.task.AddLocationTask;
import com.mivolio.lbz.net.task.PraiseTask;
import com.mivolio.lbz.ui.fragment.HomePageFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.mivolio.lbz.TestUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that the home tab opens: a category, the search and the rank lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HpageScreensTest {

    @Before
    public void setUp() {
        TestServer.start();
        LoginBiz.get().exit();
        // An empty place is set so the feeds and searches in these tests are not narrowed by where
        // the user is.
        LoginBiz.get().setLocation("", "", "");
    }

    /** Taps the view of the home tab and starts the screen that it asks for. */
    private static <T extends Activity> T open(int id, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await();
        home.findViewById(id).performClick();
        // The tap must start an activity; if it does not, getNextStartedActivity has nothing and
        // the test fails here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestServer.await();
        return activity;
    }

    @Test
    public void categoryShowsOnlyItsItems() {
        TestUsers.signUpAndIn("13500000010");
        // Two items are published under different type arguments, "2" and "3"; after tab index 2
        // is selected, the feed shows only the first.
        HomePageFragmentTest.publish("高数辅导", "2", "440100", "4");
        HomePageFragmentTest.publish("九成新台灯", "3", "440100", "4");
        HpTypeActivity activity = open(R.id.tv_yjzc, HpTypeActivity.class);

        assertEquals("一技之长", ((TextView) activity.findViewById(R.id.tv_toolbar_title_id)).getText().toString());
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        TestServer.await();
        List<String> shown = HomePageFragmentTest.titles(HomePageFragmentTest.feed(activity, 2));
        assertTrue(shown.contains("高数辅导"));
        assertFalse(shown.contains("九成新台灯"));
    }

    @Test
    public void searchFindsItemByWordOfTitleAndShowsEmptyStateForNone() {
        TestUsers.signUpAndIn("13500000011");
        HomePageFragmentTest.publish("尤克里里速成班", "2", "440100", "4");
        SearchActivity activity = open(R.id.ll_search_item, SearchActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.lv_content);

        // An empty search only gives a toast, and the list is left with no adapter at all.
        search(activity, "");
        assertEquals("请输入搜索内容!!", ShadowToast.getTextOfLatestToast());
        assertNull(list.getAdapter());

        search(activity, "尤克里里");
        assertEquals(Collections.singletonList("尤克里里速成班"), titles(list));
        assertEquals(View.GONE, activity.findViewById(R.id.view_empty).getVisibility());

        // A word that is in no title gives an empty list and makes the empty view visible, while a
        // hit above keeps it gone.
        search(activity, "潜水证");
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_empty).getVisibility());
    }

    private static void search(Activity activity, String words) {
        ((EditText) activity.findViewById(R.id.et_search_content)).setText(words);
        activity.findViewById(R.id.ibtn_search).performClick();
        TestServer.await();
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's data rather than the drawn rows; the cast needs the
        // adapter that a search sets, so this is called only after a search that returned results.
        for (Object item : ((BaseMyAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((SearchEntity) item).getTitle());
        }
        return titles;
    }

    /** Signs in and says that the user is at 深圳大学. */
    private static void atShenzhenUniversity(String mobile) {
        TestUsers.signUpAndIn(mobile);
        TestUsers.Got<String> located = new TestUsers.Got<>();
        // The place codes given here match the ones the items below are published under, so all
        // three users and their items fall in the same school.
        new AddLocationTask(located, "test").execute("440000", "440300", "5");
        TestUsers.ok(located);
    }

    private static void praise(String itemId) {
        TestUsers.Got<String> liked = new TestUsers.Got<>();
        new PraiseTask(liked, "test").execute(itemId, "item", "1");
        TestUsers.ok(liked);
    }

    /**
     * User 0021 publishes one item and user 0022 two; a third user praises each item once, so 0022
     * has 2 and ranks first and 0021 has 1 and ranks second, under nicknames ending in the last
     * four digits of each mobile.
     */
    @Test
    public void rankListShowsUsersInRankOrder() {
        atShenzhenUniversity("13500000021");
        String second = HomePageFragmentTest.publish("代写简历", "4", "440300", "5");
        atShenzhenUniversity("13500000022");
        String first1 = HomePageFragmentTest.publish("吉他弹唱", "2", "440300", "5");
        String first2 = HomePageFragmentTest.publish("钢琴陪练", "2", "440300", "5");
        atShenzhenUniversity("13500000023");
        praise(second);
        praise(first1);
        praise(first2);
        HongRenBangActivity activity = open(R.id.btn_hrb, HongRenBangActivity.class);

        View school = activity.findViewById(R.id.fralay_hong_bang);
        assertEquals("用户0022", text(school, R.id.tv_nickname_1));
        assertEquals("人气 2", text(school, R.id.tv_click_1));
        assertEquals("用户0021", text(school, R.id.tv_nickname_2));
        assertEquals("人气 1", text(school, R.id.tv_click_2));
    }
}
