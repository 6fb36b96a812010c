/*
 * Lists users loaded by AttentionListTask with the "followMe" argument, under the toolbar title
 * from onSetUpToolBar. onLoading hands its callback to the task, and onLoadSucceed takes the
 * loaded entity, binds the list view, and installs the adapter and click handling. The inner
 * Adapter fills each row and stores the user's id on the row view. The click listener opens
 * PersonalPageActivity for that id, and ViewHolder caches a row's subviews for reuse.
 */
package com.mivolio.lbz.ui.activity.me;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.common.base.BaseGeneralAdapter;
import com.mivolio.lbz.common.global.FormatValue;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.AttentionListEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AttentionListTask;
import com.mivolio.lbz.ui.activity.PersonalPageActivity;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;

import java.util.List;

public class FansActivity extends CommonActivity<AttentionListEntity> {
    @Override
    protected int createSucceeView() {
        // onLoadSucceed binds lv_content and looks up view_empty, so this layout must provide both
        // ids.
        return R.layout.activity_fans;
    }

    @Bind(R.id.lv_content)
    ListView lv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "关注我的人");
    }

    @Override
    protected void onLoading(LoadingCallBack<AttentionListEntity> loadingCallBack) {
        new AttentionListTask(loadingCallBack, this).execute("followMe");
    }

    @Override
    protected void onLoadSucceed(AttentionListEntity datas) {
        // This bind call is what assigns lv_content, so it must precede every use below.
        ButterKnife.bind(this);
        // An empty result list makes the list show view_empty instead.
        lv_content.setEmptyView(findViewById(R.id.view_empty));
        lv_content.setAdapter(new Adapter(datas.getResultList()));
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getView wrote this row's user id under id_tag, so the click opens the user
                // displayed in that row. The cast needs a String.
                String userId = (String) view.getTag(R.id.id_tag);
                startActivity(IntentHelper.get(getActivity(), PersonalPageActivity.class)
                        .put("data", userId).getIntent());
            }
        });
    }


    class Adapter extends BaseGeneralAdapter<AttentionListEntity.AttentionBean> {
        public Adapter(List<AttentionListEntity.AttentionBean> mDatas) {
            super(mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Only a null convertView is inflated and bound, keeping its holder in the plain tag,
            // while recycled rows get the stored holder. Every value below is therefore rewritten
            // on each call.
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.lv_item_fans_attention, parent, false);
                holder = new ViewHolder();
                ButterKnife.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            data = getItem(position);

            ImgUtils.imgDispayDefault(getActivity(), holder.civ_avatar, data.getAvatarPath());
            holder.tv_nick_name.setText(data.getNickname());
            // The icon right of the nickname follows the gender text, and other values clear it so
            // a reused row shows no old icon.
            if ("男".equals(data.getGender())) {
                holder.tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_item_sex_men, 0);
            } else if ("女".equals(data.getGender())) {
                holder.tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_item_sex_women, 0);
            } else {
                holder.tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            holder.tv_fans.setText("粉丝" + data.getFollowerCount());
            holder.tv_collect.setText("收藏" + data.getCollections());
            // The format string takes a label and a count, and the output is parsed as HTML before
            // display.
            holder.tv_newest_service.setText(Html.fromHtml(
                    String.format(FormatValue.NEWEST_NUMBER,
                            "服务", data.getItemNumber())));
            holder.tv_newest_share.setText(Html.fromHtml(
                    String.format(FormatValue.NEWEST_NUMBER,
                            "分享", data.getShareNumber())));

            // The id is stored under id_tag, separate from the holder tag, for the item click
            // listener to read.
            convertView.setTag(R.id.id_tag, data.getId());

            return convertView;
        }

    }

    class ViewHolder {
        @Bind(R.id.tv_nick_name)
        TextView tv_nick_name;
        @Bind(R.id.civ_avatar)
        CircleImageView civ_avatar;
        @Bind(R.id.tv_newest_service)
        TextView tv_newest_service;
        @Bind(R.id.tv_newest_share)
        TextView tv_newest_share;
        @Bind(R.id.tv_collect)
        TextView tv_collect;
        @Bind(R.id.tv_fans)
        TextView tv_fans;
    }
}
