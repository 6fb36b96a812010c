/*
 * Exercises the me tab's account screens in Robolectric against TestServer: wallet totals and
 * paging, recharge, cash withdrawal to an added account, student authentication, the info editor
 * and the push switch. Tests seed state with TestUsers helpers and tasks run directly, switching
 * users with signIn, then open the real activity and drive it with clicks, dialogs and typed text.
 * After a click the main looper is idled; after anything that sends a request TestServer.await()
 * runs before the check. The h2000dp qualifier gives a tall screen, so lists lay out more rows at
 * once.
 */
package com.mivolio.lbz.ui.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers.Got;
import com.mivolio.lbz.db.SharePreferenceHelper;
import com.mivolio.lbz.domain.BuyEntity;
import com.mivolio.lbz.domain.SoldForPage;
import com.mivolio.lbz.domain.WalletEntity;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.net.CaptchaAction;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.task.AddressTask;
import com.mivolio.lbz.net.task.ConfirmGoodsTask;
import com.mivolio.lbz.net.task.PayBalanceTask;
import com.mivolio.lbz.net.task.PayBuyTask;
import com.mivolio.lbz.net.task.SoldListTask;
import com.mivolio.lbz.net.task.TackOrderTask;
import com.mivolio.lbz.ui.activity.RechargeActivity;
import com.mivolio.lbz.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.mivolio.lbz.TestUsers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab's screens: wallet, recharge, withdrawal, student authentication, my info, push settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MeScreensTest {

    /**
     * Request tag passed to every task these tests run directly.
     */
    private static final Object TAG = "MeScreensTest";

    @Before
    public void setUp() {
        // Every test starts with the server started and no user signed in.
        TestServer.start();
        LoginBiz.get().exit();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Builds with an empty intent, then waits for the screen's first requests to be answered.
        T activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        TestServer.await();
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs what the click posted to the main looper, such as dialogs and toasts; it
        // does not wait for the server.
        shadowOf(getMainLooper()).idle();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void walletShowsTheTotalsOfASale() throws Exception {
        // The seller issues an item at 25 and charges 10; the buyer charges 50 and buys 2 for 50.
        signUpAndIn("13800000001");
        String itemId = issue("代取快递 W1", "25", "");
        charge("10.00");
        signUpAndIn("13800000002");
        charge("50.00");
        Got<BuyEntity> buy = new Got<>();
        new PayBuyTask(buy, TAG).execute(itemId, "2", "50", "", "", "0");
        // An anonymous Got whose initializer starts the task with itself as the callback, so ok()
        // takes the result in one expression.
        ok(new Got<String>() {{ new PayBalanceTask(this, TAG).execute(ok(buy).getBizOrder().getOrderNo()); }});
        signIn("13800000001");
        Got<SoldForPage> sold = new Got<>();
        new SoldListTask(sold, TAG).execute("1", "1");
        String orderId = ok(sold).getSoldList().get(0).getId();
        // The seller takes the order and the buyer confirms it, completing the sale.
        ok(new Got<String>() {{ new TackOrderTask(this, TAG).execute(orderId); }});
        signIn("13800000002");
        ok(new Got<String>() {{ new ConfirmGoodsTask(this, TAG).execute(orderId); }});
        signIn("13800000001");

        MeWalletActivity wallet = open(MeWalletActivity.class);
        // Revenue is the 50 sale; total and withdrawable are 10 charged plus 50 sold, 60.00.
        assertEquals("50.00", text(wallet, R.id.tv_total_revenue));
        assertEquals("60.00", text(wallet, R.id.tv_total_amount));
        assertEquals("60.00", text(wallet, R.id.tv_withdraw_cash));
        assertTrue(wallet.findViewById(R.id.btn_withdraw_cash).isEnabled());
        ListView records = (ListView) wallet.findViewById(R.id.lv_content);
        // The first record is the sale, signed and with two decimals.
        View row = records.getChildAt(0);
        assertEquals("出售 代取快递 W1", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("+50.00", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void walletLoadsTheNextPageAtTheEndOfItsRecords() throws Exception {
        signUpAndIn("13800000007");
        // Eleven charges, from 1.00 to 11.00, so the wallet has eleven records.
        for (int i = 1; i <= 11; i++) {
            charge(i + ".00");
        }
        MeWalletActivity wallet = open(MeWalletActivity.class);
        ListView records = (ListView) wallet.findViewById(R.id.lv_content);
        // the list shows its last row on the tall screen, which asks for page 2
        shadowOf(getMainLooper()).idle();
        // Idling lets the list show its last row and ask for the next page; the await answers that
        // request.
        TestServer.await();
        BaseMyAdapter<?, ?> adapter = (BaseMyAdapter<?, ?>) records.getAdapter();
        assertEquals(11, adapter.getDataSize());
        // Index 10, the last of eleven, holds the first charge of 1.00.
        assertEquals("+1.00", ((WalletEntity.RecordBean) adapter.getData().get(10)).getAmount());
    }

    @Test
    public void rechargeFromAnEmptyWalletStaysUnpaid() throws Exception {
        signUpAndIn("13800000003");
        MeWalletActivity wallet = open(MeWalletActivity.class);
        // An empty wallet shows 0.00 and disables withdrawal.
        assertEquals("0.00", text(wallet, R.id.tv_withdraw_cash));
        assertFalse(wallet.findViewById(R.id.btn_withdraw_cash).isEnabled());
        click(wallet.findViewById(R.id.btn_recharge));
        // The wallet starts the recharge screen; that intent is built into a new activity.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();

        // Submitting with no amount is refused with a toast and no request.
        click(recharge.findViewById(R.id.btn_submit));
        assertEquals("充值金额必须大于零", ShadowToast.getTextOfLatestToast());

        ((EditText) recharge.findViewById(R.id.et_number)).setText("30");
        click(recharge.findViewById(R.id.btn_submit));
        TestServer.await();
        // The default payment starts its entry activity; setting it up with that intent ends in a
        // cancel toast.
        Intent weChat = shadowOf(recharge.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXPayEntryActivity.class, weChat).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        // Picking the other payment option; idling a second runs delayed posts before the submit.
        recharge.findViewById(R.id.rbtn_alipay_item).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(recharge.findViewById(R.id.btn_submit));
        TestServer.await();
        // the Alipay stand-in answers on AlipayTool's own thread
        for (int i = 0; i < 500 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The failed payment leaves the balance at 0.00.
        assertEquals("0.00", wallet().getAvailableAmount());
    }

    @Test
    public void withdrawalToAnAddedAccountLowersTheBalanceAndMoreIsRefused() throws Exception {
        // With 20.00 charged, the first withdraw tap opens the account dialog, where an account is
        // added with a captcha.
        String mobile = "13800000004";
        signUpAndIn(mobile);
        charge("20.00");
        MeWalletActivity wallet = open(MeWalletActivity.class);
        click(wallet.findViewById(R.id.btn_withdraw_cash));
        TestServer.await();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_add_1));
        type(dialog, R.id.et_alipay, "pay4@example.com");
        type(dialog, R.id.et_name, "王五");
        click(dialog.findViewById(R.id.btn_auth_code_add));
        TestServer.await();
        // The server returns the captcha it sent for this number and action, so the test types the
        // real code.
        type(dialog, R.id.et_auth_code_add, TestServer.server().code(mobile, CaptchaAction.ADD_ALIPAY));
        click(dialog.findViewById(R.id.btn_submit));
        TestServer.await();
        assertEquals("绑定成功", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        click(wallet.findViewById(R.id.btn_withdraw_cash));
        TestServer.await();
        dialog = ShadowDialog.getLatestDialog();
        // The added account shows in the first slot as type, account and name on three lines.
        assertEquals("支付宝\npay4@example.com\n王五", text(dialog, R.id.tv_alipay_info_1));
        click(dialog.findViewById(R.id.btn_auth_code));
        TestServer.await();
        type(dialog, R.id.et_auth_code, TestServer.server().code(mobile, CaptchaAction.WITHDRAWS_CASH));
        // 20.5 is above the 20.00 balance and is refused on screen with a toast; the click sends
        // no request, so no await follows.
        type(dialog, R.id.et_number, "20.5");
        click(dialog.findViewById(R.id.btn_submit));
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        // 15 out of 20.00 succeeds, leaving 5.00.
        type(dialog, R.id.et_number, "15");
        click(dialog.findViewById(R.id.btn_submit));
        TestServer.await();
        assertEquals("提现成功", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        // the wallet still shows 20.00; the stand-in refuses what is above the 5.00 left
        click(wallet.findViewById(R.id.btn_withdraw_cash));
        TestServer.await();
        dialog = ShadowDialog.getLatestDialog();
        // 10 is above the 5.00 left but below what the screen shows, so it is sent and the refusal
        // comes back as a dialog; the code typed is not checked by this assertion.
        type(dialog, R.id.et_number, "10");
        type(dialog, R.id.et_auth_code, "000000");
        click(dialog.findViewById(R.id.btn_submit));
        TestServer.await();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("提现失败", text(refused, R.id.tv_title));
        assertEquals("提现金额不能大于可提现余额", text(refused, R.id.tv_message));

        // A reopened wallet reads 20.00 minus 15, 5.00.
        assertEquals("5.00", text(open(MeWalletActivity.class), R.id.tv_withdraw_cash));
    }

    @Test
    public void authenticationSubmittedWithAPhotoIsUnderReview() {
        signUpAndIn("13800000005");
        // External storage is reported mounted for the photo steps below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MeAuthActivity auth = open(MeAuthActivity.class);
        // A user not yet authenticated sees the edit form.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.linlay_edit).getVisibility());
        ((EditText) auth.findViewById(R.id.et_name)).setText("赵六");
        click(auth.findViewById(R.id.btn_submit));
        // A name alone is refused until a card photo is chosen.
        assertEquals("请选择学生证件照", ShadowToast.getTextOfLatestToast());

        // Choosing a local photo starts a pick; its result, a content URI, leads to a crop request
        // whose result carries a 50x50 bitmap under "data".
        click(auth.findViewById(R.id.iv_card_id));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_local));
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap photo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        shadowOf(auth).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        ((EditText) auth.findViewById(R.id.et_card_id)).setText("2023001");
        click(auth.findViewById(R.id.btn_submit));
        TestServer.await();
        // The short card number is refused by the server's answer, shown as a dialog message.
        assertEquals("身份证号格式不正确", text(ShadowDialog.getLatestDialog(), R.id.tv_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        ((EditText) auth.findViewById(R.id.et_card_id)).setText("44010619900101123X");
        click(auth.findViewById(R.id.btn_submit));
        TestServer.await();
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", text(result, R.id.tv_title));
        click(result.findViewById(R.id.btn_positive));
        // After confirming, idling a second lets the screen finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(auth.isFinishing());

        // Reopened, the screen shows the review state with a top drawable and hides the form.
        MeAuthActivity again = open(MeAuthActivity.class);
        TextView state = (TextView) again.findViewById(R.id.tv_state);
        assertEquals("审核中...", state.getText().toString());
        assertNotNull(state.getCompoundDrawables()[1]);
        assertEquals(View.GONE, again.findViewById(R.id.linlay_edit).getVisibility());
    }

    @Test
    public void myInfoSavedShowsAgainWithThePickedSchool() {
        signUpAndIn("13800000006");
        // The address added here is what the reopened screen lists at the end.
        ok(new Got<String>() {{ new AddressTask(this, TAG).execute("440000", "440100", "", "小明", "13800000006",
                "新港西路135号", "", "1", "add", ""); }});
        InfoDetailActivity info = open(InfoDetailActivity.class);
        assertEquals("13800000006", text(info, R.id.tv_phone));
        ((EditText) info.findViewById(R.id.et_nickname)).setText("小明");
        ((EditText) info.findViewById(R.id.et_faculty)).setText("数学系");
        // Tapping the sex field sets it without a dialog; the reopened screen reads it back.
        click(info.findViewById(R.id.tv_sex));
        click(info.findViewById(R.id.tv_school));
        // The school picker is started for a result; its second row is picked and its result fed
        // back to the info screen.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        SelectedUniversityActivity schools = Robolectric.buildActivity(SelectedUniversityActivity.class, pick).setup().get();
        TestServer.await();
        ListView list = (ListView) schools.findViewById(R.id.lv_content);
        View row = list.getChildAt(1);
        String school = ((TextView) row.findViewById(R.id.tv_university)).getText().toString();
        list.performItemClick(row, 1, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(info).receiveResult(pick, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
        assertEquals(school, text(info, R.id.tv_school));
        click(info.findViewById(R.id.tv_school_year));
        // The year dialog is confirmed with whatever it shows, and that text is compared after
        // reopening.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        String year = text(info, R.id.tv_school_year);

        // Saving sends the edited info; the await lets its answer produce the toast.
        click(info.findViewById(R.id.btn_right));
        TestServer.await();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        InfoDetailActivity again = open(InfoDetailActivity.class);
        assertEquals("小明", text(again, R.id.et_nickname));
        assertEquals("男", text(again, R.id.tv_sex));
        assertEquals(school, text(again, R.id.tv_school));
        assertEquals("数学系", text(again, R.id.et_faculty));
        assertEquals(year, text(again, R.id.tv_school_year));
        ListView addresses = (ListView) again.findViewById(R.id.lv_address);
        // The adapter item is the address text itself: name and phone, then province, city and
        // street on the next line.
        assertEquals("小明 13800000006\n广东省广州市新港西路135号", addresses.getAdapter().getItem(0));
    }

    @Test
    public void pushSwitchKeepsItsStateWhenReopened() {
        SharePreferenceHelper prefs = SharePreferenceHelper.getInstance();
        // Removing the key makes the first screen start from its default.
        prefs.remove("message_voice");
        // each tap flips what the screen shows, so the stored value tells what it showed before
        click(open(MessagePushSettingActivity.class).findViewById(R.id.tbtn_voice));
        // Across three reopened screens the stored value alternates true, false, true.
        assertTrue(prefs.getBoolean("message_voice", false));
        click(open(MessagePushSettingActivity.class).findViewById(R.id.tbtn_voice));
        assertFalse(prefs.getBoolean("message_voice", true));
        click(open(MessagePushSettingActivity.class).findViewById(R.id.tbtn_voice));
        assertTrue(prefs.getBoolean("message_voice", false));
    }
}
