/*
 * Shows a paged list of messages left on an item or a share. The base activity asks onLoading for
 * page one, and onLoadSucceed binds the list and hands the first page to Adapter, which fetches
 * further pages itself. Holder draws each message with avatar, text, time, a picture grid and a
 * like count, and sends a like when the count is tapped, updating the count at once.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.common.base.BaseViewHolder;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.LeaveWordForPage;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.LeaveWordListTask;
import com.mivolio.lbz.net.task.PraiseTask;
import com.mivolio.lbz.ui.activity.ImageBrowseActivity;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.List;

public class LeaveWordDetailsActivity extends CommonActivity<LeaveWordForPage> {
    /**
     * These keys match the extras that LeaveWordActivity reads.
     */
    public static final String ITEM_ID = "item_id";
    public static final String SHARE_ID = "share_id";
    private String itemId;
    private String shareId;

    @Bind(R.id.lv_content)
    ListView lv_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ids are read before super.onCreate, so they are already set if the base class starts
        // loading while creating.
        itemId = getIntent().getStringExtra(ITEM_ID);
        shareId = getIntent().getStringExtra(SHARE_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLoading(LoadingCallBack<LeaveWordForPage> loadingCallBack) {
        // The first request always asks for page "1".
        new LeaveWordListTask(loadingCallBack,this).execute(itemId, shareId, "1");
    }

    @Override
    protected int createSucceeView() {
        return R.layout.activity_leave_word_details;
    }

    @Override
    protected void onLoadSucceed(LeaveWordForPage datas) {
        // Views are bound only once data has arrived, then the list is filled from the first page.
        ButterKnife.bind(this);
        lv_content.setAdapter(new Adapter(datas.getResultList()));
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "留言详情");
    }

    class Adapter extends BaseMyAdapter<LeaveWordForPage.LeaveWordBean,LeaveWordForPage>{

        public Adapter(List<LeaveWordForPage.LeaveWordBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<LeaveWordForPage.LeaveWordBean> getHolder(ViewGroup parent) {
            return new Holder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<LeaveWordForPage> loadingCallBack) {
            // Derives the loaded page count from items held, assuming ten per page: 20 items give
            // ceil(2.0)=2 and request page 3, while 15 items give ceil(1.5)=2 and also request
            // page 3.
            int pageNumber = (int) Math.ceil(getDataSize()/Float.parseFloat(C.PAGE_SIZE));
            new LeaveWordListTask(loadingCallBack,this).execute(itemId, shareId, ""+(pageNumber+1));

        }

        @Override
        protected void onLoadMoreSuccess(LeaveWordForPage leaveWordForPage) {
            checkAddDatas(leaveWordForPage.getResultList());
        }
    }

    class Holder extends BaseViewHolder<LeaveWordForPage.LeaveWordBean> implements View.OnClickListener{

        @Bind(R.id.civ_avatar)
        CircleImageView civ_avatar;
        @Bind(R.id.tv_nick_name)
        TextView tv_nick_name;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_thumb_up)
        TextView tv_thumb_up;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.ngiv_content)
        NineGridImageView ngiv_content;
        /**
         * A tap on any picture opens ImageBrowseActivity with every picture path of this message
         * and the tapped index; each cell loads its own path through ImgUtils.
         */
        private NineGridImageViewAdapter<LeaveWordForPage.LeaveWordBean.PicListBean> ngivAdapter = new NineGridImageViewAdapter<LeaveWordForPage.LeaveWordBean.PicListBean>() {
            @Override
            protected void onItemImageClick(Context context, int index, List<LeaveWordForPage.LeaveWordBean.PicListBean> list) {
                String[] urls = new String[list.size()];
                for (int i=0;i<urls.length;i++){
                    urls[i] = list.get(i).getPicPath();
                }
                Intent intent = new Intent(getActivity(), ImageBrowseActivity.class);
                intent.putExtra("image_urls", urls);
                intent.putExtra("image_index", index);
                startActivity(intent);
            }

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, LeaveWordForPage.LeaveWordBean.PicListBean itemPicListBeen) {
                ImgUtils.imgDispay(getActivity(),imageView,itemPicListBeen.getPicPath());
            }
        };


        public Holder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            LeaveWordForPage.LeaveWordBean data = getData();
            ImgUtils.imgDispay(getActivity(),civ_avatar,data.getAvatarPath());
            tv_content.setText(data.getContent());
            tv_nick_name.setText(data.getNickname());
            tv_thumb_up.setText(data.getLikes());
            // A selected count means the user has already liked this message, marked by "1" from
            // getIsLike.
            tv_thumb_up.setSelected("1".equals(data.getIsLike()));
            tv_time.setText(data.getCreatedAt());
            ngiv_content.setAdapter(ngivAdapter);
            ngiv_content.setImagesData(data.getResultPicList());
        }

        @Override
        public View initView(ViewGroup parent) {
            // Inflating with the parent but without attaching lets the list attach the row itself.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_leave_word_details,parent,false);
            ButterKnife.bind(this,view);
            // The holder handles the like tap itself.
            tv_thumb_up.setOnClickListener(this);
            return view;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.tv_thumb_up:
                    // An already selected count is ignored, so each row sends at most one like.
                    if (view.isSelected()) return;
                    Integer num = 0;
                    try {
                        // A count that does not parse leaves num at 0, so the view then shows 1.
                        num = Integer.valueOf(((TextView) view).getText().toString());
                    }catch (Exception e){}
                    // The view is marked selected before the request, so taps during the request
                    // are ignored.
                    view.setSelected(true);
                    // The type is "shareComment" when itemId is empty and "itemComment" otherwise,
                    // and the count is sent as shown before the increment; for "7" the task gets
                    // "7" and the view shows 8. The callbacks are empty, so the shown count stays
                    // whatever the outcome.
                    new PraiseTask(new LoadingCallBack<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String errMsg) {

                        }

                        @Override
                        public void onEmpty() {

                        }

                        @Override
                        public void onSuccess(String s) {

                        }
                    },this).execute(getData().getId() ,TextUtils.isEmpty(itemId) ? "shareComment" : "itemComment" ,((TextView) view).getText().toString());
                    ((TextView) view).setText(String.valueOf(num + 1));
                    // Kept in the message too, so the row drawn again still shows the like.
                    getData().setLikes(String.valueOf(num + 1));
                    getData().setIsLike("1");
                    break;
            }

        }
    }
}
