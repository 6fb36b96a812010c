/*
 * Shows a dialog that lists up to two saved payout accounts, lets the user pick one and withdraw
 * an amount, or swaps to a form that adds or edits an account. The constructor inflates and binds
 * the layout, then starts AlipayListTask; its result is stored in datas, and fillData paints the
 * two account slots and sets selectedId. Every tap arrives in onClick, which toggles the
 * selection, opens the account form, requests a verification code with a countdown, or calls
 * submit. submit picks its action from which panel is visible and passes the outcome to
 * showResult, which closes this dialog and opens an alert. The amount limit comes from
 * setWithdrawal and is 0 until that is called.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.domain.AlipayListEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AlipayListTask;
import com.mivolio.lbz.net.task.ObtainCaptchaTask;
import com.mivolio.lbz.net.task.SetAlipayTask;
import com.mivolio.lbz.net.task.WithDrawalTask;
import com.mivolio.lbz.utils.L;
import com.mivolio.lbz.utils.UIUtils;

import java.util.List;

public class WithdrawalDailog extends Dialog {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_withdrawal_content)
    LinearLayout ll_withdrawal_content;
    @Bind(R.id.fl_model_1)
    FrameLayout fl_model_1;
    @Bind(R.id.rl_alipay_1)
    RelativeLayout rl_alipay_1;
    @Bind(R.id.tv_alipay_info_1)
    TextView tv_alipay_info_1;
    @Bind(R.id.tv_add_1)
    TextView tv_add_1;
    @Bind(R.id.fl_model_2)
    FrameLayout fl_model_2;
    @Bind(R.id.rl_alipay_2)
    RelativeLayout rl_alipay_2;
    @Bind(R.id.tv_alipay_info_2)
    TextView tv_alipay_info_2;
    @Bind(R.id.tv_add_2)
    TextView tv_add_2;
    @Bind(R.id.et_number)     //金额数量
    EditText et_number;
    @Bind(R.id.et_auth_code) //提现验证码
    EditText et_auth_code;
    @Bind(R.id.btn_auth_code)
    Button btn_auth_code;

    @Bind(R.id.ll_add)
    LinearLayout ll_add;
    @Bind(R.id.et_alipay) //支付宝账号
    EditText et_alipay;
    @Bind(R.id.et_name) //支付宝姓名
    EditText et_name;
    @Bind(R.id.et_auth_code_add) //添加提现账号 验证码
    EditText et_auth_code_add;
    @Bind(R.id.btn_auth_code_add)
    Button btn_auth_code_add;

    /**
     * Account list from AlipayListTask, null until that task succeeds. Only indexes 0 and 1 are
     * ever shown or read: slot 1 maps to datas.get(0) and slot 2 to datas.get(1).
     */
    private List<AlipayListEntity.AlipayBean> datas;

    //1到60秒递减Handler
    private Handler mHandler = new Handler() {
        // Runs two independent countdowns, one per code button: what 1 drives btn_auth_code_add
        // and what 2 drives btn_auth_code, with obj holding the seconds left. A positive count is
        // shown, the button is disabled, and the message is reposted with count minus one after
        // 1000 ms. At 0 the label is reset and the button is enabled again. Starting from 60, the
        // label shows 60 down to 1, and the button comes back about 60 seconds later.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Unboxes the Integer that the sender autoboxed into obj; an obj of any other
                    // type would throw here.
                    int time1 = (int) msg.obj;
                    if (time1 > 0) {
                        btn_auth_code_add.setText(time1 + "秒");
                        btn_auth_code_add.setEnabled(false);
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = time1 - 1;
                        sendMessageDelayed(message, 1000);
                    } else {
                        btn_auth_code_add.setText("获取");
                        btn_auth_code_add.setEnabled(true);
                    }
                    break;
                case 2:
                    int time2 = (int) msg.obj;
                    if (time2 > 0) {
                        btn_auth_code.setText(time2 + "秒");
                        btn_auth_code.setEnabled(false);
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = time2 - 1;
                        sendMessageDelayed(message, 1000);
                    } else {
                        btn_auth_code.setText("获取");
                        btn_auth_code.setEnabled(true);
                    }
                    break;
            }

        }
    };

    /**
     * Empty means the account form adds a new entry. The edit buttons set it to the chosen entry's
     * id, which makes submit send "update" instead of "add".
     */
    private String editId = "";
    /**
     * Id of the account a withdrawal goes to. While it is empty, submit refuses to withdraw.
     */
    private String selectedId = "";
    /**
     * Upper bound checked in submit. At its default of 0, only amounts of 0 or less pass.
     */
    private float withdrawal = 0;

    public WithdrawalDailog(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_withdrawal, null);
        ButterKnife.bind(this, view);
        // Has to run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        // The list request starts as soon as the dialog is constructed, before show. Only
        // onSuccess acts, so on error, empty or cancel the slots keep their layout defaults and
        // selectedId stays empty.
        new AlipayListTask(new LoadingCallBack<AlipayListEntity>() {
            @Override
            public void onSuccess(AlipayListEntity alipayListEntity) {
                datas = alipayListEntity.getResultList();
                fillData();
            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onCancel() {

            }


        }, this).execute();

    }

    /**
     * Fills slot 1 from the first entry and slot 2 from the second, and ignores any further
     * entries. With one entry, tv_add_2 is shown so a second account can be added; a second entry
     * hides it again. selectedId takes the id of each entry whose isUsed is "1", so if both are
     * marked, the second one wins. Null or empty data changes nothing.
     */
    private void fillData() {
        if (datas != null && datas.size() > 0) {
            if (datas.size() > 0) {
                AlipayListEntity.AlipayBean bean = datas.get(0);
                tv_add_1.setVisibility(View.GONE);
                rl_alipay_1.setVisibility(View.VISIBLE);
                tv_alipay_info_1.setText("支付宝\n" + bean.getAccount() + "\n" + bean.getName());
                // The slot's highlight follows the server's isUsed flag, matching the selectedId
                // set below.
                UIUtils.setViewSelected(rl_alipay_1, "1".equals(bean.getIsUsed()));

                tv_add_2.setVisibility(View.VISIBLE);

                if ("1".equals(bean.getIsUsed())) {
                    selectedId = bean.getId();
                }
            }

            if (datas.size() > 1) {
                AlipayListEntity.AlipayBean bean = datas.get(1);
                tv_add_2.setVisibility(View.GONE);
                rl_alipay_2.setVisibility(View.VISIBLE);
                tv_alipay_info_2.setText("支付宝\n" + bean.getAccount() + "\n" + bean.getName());
                UIUtils.setViewSelected(rl_alipay_2, "1".equals(bean.getIsUsed()));
                if ("1".equals(bean.getIsUsed())) {
                    selectedId = bean.getId();
                }
            }
        }
    }

    @OnClick({R.id.btn_submit, R.id.btn_auth_code, R.id.tv_add_1,
            R.id.rl_alipay_1, R.id.tv_add_2, R.id.rl_alipay_2,
            R.id.btn_auth_code_add, R.id.btn_edit_1, R.id.btn_edit_2, R.id.ibtn_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_auth_code:
                // Asks for a code for the withdrawal panel, using the logged-in phone and the
                // argument "4". The countdown starts only after success, through what 2 with 60
                // seconds.
                new ObtainCaptchaTask(new LoadingCallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        btn_auth_code.setEnabled(false);
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = 60;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (!TextUtils.isEmpty(errMsg)) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        L.e("onEmpty");
                    }

                    @Override
                    public void onCancel() {
                        L.e("onCancel");
                    }
                }, WithdrawalDailog.this).execute(LoginBiz.get().getPhone(), "4");
                break;
            case R.id.ibtn_close:
                dismiss();
                break;
            // Both add links open the same form, and this branch does not touch editId.
            case R.id.tv_add_1:
            case R.id.tv_add_2:

                ll_withdrawal_content.setVisibility(View.GONE);
                ll_add.setVisibility(View.VISIBLE);
                tv_title.setText("提现支付宝账号");
                break;
            case R.id.rl_alipay_1:
                UIUtils.setViewSelected(rl_alipay_1, true);
                UIUtils.setViewSelected(rl_alipay_2, false);
                // Reads the id by index, so datas must hold at least one entry when this slot is
                // tapped; the same applies to index 1 for slot 2.
                selectedId = datas.get(0).getId();
                break;
            case R.id.rl_alipay_2:
                UIUtils.setViewSelected(rl_alipay_1, false);
                UIUtils.setViewSelected(rl_alipay_2, true);
                selectedId = datas.get(1).getId();
                break;
            case R.id.btn_auth_code_add:
                // Same flow as btn_auth_code but for the account form: the argument is "5", and
                // the countdown uses what 1 so that it drives btn_auth_code_add.
                new ObtainCaptchaTask(new LoadingCallBack<String>() {

                    @Override
                    public void onSuccess(String s) {
                        btn_auth_code_add.setEnabled(false);
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = 60;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (!TextUtils.isEmpty(errMsg)) {
                            Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onEmpty() {
                        L.e("onEmpty");
                    }

                    @Override
                    public void onCancel() {
                        L.e("onCancel");
                    }
                }, WithdrawalDailog.this).execute(LoginBiz.get().getPhone(), "5");
                break;
            case R.id.btn_edit_1:
                // Opens the form pre-filled from slot 1 only when fl_model_1 is visible and the
                // tapped button is in the selected state; this class never sets either of them.
                // Setting editId turns the later submit into an update of this entry.
                if (fl_model_1.getVisibility() == View.VISIBLE && v.isSelected()) {
                    ll_withdrawal_content.setVisibility(View.GONE);
                    ll_add.setVisibility(View.VISIBLE);
                    AlipayListEntity.AlipayBean bean1 = datas.get(0);
                    et_alipay.setText(bean1.getAccount());
                    et_name.setText(bean1.getName());
                    editId = bean1.getId();
                }

                break;
            case R.id.btn_edit_2:
                if (fl_model_2.getVisibility() == View.VISIBLE && v.isSelected()) {
                    ll_withdrawal_content.setVisibility(View.GONE);
                    ll_add.setVisibility(View.VISIBLE);
                    AlipayListEntity.AlipayBean bean2 = datas.get(1);
                    et_alipay.setText(bean2.getAccount());
                    et_name.setText(bean2.getName());
                    editId = bean2.getId();
                }
                break;
        }
    }

    /**
     * Picks its action from which panel is visible: the account form when ll_add is visible, the
     * withdrawal otherwise. Fields are checked in order, and the first empty one shows a toast and
     * stops.
     */
    private void submit() {
        if (ll_add.getVisibility() == View.VISIBLE) {
            String alipay = et_alipay.getText().toString();
            String name = et_name.getText().toString();
            String auth_code = et_auth_code_add.getText().toString();
            if (!TextUtils.isEmpty(alipay)) {
                if (!TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(auth_code)) {
                        String type = "1";//支付宝

                        // The arguments are the action ("add" when editId is empty, otherwise
                        // "update"), then account, name, type, code and editId. Both outcomes go
                        // to showResult, which closes this dialog, so the account list is not
                        // reloaded here.
                        new SetAlipayTask(new LoadingCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                showResult("绑定成功", "您的支付宝绑定成功");
                            }

                            @Override
                            public void onError(String errMsg) {
                                showResult("绑定失败", "请重新提交相关信息");
                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, this).execute(TextUtils.isEmpty(editId) ? "add" : "update", alipay, name, type, auth_code, editId);


                    } else {
                        Toast.makeText(getContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "账号不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            String number = et_number.getText().toString();
            String auth_code = et_auth_code.getText().toString();
            if (!TextUtils.isEmpty(selectedId)) {
                if (!TextUtils.isEmpty(number)) {
                    if (!TextUtils.isEmpty(auth_code)) {
                        // amount stays 0 when number does not parse as a float, and 0 then goes
                        // into the limit check. Example: after setWithdrawal("100"), an input of
                        // "100" passes and "100.01" is refused.
                        float amount = 0;
                        try {
                            amount = Float.parseFloat(number);
                        } catch (Exception e) {

                        }
                        if (amount <= withdrawal) {
                            // The typed text, not the parsed float, is sent as the amount.
                            new WithDrawalTask(new LoadingCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    showResult("提现成功", "您的提现将尽快到账");
                                }

                                @Override
                                public void onError(String errMsg) {
                                    showResult("提现失败", errMsg);
                                }

                                @Override
                                public void onEmpty() {

                                }

                                @Override
                                public void onCancel() {

                                }
                            }, this).execute(selectedId, number, auth_code);
                        } else {
                            Toast.makeText(getContext(), "提现金额不能大于可提现余额", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "提现金额不能为空", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "请先择一个支付宝账号", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Dismisses this dialog first, then shows an alert that outside touches cannot close, with an
     * empty listener on its positive button.
     */
    public void showResult(String title, String msg) {
        dismiss();
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        CustomAlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Sizes the window before showing. The width is the shorter screen side minus
     * UIUtils.dip2px(60), so it is the same in portrait and landscape; on a 1080×1920 screen it is
     * 1080 minus that value. Outside touches are turned off here, which overrides any earlier
     * setting.
     */
    @Override
    public void show() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = Math.min(dm.widthPixels, dm.heightPixels) - UIUtils.dip2px(60);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        super.show();
    }

    /**
     * Parses the limit that submit checks against and returns this so calls can be chained. Text
     * that fails to parse, including null, leaves the previous value in place.
     */
    public Dialog setWithdrawal(String withdrawal) {
        try {
            this.withdrawal = Float.parseFloat(withdrawal);
        } catch (Exception e) {

        }
        return this;
    }
}
