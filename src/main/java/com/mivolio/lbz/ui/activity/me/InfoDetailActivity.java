/*
 * Loads the user's profile, fills the edit views and saves them back with SubmitUserInfoTask.
 * Views are bound only after a successful load, so the toolbar save does nothing before then.
 * Gender toggles on tap, school comes back from SelectedUniversityActivity, and school year comes
 * from a DialogTime picker. A successful save shows a toast and closes the screen; an error shows
 * the message.
 */
package com.mivolio.lbz.ui.activity.me;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.domain.AddressEntity;
import com.mivolio.lbz.domain.UserInfoEntity;
import com.mivolio.lbz.holder.InfoDetailHolder;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ObtainUserInfoTask;
import com.mivolio.lbz.net.task.SubmitUserInfoTask;
import com.mivolio.lbz.ui.holder.base.BaseToolBarHolder;
import com.mivolio.lbz.ui.holder.toolbar.SimpleToolBarHolder;
import com.mivolio.lbz.ui.widget.dialog.DialogTime;
import com.mivolio.lbz.utils.ImgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料: the user's info in InfoDetailHolder's views, saved by the toolbar's button.
 */
public class InfoDetailActivity extends CommonActivity<UserInfoEntity> implements View.OnClickListener {

    /**
     * Its views stay null until onLoadSucceed binds them, which is why save checks et_nickname
     * first.
     */
    private InfoDetailHolder holder = new InfoDetailHolder();
    /**
     * Set once a school is picked; until then none is sent.
     */
    private String universityId;

    @Override
    protected void onLoading(LoadingCallBack<UserInfoEntity> loadingCallBack) {
        // The result reaches onLoadSucceed through the callback given by CommonActivity.
        new ObtainUserInfoTask(loadingCallBack, this).execute();
    }

    @Override
    protected int createSucceeView() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void onLoadSucceed(UserInfoEntity user) {
        // Binding happens only here, after the success layout exists, not in onCreate.
        ButterKnife.bind(holder, this);
        ImgUtils.imgDispay(this, holder.civ_avatar, user.getAvatar());
        holder.et_nickname.setText(user.getNickname());
        holder.tv_sex.setText(user.getGender());
        holder.et_signature.setText(user.getIndividualSignature());
        holder.tv_phone.setText(user.getMobile());
        holder.et_cornet.setText(user.getShortPhone());
        holder.tv_school.setText(user.getUniversityName());
        holder.et_faculty.setText(user.getAcademy());
        holder.tv_school_year.setText(user.getSchoolYear());
        List<String> addresses = new ArrayList<>();
        // A null address list gives an empty list view rather than an error.
        if (user.getUserAddressList() != null) {
            for (AddressEntity address : user.getUserAddressList()) {
                // Two lines per address: name and phone, then province, city, district and address
                // run together with no separator, e.g. "Li 138...\nProvinceCityDistrictRoad 1".
                addresses.add(address.getName() + " " + address.getPhone() + "\n" + address.getProvince()
                        + address.getCity() + address.getDistrict() + address.getAddress());
            }
        }
        holder.lv_address.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, addresses));
        // Only these three text views take taps; the rest are edited directly.
        holder.tv_sex.setOnClickListener(this);
        holder.tv_school.setOnClickListener(this);
        holder.tv_school_year.setOnClickListener(this);
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new SimpleToolBarHolder(this, toolbar, "个人资料", "保存");
        mToolBarHolder.setAllOnClickListener(new BaseToolBarHolder.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is ignored until the profile has loaded and the views are bound.
                if (holder.et_nickname != null) {
                    save();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sex:
                // Flips the label: "男" becomes "女", and any other text, empty included, becomes
                // "男".
                holder.tv_sex.setText("男".equals(holder.tv_sex.getText().toString()) ? "女" : "男");
                break;
            case R.id.tv_school:
                // Request code 0; onActivityResult checks only the result code, not the request
                // code.
                startActivityForResult(new Intent(this, SelectedUniversityActivity.class), 0);
                break;
            case R.id.tv_school_year:
                new DialogTime.Builder(this).setCallBack(new DialogTime.CallBack() {
                    @Override
                    public void callBack(String date) {
                        // The picked date string is shown as given; it is sent as the school year
                        // on save.
                        holder.tv_school_year.setText(date);
                    }
                }).create().show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes the school; the shown name and universityId are set together.
        if (resultCode == RESULT_OK) {
            holder.tv_school.setText(data.getStringExtra("university"));
            universityId = data.getStringExtra("university_id");
        }
    }

    private void save() {
        new SubmitUserInfoTask(new LoadingCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                showShortToast("保存成功");
                scrollToFinishActivity();
            }

            // Empty and cancel results are ignored, leaving the screen open.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(String errMsg) {
                showShortToast(errMsg);
            }

            @Override
            public void onCancel() {

            }
        }, this).execute(holder.tv_sex.getText().toString(), holder.tv_school_year.getText().toString(),
                holder.et_nickname.getText().toString(), holder.et_signature.getText().toString(),
                holder.et_cornet.getText().toString(), holder.et_faculty.getText().toString(), universityId, null);
    }
}
