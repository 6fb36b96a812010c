/*
 * Base for fragments that hand out their list through getListView.
 */
package com.mivolio.lbz.ui.fragment.other;

import android.widget.ListView;

import com.mivolio.lbz.common.base.BaseLazyFragment;

public abstract class BaseLinkageFragment extends BaseLazyFragment {


    public abstract ListView getListView();
}
