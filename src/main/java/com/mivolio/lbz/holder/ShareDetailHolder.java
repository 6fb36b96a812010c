/*
 * Groups the views of a share detail layout as public fields, each annotated with the resource ID
 * ButterKnife uses to find it. ShareDetailHolder$$ViewBinder reads these same IDs and assigns
 * every field. The fields stay null until that binder runs and are null again after unbind, so
 * code must bind before touching them.
 */
package com.mivolio.lbz.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.jaeger.ninegridimageview.NineGridImageView;

/**
 * 分享详情相关视图
 */
public class ShareDetailHolder {
    @Bind(R.id.civ_avatar)
    public CircleImageView civ_avatar;
    @Bind(R.id.tv_nick_name)
    public TextView tv_nick_name;
    @Bind(R.id.tv_location)
    public TextView tv_location;
    @Bind(R.id.tv_fans)
    public TextView tv_fans;
    @Bind(R.id.tv_title)
    public TextView tv_title;
    @Bind(R.id.tv_thumb_up)
    public TextView tv_thumb_up;
    @Bind(R.id.tv_see)
    public TextView tv_see;
    @Bind(R.id.tv_content)
    public TextView tv_content;
    @Bind(R.id.ngiv_content)
    public NineGridImageView ngiv_content;
    /**
     * Typed as RelativeLayout, so the layout element with this ID must be one, or binding fails
     * with a cast error.
     */
    @Bind(R.id.rellay_leword)
    public RelativeLayout rellay_leword;
    @Bind(R.id.civ_leword_avatar)
    public CircleImageView civ_leword_avatar;
    @Bind(R.id.tv_leword_nick_name)
    public TextView tv_leword_nick_name;
    @Bind(R.id.tv_leword_time)
    public TextView tv_leword_time;
    @Bind(R.id.tv_leword_thumb_up)
    public TextView tv_leword_thumb_up;
    @Bind(R.id.tv_leword_content)
    public TextView tv_leword_content;
    @Bind(R.id.tv_leword)
    public TextView tv_leword;
    @Bind(R.id.tv_collect)
    public TextView tv_collect;
    @Bind(R.id.tv_service_title)
    public TextView tv_service_title;
    @Bind(R.id.btn_a_chat)
    public Button btn_a_chat;
    @Bind(R.id.rv_praise)
    public RecyclerView rv_praise;
    @Bind(R.id.tv_audio_show)
    public TextView tv_audio_show;
    @Bind(R.id.ll_audio_area)
    public LinearLayout ll_audio_area;
    /**
     * Declared as plain View, so any widget with this ID binds.
     */
    @Bind(R.id.view_recorder_anim)
    public View view_recorder_anim;
}
