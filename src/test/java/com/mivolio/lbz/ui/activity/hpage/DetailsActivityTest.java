/*
 * Robolectric tests that drive DetailsActivity against TestServer: one user publishes an item
 * through the TestUsers helpers, a second user signs in and opens it by id, and the tests check
 * the detail text, the picture browser, collect and praise, the three ways to pay and the voice
 * clip. Every action that calls the server is followed by TestServer.await() before anything is
 * read, so the answers have reached the views. The helpers chain in order: open builds the screen,
 * payDialog walks from the buy button to the pay dialog, and pay submits with one method and
 * returns the toast the payment ends with.
 */
package com.mivolio.lbz.ui.activity.hpage;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers.Got;
import com.mivolio.lbz.common.manager.MediaManager;
import com.mivolio.lbz.domain.IssueReturnEntity;
import com.mivolio.lbz.domain.PurchasedForPage;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.task.IssueGoodsTask;
import com.mivolio.lbz.net.task.OrderListTask;
import com.mivolio.lbz.ui.activity.ImageBrowseActivity;
import com.mivolio.lbz.utils.CodeUtils;
import com.mivolio.lbz.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import static com.mivolio.lbz.TestUsers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Item detail as a user opens it from a feed row: the item, collect and praise; buying it.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void setUp() {
        // Each test starts from a running server with nobody signed in, and then signs up its own
        // users under mobiles that no other test in this class uses.
        TestServer.start();
        LoginBiz.get().exit();
    }

    /**
     * Writes a few bytes to a new temp .png file and returns CodeUtils.file2String of its path;
     * callers hand the result to issue as picture data, joining two of them with a comma for two
     * pictures.
     */
    static String picture() throws IOException {
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        return CodeUtils.file2String(file.getPath());
    }

    static DetailsActivity open(String itemId) {
        // The item id goes in the "data" extra; setup() takes the activity through create, start
        // and resume, and the await lets the detail request answer before the caller reads any
        // view.
        Intent intent = new Intent().putExtra("data", itemId);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        TestServer.await();
        return activity;
    }

    /**
     * Depth-first search that returns the first ViewPager under the view, or null; for a view that
     * is not a ViewGroup the loop condition fails at once.
     */
    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = pager(((ViewGroup) view).getChildAt(i));
            if (pager != null) {
                return pager;
            }
        }
        return null;
    }

    @Test
    public void detailShowsPublishedItemAndCollectPraiseChangeIt() throws IOException {
        // The item is published by one user and viewed by another, so the collect and praise below
        // come from someone other than its owner.
        signUpAndIn("13600000001");
        String itemId = issue("吉他课 D1", "30", picture() + "," + picture());
        signUpAndIn("13600000002");

        DetailsActivity activity = open(itemId);
        assertEquals("吉他课 D1", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("30元/次", text(activity.getWindow().getDecorView(), R.id.tv_price));

        ((ViewGroup) activity.findViewById(R.id.ngiv_content)).getChildAt(1).performClick();
        // Clicking the thumbnail at child index 1 starts ImageBrowseActivity; its title counts
        // from one, so it reads "2/2", and paging to index 0 makes it "1/2".
        Intent browse = shadowOf(activity).getNextStartedActivity();
        ImageBrowseActivity pictures = Robolectric.buildActivity(ImageBrowseActivity.class, browse).setup().get();
        assertEquals("2/2", text(pictures.getWindow().getDecorView(), R.id.tv_toolbar_title_id));
        pager(pictures.getWindow().getDecorView()).setCurrentItem(0);
        assertEquals("1/2", text(pictures.getWindow().getDecorView(), R.id.tv_toolbar_title_id));

        // Each click is followed by an await so that its answer is applied before the next click
        // and before the assertions.
        TestServer.await();
        activity.findViewById(R.id.tv_collect).performClick();
        TestServer.await();
        activity.findViewById(R.id.tv_thumb_up).performClick();
        TestServer.await();
        assertTrue(activity.findViewById(R.id.tv_collect).isSelected());
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.tv_thumb_up));

        // A fresh DetailsActivity loads the item from the server again, so a praise count of 1,
        // the collected text and one praise row show that both changes were stored and not only
        // drawn.
        View again = open(itemId).getWindow().getDecorView();
        assertEquals("1", text(again, R.id.tv_thumb_up));
        assertEquals("已收藏", text(again, R.id.tv_collect));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_praise)).getAdapter().getItemCount());
    }

    /**
     * Taps buy, adds an address through the dialog that a buyer without one gets, taps pay:
     * the PayDialog.
     */
    private static Dialog payDialog(DetailsActivity activity) {
        activity.findViewById(R.id.btn_buy_now).performClick();
        // The latest dialog right after the click is the address dialog; if a newer dialog is
        // latest after the await, it is the add-address form and gets filled, and if it is the
        // same one the buyer already has an address and the form is skipped.
        Dialog address = ShadowDialog.getLatestDialog();
        TestServer.await();
        Dialog add = ShadowDialog.getLatestDialog();
        if (add != address) {
            ((EditText) add.findViewById(R.id.et_name)).setText("张三");
            ((EditText) add.findViewById(R.id.et_phone)).setText("15800000099");
            ((EditText) add.findViewById(R.id.et_address)).setText("中山大学东校区 1 号楼");
            // The area picker is moved on by two next-step clicks, each awaited, taking whatever
            // it offers, before the form is saved.
            add.findViewById(R.id.tv_area).performClick();
            TestServer.await();
            Dialog area = ShadowDialog.getLatestDialog();
            area.findViewById(R.id.tv_next_step).performClick();
            TestServer.await();
            area.findViewById(R.id.tv_next_step).performClick();
            TestServer.await();
            add.findViewById(R.id.btn_save).performClick();
            TestServer.await();
        }
        // The address dialog must end its address text with the street typed above before pay is
        // tapped.
        assertTrue(text(address.getWindow().getDecorView(), R.id.tv_add_address).endsWith("中山大学东校区 1 号楼"));
        address.findViewById(R.id.tv_pay).performClick();
        TestServer.await();
        return ShadowDialog.getLatestDialog();
    }

    /** Pays with the method's radio button checked; the toast that the payment ends with. */
    private static String pay(Dialog pay, int method) {
        pay.findViewById(method).performClick();
        // Clearing the toasts keeps a toast from the earlier steps from being returned as the
        // payment's answer.
        ShadowToast.reset();
        pay.findViewById(R.id.btn_submit).performClick();
        TestServer.await();
        // Alipay answers from its own thread; WeChat starts its pay screen instead of a toast.
        for (int i = 0; ShadowToast.getLatestToast() == null && i < 500
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            LockSupport.parkNanos(10_000_000);
            TestServer.await();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void walletBuyMovesTheMoney() throws IOException {
        signUpAndIn("13600000003");
        String itemId = issue("家教 D2", "30", "");
        signUpAndIn("13600000004");
        // The buyer holds 100.00 and the item costs 30, so the first wallet payment leaves 70.00
        // and the second 40.00.
        charge("100.00");

        Dialog pay = payDialog(open(itemId));
        assertTrue(text(pay.getWindow().getDecorView(), R.id.rbtn_wallet_balance).contains("100.00元"));
        assertEquals("余额支付成功", pay(pay, R.id.rbtn_wallet_balance));
        assertEquals("70.00", wallet().getAvailableAmount());

        open(itemId).findViewById(R.id.btn_buy_now).performClick();
        TestServer.await();
        // The three taps run inside a block synchronized on TestServer.server(), and the answers
        // are awaited only after the block; the second payment must still take the balance from
        // 70.00 to 40.00.
        synchronized (TestServer.server()) { // paid before the balance has come
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
            pay = ShadowDialog.getLatestDialog();
            pay.findViewById(R.id.rbtn_wallet_balance).performClick();
            shadowOf(getMainLooper()).idle(); // ButterKnife takes one click a turn
            pay.findViewById(R.id.btn_submit).performClick();
        }
        TestServer.await();
        assertEquals("40.00", wallet().getAvailableAmount());
    }

    @Test
    public void walletBuyBeyondTheBalanceIsRefused() throws IOException {
        signUpAndIn("13600000005");
        String itemId = issue("家教 D3", "30", "");
        signUpAndIn("13600000006");
        charge("20.00");

        // A balance of 20.00 is below the price of 30, so the wallet refuses and the balance stays
        // the same.
        assertEquals("余额不足。请选择其他支付方式", pay(payDialog(open(itemId)), R.id.rbtn_wallet_balance));
        assertEquals("20.00", wallet().getAvailableAmount());
    }

    @Test
    public void alipayAndWechatPayShowTheUnpaidResult() throws IOException {
        signUpAndIn("13600000007");
        String itemId = issue("家教 D4", "30", "");
        signUpAndIn("13600000008");
        DetailsActivity activity = open(itemId);

        assertEquals("支付失败", pay(payDialog(activity), R.id.rbtn_alipay_item));

        // For WeChat, pay returns once the pay screen is started; that intent is built by hand,
        // and its setup followed by an idle looper ends in the cancel toast.
        pay(payDialog(activity), R.id.rbtn_wechat_item);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, started).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        Got<PurchasedForPage> paid = new Got<>();
        // Neither payment may leave a purchased order for this buyer.
        new OrderListTask(paid, "test").execute("1", "1");
        assertTrue(ok(paid).getPurchasedList().isEmpty());
    }

    @Test
    public void voiceClipPlaysToItsEnd() throws IOException {
        signUpAndIn("13600000009");
        Got<IssueReturnEntity> issued = new Got<>();
        // The detail shows 12'' for this item, the same number as the last argument.
        new IssueGoodsTask(issued, "test").execute("吉他课 D5", "2", "2", "周末", "5", "试听", "30", "次", "440000", "440100",
                "440100", "4", "", "", picture(), "", "12");
        String itemId = ok(issued).getItemId();
        signUpAndIn("13600000010");

        DetailsActivity activity = open(itemId);
        View audio = activity.findViewById(R.id.ll_audio_area);
        assertEquals("12''", text(audio, R.id.tv_audio_show));
        // The clip's data source is the tag of the audio area; registering it as 3000 ms long lets
        // the shadow player play it, and idling 4 seconds runs past its end, after which
        // tv_audio_show is no longer selected.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource((String) audio.getTag()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        audio.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(MediaManager.isPlaying());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(audio.findViewById(R.id.tv_audio_show).isSelected());
    }
}
