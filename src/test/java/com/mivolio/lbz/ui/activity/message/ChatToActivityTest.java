/*
 * Robolectric tests that drive the chat screen end to end. A seller signs up and issues an item,
 * then a second user signs up, opens the item's detail and taps the chat button. Texts typed there
 * are checked in the chat's own list and in each side's chat list in MainActivity's messages tab.
 * chatFromItem and chatFromList both build the chat from the intent the app itself started, send
 * types and clicks, and chatList builds a fresh MainActivity on each call. Steps that reach the
 * server are followed by TestServer.await so the assertions see the reply, and signIn switches
 * whose lists are shown.
 */
package com.mivolio.lbz.ui.activity.message;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.ui.activity.hpage.DetailsActivity;
import com.mivolio.lbz.ui.activity.sign.SignInActivity;
import com.mivolio.lbz.ui.activity.sign.SignInActivityTest;
import com.mivolio.lbz.ui.easemob.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.mivolio.lbz.TestUsers.PASSWORD;
import static com.mivolio.lbz.TestUsers.text;
import static com.mivolio.lbz.TestUsers.issue;
import static com.mivolio.lbz.TestUsers.signIn;
import static com.mivolio.lbz.TestUsers.signUpAndIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chatting as users do: from an item's detail into ChatActivity, texts through the chat
 * service's stand-in, and the pair in the messages tab's chat list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatToActivityTest {

    /**
     * Signs out before each test, so a login left by an earlier test does not decide whose chat
     * lists are built.
     */
    @Before
    public void setUp() {
        TestServer.start();
        LoginBiz.get().exit();
    }

    @Test
    public void textSentFromItemDetailShowsInChatAndInBothChatLists() {
        // The first number becomes the seller who issues the item; signing up the second moves the
        // login to the buyer who opens the chat.
        signUpAndIn("13400000001");
        String itemId = issue("吉他课 C1", "20", "");
        signUpAndIn("13400000002");
        ChatToActivity chat = chatFromItem(itemId);
        send(chat, "你好，还有空吗");

        ListView messages = chat.findViewById(R.id.lv_content);
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("你好，还有空吗", text(row(messages, 0), R.id.tv_msg));
        // After a send the button is INVISIBLE, which, unlike GONE, keeps its space in the layout.
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.btn_send).getVisibility());

        // The buyer is still signed in, so this is the buyer's list; the first row's label is the
        // last text of that chat.
        assertEquals("你好，还有空吗", text(row(chatList(), 0), R.id.tv_label));
        // Switching to the seller shows the same chat from the other side: one row, with a time of
        // two digits, a colon and two digits, such as 14:05.
        signIn("13400000001");
        ListView theirs = chatList();
        assertEquals(1, theirs.getAdapter().getCount());
        assertEquals("你好，还有空吗", text(row(theirs, 0), R.id.tv_label));
        assertTrue(text(row(theirs, 0), R.id.tv_time).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void peerOpensChatFromListSeesHistoryAndReplyAppearsInOpenChat() {
        signUpAndIn("13400000011");
        String itemId = issue("吉他课 C2", "20", "");
        signUpAndIn("13400000012");
        ChatToActivity buyer = chatFromItem(itemId);
        send(buyer, "在吗");

        // The seller reaches the chat from the list rather than from the item, so the history
        // loaded on opening must already hold the buyer's text.
        signIn("13400000011");
        ChatToActivity seller = chatFromList();
        ListView history = seller.findViewById(R.id.lv_content);
        assertEquals("在吗", text(row(history, 0), R.id.tv_msg));
        send(seller, "在的");

        // buyer was opened before the login switches and is never reopened, so the seller's reply
        // has to reach it as a second row.
        ListView open = buyer.findViewById(R.id.lv_content);
        assertEquals(2, open.getAdapter().getCount());
        assertEquals("在的", text(row(open, 1), R.id.tv_msg));
        // a voice clip from the seller is a row of its own, with no text
        String buyerName = seller.getIntent().getStringExtra("userId");
        // Sent straight through the chat SDK rather than the screen's input, with 3 as its length
        // argument.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createVoiceSendMessage("/sdcard/a.amr", 3, buyerName));
        TestServer.await();
        assertEquals(3, open.getAdapter().getCount());
        assertEquals("", text(row(open, 2), R.id.tv_msg));
    }

    @Test
    public void messageFromAnotherUserAppearsInTheOpenChatList() {
        signUpAndIn("13400000041");
        String itemId = issue("吉他课 C4", "20", "");
        signUpAndIn("13400000042");
        SignInActivityTest.signIn(Robolectric.buildActivity(SignInActivity.class).setup().get(), "13400000041", PASSWORD);
        // The list is kept: later assertions check that this same ListView, built before any chat
        // exists, updates itself.
        ListView list = chatList();
        // With no chats yet the list may have no adapter, so a missing adapter counts as zero
        // rows.
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getCount());

        // the buyer writes from their own phone (here the same process, whose login is then the seller's again)
        signIn("13400000042");
        // The buyer's chat screen opens under the buyer's login, and the login goes back to the
        // seller before the text is sent.
        ChatToActivity buyer = chatFromItem(itemId);
        signIn("13400000041");
        send(buyer, "还有空吗");
        // The same list object as before now has an adapter with one row for the new chat.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("还有空吗", text(row(list, 0), R.id.tv_label));
    }

    @Test
    public void olderHistoryLoadsWhenItsHeaderShows() {
        signUpAndIn("13400000031");
        String itemId = issue("吉他课 C3", "20", "");
        signUpAndIn("13400000032");
        ChatToActivity buyer = chatFromItem(itemId);
        // Eleven texts, 第1条 to 第11条, so that the seller's first load of the history leaves older
        // ones behind a header.
        for (int i = 1; i <= 11; i++) {
            send(buyer, "第" + i + "条");
        }

        signIn("13400000031");
        ChatToActivity seller = chatFromList();
        ListView history = seller.findViewById(R.id.lv_content);
        // One header view means older history is still unloaded.
        assertEquals(1, history.getHeaderViewsCount());
        // a reply of this session is one more row, not a page
        send(seller, "收到");
        // Selecting position 0 shows the header, which starts the older load; idling for a second
        // lets the scroll handling run before the server reply is awaited.
        history.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.await();
        // 12 rows are the 11 buyer texts plus the one reply, oldest first, and the header is gone
        // after the load.
        assertEquals(12, history.getAdapter().getCount());
        assertEquals("第1条", text(row(history, 0), R.id.tv_msg));
        assertEquals("第2条", text(row(history, 1), R.id.tv_msg));
        assertEquals(0, history.getHeaderViewsCount());
    }

    @Test
    public void sendTappedBeforeTheChatHasLoadedSendsNothingAndKeepsTheText() {
        // Signed out, the account lookup waits for a sign-in while the chat stays open
        ChatToActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "lbz1")).setup().get();
        ((TextView) chat.findViewById(R.id.et_content)).setText("在吗");
        // Tapped while the chat is not yet loaded: a toast is shown and the typed text must remain
        // in the box.
        chat.findViewById(R.id.btn_send).performClick();
        TestServer.await();
        assertEquals("聊天还未加载完成", ShadowToast.getTextOfLatestToast());
        assertEquals("在吗", text(chat, R.id.et_content));
    }

    @Test
    public void leftButtonSwitchesBetweenTextAndVoiceInput() {
        ChatToActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "lbz1")).setup().get();
        View left = chat.findViewById(R.id.ibtn_left);

        // The first tap hides the text box and shows the audio record button; idling between the
        // taps lets posted UI work finish before the second tap swaps them back.
        left.performClick();
        assertEquals(View.GONE, chat.findViewById(R.id.et_content).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.arb_audio).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        left.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.et_content).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.arb_audio).getVisibility());
    }

    /** The signed-in user opens the item's detail and taps 私聊. */
    private static ChatToActivity chatFromItem(String itemId) {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("data", itemId)).setup().get();
        // Awaits the detail load, so the chat button acts on the loaded item.
        TestServer.await();
        details.findViewById(R.id.btn_a_chat).performClick();
        // The detail screen starts ChatActivity itself; its intent is taken from the shadow and
        // used to build the chat as the system would.
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatToActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Lets the chat finish loading its history before callers send or read rows.
        TestServer.await();
        return chat;
    }

    /** The signed-in user taps the first chat of the messages tab's list. */
    private static ChatToActivity chatFromList() {
        ListView list = chatList();
        // Clicks the first row, passing 0 for both position and id; the started intent is then
        // read from the application's shadow.
        list.performItemClick(row(list, 0), 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatToActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestServer.await();
        return chat;
    }

    private static void send(ChatToActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.et_content)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        TestServer.await();
    }

    /** The signed-in user's chat list, in the messages tab. */
    private static ListView chatList() {
        // A new MainActivity on each call, so the list reflects whoever is signed in at that
        // moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<TabHost>findViewById(android.R.id.tabhost).setCurrentTabByTag("message");
        TestServer.await();
        // The tab fragment is looked up by the same tag "message" that was selected, and the list
        // lives in its first child fragment's view.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("message");
        return tab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_content);
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row from the adapter with no recycled view, so a row can be read whether
        // or not the list has laid it out.
        return list.getAdapter().getView(position, null, list);
    }
}
