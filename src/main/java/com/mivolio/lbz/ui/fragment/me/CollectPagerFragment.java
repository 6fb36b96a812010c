/*
 * Shows a paged list of the user's collected entries, either shared posts (type "5") or goods (any
 * other type), and lets each row be deleted. newInstance stores the type in the arguments and
 * onCreate reads it back. onCreateViewLazy then inflates the layout, binds the list and requests
 * page 1, and its success callback picks the adapter class by type. The adapters derive the next
 * page number from how many entries they hold. Each row's delete button calls exeDele, which
 * removes the row only after the server reports success.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseLazyFragment;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.common.base.BaseViewHolder;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.CollectForPage;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.CollectListTask;
import com.mivolio.lbz.net.task.DeleCollectTask;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class CollectPagerFragment extends BaseLazyFragment {

    /**
     * Argument key under which newInstance stores the list type and onCreate reads it.
     */
    private static final String TYPE_KEY = "type";
    @Bind(R.id.lv_content)
    ListView lv_content;
    /**
     * Null until the first page loads; after that it is a ShareAdapter or a GoogsAdapter, and
     * exeDele reads entries from it.
     */
    private BaseMyAdapter mAdapter;
    /**
     * "5" selects shared posts and every other value selects goods, both here and in exeDele; it
     * is also sent with every page request.
     */
    private String type;
    /**
     * Shared by every row of both holder kinds; each picture is loaded from its path through
     * ImgUtils, tied to this fragment.
     */
    private NineGridImageViewAdapter ngivAdapter = new NineGridImageViewAdapter<CollectForPage.PicBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, CollectForPage.PicBean s) {
            ImgUtils.imgDispay(CollectPagerFragment.this, imageView, s.getPicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<CollectForPage.PicBean> list) {
            super.onItemImageClick(context, index, list);
        }
    };

    /**
     * Keeping the type in the arguments Bundle rather than only in a field lets the system restore
     * it when it re-creates the fragment.
     */
    public static CollectPagerFragment newInstance(String type) {
        CollectPagerFragment fragment = new CollectPagerFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null; "5".equals(null) is false, so the fragment then
        // behaves as the goods list.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_collect_pager);
        ButterKnife.bind(this, getContentView());
        // Set before any adapter exists, so the placeholder shows both while no adapter is
        // attached and whenever the list is empty.
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        // Requests page "1" for this type. onCancel, onError and onEmpty do nothing, so on those
        // outcomes no adapter is set and only the empty view shows.
        new CollectListTask(new LoadingCallBack<CollectForPage>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(CollectForPage collectForPage) {
                // Both lists arrive in the same response object; only the one that matches the
                // type is shown.
                if ("5".equals(type)) {
                    mAdapter = new ShareAdapter(collectForPage.getShareResultList());
                } else {
                    mAdapter = new GoogsAdapter(collectForPage.getItemResultList());
                }
                lv_content.setAdapter(mAdapter);
            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onEmpty() {

            }
        }, this).execute("1", type);
    }

    /**
     * Deletes one collected entry on the server; id is the goods or share id of the row at
     * position.
     */
    private void exeDele(String id, final int position) {

        String itemId = "";
        String shareId = "";
        // Only one of the two ids is set from id, and the other keeps its initial value; both go
        // to the task in the order item id, then share id.
        if ("5".equals(type)) {
            shareId = id;
        } else {
            itemId = id;
        }
        final Object entry = mAdapter.getData().get(position);
        new DeleCollectTask(new LoadingCallBack<String>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(String s) {
                showShortToast("删除成功");
                // The row is removed only after the server confirms, so a failed delete leaves the
                // list unchanged; the entry is looked up again, as another delete may have moved it.
                mAdapter.deleData(mAdapter.getData().indexOf(entry));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMsg) {
                // On failure the server's message is shown after the prefix, and the list is left
                // unchanged.
                showShortToast("失败：" + errMsg);
            }

            @Override
            public void onEmpty() {

            }
        }, getFragment()).execute(itemId, shareId);
    }

    /**
     * 物品适配器
     */
    class GoogsAdapter extends BaseMyAdapter<CollectForPage.GoodsBean, CollectForPage> {

        /**
         * Backs the goods list: rows come from the response's item list, and each later page is
         * appended from the item list of the next response.
         */
        public GoogsAdapter(List<CollectForPage.GoodsBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<CollectForPage.GoodsBean> getHolder(ViewGroup parent) {
            return new GoodsHolder(parent);
        }

        /**
         * 加载更多
         */
        @Override
        protected void onLoadMore(LoadingCallBack<CollectForPage> loadingCallBack) {
            // The next page is one past the pages already held, rounded up. With a page size of 10
            // and 25 entries, 25/10 = 2.5 rounds up to 3, so page "4" is requested. The float
            // division keeps the fraction that ceil needs.
            int pageNumber = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));
            new CollectListTask(loadingCallBack, getFragment()).execute((pageNumber + 1) + "", type);
        }

        /**
         * 加载更多成功
         */
        @Override
        protected void onLoadMoreSuccess(CollectForPage collectForPage) {
            // Only the item list is added; the share list in the same response is ignored here.
            checkAddDatas(collectForPage.getItemResultList());
        }
    }


    /**
     * 物品holder
     */
    class GoodsHolder extends BaseViewHolder<CollectForPage.GoodsBean> implements View.OnClickListener {

        @Bind(R.id.civ_avatar)
        public CircleImageView civ_avatar;//头像
        @Bind(R.id.tv_price)
        public TextView tv_price;        //价格
        @Bind(R.id.tv_nick_name)
        public TextView tv_nick_name;   //     昵称
        @Bind(R.id.tv_title)
        public TextView tv_title;       //     标题
        @Bind(R.id.tv_see)
        public TextView tv_see;         //   			查看
        @Bind(R.id.tv_comment)
        public TextView tv_comment;     //   			评论
        @Bind(R.id.tv_location)
        public TextView tv_location;    //   			大学
        @Bind(R.id.ngiv_content)
        public NineGridImageView ngiv_content;    //   			图片展示区域
        @Bind(R.id.btn_delete)
        public Button btn_delete; //删除按钮

        public GoodsHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            CollectForPage.GoodsBean data = getData();
            ImgUtils.imgDispay(CollectPagerFragment.this, civ_avatar, data.getAvatarPath());
            // Gender is matched against the exact strings "男" and "女"; any other value, null
            // included, removes any icon already on the nickname view.
            if ("男".equals(data.getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_men), null, null, null);
            } else if ("女".equals(data.getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_women), null, null, null);
            } else {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_nick_name.setText(data.getNickname());
            tv_title.setText(data.getTitle());
            //这里有个定点巧加的，400元/天
            String priceStr;
            // Without a unit only the price and 元 are shown; with a unit the format places it
            // after a slash, so "400" and "天" give "400元/天".
            if (TextUtils.isEmpty(data.getUnit())) {
                priceStr = data.getUnitPrice() + "元";
            } else {
                priceStr = String.format("%1$s元/%2$s", data.getUnitPrice(), data.getUnit());
            }
            // The length of the unit price string, 3 for "400", is passed along with the two
            // text-size styles; that length is where the number ends within priceStr.
            UIUtils.setTextDiffStyle(getActivity(), tv_price, priceStr, R.style.textSize_16sp, R.style.textSize_12sp, data.getUnitPrice().length());
            tv_location.setText(data.getUniversity());
            tv_see.setText(data.getPageViews());
            tv_comment.setText(data.getComments());
            ngiv_content.setAdapter(ngivAdapter);
            ngiv_content.setImagesData(data.getItemPicList());
        }

        @Override
        public View initView(ViewGroup parent) {
            // Inflated with parent but not attached, leaving attachment to the list; the fields
            // are bound from this row view before btn_delete gets its listener.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_collect, parent, false);
            ButterKnife.bind(this, view);
            btn_delete.setOnClickListener(this);
            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_delete:
                    // Passes the goods id; exeDele puts it in the item slot, because this holder
                    // is used only when the type is not "5".
                    exeDele(getData().getItemId(), getPosition());
                    break;
            }
        }
    }

    /**
     * 分享适配器
     */
    class ShareAdapter extends BaseMyAdapter<CollectForPage.ShareBean, CollectForPage> {

        /**
         * Backs the shared-posts list, built from the share list of the first response and
         * extended with the share list of each later page.
         */
        public ShareAdapter(List<CollectForPage.ShareBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<CollectForPage.ShareBean> getHolder(ViewGroup parent) {
            return new ShareHolder(parent);
        }


        /**
         * 加载更多
         */
        @Override
        protected void onLoadMore(LoadingCallBack<CollectForPage> loadingCallBack) {
            int pageNumber = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));
            new CollectListTask(loadingCallBack, getFragment()).execute((pageNumber + 1) + "", type);
        }


        /**
         * 加载更多成功
         */
        @Override
        protected void onLoadMoreSuccess(CollectForPage shareForPage) {
            checkAddDatas(shareForPage.getShareResultList());
        }
    }

    /**
     * 分享holder
     */
    class ShareHolder extends BaseViewHolder<CollectForPage.ShareBean> implements View.OnClickListener {

        @Bind(R.id.civ_avatar)
        public CircleImageView civ_avatar;//头像

        @Bind(R.id.tv_title)
        public TextView tv_title;       //     标题
        @Bind(R.id.tv_nick_name)
        public TextView tv_nick_name;   //     昵称

        @Bind(R.id.tv_see)
        public TextView tv_see;         //   			查看
        @Bind(R.id.tv_comment)
        public TextView tv_comment;     //   			评论
        @Bind(R.id.tv_location)
        public TextView tv_location;    //   			大学
        @Bind(R.id.ngiv_content)
        public NineGridImageView ngiv_content;    //   			图片展示区域

        @Bind(R.id.btn_delete)
        public Button btn_delete; //删除按钮

        public ShareHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            // Fills the row as the goods holder does, minus the price, and takes the pictures from
            // the share's own picture list.
            CollectForPage.ShareBean data = getData();
            ImgUtils.imgDispay(CollectPagerFragment.this, civ_avatar, data.getAvatarPath());
            if ("男".equals(data.getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_men), null, null, null);
            } else if ("女".equals(data.getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_women), null, null, null);
            } else {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_nick_name.setText(data.getNickname());
            tv_title.setText(data.getTitle());
            tv_see.setText(data.getPageViews());
            tv_comment.setText(data.getComments());
            tv_location.setText(data.getUniversity());
            ngiv_content.setAdapter(ngivAdapter);
            ngiv_content.setImagesData(data.getSharePicList());
        }

        @Override
        public View initView(ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_collect, parent, false);
            ButterKnife.bind(this, view);
            btn_delete.setOnClickListener(this);
            return view;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_delete:
                    // Passes the share id, which exeDele puts in the share slot, because this
                    // holder appears only when the type is "5".
                    exeDele(getData().getShareId(), getPosition());
                    break;
            }
        }
    }
}
