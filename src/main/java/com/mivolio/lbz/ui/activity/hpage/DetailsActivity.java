/*
 * Shows one item's detail page and handles the taps on it. onLoading runs GoodsDetailTask for the
 * id taken from the "data" extra. onLoadSucceed binds a GoodsDetailHolder and the activity to the
 * loaded layout, then fills the seller, item, rating, comment, favourite avatars and audio
 * sections from the result. onClick reads the stored datas and holder, so it relies on a
 * successful load having happened first. Likes and collecting update the views at once and send a
 * task whose shared callBack ignores the outcome, while a receiver registered in onCreate and
 * removed in onDestroy shows a toast for each known payment result code.
 */
package com.mivolio.lbz.ui.activity.hpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.common.manager.ActivityStartManager;
import com.mivolio.lbz.common.manager.MediaManager;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.GoodsDetailEntity;
import com.mivolio.lbz.holder.GoodsDetailHolder;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.CollectTask;
import com.mivolio.lbz.net.task.GoodsDetailTask;
import com.mivolio.lbz.net.task.PraiseTask;
import com.mivolio.lbz.ui.activity.ImageBrowseActivity;
import com.mivolio.lbz.ui.activity.appraise.EvaluateDetailsActivity;
import com.mivolio.lbz.ui.activity.appraise.LeaveWordActivity;
import com.mivolio.lbz.ui.activity.appraise.LeaveWordDetailsActivity;
import com.mivolio.lbz.ui.activity.appraise.ReportActivity;
import com.mivolio.lbz.ui.easemob.ChatActivity;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.ui.widget.HorizontalListView;
import com.mivolio.lbz.ui.widget.dialog.PayAddressDialog;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.T;
import com.mivolio.lbz.utils.UIUtils;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.List;

/**
 * 物品详情
 */
public class DetailsActivity extends CommonActivity<GoodsDetailEntity> {
    /**
     * Created anew and bound on each successful load; it stays null until then, and onClick reads
     * its views.
     */
    private GoodsDetailHolder holder;
    private PraiseAdapter mPraiseAdapter;
    /**
     * The latest loaded result, kept for onClick, which reads the seller and the item from it.
     */
    GoodsDetailEntity datas;
    /**
     * Item id from the "data" extra; it keys the load, report, like, collect and message requests
     * and the screens opened from here.
     */
    private String itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is already in place if the superclass starts
        // loading during its own onCreate.
        itemId = getIntent().getStringExtra("data");
        super.onCreate(savedInstanceState);

        // mWXReceiver handles C.ACTION_WXPAY_NAME broadcasts; onDestroy unregisters it, and the
        // two calls must stay paired or the receiver would outlive the activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(C.ACTION_WXPAY_NAME);
        registerReceiver(mWXReceiver, intentFilter);
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        super.onSetUpToolBar(toolbar, actionBar);
        // mToolBarHolder comes from the superclass, and the title is set only after super has set
        // up the toolbar.
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "详情");
    }

    @Override
    protected void onLoading(LoadingCallBack<GoodsDetailEntity> loadingCallBack) {
        // The result comes back through the callback passed in; a missing extra sends a null id.
        new GoodsDetailTask(loadingCallBack, this).execute(itemId);
    }

    @Override
    protected int createSucceeView() {
        // Layout shown after loading; every id bound in onLoadSucceed and by the ViewBinder must
        // exist in it.
        return R.layout.activity_details;
    }

    @Override
    protected void onLoadSucceed(GoodsDetailEntity datas) {
        this.datas = datas;
        // The holder is bound first, using the activity's views as source, then the activity
        // itself, which attaches the click listeners. Because this runs on each successful load,
        // the listeners are set again on every reload.
        holder = new GoodsDetailHolder();
        ButterKnife.bind(holder, this);
        ButterKnife.bind(this);
        holder.ngiv_content.setAdapter(ngivAdapter);
        // ngivAdapter decides how each picture is drawn and what a tap on it opens.
        holder.ngiv_content.setImagesData(datas.getItem().getItemPicList());

        GoodsDetailEntity.UserBean user = datas.getUser();
        // 用户信息
        ImgUtils.imgDispay(getActivity(), holder.civ_avatar, user.getAvatarPath());
        holder.tv_nick_name.setText(user.getNickName());
        // Comparing on the literal means a null gender falls through to the else branch, which
        // clears the icon so one from an earlier load does not remain.
        if ("男".equals(user.getGender())) {
            holder.tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_item_sex_men), null);
        } else if ("女".equals(user.getGender())) {
            holder.tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_item_sex_women), null);
        } else {
            holder.tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        holder.tv_fans.setText("粉丝" + user.getFollowerCount());

        // 物品信息
        GoodsDetailEntity.ItemBean item = datas.getItem();
        holder.tv_location.setText(item.getIssueUniversity());
        holder.tv_title.setText(item.getTitle());

        // There is no else branch, so an empty quantity leaves the stock view with whatever
        // visibility it already had.
        if (!TextUtils.isEmpty(item.getQuantity())) {
            holder.tv_repertory.setVisibility(View.VISIBLE);
            holder.tv_repertory.setText("库存：" + item.getQuantity());
        }

        String priceStr;
        // With price "25" and no unit this gives "25元"; with unit "斤" it gives "25元/斤".
        if (TextUtils.isEmpty(item.getUnit())) {
            priceStr = item.getPrice() + "元";
        } else {
            priceStr = String.format("%1$s元/%2$s", item.getPrice(), item.getUnit());
        }
        // The price length, 2 for "25", is passed together with the 16sp and 12sp styles, marking
        // where the price digits end within priceStr.
        UIUtils.setTextDiffStyle(getActivity(), holder.tv_price, priceStr, R.style.textSize_16sp, R.style.textSize_12sp, item.getPrice().length());

        holder.tv_see.setText(item.getPageViews());
        holder.tv_thumb_up.setText(item.getLikes());
        // The selected state doubles as the like guard in onClick: once it is selected, a tap
        // sends no further request. Here it follows isFavorite being "1".
        holder.tv_thumb_up.setSelected("1".equals(item.getIsFavorite()));
        holder.tv_content.setText(item.getDescription());

        // 物品评价
        GoodsDetailEntity.ItemRatingBean itemRating = datas.getItemRating();

        // The rating block is shown only when a rating exists and has a user id; otherwise it is
        // hidden.
        if (itemRating != null && !TextUtils.isEmpty(itemRating.getUserId())) {
            holder.rellay_evaluate.setVisibility(View.VISIBLE);
            ImgUtils.imgDispay(getActivity(), holder.civ_evaluate_avatar, itemRating.getAvatarPath());
            holder.tv_evaluate_nick_name.setText(itemRating.getNickname());
            holder.tv_evaluate_thumb_up.setText(itemRating.getLikes());
            holder.tv_evaluate_thumb_up.setSelected("1".equals(itemRating.getRatingIsLike()));
            holder.tv_evaluate_time.setText(itemRating.getRatingTime());
            holder.tv_evaluate_content.setText(itemRating.getContent());
            // Float.valueOf parses the rating text, so "4.5" sets four and a half stars; text that
            // is not a number throws here.
            holder.ratingbar.setRating(Float.valueOf(itemRating.getRating()));
        } else {
            holder.rellay_evaluate.setVisibility(View.GONE);
        }

        // 物品留言
        GoodsDetailEntity.ItemCommentBean itemComment = datas.getItemComment();
        // Same rule as the rating: the block is shown only for a comment that has a user id, and
        // hidden otherwise.
        if (itemComment != null && !TextUtils.isEmpty(itemComment.getUserId())) {
            holder.rellay_leword.setVisibility(View.VISIBLE);
            ImgUtils.imgDispay(getActivity(), holder.civ_leword_avatar, itemComment.getAvatarPath());
            holder.tv_leword_nick_name.setText(itemComment.getNickname());
            holder.tv_leword_thumb_up.setText(itemComment.getLikes());
            holder.tv_leword_thumb_up.setSelected("1".equals(itemComment.getCommentIsLike()));
            holder.tv_leword_time.setText(itemComment.getCommentTime());
            holder.tv_leword_content.setText(itemComment.getContent());
        } else {
            holder.rellay_leword.setVisibility(View.GONE);
        }

        // The label and selection set here are the starting state that the tv_collect case of
        // onClick flips.
        if ("1".equals(item.getIsFavorite())) {
            holder.tv_collect.setSelected(true);
            holder.tv_collect.setText("已收藏");
        } else {
            holder.tv_collect.setSelected(false);
            holder.tv_collect.setText("收藏");
        }

        // Each favourite entry supplies both the avatar shown and the user id opened on tap.
        mPraiseAdapter = new PraiseAdapter(this, datas.getItemFavoriteUserAvatarPathList());
        holder.rv_praise.setAdapter(mPraiseAdapter);
        // Horizontal and not reversed, so the avatars run left to right in list order.
        holder.rv_praise.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPraiseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the tapped row, so getData returns the same entry whose avatar was
                // drawn there.
                GoodsDetailEntity.ItemFavoriteUserAvatarPathListBean data = mPraiseAdapter.getData(position);
                ActivityStartManager.startPersonInfo(data.getUserId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Hidden when there is no audio path. Otherwise the length is shown with two apostrophes
        // appended, so 12 becomes 12'', and the path is kept as the view's tag for the
        // ll_audio_area click.
        if(TextUtils.isEmpty(datas.getItem().getAudioPath())){
            holder.ll_audio_area.setVisibility(View.GONE);
        }else{
            holder.ll_audio_area.setVisibility(View.VISIBLE);
            holder.tv_audio_show.setText(datas.getItem().getAudioLength() + "''");
            holder.ll_audio_area.setTag(datas.getItem().getAudioPath());
        }
    }

    /**
     * Field initialiser, so the adapter exists before onLoadSucceed hands it to the grid.
     */
    private NineGridImageViewAdapter<GoodsDetailEntity.ItemBean.ItemPicListBean> ngivAdapter = new NineGridImageViewAdapter<GoodsDetailEntity.ItemBean.ItemPicListBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, GoodsDetailEntity.ItemBean.ItemPicListBean itemPicListBeen) {
            ImgUtils.imgDispay(getActivity(), imageView, itemPicListBeen.getPicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<GoodsDetailEntity.ItemBean.ItemPicListBean> list) {
            // The URL array keeps list order, so the tapped index points at the same picture in
            // ImageBrowseActivity, which receives both values under "image_urls" and
            // "image_index".
            String[] urls = new String[list.size()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = (list.get(i).getPicPath());
            }
            Intent intent = new Intent(getActivity(), ImageBrowseActivity.class);
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", index);
            startActivity(intent);
        }
    };

    /**
     * The ids here match those in the ViewBinder; each tap arrives debounced and is dispatched by
     * view id.
     */
    @OnClick({R.id.civ_avatar, R.id.ibtn_report, R.id.tv_thumb_up, R.id.tv_evaluate_thumb_up, R.id.tv_leword_thumb_up,
            R.id.tv_collect, R.id.tv_leword, R.id.btn_a_chat, R.id.btn_buy_now, R.id.rellay_leword, R.id.rellay_evaluate,R.id.ll_audio_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_avatar: // 点击头像, 进入个人详情
                // Opens the seller's profile using the user id from the loaded data.
                ActivityStartManager.startPersonInfo(datas.getUser().getId());
                break;

            case R.id.ibtn_report: // 举报
                // Reports the item with type "item" and the item id as report_id.
                startActivity(IntentHelper.get(getActivity(), ReportActivity.class)
                        .put("type", "item")
                        .put("report_id", itemId).getIntent());
                break;

            case R.id.tv_thumb_up: // 点赞
                // Only an unliked counter reacts. The shown count is parsed and raised by one, so
                // "7" becomes "8"; text that does not parse counts as 0 and shows "1". The view is
                // marked selected before the request is sent, and callBack ignores the result, so
                // the count stays raised whatever the server answers.
                if (!holder.tv_thumb_up.isSelected()) {
                    Integer likes = 0;
                    try {
                        likes = Integer.valueOf(holder.tv_thumb_up.getText().toString());
                    } catch (Exception e) {
                    }
                    holder.tv_thumb_up.setText(String.valueOf(likes + 1));
                    holder.tv_thumb_up.setSelected(true);
                    new PraiseTask(callBack, this).execute(itemId, "item", "1");
                }
                break;
            case R.id.rellay_evaluate: // 评价
                startActivity(IntentHelper.get(this, EvaluateDetailsActivity.class).put("data", itemId).getIntent());
                break;
            case R.id.tv_evaluate_thumb_up: // 评价点赞
                // Same steps as the item like, but the request is sent with type "itemComment" and
                // the item id.
                if (!holder.tv_evaluate_thumb_up.isSelected()) {
                    Integer likes = 0;
                    try {
                        likes = Integer.valueOf(holder.tv_evaluate_thumb_up.getText().toString());
                    } catch (Exception e) {
                    }
                    holder.tv_evaluate_thumb_up.setText(String.valueOf(likes + 1));
                    holder.tv_evaluate_thumb_up.setSelected(true);
                    new PraiseTask(callBack, this).execute(itemId, "itemComment", "1");
                }
                break;
            case R.id.rellay_leword: // 留言
                startActivity(IntentHelper.get(this, LeaveWordDetailsActivity.class)
                        .put(LeaveWordDetailsActivity.ITEM_ID, itemId).getIntent());
                break;
            case R.id.tv_leword_thumb_up: // 留言点赞
                // Also sent as "itemComment" with the item id, the same request as the rating
                // like.
                if (!holder.tv_leword_thumb_up.isSelected()) {
                    Integer likes = 0;
                    try {
                        likes = Integer.valueOf(holder.tv_leword_thumb_up.getText().toString());
                    } catch (Exception e) {
                    }
                    holder.tv_leword_thumb_up.setText(String.valueOf(likes + 1));
                    holder.tv_leword_thumb_up.setSelected(true);
                    new PraiseTask(callBack, this).execute(itemId, "itemComment", "1");
                }
                break;
            case R.id.tv_collect: // 收藏
                // The selection and the "已收藏"/"收藏" label flip before the request goes out. The
                // request sends the new state as "true" or "false".
                boolean collect = holder.tv_collect.isSelected();
                holder.tv_collect.setSelected(!collect);
                holder.tv_collect.setText(collect ? "收藏" : "已收藏");
                // callBack ignores the answer, so the flipped state stays even if the request
                // fails.
                new CollectTask(callBack, this).execute(itemId, "item", String.valueOf(!collect));
                break;
            case R.id.tv_leword: // 留言
                startActivity(IntentHelper.get(this, LeaveWordActivity.class).put("item_id", itemId).getIntent());
                break;
            case R.id.btn_a_chat: // 私聊
                // The logged-in user id is turned into a string by concatenation, so 42 gives
                // "42", and compared with the seller id; only a different user reaches the chat
                // screen.
                if (!datas.getUser().getId().equals("" + LoginBiz.get().getUserId())) {
                    // The chat screen gets the seller's hxUsername as userId, plus the seller's
                    // nickname, id and avatar.
                    startActivity(IntentHelper.get(this, ChatActivity.class)
                            .put("userId", datas.getUser().getHxUsername())
                            .put("nickName", datas.getUser().getNickName())
                            .put("to_user_id", datas.getUser().getId())
                            .put("to_avatar", datas.getUser().getAvatarPath())
                            .getIntent());
                } else {
                    T.showShort(getActivity(), "不能和自己聊天哦！");
                }
                break;
            case R.id.btn_buy_now: // 立即购买
                if (!datas.getUser().getId().equals("" + LoginBiz.get().getUserId())) {
                    // The dialog receives the item id and its price text; only a buyer other than
                    // the seller gets this far.
                    new PayAddressDialog(getActivity(), itemId, datas.getItem().getPrice()).show();
                } else {
                    T.showShort(getActivity(), "不能购买自己发布的哦");
                }
                break;
            case R.id.ll_audio_area: // 点击播放音频
                // A tap while MediaManager reports playing releases the player and restores the
                // static icon instead of starting playback again.
                if (MediaManager.isPlaying()){
                    MediaManager.release();
                    holder.tv_audio_show.setSelected(false);
                    holder.view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                }else{
                    holder.tv_audio_show.setSelected(true);
                    // The play drawable is cast to AnimationDrawable, so that resource must be an
                    // animation list; the animation starts before playback begins.
                    holder.view_recorder_anim.setBackgroundResource(R.drawable.play);
                    AnimationDrawable anim = (AnimationDrawable) holder.view_recorder_anim.getBackground();
                    anim.start();
                    // The path comes from the tag set in onLoadSucceed. On completion the static
                    // icon replaces the animated background, which ends the animation, and the
                    // label is deselected.
                    MediaManager.playSound(((String)view.getTag()), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            holder.view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                            holder.tv_audio_show.setSelected(false);
                        }
                    });
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shared by PraiseTask and CollectTask; all four methods are empty, so success, error, empty
     * and cancel results change nothing on screen.
     */
    LoadingCallBack<String> callBack = new LoadingCallBack<String>() {
        @Override
        public void onSuccess(String response) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(String msg) {
        }

        @Override
        public void onEmpty() {
        }
    };

    /**
     * Feeds the favourite users' avatars into the horizontal list; data and mDatas are not
     * declared here and come from BaseRecyclerAdapter.
     */
    class PraiseAdapter extends BaseRecyclerAdapter<GoodsDetailEntity.ItemFavoriteUserAvatarPathListBean, RecyclerHolder> {
        private Context mContext;

        public PraiseAdapter(Context context, List<GoodsDetailEntity.ItemFavoriteUserAvatarPathListBean> datas) {
            super(datas);
            mContext = context;
        }

        /**
         * holder here is the RecyclerHolder parameter, not the activity's GoodsDetailHolder field;
         * the entry at position goes into the shared data field before its avatar is drawn.
         */
        @Override
        public void onMyBindViewHolder(RecyclerHolder holder, int position) {
            data = mDatas.get(position);
            ImgUtils.imgDispayDefault(getActivity(), holder.headCiv, data.getAvatarPath());
        }

        @Override
        public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent with attachToRoot false, because the RecyclerView adds the
            // row itself; attaching it here would give the view a parent twice.
            View view = LayoutInflater.from(mContext).inflate(R.layout.hlv_item_praise, parent, false);
            return new RecyclerHolder(view);
        }
    }

    /**
     * Looks up the avatar view once per row, so binding a row only has to set the image.
     */
    public static class RecyclerHolder extends RecyclerView.ViewHolder {
        CircleImageView headCiv;

        public RecyclerHolder(View itemView) {
            super(itemView);
            headCiv = (CircleImageView) itemView.findViewById(R.id.civ_avatar_praise);
        }
    }

    /**
     * The modulo in getView lets positions beyond the list size wrap round, for example position 7
     * with 5 entries shows entry 2. Nothing creates an HAdapter.
     */
    class HAdapter implements HorizontalListView.HorizontalListViewAdapter {
        private List<GoodsDetailEntity.ItemFavoriteUserAvatarPathListBean> mDatas;
        private Context mContext;

        public HAdapter(Context context, List<GoodsDetailEntity.ItemFavoriteUserAvatarPathListBean> datas) {
            this.mContext = context;
            this.mDatas = datas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Shared across getView calls and overwritten each time, so it holds only the last entry
         * drawn.
         */
        GoodsDetailEntity.ItemFavoriteUserAvatarPathListBean data;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when none is handed back for reuse. Its holder is stored
            // under the R.id.id_holder tag key and read back from recycled rows.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.hlv_item_praise, parent, false);
                viewHolder.headCiv = (CircleImageView) convertView.findViewById(R.id.civ_avatar_praise);
                convertView.setTag(R.id.id_holder, viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag(R.id.id_holder);
            }
            data = mDatas.get(position % mDatas.size());
            ImgUtils.imgDispayDefault(getActivity(), viewHolder.headCiv, data.getAvatarPath());
            return convertView;
        }

        private class ViewHolder {
            CircleImageView headCiv;

        }
    }

    /**
     * 微信支付回调
     */
    private BroadcastReceiver mWXReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "code" extra defaults to -1 and so shows the failure toast; 0 means
            // success, -2 means cancelled, and any other code shows nothing.
            int errCode = intent.getIntExtra("code", -1);
            if (errCode == 0) {
                T.showShort(getActivity(), "支付成功");
            } else if (errCode == -1) {
                T.showShort(getActivity(), "支付失败");
            } else if (errCode == -2) {
                T.showShort(getActivity(), "取消支付");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate. MediaManager.release is the same
        // call onClick uses to stop playback.
        unregisterReceiver(mWXReceiver);

        MediaManager.release();
    }
}
