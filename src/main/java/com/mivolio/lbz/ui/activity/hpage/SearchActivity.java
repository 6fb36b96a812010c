/*
 * Runs a keyword search with three filters and shows paged results in a list. The toolbar holder
 * reports typed text into inputText and calls exeSearch from its search action or search button.
 * The filter panel's submit button first copies the checked radio buttons into gender, area and
 * serviceType. exeSearch requests page 1 through SearchTask and installs a new Adapter, which
 * later asks for further pages with the same filters and saved query. Tapping a row opens
 * DetailsActivity with the id that the row's holder stored as its tag.
 */
package com.mivolio.lbz.ui.activity.hpage;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.common.base.BaseMyAdapter;
import com.mivolio.lbz.common.base.BaseViewHolder;
import com.mivolio.lbz.common.global.C;
import com.mivolio.lbz.db.IntentHelper;
import com.mivolio.lbz.domain.SearchEntity;
import com.mivolio.lbz.domain.SearchForPage;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.SearchTask;
import com.mivolio.lbz.ui.holder.base.BaseToolBarHolder;
import com.mivolio.lbz.ui.holder.toolbar.SearchToolbarHolder;
import com.mivolio.lbz.utils.T;

import java.util.List;

public class SearchActivity extends BaseActivity {
    @Bind(R.id.lv_content)
    ListView lv_content;
    @Bind(R.id.view_empty)
    FrameLayout view_empty;
    @Bind(R.id.ll_filter)
    LinearLayout ll_filter;
    @Bind(R.id.rg_sex)
    RadioGroup rg_sex;
    @Bind(R.id.rg_scope)
    RadioGroup rg_scope;
    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    /**
     * Latest text from the toolbar's input box, updated on every change; while it is empty no
     * search is sent.
     */
    private String inputText = "";
    /**
     * Query captured when a search starts; load-more requests reuse it, so editing the box
     * afterwards does not change later pages of the current result.
     */
    private String searchText;
    //查询的参数
    private String gender = "-1";
    /**
     * These filter values go with every request and keep their defaults until submit copies new
     * ones from the radio groups.
     */
    private String serviceType = "-1";
    private String area = "all";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        //设置Item点击监听
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The row's tag is the id that Holder.refreshView stored on the row view, so it
            // matches the entity shown in that row.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //携带view的数据
                String itemId = (String) view.getTag();
                //启动详情界面
                startActivity(IntentHelper.get(getActivity(), DetailsActivity.class)
                        .put("data",itemId)
                        .getIntent());
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        int id = v.getId();
        // Each switch keeps the previous value when the group's checked id matches none of its
        // cases, for instance when no button is checked; checking man, school and offline gives
        // gender "1", area "school" and serviceType "2".
        if (id == R.id.btn_submit){
            //判断选中的按钮
            switch (rg_sex.getCheckedRadioButtonId()){
                case R.id.rbtn_sex_man:
                    gender = "1";
                    break;
                case R.id.rbtn_sex_woman:
                    gender = "2";
                    break;
                case R.id.rbtn_sex_all:
                    gender = "-1";
                    break;
            }
            switch (rg_scope.getCheckedRadioButtonId()){
                case R.id.rbtn_scope_city:
                    area = "city";
                    break;
                case R.id.rbtn_scope_school:
                    area = "school";
                    break;
                case R.id.rbtn_scope_all:
                    area = "all";
                    break;
            }
            switch (rg_type.getCheckedRadioButtonId()){
                case R.id.rbtn_type_online:
                    serviceType = "1";
                    break;
                case R.id.rbtn_type_offline:
                    serviceType = "2";
                    break;
                case R.id.rbtn_type_all:
                    serviceType = "-1";
                    break;
            }
            exeSearch();
        }
    }

    //执行查询
    private void exeSearch() {
        // An empty query only shows a toast, and the chosen filters are kept for the next attempt.
        if (TextUtils.isEmpty(inputText)){
            T.showShort(this,"请输入搜索内容!!");
        }else {
            ((SearchToolbarHolder)mToolBarHolder).hideIndicator();
            ll_filter.setVisibility(View.INVISIBLE);
            searchText = inputText;
            // Arguments go in the order page, service type, area, gender, text, and onLoadMore
            // passes them in the same order; only onSuccess acts, so a cancelled, failed or empty
            // search leaves the previous list in place.
            new SearchTask(new LoadingCallBack<SearchForPage>() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onError(String errMsg) {

                }

                @Override
                public void onSuccess(SearchForPage searchForPage) {
                    // Each successful search replaces the adapter and drops the rows of any
                    // earlier search; with the empty view set, a result with no items shows
                    // view_empty instead of the list.
                    lv_content.setEmptyView(findViewById(R.id.view_empty));
                    lv_content.setAdapter(new Adapter(searchForPage.getItemList()));
                    ((Adapter) lv_content.getAdapter()).notifyDataSetInvalidated();
                }

                @Override
                public void onEmpty() {

                }
            }, getActivity()).execute("1",serviceType,area,gender,searchText);
        }
    }

    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new SearchToolbarHolder(getActivity(),toolbar);
        //设置输入框变动监听
        ((SearchToolbarHolder) mToolBarHolder).setTextChangeListener(new SearchToolbarHolder.EditTextListener() {
            @Override
            public void onTextChanged(String charSequence) {
                inputText = charSequence;
            }

            @Override
            public void onSearchAction(TextView v) {
                exeSearch();
            }
        });
        //监听点击事件的改变
        mToolBarHolder.setAllOnClickListener(new BaseToolBarHolder.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ibtn_search:
                        exeSearch();
                        break;
                    case R.id.ibtn_filter:
                        // The filter button's tag carries a visibility constant; values other than
                        // VISIBLE and INVISIBLE are ignored.
                        int tag = (Integer) v.getTag();
                        switch (tag){
                            case View.VISIBLE:
                                ll_filter.setVisibility(View.VISIBLE);
                                break;
                            case View.INVISIBLE:
                                ll_filter.setVisibility(View.INVISIBLE);
                                break;
                        }
                        break;
                }
            }
        });
    }

    //自定义adapter
    class Adapter extends BaseMyAdapter<SearchEntity,SearchForPage> {
        /**
         * Rows start from the first page's item list; later pages are requested in onLoadMore and
         * added in onLoadMoreSuccess.
         */
        public Adapter(List<SearchEntity> mDatas) {
            super(mDatas);
        }

        @Override
        public BaseViewHolder<SearchEntity> getHolder(ViewGroup parent) {
            return new Holder(parent);
        }

        @Override
        protected void onLoadMore(LoadingCallBack<SearchForPage> loadingCallBack) {
            //计算显示页，总数/每页显示的数目，向上取整
            int pageNumber = (int) Math.ceil(getDataSize() / Float.parseFloat(C.PAGE_SIZE));

            // For example, with a page size of 10 and 20 rows loaded, ceil(20 / 10.0) is 2 and
            // page "3" is requested; with 25 rows, ceil(2.5) is 3 and page "4" follows.
            new SearchTask(loadingCallBack,getActivity()).execute(
                    (pageNumber + 1) + "",serviceType,area,gender,searchText);
        }

        @Override
        protected void onLoadMoreSuccess(SearchForPage searchForPage) {
            // checkAddDatas receives only the new page's items, to go after the rows already
            // shown.
            checkAddDatas(searchForPage.getItemList());
        }
    }

    //自定义holder
    class Holder extends BaseViewHolder<SearchEntity> {
        @Bind(R.id.tv_title)
        public TextView tv_title;
        @Bind(R.id.tv_desc)
        public TextView tv_desc;

        public Holder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void refreshView() {
            SearchEntity data = getData();
            tv_title.setText(data.getTitle());
            tv_desc.setText(data.getDescription());
            // The list's item click listener reads this tag and casts it to String.
            getRootView().setTag(data.getId());
        }

        @Override
        public View initView(ViewGroup parent) {
            // Inflating against parent with attachToRoot false gives the row the right layout
            // params without adding it, and ButterKnife.bind then fills tv_title and tv_desc from
            // this view.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.lv_item_search_result, parent, false);
            ButterKnife.bind(this, view);
            return view;
        }
    }
}
