/*
 * Builds a share screen with a banner carousel above a four-tab pager, and sizes the pager's
 * content area to fill the host frame. onCreateView inflates and binds the views. init then starts
 * the banner request and fills the fragments and tabTitles lists, which fillData turns into the
 * pager adapter and custom tab views, so init must run first. The banner is filled asynchronously
 * when the request succeeds, and it is started and stopped with the fragment's onStart and onStop.
 */
package com.mivolio.lbz.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseFragment;
import com.mivolio.lbz.domain.BannerEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.BannerTask;
import com.mivolio.lbz.ui.adapter.IndicatorItemAdapterNormal;
import com.mivolio.lbz.ui.fragment.share.SharePagerFragment;
import com.mivolio.lbz.ui.widget.CustomScrollView;
import com.mivolio.lbz.ui.widget.adapter.BannerPagerAdapter;
import com.mivolio.lbz.ui.widget.banner.BannerIndicatorLayout;
import com.mivolio.lbz.ui.widget.banner.BannerView;
import com.mivolio.lbz.utils.ImgUtils;
import com.mivolio.lbz.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends BaseFragment {

    @Bind(R.id.banner_view)
    BannerView banner_view;
    @Bind(R.id.banner_indicator_layout)
    BannerIndicatorLayout banner_indicator_layout;

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.vp_view)
    ViewPager mViewPager;
    /**
     * Pager pages in tab order; index i here matches index i in tabTitles, and the adapter reads
     * these same list objects rather than its own.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    @Bind(R.id.ll_play_content)
    LinearLayout ll_play_content;
    @Bind(R.id.custom_scrollview)
    CustomScrollView custom_scrollview;

    @Override
    protected boolean isFragmentTabHost() {
        return true;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_share);
        ButterKnife.bind(this, getContentView());
        init();
        fillData();

        // Only a MainActivity provides the frame whose height is used; under any other host
        // ll_play_content keeps the height from its layout.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            final FrameLayout fraLay = mainActivity.getFrameLayout();

            // The frame's height is not known until it has been laid out, so the resize waits for
            // a global layout pass.
            fraLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the resize runs once;
                    // removeOnGlobalLayoutListener exists only from API 16, hence the older call
                    // below that level.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        fraLay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        fraLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    ViewGroup.LayoutParams lp = ll_play_content.getLayoutParams();
                    // Content fills the frame less one toolbar height, e.g. a 1700 px frame with a
                    // 150 px toolbar gives 1550 px.
                    lp.height = fraLay.getHeight() - UIUtils.getDimens(R.dimen.toolbar_normal_height);
                    ll_play_content.setLayoutParams(lp);
                    ll_play_content.invalidate();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // banner_view is set only by binding in onCreateView and cleared by unbind, so the check
        // skips the carousel when the field is unset.
        if (banner_view != null) {
            banner_view.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner_view != null) {
            banner_view.stop();
        }
    }

    private void init() {
        // The request runs asynchronously and only success does anything, so on cancel, error or
        // empty data the banner stays without an adapter.
        new BannerTask(new LoadingCallBack<BannerEntity>() {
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
            public void onSuccess(BannerEntity bannerEntity) {
                // The adapter is set before auto carousel is turned on, and the indicator is
                // attached last so it is set up against a banner that already has its pages.
                banner_view.setAdapter(new BannerAdapter(bannerEntity.getBannerList()));
                banner_view.setAutoCarousel(true);
                banner_view.setOnItemClickListener(new BannerView.IOnItemClickListener() {
                    @Override
                    public void onItemlick(View item, int position) {
                    }
                });
                banner_indicator_layout.setItemAdapter(new IndicatorItemAdapterNormal());
                banner_indicator_layout.setupWithBanner(banner_view);
            }
        }, this).execute();

        custom_scrollview.init();

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        // Each page gets a string id from 1 to 4, with its title added right after it so the two
        // lists stay aligned.
        fragments.add(SharePagerFragment.newInstance("1"));
        tabTitles.add("推荐");

        fragments.add(SharePagerFragment.newInstance("2"));
        tabTitles.add("热点");

        fragments.add(SharePagerFragment.newInstance("3"));
        tabTitles.add("最新");

        fragments.add(SharePagerFragment.newInstance("4"));
        tabTitles.add("附近");
    }

    private void fillData() {
        // MODE_FIXED spreads the four tabs across the full width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < fragments.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab());
        }

        FramgentPagerAdapterImpl adapter = new FramgentPagerAdapterImpl(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // below are put on the tabs it creates.
        mTabLayout.setupWithViewPager(mViewPager);
        // With four pages, any page is at most three away from the current one, so a limit of 3
        // keeps every page alive once created.
        mViewPager.setOffscreenPageLimit(3);
        custom_scrollview.init();
        // 为每个Tab设置自定义视图
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // The tab view is inflated against mTabLayout for its layout params but not attached;
            // setCustomView then hosts it.
            View view = UIUtils.inflate(R.layout.tab_layout_item_bang, mTabLayout, false);
            TextView tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(tabTitles.get(i));
            tab.setCustomView(view);
        }
        // Moving to page 1 and back to 0 makes the pager report a real selection change that ends
        // on the first tab, whereas a lone setCurrentItem(0) would ask for the page already shown;
        // this needs at least two pages.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Fixed page adapter over the fragment's own lists; positions run from 0 to fragments.size() -
     * 1, and tabTitles must be at least as long.
     */
    public class FramgentPagerAdapterImpl extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> tabTitles;

        public FramgentPagerAdapterImpl(FragmentManager fm, List<Fragment> fragments, List<String> tabTitles) {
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

    /**
     * Banner page adapter over the units of one BannerEntity; getTruthCount gives the real number
     * of units and mInstantiateItem builds the page for a real index.
     */
    class BannerAdapter extends BannerPagerAdapter {

        List<BannerEntity.BannerUnit> datas;

        public BannerAdapter(List<BannerEntity.BannerUnit> datas) {
            this.datas = datas;
        }

        @Override
        public int getTruthCount() {
            return datas.size();
        }

        @Override
        public Object mInstantiateItem(ViewGroup container, final int position) {
            // Each page is a new ImageView stretched with FIT_XY to fill the banner, with its
            // image loaded from the unit's image value; position must be within datas.
            ImageView item = new ImageView(UIUtils.getContext());
            item.setScaleType(ImageView.ScaleType.FIT_XY);
            ImgUtils.imgDispay(getActivity(), item, datas.get(position).getImage());
            return item;
        }
    }
}
