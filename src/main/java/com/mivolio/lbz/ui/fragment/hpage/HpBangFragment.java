/*
 * Hosts two rank lists for one area type side by side. The area type comes from the fragment
 * arguments in onCreate. When the lazy view is created, the fragment inflates the layout and adds
 * one red-list and one market-list HpBangTypeFragment to their own containers, both given that
 * same type.
 */
package com.mivolio.lbz.ui.fragment.hpage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseLazyFragment;

public class HpBangFragment extends BaseLazyFragment {

    /**
     * Argument key under which newInstance stores the area type that onCreate reads back.
     */
    private static final String TYPE_KEY = "type";

    public final static String TYPE_SCHOOL = "1"; //校园
    public final static String TYPE_CITY = "2"; //城市
    public final static String TYPE_COUNTRY = "3"; //全国

    private String type;

    public static HpBangFragment newInstance(String type) {
        HpBangFragment fragment = new HpBangFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null and is passed on as null to both children.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hp_bang);
        ButterKnife.bind(this, getContentView());

        init();
    }

    private void init() {
        Fragment redBangFragment = HpBangTypeFragment.newInstance(type, HpBangTypeFragment.TYPE_RED_BNAG);
        Fragment marketFragment = HpBangTypeFragment.newInstance(type, HpBangTypeFragment.TYPE_MARKET_BNAG);
        // Both children are added in one transaction on the child manager, so they follow this
        // fragment's lifecycle.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.fralay_hong_bang, redBangFragment);
        ft.add(R.id.fralay_market_bang, marketFragment);
        ft.commit();
    }
}
