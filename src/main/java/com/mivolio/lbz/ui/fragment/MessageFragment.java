/*
 * Shows two pages in a ViewPager from layout_tab_pager, the chats and the system messages, under a
 * TabLayout whose tab labels come from the adapter's page titles.
 */
package com.mivolio.lbz.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseFragment;
import com.mivolio.lbz.ui.adapter.FragmentPagerAdapterSimpleImpl;
import com.mivolio.lbz.ui.fragment.message.MessageChatFragment;
import com.mivolio.lbz.ui.fragment.message.SystemMessageFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 消息tab: the chats and the system messages.
 */
public class MessageFragment extends BaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.layout_tab_pager);
        // Typed as Fragment so the list fits the adapter's List<Fragment> parameter; the titles
        // below pair with these by index.
        List<Fragment> fragments = Arrays.<Fragment>asList(new MessageChatFragment(), new SystemMessageFragment());
        ViewPager vp_view = (ViewPager) findById(R.id.vp_view);
        // The child fragment manager is used because these pages live inside this fragment.
        vp_view.setAdapter(new FragmentPagerAdapterSimpleImpl(getChildFragmentManager(), fragments, Arrays.asList("聊天", "系统消息")));
        ((TabLayout) findById(R.id.tabs)).setupWithViewPager(vp_view);
    }
}
