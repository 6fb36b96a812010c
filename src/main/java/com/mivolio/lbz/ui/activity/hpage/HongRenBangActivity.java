/*
 * Shows three tabs of popularity ranks, school, city and country, each a HpBangFragment made with
 * its own type. The tab titles come from a list in the same order as the fragments, and the
 * TabLayout is bound to the pager so taps and swipes stay in step.
 */
package com.mivolio.lbz.ui.activity.hpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.ui.adapter.FragmentPagerAdapterSimpleImpl;
import com.mivolio.lbz.ui.fragment.hpage.HpBangFragment;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 红人榜: the rank lists of the school, the city and the country.
 */
public class HongRenBangActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tab_pager);
        // The order here must match the title list below: first fragment with "校园", second "城市",
        // third "全国".
        List<Fragment> fragments = Arrays.<Fragment>asList(HpBangFragment.newInstance(HpBangFragment.TYPE_SCHOOL),
                HpBangFragment.newInstance(HpBangFragment.TYPE_CITY), HpBangFragment.newInstance(HpBangFragment.TYPE_COUNTRY));
        ViewPager vp_view = findById(R.id.vp_view);
        // Fragments and titles are paired by position in the adapter.
        vp_view.setAdapter(new FragmentPagerAdapterSimpleImpl(getSupportFragmentManager(), fragments, Arrays.asList("校园", "城市", "全国")));
        ((TabLayout) findById(R.id.tabs)).setupWithViewPager(vp_view);
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        // Fixed title, unlike the tab titles.
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "红人榜");
    }
}
