/*
 * Runs the app's task classes end to end against TestServer, with the TestUsers helpers signing
 * accounts up and in, issuing items, charging wallets and fetching SMS codes. Each task is given a
 * Got and the TAG, then executed. ok returns the data the task delivered, and refused returns the
 * refusal message. The signed-in session lives in LoginBiz, so each signUpAndIn or signIn decides
 * which account the following tasks act as, and the call order in each test matters.
 */
package com.mivolio.lbz.net;

import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers.Got;
import com.mivolio.lbz.domain.AlipayListEntity;
import com.mivolio.lbz.domain.BuyEntity;
import com.mivolio.lbz.domain.CollectForPage;
import com.mivolio.lbz.domain.GoodsDetailEntity;
import com.mivolio.lbz.domain.GoodsEntity;
import com.mivolio.lbz.domain.GoodsForPage;
import com.mivolio.lbz.domain.PurchasedForPage;
import com.mivolio.lbz.domain.SearchEntity;
import com.mivolio.lbz.domain.SearchForPage;
import com.mivolio.lbz.domain.SignInData;
import com.mivolio.lbz.domain.SoldForPage;
import com.mivolio.lbz.domain.UserInfoEntity;
import com.mivolio.lbz.domain.WalletEntity;
import com.mivolio.lbz.net.task.AlipayListTask;
import com.mivolio.lbz.net.task.CollectListTask;
import com.mivolio.lbz.net.task.CollectTask;
import com.mivolio.lbz.net.task.ConfirmGoodsTask;
import com.mivolio.lbz.net.task.GoodsDetailTask;
import com.mivolio.lbz.net.task.GoodsListTask;
import com.mivolio.lbz.net.task.ObtainUserInfoTask;
import com.mivolio.lbz.net.task.OrderListTask;
import com.mivolio.lbz.net.task.PayBalanceTask;
import com.mivolio.lbz.net.task.PayBuyTask;
import com.mivolio.lbz.net.task.PraiseTask;
import com.mivolio.lbz.net.task.ResetPwdTask;
import com.mivolio.lbz.net.task.SearchTask;
import com.mivolio.lbz.net.task.SetAlipayTask;
import com.mivolio.lbz.net.task.SignInTask;
import com.mivolio.lbz.net.task.SoldListTask;
import com.mivolio.lbz.net.task.TackOrderTask;
import com.mivolio.lbz.net.task.WithDrawalTask;
import com.mivolio.lbz.utils.CodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.mivolio.lbz.TestUsers.*;

/**
 * The app's own net tasks against the backend stand-in: accounts, a published item, a wallet
 * purchase through its order states, and a withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTasksTest {

    /**
     * Tag passed as the second constructor argument of every task in this class.
     */
    private static final Object TAG = "NetTasksTest";

    @Before
    public void setUp() {
        // Each test below signs up its own mobile numbers, so no test depends on accounts made by
        // another.
        TestServer.start();
    }

    @Test
    public void newUserGetsCodeRegistersSignsInAndReadsInfo() {
        signUpAndIn("13900000001");

        Got<UserInfoEntity> info = new Got<>();
        new ObtainUserInfoTask(info, TAG).execute();
        UserInfoEntity user = ok(info);
        assertEquals("13900000001", user.getMobile());
        // A new account's available balance reads 0.00, with two decimals.
        assertEquals("0.00", user.getAvailable());
    }

    @Test
    public void wrongPasswordWrongCodeAndStaleLoginAreRefused() {
        signUpAndIn("13900000002");

        Got<SignInData> in = new Got<>();
        new SignInTask(in, TAG).execute("13900000002", "wrong", "");
        // A wrong password is refused with the server's message, which refused hands back.
        assertEquals("密码错误", refused(in));

        // Appending a digit to the issued code gives a string that cannot equal it.
        String wrongCode = code("13900000002", CaptchaAction.FORGOT_PWD) + "9";
        Got<String> reset = new Got<>();
        new ResetPwdTask(reset, TAG).execute("13900000002", "other1", wrongCode);
        assertEquals("验证码错误", refused(reset));

        // Overwriting the stored key makes the next token-carrying call look like a lapsed login.
        LoginBiz.get().setKey("stale");
        Got<UserInfoEntity> info = new Got<>();
        new ObtainUserInfoTask(info, TAG).execute();
        assertEquals("登录已失效，请重新登录", refused(info));
        // the refused reset left the password as it was
        signIn("13900000002");
    }

    @Test
    public void publishedItemIsListedSearchedShownAndCounted() throws IOException {
        signUpAndIn("13900000003");
        // The file's bytes go up as a string through CodeUtils.file2String. They are fetched back
        // from the item's picture path below and must match byte for byte.
        File file = File.createTempFile("pic", ".png");
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(file.toPath(), picture);
        String itemId = issue("吉他入门课 T3", "30", CodeUtils.file2String(file.getPath()));

        // Sets the location held by LoginBiz before the item list is read.
        LoginBiz.get().setLocation("中山大学", "440100", "4");
        Got<GoodsForPage> newest = new Got<>();
        new GoodsListTask(newest, TAG).execute("1", "3", "2");
        List<String> ids = new ArrayList<>();
        for (GoodsEntity goods : ok(newest).getItemList()) {
            ids.add(goods.getId());
        }
        assertTrue(ids.contains(itemId));

        Got<SearchForPage> found = new Got<>();
        // The query has a lower-case t where the title has T3. Exactly one hit, and it is this
        // item, shows the match ignores case.
        new SearchTask(found, TAG).execute("1", "-1", "all", "-1", "吉他入门课 t3");
        List<SearchEntity> results = ok(found).getItemList();
        assertEquals(1, results.size());
        assertEquals(itemId, results.get(0).getId());

        Got<GoodsDetailEntity> detail = new Got<>();
        new GoodsDetailTask(detail, TAG).execute(itemId);
        GoodsDetailEntity.ItemBean item = ok(detail).getItem();
        assertEquals("吉他入门课 T3", item.getTitle());
        // A fresh item has 0 likes; the second account's praise below raises it to 1.
        assertEquals("0", item.getLikes());
        Request get = new Request.Builder().url(item.getItemPicList().get(0).getPicPath()).build();
        // Uses the app's shared OkHttp client; try-with-resources closes the response.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(get).execute()) {
            assertArrayEquals(picture, response.body().bytes());
        }

        // A second account acts from here, so the collect and praise come from someone other than
        // the publisher.
        signUpAndIn("13900000004");
        Got<String> collect = new Got<>();
        new CollectTask(collect, TAG).execute(itemId, "item", "true");
        ok(collect);
        Got<String> praise = new Got<>();
        new PraiseTask(praise, TAG).execute(itemId, "item", "1");
        ok(praise);
        detail = new Got<>();
        new GoodsDetailTask(detail, TAG).execute(itemId);
        assertEquals("1", ok(detail).getItem().getLikes());
        // ok(detail) has already filled detail.data, so the rest of the entity is read from the
        // field.
        assertEquals("1", detail.data.getItem().getIsFavorite());
        assertEquals(1, detail.data.getItemFavoriteUserAvatarPathList().size());
        Got<CollectForPage> collected = new Got<>();
        new CollectListTask(collected, TAG).execute("1", "2");
        // The just-collected item is the first entry of page 1.
        assertEquals(itemId, ok(collected).getItemResultList().get(0).getItemId());
    }

    @Test
    public void walletPurchaseMovesMoneyThroughTakeAndConfirm() throws IOException {
        signUpAndIn("13900000005");
        // The first account publishes an item priced 30; the second account buys it and loads
        // 100.00 into its wallet.
        String itemId = issue("家教一小时 T4", "30", "");
        signUpAndIn("13900000006");
        charge("100.00");

        Got<BuyEntity> buy = new Got<>();
        // The amount 60 is two of the 30 item. Paying from the wallet leaves 100.00 - 60 = 40.00.
        new PayBuyTask(buy, TAG).execute(itemId, "2", "60", "", "", "0");
        Got<String> pay = new Got<>();
        new PayBalanceTask(pay, TAG).execute(ok(buy).getBizOrder().getOrderNo());
        ok(pay);
        assertEquals("40.00", wallet().getAvailableAmount());
        Got<BuyEntity> second = new Got<>();
        new PayBuyTask(second, TAG).execute(itemId, "2", "60", "", "", "0");
        Got<String> tooLow = new Got<>();
        // A second order for 60 against the 40.00 left is refused for insufficient balance.
        new PayBalanceTask(tooLow, TAG).execute(ok(second).getBizOrder().getOrderNo());
        assertEquals("余额不足，请先充值", refused(tooLow));

        Got<PurchasedForPage> paid = new Got<>();
        // With second argument 1 the list holds exactly one order, so the refused second order is
        // not in it.
        new OrderListTask(paid, TAG).execute("1", "1");
        String orderId = ok(paid).getPurchasedList().get(0).getId();
        assertEquals(1, paid.data.getPurchasedList().size());

        signIn("13900000005");
        Got<SoldForPage> sold = new Got<>();
        new SoldListTask(sold, TAG).execute("1", "1");
        assertEquals(orderId, ok(sold).getSoldList().get(0).getId());
        Got<String> take = new Got<>();
        // After the seller takes the order, the seller's available amount is still 0.00, so the 60
        // is not paid out yet.
        new TackOrderTask(take, TAG).execute(orderId);
        ok(take);
        assertEquals("0.00", wallet().getAvailableAmount());

        signIn("13900000006");
        Got<String> confirm = new Got<>();
        // After the buyer confirms, the same order appears in the list read with second argument
        // 3.
        new ConfirmGoodsTask(confirm, TAG).execute(orderId);
        ok(confirm);
        Got<PurchasedForPage> toRate = new Got<>();
        new OrderListTask(toRate, TAG).execute("1", "3");
        assertEquals(orderId, ok(toRate).getPurchasedList().get(0).getId());

        signIn("13900000005");
        WalletEntity.ResultMapBean seller = wallet();
        // Only now does the seller hold 60.00, both available and in total.
        assertEquals(Arrays.asList("60.00", "60.00"), Arrays.asList(seller.getAvailableAmount(), seller.getTotalAmount()));
    }

    @Test
    public void withdrawalAboveBalanceIsRefused() throws IOException {
        signUpAndIn("13900000007");
        // Charges 20.00, then binds a payout account with an ADD_ALIPAY code and reads its id from
        // the account list.
        charge("20.00");
        Got<String> bind = new Got<>();
        new SetAlipayTask(bind, TAG).execute("add", "pay7@example.com", "李四", "1",
                code("13900000007", CaptchaAction.ADD_ALIPAY), "");
        ok(bind);
        Got<AlipayListEntity> accounts = new Got<>();
        new AlipayListTask(accounts, TAG).execute();
        String alipayId = ok(accounts).getResultList().get(0).getId();
        // One WITHDRAWS_CASH code serves both withdrawals below.
        String smsCode = code("13900000007", CaptchaAction.WITHDRAWS_CASH);

        Got<String> tooMuch = new Got<>();
        // 20.01 is one cent over the 20.00 balance and is refused. Exactly 20.00 then goes through
        // with the same code and leaves 0.00.
        new WithDrawalTask(tooMuch, TAG).execute(alipayId, "20.01", smsCode);
        assertEquals("提现金额不能大于可提现余额", refused(tooMuch));
        Got<String> all = new Got<>();
        new WithDrawalTask(all, TAG).execute(alipayId, "20.00", smsCode);
        ok(all);
        assertEquals("0.00", wallet().getAvailableAmount());
    }
}
