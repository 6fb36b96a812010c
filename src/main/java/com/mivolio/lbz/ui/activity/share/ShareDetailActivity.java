/*
 * Shows one share. onCreate takes the share id from the intent extra "data", onLoading runs
 * ShareDetailTask with it, and onLoadSucceed fills the ShareDetailHolder views, picture grid,
 * liker avatars and audio area from the returned entity. Clicks on nine views reach onClick
 * through the generated ViewBinder. Liking and collecting change the views first and then post
 * PraiseTask or CollectTask; the other ids open chat, comment, message, report or message detail
 * screens. Audio plays through the static MediaManager, which onDestroy releases. holder and mData
 * are set only in onLoadSucceed, and the click listeners are bound there too, so onClick always
 * runs after a successful load.
 */
package com.mivolio.lbz.ui.activity.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.common.base.BaseRecyclerAdapter;
import com.mivolio.lbz.common.manager.ActivityStartManager;
import com.mivolio.lbz.common.manager.MediaManager;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.ShareDetailEntity;
import com.mivolio.lbz.holder.ShareDetailHolder;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.CollectTask;
import com.mivolio.lbz.net.task.PraiseTask;
import com.mivolio.lbz.net.task.ShareDetailTask;
import com.mivolio.lbz.ui.activity.ImageBrowseActivity;
import com.mivolio.lbz.ui.activity.appraise.EvaluateActivity;
import com.mivolio.lbz.ui.activity.appraise.LeaveWordActivity;
import com.mivolio.lbz.ui.activity.appraise.LeaveWordDetailsActivity;
import com.mivolio.lbz.ui.activity.appraise.ReportActivity;
import com.mivolio.lbz.ui.easemob.ChatActivity;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.T;
import com.mivolio.lbz.utils.UIUtils;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.List;

/**
 * 分享详情
 */

public class ShareDetailActivity extends CommonActivity<ShareDetailEntity> {

    /**
     * Share id from the launching intent. It keys the detail request, the like, collect and report
     * calls, and the extras passed to other screens.
     */
    private String shareId;
    /**
     * Created and bound in onLoadSucceed; click handling and playback callbacks read its views
     * through it.
     */
    private ShareDetailHolder holder;
    /**
     * Kept as a field so the item click listener can fetch the tapped liker by position.
     */
    private PraiseAdapter mPraiseAdapter;
    /**
     * Last loaded entity; the chat button reads the share owner and the user from it.
     */
    ShareDetailEntity mData ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, which may start loading through onLoading and
        // needs shareId already set.
        shareId = getIntent().getStringExtra("data");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        super.onSetUpToolBar(toolbar, actionBar);
        // Replaces the inherited toolbar holder with one titled "详情".
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "详情");
    }

    @Override
    protected void onLoading(LoadingCallBack<ShareDetailEntity> loadingCallBack) {
        // Fetches the detail for shareId and reports to the callback handed in by the base class.
        new ShareDetailTask(loadingCallBack, this).execute(shareId);
    }

    @Override
    protected int createSucceeView() {
        return R.layout.activity_share_detail;
    }

    @Override
    protected void onLoadSucceed(ShareDetailEntity datas) {
        mData = datas ;
        // A fresh holder each load. bind(holder, this) fills its view fields, then bind(this)
        // attaches the click listeners, so no click is handled before this point.
        holder = new ShareDetailHolder();
        ButterKnife.bind(holder, this);
        ButterKnife.bind(this);

        // The adapter draws each picture and opens the browser on tap, so it is set before the
        // data.
        holder.ngiv_content.setAdapter(ngivAdapter);
        holder.ngiv_content.setImagesData(datas.getShare().getSharePicList());

        ShareDetailEntity.UserBean user = datas.getUser();
        ImgUtils.imgDispay(getActivity(), holder.civ_avatar, user.getAvatarPath());
        holder.tv_nick_name.setText(user.getNickName());

        // 显示男女
        if ("男".equals(user.getGender())) {
            holder.tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_item_sex_men), null);
        } else if ("女".equals(user.getGender())){
            holder.tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_item_sex_women), null);
        } else {
            // Any other or missing gender value clears the end drawable, so an icon from an
            // earlier load does not remain.
            holder.tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        holder.tv_fans.setText("粉丝" + user.getFollowerCount());

        ShareDetailEntity.ShareBean item = datas.getShare();
        // The like view is selected when isFavorite is "1", and onClick sends no like while it is
        // selected.
        if (item != null) {
            holder.tv_location.setText(item.getIssueUniversity());
            holder.tv_title.setText(item.getTitle());
            holder.tv_see.setText(item.getPageViews());
            holder.tv_thumb_up.setText(item.getLikes());
            holder.tv_thumb_up.setSelected("1".equals(item.getIsFavorite()));
            holder.tv_content.setText(item.getDescription());
            holder.tv_service_title.setText(item.getRelatedItemTitle());
        }

        ShareDetailEntity.ShareCommentBean itemComment = datas.getShareComment();
        // The message block is hidden when there is no comment or it has no user id. Otherwise it
        // shows the comment's author, time, text and like count, selected when commentIsLike is
        // "1".
        if (itemComment == null || TextUtils.isEmpty(itemComment.getUserId())) {
            holder.rellay_leword.setVisibility(View.GONE);
        } else {
            holder.rellay_leword.setVisibility(View.VISIBLE);
            ImgUtils.imgDispay(getActivity(), holder.civ_leword_avatar, itemComment.getAvatarPath());
            holder.tv_leword_nick_name.setText(itemComment.getNickname());
            holder.tv_leword_thumb_up.setText(itemComment.getLikes());
            holder.tv_leword_thumb_up.setSelected("1".equals(itemComment.getCommentIsLike()));
            holder.tv_leword_time.setText(itemComment.getCommentTime());
            holder.tv_leword_content.setText(itemComment.getContent());
        }

        // Collect state reads the same isFavorite flag: "1" selects the view and labels it "已收藏".
        // onClick toggles from this selection.
        if ("1".equals(item.getIsFavorite())) {
            holder.tv_collect.setSelected(true);
            holder.tv_collect.setText("已收藏");
        } else {
            holder.tv_collect.setSelected(false);
            holder.tv_collect.setText("收藏");
        }

        // 点赞列表
        mPraiseAdapter =
                new PraiseAdapter(this, datas.getShareFavoriteUserAvatarPathList());
        // Horizontal strip of liker avatars; tapping one opens that user's profile by user id.
        holder.rv_praise.setAdapter(mPraiseAdapter);
        holder.rv_praise.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPraiseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ShareDetailEntity.ShareFavoriteUserAvatarPathListBean data = mPraiseAdapter.getData(position);
                ActivityStartManager.startPersonInfo(data.getUserId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // The audio area is shown only when an audio path exists. The path is stored as the view's
        // tag, and onClick reads it back from the clicked view to play it. The length gets ''
        // appended, so 12 is shown as 12''.
        if (TextUtils.isEmpty(datas.getShare().getAudioPath())) {
            holder.ll_audio_area.setVisibility(View.GONE);
        } else {
            holder.ll_audio_area.setVisibility(View.VISIBLE);
            holder.tv_audio_show.setText(datas.getShare().getAudioLength() + "''");
            holder.ll_audio_area.setTag(datas.getShare().getAudioPath());
        }
    }

    /**
     * 九宫格图片适配器
     */
    private NineGridImageViewAdapter ngivAdapter = new NineGridImageViewAdapter<ShareDetailEntity.ShareBean.SharePicListBean>() {


        @Override
        protected void onItemImageClick(Context context, int index, List<ShareDetailEntity.ShareBean.SharePicListBean> list) {
            // Copies every picture path in list order, so the browser receives the full set plus
            // the tapped index. For example, a grid of three pictures sends an array of three
            // urls.
            String[] urls = new String[list.size()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = list.get(i).getPicPath();
            }
            Intent intent = new Intent(getActivity(), ImageBrowseActivity.class);
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", index);
            startActivity(intent);
        }

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, ShareDetailEntity.ShareBean.SharePicListBean itemPicListBeen) {
            ImgUtils.imgDispay(getActivity(), imageView, itemPicListBeen.getPicPath());
        }
    };

    @OnClick({R.id.ibtn_report, R.id.tv_thumb_up, R.id.tv_leword_thumb_up, R.id.tv_collect, R.id.tv_leword, R.id.btn_a_chat, R.id.btn_comment, R.id.rellay_leword, R.id.ll_audio_area})
    public void onClick(View v) {
        // Each case matches one id in the @OnClick list; ids not listed are never routed here.
        switch (v.getId()) {
            case R.id.tv_thumb_up:
                // A selected like view means the share is already liked, so repeated taps send
                // nothing.
                if (!holder.tv_thumb_up.isSelected()) {
                    Integer number = 0;
                    try {
                        // Text that does not parse, such as an empty count, leaves number at 0, so
                        // the view then shows 1.
                        number = Integer.valueOf(holder.tv_thumb_up.getText().toString());
                    } catch (Exception e) {

                    }
                    // The count and selection change before the request is sent; a failed
                    // request takes them back, so the user can like again.
                    holder.tv_thumb_up.setText(String.valueOf(number + 1));
                    holder.tv_thumb_up.setSelected(true);
                    // PraiseTask gets shareId, target "item" and "1". Only onError acts: it parses
                    // the shown count, subtracts one and clears the selection. For example, 5
                    // shown becomes 6 on tap and returns to 5 on failure.
                    new PraiseTask(new LoadingCallBack<String>() {

                        @Override
                        public void onEmpty() {

                        }

                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onError(String errMsg) {
                            holder.tv_thumb_up.setText(String.valueOf(Integer.valueOf(holder.tv_thumb_up.getText().toString()) - 1));
                            holder.tv_thumb_up.setSelected(false);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, this).execute(shareId, "item", "1");
                }
                break;

            case R.id.tv_leword_thumb_up:
                // Same flow as the share like, applied to the message, with target "itemComment";
                // failure likewise lowers the count by one and clears the selection.
                if (!holder.tv_leword_thumb_up.isSelected()) {
                    Integer number = 0;
                    try {
                        number = Integer.valueOf(holder.tv_leword_thumb_up.getText().toString());
                    } catch (Exception e) {

                    }
                    holder.tv_leword_thumb_up.setText(String.valueOf(number + 1));
                    holder.tv_leword_thumb_up.setSelected(true);
                    new PraiseTask(new LoadingCallBack<String>() {

                        @Override
                        public void onEmpty() {

                        }

                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onError(String errMsg) {
                            holder.tv_leword_thumb_up.setText(String.valueOf(Integer.valueOf(holder.tv_leword_thumb_up.getText().toString()) - 1));
                            holder.tv_leword_thumb_up.setSelected(false);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, this).execute(shareId, "itemComment", "1");
                }
                break;

            case R.id.tv_collect:
                // Collect toggles: the new state is the inverse of the current selection and is
                // sent as "true" or "false"; the "已收藏"/"收藏" label follows it.
                boolean collect = !holder.tv_collect.isSelected();
                holder.tv_collect.setSelected(collect);
                holder.tv_collect.setText(collect ? "已收藏" : "收藏");
                // Sends shareId, target "share" and the new state, for example "true" when the
                // label moves from 收藏 to 已收藏.
                new CollectTask(new LoadingCallBack<String>() {

                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onError(String errMsg) {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, this).execute(shareId, "share", String.valueOf(collect));
                break;

            case R.id.rellay_leword:
                // Opens the message detail list for this share under the
                // LeaveWordDetailsActivity.SHARE_ID key.
                startActivity(IntentHelper.get(this, LeaveWordDetailsActivity.class).put(LeaveWordDetailsActivity.SHARE_ID, shareId).getIntent());
                break;

            case R.id.tv_leword:
                // Opens message writing with the share id under "item_id".
                startActivity(IntentHelper.get(this, LeaveWordActivity.class).put("item_id", shareId).getIntent());
                break;

            case R.id.btn_a_chat:
                // Compares the owner's id with the logged-in user id converted to a string. Chat
                // starts only when they differ, passing the owner's hx username, nick name and
                // user id.
                if (!mData.getShare().getUserId().equals("" + LoginBiz.get().getUserId())) {
                    startActivity(IntentHelper.get(this, ChatActivity.class)
                            .put("userId", mData.getUser().getHxUsername())
                            .put("nickName", mData.getUser().getNickName())
                            .put("to_user_id", mData.getShare().getUserId())
                            .getIntent());
                }else {
                    T.showShort(getActivity(), "不能和自己聊天哦！");
                }
                break;
            case R.id.btn_comment:
                // The comment screen gets the share id under "data", the same key this activity
                // reads in onCreate.
                startActivity(IntentHelper.get(this, EvaluateActivity.class).put("data", shareId).getIntent());
                break;
            case R.id.ibtn_report: // 举报
                // The report carries type "item" and the share id as report_id.
                startActivity(IntentHelper.get(getActivity(), ReportActivity.class)
                        .put("type", "item")
                        .put("report_id", shareId)
                        .getIntent());
                break;
            case R.id.ll_audio_area:
                // A tap during playback releases the player and restores the static icon.
                // Otherwise the play animation starts and the tagged path is played.
                if (MediaManager.isPlaying()) {
                    MediaManager.release();
                    holder.tv_audio_show.setSelected(false);
                    holder.view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                } else {
                    holder.tv_audio_show.setSelected(true);
                    holder.view_recorder_anim.setBackgroundResource(R.drawable.play);
                    // The cast needs R.drawable.play to be an animation drawable; getBackground
                    // returns the drawable just set.
                    AnimationDrawable anim = (AnimationDrawable) holder.view_recorder_anim.getBackground();
                    anim.start();
                    // On completion the static icon and the unselected label return, matching the
                    // state after a stopping tap.
                    MediaManager.playSound((String) v.getTag(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            holder.view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                            holder.tv_audio_show.setSelected(false);
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared MediaManager player when the screen is destroyed.
        MediaManager.release();
    }

    /**
     * Holds the avatar view of one liker row from hlv_item_praise.
     */
    public static class RecyclerHolder extends RecyclerView.ViewHolder {
        CircleImageView headCiv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            headCiv = (CircleImageView) itemView.findViewById(R.id.civ_avatar_praise);
        }
    }

    /**
     * Adapter over the liker list; it binds each avatar with the default-image loader.
     */
    class PraiseAdapter extends BaseRecyclerAdapter<ShareDetailEntity.ShareFavoriteUserAvatarPathListBean, RecyclerHolder> {
        private Context mContext;

        public PraiseAdapter(Context context, List<ShareDetailEntity.ShareFavoriteUserAvatarPathListBean> datas) {
            super(datas);
            mContext = context;
        }

        @Override
        public void onMyBindViewHolder(RecyclerHolder holder, int position) {
            // data and mDatas are not declared in this class, so they come from
            // BaseRecyclerAdapter; data is overwritten with each item as it is bound.
            data = mDatas.get(position);
            ImgUtils
                    .imgDispayDefault(getActivity(), holder.headCiv, data.getAvatarPath());
        }

        @Override
        public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the adapter's context and attachToRoot set to false, leaving
            // attachment of the row to RecyclerView.
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.hlv_item_praise, parent, false);
            return new RecyclerHolder(view);
        }
    }


}
