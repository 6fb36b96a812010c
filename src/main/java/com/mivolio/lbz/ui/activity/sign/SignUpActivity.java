/*
 * Runs sign-up. On submit, the phone and password fields are checked with regexes; if they pass,
 * they go with the code through SignUpTask, whose result opens a dialog that closes the screen
 * when confirmed. The code button validates the phone and calls ObtainCaptchaTask; on success it
 * sends 60 to mHandler. The handler re-posts itself each second to count the button down and
 * re-enables it at zero. The agreement text opens a page in WebViewActivity, and onDestroy clears
 * pending handler messages so the countdown stops touching the views.
 */
package com.mivolio.lbz.ui.activity.sign;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.mivolio.lbz.domain.SignUpData;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ObtainCaptchaTask;
import com.mivolio.lbz.net.task.SignUpTask;
import com.mivolio.lbz.ui.activity.WebViewActivity;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;
import com.mivolio.lbz.utils.L;

import java.util.regex.Pattern;

public class SignUpActivity extends BaseActivity{

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_auth_code)
    EditText et_auth_code;
    @Bind(R.id.btn_auth_code)
    Button btn_auth_code;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.et_repwd)
    EditText et_repwd;
    @Bind(R.id.btn_submit)
    Button btn_submit;
    @Bind(R.id.tv_agreement)
    TextView tv_agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must come after setContentView, because the views it looks up only exist once
        // the layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        super.onSetUpToolBar(toolbar, actionBar);
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "注册");
    }

    /**
     * One handler serves all three clickable views and dispatches on the view id; the generated
     * binder reaches it through debounced listeners.
     */
    @OnClick({R.id.btn_submit, R.id.btn_auth_code,R.id.tv_agreement})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                String phone = et_phone.getText().toString();
                String auth_code = et_auth_code.getText().toString();
                String pwd = et_pwd.getText().toString();
                String repwd = et_repwd.getText().toString();
                // Accepts an optional leading 0, a 13/14/15/17/18/19 prefix and nine more digits, so 11
                // or 12 digits in all; Pattern.matches must match the whole string, so spaces or a
                // +86 prefix fail.
                if(Pattern.matches("0?(13|14|15|17|18|19)[0-9]{9}", phone)){
                    // The checks run in the order phone, match, format, so only the first failure
                    // is toasted; an empty password takes this branch's else and shows the
                    // mismatch message.
                    if(!TextUtils.isEmpty(pwd) && pwd.equals(repwd)){
                        // Allows six to twelve letters, digits or underscores and nothing else:
                        // "abc_123" passes, while "abc12" (five characters) and "abc-123" fail.
                        if(Pattern.matches("[A-Za-z0-9_]{6,12}", pwd)){
                            // The task receives phone, password, code and then the LoginBiz value
                            // in that order; onEmpty and onCancel do nothing, so those outcomes
                            // leave the form as it was.
                            new SignUpTask(new LoadingCallBack<SignUpData>() {
                                @Override
                                public void onEmpty() {

                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onError(String errMsg) {
                                    // If the task gives no message, only a toast appears and the
                                    // screen stays open; if it gives one, the result dialog is
                                    // shown, and confirming it finishes the activity.
                                    if(TextUtils.isEmpty(errMsg)) {
                                        showShortToast("注册失败");
                                    }else{
                                        showResult("注册失败!",errMsg);
                                    }
                                }
                                @Override
                                public void onSuccess(SignUpData data) {
                                    showResult("注册成功!","请保管好您的密码！");
                                }
                            },this).execute(phone, pwd, auth_code, LoginBiz.get().getGetui_id());
                        }else{
                            showShortToast("请输入6-12位英文字母、数字或字符");
                        }
                    }else{
                        showShortToast("两次密码输入不一致");
                    }
                }else{
                    showShortToast("请输入正确的手机号");
                }
                break;
            case R.id.btn_auth_code:
                String phone_no = et_phone.getText().toString();
                // Uses the same phone pattern as submit, so a code is requested only for a number
                // that submit would also accept.
                if(Pattern.matches("0?(13|14|15|17|18|19)[0-9]{9}", phone_no)){
                    getCaptcha(phone_no);
                }else{
                    showShortToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.WEBVIEW_TITLE, "注册服务协议");
                intent.putExtra(WebViewActivity.WEBVIEW_URL, "http://m.signup-portal.example/v1/article/detail?code=instructions");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Used for both success and failure, and the positive button always calls finish, so
     * confirming ends the sign-up screen either way.
     */
    public void showResult(String title,String msg){
        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        Dialog dialog = builder.create();
        // Taps outside the dialog won't dismiss it, which leaves the button that calls finish as
        // the way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // Counts the captcha button down once per second, re-enabling it at zero
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj carries a boxed Integer and the cast unboxes it, so a what-1 message
                    // holding any other obj type would throw here.
                    int s_count = (int)msg.obj;
                    if(s_count > 0){
                        // Starting from 60, the button shows "60秒", then "59秒" a second later,
                        // down to "1秒"; the message carrying 0 restores "获取" and enables the
                        // button, about sixty seconds after the first tick.
                        btn_auth_code.setText(s_count + "秒");
                        btn_auth_code.setEnabled(false);
                        Message message = Message.obtain();
                        message.what = 1;
                        // Each tick schedules the next, so only one message is pending at a time;
                        // onDestroy removes it.
                        message.obj = --s_count;
                        sendMessageDelayed(message,1000);
                    }else{
                        btn_auth_code.setText("获取");
                        btn_auth_code.setEnabled(true);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback, so a running countdown cannot
        // update the button after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the number and the string "1" to ObtainCaptchaTask. Only success starts the countdown;
     * empty and cancel results are just logged, and errors are toasted only when they carry text.
     */
    private void getCaptcha(String phone_no) {
        new ObtainCaptchaTask(new LoadingCallBack<String>() {
            @Override
            public void onEmpty() {
                L.e("onEmpty");
            }

            @Override
            public void onCancel() {
                L.e("onCancel");
            }

            @Override
            public void onError(String errMsg) {
                if(!TextUtils.isEmpty(errMsg)){
                    showShortToast(errMsg);
                }
            }

            @Override
            public void onSuccess(String captcha) {
                // The button is disabled at once, without waiting for the handler; the first tick,
                // sent with no delay, disables it again.
                btn_auth_code.setEnabled(false);
                Message message = Message.obtain();
                message.what = 1;
                // This is the countdown length in seconds; the handler subtracts one each second
                // until it reaches zero.
                message.obj = 60;
                mHandler.sendMessage(message);
            }
        },this).execute(phone_no,"1");
    }
}
