/*
 * Lets a user reset a forgotten password by phone. The code button validates the number and
 * requests a verification code; a successful request starts a 60-second countdown on that button,
 * driven by delayed Handler messages. The submit button validates phone and password locally, then
 * sends phone, new password and code to ResetPwdTask and reports the outcome in a dialog. The
 * Handler, the click handler and the code request all act on the same bound button, and pending
 * ticks are dropped in onDestroy.
 */
package com.mivolio.lbz.ui.activity.sign;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ObtainCaptchaTask;
import com.mivolio.lbz.net.task.ResetPwdTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;

import java.util.regex.Pattern;

public class FindPwdActivity extends BaseActivity {

    @Bind(R.id.et_phone) EditText et_phone;
    @Bind(R.id.et_auth_code) EditText et_auth_code;
    @Bind(R.id.btn_auth_code) Button btn_auth_code;
    @Bind(R.id.et_pwd) EditText et_pwd;
    @Bind(R.id.et_repwd) EditText et_repwd;
    @Bind(R.id.btn_submit) Button btn_submit;
    @Bind(R.id.tv_agreement) TextView tv_agreement;

    /**
     * Each what==1 message carries the remaining seconds. A positive count is shown, the button is
     * disabled, and count minus one is posted one second later; zero restores the label and
     * re-enables the button. Starting from 60, the button shows 60 down to 1 and is usable again
     * about 60 seconds after the code was sent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //跑倒计时
                    int count = (int) msg.obj;
                    if (count > 0) {
                        btn_auth_code.setText(count + "秒");
                        btn_auth_code.setEnabled(false);
                        Message message = Message.obtain();
                        message.what = 1;
                        // Pre-decrement makes the next tick carry count - 1; with post-decrement
                        // the same value would be reposted each second.
                        message.obj = --count;
                        sendMessageDelayed(message, 1000);
                    } else {
                        btn_auth_code.setText("获取");
                        btn_auth_code.setEnabled(true);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolBar, ActionBar actionBar) {
        super.onSetUpToolBar(toolBar, actionBar);
        mToolBarHolder = new CommonToolBarHolder(this, toolBar, "找回密码");
    }

    @OnClick({R.id.btn_submit, R.id.btn_auth_code, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String phone = et_phone.getText().toString();
                String auth_code = et_auth_code.getText().toString();
                String pwd = et_pwd.getText().toString();
                String repwd = et_repwd.getText().toString();
                // The whole string must match: an optional leading 0, a two-digit prefix from the
                // listed set, then nine digits. For example, 13912345678 passes, while 12912345678
                // or a ten-digit number fails.
                if (!Pattern.matches("0?(13|14|15|17|18|19)[0-9]{9}", phone)) {
                    showShortToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(pwd) || !pwd.equals(repwd)) {
                    showShortToast("两次密码输入不一致");
                } else if (!Pattern.matches("[A-Za-z0-9_]{6,12}", pwd)) {
                    showShortToast("请输入6-12位英文字母、数字或字符");
                } else {
                    // The auth code gets no local check and is sent as typed, last in the argument
                    // order phone, password, code.
                    new ResetPwdTask(new LoadingCallBack<String>() {
                        @Override
                        public void onEmpty() {

                        }

                        @Override
                        public void onError(String errMsg) {
                            // With no server message only a toast appears and the screen stays
                            // open. With a message, the dialog's button closes the screen, just as
                            // it does after success.
                            if (TextUtils.isEmpty(errMsg)) {
                                showShortToast("修改失败");
                            } else {
                                showResult("修改失败!", errMsg);
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            showResult("修改成功!", "请保管好您的密码！");
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, this).execute(phone, pwd, auth_code);
                }
                break;
            case R.id.btn_auth_code:
                String phone_no = et_phone.getText().toString();
                if (!Pattern.matches("0?(13|14|15|17|18|19)[0-9]{9}", phone_no)) {
                    showShortToast("请输入正确的手机号");
                } else {
                    getCaptcha(phone_no);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the phone number plus a fixed second argument to ObtainCaptchaTask. Only a successful
     * reply starts the countdown, and an empty error message shows nothing at all.
     */
    private void getCaptcha(String phone_no) {
        new ObtainCaptchaTask(new LoadingCallBack<String>() {
            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(String errMsg) {
                if (!TextUtils.isEmpty(errMsg)) {
                    showShortToast(errMsg);
                }
            }

            @Override
            public void onSuccess(String result) {
                // Disabling here, before the first tick runs, keeps the button from being tapped
                // again while the countdown message is still queued.
                btn_auth_code.setEnabled(false);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = 60;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onCancel() {

            }
        }, this).execute(phone_no, "2");
    }

    /**
     * Pressing the dialog's button finishes the activity; a touch outside the dialog does not
     * dismiss it.
     */
    public void showResult(String title, String msg) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
