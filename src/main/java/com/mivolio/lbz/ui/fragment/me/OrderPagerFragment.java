/*
 * Shows one tab of the user's order list. The type argument picks which orders OrderListTask
 * fetches: page "1" is requested when the view is lazily created, and the reply fills an Adapter
 * whose Holder rows render each PurchasedEntity. Adapter requests further pages through
 * OrderListTask, using the current item count to pick the page. Each row's buttons depend on the
 * order's status string. Clicks open a pay dialog, call RefundApplyTask or ConfirmGoodsTask, or
 * start EvaluateActivity, and successful replies rewrite the status in memory and refresh the
 * list. onActivityResult finishes the evaluation path by marking the returned row as evaluated.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.mivolio.lbz.common.global.Cheeses;
import com.mivolio.lbz.common.global.FormatValue;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.PurchasedEntity;
import com.mivolio.lbz.domain.PurchasedForPage;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ConfirmGoodsTask;
import com.mivolio.lbz.net.task.OrderListTask;
import com.mivolio.lbz.net.task.RefundApplyTask;
import com.mivolio.lbz.ui.activity.appraise.EvaluateActivity;
import com.mivolio.lbz.ui.activity.share.ShareDetailActivity;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.ui.widget.dialog.PayAddressDialog;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.L;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OrderPagerFragment extends BaseLazyFragment {
    @Bind(R.id.lv_content)         ListView lv_content;
    private static final String     TYPE_KEY = "type";
    /**
     * Null when the fragment has no arguments, and passed unchanged as the second argument of
     * every OrderListTask request.
     */
    private              String     type;
    /**
     * Created only in the first page's onSuccess and null until then. The click callbacks and
     * onActivityResult read it, so the first page must have arrived before they run.
     */
    private              Adapter    mAdapter;
    /**
     * The argument is stored under TYPE_KEY, the same key that onCreate reads.
     */
    public static OrderPagerFragment newInstance(String type) {
        OrderPagerFragment fragment = new OrderPagerFragment();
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
        // The content view must be set before binding, because ButterKnife looks the fields up
        // inside getContentView().
        setContentView(R.layout.fragment_order_pager);
        ButterKnife.bind(this, getContentView());
        // ListView shows view_empty while it has no adapter or its adapter is empty, which also
        // covers the time before the first page arrives.
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens ShareDetailActivity the same way; the intent carries no extras,
                // so position and id are not passed on.
                startActivity(new Intent(getActivity(), ShareDetailActivity.class));
            }
        });
        // Requests page "1" for this tab's type; a successful reply replaces mAdapter with a new
        // Adapter over the returned list.
        new OrderListTask(new LoadingCallBack<PurchasedForPage>() {
            @Override
            public void onSuccess(PurchasedForPage purchasedForPage) {
                mAdapter = new Adapter(purchasedForPage.getPurchasedList());
                lv_content.setAdapter(mAdapter);

            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onCancel() {

            }
        }, this).execute("1", type);
    }

    private void setUp(PurchasedForPage purchasedForPage) {
        List<PurchasedEntity> purchasedList = new ArrayList<>();
        String[] categories = {"畅聊嗨玩", "一技之长", "大杂烩", "校园优品"};
        Random    random = new Random();
        for (int i = 0; i < 50; i++) {
            PurchasedEntity purchasedEntity = new PurchasedEntity();
            purchasedEntity.setStatus(random.nextInt(6) + "");//订单状态 0待支付 1待接单 2待确认 3待评价 4退款
            purchasedEntity.setUnitPrice("次");
            purchasedEntity.setUnit(i + "");
            purchasedEntity.setCategoryId(i + "");
            purchasedEntity.setId(i + "");

            purchasedEntity.setQuantity(i + "");
            purchasedEntity.setTitle("标题" + i);
            purchasedEntity.setTotalAmount(i + "");
            PurchasedEntity.UserBean userBean = new PurchasedEntity.UserBean();
            userBean.setAvatarPath(Cheeses.IMGURLS[5]);
            userBean.setGender(Math.random() > 0.5 ? "男" : "女");
            userBean.setNickname("昵称" + i);
            userBean.setUniversity("浙江工业大学");
            userBean.setUniversityId("id" + i);

            purchasedEntity.setUser(userBean);
            List<PurchasedEntity.ItemPicListBean> picList = new ArrayList<>();
            for (int j = 0; j < 5; j++) {
                PurchasedEntity.ItemPicListBean itemPicListBean = new PurchasedEntity.ItemPicListBean();
                itemPicListBean.setId(i + "" + j);
                itemPicListBean.setPicPath(Cheeses.IMGURLS[j]);
                picList.add(itemPicListBean);
            }
            purchasedEntity.setItemPicList(picList);
            purchasedEntity.setCategoryId(categories[new Random().nextInt(4)]);
            purchasedList.add(purchasedEntity);
        }
        purchasedForPage.setPurchasedList(purchasedList);
    }
    /**
     * Inflates one lv_item_order row and redraws it from getData() in refreshView; it is also
     * registered as the click listener of the row's buttons.
     */
    class Holder extends BaseViewHolder<PurchasedEntity> implements View.OnClickListener {
        @Bind(R.id.civ_avatar)        public CircleImageView        civ_avatar;
        @Bind(R.id.tv_nick_name)      public TextView               tv_nick_name;
        @Bind(R.id.tv_location)       public TextView               tv_location;
        @Bind(R.id.tv_type)           public TextView               tv_type;
        @Bind(R.id.ibtn_message)      public ImageButton            ibtn_message;
        @Bind(R.id.ngiv_content)      public NineGridImageView      ngiv_content;
        @Bind(R.id.tv_service)        public TextView               tv_service;
        @Bind(R.id.tv_price)          public TextView               tv_price;
        @Bind(R.id.tv_number)         public TextView               tv_number;
        @Bind(R.id.tv_cost)           public TextView               tv_cost;
        @Bind(R.id.btn_pay_state)     public Button                 btn_pay_state;
        @Bind(R.id.btn_refund)        public Button                 btn_refund;
        @Bind(R.id.btn_pay_action)    public Button                 btn_pay_action;
        public Holder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            PurchasedEntity purchasedEntity = getData();
            ImgUtils.imgDispay(OrderPagerFragment.this, civ_avatar, purchasedEntity.getUser().getAvatarPath());
            // Sets the icon for "男" or "女" and clears it for any other value, so an icon from data
            // shown earlier in these views does not stay.
            if ("男".equals(purchasedEntity.getUser().getGender()))
            {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_men), null, null, null);
            }
            else if ("女".equals(purchasedEntity.getUser().getGender()))
            {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_women), null, null, null);
            }
            else
            {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_nick_name.setText(purchasedEntity.getUser().getNickname());
            tv_location.setText(purchasedEntity.getUser().getUniversity());
            // Every row shares the fragment's ngivAdapter, which loads each ItemPicListBean's
            // picPath into its grid cell.
            ngiv_content.setAdapter(ngivAdapter);
            ngiv_content.setImagesData(purchasedEntity.getItemPicList());
            tv_service.setText("服务：" + purchasedEntity.getTitle());
            // Example: unitPrice "30" and unit "次" give "价格：30元/次".
            tv_price.setText("价格：" + purchasedEntity.getUnitPrice() + "元/" + purchasedEntity.getUnit());
            tv_number.setText("数量：" + purchasedEntity.getQuantity());
            // ODER_COST is filled with totalAmount. Html.fromHtml then renders any markup in the
            // template, so the cost text can carry styling that setText alone would show as
            // literal tags.
            String costHtml = String.format(FormatValue.ODER_COST, purchasedEntity.getTotalAmount());
            tv_cost.setText(Html.fromHtml(costHtml));
            // Category ids "1" to "4" each pick a label and a badge colour. Any other id matches
            // no case and leaves tv_type as it was.
            switch (purchasedEntity.getCategoryId()) {
                case "1":
                    tv_type.setText("畅聊嗨玩");
                    tv_type.setBackgroundResource(R.mipmap.order_orange);
                    break;
                case "2":
                    tv_type.setText("一技之长");
                    tv_type.setBackgroundResource(R.mipmap.order_green);
                    break;
                case "3":
                    tv_type.setText("校园优品");
                    tv_type.setBackgroundResource(R.mipmap.order_yellow);
                    break;
                case "4":
                    tv_type.setText("大杂烩");
                    tv_type.setBackgroundResource(R.mipmap.order_blue);
                    break;

            }
            // Maps the raw status to a display index: "0" to "3" keep their value, "6" becomes 4,
            // "4" becomes 5 and "5" becomes 6. Any other string leaves -1, which matches no case
            // below, so no button is changed.
            int status = -1;
            switch (purchasedEntity.getStatus()) {
                case "0"://订单状态 0待支付 1待接单 2待确认 3待评价 4退款中 5已退款 6已评价
                    status = 0;
                    break;
                case "1":
                    status = 1;
                    break;
                case "2":
                    status = 2;
                    break;
                case "3":
                    status = 3;
                    break;
                case "6":
                    status = 4;
                    break;
                case "4":
                    status = 5;
                    break;
                case "5":
                    status = 6;
                    break;
            }
            // btn_refund is shown only at index 2. btn_pay_action is visible for indices 0 to 3.
            // btn_pay_state shows a label for 1, 4, 5 and 6, and is enabled only for 1.
            switch (status) {
                case 0://待支付
                    btn_pay_action.setText("立即付款");
                    btn_pay_action.setVisibility(View.VISIBLE);
                    btn_pay_state.setVisibility(View.INVISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
                case 1://待接单
                    btn_pay_action.setText("申请退款");
                    btn_pay_action.setVisibility(View.VISIBLE);
                    btn_pay_state.setText("待接单");
                    btn_pay_state.setEnabled(true);
                    btn_pay_state.setVisibility(View.VISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
                case 2://待确认完成
                    btn_pay_action.setText("确认完成");
                    btn_pay_action.setVisibility(View.VISIBLE);
                    btn_pay_state.setVisibility(View.INVISIBLE);
                    btn_refund.setVisibility(View.VISIBLE);
                    break;
                case 3: //待评价
                    btn_pay_action.setText("立即评价");
                    btn_pay_action.setVisibility(View.VISIBLE);
                    btn_pay_state.setVisibility(View.INVISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
                case 4://已评价
                    btn_pay_action.setVisibility(View.INVISIBLE);
                    btn_pay_state.setText("已评价");
                    btn_pay_state.setEnabled(false);
                    btn_pay_state.setVisibility(View.VISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
                case 5://待退款
                    btn_pay_action.setVisibility(View.INVISIBLE);
                    btn_pay_state.setText("待退款");
                    btn_pay_state.setEnabled(false);
                    btn_pay_state.setVisibility(View.VISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
                case 6://已退款
                    btn_pay_action.setVisibility(View.INVISIBLE);
                    btn_pay_state.setText("已退款");
                    btn_pay_state.setEnabled(false);
                    btn_pay_state.setVisibility(View.VISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
            }
            // Listeners are set again on every refresh. onClick reads getData() at click time, so
            // it acts on whatever order the holder holds then.
            btn_pay_action.setOnClickListener(this);
            btn_refund.setOnClickListener(this);
            ibtn_message.setOnClickListener(this);
        }
        @Override
        public View initView(ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_order, parent, false);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onClick(View v) {
            // This dispatch checks the raw status string, not the mapped index used by
            // refreshView. The branches return or break so only one action runs per click.
            // The replies change the order clicked, even if the row shows another one by then.
            final PurchasedEntity order = getData();
            switch (v.getId()) {
                case R.id.btn_pay_action://立即付款//立即评价
                    // Raw "0" (pay now) opens PayAddressDialog with the order id and unitPrice.
                    if ("0".equals(getData().getStatus())) {
                        new PayAddressDialog(getActivity(), getData().getId(),getData().getUnitPrice()).show();
                        return;
                    }
                    // Raw "1" labels this button 申请退款 and sends the same RefundApplyTask as
                    // btn_refund. On success, status "4" maps to index 5, so the row redraws as
                    // 待退款 with no action button.
                    if ("1".equals(getData().getStatus())) {//申请退款
                        new RefundApplyTask(new LoadingCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                showShortToast("退款成功");
                                order.setStatus("4");
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(String errMsg) {
                                showShortToast("退款失败");
                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, getFragment()).execute(getData().getId());
                        return;
                    }
                    // On success, status "3" maps to index 3, so the row redraws with the 立即评价
                    // button.
                    if ("2".equals(getData().getStatus())) {//确认完成
                        new ConfirmGoodsTask(new LoadingCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                showShortToast("确认完成");
                                order.setStatus("3");
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(String errMsg) {
                                showShortToast("确认失败");
                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        }, getFragment()).execute(getData().getId());
                        return;
                    }
                    if ("3".equals(getData().getStatus())) {//立即评价
                        // Request code 100 and the row position under "index" return to
                        // onActivityResult, which marks that row "6".
                        startActivityForResult(IntentHelper.get(getActivity(), EvaluateActivity.class).put("data", getData().getId()).put("index",
                                getPosition()).getIntent(), 100);
                    }
                    break;
                case R.id.btn_refund://退款
                    // btn_refund is visible only at raw status "2" (待确认). Its success path matches
                    // the raw "1" refund: status "4" redraws as 待退款.
                    new RefundApplyTask(new LoadingCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            showShortToast("退款成功");
                            order.setStatus("4");
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(String errMsg) {
                            showShortToast("退款失败");
                        }

                        @Override
                        public void onEmpty() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    }, getFragment()).execute(getData().getId());
                    break;
            }
        }
    }

    /**
     * Built when the fragment is constructed, so it exists before any Holder.refreshView uses it;
     * it passes the fragment and the picture path to ImgUtils.
     */
    private NineGridImageViewAdapter<PurchasedEntity.ItemPicListBean> ngivAdapter = new NineGridImageViewAdapter<PurchasedEntity
            .ItemPicListBean>() {

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, PurchasedEntity.ItemPicListBean t) {
            ImgUtils.imgDispay(OrderPagerFragment.this, imageView, t.getPicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<PurchasedEntity.ItemPicListBean> list) {
            super.onItemImageClick(context, index, list);
        }
    };

    /**
     * Adds paging to BaseMyAdapter: onLoadMore requests the next page for this tab's type, and
     * onLoadMoreSuccess hands the returned list to checkAddDatas.
     */
    class Adapter extends BaseMyAdapter<PurchasedEntity, PurchasedForPage> {

        public Adapter(List<PurchasedEntity> data) {
            super(data);
        }

        @Override
        public BaseViewHolder<PurchasedEntity>getHolder(ViewGroup parent) {
            return new Holder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<PurchasedForPage> loadingCallBack) {
            // Float division rounds a partial page up. With a page size of 10, 20 loaded items
            // give ceil(2.0) = 2 and request page "3", while 25 items give ceil(2.5) = 3 and
            // request "4".
            int pageNumber = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));
            new OrderListTask(loadingCallBack, getFragment()).execute(pageNumber + 1 + "", type);
        }

        @Override
        protected void onLoadMoreSuccess(PurchasedForPage purchasedPage) {
            checkAddDatas(purchasedPage.getPurchasedList());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.e("onActivityResult");
        // Only RESULT_OK is handled. The "index" extra, default -1, picks the row, and any index
        // outside 0 to size-1 is ignored. Otherwise status "6" maps to index 4, and the row
        // redraws as 已评价 with its state button disabled.
        if (resultCode == Activity.RESULT_OK) {
            int index = data.getIntExtra("index", -1);
            if (index >= 0 & index < mAdapter.getDataSize()) {
                mAdapter.getData().get(index).setStatus("6");
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
