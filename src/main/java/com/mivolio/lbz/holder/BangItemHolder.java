/*
 * Holds the views of one item in six numbered groups, each field tied to a view id through
 * ButterKnife's @Bind annotation. Groups 1 to 3 expose a CircleImageView avatar plus nickname and
 * click TextViews. The fields are public and are assigned and cleared directly by
 * BangItemHolder$$ViewBinder, staying null until its bind runs.
 */
package com.mivolio.lbz.holder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;

public class BangItemHolder {
    @Bind(R.id.civ_avatar_2)
    public CircleImageView civ_avatar_2;
    @Bind(R.id.tv_nickname_2)
    public TextView tv_nickname_2;
    @Bind(R.id.tv_click_2)
    public TextView tv_click_2;

    @Bind(R.id.civ_avatar_1)
    public CircleImageView civ_avatar_1;
    @Bind(R.id.tv_nickname_1)
    public TextView tv_nickname_1;
    @Bind(R.id.tv_click_1)
    public TextView tv_click_1;

    @Bind(R.id.civ_avatar_3)
    public CircleImageView civ_avatar_3;
    @Bind(R.id.tv_nickname_3)
    public TextView tv_nickname_3;
    @Bind(R.id.tv_click_3)
    public TextView tv_click_3;

    /**
     * Group 4 is the first with a container layout and a rank label, which groups 1 to 3 lack.
     */
    @Bind(R.id.rellay_rank_4)
    public RelativeLayout rellay_rank_4;
    @Bind(R.id.tv_rank_4)
    public TextView tv_rank_4;
    @Bind(R.id.civ_avatar_4)
    public CircleImageView civ_avatar_4;
    @Bind(R.id.tv_nickname_4)
    public TextView tv_nickname_4;
    @Bind(R.id.tv_click_4)
    public TextView tv_click_4;

    @Bind(R.id.rellay_rank_5)
    public RelativeLayout rellay_rank_5;
    @Bind(R.id.tv_rank_5)
    public TextView tv_rank_5;
    @Bind(R.id.civ_avatar_5)
    public CircleImageView civ_avatar_5;
    @Bind(R.id.tv_nickname_5)
    public TextView tv_nickname_5;
    @Bind(R.id.tv_click_5)
    public TextView tv_click_5;

    @Bind(R.id.rellay_rank_6)
    public RelativeLayout rellay_rank_6;
    @Bind(R.id.tv_rank_6)
    public TextView tv_rank_6;
    @Bind(R.id.civ_avatar_6)
    public CircleImageView civ_avatar_6;
    @Bind(R.id.tv_nickname_6)
    public TextView tv_nickname_6;
    @Bind(R.id.tv_click_6)
    public TextView tv_click_6;
}
