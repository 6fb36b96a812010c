/*
 * Lists one user's published posts as either goods items or shares, chosen by the type argument.
 * newInstance stores the type and user id as arguments, and onCreate reads them back.
 * onCreateViewLazy binds the list and runs the first page request. Its callback then installs an
 * ItemAdapter or ShareAdapter, and later pages are fetched through that adapter's onLoadMore. Row
 * holders tag each row with the item or share id, and the click listener reads that tag to open
 * the matching detail screen.
 */
package com.mivolio.lbz.ui.fragment.other;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.common.base.BaseViewHolder;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.PersonalIsssueForPage;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.PersonalIssueTask;
import com.mivolio.lbz.ui.activity.hpage.DetailsActivity;
import com.mivolio.lbz.ui.activity.share.ShareDetailActivity;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.List;

public class PersonalPagerFragment extends BaseLinkageFragment {
    /**
     * Argument keys shared by newInstance and onCreate. Both must use the same strings or the
     * values come back null.
     */
    private static final String TYPE_KEY = "type";
    private static final String USER_ID = "user_id";
    private String type;
    private String userId;

    /**
     * The values go into the arguments bundle, which onCreate reads back.
     */
    public static PersonalPagerFragment newInstance(String type, String userId) {
        PersonalPagerFragment fragment = new PersonalPagerFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        args.putString(USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was created without arguments, type and userId stay null. Any type
        // other than "1", null included, then selects the share branch.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
            userId = getArguments().getString(USER_ID);
        }
    }

    @Bind(R.id.lv_content)
    ListView lv_content;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_personal_pager);

        // Binding must come after setContentView, because lv_content is looked up in the content
        // view.
        ButterKnife.bind(this, getContentView());

        // The list shows view_empty while it has no adapter or its adapter holds no rows.
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));

        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag was set in refreshView to the row's item or share id. Concatenating with
                // "" turns a null tag into the text "null".
                String data = view.getTag() + "";
                // The type sets both the detail screen and the adapter: "1" opens DetailsActivity,
                // and anything else opens ShareDetailActivity.
                if ("1".equals(type)) {
                    startActivity(IntentHelper.get(getActivity(), DetailsActivity.class).put("data", data).getIntent());
                } else {
                    startActivity(IntentHelper.get(getActivity(), ShareDetailActivity.class).put("data", data).getIntent());
                }
            }
        });
        // The first request asks for page "1". Cancel, error and empty results leave the list
        // without an adapter, so only the empty view shows.
        new PersonalIssueTask(new LoadingCallBack<PersonalIsssueForPage>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(PersonalIsssueForPage personalIsssueForPage) {
                // This check must match the one in the click handler, so that the ids being
                // clicked fit the screen that opens.
                if ("1".equals(type)) {
                    adapter = new ItemAdapter(personalIsssueForPage.getItemList());
                } else {
                    adapter = new ShareAdapter(personalIsssueForPage.getShareList());
                }
                lv_content.setAdapter(adapter);
            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onEmpty() {

            }
        }, getActivity()).execute("1", userId, type);
    }

    @Override
    public ListView getListView() {
        return lv_content;
    }

    /**
     * Holds whichever adapter the first successful load created. Until then it is null.
     */
    private BaseMyAdapter adapter;
    /**
     * Loads each goods picture's path into its grid cell, with loading tied to this fragment.
     * Image clicks are handled by the library's default.
     */
    private NineGridImageViewAdapter<PersonalIsssueForPage.ItemBean.ItemPicMapListBean> itemNGIVAdapter = new NineGridImageViewAdapter<PersonalIsssueForPage.ItemBean.ItemPicMapListBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, PersonalIsssueForPage.ItemBean.ItemPicMapListBean o) {
            ImgUtils.imgDispay(PersonalPagerFragment.this, imageView, o.getItemPicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<PersonalIsssueForPage.ItemBean.ItemPicMapListBean> list) {
            super.onItemImageClick(context, index, list);
        }
    };

    private NineGridImageViewAdapter<PersonalIsssueForPage.ShareBean.SharePicMapListBean> shareNGIVAdapter = new NineGridImageViewAdapter<PersonalIsssueForPage.ShareBean.SharePicMapListBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, PersonalIsssueForPage.ShareBean.SharePicMapListBean o) {
            ImgUtils.imgDispay(PersonalPagerFragment.this, imageView, o.getSharePicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<PersonalIsssueForPage.ShareBean.SharePicMapListBean> list) {
            super.onItemImageClick(context, index, list);

        }
    };

    /**
     * Adapter for goods items. The first page comes from the constructor, and later pages come
     * through onLoadMore.
     */
    class ItemAdapter extends BaseMyAdapter<PersonalIsssueForPage.ItemBean, PersonalIsssueForPage> {

        public ItemAdapter(List<PersonalIsssueForPage.ItemBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<PersonalIsssueForPage.ItemBean> getHolder(ViewGroup parent) {
            return new GoogsHolder(parent);
        }


        @Override
        protected void onLoadMore(LoadingCallBack<PersonalIsssueForPage> loadingCallBack) {
            // The float page size makes the division fractional, so ceil rounds a partial page up.
            // For example, with a page size of 10 and 25 rows, ceil(2.5) = 3 and page 4 is
            // requested. With 20 rows, page 3 is requested.
            float pageSize = Float.parseFloat(C.PAGE_SIZE);
            int currentPage = (int) Math.ceil(getDataSize() / pageSize);
            new PersonalIssueTask(loadingCallBack, getFragment()).execute("" + (currentPage + 1), userId, type);
        }

        @Override
        protected void onLoadMoreSuccess(PersonalIsssueForPage personalIsssueForPage) {
            // Appends the goods list from the new page to the rows already shown.
            checkAddDatas(personalIsssueForPage.getItemList());
        }
    }


    /**
     * Adapter for shares. It pages the same way as ItemAdapter but reads the share list from each
     * response.
     */
    class ShareAdapter extends BaseMyAdapter<PersonalIsssueForPage.ShareBean, PersonalIsssueForPage> {

        public ShareAdapter(List<PersonalIsssueForPage.ShareBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<PersonalIsssueForPage.ShareBean> getHolder(ViewGroup parent) {
            return new ShareHolder(parent);
        }


        @Override
        protected void onLoadMore(LoadingCallBack<PersonalIsssueForPage> loadingCallBack) {
            float pageSize = Float.parseFloat(C.PAGE_SIZE);
            int currentPage = (int) Math.ceil(getDataSize() / pageSize);
            new PersonalIssueTask(loadingCallBack, getFragment()).execute("" + (currentPage + 1), userId, type);
        }

        @Override
        protected void onLoadMoreSuccess(PersonalIsssueForPage personalIsssueForPage) {
            // Appends the share list from the new page, in place of the item list.
            checkAddDatas(personalIsssueForPage.getShareList());
        }
    }


    /**
     * Row holder for a goods item. Its fields are filled by the generated binder during initView.
     */
    class GoogsHolder extends BaseViewHolder<PersonalIsssueForPage.ItemBean> {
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
        @Bind(R.id.ngiv_content)
        public NineGridImageView ngiv_content;

        public GoogsHolder(ViewGroup parent) {
            super(parent);
        }


        @Override
        public void refreshView() {
            PersonalIsssueForPage.ItemBean data = getData();
            ImgUtils.imgDispay(PersonalPagerFragment.this, civ_avatar, data.getAvatarPath());

            // The gender icon is cleared when the gender is neither value. Without that, a
            // recycled row would keep the previous row's icon.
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
            String priceStr;
            // With no unit, the price reads like "12元". With unit "kg", it reads "12元/kg".
            if (TextUtils.isEmpty(data.getUnit())) {
                priceStr = data.getUnitPrice() + "元";

            } else {
                priceStr = String.format("%1$s元/%2$s", data.getUnitPrice(), data.getUnit());
            }
            // Two text styles are passed along with the length of the unit price text, which is
            // where the number ends inside priceStr.
            UIUtils.setTextDiffStyle(getActivity(), tv_price, priceStr, R.style.textSize_16sp, R.style.textSize_12sp, data.getUnitPrice().length());

            // The grid adapter is set before the images, so the new data is shown through it.
            ngiv_content.setAdapter(itemNGIVAdapter);

            ngiv_content.setImagesData(data.getItemPicMapList());

            // The click listener reads this tag back as the "data" extra for the detail screen.
            getRootView().setTag(data.getItemId());
        }

        @Override
        public View initView(ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_home_goods, parent, false);
            ButterKnife.bind(this, view);
            return view;
        }
    }


    /**
     * Row holder for a share. It has no price view and uses the lv_item_share layout.
     */
    class ShareHolder extends BaseViewHolder<PersonalIsssueForPage.ShareBean> {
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
        @Bind(R.id.ngiv_content)
        public NineGridImageView ngiv_content;

        public ShareHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            PersonalIsssueForPage.ShareBean data = getData();
            // The avatar is loaded through getFragment() here, while GoogsHolder passes the
            // fragment itself.
            ImgUtils.imgDispay(PersonalPagerFragment.this.getFragment(), civ_avatar, data.getAvatarPath());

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

            ngiv_content.setAdapter(shareNGIVAdapter);
            ngiv_content.setImagesData(data.getSharePicMapList());
            // The share id becomes the row tag, which the click listener sends to
            // ShareDetailActivity.
            getRootView().setTag(data.getShareId());
        }

        @Override
        public View initView(ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_share, parent, false);
            ButterKnife.bind(this, view);
            return view;
        }
    }
}
