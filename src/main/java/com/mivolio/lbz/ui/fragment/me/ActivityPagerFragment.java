/*
 * Shows the user's activities for one category string, loading the first page from
 * ActivityListTask when the lazy view is created. newInstance stores the category in the arguments
 * Bundle and onCreate reads it back into type. The first request and every later page request send
 * type alongside the page number. On success the fragment builds an Adapter over the returned
 * list; the adapter fetches further pages itself and appends them with checkAddDatas. Holder rows
 * show each title and a status label whose text and background depend on type.
 */
package com.mivolio.lbz.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseLazyFragment;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.common.base.BaseViewHolder;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.domain.MeActivityForPage;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ActivityListTask;

import java.util.List;

/**
 * 我的活动 Fragment
 */
public class ActivityPagerFragment extends BaseLazyFragment {

    @Bind(R.id.lv_content)
    ListView lv_content;

    /**
     * Stays null until the first page arrives, so until then the ListView has no adapter and shows
     * the empty view.
     */
    private Adapter adapter;

    private static final String TYPE_KEY = "type";
    private String type;

    public static ActivityPagerFragment newInstance(String type) {
        ActivityPagerFragment fragment = new ActivityPagerFragment();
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
        setContentView(R.layout.fragment_activity_pager);
        // Binding must follow setContentView because the @Bind fields are looked up inside the
        // content view; lv_content is null before this line.
        ButterKnife.bind(this, getContentView());
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        // Page "1" is requested first. type is null if the fragment was created without arguments.
        new ActivityListTask(new LoadingCallBack<MeActivityForPage>() {
            @Override
            public void onSuccess(MeActivityForPage meActivityForPage) {
                adapter = new Adapter(meActivityForPage.getActivityList());
                lv_content.setAdapter(adapter);
            }

            @Override
            public void onError(String errMsg) {

            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onCancel() {

            }
        }, this).execute("1", type);
    }

    class Adapter extends BaseMyAdapter<MeActivityForPage.ActivityBean, MeActivityForPage> {

        public Adapter(List<MeActivityForPage.ActivityBean> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<MeActivityForPage.ActivityBean> getHolder(ViewGroup parent) {
            return new Holder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<MeActivityForPage> loadingCallBack) {
            // Works out how many pages are already loaded from the item count. With a page size of
            // 10, 25 items give ceil(2.5) = 3, so page 4 is requested next. Parsing PAGE_SIZE as a
            // float keeps the division from truncating.
            int cPage = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));
            new ActivityListTask(loadingCallBack, getFragment()).execute((cPage + 1) + "", type);
        }

        @Override
        protected void onLoadMoreSuccess(MeActivityForPage meActivityForPage) {
            checkAddDatas(meActivityForPage.getActivityList());
        }
    }

    class Holder extends BaseViewHolder<MeActivityForPage.ActivityBean> {
        @Bind(R.id.tv_title)
        public TextView tv_title;
        @Bind(R.id.tv_type)
        public TextView tv_type;

        public Holder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public View initView(ViewGroup parent) {
            // Inflated against parent without attaching it, so the ListView adds the row itself;
            // the holder's fields are then bound to this row view.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_activity, parent, false);
            ButterKnife.bind(this,view);
            return view;
        }

        @Override
        public void refreshView() {
            MeActivityForPage.ActivityBean bean = getData();
            tv_title.setText(bean.getTitle());
            // The "attend" category labels each row by whether the activity has ended. Any other
            // type, null included, labels it by review status instead.
            if("attend".equals(type)){
                if(bean.isEnd()){
                    tv_type.setText("已结束");
                    tv_type.setBackgroundResource(R.mipmap.activity_grey);
                }else{
                    tv_type.setText("报名中");
                    tv_type.setBackgroundResource(R.mipmap.activity_blue);
                }
            }else{
                // Status "0" shows under review, "1" shows not approved and "2" shows published.
                // Any other value leaves tv_type's text and background as they were.
                switch (bean.getStatus()) {
                    case "0":
                        tv_type.setText("审核中");
                        tv_type.setBackgroundResource(R.mipmap.activity_blue);
                        break;
                    case "1":
                        tv_type.setText("未通过");
                        tv_type.setBackgroundResource(R.mipmap.activity_grey);
                        break;
                    case "2":
                        tv_type.setText("已发布");
                        tv_type.setBackgroundResource(R.mipmap.activity_yellow);
                        break;
                }
            }

        }
    }
}
