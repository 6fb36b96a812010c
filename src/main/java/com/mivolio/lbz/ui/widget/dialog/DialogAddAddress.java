/*
 * Edits a consignee address in a dialog and returns it through a callback. The constructor fills
 * the fields from the given entity or starts a new entity. The region row opens DialogServiceArea,
 * and its choice is written into that entity at once. Save checks the fields in order, copies
 * name, phone and street into the same entity and passes it to the callback before closing.
 * Builder creates the dialog and then attaches the callback, which is read only on save.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.global.PatternValue;
import com.mivolio.lbz.domain.AddressEntity;
import com.mivolio.lbz.utils.T;

/**
 * 添加收货地址: consignee, phone, region and street; saving hands the checked address to the
 * callback, which stores it, and closes the dialog.
 */
public class DialogAddAddress extends CustomAlertDialog {
    private EditText et_name;
    private EditText et_phone;
    private TextView tv_area;
    private EditText et_address;
    /** The address being edited, or a new one. */
    private AddressEntity mAddress;
    private CallBack mCallBack;

    public DialogAddAddress(Context context, AddressEntity data) {
        // The parent constructor drops the title before this class sets its own layout, and the
        // inherited show() sizes the window.
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_add_address, null);
        et_name = (EditText) layout.findViewById(R.id.et_name);
        et_phone = (EditText) layout.findViewById(R.id.et_phone);
        tv_area = (TextView) layout.findViewById(R.id.tv_area);
        et_address = (EditText) layout.findViewById(R.id.et_address);
        if (data == null) {
            mAddress = new AddressEntity();
            // A new address starts marked default with an empty postal code; no field here sets
            // either one.
            mAddress.setIsDefault("1");
            mAddress.setPostalCode("");
        } else {
            // The caller's entity itself is edited, so both the region picker and save change the
            // object the caller holds.
            mAddress = data;
            et_name.setText(data.getName());
            et_phone.setText(data.getPhone());
            et_address.setText(data.getAddress());
            if (!TextUtils.isEmpty(data.getProvince())) {
                tv_area.setText(data.getProvince() + " " + data.getCity());
            }
        }
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogServiceArea(getContext()).setCallBack(new DialogServiceArea.CallBack() {
                    @Override
                    public void callBack(String pStr, String pCode, String cStr, String cCode) {
                        tv_area.setText(pStr + " " + cStr);
                        // The names are shown but the codes are stored, and the district is
                        // emptied because only province and city are chosen here.
                        mAddress.setProvince(pCode);
                        mAddress.setCity(cCode);
                        mAddress.setDistrict("");
                    }
                }).show();
            }
        });
        layout.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        setContentView(layout);
    }

    private void save() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        // The first failing check shows its toast and the dialog stays open; String.matches needs
        // the whole trimmed phone to fit the pattern.
        if (TextUtils.isEmpty(name)) {
            T.showShort(getContext(), "请输入收货人");
        } else if (!phone.matches(PatternValue.PHONE_NO_1)) {
            T.showShort(getContext(), "请输入正确的手机号");
        } else if (TextUtils.isEmpty(mAddress.getProvince())) {
            T.showShort(getContext(), "请选择所在地区");
        } else if (TextUtils.isEmpty(address)) {
            T.showShort(getContext(), "请输入详细地址");
        } else {
            mAddress.setName(name);
            mAddress.setPhone(phone);
            mAddress.setAddress(address);
            if (mCallBack != null) {
                mCallBack.success(mAddress);
            }
            dismiss();
        }
    }

    public interface CallBack {
        void success(AddressEntity addressEntity);
    }

    public static class Builder {
        private Context mContext;
        private AddressEntity mData;
        private CallBack mCallBack;

        public Builder(Context context) {
            mContext = context;
        }

        /** The address to edit; null adds a new one. */
        public Builder setData(AddressEntity data) {
            mData = data;
            return this;
        }

        public Builder setCallBack(CallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        public DialogAddAddress create() {
            DialogAddAddress dialog = new DialogAddAddress(mContext, mData);
            dialog.mCallBack = mCallBack;
            return dialog;
        }
    }
}
