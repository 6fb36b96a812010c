/*
 * Signs a user in by phone and password, or through QQ or WeChat authorization; on success it
 * records the session in LoginBiz, returns RESULT_OK and closes the screen. Network tasks that
 * other code queued with addNetTask wait in a static list. A successful password or WeChat login
 * re-executes and clears them, while the back key or the skip view cancels and clears them. After
 * a password login the screen also logs into the chat service and fetches the avatar. WeChat
 * results arrive as a broadcast carrying a code, handled by a receiver registered in onCreate and
 * unregistered in onDestroy.
 */
package com.mivolio.lbz.ui.activity.sign;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.ChatAccount;
import com.mivolio.lbz.domain.SignInData;
import com.mivolio.lbz.domain.UserInfoEntity;
import com.mivolio.lbz.domain.WXLoginBean;
import com.mivolio.lbz.domain.eventbus.ECLoginEvent;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.base.BaseNetTask;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ChatAccountTask;
import com.mivolio.lbz.net.task.LoginWeChatTask;
import com.mivolio.lbz.net.task.ObtainUserInfoTask;
import com.mivolio.lbz.net.task.SignInTask;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;
import com.mivolio.lbz.utils.L;
import com.mivolio.lbz.utils.PartyLoginUtils;
import com.mivolio.lbz.utils.T;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SignInActivity extends BaseActivity {
    @Bind(R.id.tv_enter) TextView tv_enter;
    @Bind(R.id.civ_avatar) CircleImageView civ_avatar;
    @Bind(R.id.et_phone) EditText et_phone;
    @Bind(R.id.et_pwd) EditText et_pwd;
    @Bind(R.id.btn_sign_in) Button btn_sign_in;
    @Bind(R.id.btn_sign_up) Button btn_sign_up;
    @Bind(R.id.btn_find_pwd) Button btn_find_pwd;
    private Tencent mTencent; // QQ登陆
    /**
     * A new listener is created on each QQ click and passed both to the login call and to
     * onActivityResult, so both deliver results to the same object.
     */
    private QQUiListener mQQUiListener;

    // 等待登录后重新执行的网络操作
    private static List<BaseNetTask> mTaskList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);

        // mWXReceiver is a field initialized at construction, so it already exists here even
        // though it is declared further down.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(C.ACTION_WXLOGIN_NAME);
        registerReceiver(mWXReceiver, intentFilter);
    }

    @Override
    public boolean getIsShowToolBar() {
        return false;
    }

    /**
     * Only the first key-down of a back press cancels the queued tasks. The event still goes to
     * super, so normal back handling continues.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            for (BaseNetTask baseNetTask : mTaskList) {
                baseNetTask.cancel();
            }
            mTaskList.clear();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_sign_in, R.id.tv_enter, R.id.btn_sign_up, R.id.btn_find_pwd, R.id
            .tv_qq_login, R.id.tv_wechat_login, R.id.tv_weibo_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                String phone_no = et_phone.getText().toString();
                String pwd = et_pwd.getText().toString();
                // This is the same full-string phone check as on the recovery screen; the password
                // gets no local check.
                if (!Pattern.matches("0?(13|14|15|17|18|19)[0-9]{9}", phone_no)) {
                    showShortToast("请输入正确的手机号！");
                } else {
                    new SignInTask(new LoadingCallBack<SignInData>() {
                        @Override
                        public void onEmpty() {

                        }

                        @Override
                        public void onError(String errMsg) {
                            // An empty error gives a toast. A message opens a dialog that only
                            // dismisses, leaving the user here to retry.
                            if (TextUtils.isEmpty(errMsg))
                                showShortToast("登录失败");
                            else
                                showResult("登录失败", errMsg);
                        }

                        @Override
                        public void onSuccess(SignInData signInData) {
                            showShortToast("登录成功");
                            // LoginBiz is updated before the queued tasks are re-executed and
                            // before loginEC, which checks LoginBiz.isLogin().
                            LoginBiz.get().setKey(signInData.getKey());
                            LoginBiz.get().setPhone(signInData.getMobile());
                            LoginBiz.get().setUserId(signInData.getUserId());
                            setResult(RESULT_OK);
                            scrollToFinishActivity();
                            // 执行缓存的网络操作
                            for (BaseNetTask baseNetTask : mTaskList) {
                                baseNetTask.reExecute();
                            }
                            mTaskList.clear();

                            loginEC();
                            loadUserInfo();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, this).execute(phone_no, pwd, LoginBiz.get().getGetui_id());
                }
                break;
            case R.id.tv_enter:
                // 取消缓存的网络操作
                for (BaseNetTask baseNetTask : mTaskList) {
                    baseNetTask.cancel();
                }
                mTaskList.clear();
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought
                // forward and the activities above it, this one included, are finished.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.btn_sign_up:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.btn_find_pwd:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
            case R.id.tv_qq_login:
                // qq授权登录
                mQQUiListener = new QQUiListener();
                // mTencent is set only here, which is what lets onActivityResult forward results
                // to the SDK.
                mTencent = PartyLoginUtils.qqLogin(getActivity(), mQQUiListener);
                break;
            case R.id.tv_wechat_login:
                // 微信授权登录
                PartyLoginUtils.wxLogin(getActivity());

                break;
        }
    }

    /**
     * Fetches the profile after login and keeps only the avatar in LoginBiz; failures are just
     * logged.
     */
    private void loadUserInfo() {
        new ObtainUserInfoTask(new LoadingCallBack<UserInfoEntity>() {
            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(String errMsg) {
                L.e("onError : " + errMsg);
            }

            @Override
            public void onSuccess(UserInfoEntity user) {
                LoginBiz.get().setAvatar(user.getAvatar());
            }

            @Override
            public void onCancel() {

            }
        }, this).execute();
    }

    /**
     * 登录环信服务器
     */
    private void loginEC() {
        // Works in two steps: ChatAccountTask fetches the chat username and password, then
        // EMClient logs in with them. A failure in either step is at most logged.
        if (LoginBiz.get().isLogin()) {
            new ChatAccountTask(new LoadingCallBack<ChatAccount>() {
                @Override
                public void onEmpty() {
                }

                @Override
                public void onError(String errMsg) {

                }

                @Override
                public void onSuccess(ChatAccount chatAccount) {
                    EMClient.getInstance().login(chatAccount.getEmUsername(), chatAccount.getEmPasswd(), new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Local groups and conversations are loaded first; then ECLoginEvent
                            // tells subscribers that the chat login succeeded.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            L.e("登录聊天服务器成功！");
                            EventBus.getDefault().post(new ECLoginEvent("环信登录成功"));
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            L.e("登录聊天服务器失败！");
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            }, this).execute();
        }
    }

    /**
     * 授权登录回调
     */
    private class QQUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // Shows the class name of the SDK response in the dialog, not its content.
            showResult("成功", response.getClass().getName());
        }

        @Override
        public void onError(UiError error) {
            showResult("onError:", "code:" + error.errorCode + ", msg:"
                    + error.errorMessage + ", detail:" + error.errorDetail);
        }

        @Override
        public void onCancel() {
            showResult("onCancel", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result with the same listener that was given to qqLogin, so the SDK's
        // callback lands in QQUiListener.
        if (mTencent != null)
            Tencent.onActivityResultData(requestCode, resultCode, data, mQQUiListener);
    }

    /**
     * Unlike the recovery screen's version, the button only dismisses the dialog and a touch
     * outside dismisses it too, so the user stays on this screen.
     */
    public void showResult(String title, String msg) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Queued tasks stay in the static list until a successful login reruns them or back or skip
     * cancels them. Duplicates are not filtered, so a task added twice reruns twice.
     */
    public static <T> void addNetTask(BaseNetTask<T> baseNetTask) {
        mTaskList.add(baseNetTask);
    }

    /**
     * 监听微信登录返回操作
     */
    private BroadcastReceiver mWXReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast must carry the authorization code under the key "code". A missing or
            // empty code ends with a toast and sends no request.
            String code = intent.getStringExtra("code");
            if (TextUtils.isEmpty(code)) {
                T.showShort(getActivity(), "登录失败");
            } else {
                new LoginWeChatTask(new LoadingCallBack<WXLoginBean>() {
                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onError(String errMsg) {
                        T.showShort(getActivity(), "登录失败:" + errMsg);
                    }

                    @Override
                    public void onSuccess(WXLoginBean loginBean) {
                        showShortToast("登录成功");
                        LoginBiz.get().setKey(loginBean.getKey());
                        // The reply's user id arrives as a string and must parse as a long, or
                        // parseLong throws. Unlike the password path, only key and user id are
                        // stored, and no chat login or profile load follows.
                        LoginBiz.get().setUserId(Long.parseLong(loginBean.getUserId()));
                        SignInActivity.this.setResult(RESULT_OK);
                        scrollToFinishActivity();
                        // 执行缓存的网络操作
                        for (BaseNetTask baseNetTask : mTaskList) {
                            baseNetTask.reExecute();
                        }
                        mTaskList.clear();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, getActivity()).execute(code);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This must balance the registerReceiver call in onCreate; unregistering a receiver that
        // was never registered throws.
        unregisterReceiver(mWXReceiver);
    }
}
