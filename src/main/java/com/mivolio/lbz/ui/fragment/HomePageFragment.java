/*
 * Drives the home screen: a banner carousel loaded by a network task, four HpPlayFragment pages
 * behind a TabLayout, a location label, shortcut buttons and pull-to-refresh. onCreateView binds
 * the views, then initData builds the parallel page and title lists and starts the banner request.
 * fillData then turns those lists into tabs, so the two calls must run in that order. Refreshing
 * and choosing a new location both post a RefreshEvent on the default EventBus, while incoming
 * LocationEvents update the label.
 */
package com.mivolio.lbz.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseFragment;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.BannerEntity;
import com.mivolio.lbz.domain.eventbus.BaseEvent;
import com.mivolio.lbz.domain.eventbus.EventType;
import com.mivolio.lbz.domain.eventbus.LocationEvent;
import com.mivolio.lbz.domain.eventbus.RefreshEvent;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.AddLocationTask;
import com.mivolio.lbz.net.task.BannerTask;
import com.mivolio.lbz.ui.activity.WebViewActivity;
import com.mivolio.lbz.ui.activity.abandon.BannerDetailActvity;
import com.mivolio.lbz.ui.activity.hpage.HongRenBangActivity;
import com.mivolio.lbz.ui.activity.hpage.HpTypeActivity;
import com.mivolio.lbz.ui.activity.hpage.SearchActivity;
import com.mivolio.lbz.ui.adapter.IndicatorItemAdapterNormal;
import com.mivolio.lbz.ui.fragment.hpage.HpPlayFragment;
import com.mivolio.lbz.ui.widget.CustomScrollView;
import com.mivolio.lbz.ui.widget.adapter.BannerPagerAdapter;
import com.mivolio.lbz.ui.widget.banner.BannerIndicatorLayout;
import com.mivolio.lbz.ui.widget.banner.BannerView;
import com.mivolio.lbz.ui.widget.dialog.DialogIssueArea;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.vp_view)
    ViewPager mViewPager;
    @Bind(R.id.ll_play_content)
    LinearLayout ll_play_content;
    @Bind(R.id.custom_scrollview)
    CustomScrollView custom_scrollview;
    @Bind(R.id.banner_view)
    BannerView banner_view;
    @Bind(R.id.banner_indicator_layout)
    BannerIndicatorLayout banner_indicator_layout;
    /**
     * Parallel lists filled by initData: entry i of fragments is the page for title i, and both
     * adapters rely on their sizes matching.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    @Bind(R.id.tv_location)
    TextView tv_location;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    /**
     * Key of the selected tab, rewritten by onPageSelected; the initial value matches page 0.
     */
    private String type = "recommended";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so a LocationEvent can arrive while no
        // view is bound, which onEvent guards against.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_home_page);
        // Binding must follow setContentView because the binder searches the content view. It must
        // also precede initData and fillData, which use the bound fields.
        ButterKnife.bind(this, getContentView());
        initData();
        fillData();
        // Added after fillData, so the setCurrentItem calls made there never reach this fragment's
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        //设置布局让其充满整屏
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            final FrameLayout fraLay = mainActivity.getFrameLayout();
            // Waits until the activity's frame has been laid out and its height is known, then
            // sizes ll_play_content.
            ViewTreeObserver vto = fraLay.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the resize runs once. The removal
                    // method was renamed in API 16, hence the version check.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        fraLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else
                        fraLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams lp = ll_play_content.getLayoutParams();
                    // Example: a 1920 px frame with a 168 px toolbar height gives ll_play_content
                    // a height of 1752 px.
                    lp.height = fraLay.getHeight() - UIUtils.getDimens(R.dimen.toolbar_normal_height);
                    ll_play_content.setLayoutParams(lp);
                    ll_play_content.invalidate();
                }
            });
        }
        // A stored location replaces the layout's default text; an empty one leaves that text in
        // place.
        String location = LoginBiz.get().getLocation();
        if (!TextUtils.isEmpty(location)) {
            tv_location.setText(location);
        }
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing is fetched here. The spinner shows for 1000 ms, then stops, and a
                // REFRESH_HOME_PAGE event is posted to any subscriber on the bus.
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe_refresh.setRefreshing(false);
                        EventBus.getDefault().post(new RefreshEvent(EventType.REFRESH_HOME_PAGE, "更新首页数据"));
                    }
                }, 1000);
            }
        });
        banner_view.addOnBannerPageChangeListener(new BannerView.OnBannerPageChangeListener() {
            @Override
            public void onPageScrolled(int screenLeftVisiblePosition, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // Pull-to-refresh is disabled while the banner is being dragged or settling, so a
            // horizontal swipe is not taken as a refresh gesture.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (swipe_refresh != null) {
                    swipe_refresh.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });

    }

    @Override
    protected boolean isFragmentTabHost() {
        return true;
    }

    /**
     * The order of adds fixes the page positions used by onPageSelected: ids "1" to "4" land at
     * positions 0 to 3.
     */
    private void initData() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments.add(HpPlayFragment.newInstance("1", ""));
        tabTitles.add("推荐");
        fragments.add(HpPlayFragment.newInstance("2", ""));
        tabTitles.add("热点");
        fragments.add(HpPlayFragment.newInstance("3", ""));
        tabTitles.add("最新");
        fragments.add(HpPlayFragment.newInstance("4", ""));
        tabTitles.add("附近");


        // The carousel is filled only on success. On an empty, failed or cancelled result the
        // callbacks do nothing, and the banner view stays as the layout made it.
        new BannerTask(new LoadingCallBack<BannerEntity>() {
            @Override
            public void onSuccess(BannerEntity bannerEntity) {
                banner_view.setAdapter(new BannerAdapter(bannerEntity.getBannerList()));
                banner_view.setAutoCarousel(true);
                banner_view.setOnItemClickListener(new BannerView.IOnItemClickListener() {
                    @Override
                    public void onItemlick(View item, int index) {

                        // Each page view carries its BannerUnit as a tag, set in mInstantiateItem.
                        // An activity id takes precedence over a link, and a banner with neither
                        // does nothing on click.
                        BannerEntity.BannerUnit banner = (BannerEntity.BannerUnit) item.getTag(R.id.id_tag);
                        if (!TextUtils.isEmpty(banner.getActivityId())) {
                            startActivity(IntentHelper.get(getActivity(), BannerDetailActvity.class).put("data", banner).getIntent());
                        } else if (!TextUtils.isEmpty(banner.getLink())) {
                            startActivity(IntentHelper.get(getActivity(), WebViewActivity.class).put("WEBVIEW_TITLE", banner.getName()).put("WEBVIEW_URL", banner.getLink()).getIntent());
                        }

                    }
                });
                // The indicator is attached in the same success callback, after the adapter has
                // been set on the banner.
                banner_indicator_layout.setItemAdapter(new IndicatorItemAdapterNormal());
                banner_indicator_layout.setupWithBanner(banner_view);
            }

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
     * Supplies one full-size ImageView per banner entry; getTruthCount reports the real number of
     * entries to BannerPagerAdapter.
     */
    class BannerAdapter extends BannerPagerAdapter {
        List<BannerEntity.BannerUnit> datas;

        public BannerAdapter(List<BannerEntity.BannerUnit> pDatas) {
            datas = pDatas;
        }

        @Override
        public int getTruthCount() {
            return datas.size();
        }

        @Override
        public Object mInstantiateItem(ViewGroup container, final int position) {
            ImageView item = new ImageView(UIUtils.getContext());
            item.setScaleType(ImageView.ScaleType.FIT_XY);
            ImgUtils.imgDispay(getActivity(), item, datas.get(position).getImage());
            item.setTag(R.id.id_tag, datas.get(position));
            return item;
        }
    }

    /**
     * Delivered on the main thread because it touches tv_location. An empty location is ignored,
     * so the last shown text is kept; so is one that comes while no view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent pBaseEvent) {
        if (pBaseEvent instanceof LocationEvent) {
            String location = ((LocationEvent) pBaseEvent).getData();
            if (!TextUtils.isEmpty(location) && tv_location != null) {
                tv_location.setText(location);
            }

        }
    }

    private void fillData() {
        // 生成TabLayout的Tab标签项
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // One blank tab is added per page. setupWithViewPager then rebuilds the tabs from the
        // adapter's count and titles.
        for (int i = 0; i < fragments.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab());

        }
        //为TabLayout添加Viewpager的适配器
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        //为mTabLayout和mViewPager创建关联
        mTabLayout.setupWithViewPager(mViewPager);
        // With four pages, a limit of 3 keeps every page alive, because from any position the
        // other three are within reach.
        mViewPager.setOffscreenPageLimit(3);
        custom_scrollview.init();
        // Custom views are set only after setupWithViewPager, since that call recreates the tabs.
        // getTabAt(i) exists for each i because the adapter made one tab per fragment.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View view = UIUtils.inflate(R.layout.tab_layout_item_bang);
            TextView tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(tabTitles.get(i));
            tab.setCustomView(view);
        }
        // Moves to page 1 and back, ending on the first tab. This fragment's page listener is not
        // attached yet, so type keeps its initial value.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    /**
     * One handler serves the seven views wired by the binder, and the view id chooses the action.
     */
    @OnClick({R.id.tv_location, R.id.btn_hrb, R.id.tv_clhw, R.id.tv_yjzc, R.id.tv_xyyp, R.id.tv_dzh, R.id.ll_search_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location://当前位置
                DialogIssueArea dialog = new DialogIssueArea(getActivity());
                dialog.setCallBack(new DialogIssueArea.CallBack() {
                    @Override
                    public void callBack(final String pStr, final String pCode, String cStr, final String cCode, final String sStr, final String sCode) {
                        // The dialog returns three name and code pairs. Only sStr is shown, while
                        // all three codes are passed to AddLocationTask.
                        tv_location.setText(sStr);
                        // On success the spinner stops 1000 ms after the refresh event is posted;
                        // on a failure it stops at once and the user is told.
                        swipe_refresh.setRefreshing(true);
                        new AddLocationTask(new LoadingCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                EventBus.getDefault().post(new RefreshEvent(EventType.REFRESH_HOME_PAGE, "更新首页数据"));
                                UIUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipe_refresh.setRefreshing(false);
                                    }
                                }, 1000);

                            }

                            @Override
                            public void onEmpty() {
                                swipe_refresh.setRefreshing(false);
                                showShortToast("位置更新失败");
                            }

                            @Override
                            public void onError(String errMsg) {
                                swipe_refresh.setRefreshing(false);
                                showShortToast("位置更新失败");
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, getFragment()).execute(pCode, cCode, sCode);
                        // The location is saved right after the task starts, without waiting for
                        // its result, so it is kept even if onEmpty or onError fires. onCreateView
                        // reads it back later.
                        LoginBiz.get().setLocation(sStr, cCode, sCode);


                    }
                });
                dialog.show();
                break;
            case R.id.btn_hrb:
                startActivity(new Intent(getActivity(), HongRenBangActivity.class));
                break;
            case R.id.tv_clhw:
                // The four category entries open the same activity and differ only in the type
                // extra, "1" to "4".
                Intent clhw = new Intent(getActivity(), HpTypeActivity.class);
                clhw.putExtra("type", "1");
                startActivity(clhw);
                break;
            case R.id.tv_yjzc:
                Intent yjzc = new Intent(getActivity(), HpTypeActivity.class);
                yjzc.putExtra("type", "2");
                startActivity(yjzc);
                break;
            case R.id.tv_xyyp:
                Intent xyyp = new Intent(getActivity(), HpTypeActivity.class);
                xyyp.putExtra("type", "3");
                startActivity(xyyp);
                break;
            case R.id.tv_dzh:
                Intent dzh = new Intent(getActivity(), HpTypeActivity.class);
                dzh.putExtra("type", "4");
                startActivity(dzh);
                break;
            case R.id.ll_search_item://搜索项
                startActivity(IntentHelper.get(getActivity(), SearchActivity.class).getIntent());
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Maps each page position to its tab key, in initData's order. Any other position leaves type
     * unchanged.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                type = "recommended";
                break;
            case 1:
                type = "hotspot";
                break;
            case 2:
                type = "newest";
                break;
            case 3:
                type = "nearby";
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the pre-built page instances and their titles by position. getCount comes from
     * fragments alone, so tabTitles needs at least as many entries.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> tabTitles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> tabTitles) {
            super(fm);
            this.fragments = fragments;
            this.tabTitles = tabTitles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
