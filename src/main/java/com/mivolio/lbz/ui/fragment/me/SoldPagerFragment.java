/*
 * Shows a paged list of sold orders, filtered by a type string passed in through newInstance, and
 * lets the seller accept or refund orders from each row. The type goes through the fragment
 * arguments into onCreate. onCreateViewLazy then requests page 1 with that type, and the reply
 * builds the Adapter, whose onLoadMore asks for later pages with the same type. Each row is a
 * Holder that draws one SoldBean, picks its buttons from the status code and sends TackOrderTask
 * or RefundSoldTask on click. A successful reply changes the bean's status in place and calls
 * notifyDataSetChanged on the shared adapter, so the row redraws with new buttons.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mivolio.lbz.common.global.FormatValue;
import com.mivolio.lbz.domain.SoldForPage;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.RefundSoldTask;
import com.mivolio.lbz.net.task.SoldListTask;
import com.mivolio.lbz.net.task.TackOrderTask;
import com.mivolio.lbz.ui.widget.CircleImageView;
import com.mivolio.lbz.utils.ImgUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.List;

public class SoldPagerFragment extends BaseLazyFragment {
    /**
     * Bundle key that both newInstance and onCreate must use for the type to arrive.
     */
    private static final String TYPE_KEY = "type";

    /**
     * Filter sent as the second task argument on every list request. It is null if the fragment
     * was created without arguments or without this key.
     */
    private String type;
    /**
     * Assigned only when the first page arrives. The click callbacks refresh rows through it.
     */
    private Adapter adapter;

    @Bind(R.id.lv_content)
    ListView lv_content;

    /**
     * Passes the type through arguments rather than a constructor parameter, so it is restored
     * when the system recreates the fragment from its saved arguments.
     */
    public static SoldPagerFragment newInstance(String type) {
        SoldPagerFragment fragment = new SoldPagerFragment();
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
        // The layout must contain lv_content and view_empty, because the bind and findViewById
        // calls below depend on both.
        setContentView(R.layout.fragment_order_pager);
        ButterKnife.bind(this, getContentView());
        // The empty view shows while the list has no adapter or an empty one. It therefore stays
        // visible when the request is cancelled, fails or returns nothing, since those callbacks
        // do nothing.
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        new SoldListTask(new LoadingCallBack<SoldForPage>() {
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
            public void onSuccess(SoldForPage soldForPage) {
                // Each successful first load installs a new adapter over the returned list. Later
                // pages are added through the adapter's own paging hooks.
                adapter = new Adapter(soldForPage.getSoldList());
                lv_content.setAdapter(adapter);
            }
        }, this).execute("1", type);
    }

    /**
     * Supplies a Holder for each row, plus the paging hooks onLoadMore and onLoadMoreSuccess,
     * which send the same type filter as the first request.
     */
    class Adapter extends BaseMyAdapter<SoldForPage.SoldBean, SoldForPage> {

        public Adapter(List<SoldForPage.SoldBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<SoldForPage.SoldBean> getHolder(ViewGroup parent) {
            return new Holder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<SoldForPage> loadingCallBack) {
            // pages hold 10 items each
            int pageNumber = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));
            // The callback comes from the caller, so the reply returns to it. The qualified
            // SoldPagerFragment.this is needed because a bare this here would be the adapter.
            new SoldListTask(loadingCallBack, SoldPagerFragment.this.getFragment()).execute((pageNumber + 1) + "", type);
        }

        @Override
        protected void onLoadMoreSuccess(SoldForPage soldForPage) {
            checkAddDatas(soldForPage.getSoldList());
        }
    }


    /**
     * A single instance serves the nine-grid view of every row. This works because it keeps no
     * per-row state.
     */
    private NineGridImageViewAdapter<SoldForPage.SoldBean.ItemPicListBean> ngivAdapter = new NineGridImageViewAdapter<SoldForPage.SoldBean.ItemPicListBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, SoldForPage.SoldBean.ItemPicListBean item) {
            ImgUtils.imgDispay(SoldPagerFragment.this, imageView, item.getPicPath());
        }

        @Override
        protected void onItemImageClick(Context context, int index, List<SoldForPage.SoldBean.ItemPicListBean> list) {
            // Keeps the library's default click handling and adds nothing.
            super.onItemImageClick(context, index, list);
        }
    };


    /**
     * Draws one SoldBean into an lv_item_sold row and handles clicks on its message, action and
     * refund views. Which buttons appear depends on the order status.
     */
    class Holder extends BaseViewHolder<SoldForPage.SoldBean> implements View.OnClickListener {
        @Bind(R.id.civ_avatar)
        public CircleImageView civ_avatar;
        @Bind(R.id.tv_nick_name)
        public TextView tv_nick_name;
        @Bind(R.id.tv_location)
        public TextView tv_location;
        @Bind(R.id.tv_type)
        public TextView tv_type;
        @Bind(R.id.ibtn_message)
        public ImageButton ibtn_message;
        @Bind(R.id.ngiv_content)
        public NineGridImageView ngiv_content;
        @Bind(R.id.tv_service)
        public TextView tv_service;
        @Bind(R.id.tv_price)
        public TextView tv_price;
        @Bind(R.id.tv_number)
        public TextView tv_number;
        @Bind(R.id.tv_cost)
        public TextView tv_cost;
        @Bind(R.id.btn_pay_state)
        public Button btn_pay_state;
        @Bind(R.id.btn_refund)
        public Button btn_refund;
        @Bind(R.id.btn_pay_action)
        public Button btn_pay_action;

        public Holder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public View initView(ViewGroup parent) {
            // Inflating against parent with attachToRoot false gives the row the list's layout
            // params without adding it to the list. The bind call then fills the @Bind fields that
            // refreshView uses.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_sold, parent, false);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void refreshView() {
            SoldForPage.SoldBean data = getData();
            ImgUtils.imgDispay(SoldPagerFragment.this, civ_avatar, data.getUser().getAvatarPath());
            // The male and female gender strings each pick a sex icon to the left of the nickname.
            // Any other value, null included, clears the drawable so no stale icon remains from a
            // reused row.
            if ("男".equals(data.getUser().getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_men), null, null, null);
            } else if ("女".equals(data.getUser().getGender())) {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_item_sex_women), null, null, null);
            } else {
                tv_nick_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tv_nick_name.setText(data.getUser().getNickname());
            tv_location.setText(data.getUser().getUniversity());
            ngiv_content.setAdapter(ngivAdapter);
            ngiv_content.setImagesData(data.getItemPicList());
            tv_service.setText("服务：" + data.getTitle());
            tv_price.setText("价格：" + data.getUnitPrice() + "元/" + data.getUnit());
            tv_number.setText("数量：" + data.getQuantity());
            // ODER_COST is filled in with the total, and the result is parsed as HTML, so any tags
            // in the pattern style the cost text.
            String costHtml = String.format(FormatValue.ODER_COST, data.getTotalAmount());
            tv_cost.setText(Html.fromHtml(costHtml));

            // Category ids "1" to "4" each set a label and a background. Any other id leaves
            // tv_type as it was. A null id throws, because a switch on a String calls hashCode.
            switch (data.getCategoryId()) {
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


            // Statuses "0", "2", "3" and "5" show only btn_pay_state with a label, disabled for
            // "5". Status "1" shows btn_pay_action as accept together with btn_refund. Status "4"
            // shows btn_pay_action alone as refund. Hidden buttons use INVISIBLE rather than GONE,
            // so the row keeps its layout. Any other code leaves the buttons as the previous order
            // left them.
            switch (data.getStatus()) {
                case "0":
                    btn_pay_state.setText("待付款");
                    // Enabled is set back explicitly because the row may last have shown a status
                    // "5" order, which disabled the button.
                    btn_pay_state.setEnabled(true);
                    btn_pay_state.setVisibility(View.VISIBLE);
                    btn_pay_action.setVisibility(View.INVISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
                case "1":
                    btn_pay_action.setText("立即接单");
                    btn_pay_state.setVisibility(View.INVISIBLE);
                    btn_pay_action.setVisibility(View.VISIBLE);
                    btn_refund.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    btn_pay_state.setText("待确认");
                    btn_pay_state.setEnabled(true);
                    btn_pay_state.setVisibility(View.VISIBLE);
                    btn_pay_action.setVisibility(View.INVISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
                case "3":
                    btn_pay_state.setText("待评价");
                    btn_pay_state.setEnabled(true);
                    btn_pay_state.setVisibility(View.VISIBLE);
                    btn_pay_action.setVisibility(View.INVISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
                case "4":
                    btn_pay_action.setText("立即退款");
                    btn_pay_state.setVisibility(View.INVISIBLE);
                    btn_pay_action.setVisibility(View.VISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
                case "5":
                    btn_pay_state.setText("已退款");
                    btn_pay_state.setEnabled(false);
                    btn_pay_state.setVisibility(View.VISIBLE);
                    btn_pay_action.setVisibility(View.INVISIBLE);
                    btn_refund.setVisibility(View.INVISIBLE);
                    break;
            }
            // Listeners are attached again on every refresh. onClick reads the bound bean at click
            // time, so one holder serves whichever order it currently shows.
            btn_pay_state.setOnClickListener(this);
            btn_pay_action.setOnClickListener(this);
            btn_refund.setOnClickListener(this);
            ibtn_message.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The replies change the order clicked, even if the row shows another one by then.
            final SoldForPage.SoldBean order = getData();
            switch (v.getId()) {
                case R.id.ibtn_message:
                    showShortToast("聊天功能暂未开放");
                    break;
                case R.id.btn_pay_action:
                    // btn_pay_action serves two statuses, so the status is checked again at click
                    // time. Status "1" sends the accept request and status "4" the refund request.
                    // Other statuses do nothing.
                    if ("1".equals(getData().getStatus())) {
                        new TackOrderTask(new LoadingCallBack<String>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onError(String errMsg) {
                                showShortToast("接单失败");
                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onSuccess(String s) {
                                showShortToast("成功接单");
                                // On success the bean moves to "2", and the redraw switches the
                                // row to the status label. Errors only show a toast and leave the
                                // status unchanged.
                                order.setStatus("2");
                                adapter.notifyDataSetChanged();
                            }
                        }, SoldPagerFragment.this).execute(getData().getId());
                    } else if ("4".equals(getData().getStatus())) {
                        new RefundSoldTask(new LoadingCallBack<String>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onError(String errMsg) {
                                showShortToast("退款失败");
                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onSuccess(String s) {
                                showShortToast("退款成功");
                                // Status "5" redraws the row with a disabled status button and no
                                // actions.
                                order.setStatus("5");
                                adapter.notifyDataSetChanged();
                            }
                        }, this).execute(getData().getId());
                    }
                    break;
                case R.id.btn_refund:
                    // refreshView shows btn_refund for status "1". It sends the same refund
                    // request as the status "4" action and likewise ends in status "5" on success.
                    if ("1".equals(getData().getStatus())) {
                        new RefundSoldTask(new LoadingCallBack<String>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onError(String errMsg) {
                                showShortToast("退款失败");
                            }

                            @Override
                            public void onEmpty() {

                            }

                            @Override
                            public void onSuccess(String s) {
                                showShortToast("退款成功");
                                order.setStatus("5");
                                adapter.notifyDataSetChanged();
                            }
                        }, this).execute(getData().getId());
                    }
                    break;
            }

        }
    }
}
