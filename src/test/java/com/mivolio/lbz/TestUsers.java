// Test helper: users, items and money on the backend stand-in, made through the app's own tasks.
package com.mivolio.lbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.mivolio.lbz.domain.AlipayOrderEntity;
import com.mivolio.lbz.domain.IssueReturnEntity;
import com.mivolio.lbz.domain.SignInData;
import com.mivolio.lbz.domain.SignUpData;
import com.mivolio.lbz.domain.WalletEntity;
import com.mivolio.lbz.net.CaptchaAction;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AlipayOrderTask;
import com.mivolio.lbz.net.task.IssueGoodsTask;
import com.mivolio.lbz.net.task.ObtainCaptchaTask;
import com.mivolio.lbz.net.task.SignInTask;
import com.mivolio.lbz.net.task.SignUpTask;
import com.mivolio.lbz.net.task.WalletTask;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each helper starts one of the app's tasks with a Got callback and then reads the outcome through
 * ok or refused, both of which wait on TestServer.await first.
 */
public class TestUsers {

    /**
     * Every user made by signUpAndIn gets this password, and signIn depends on that.
     */
    public static final String PASSWORD = "secret1";
    /**
     * Passed to every task as its tag.
     */
    private static final Object TAG = "TestUsers";

    /** What a task handed its callback. */
    public static class Got<T> implements LoadingCallBack<T> {
        /**
         * data and error stay null until a callback sets them, so ok and refused can tell which
         * way the task ended.
         */
        public T data;
        public String error;

        @Override
        public void onEmpty() {
            error = "empty";
        }

        @Override
        public void onError(String errorMsg) {
            // A null message becomes "network error", so refused still returns some text.
            error = errorMsg == null ? "network error" : errorMsg;
        }

        @Override
        public void onCancel() {
            error = "cancelled";
        }

        @Override
        public void onSuccess(T response) {
            data = response;
        }
    }

    /**
     * Fails the test if the task reported any error; the returned data can still be null if
     * onSuccess got null.
     */
    public static <T> T ok(Got<T> got) {
        TestServer.await();
        assertNull(got.error);
        return got.data;
    }

    /**
     * Fails the test if the task succeeded with data, and returns its error text, e.g. "empty"
     * after onEmpty.
     */
    public static String refused(Got<?> got) {
        TestServer.await();
        assertNull(got.data);
        return got.error;
    }

    /** Sends a code for the action and reads it as the user would from the SMS. */
    public static String code(String mobile, String action) {
        Got<String> sent = new Got<>();
        new ObtainCaptchaTask(sent, TAG).execute(mobile, action);
        // The send must succeed first so the server holds a code for this mobile and action.
        ok(sent);
        return TestServer.server().code(mobile, action);
    }

    public static long signUpAndIn(String mobile) {
        Got<SignUpData> up = new Got<>();
        new SignUpTask(up, TAG).execute(mobile, PASSWORD, code(mobile, CaptchaAction.SIGN_UP), "");
        ok(up);
        return signIn(mobile);
    }

    /** Signs in and keeps the login as SignInActivity does. */
    public static long signIn(String mobile) {
        Got<SignInData> in = new Got<>();
        new SignInTask(in, TAG).execute(mobile, PASSWORD, "");
        SignInData data = ok(in);
        // Storing the key, phone and user id in LoginBiz makes later app requests run as this
        // user.
        LoginBiz.get().setKey(data.getKey());
        LoginBiz.get().setPhone(data.getMobile());
        LoginBiz.get().setUserId(data.getUserId());
        return data.getUserId();
    }

    /** Publishes a service of category 2 in Guangzhou (440100), Sun Yat-sen University (4). */
    public static String issue(String title, String price, String picFile) {
        Got<IssueReturnEntity> issued = new Got<>();
        new IssueGoodsTask(issued, TAG).execute(title, "2", "2", "周末", "5", "零基础 guitar 教学", price, "次",
                "440000", "440100", "440100", "4", "", picFile, "", "", "");
        return ok(issued).getItemId();
    }

    public static WalletEntity.ResultMapBean wallet() {
        Got<WalletEntity> wallet = new Got<>();
        new WalletTask(wallet, TAG).execute("1");
        return ok(wallet).getResultMap();
    }

    /** Charges the wallet through Alipay; the payment service's notification is sent here, as billing set to paid. */
    public static void charge(String amount) throws IOException {
        Got<AlipayOrderEntity> charge = new Got<>();
        new AlipayOrderTask(charge, TAG).execute(amount);
        // The recharge number is what ties the notification below to this order.
        String rechargeNo = ok(charge).getUserRecharge().getRechargeNo();
        Request notify = new Request.Builder().url(TestServer.start() + "/notify/alipay").post(new FormBody.Builder()
                .add("out_trade_no", rechargeNo).add("total_amount", amount).add("trade_status", "TRADE_SUCCESS").build()).build();
        // The call runs synchronously on this thread rather than through TestServer.await;
        // try-with-resources closes the response.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(notify).execute()) {
            assertEquals("success", response.body().string());
        }
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, or NullPointerException if no
        // view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        // Searching the decor view covers the whole window, not just the activity's content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        // A dialog's views are found through its own window's decor view, not through the
        // activity.
        return text(dialog.getWindow().getDecorView(), id);
    }
}
