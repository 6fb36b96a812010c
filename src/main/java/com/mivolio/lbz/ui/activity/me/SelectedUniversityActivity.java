/*
 * Lets the user pick a university from a list loaded over the network and returns the choice to
 * the caller. onLoading hands the supplied callback to ObtainUniversityTask. onLoadSucceed
 * receives the loaded list, finds the list view in the layout named by createSucceeView, fills it
 * through LvAdapter and listens for taps. Each row carries its bean as a keyed tag, which
 * onItemClick reads to put the name and id into the result before closing.
 */
package com.mivolio.lbz.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.CommonActivity;
import com.mivolio.lbz.common.base.BaseGeneralAdapter;
import com.mivolio.lbz.domain.UniversityList;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ObtainUniversityTask;
import com.mivolio.lbz.ui.holder.toolbar.CommonToolBarHolder;
import com.mivolio.lbz.utils.UIUtils;

import java.util.List;

public class SelectedUniversityActivity extends CommonActivity<UniversityList> implements AdapterView.OnItemClickListener {


    private ListView lv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onLoading(LoadingCallBack<UniversityList> loadingCallBack) {
        new ObtainUniversityTask(loadingCallBack, this).execute();
    }

    @Override
    protected int createSucceeView() {
        return R.layout.activity_selected_university;
    }

    @Override
    protected void onLoadSucceed(UniversityList datas) {
        lv_content = findById(R.id.lv_content);
        // Each successful load sets a new adapter over the returned university list.
        lv_content.setAdapter(new LvAdapter(datas.getUniversityList()));
        lv_content.setOnItemClickListener(this);
    }



    @Override
    protected void onSetUpToolBar(Toolbar toolbar, ActionBar actionBar) {
        mToolBarHolder = new CommonToolBarHolder(this, toolbar, "选择大学");
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bean comes from the keyed tag set in getView rather than from position, so it
        // matches the row actually tapped. The plain tag holds the ViewHolder instead.
        UniversityList.UniversityBean data = (UniversityList.UniversityBean) view.getTag(R.id.id_tag);
        // Reusing the launching intent sends back its original extras together with university and
        // university_id.
        Intent intent = getIntent();
        intent.putExtra("university", data.getName());
        intent.putExtra("university_id", data.getId());
        setResult(Activity.RESULT_OK, intent);
        scrollToFinishActivity();

    }


    class LvAdapter extends BaseGeneralAdapter<UniversityList.UniversityBean> {

        public LvAdapter(List<UniversityList.UniversityBean> mDatas) {
            super(mDatas);
        }


        /**
         * Recycles rows: a row is inflated and bound only when convertView is null, otherwise the
         * holder kept as its plain tag is reused.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.lv_item_university_selected, parent, false);
                holder = new ViewHolder();
                ButterKnife.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            data = getItem(position);
            holder.tv_city.setText(data.getCityName());
            holder.tv_university.setText(data.getName());
            // The keyed tag is overwritten on every call, so a recycled row never reports the bean
            // it showed before.
            convertView.setTag(R.id.id_tag, data);

            return convertView;
        }
    }

    /**
     * Caches the two text views of one row so that recycled rows skip the view lookups.
     */
    static class ViewHolder {

        @Bind(R.id.tv_city)
        TextView tv_city;
        @Bind(R.id.tv_university)
        TextView tv_university;


    }

}
