/*
 * Builds a tabbed pager for one of the user's list kinds, picked by the "type" extra. Each kind
 * maps to tab titles and page types paired by position, and newPage makes the matching fragment
 * for each type. Coupons are the exception: they are fetched first, split into usable and expired
 * tabs, and only then is the pager filled.
 */
package com.mivolio.lbz.ui.activity.me;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.domain.CouponEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.CouponTask;
import com.mivolio.lbz.ui.adapter.FragmentPagerAdapterSimpleImpl;
import com.mivolio.lbz.ui.fragment.me.ActivityPagerFragment;
import com.mivolio.lbz.ui.fragment.me.CollectPagerFragment;
import com.mivolio.lbz.ui.fragment.me.CouponPagerFragment;
import com.mivolio.lbz.ui.fragment.me.IssuedPagerFragment;
import com.mivolio.lbz.ui.fragment.me.OrderPagerFragment;
import com.mivolio.lbz.ui.fragment.me.SoldPagerFragment;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的列表: the tabs of one kind of my lists ("type" extra), titled by the "title" extra.
 */
public class MeListActivity extends BaseActivity {
    /**
     * Values the "type" extra is compared against.
     */
    public static final String ORDER = "order";
    public static final String SOLD = "sold";
    public static final String ISSUED = "issued";
    public static final String COLLECT = "collect";
    public static final String ACTIVITY = "activity";
    public static final String COUPON = "coupon";
    /**
     * Categories 1 to 4 are goods, 5 is shares.
     */
    private static final String[] CATEGORY_TITLES = {"畅聊嗨玩", "一技之长", "校园优品", "大杂烩", "分享"};

    /**
     * Set in onCreate and read again by newPage, so it must be set before any page is created.
     */
    private String type;
    /**
     * Fragments and titles are filled in step, one of each per tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.layout_tab_pager);
        // A type matching no case adds no pages, and the pager is filled with no tabs.
        switch (type) {
            case ORDER://订单状态 0待支付 1待接单 2待确认 3待评价 4退款中 5已退款 6已评价, "" 全部
                // Paired by position: "全部" with "", "待付款" with "0", and so on up to "退款" with "4".
                addPages(new String[]{"全部", "待付款", "待接单", "待确认", "待评价", "退款"}, "", "0", "1", "2", "3", "4");
                break;
            case SOLD:
                addPages(new String[]{"全部", "待接单", "待确认", "待评价", "退款"}, "", "1", "2", "3", "4");
                break;
            case ISSUED:
            case COLLECT:
                // Both lists share the category tabs; category "1" is the first title, "5" is
                // "分享".
                addPages(CATEGORY_TITLES, "1", "2", "3", "4", "5");
                break;
            case ACTIVITY:
                // "我参与的" gets "attend", "我发布的" gets "release".
                addPages(new String[]{"我参与的", "我发布的"}, "attend", "release");
                break;
            case COUPON:
                // Coupons load asynchronously and fill the pager from their callback, so the
                // return skips fillData here.
                loadCoupons();
                return;
        }
        fillData();
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, getIntent().getStringExtra("title"));
    }

    /**
     * Walks the titles; pageTypes must have at least as many entries, and extra page types are
     * ignored.
     */
    private void addPages(String[] titles, String... pageTypes) {
        for (int i = 0; i < titles.length; i++) {
            tabTitles.add(titles[i]);
            fragments.add(newPage(pageTypes[i]));
        }
    }

    /**
     * The type chosen in onCreate picks the fragment class; the default covers ACTIVITY.
     */
    private Fragment newPage(String pageType) {
        switch (type) {
            case ORDER:
                return OrderPagerFragment.newInstance(pageType);
            case SOLD:
                return SoldPagerFragment.newInstance(pageType);
            case ISSUED:
                return IssuedPagerFragment.newInstance(pageType);
            case COLLECT:
                return CollectPagerFragment.newInstance(pageType);
            default:
                return ActivityPagerFragment.newInstance(pageType);
        }
    }

    /**
     * The coupons come in one list; status "0" is usable, any other is not.
     */
    private void loadCoupons() {
        new CouponTask(new LoadingCallBack<CouponEntity>() {
            @Override
            public void onSuccess(CouponEntity couponEntity) {
                // Builds two lists from one pass each over the same coupon list.
                String[] titles = {"可使用", "已失效"};
                for (int i = 0; i < titles.length; i++) {
                    ArrayList<CouponEntity.UserCouponMapListBean> list = new ArrayList<>();
                    for (CouponEntity.UserCouponMapListBean bean : couponEntity.getUserCouponMapList()) {
                        // On the first pass this keeps status "0"; on the second it keeps every
                        // other status, e.g. statuses "0","1","0" give two usable and one expired.
                        if ("0".equals(bean.getStatus()) == (i == 0)) {
                            list.add(bean);
                        }
                    }
                    // Each tab gets its own list, even when empty.
                    fragments.add(CouponPagerFragment.newInstance(list));
                    tabTitles.add(titles[i]);
                }
                // Fills the pager only after both coupon tabs exist.
                fillData();
            }

            // Empty, error and cancel leave the pager without an adapter and show no message.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onCancel() {

            }
        }, this).execute();
    }

    /**
     * Sets the adapter from the collected fragments and titles, then binds the tabs to the pager.
     */
    private void fillData() {
        ViewPager vp_view = findById(R.id.vp_view);
        TabLayout tabs = findById(R.id.tabs);
        vp_view.setAdapter(new FragmentPagerAdapterSimpleImpl(getSupportFragmentManager(), fragments, tabTitles));
        // Scrollable tabs let up to six titles fit across narrow screens.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setupWithViewPager(vp_view);
    }
}
