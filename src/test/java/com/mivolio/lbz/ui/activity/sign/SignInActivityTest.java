/*
 * Robolectric tests that go through the sign-up, sign-in, find-password and third-party login
 * screens by typing into their fields and clicking their buttons. The static helpers are shared
 * with other test classes: type and click act on a screen, click awaits the server, next builds
 * whichever activity was started last from its intent, and answer reads and then dismisses the
 * latest dialog. Captchas are read from TestServer.server().code for the phone and action. The
 * test is registered on the default EventBus between setUp and tearDown, so it records the chat
 * login event that a successful sign-in posts.
 */
package com.mivolio.lbz.ui.activity.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers;
import com.mivolio.lbz.common.manager.AppManager;
import com.mivolio.lbz.db.SharePreferenceHelper;
import com.mivolio.lbz.domain.eventbus.ECLoginEvent;
import com.mivolio.lbz.net.CaptchaAction;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.mivolio.lbz.TestUsers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign up, sign in (phone, QQ, WeChat, without signing in) and find password, run from the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /**
     * The last chat login event received; it stays null unless one is posted during the test.
     */
    private ECLoginEvent mChatLogin;

    /** Signed out, with no screen left open by an earlier test. */
    public static void signedOut() {
        TestServer.start();
        LoginBiz.get().exit();
        AppManager apps = AppManager.getInstance();
        // Removes the current activity from AppManager until none is left, so no screen from an
        // earlier test stays registered.
        while (apps.currentActivity() != null) {
            apps.removeActivity(apps.currentActivity());
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Awaiting after each click lets any request the click started finish before the next step
        // reads the screen.
        TestServer.await();
    }

    /** Opens the screen that was started last, as the system would. */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails the test if the screen started last is of another class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Title and message of the dialog on screen, which is then answered with its button. */
    public static String answer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Title and message are joined with a space and trimmed, so a dialog with an empty title
        // gives the message alone; the positive button is clicked only after the text is read.
        String shown = ((TextView) dialog.findViewById(R.id.tv_title)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.tv_message)).getText();
        dialog.findViewById(R.id.btn_positive).performClick();
        return shown.trim();
    }

    public static void signIn(SignInActivity activity, String mobile, String password) {
        type(activity, R.id.et_phone, mobile);
        type(activity, R.id.et_pwd, password);
        click(activity, R.id.btn_sign_in);
    }

    @Before
    public void setUp() {
        signedOut();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps events from later tests away from this instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onChatLogin(ECLoginEvent event) {
        mChatLogin = event;
    }

    @Test
    public void signUpThenSignInShowsTheUserOnTheMeTab() {
        // main is kept as a controller so it can be paused while the sign-up and sign-in screens
        // are on top and resumed afterwards, as the system would do.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rb_me);
        click(main.get(), R.id.btn_sign_up);
        main.pause();
        SignUpActivity up = next(SignUpActivity.class);
        type(up, R.id.et_phone, "17700000001");
        click(up, R.id.btn_auth_code);
        assertFalse(up.findViewById(R.id.btn_auth_code).isEnabled());
        // The code the server issued for this phone and the sign-up action is typed in, as a user
        // would copy it from a message.
        type(up, R.id.et_auth_code, TestServer.server().code("17700000001", CaptchaAction.SIGN_UP));
        type(up, R.id.et_pwd, "secret1");
        type(up, R.id.et_repwd, "secret1");
        click(up, R.id.btn_submit);
        assertEquals("注册成功! 请保管好您的密码！", answer());
        // Once its dialog is answered, the sign-up screen is finishing.
        assertTrue(up.isFinishing());

        main.resume();
        click(main.get(), R.id.btn_sign_in);
        main.pause();
        SignInActivity in = next(SignInActivity.class);
        signIn(in, "17700000001", "secret1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        LoginBiz login = LoginBiz.get();
        assertTrue(login.isLogin());
        assertEquals("17700000001", login.getPhone());
        // The key and device id are saved in shared preferences under "key" and "device_id" and
        // match what LoginBiz holds.
        assertEquals(login.getKey(), SharePreferenceHelper.getInstance().getString("key", ""));
        assertEquals(login.getDeviceId(), SharePreferenceHelper.getInstance().getString("device_id", ""));
        assertTrue(login.getUserId() > 0);
        assertNotNull(mChatLogin);
        // The finish is checked only after idling the main looper for a second, so posted and
        // delayed work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(in.isFinishing());

        main.resume();
        TestServer.await();
        // Resuming main refreshes the me tab for the signed-in user, showing the nick name the
        // server gave the account and the signed-in layout.
        assertEquals("用户0001", text(main.get(), R.id.tv_nick_name));
        assertTrue(main.get().findViewById(R.id.rl_sign_in_ed).isShown());
        assertFalse(main.get().findViewById(R.id.ll_unsign_in).isShown());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        SignUpActivity up = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(up, R.id.et_phone, "13700000002");
        click(up, R.id.btn_auth_code);
        // A seven-digit code, which the server rejects; the dialog text carries the server's
        // reason.
        type(up, R.id.et_auth_code, "1234567");
        type(up, R.id.et_pwd, "secret1");
        type(up, R.id.et_repwd, "secret1");
        click(up, R.id.btn_submit);
        assertEquals("注册失败! 验证码错误", answer());
    }

    @Test
    public void aRefusedSignInStoresNoKey() {
        TestUsers.signUpAndIn("13700000003");
        LoginBiz.get().exit();
        SignInActivity in = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(in, "13700000003", "wrong12");
        // A refused sign-in answers with a dialog, keeps the screen open and stores no key, so
        // reading "key" gives back the empty default.
        assertEquals("登录失败 密码错误", answer());
        assertFalse(in.isFinishing());
        assertFalse(LoginBiz.get().isLogin());
        assertEquals("", SharePreferenceHelper.getInstance().getString("key", ""));

        // a bad number is caught before anything is sent
        ShadowDialog.reset();
        // 1370000 has only seven digits and is caught by the screen's own check, with no request
        // sent.
        signIn(in, "1370000", "secret1");
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void findPasswordThenSignInWithTheNewOne() {
        TestUsers.signUpAndIn("19900000004");
        LoginBiz.get().exit();
        SignInActivity in = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(in, R.id.btn_find_pwd);
        FindPwdActivity find = next(FindPwdActivity.class);
        type(find, R.id.et_phone, "19900000004");
        click(find, R.id.btn_auth_code);
        // FORGOT_PWD fetches the code issued for the password-reset action, which is separate from
        // the sign-up code.
        type(find, R.id.et_auth_code, TestServer.server().code("19900000004", CaptchaAction.FORGOT_PWD));
        type(find, R.id.et_pwd, "found_1");
        type(find, R.id.et_repwd, "found_1");
        click(find, R.id.btn_submit);
        assertEquals("修改成功! 请保管好您的密码！", answer());
        assertTrue(find.isFinishing());

        // in stayed open under FindPwdActivity; signing in there with the new password shows the
        // change reached the server.
        signIn(in, "19900000004", "found_1");
        assertTrue(LoginBiz.get().isLogin());
    }

    @Test
    public void qqAndWeChatAnswerNotSignedInAndEnterOpensMain() {
        SignInActivity in = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(in, R.id.tv_qq_login);
        // The QQ path ends in cancel, and the dialog shows the text onCancel.
        assertEquals("onCancel", answer());

        click(in, R.id.tv_wechat_login);
        // The WeChat tap starts WXEntryActivity, which finishes on its own and shows a failure
        // toast, leaving the user signed out.
        WXEntryActivity entry = next(WXEntryActivity.class);
        TestServer.await();
        assertTrue(entry.isFinishing());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginBiz.get().isLogin());

        // tv_enter goes on to MainActivity without signing in; the started intent is read from
        // this screen's shadow.
        click(in, R.id.tv_enter);
        assertEquals(MainActivity.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
    }
}
