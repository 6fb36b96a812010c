/*
 * Robolectric tests of AlterPwdActivity that use the sign-in helpers of SignInActivityTest to
 * type, click, follow started screens and read the answer shown. In the signed-out case,
 * submitting the change opens SignInActivity; once the user signs in with the old password the
 * change runs, the alter screen finishes, and afterwards only the new password signs in. A wrong
 * old password gets a refusal and leaves the screen open.
 */
package com.mivolio.lbz.ui.activity.me;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestUsers;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.ui.activity.sign.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mivolio.lbz.TestUsers.text;
import static com.mivolio.lbz.ui.activity.sign.SignInActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Alter password from the me tab; signed out, its token task waits for the sign-in it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AlterPwdActivityTest {

    @Before
    public void setUp() {
        signedOut();
    }

    @Test
    public void alterWhileSignedOutOpensSignInRunsAfterItAndTheNewPasswordWorks() {
        TestUsers.signUpAndIn("13700000011");
        // The account exists but nobody is signed in when the me tab is opened, which makes the
        // submit go through sign-in.
        LoginBiz.get().exit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_me);
        click(main, R.id.tv_alter_pwd);
        AlterPwdActivity alter = next(AlterPwdActivity.class);
        type(alter, R.id.et_old_psw, TestUsers.PASSWORD);
        type(alter, R.id.et_psw, "altered1");
        type(alter, R.id.et_repwd, "altered1");
        click(alter, R.id.btn_submit);

        SignInActivity in = next(SignInActivity.class);
        // Signing in with the old password lets the waiting change run, and its success message is
        // the answer read here.
        signIn(in, "13700000011", TestUsers.PASSWORD);
        assertEquals("修改成功! 请保管好您的密码！", answer());
        assertTrue(alter.isFinishing());

        LoginBiz.get().exit();
        in = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(in, "13700000011", TestUsers.PASSWORD);
        assertEquals("登录失败 密码错误", answer());
        signIn(in, "13700000011", "altered1");
        assertTrue(LoginBiz.get().isLogin());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheScreenStays() {
        TestUsers.signUpAndIn("13700000012");
        AlterPwdActivity alter = Robolectric.buildActivity(AlterPwdActivity.class).setup().get();
        type(alter, R.id.et_old_psw, "notmine1");
        type(alter, R.id.et_psw, "altered1");
        type(alter, R.id.et_repwd, "altered1");
        // The user is signed in here, so the change reaches the server at once and is refused for
        // the wrong old password.
        click(alter, R.id.btn_submit);
        assertEquals("修改失败! 原密码错误", answer());
        assertFalse(alter.isFinishing());
    }
}
