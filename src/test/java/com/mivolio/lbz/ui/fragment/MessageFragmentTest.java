/*
 * Runs the message screen under Robolectric against TestServer. A new user signs up and files one
 * report through ReportTask. MainActivity is then built and switched to the message tab and its
 * second page. The rows of that page's list are read back through the list's adapter.
 */
package com.mivolio.lbz.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers.Got;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.task.ReportTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mivolio.lbz.TestUsers.ok;
import static com.mivolio.lbz.TestUsers.signUpAndIn;
import static org.junit.Assert.assertEquals;

/**
 * The messages tab's second tab: the platform's system messages, then the user's reports with the
 * state of their handling.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /**
     * Each test starts with TestServer running and LoginBiz exited, so the only signed-in user is
     * the one the test creates.
     */
    @Before
    public void setUp() {
        TestServer.start();
        LoginBiz.get().exit();
    }

    @Test
    public void systemMessagesTabShowsPlatformMessagesAndReportState() {
        signUpAndIn("13400000021");
        Got<String> reported = new Got<>();
        // The third argument is the report's reason; it comes back in the report's row after the
        // 举报： prefix.
        new ReportTask(reported, "MessageFragmentTest").execute("1001", "1", "卖家不发货", "1", "");
        ok(reported);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<TabHost>findViewById(android.R.id.tabhost).setCurrentTabByTag("message");
        TestServer.await();
        View tab = main.getSupportFragmentManager().findFragmentByTag("message").getView();
        ((ViewPager) tab.findViewById(R.id.vp_view)).setCurrentItem(1);
        TestServer.await();

        // Index 1 of the child fragments is taken to be the page selected by setCurrentItem(1).
        ListView list = ((MessageFragment) main.getSupportFragmentManager().findFragmentByTag("message"))
                .getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_content);
        // There are three rows: two platform messages at positions 0 and 1, then the single
        // report, whose handling state is 审核中.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("欢迎使用校园帮，发布服务前请先完成学生认证。", text(list, 0, R.id.tv_content));
        assertEquals("系统通知", text(list, 1, R.id.tv_result));
        assertEquals("举报：卖家不发货", text(list, 2, R.id.tv_content));
        assertEquals("审核中", text(list, 2, R.id.tv_result));
    }

    /**
     * Builds a fresh row with a null convertView instead of reading the ListView's children, so
     * the rows need not have been laid out.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
