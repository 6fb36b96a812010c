/*
 * Shows a list of goods that GoodsListTask fetches for the type and sub-type passed to
 * newInstance. Page one is loaded when the view is lazily created, and again whenever a home-page
 * RefreshEvent arrives on the EventBus. Each fetch installs a fresh Adapter, which builds a Holder
 * per row and requests later pages itself. Holder fills a row from a GoodsEntity and stores ids in
 * view tags and in itemMap. The list's click listener, the avatar click and the picture grid read
 * those ids to open detail or personal pages.
 */
package com.mivolio.lbz.ui.fragment.hpage;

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
import com.mivolio.lbz.domain.GoodsEntity;
import com.mivolio.lbz.domain.GoodsForPage;
import com.mivolio.lbz.domain.eventbus.BaseEvent;
import com.mivolio.lbz.domain.eventbus.EventType;
import com.mivolio.lbz.domain.eventbus.RefreshEvent;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.GoodsListTask;
import com.mivolio.lbz.ui.activity.PersonalPageActivity;
import com.mivolio.lbz.ui.activity.hpage.DetailsActivity;
import com.mivolio.lbz.ui.fragment.other.BaseLinkageFragment;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HpPlayFragment extends BaseLinkageFragment {
    private static final String TYPE_KEY = "type";
    private static final String TYPE_TYPE_KEY = "type_type";
    @Bind(R.id.lv_content)
    ListView lv_content;
    private String type;
    private String typeType;
    /**
     * Maps each row's picture list to its goods id, because a tap on a grid picture only receives
     * the list. Lookups use the list's equals and hashCode, so equal lists from different goods
     * resolve to whichever row was bound last. Entries are added on every bind and never removed
     * here.
     */
    private Map<List<GoodsEntity.ItemPicListBean>, String> itemMap = new HashMap<>();
    /**
     * One adapter is shared by every row's NineGridImageView, and it loads each picture through
     * ImgUtils with the fragment as owner.
     */
    private NineGridImageViewAdapter<GoodsEntity.ItemPicListBean> ngivAdapter = new NineGridImageViewAdapter<GoodsEntity.ItemPicListBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, GoodsEntity.ItemPicListBean itemPicListBean) {
            ImgUtils.imgDispay(HpPlayFragment.this, imageView, itemPicListBean.getPicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<GoodsEntity.ItemPicListBean> imageInfo) {
            // If the list was never recorded, itemId is null and that null is still passed on to
            // DetailsActivity.
            String itemId = itemMap.get(imageInfo);
            startActivity(IntentHelper.get(getActivity(), DetailsActivity.class).put("data", itemId).getIntent());

        }
    };

    /**
     * Both strings are stored as arguments so they survive fragment recreation; onCreate reads
     * them back.
     */
    public static HpPlayFragment newInstance(String type, String typeType) {
        HpPlayFragment fragment = new HpPlayFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        args.putString(TYPE_TYPE_KEY, typeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type and typeType stay null and are sent as null to every
        // GoodsListTask.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
            typeType = getArguments().getString(TYPE_TYPE_KEY);
        }
        // Registration lasts from here until onDestroy, so onEvent can fire before the lazy view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hp_play);
        ButterKnife.bind(this, getContentView());
        // view_empty stays visible while the list has no rows, including after a failed first
        // load, since onError does nothing.
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the tag that Holder.refreshView sets on each row's root view.
                String itemId = (String) view.getTag();
                startActivity(IntentHelper.get(getActivity(), DetailsActivity.class).put("data", itemId).getIntent());
            }
        });
        // Fetches page "1". On success a new Adapter replaces any previous one, while error, empty
        // and cancel leave the list unchanged.
        new GoodsListTask(new LoadingCallBack<GoodsForPage>() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccess(GoodsForPage data) {
                lv_content.setAdapter(new HpPlayFragment.Adapter(data.getItemList()));

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onCancel() {

            }
        }, this).execute("1", type, typeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns null until onCreateViewLazy has bound the layout.
     */
    @Override
    public ListView getListView() {
        return lv_content;
    }

    /**
     * Binds one list row. refreshView sets every view it touches on each branch (gender icon,
     * audio visibility, tags), so a reused row shows nothing of the goods it held before.
     */
    class Holder extends BaseViewHolder<GoodsEntity> implements View.OnClickListener {
        @Bind(R.id.civ_avatar)
        public CircleImageView civ_avatar;
        @Bind(R.id.tv_title)
        public TextView tv_title;
        @Bind(R.id.tv_nick_name)
        public TextView tv_nick_name;
        @Bind(R.id.tv_price)
        public TextView tv_price;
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
        public NineGridImageView ngiv_content;

        public Holder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            GoodsEntity data = getData();
            ImgUtils.imgDispay(HpPlayFragment.this, civ_avatar, data.getUser().getAvatarPath());
            civ_avatar.setOnClickListener(this);
            // The user id goes in a keyed tag so it does not clash with the plain tag on the root
            // view; onClick reads it back.
            civ_avatar.setTag(R.id.id_tag, data.getUserId());
            //==  性别 ==
            if ("男".equals(data.getUser().getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_men), null, null, null);
            } else if ("女".equals(data.getUser().getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_women), null, null, null);
            } else {
                // Any other gender value clears the drawable, so a reused row drops its previous
                // icon.
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            //== end 性别 ==
            tv_nick_name.setText(data.getUser().getNickName());
            tv_title.setText(data.getTitle());
            tv_see.setText(data.getPageViews());
            tv_comment.setText(data.getComments());
            tv_location.setText(data.getIssueUniversity());
            //== price ==
            String priceStr;
            // With no unit the text is price plus "元"; for example, price "25" with unit "h"
            // becomes "25元/h".
            if (TextUtils.isEmpty(data.getUnit())) {
                priceStr = data.getPrice() + "元";

            } else {
                priceStr = String.format("%1$s元/%2$s", data.getPrice(), data.getUnit());

            }
            // The last argument is the price's length, which marks where the number ends inside
            // priceStr; in the example above it is 2.
            UIUtils.setTextDiffStyle(getActivity(), tv_price, priceStr, R.style.textSize_16sp, R.style.textSize_12sp, data.getPrice().length());
            //== end price ==

            //== NineGridImageView ==
            ngiv_content.setAdapter(ngivAdapter);
            ngiv_content.setImagesData(data.getItemPicList());
            // The picture list is recorded against the goods id so that ngivAdapter's click
            // handler can find it.
            itemMap.put(data.getItemPicList(), data.getId());
            //== end NineGridImageView ==
            //== audio  ==

            if (TextUtils.isEmpty(data.getAudioPath())) {
                // Rows without audio hide the whole area.
                ll_audio_area.setVisibility(View.GONE);

            } else {
                ll_audio_area.setVisibility(View.VISIBLE);
                tv_audio_show.setText(data.getAudioLength() + "''");
                // The audio path travels on the area's tag and is read in onClick.
                ll_audio_area.setTag(data.getAudioPath());

            }
            // The listener is attached even when the area is hidden. Afterwards, the root view
            // gets the goods id as its tag for the list's item click listener.
            ll_audio_area.setOnClickListener(this);
            //== end audio ==
            getRootView().setTag(data.getId());
        }

        @Override
        public View initView(ViewGroup parent) {
            // The row is inflated with attachToRoot false so the ListView attaches it. The bind
            // has to follow so the @Bind fields exist before refreshView runs.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_home_goods, parent, false);
            ButterKnife.bind(this, view);

            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.civ_avatar: {
                    // The user id read here is the keyed tag set in refreshView.
                    startActivity(IntentHelper.get(getActivity(), PersonalPageActivity.class).put("data", (String) v.getTag(R.id.id_tag)).getIntent());
                    break;
                }
                case R.id.ll_audio_area: {
                    // MediaManager is shared by all rows. A tap on any row's audio while any sound
                    // plays stops that sound instead of starting this row's, and only this row's
                    // views are reset.
                    if (MediaManager.isPlaying()) {
                        MediaManager.release();
                        tv_audio_show.setSelected(false);
                        view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                    } else {
                        tv_audio_show.setSelected(true);
                        view_recorder_anim.setBackgroundResource(R.drawable.play);
                        // The cast holds only while R.drawable.play is an animation-list drawable.
                        AnimationDrawable animationDrawable = (AnimationDrawable) view_recorder_anim.getBackground();
                        animationDrawable.start();
                        // The completion listener is what returns the row to its idle icon and
                        // unselected text once playback ends by itself.
                        MediaManager.playSound((String) v.getTag(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                view_recorder_anim.setBackgroundResource(R.mipmap.ic_sound_play);
                                tv_audio_show.setSelected(false);
                            }
                        });
                    }
                    break;
                }
            }
        }
    }

    class Adapter extends BaseMyAdapter<GoodsEntity, GoodsForPage> {
        public Adapter(List<GoodsEntity> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<GoodsEntity> getHolder(ViewGroup parent) {
            return new HpPlayFragment.Holder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<GoodsForPage> callBack) {
            // Doubles avoid integer division. With 20 items loaded and a page size of 10,
            // ceil(2.0) is 2, so page "3" is requested next.
            double size = getDataSize();
            // C.PAGE_SIZE is a string and is parsed here for the division.
            double pageSize = Float.parseFloat(C.PAGE_SIZE);
            int pageNumber = (int) Math.ceil(size / pageSize);
            new GoodsListTask(callBack, getFragment()).execute(pageNumber + 1 + "", type, typeType);
        }

        @Override
        protected void onLoadMoreSuccess(GoodsForPage data) {
            // Items from the new page are passed to the base class's checkAddDatas.
            checkAddDatas(data.getItemList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // lv_content is null until the lazy view is created. Only refresh events of type
        // REFRESH_HOME_PAGE reload the list; other BaseEvents are ignored.
        if (lv_content != null && event instanceof RefreshEvent && event.getType() == EventType.REFRESH_HOME_PAGE) {
            // This repeats the first-page load from onCreateViewLazy, replacing the adapter so
            // previously loaded pages are dropped.
            new GoodsListTask(new LoadingCallBack<GoodsForPage>() {
                @Override
                public void onError(String errMsg) {

                }

                @Override
                public void onSuccess(GoodsForPage data) {
                    lv_content.setAdapter(new HpPlayFragment.Adapter(data.getItemList()));

                }

                @Override
                public void onEmpty() {

                }

                @Override
                public void onCancel() {

                }
            }, this).execute("1", type, typeType);
        }

    }
}
