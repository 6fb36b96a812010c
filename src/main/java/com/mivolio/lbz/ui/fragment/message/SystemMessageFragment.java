/*
 * Lists system messages, each with its text, a time and a coloured status label. SystemMsgTask
 * fetches the list from onCreateViewLazy, and AdaperImpl shows it. Failure, cancellation and an
 * empty result leave the list without an adapter, so the empty view stays up.
 */
package com.mivolio.lbz.ui.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseGeneralAdapter;
import com.mivolio.lbz.common.base.BaseLazyFragment;
import com.mivolio.lbz.domain.SystemMsgEntity;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.SystemMsgTask;
import com.mivolio.lbz.utils.UIUtils;

import java.util.List;

public class SystemMessageFragment extends BaseLazyFragment {

    @Bind(R.id.lv_content)
    ListView lv_content;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_system_message);
        ButterKnife.bind(this, getContentView());
        lv_content.setEmptyView(getContentView().findViewById(R.id.view_empty));
        new SystemMsgTask(new LoadingCallBack<List<SystemMsgEntity>>() {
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
            public void onSuccess(List<SystemMsgEntity> datas) {
                // This is the only place the list gets its adapter.
                lv_content.setAdapter(new AdaperImpl(datas));
            }
        }, getFragment()).execute();
    }

    class AdaperImpl extends BaseGeneralAdapter<SystemMsgEntity> {

        public AdaperImpl(List<SystemMsgEntity> mDatas) {
            super(mDatas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Rows are inflated with the host activity's inflater, so the fragment must be
                // attached while the list draws.
                convertView = LayoutInflater.from(SystemMessageFragment.this.getFragment().getActivity()).inflate(R.layout.lv_item_system_message, parent, false);
                holder = new ViewHolder();
                ButterKnife.bind(holder, convertView);
                // The holder is cached under id_holder so recycled rows skip the view lookups.
                convertView.setTag(R.id.id_holder, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.id_holder);
            }

            data = getItem(position);
            holder.tv_content.setText(data.getContent());
            holder.tv_time.setText(data.getCompletedTime());

            // The raw result text is the default; statuses "1" to "4" replace it with a fixed
            // label.
            holder.tv_result.setText(data.getResult());
            // Status is switched on as a String, so it must not be null; for any value outside "1"
            // to "4", the label keeps the result text and whatever text colour the recycled row
            // last had.
            switch (data.getStatus()){
                // "1" is shown as under review in the in-progress colour; "2" as processing and
                // "3" as completed, both in the pass colour; "4" as an invalid report in the fail
                // colour.
                case "1":
                    holder.tv_result.setTextColor(UIUtils.getColor(R.color.color_state_ing));
                    holder.tv_result.setText("审核中");
                    break;
                case "2":
                    holder.tv_result.setTextColor(UIUtils.getColor(R.color.color_state_pass));
                    holder.tv_result.setText("处理中");
                    break;
                case "3":
                    holder.tv_result.setTextColor(UIUtils.getColor(R.color.color_state_pass));
                    holder.tv_result.setText("已完成");
                    break;
                case "4":
                    holder.tv_result.setTextColor(UIUtils.getColor(R.color.color_state_unpass));
                    holder.tv_result.setText("举报无效");
                    break;

            }


            return convertView;
        }
    }

    /**
     * Holds one row's three text views for reuse across recycling.
     */
    class ViewHolder {
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_result)
        TextView tv_result;
    }

}
