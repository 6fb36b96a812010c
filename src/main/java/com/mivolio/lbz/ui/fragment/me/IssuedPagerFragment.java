/*
 * Lists the user's issued entries, showing share entries when the type argument is "5" and goods
 * entries otherwise, and lets each row be deleted, edited or have its status flipped. newInstance
 * stores the type, onCreate reads it, and onCreateViewLazy requests page "1" with IssuedListTask,
 * creating the adapter only when that succeeds. Later pages come through the adapter's onLoadMore,
 * which derives the next page number from the entries already held. Both row holders tag rows with
 * their id for the item-click handler and send deletes through showDeleteDialog, which edits the
 * same adapter.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.IssuedForPage;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.DeleteIssuedTask;
import com.mivolio.lbz.net.task.IssuedListTask;
import com.mivolio.lbz.net.task.PutAwayTask;
import com.mivolio.lbz.ui.activity.hpage.DetailsActivity;
import com.mivolio.lbz.ui.activity.issue.IssueServiceActivity;
import com.mivolio.lbz.ui.activity.issue.IssueShareActivity;
import com.mivolio.lbz.ui.activity.share.ShareDetailActivity;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.ui.widget.dialog.CustomAlertDialog;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.List;

public class IssuedPagerFragment extends BaseLazyFragment {
    private static final String TYPE_KEY = "type";
    @Bind(R.id.lv_content)
    ListView lv_content;
    /**
     * Holds a GoodsAdapter or a ShareAdapter depending on type. The holders call
     * notifyDataSetChanged and deleData on it, and it stays null until the first list load
     * succeeds.
     */
    private BaseMyAdapter adapter;
    /**
     * Sent with every list request and compared with "5" to choose share or goods handling. It
     * stays null when the fragment was created without arguments.
     */
    private String type;

    /**
     * Keeping type in the arguments rather than in a constructor lets it survive when the system
     * recreates the fragment.
     */
    public static IssuedPagerFragment newInstance(String type) {
        IssuedPagerFragment fragment = new IssuedPagerFragment();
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
        setContentView(R.layout.fragment_issued_pager);
        // Binding must follow setContentView, because the binder looks lv_content up inside the
        // content view.
        ButterKnife.bind(this, getContentView());

        // view_empty is shown instead of the list while there is no adapter or the adapter holds
        // no rows. This covers the time before the first load finishes.
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag holds the item id for goods rows and the share id for share rows. Each
                // holder sets it at the end of refreshView, and both detail screens receive it
                // under the key "data".
                String itemId = (String) view.getTag(R.id.id_tag);
                if (type.equals("5"))
                    startActivity(IntentHelper.get(getActivity(), ShareDetailActivity.class).put("data", itemId).getIntent());
                else
                    startActivity(IntentHelper.get(getActivity(), DetailsActivity.class).put("data", itemId).getIntent());

            }
        });
        // Only the first page is requested here. onError, onEmpty and onCancel do nothing, so on
        // those outcomes no adapter is set and the empty view stays shown.
        new IssuedListTask(new LoadingCallBack<IssuedForPage>() {
            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccess(IssuedForPage issuedForPage) {
                // The adapter is built from the list in the response that matches type. The other
                // list in the same response is not used.
                if ("5".equals(type)) {
                    adapter = new ShareAdapter(issuedForPage.getShareList());
                } else {
                    adapter = new GoodsAdapter(issuedForPage.getItemList());
                }
                lv_content.setAdapter(adapter);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onCancel() {

            }
        }, this).execute("1", type);
    }

    /**
     * Shared by every goods row. Each picture's item path is loaded into its grid cell through
     * ImgUtils, with this fragment passed along.
     */
    private NineGridImageViewAdapter ngivAdapterGoods = new NineGridImageViewAdapter<IssuedForPage.GoodsBean.PicBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, IssuedForPage.GoodsBean.PicBean s) {
            ImgUtils.imgDispay(IssuedPagerFragment.this, imageView, s.getItemPicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<IssuedForPage.GoodsBean.PicBean> list) {
            super.onItemImageClick(context, index, list);
        }
    };

    /**
     * Works like ngivAdapterGoods but reads the share picture path of each share picture.
     */
    private NineGridImageViewAdapter ngivAdapterShare = new NineGridImageViewAdapter<IssuedForPage.ShareBean.PicBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, IssuedForPage.ShareBean.PicBean s) {
            ImgUtils.imgDispay(IssuedPagerFragment.this, imageView, s.getSharePicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<IssuedForPage.ShareBean.PicBean> list) {
            super.onItemImageClick(context, index, list);
        }
    };

    /**
     * Goods list adapter. Rows come from the item list of each response, for the first page and
     * later ones alike.
     */
    class GoodsAdapter extends BaseMyAdapter<IssuedForPage.GoodsBean, IssuedForPage> {

        public GoodsAdapter(List<IssuedForPage.GoodsBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<IssuedForPage.GoodsBean> getHolder(ViewGroup parent) {
            return new GoogsHolder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<IssuedForPage> callBack) {
            // Counts the pages already held by rounding up. With a page size of 10, 20 entries
            // give ceil(2.0) = 2 and page "3" is requested, while 25 entries give 3 and page "4".
            // An empty list asks for page "1". The float division keeps a partial last page from
            // being truncated, and C.PAGE_SIZE must parse as a number.
            int pageNumber = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));
            // The page number becomes a string by concatenation. Passing the same type as the
            // first load keeps later pages the same kind of entry.
            new IssuedListTask(callBack, getFragment()).execute(pageNumber + 1 + "", type);
        }

        @Override
        protected void onLoadMoreSuccess(IssuedForPage data) {
            // Only the item list of the response is appended, so its share list is ignored here.
            checkAddDatas(data.getItemList());
        }
    }

    /**
     * Share list adapter that mirrors GoodsAdapter but reads the share list of each response.
     */
    class ShareAdapter extends BaseMyAdapter<IssuedForPage.ShareBean, IssuedForPage> {

        public ShareAdapter(List<IssuedForPage.ShareBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<IssuedForPage.ShareBean> getHolder(ViewGroup parent) {
            return new ShareHolder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<IssuedForPage> callBack) {
            // Uses the same rounded-up page count as GoodsAdapter, so 25 held entries with a page
            // size of 10 request page "4".
            int pageNumber = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));
            new IssuedListTask(callBack, getFragment()).execute(pageNumber + 1 + "", type);
        }

        @Override
        protected void onLoadMoreSuccess(IssuedForPage data) {
            checkAddDatas(data.getShareList());
        }
    }

    /**
     * Fills one goods row and handles its three buttons. In the delete and status requests, a
     * goods entry with an empty unit price is sent with its id as a share id.
     */
    class GoogsHolder extends BaseViewHolder<IssuedForPage.GoodsBean> implements View.OnClickListener {
        @Bind(R.id.civ_avatar)
        public CircleImageView civ_avatar;
        @Bind(R.id.tv_price)
        public TextView tv_price;
        @Bind(R.id.tv_nick_name)
        public TextView tv_nick_name;
        @Bind(R.id.tv_title)
        public TextView tv_title;
        @Bind(R.id.tv_see)
        public TextView tv_see;
        @Bind(R.id.tv_comment)
        public TextView tv_comment;
        @Bind(R.id.tv_location)
        public TextView tv_location;
        @Bind(R.id.ngiv_content)
        public NineGridImageView ngiv_content;
        @Bind(R.id.btn_delete)
        public Button btn_delete;
        @Bind(R.id.btn_edit)
        public Button btn_edit;
        @Bind(R.id.btn_action)
        public Button btn_action;

        public GoogsHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            IssuedForPage.GoodsBean goodsBean = getData();

            ImgUtils.imgDispay(IssuedPagerFragment.this, civ_avatar, goodsBean.getAvatarPath());
            // Only the two exact gender strings get an icon. Any other value, null included,
            // clears the drawable so no earlier icon stays on the view.
            if ("男".equals(goodsBean.getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_men), null, null, null);
            } else if ("女".equals(goodsBean.getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_women), null, null, null);
            } else {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_nick_name.setText(goodsBean.getNickname());
            tv_title.setText(goodsBean.getTitle());
            // Without a unit the text is "<price>元"; with one it is "<price>元/<unit>". A share
            // entry, without a unit price, shows none.
            String priceStr = null;
            if (TextUtils.isEmpty(goodsBean.getUnitPrice())) {
                priceStr = "";
            } else if (TextUtils.isEmpty(goodsBean.getUnit())) {
                priceStr = goodsBean.getUnitPrice() + "元";
            } else {
                priceStr = String.format("%1$s元/%2$s", goodsBean.getUnitPrice(), goodsBean.getUnit());
            }
            // The first getUnitPrice().length() characters, the number itself, get the 16sp style
            // and the rest gets 12sp. For "25元/次" the "25" is large.
            UIUtils.setTextDiffStyle(getActivity(), tv_price, priceStr, R.style.textSize_16sp, R.style.textSize_12sp, priceStr.length() == 0 ? 0 : goodsBean.getUnitPrice().length());
            tv_location.setText(goodsBean.getUniversity());
            tv_see.setText(goodsBean.getPageViews());
            tv_comment.setText(goodsBean.getComments());
            ngiv_content.setAdapter(ngivAdapterGoods);
            ngiv_content.setImagesData(goodsBean.getItemPicMapList());

            // Status "2" disables delete and edit and labels the action button for taking the
            // entry down. Any other status, null included, enables both and labels it for
            // publishing again.
            if ("2".equals(goodsBean.getStatus())) {
                btn_delete.setEnabled(false);
                btn_edit.setEnabled(false);
                btn_action.setText("下架");
            } else {
                btn_delete.setEnabled(true);
                btn_edit.setEnabled(true);
                btn_action.setText("重新发布");
            }

            // The list's item-click handler reads this tag, so it is set on every refresh to match
            // the entry now shown.
            getRootView().setTag(R.id.id_tag, goodsBean.getItemId());
        }

        @Override
        public View initView(ViewGroup parent) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it, leaving the list to add the row itself.
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_issued, parent, false);
            // Runs GoogsHolder$$ViewBinder on this row to fill the eleven fields. The listener
            // calls below need btn_delete, btn_edit and btn_action already set.
            ButterKnife.bind(this, rootView);

            btn_delete.setOnClickListener(this);
            btn_edit.setOnClickListener(this);
            btn_action.setOnClickListener(this);

            return rootView;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_delete:
                    // The share flag is true when the fragment shows shares or the entry has no
                    // unit price, and showDeleteDialog then sends the id as the share id.
                    // Otherwise the id goes as the item id.
                    showDeleteDialog(getData().getItemId(), "5".equals(type) || TextUtils.isEmpty(getData().getUnitPrice()), getPosition());
                    break;
                case R.id.btn_edit:
                    // The edit button opens the service issue screen with the item id whatever the
                    // unit price is.
                    startActivity(IntentHelper.get(getActivity(), IssueServiceActivity.class).put("item_id", getData().getItemId()).getIntent());
                    break;
                case R.id.btn_action:
                    // Exactly one of itemId and shareId carries getItemId(). It goes in shareId
                    // when type is "5" or the unit price is empty, and in itemId otherwise, with
                    // the other left as "". For type "1" and a price of "25", itemId is the
                    // entry's id and shareId is "".
                    final String itemId = "5".equals(type) ? "" : TextUtils.isEmpty(getData().getUnitPrice()) ? "" : getData().getItemId();
                    final String shareId = "5".equals(type) ? getData().getItemId() : TextUtils.isEmpty(getData().getUnitPrice()) ? getData().getItemId() : "";
                    // The requested state flips the current one. "1" asks for "2", and "2" or any
                    // other value asks for "1".
                    final String state = "1".equals(getData().getStatus()) ? "2" : "1";
                    // The entry is captured now so the success callback changes this entry even if
                    // the holder shows another one by the time the reply arrives.
                    final IssuedForPage.GoodsBean goods = getData();
                    new PutAwayTask(new LoadingCallBack<String>() {
                        @Override
                        public void onError(String errMsg) {
                            // The entry clicked is read, even if the row shows another one by
                            // then; its status is still the one before the change.
                            if ("1".equals(goods.getStatus())) {
                                showShortToast("发布失败");
                            } else {
                                showShortToast("下架失败");
                            }
                        }

                        @Override
                        public void onSuccess(String s) {
                            if ("1".equals(goods.getStatus())) {
                                showShortToast("成功发布");
                                // The local status is set to exactly the value that was requested.
                                // The whole list is then redrawn so this row's buttons and label
                                // follow it.
                                goods.setStatus("2");
                            } else {
                                showShortToast("成功下架");
                                goods.setStatus("1");
                            }

                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onEmpty() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }, getFragment()).execute(itemId, shareId, state);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills one share row from the same layout as GoogsHolder, using the share id wherever
     * GoogsHolder uses the item id.
     */
    class ShareHolder extends BaseViewHolder<IssuedForPage.ShareBean> implements View.OnClickListener {
        @Bind(R.id.civ_avatar)
        public CircleImageView civ_avatar;
        @Bind(R.id.tv_price)
        public TextView tv_price;
        @Bind(R.id.tv_nick_name)
        public TextView tv_nick_name;
        @Bind(R.id.tv_title)
        public TextView tv_title;
        @Bind(R.id.tv_see)
        public TextView tv_see;
        @Bind(R.id.tv_comment)
        public TextView tv_comment;
        @Bind(R.id.tv_location)
        public TextView tv_location;
        @Bind(R.id.ngiv_content)
        public NineGridImageView ngiv_content;
        @Bind(R.id.btn_delete)
        public Button btn_delete;
        @Bind(R.id.btn_edit)
        public Button btn_edit;
        @Bind(R.id.btn_action)
        public Button btn_action;

        public ShareHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            IssuedForPage.ShareBean shareBean = getData();

            ImgUtils.imgDispay(IssuedPagerFragment.this, civ_avatar, shareBean.getAvatarPath());
            if ("男".equals(shareBean.getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_men), null, null, null);
            } else if ("女".equals(shareBean.getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_women), null, null, null);
            } else {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_nick_name.setText(shareBean.getNickname());
            tv_title.setText(shareBean.getTitle());
            tv_location.setText(shareBean.getUniversity());
            tv_see.setText(shareBean.getPageViews());
            tv_comment.setText(shareBean.getComments());
            ngiv_content.setAdapter(ngivAdapterShare);
            ngiv_content.setImagesData(shareBean.getSharePicMapList());

            if ("2".equals(shareBean.getStatus())) {
                btn_delete.setEnabled(false);
                btn_edit.setEnabled(false);
                btn_action.setText("下架");
            } else {
                btn_delete.setEnabled(true);
                btn_edit.setEnabled(true);
                btn_action.setText("重新发布");
            }

            // Share rows are tagged with the share id, which the click handler opens in
            // ShareDetailActivity.
            getRootView().setTag(R.id.id_tag, shareBean.getShareId());
        }

        @Override
        public View initView(ViewGroup parent) {
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_issued, parent, false);
            ButterKnife.bind(this, rootView);

            btn_delete.setOnClickListener(this);
            btn_edit.setOnClickListener(this);
            btn_action.setOnClickListener(this);

            return rootView;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_delete:
                    // isShareItem is true whenever this holder is in use, because ShareAdapter is
                    // only created when type is "5".
                    showDeleteDialog(getData().getShareId(), "5".equals(type), getPosition());
                    break;
                case R.id.btn_edit:
                    // Editing a share opens the share issue screen keyed by "share_id", unlike the
                    // goods edit, which uses "item_id".
                    startActivity(IntentHelper.get(getActivity(), IssueShareActivity.class).put("share_id", getData().getShareId()).getIntent());
                    break;
                case R.id.btn_action:
                    // This check passes whenever this holder exists, for the same reason. The
                    // request sends "" as the item id, the share id and the flipped state. On
                    // success the status change and redraw work as in GoogsHolder.
                    if ("5".equals(type)) {
                        final String itemId = "";
                        final String shareId = getData().getShareId();
                        final String state = "1".equals(getData().getStatus()) ? "2" : "1";
                        final IssuedForPage.ShareBean share = getData();
                        new PutAwayTask(new LoadingCallBack<String>() {
                            @Override
                            public void onError(String errMsg) {
                                if ("1".equals(share.getStatus())) {
                                    showShortToast("发布失败");
                                } else {
                                    showShortToast("下架失败");
                                }
                            }

                            @Override
                            public void onSuccess(String s) {
                                if ("1".equals(share.getStatus())) {
                                    showShortToast("成功发布");
                                    share.setStatus("2");
                                } else {
                                    showShortToast("成功下架");
                                    share.setStatus("1");
                                }

                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, getFragment()).execute(itemId, shareId, state);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for confirmation before deleting. isShareItem picks which of the two ids carries the
     * value, and the other is sent as "". index is the adapter position of the entry removed after
     * the server succeeds.
     */
    public void showDeleteDialog(String id, Boolean isShareItem, final int index) {
        // isShareItem is a boxed Boolean and is unboxed here, so it must not be null.
        String shareId,itemId;
        if (isShareItem) {
            shareId = id;
            itemId="";
        } else {
            itemId = id;
            shareId="";
        }
        CustomAlertDialog.Builder customBuilder = new CustomAlertDialog.Builder(getActivity());
        customBuilder.setTitle("确定要删除吗？");
        final String finalItemId = itemId;
        final String finalShareId = shareId;
        // The entry is taken at the given adapter position when the dialog opens, so index must be
        // valid for the adapter's data at that moment. The success callback later finds the same
        // entry by identity.
        final Object entry = adapter.getData().get(index);
        // The negative button carries the delete label and the positive one the cancel label. The
        // delete request goes out only after this confirmation.
        customBuilder.setNegativeButton("删除", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                new DeleteIssuedTask(new LoadingCallBack<String>() {
                    @Override
                    public void onError(String errMsg) {
                        // On failure the server's message is appended to the toast and the list is
                        // left unchanged.
                        showShortToast("删除失败：" + errMsg);
                    }

                    @Override
                    public void onSuccess(String o) {
                        showShortToast("删除成功");
                        // Removes the entry the dialog was opened for, wherever another delete
                        // has moved it meanwhile.
                        adapter.deleData(adapter.getData().indexOf(entry));
                    }

                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, getFragment()).execute(finalItemId, finalShareId);
            }
        });

        // The cancel handler is empty, so choosing it sends nothing.
        customBuilder.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        CustomAlertDialog dialog = customBuilder.create();
        // Touches outside the dialog do not close it, so a stray tap cannot drop the pending
        // confirmation.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
