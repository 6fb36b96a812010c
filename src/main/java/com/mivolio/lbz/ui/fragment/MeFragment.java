/*
 * Drives the 我的 tab: once the parent fragment has set up the content view, the holder is bound to
 * it and every clickable entry shares one click handler. Each onResume reads the login state from
 * LoginBiz, shows either the signed-out or the signed-in panel, and when signed in fetches the
 * user with ObtainUserInfoTask to fill the avatar, name, school, signature and follow counts.
 * Clicks open the matching screens, the six list entries go through startList to one
 * MeListActivity with a type and a title, and signing out switches the panels at once.
 */
package com.mivolio.lbz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.UserInfoEntity;
import com.mivolio.lbz.holder.MeHolder;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ObtainUserInfoTask;
import com.mivolio.lbz.ui.activity.me.AlterPwdActivity;
import com.mivolio.lbz.ui.activity.me.AttentionActivity;
import com.mivolio.lbz.ui.activity.me.FansActivity;
import com.mivolio.lbz.ui.activity.me.InfoDetailActivity;
import com.mivolio.lbz.ui.activity.me.MeAuthActivity;
import com.mivolio.lbz.ui.activity.me.MeListActivity;
import com.mivolio.lbz.ui.activity.me.MeWalletActivity;
import com.mivolio.lbz.ui.activity.me.MessagePushSettingActivity;
import com.mivolio.lbz.ui.activity.sign.SignInActivity;
import com.mivolio.lbz.ui.activity.sign.SignUpActivity;
import com.mivolio.lbz.ui.fragment.other.DingweiFragment;
import com.mivolio.lbz.utils.ImgUtils;

/**
 * 我的tab on fragment_me, which DingweiFragment inflates (it shows the location in tv_location):
 * the sign-in buttons when signed out, the user and the entries to the me screens when signed in.
 */
public class MeFragment extends DingweiFragment implements View.OnClickListener {

    /**
     * Its view fields are filled by the bind in onCreateView, so they can be used only after that.
     */
    private MeHolder holder = new MeHolder();

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Has to run first: the bind and the findById lookups below need the content view it sets
        // up.
        super.onCreateView(savedInstanceState);
        ButterKnife.bind(holder, getContentView());
        // Every id here must exist in the layout, since findById's result is used without a null
        // check, and each needs a case in onClick to do anything.
        int[] ids = {R.id.civ_avatar, R.id.btn_sign_in, R.id.btn_sign_up, R.id.tv_attention, R.id.tv_fans,
                R.id.tv_wallet, R.id.tv_coupons, R.id.tv_orders, R.id.tv_sold, R.id.tv_issued, R.id.tv_collect,
                R.id.tv_activity, R.id.tv_alter_pwd, R.id.tv_push_setting, R.id.tv_auth, R.id.tv_exit};
        for (int id : ids) {
            findById(id).setOnClickListener(this);
        }
    }

    /**
     * Runs again after sign-in and after the me screens, so the tab shows the current user.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both panels are set from this one value, so exactly one of them is visible.
        boolean login = LoginBiz.get().isLogin();
        holder.ll_unsign_in.setVisibility(login ? View.GONE : View.VISIBLE);
        holder.rl_sign_in_ed.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            // The fetch runs on every resume, so names and counts changed on other screens show
            // when the tab comes back.
            new ObtainUserInfoTask(new LoadingCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity user) {
                    ImgUtils.imgDispay(getActivity(), holder.civ_avatar, user.getAvatar());
                    holder.tv_nick_name.setText(user.getNickname());
                    holder.tv_school_major.setText(user.getUniversityName());
                    holder.tv_signature.setText(user.getIndividualSignature());
                    // The counts follow fixed labels, e.g. a subscribe count of 12 shows as 关注 12.
                    holder.tv_attention.setText("关注 " + user.getSubscribeCount());
                    holder.tv_fans.setText("粉丝 " + user.getFollowerCount());
                }

                // Empty, failed and cancelled loads change nothing, so the panel keeps what it
                // showed before.
                @Override
                public void onEmpty() {

                }

                @Override
                public void onError(String errMsg) {

                }

                @Override
                public void onCancel() {

                }
            }, this).execute();
        }
    }

    @Override
    public void onClick(View v) {
        // Sixteen ids, the same as those registered in onCreateView: most open a screen, six open
        // the shared list screen and tv_exit signs out.
        switch (v.getId()) {
            case R.id.civ_avatar:
                startActivity(new Intent(getActivity(), InfoDetailActivity.class));
                break;
            case R.id.btn_sign_in:
                startActivity(new Intent(getActivity(), SignInActivity.class));
                break;
            case R.id.btn_sign_up:
                startActivity(new Intent(getActivity(), SignUpActivity.class));
                break;
            case R.id.tv_attention:
                startActivity(new Intent(getActivity(), AttentionActivity.class));
                break;
            case R.id.tv_fans:
                startActivity(new Intent(getActivity(), FansActivity.class));
                break;
            case R.id.tv_wallet:
                startActivity(new Intent(getActivity(), MeWalletActivity.class));
                break;
            case R.id.tv_coupons:
                startList(MeListActivity.COUPON, "我的优惠券");
                break;
            case R.id.tv_orders:
                startList(MeListActivity.ORDER, "我的订单");
                break;
            case R.id.tv_sold:
                startList(MeListActivity.SOLD, "我卖出的");
                break;
            case R.id.tv_issued:
                startList(MeListActivity.ISSUED, "我发布的");
                break;
            case R.id.tv_collect:
                startList(MeListActivity.COLLECT, "我的收藏");
                break;
            case R.id.tv_activity:
                startList(MeListActivity.ACTIVITY, "我的活动");
                break;
            case R.id.tv_alter_pwd:
                startActivity(new Intent(getActivity(), AlterPwdActivity.class));
                break;
            case R.id.tv_push_setting:
                startActivity(new Intent(getActivity(), MessagePushSettingActivity.class));
                break;
            case R.id.tv_auth:
                startActivity(new Intent(getActivity(), MeAuthActivity.class));
                break;
            case R.id.tv_exit:
                // The fragment stays resumed on sign-out, so onResume does not run and the panels
                // are switched here by hand; the old user's texts stay in the hidden panel until
                // the next fetch.
                LoginBiz.get().exit();
                holder.ll_unsign_in.setVisibility(View.VISIBLE);
                holder.rl_sign_in_ed.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One screen serves all six lists; only the type constant and the title differ between the
     * entries.
     */
    private void startList(String type, String title) {
        startActivity(IntentHelper.get(getActivity(), MeListActivity.class).put("type", type).put("title", title).getIntent());
    }
}
