/*
 * Holds one item's views for ButterKnife binding: a CircleImageView, six TextViews and a
 * NineGridImageView, all public, assigned by ClhwItemHolder$$ViewBinder and null before its bind
 * runs.
 */
package com.mivolio.lbz.holder;

import android.widget.TextView;

import butterknife.Bind;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.jaeger.ninegridimageview.NineGridImageView;

public class ClhwItemHolder {
    @Bind(R.id.civ_avatar)
    public CircleImageView civ_avatar;
    @Bind(R.id.tv_title)
    public TextView tv_title;
    @Bind(R.id.tv_price)
    public TextView tv_price;
    @Bind(R.id.tv_nick_name)
    public TextView tv_nick_name;
    @Bind(R.id.tv_see)
    public TextView tv_see;
    @Bind(R.id.tv_comment)
    public TextView tv_comment;
    @Bind(R.id.tv_location)
    public TextView tv_location;
    @Bind(R.id.ngiv_content)
    public NineGridImageView ngiv_content;
}
