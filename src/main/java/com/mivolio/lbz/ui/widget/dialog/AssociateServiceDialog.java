/*
 * Dialog that lets the user pick one related service from a wheel and hands its title and id to a
 * CallBack. The constructor inflates the layout, binds its views and starts a
 * RelateServiceListTask at once. On success the wheel is filled with the item titles; if the list
 * is empty, a no-data message is shown instead. mDatas and titles are filled in the same order, so
 * on confirm the wheel's current index picks the matching bean.
 */
package com.mivolio.lbz.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivolio.lbz.R;
import com.mivolio.lbz.domain.RelateServiceList;
import com.mivolio.lbz.domain.RelateServiceList.RelateBean;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.RelateServiceListTask;
import com.mivolio.lbz.ui.view.wheel.widget.WheelView;
import com.mivolio.lbz.ui.view.wheel.widget.adapters.ArrayWheelAdapter;
import com.mivolio.lbz.utils.UIUtils;

import java.util.List;

public class AssociateServiceDialog extends Dialog {

    @Bind(R.id.wv_service)
    WheelView wv_service;
    @Bind(R.id.tv_no_data)
    TextView tv_no_data;
    private String[] titles;
    /**
     * Null until a non-empty list arrives; confirm checks it to decide whether there is anything
     * to report.
     */
    private List<RelateBean> mDatas;

    public AssociateServiceDialog(final Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_associate_service, null);
        ButterKnife.bind(this, layout);
        setContentView(layout);

        //请求服务列表
        new RelateServiceListTask(new LoadingCallBack<RelateServiceList>() {
            @Override
            public void onSuccess(RelateServiceList relateServiceList) {
                List<RelateBean> list = relateServiceList.getItemList();
                // A null or empty list shows the no-data text and hides the wheel with INVISIBLE
                // rather than GONE, so the wheel still takes up its space.
                if (list == null || list.size() == 0) {
                    //无数据
                    wv_service.setVisibility(View.INVISIBLE);
                    tv_no_data.setVisibility(View.VISIBLE);
                } else {
                    //设置数据
                    wv_service.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                    mDatas = list;
                    titles = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        RelateBean bean = list.get(i);
                        titles[i] = bean.getTitle();
                    }
                    wv_service.setViewAdapter(new ArrayWheelAdapter<>(getContext(), titles));
                    wv_service.setVisibleItems(5);
                }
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
        }, this).execute();
    }

    private CallBack mCallBack;

    public interface CallBack {
         void callBack(String title, String itemId);
    }

    /**
     * Returns the dialog so the call can be chained before show.
     */
    public Dialog setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    @Override
    public void show() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is the shorter screen side minus the pixels UIUtils.dip2px gives for 60dp, so it
        // stays the same in portrait and landscape.
        lp.width = Math.min(dm.widthPixels, dm.heightPixels) - UIUtils.dip2px(60);
        getWindow().setAttributes(lp);
        super.show();
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // With no data or no callback, the button only dismisses the dialog.
                if (mCallBack != null && mDatas != null && mDatas.size() > 0) {
                    RelateBean bean = mDatas.get(wv_service.getCurrentItem());
                    mCallBack.callBack(bean.getTitle(), bean.getItemId());
                }
                dismiss();
                break;
        }
    }
}
