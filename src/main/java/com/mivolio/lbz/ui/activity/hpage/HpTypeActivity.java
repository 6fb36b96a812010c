/*
 * Shows one category page with a banner carousel above a scrollable tab strip and four
 * HpPlayFragment pages, each built from a page number and the type string from the launching
 * intent. onCreate binds the views and sizes the pager container once the scroll view is laid out.
 * It then starts the banner request, builds the fragment and title lists, and wires them into the
 * tabs and pager. The toolbar title is picked from the same type. Pull-to-refresh only stops the
 * spinner after a delay and posts a refresh event over EventBus.
 */
package com.mivolio.lbz.ui.activity.hpage;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.domain.BannerEntity;
import com.mivolio.lbz.domain.eventbus.EventType;
import com.mivolio.lbz.domain.eventbus.RefreshEvent;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.BannerTask;
import com.mivolio.lbz.ui.adapter.FragmentPagerAdapterSimpleImpl;
import com.mivolio.lbz.ui.adapter.IndicatorItemAdapterSimpleImpl;
import com.mivolio.lbz.ui.fragment.hpage.HpPlayFragment;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.ui.widget.CustomScrollView;
import com.mivolio.lbz.ui.widget.adapter.BannerPagerAdapter;
import com.mivolio.lbz.ui.widget.banner.BannerIndicatorLayout;
import com.mivolio.lbz.ui.widget.banner.BannerView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HpTypeActivity extends BaseActivity {
    //Banner控件
    @Bind(R.id.banner_view)
    BannerView banner_view;
    @Bind(R.id.banner_indicator_layout)
    BannerIndicatorLayout banner_indicator_layout;
    //Tablayout标签
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    //ViewPager视图
    @Bind(R.id.vp_view)
    ViewPager mViewPager;
    //frgament集合
    private List<Fragment> fragments;
    //标题集合
    private List<String> tabTitles;
    //Viewpager容器
    @Bind(R.id.ll_play_content)
    LinearLayout ll_play_content;
    //自定义滚动视图
    @Bind(R.id.custom_scrollview)
    CustomScrollView custom_scrollview;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;


    /**
     * Category code from the intent extra "type"; init hands it to each HpPlayFragment and
     * onSetUpToolBar picks the title from it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_hp_type);
        // Binding must follow setContentView so the ids resolve, because initView, init and
        // fillData all use the bound fields; init must also come before fillData, which reads the
        // lists that init fills.
        ButterKnife.bind(this);
        initView();
        init();
        fillData();
        banner_view.setFocusable(true);
        banner_view.setFocusableInTouchMode(true);
        banner_view.requestFocus();
        // After a delay of 1000 the spinner is stopped and a RefreshEvent of type
        // REFRESH_HOME_PAGE is posted; nothing here reloads the banner or the pages, that is left
        // to whatever receives the event.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipe_refresh.setRefreshing(false);
                        //事件发送
                        EventBus.getDefault().post(new RefreshEvent(EventType.REFRESH_HOME_PAGE,"更新首页数据"));
                    }
                }, 1000);
            }
        });
    }

    private void init() {
        // BannerTask works asynchronously and only onSuccess acts, so after a cancel, an error or
        // an empty result the banner gets no adapter and the indicator stays unlinked.
        new BannerTask(new LoadingCallBack<BannerEntity>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onSuccess(BannerEntity bannerEntity) {
                banner_view.setAdapter(new BannerAdapter(bannerEntity.getBannerList()));
                //设置自动打转
                banner_view.setAutoCarousel(true);
                banner_view.setOnItemClickListener(new BannerView.IOnItemClickListener() {
                    @Override
                    public void onItemlick(View item, int position) {
                    }
                });
                // 为 IndicatorLayout 设置 Item 适配器
                banner_indicator_layout.setItemAdapter(new IndicatorItemAdapterSimpleImpl());
                // 关联 banner_view 和 banner_indicator_layout
                banner_indicator_layout.setupWithBanner(banner_view);
            }

            @Override
            public void onEmpty() {

            }
        },this).execute();
        // These lists are filled right after execute() returns, not in the callback, so fillData
        // gets them whatever the banner request does; index i pairs fragment i with title i, so
        // both lists must keep the same length.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments.add(HpPlayFragment.newInstance("1",type));
        tabTitles.add("推荐");
        fragments.add(HpPlayFragment.newInstance("2",type));
        tabTitles.add("热点");
        fragments.add(HpPlayFragment.newInstance("3",type));
        tabTitles.add("最新");
        fragments.add(HpPlayFragment.newInstance("4",type));
        tabTitles.add("附近");
    }

    //填充数据
    private void fillData() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置可滚动模式
        for (int i = 0; i < fragments.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab());
        }
        FragmentPagerAdapterSimpleImpl mAdapter = new FragmentPagerAdapterSimpleImpl(getSupportFragmentManager(),fragments,tabTitles);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);//最好放到viewpager.setAdapter之后
        // With four pages, a limit of 3 keeps every other page in range from any position, so
        // switching tabs never tears down a page.
        mViewPager.setOffscreenPageLimit(3);

        //自定义scroll重置
        custom_scrollview.init();

        // Runs after setupWithViewPager so each custom title view goes onto a tab that call
        // created from the adapter; getTabAt(i) expects one tab per fragment index.
        for (int i = 0; i < fragments.size(); i++) {
            final TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View view = UIUtils.inflate(R.layout.tab_layout_item_bang,mTabLayout,false);
            TextView tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(tabTitles.get(i));
            tab.setCustomView(view);
        }
        //先切到第二页再切回第一页
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    private void initView() {
        //获取view树
        ViewTreeObserver vto = custom_scrollview.getViewTreeObserver();
        // The listener removes itself on its first call, so the height is copied once, after the
        // scroll view has been laid out; removeOnGlobalLayoutListener exists only from API 16, so
        // older devices use the other call.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //移除当前监听
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    custom_scrollview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    custom_scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // The pager container becomes exactly as tall as the scroll view, so a 1200 px
                // scroll view gives a 1200 px container.
                ViewGroup.LayoutParams lp = ll_play_content.getLayoutParams();
                lp.height = custom_scrollview.getHeight();
                ll_play_content.setLayoutParams(lp);
                ll_play_content.invalidate();
            }
        });
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        //根据类型设置标题
        String title = "";
        // A type outside "1" to "4" matches no case, and the title stays empty.
        switch (type) {
            case "1":
                title = "畅聊嗨玩";
                break;
            case "2":
                title = "一技之长";
                break;
            case "3":
                title = "校园优品";
                break;
            case "4":
                title = "大杂烩";
                break;
        }
        mToolBarHolder = new CommonToolBarHolder(this,toolbar,title);
    }

    class BannerAdapter extends BannerPagerAdapter {
        List<BannerEntity.BannerUnit> datas;

        public BannerAdapter(List<BannerEntity.BannerUnit> datas) {
            this.datas = datas
            ;
        }

        @Override
        public int getTruthCount() {
            return datas.size();
        }

        @Override
        public Object mInstantiateItem(ViewGroup container, int position) {
            // mInstantiateItem uses position as a direct index into datas, so it must lie between
            // 0 and getTruthCount() minus one; each page is a new ImageView stretched with FIT_XY,
            // and ImgUtils loads the entry's image into it.
            ImageView item = new ImageView(UIUtils.getContext());
            item.setScaleType(ImageView.ScaleType.FIT_XY);
            ImgUtils.imgDispay(getActivity(), item, datas.get(position).getImage());
            return item;
        }
    }
}
