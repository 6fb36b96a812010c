/*
 * Robolectric test of the share detail screen seen from two sides. The author issues a share
 * through IssueShareTask, opens it and is refused a chat with themself. A second user then opens
 * it, collects it, praises it and starts a chat with the author. open builds the screen for a
 * share id and awaits its load, and the final reopen checks that collect and praise were kept by
 * the server, not only shown on the first screen.
 */
package com.mivolio.lbz.ui.activity.share;

import android.content.Intent;

import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers.Got;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.task.IssueShareTask;
import com.mivolio.lbz.ui.easemob.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.mivolio.lbz.TestUsers.ok;
import static com.mivolio.lbz.TestUsers.signUpAndIn;
import static com.mivolio.lbz.ui.activity.issue.IssueTest.click;
import static com.mivolio.lbz.TestUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A share's detail as another user and as its author sees it. */
@RunWith(RobolectricTestRunner.class)
public class ShareDetailActivityTest {

    @Before
    public void setUp() {
        // Starts the server and signs out, so the first signUpAndIn begins the author's session on
        // its own.
        TestServer.start();
        LoginBiz.get().exit();
    }

    private static ShareDetailActivity open(String shareId) {
        ShareDetailActivity detail = Robolectric.buildActivity(ShareDetailActivity.class,
                new Intent().putExtra("data", shareId)).setup().get();
        TestServer.await();
        return detail;
    }

    @Test
    public void anotherUserCollectsPraisesAndChatsWithTheAuthorWhoCannotChatWithThemself() {
        // signUpAndIn returns the new user's numeric id, which is later compared with the chat
        // intent's extras.
        long author = signUpAndIn("13300000011");
        Got<String> issued = new Got<>();
        new IssueShareTask(issued, "ShareDetailActivityTest").execute("湖边晨跑", "六点集合", "", "", "", "", "", "", "");
        String shareId = ok(issued);
        ShareDetailActivity own = open(shareId);
        click(own.findViewById(R.id.btn_a_chat));
        // For the author no activity is started; only the toast answers the tap.
        assertNull(shadowOf(own).getNextStartedActivity());
        assertEquals("不能和自己聊天哦！", ShadowToast.getTextOfLatestToast());

        LoginBiz.get().exit();
        signUpAndIn("13300000012");
        ShareDetailActivity detail = open(shareId);
        assertEquals("湖边晨跑", text(detail, R.id.tv_title));
        click(detail.findViewById(R.id.tv_collect));
        click(detail.findViewById(R.id.tv_thumb_up));
        click(detail.findViewById(R.id.btn_a_chat));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat account name is that id prefixed with lbz, while to_user_id carries the bare
        // id.
        assertEquals("lbz" + author, chat.getStringExtra("userId"));
        assertEquals("" + author, chat.getStringExtra("to_user_id"));
        assertEquals(text(detail, R.id.tv_nick_name), chat.getStringExtra("nickName"));

        // A fresh screen for the same share must show the collect and the single praise made
        // above.
        ShareDetailActivity again = open(shareId);
        assertEquals("已收藏", text(again, R.id.tv_collect));
        assertEquals("1", text(again, R.id.tv_thumb_up));
    }
}
