/*
 * Holds 33 public widget references for one detail layout, each tagged with @Bind and the resource
 * id it is found by. The binder in this package fills them in declaration order and clears them on
 * unbind, and the widget types range from plain TextViews to a CircleImageView, a
 * NineGridImageView, a RatingBar, a RecyclerView and layout containers.
 */
package com.mivolio.lbz.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.jaeger.ninegridimageview.NineGridImageView;

/**
 * Fields are public and non-final because the binder assigns them directly and unbind resets them
 * to null, and they stay null until bind has run.
 */
public class GoodsDetailHolder {
    /**
     * The id here and the id in the binder's lookup must match, because the binder hardcodes its
     * own R.id values. Changing one without the other binds a different view or fails at bind
     * time.
     */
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
    @Bind(R.id.tv_price)
    public TextView tv_price;
    @Bind(R.id.tv_thumb_up)
    public TextView tv_thumb_up;
    @Bind(R.id.tv_see)
    public TextView tv_see;
    @Bind(R.id.tv_repertory)
    public TextView tv_repertory;
    @Bind(R.id.tv_content)
    public TextView tv_content;
    @Bind(R.id.ibtn_report)
    public ImageButton ibtn_report;
    @Bind(R.id.ngiv_content)
    public NineGridImageView ngiv_content;
    @Bind(R.id.rellay_evaluate)
    public RelativeLayout rellay_evaluate;
    @Bind(R.id.civ_evaluate_avatar)
    public CircleImageView civ_evaluate_avatar;
    @Bind(R.id.tv_evaluate_nick_name)
    public TextView tv_evaluate_nick_name;
    @Bind(R.id.tv_evaluate_time)
    public TextView tv_evaluate_time;
    @Bind(R.id.tv_evaluate_thumb_up)
    public TextView tv_evaluate_thumb_up;
    @Bind(R.id.tv_evaluate_content)
    public TextView tv_evaluate_content;
    @Bind(R.id.ratingbar)
    public RatingBar ratingbar;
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
    @Bind(R.id.btn_a_chat)
    public Button btn_a_chat;
    @Bind(R.id.btn_buy_now)
    public Button btn_buy_now;
    @Bind(R.id.rv_praise)
    public RecyclerView rv_praise;
    @Bind(R.id.tv_audio_show)
    public TextView tv_audio_show;
    @Bind(R.id.ll_audio_area)
    public LinearLayout ll_audio_area;
    /**
     * Declared as plain View, so a view of any class with this id can fill it, and the binder
     * assigns it without a cast.
     */
    @Bind(R.id.view_recorder_anim)
    public View view_recorder_anim;
}
