/*
 * Lets the user change their password from three fields: old password, new password and its
 * repeat. On submit, the new password is checked locally, then old and new are sent to
 * AlterPwdTask. The task's callback reports back through toasts or a modal dialog built by
 * showResult, and only the success dialog's button closes the screen. ButterKnife.bind fills the
 * fields in onCreate after setContentView, so the ids can be found.
 */
package com.mivolio.lbz.ui.activity.me;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AlterPwdTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;
import com.mivolio.lbz.utils.L;

import java.util.regex.Pattern;

public class AlterPwdActivity extends BaseActivity {

    @Bind(R.id.et_old_psw)
    EditText et_old_psw;
    @Bind(R.id.et_psw)
    EditText et_psw;
    @Bind(R.id.et_repwd)
    EditText et_repwd;

    @Bind(R.id.btn_submit)
    Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_pwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "修改密码");
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                final String oldPwd = et_old_psw.getText().toString();
                final String newPwd = et_psw.getText().toString();
                final String reNewPwd = et_repwd.getText().toString();
                // An empty new password is caught here and gets the mismatch toast. So the pattern
                // check below only sees non-empty input that matches its repeat.
                if (TextUtils.isEmpty(newPwd) || (!newPwd.equals(reNewPwd))) {
                    showShortToast("两次新密码输入不一致！");
                } else {
                    // matches needs the whole string to fit. For example, "abc_12" (6 chars)
                    // passes, while "abc12" (5 chars), "abc-123" (hyphen) and any 13-character
                    // entry fail.
                    if (!Pattern.matches("[A-Za-z0-9_]{6,12}", newPwd)) {
                        showShortToast("请输入6-12位英文字母、数字或字符");
                    } else {
                        // Only the new password is checked locally. oldPwd goes to the task as
                        // typed, as the first argument.
                        new AlterPwdTask(new LoadingCallBack<String>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onError(String errMsg) {
                                // Without a server message only a short toast appears. With one,
                                // the modal dialog shows it.
                                if (TextUtils.isEmpty(errMsg)) {
                                    showShortToast("修改失败");
                                } else {
                                    showResult("修改失败!", errMsg);
                                }
                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onSuccess(String result) {
                                L.e("onSuccess" + result);
                                showResult("修改成功!", "请保管好您的密码！");
                            }
                        }, AlterPwdActivity.this).execute(oldPwd, newPwd);
                    }
                }


                break;
        }
    }


    /**
     * The title doubles as the outcome flag. The button finishes the activity only when title
     * equals the success title passed from onSuccess, so an error title leaves the screen open.
     * Touches outside the dialog do not cancel it.
     */
    public void showResult(final String title, String msg) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("修改成功!".equals(title)) {
                    finish();
                }
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
