/*
 * Drives the me tab's list screens end to end in Robolectric against the local TestServer:
 * following and fans, orders bought and sold, refunds, published items, collections, coupons and
 * event applications. Each test signs users up or in through the TestUsers helpers, seeds data by
 * running network tasks directly, then opens the real activities and reads or taps their list
 * rows. The static helpers share one pattern: start something that sends requests, then call
 * TestServer.await() before reading the screen. Tests switch the acting user with signIn mid-way,
 * so a screen opened after a switch loads that user's data.
 */
package com.mivolio.lbz.ui.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.BuyEntity;
import com.mivolio.lbz.domain.IssuedForPage;
import com.mivolio.lbz.domain.PurchasedForPage;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.task.AddressTask;
import com.mivolio.lbz.net.task.CollectTask;
import com.mivolio.lbz.net.task.IssueEventTask;
import com.mivolio.lbz.net.task.IssuedListTask;
import com.mivolio.lbz.net.task.OrderListTask;
import com.mivolio.lbz.net.task.PayBalanceTask;
import com.mivolio.lbz.net.task.PayBuyTask;
import com.mivolio.lbz.net.task.SubmitUserInfoTask;
import com.mivolio.lbz.ui.activity.PersonalPageActivity;
import com.mivolio.lbz.ui.adapter.FragmentPagerAdapterSimpleImpl;
import com.mivolio.lbz.utils.CodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;

import static com.mivolio.lbz.TestUsers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab's screens: attention and fans through a personal page, and my lists of orders,
 * sales, publications and collections.
 */
@RunWith(RobolectricTestRunner.class)
public class MeListsTest {

    /**
     * Request tag passed to every task these tests run directly.
     */
    private static final Object TAG = "MeScreensTest";

    @Before
    public void setUp() {
        // Every test starts with the server started and no user signed in, so signUpAndIn or
        // signIn decides who acts.
        TestServer.start();
        LoginBiz.get().exit();
    }

    /** Starts the screen; as on a phone, its first answers come after its first layout. */
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity;
        // The activity is built and laid out while the server's monitor is held, which, per the
        // method comment, keeps its first answers until after setup(); await then lets them
        // through.
        synchronized (TestServer.server()) {
            activity = Robolectric.buildActivity(type, intent).setup().get();
        }
        TestServer.await();
        return activity;
    }

    private static <A extends Activity> A open(Class<A> type) {
        // An explicit intent with no extras, for screens that need none.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The user's page, as a row of the user opens it. */
    private static PersonalPageActivity page(long userId) {
        // The user id goes in the "data" extra as a decimal string, e.g. id 42 becomes "42".
        return open(PersonalPageActivity.class, IntentHelper.get(RuntimeEnvironment.getApplication(),
                PersonalPageActivity.class).put("data", "" + userId).getIntent());
    }

    /** My list of the kind, as the me tab starts it, at the tab. */
    private static ListView myList(String kind, int tab) {
        // The kind string is sent both as the list type and as the screen title.
        MeListActivity activity = open(MeListActivity.class, IntentHelper.get(RuntimeEnvironment.getApplication(),
                MeListActivity.class).put("type", kind).put("title", kind).getIntent());
        ViewPager pager = activity.findViewById(R.id.vp_view);
        // The tab is switched before the await so any load the switch starts is answered before
        // the fragment's view is read.
        pager.setCurrentItem(tab);
        TestServer.await();
        // getItem(tab) gives the tab's fragment, and getView() its already created view, from
        // which the list is taken.
        View page = ((FragmentPagerAdapterSimpleImpl) pager.getAdapter()).getItem(tab).getView();
        return page.findViewById(R.id.lv_content);
    }

    /** The texts of the view in each row of the list (the load-more row aside). */
    private static String rows(ListView list, int textId) {
        // Children are built once so the adapter can start any loading, then built again after
        // await so the answered rows are present.
        shadowOf(list).populateItems();
        TestServer.await();
        shadowOf(list).populateItems();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            // Rows without the view, such as the load-more row, are skipped; each text is followed
            // by ';', so rows "a" and "b" give "a;b;" and an empty list gives "".
            if (view != null) {
                text.append(view.getText()).append(';');
            }
        }
        return text.toString();
    }

    private static void click(ListView list, int buttonId) {
        // Only the first row is tapped; the await lets the request the tap sends be answered.
        list.getChildAt(0).findViewById(buttonId).performClick();
        TestServer.await();
    }

    /** Taps the button in the row, which shows the other order when the answer comes, as after a scroll. */
    private static void tapThenScroll(ListView list, int row, int buttonId) throws InterruptedException {
        // Row must be 0 or 1. After the tap, answered() waits only for the network call, so its
        // answer is still queued; the same row view is then rebound to the other position (0
        // becomes 1, 1 becomes 0) before the final await runs the answer, so the answer must
        // change the order that was tapped, not the one the row shows by then.
        TestServer.await();
        View view = list.getChildAt(row);
        view.findViewById(buttonId).performClick();
        answered();
        list.getAdapter().getView(1 - row, view, list);
        TestServer.await();
    }

    /** Waits until the server has answered, leaving the answers to the main thread's next turn. */
    private static void answered() throws InterruptedException {
        // Polls OkHttp's dispatcher every 10 ms, for at most 1000 rounds (about ten seconds),
        // until no call is running; it never idles the main looper and does not fail when the time
        // runs out.
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; calls.runningCallsCount() > 0 && i < 1000; i++) {
            Thread.sleep(10);
        }
    }

    /** What each order row's visible state or action button says. */
    private static String shown(ListView list) {
        // Unlike rows, it does not wait for the server: for each row with a state view it takes
        // the state text when visible, otherwise the action button's text, each followed by ';'.
        shadowOf(list).populateItems();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView state = list.getChildAt(i).findViewById(R.id.btn_pay_state);
            if (state != null) {
                text.append((state.getVisibility() == View.VISIBLE ? state
                        : (TextView) list.getChildAt(i).findViewById(R.id.btn_pay_action)).getText()).append(';');
            }
        }
        return text.toString();
    }

    @Test
    public void followFromPageShowsInAttentionAndFansThenUnfollowRemoves() {
        // signUpAndIn returns the new user's id; the first user is the one the second follows.
        long star = signUpAndIn("13900010001");
        signUpAndIn("13900010002");
        PersonalPageActivity page = page(star);
        assertEquals("粉丝 0", ((TextView) page.findViewById(R.id.tv_fans)).getText().toString());
        page.findViewById(R.id.btn_add_attention).performClick();
        TestServer.await();

        ListView attention = open(AttentionActivity.class).findViewById(R.id.lv_content);
        assertEquals("用户0001;", rows(attention, R.id.tv_nick_name));
        // Tapping the row starts that user's page; the started intent is opened as a new screen to
        // see the fans count after the follow.
        attention.performItemClick(attention.getChildAt(0), 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = open(PersonalPageActivity.class, next);
        assertEquals("粉丝 1", ((TextView) page.findViewById(R.id.tv_fans)).getText().toString());

        // Signed in as the followed user, the fans list shows the follower.
        signIn("13900010001");
        assertEquals("用户0002;", rows((ListView) open(FansActivity.class).findViewById(R.id.lv_content), R.id.tv_nick_name));

        signIn("13900010002");
        // The same button on the page still open, tapped again as the follower, unfollows: the
        // attention list is empty and its empty view shown.
        page.findViewById(R.id.btn_add_attention).performClick();
        TestServer.await();
        Activity empty = open(AttentionActivity.class);
        assertEquals("", rows((ListView) empty.findViewById(R.id.lv_content), R.id.tv_nick_name));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.view_empty).getVisibility());
    }

    /** Glide loads the avatar and ThreadManager's pool blurs it off the main thread. */
    private static void assertBlurredHead(Activity page) throws InterruptedException {
        // Polls up to 200 times every 50 ms (about ten seconds), idling the main looper each round
        // so work posted there can set the background; a BitmapDrawable background marks the
        // blurred avatar as applied.
        View head = page.findViewById(R.id.rl_head);
        for (int i = 0; i < 200 && !(head.getBackground() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(head.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void personalPageShowsProfileOnBlurredAvatarAndServices() throws Exception {
        signUpAndIn("13900010008");
        // An 8x8 RGB picture with one pixel set is written as a temporary PNG and sent as the
        // avatar through file2String.
        BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(2, 2, 0xff0000);
        File file = File.createTempFile("avatar", ".png");
        ImageIO.write(picture, "png", file);
        Got<String> profile = new Got<>();
        // The assertions below check the sex icon and signature this profile set.
        new SubmitUserInfoTask(profile, TAG).execute("女", "2020", "星星", "爱摄影", "", "", "4", CodeUtils.file2String(file.getPath()));
        ok(profile);
        long star = LoginBiz.get().getUserId();
        // One issued item gives the page's list a row.
        issue("人像写真 T10", "40", "");
        signUpAndIn("13900010009");
        PersonalPageActivity page = page(star);
        assertEquals("中山大学 院系未知", ((TextView) page.findViewById(R.id.tv_school_major)).getText().toString());
        assertEquals("签名：爱摄影", ((TextView) page.findViewById(R.id.tv_signature)).getText().toString());
        assertEquals(R.mipmap.icon_sex_women, shadowOf(((ImageView) page.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        assertEquals("人像写真 T10;", rows((ListView) page.findViewById(R.id.lv_content), R.id.tv_title));
        assertBlurredHead(page);
        // the profile's answer may also come before the page's first layout
        ActivityController<PersonalPageActivity> early = Robolectric.buildActivity(PersonalPageActivity.class, IntentHelper.get(
                RuntimeEnvironment.getApplication(), PersonalPageActivity.class).put("data", "" + star).getIntent()).create();
        // Only create() has run, so this await lets the profile's answer arrive before start,
        // resume and visible lay the page out; the blur must still be applied in that order.
        TestServer.await();
        assertBlurredHead(early.start().resume().visible().get());

        page.findViewById(R.id.btn_chat).performClick();
        TestServer.await(); // runs ButterKnife's re-enabling of clicks, which outlives the test
        // The chat intent carries the user id with "lbz" in front, e.g. id 7 gives "lbz7".
        assertEquals("lbz" + star, shadowOf(page).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void orderPaidFromMyOrdersIsTakenBySellerAndConfirmedByBuyer() throws IOException {
        // The seller issues an item at 25; the buyer charges 50, adds an address and creates the
        // order with PayBuyTask without paying it.
        signUpAndIn("13900010003");
        String itemId = issue("摄影跟拍 T10", "25", "");
        signUpAndIn("13900010004");
        charge("50.00");
        Got<String> address = new Got<>();
        new AddressTask(address, TAG).execute("440000", "440100", "440106", "王五", "13900010004", "中山大学东区", "", "1", "add", "");
        ok(address);
        Got<BuyEntity> unpaid = new Got<>();
        new PayBuyTask(unpaid, TAG).execute(itemId, "1", "25", "", "", "0");
        ok(unpaid);
        // Tab 0 of the buyer's orders holds the unpaid order; its action opens a dialog whose pay
        // entry opens a second dialog to pick the wallet balance.
        ListView orders = myList(MeListActivity.ORDER, 0);
        assertEquals("服务：摄影跟拍 T10;", rows(orders, R.id.tv_service));
        click(orders, R.id.btn_pay_action);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        TestServer.await();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rbtn_wallet_balance).performClick();
        pay.findViewById(R.id.btn_submit).performClick();
        TestServer.await();
        // Paying the 25 order from 50.00 leaves 25.00.
        assertEquals("25.00", wallet().getAvailableAmount());
        // A reopened tab 0 shows the paid order with a refund request as its action.
        assertEquals("申请退款;", rows(myList(MeListActivity.ORDER, 0), R.id.btn_pay_action));

        signIn("13900010003");
        // Tab 1 of the seller's sold list holds the paid order waiting to be taken; taking it
        // changes the row to a state text.
        ListView sold = myList(MeListActivity.SOLD, 1);
        assertEquals("立即接单;", rows(sold, R.id.btn_pay_action));
        click(sold, R.id.btn_pay_action);
        assertEquals("待确认;", rows(sold, R.id.btn_pay_state));

        signIn("13900010004");
        // Tab 3 of the buyer's orders holds the taken order to confirm; confirming turns the
        // action into rating.
        orders = myList(MeListActivity.ORDER, 3);
        assertEquals("确认完成;", rows(orders, R.id.btn_pay_action));
        click(orders, R.id.btn_pay_action);
        assertEquals("立即评价;", rows(orders, R.id.btn_pay_action));
        Got<PurchasedForPage> toRate = new Got<>();
        // The order list fetched directly with the same tab still holds the order with its title.
        new OrderListTask(toRate, TAG).execute("1", "3");
        assertEquals("摄影跟拍 T10", ok(toRate).getPurchasedList().get(0).getTitle());
    }

    @Test
    public void refundAskedByBuyerIsPaidBackBySeller() throws IOException {
        // The buyer charges exactly the 15 price and pays, leaving 0.00, so the final 15.00 can
        // only come from the refund.
        signUpAndIn("13900010011");
        String itemId = issue("修电脑 T10", "15", "");
        signUpAndIn("13900010012");
        charge("15.00");
        Got<BuyEntity> buy = new Got<>();
        new PayBuyTask(buy, TAG).execute(itemId, "1", "15", "", "", "0");
        Got<String> pay = new Got<>();
        new PayBalanceTask(pay, TAG).execute(ok(buy).getBizOrder().getOrderNo());
        ok(pay);
        ListView orders = myList(MeListActivity.ORDER, 0);
        // Tapping the paid order's action on tab 0 asks for the refund with no dialog, and the row
        // then shows a pending refund state.
        click(orders, R.id.btn_pay_action);
        assertEquals("待退款;", rows(orders, R.id.btn_pay_state));

        signIn("13900010011");
        // Tab 4 of the seller's sold list holds the refund request; paying it back changes the row
        // to a refunded state.
        ListView refunds = myList(MeListActivity.SOLD, 4);
        assertEquals("立即退款;", rows(refunds, R.id.btn_pay_action));
        click(refunds, R.id.btn_pay_action);
        assertEquals("已退款;", rows(refunds, R.id.btn_pay_state));
        signIn("13900010012");
        assertEquals("15.00", wallet().getAvailableAmount());
    }

    @Test
    public void orderAnswerChangesTheOrderTappedThoughItsRowShowsAnotherByThen() throws Exception {
        // Three orders of the same item at 10, paid from a 30.00 balance, give three identical
        // pending rows on tab 2.
        signUpAndIn("13900010013");
        String itemId = issue("搬家 T10", "10", "");
        signUpAndIn("13900010014");
        charge("30.00");
        for (int i = 0; i < 3; i++) {
            Got<BuyEntity> buy = new Got<>();
            new PayBuyTask(buy, TAG).execute(itemId, "1", "10", "", "", "0");
            Got<String> pay = new Got<>();
            new PayBalanceTask(pay, TAG).execute(ok(buy).getBizOrder().getOrderNo());
            ok(pay);
        }
        ListView orders = myList(MeListActivity.ORDER, 2);
        assertEquals("待接单;待接单;待接单;", shown(orders));
        // Row 0's refund answer comes while that row shows the second order; only the first entry
        // changes, so the answer reached the order tapped.
        tapThenScroll(orders, 0, R.id.btn_pay_action);
        assertEquals("待退款;待接单;待接单;", shown(orders));

        signIn("13900010013");
        ListView sold = myList(MeListActivity.SOLD, 1);
        // The seller takes the order in row 0, then the one in row 1, each answer landing after
        // the row was rebound.
        tapThenScroll(sold, 0, R.id.btn_pay_action);
        assertEquals("待确认;立即接单;", shown(sold));
        tapThenScroll(sold, 1, R.id.btn_pay_action);

        signIn("13900010014");
        orders = myList(MeListActivity.ORDER, 3);
        // Tab 3 holds the two taken orders; row 0 is confirmed and row 1 asks for a refund through
        // its own refund button, each with the row rebound first.
        tapThenScroll(orders, 0, R.id.btn_pay_action);
        assertEquals("立即评价;确认完成;", shown(orders));
        tapThenScroll(orders, 1, R.id.btn_refund);
        assertEquals("立即评价;待退款;", shown(orders));
    }

    @Test
    public void publishedItemPutAwayAndDeletedLeavesPublishedList() throws InterruptedException {
        // The delete button starts disabled while the item is listed; it is clicked only after
        // putting the item away.
        signUpAndIn("13900010005");
        issue("二手书 T10", "8", "");
        ListView issued = myList(MeListActivity.ISSUED, 1);
        assertEquals("二手书 T10;", rows(issued, R.id.tv_title));
        assertFalse(issued.getChildAt(0).findViewById(R.id.btn_delete).isEnabled());
        click(issued, R.id.btn_action);
        assertEquals("重新发布;", rows(issued, R.id.btn_action));
        click(issued, R.id.btn_delete);
        // The delete is confirmed through the dialog's negative button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        TestServer.await();
        assertEquals("", rows(issued, R.id.tv_title));

        Got<IssuedForPage> left = new Got<>();
        // The server list fetched directly is empty as well, and a freshly opened list stays
        // empty.
        new IssuedListTask(left, TAG).execute("1", "2");
        assertTrue(ok(left).getItemList().isEmpty());
        assertEquals("", rows(myList(MeListActivity.ISSUED, 1), R.id.tv_title));

        issue("台灯 T10", "5", "");
        issue("书架 T10", "9", "");
        issue("椅子 T10", "7", "");
        issued = myList(MeListActivity.ISSUED, 1);
        // Of three items, only row 0 is put away, while its row shows another item; only the first
        // action then offers relisting.
        tapThenScroll(issued, 0, R.id.btn_action);
        assertEquals("重新发布;下架;下架;", rows(issued, R.id.btn_action));
        // Row 1 is put away without waiting, so rows 0 and 1 can both be deleted below.
        issued.getChildAt(1).findViewById(R.id.btn_action).performClick();
        // split(";")[2] takes the third title, e.g. "a;b;c;" gives "c".
        String kept = rows(issued, R.id.tv_title).split(";")[2];
        for (int row = 0; row < 2; row++) { // the second delete is sent before the first answer is shown
            issued.getChildAt(row).findViewById(R.id.btn_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
            answered();
        }
        // Both deletes take effect though the second was sent while the first answer was still
        // queued.
        assertEquals(kept + ";", rows(issued, R.id.tv_title));
    }

    @Test
    public void uncollectedItemLeavesCollectedList() throws InterruptedException {
        signUpAndIn("13900010006");
        // The second user collects the first user's item; removing it empties both the open list
        // and a reopened one.
        String itemId = issue("代取快递 T10", "3", "");
        signUpAndIn("13900010007");
        Got<String> collect = new Got<>();
        new CollectTask(collect, TAG).execute(itemId, "item", "true");
        ok(collect);
        ListView collected = myList(MeListActivity.COLLECT, 1);
        assertEquals("代取快递 T10;", rows(collected, R.id.tv_title));
        click(collected, R.id.btn_delete);
        assertEquals("", rows(collected, R.id.tv_title));
        assertEquals("", rows(myList(MeListActivity.COLLECT, 1), R.id.tv_title));

        for (String title : new String[]{"修单车 T10", "取外卖 T10", "占座 T10"}) {
            // Three more items, issued by the current user, are collected one by one.
            new CollectTask(collect = new Got<>(), TAG).execute(issue(title, "3", ""), "item", "true");
            ok(collect);
        }
        collected = myList(MeListActivity.COLLECT, 1);
        // The third title is kept while rows 0 and 1 are removed.
        String kept = rows(collected, R.id.tv_title).split(";")[2];
        collected.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // the second delete is sent before the first answer is shown
        answered(); // the second delete is sent before the first answer is shown
        collected.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        assertEquals(kept + ";", rows(collected, R.id.tv_title));
    }

    @Test
    public void couponsAreSplitByUseAndMyEventApplicationsListed() {
        signUpAndIn("13900010010");
        // A new user's tab 0 and tab 1 each show one coupon, read by its type text.
        assertEquals("新人红包;", rows(myList(MeListActivity.COUPON, 0), R.id.tv_type));
        assertEquals("开学季优惠;", rows(myList(MeListActivity.COUPON, 1), R.id.tv_type));
        Got<String> apply = new Got<>();
        // Applying for an event puts it on tab 1 of the activity list with a review-pending state.
        new IssueEventTask(apply, TAG).execute("校园歌手赛 T10", "13900010010", "");
        ok(apply);
        ListView activities = myList(MeListActivity.ACTIVITY, 1);
        assertEquals("校园歌手赛 T10;", rows(activities, R.id.tv_title));
        assertEquals("审核中;", rows(activities, R.id.tv_type));
    }
}
