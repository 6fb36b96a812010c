/*
 * Shows one category of shares, chosen by a type string, as a paged list. The first page loads on
 * lazy view creation, and later pages load through the adapter's load-more hook. Holder draws each
 * row from a ShareEntity: avatar, gender icon, counts, a nine-image grid and an optional audio
 * clip. Tapping a row or a grid image opens ShareDetailActivity with the share id, and tapping the
 * avatar opens PersonalPageActivity with the user id. Ids travel through view tags and through
 * itemMap, which refreshView fills. Audio goes through the shared MediaManager.
 */
package com.mivolio.lbz.ui.fragment.share;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.common.base.BaseViewHolder;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.common.manager.MediaManager;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.ShareEntity;
import com.mivolio.lbz.domain.ShareForPage;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ShareListTask;
import com.mivolio.lbz.ui.activity.PersonalPageActivity;
import com.mivolio.lbz.ui.activity.share.ShareDetailActivity;
import com.mivolio.lbz.ui.fragment.other.BaseLinkageFragment;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharePagerFragment extends BaseLinkageFragment {
    private static final String TYPE_KEY = "type";
    private String type;
    @Bind(R.id.lv_content)
    ListView lv_content;
    /**
     * Maps each row's picture list to its share id, because the grid's click callback receives
     * only the list; refreshView adds the entries and onItemImageClick looks them up by that list.
     */
    private Map<List<ShareEntity.SharePicListBean>, String> itemMap = new HashMap<>();

    /**
     * Carries the type in the arguments bundle so onCreate can read it back, including when the
     * system recreates the fragment.
     */
    public static SharePagerFragment newInstance(String type) {
        SharePagerFragment fragment = new SharePagerFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_share_pager);
        ButterKnife.bind(this, getContentView());
        // view_empty from the same layout is shown while the list has no adapter or no items, such
        // as before the first page arrives.
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag is the share id that Holder.refreshView set on its root view.
                String shareId = (String) view.getTag();
                startActivity(IntentHelper.get(getActivity(), ShareDetailActivity.class).put("data", shareId).getIntent());
            }
        });
        // Requests page "1" for this type, and on success creates the adapter from that page;
        // Adapter.onLoadMore fetches later pages. Cancel, error and empty results set no adapter,
        // so the empty view stays.
        new ShareListTask(new LoadingCallBack<ShareForPage>() {
            @Override
            public void onSuccess(ShareForPage shareForPage) {
                lv_content.setAdapter(new Adapter(shareForPage.getShareList()));
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onEmpty() {

            }
        }, this).execute("1", type);

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Calls MediaManager.release when the view is torn down, the same call onClick uses to
        // stop a playing clip.
        MediaManager.release();
    }

    @Override
    public ListView getListView() {
        return lv_content;
    }


    /**
     * Row view holder: initView inflates and binds the row, refreshView writes getData() into the
     * views and tags, and onClick handles taps on the avatar and the audio area.
     */
    class Holder extends BaseViewHolder<ShareEntity> implements View.OnClickListener {
        @Bind(R.id.civ_avatar)
        public CircleImageView civ_avatar;
        @Bind(R.id.tv_title)
        public TextView tv_title;
        @Bind(R.id.tv_nick_name)
        public TextView tv_nick_name;
        @Bind(R.id.tv_see)
        public TextView tv_see;
        @Bind(R.id.tv_comment)
        public TextView tv_comment;
        @Bind(R.id.tv_location)
        public TextView tv_location;
        @Bind(R.id.tv_audio_show)
        public TextView tv_audio_show;
        @Bind(R.id.ll_audio_area)
        public LinearLayout ll_audio_area;
        @Bind(R.id.view_recorder_anim)
        public View view_recorder_anim;
        @Bind(R.id.ngiv_content)
        public NineGridImageView<ShareEntity.SharePicListBean> ngiv_content;

        public Holder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            ShareEntity data = getData();
            ImgUtils.imgDispay(SharePagerFragment.this, civ_avatar, data.getUser().getAvatarPath());
            civ_avatar.setOnClickListener(this);
            // The user id is kept in a keyed tag (R.id.id_tag) because onClick reads it back from
            // the view it receives.
            civ_avatar.setTag(R.id.id_tag, data.getUserId());
            // "男" gets the men icon and "女" the women icon; any other value, null included, clears
            // the left drawable so a reused row keeps no earlier icon.
            if ("男".equals(data.getUser().getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_men), null, null, null);
            } else if ("女".equals(data.getUser().getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_women), null, null, null);
            } else {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_nick_name.setText(data.getUser().getNickName());
            tv_title.setText(data.getTitle());
            tv_see.setText(data.getUser().getFollowerCount());
            tv_comment.setText(data.getComments());
            tv_location.setText(data.getIssueUniversity());
            ngiv_content.setAdapter(ngivAdapter);
            ngiv_content.setImagesData(data.getSharePicList());
            itemMap.put(data.getSharePicList(), data.getId());
            // Rows without an audio path hide the audio area. Otherwise the length is shown with a
            // '' suffix, so 12 becomes 12'', and the path is tagged for onClick to play.
            if (TextUtils.isEmpty(data.getAudioPath())) {
                ll_audio_area.setVisibility(View.GONE);
            } else {
                ll_audio_area.setVisibility(View.VISIBLE);
                tv_audio_show.setText(data.getAudioLength() + "''");
                ll_audio_area.setTag(data.getAudioPath());
            }
            ll_audio_area.setOnClickListener(this);
            // The root view's tag is the share id that the list's item click listener reads.
            getRootView().setTag(data.getId());
        }

        @Override
        public View initView(ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_share, parent, false);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_audio_area:
                    // If any clip is playing, this tap calls MediaManager.release and resets this
                    // row's indicator; otherwise it starts this row's clip.
                    if (MediaManager.isPlaying()) {
                        MediaManager.release();
                        tv_audio_show.setSelected(false);
                        view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                    } else {
                        tv_audio_show.setSelected(true);
                        view_recorder_anim.setBackgroundResource(R.drawable.play);
                        // The cast needs R.drawable.play to be an animation drawable. Its frames
                        // run until the completion listener or a stop tap puts the static icon
                        // back.
                        AnimationDrawable drawable = (AnimationDrawable) view_recorder_anim.getBackground();
                        drawable.start();
                        MediaManager.playSound((String) v.getTag(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                                tv_audio_show.setSelected(false);
                            }
                        });
                    }
                    break;
                case R.id.civ_avatar:
                    startActivity(IntentHelper.get(getActivity(), PersonalPageActivity.class).put("data", (String) v.getTag(R.id.id_tag)).getIntent());
                    break;
            }
        }
    }

    class Adapter extends BaseMyAdapter<ShareEntity, ShareForPage> {


        public Adapter(List<ShareEntity> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<ShareEntity> getHolder(ViewGroup parent) {
            return new Holder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<ShareForPage> loadingCallBack) {
            // Derives the last loaded page from the item count. With a page size of 10, 20 items
            // give ceil(2.0)=2 and page 3 is requested, while 25 items give ceil(2.5)=3 and page
            // 4. Float division keeps the fraction that integer division would drop.
            int pageNumber = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));
            new ShareListTask(loadingCallBack, getFragment()).execute((pageNumber + 1) + "", type);
        }

        @Override
        protected void onLoadMoreSuccess(ShareForPage shareForPage) {
            checkAddDatas(shareForPage.getShareList());
        }


    }


    /**
     * All grids share this one adapter: it loads each picture by its path, and an image tap opens
     * the share that itemMap holds for the tapped grid's list.
     */
    private NineGridImageViewAdapter<ShareEntity.SharePicListBean> ngivAdapter = new NineGridImageViewAdapter<ShareEntity.SharePicListBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, ShareEntity.SharePicListBean s) {
            ImgUtils.imgDispay(SharePagerFragment.this, imageView, s.getPicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<ShareEntity.SharePicListBean> list) {
            String id = itemMap.get(list);
            startActivity(IntentHelper.get(getActivity(), ShareDetailActivity.class).put("data", id).getIntent());
        }
    };

}
