/*
 * Keeps typed references to the views of one layout. MeHolder$$ViewBinder fills them from the ids
 * in the @Bind annotations and clears them again in its unbind.
 */
package com.mivolio.lbz.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;

public class MeHolder {
    @Bind(R.id.rl_top)
    public RelativeLayout rl_top;
    /**
     * CircleImageView comes from this app's widget package. The view bound under civ_avatar must
     * be of that type for the binder's cast to succeed.
     */
    @Bind(R.id.civ_avatar)
    public CircleImageView civ_avatar;
    @Bind(R.id.ll_unsign_in)
    public LinearLayout ll_unsign_in;
    @Bind(R.id.btn_sign_in)
    public Button btn_sign_in;
    @Bind(R.id.btn_sign_up)
    public Button btn_sign_up;
    @Bind(R.id.rl_sign_in_ed)
    public RelativeLayout rl_sign_in_ed;
    @Bind(R.id.tv_nick_name)
    public TextView tv_nick_name;
    @Bind(R.id.tv_school_major)
    public TextView tv_school_major;
    @Bind(R.id.tv_signature)
    public TextView tv_signature;
    @Bind(R.id.tv_attention)
    public TextView tv_attention;
    @Bind(R.id.tv_fans)
    public TextView tv_fans;
    @Bind(R.id.tv_wallet)
    public TextView tv_wallet;
    @Bind(R.id.tv_coupons)
    public TextView tv_coupons;
    @Bind(R.id.view_attention_alert)
    public View view_attention_alert;
    @Bind(R.id.view_fans_alert)
    public View view_fans_alert;
}
