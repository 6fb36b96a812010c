/*
 * Shows one rank list, red or market, as a two-tab pager of weekly and monthly pages for a given
 * area type. newInstance stores both types as arguments and onCreate reads them back. Lazy view
 * creation binds the views, then initData builds the page and title lists, which fillData turns
 * into the title, adapter and custom tab views. The bang type picks both the page class and the
 * heading.
 */
package com.mivolio.lbz.ui.fragment.hpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseLazyFragment;
import com.mivolio.lbz.ui.adapter.FragmentStatePagerAdapterSimpleImpl;
import com.mivolio.lbz.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HpBangTypeFragment extends BaseLazyFragment {

    private static final String AREA_TYPE_KEY = "area_type_key";
    private static final String BANG_TYPE_KEY = "bang_type_key";
    public final static String TYPE_RED_BNAG = "1"; //红榜
    public final static String TYPE_MARKET_BNAG = "2";  //营销榜
    /**
     * Period values passed to each page; they reuse the strings of the bang types but travel as a
     * separate argument, so the two never mix.
     */
    public final static String TYPE_WEEK = "1"; //周榜
    public final static String TYPE_MONTH = "2";  //月榜

    private String areaType;
    private String bangType;

    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.vp_view)
    ViewPager mViewPager;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    @Bind(R.id.tv_title)
    TextView tv_title;

    public static HpBangTypeFragment newInstance(String areaType, String bangType) {
        HpBangTypeFragment fragment = new HpBangTypeFragment();
        Bundle args = new Bundle();
        args.putString(AREA_TYPE_KEY, areaType);
        args.putString(BANG_TYPE_KEY, bangType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            areaType = getArguments().getString(AREA_TYPE_KEY);
            bangType = getArguments().getString(BANG_TYPE_KEY);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hp_bang_type);

        ButterKnife.bind(this, getContentView());
        initData();
        fillData();
    }

    private void initData() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // A switch on a null String throws NullPointerException, so bangType must be set; any
        // value other than the two types leaves both lists empty and no pages are shown.
        switch (bangType) {
            case TYPE_RED_BNAG:
                // Both pages of a list get the same area type and differ only in period, with week
                // at index 0 and month at index 1.
                fragments.add(HpBangHongFragment.newInstance(areaType, TYPE_WEEK));
                tabTitles.add("周榜");

                fragments.add(HpBangHongFragment.newInstance(areaType, TYPE_MONTH));
                tabTitles.add("月榜");
                break;
            case TYPE_MARKET_BNAG:
                fragments.add(HpBangMarketFragment.newInstance(areaType, TYPE_WEEK));
                tabTitles.add("周榜");

                fragments.add(HpBangMarketFragment.newInstance(areaType, TYPE_MONTH));
                tabTitles.add("月榜");
                break;
        }
    }

    private void fillData() {
        // An unknown bang type leaves the title text as the layout set it.
        switch (bangType) {
            case TYPE_RED_BNAG:
                tv_title.setText("红人榜");
                break;
            case TYPE_MARKET_BNAG:
                tv_title.setText("营销榜");
                break;
        }
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        /**
         * a.在布局文件没有添加tab布局，需要通过TabLayout.newTab()来创建Tab。
         */
        for (int i = 0; i < fragments.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab());
        }

        // The adapter gets these same lists, so page i shows fragments.get(i) under
        // tabTitles.get(i).
        FragmentStatePagerAdapterSimpleImpl adapter = new FragmentStatePagerAdapterSimpleImpl(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        /**
         *  b. 将TabLayout和ViewPager关联起来。
         */
        mTabLayout.setupWithViewPager(mViewPager);

        /**
         * c. 为每个Tab设置自定义视图。
         */
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View view = UIUtils.inflate(R.layout.tab_layout_item_bang, mTabLayout, false);
            TextView tv_tab_title = (TextView) view.findViewById(R.id.tv_tab_title);
            tv_tab_title.setText(tabTitles.get(i));
            tab.setCustomView(view);
        }
        // Stepping to page 1 and back ends on the week tab through a real selection change; this
        // needs both pages to be present.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }
}
