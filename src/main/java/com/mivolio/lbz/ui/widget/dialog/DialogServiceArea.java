/*
 * Two-step wheel picker for a province and then one of its cities, which reports both names and
 * codes to a callback. show resets to the province step and requests the top-level list with
 * parent code "0". Next on the province step requests that province's cities with its code, and
 * next on the city step reports the four values and dismisses. Back has only one step to undo and
 * finds it by the title text, while next decides by which wheel is visible; empty or failed
 * replies show a message in place of the wheel.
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
import com.mivolio.lbz.domain.IssueCityList;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ObtainIssueCityTask;
import com.mivolio.lbz.ui.view.wheel.widget.WheelView;
import com.mivolio.lbz.ui.view.wheel.widget.adapters.ArrayWheelAdapter;
import com.mivolio.lbz.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布任务的地区dialog
 */
public class DialogServiceArea extends Dialog {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.wv_province)
    WheelView wv_province;
    @Bind(R.id.wv_city)
    WheelView wv_city;
    @Bind(R.id.tv_msg)
    TextView tv_msg;
    @Bind(R.id.tv_up_step)
    TextView tv_up_step;
    @Bind(R.id.tv_next_step)
    TextView tv_next_step;

    /**
     * 所有省
     */
    protected String[] mProvinceDatas;
    /**
     * Province name to region code; mProvinceDatas holds its keys in the map's order, so a wheel
     * index leads to a name and then a code.
     */
    private Map<String,String> mProvinceMap;

    /**
     * 省对应的城市
     */
    protected String[] mCityDatas;
    /**
     * City name to code for the province last chosen, replaced on each city reply.
     */
    private Map<String,String> mCityMap;
    private CallBack mCallBack;
    /**
     * Stored as each step is left and passed together to the callback at the end.
     */
    private String mPCode;
    private String mPStr;
    private String mCCode;
    private String mCStr;

    /**
     * Returns the dialog for chaining; with no callback, choosing a city just closes it.
     */
    public DialogServiceArea setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public DialogServiceArea(Context context) {
        super(context);
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_service_area,null);
        ButterKnife.bind(this,rootView);
        setContentView(rootView);

    }

    @Override
    public void show() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Width is the shorter side of the screen less dip2px(60), the same in both orientations.
        attributes.width = Math.min(dm.widthPixels,dm.heightPixels) - UIUtils.dip2px(60);
        getWindow().setAttributes(attributes);
        // Each show starts again at the province step.
        tv_title.setText("选择省份");
        tv_up_step.setEnabled(false);
        tv_msg.setVisibility(View.GONE);
        wv_province.setVisibility(View.VISIBLE);
        wv_city.setVisibility(View.GONE);
        fillData();
        super.show();
    }

    /**
     * A non-empty list fills the province wheel; an error, an empty reply or a null or empty list
     * shows the no-province message, and a cancel leaves the view as it is.
     */
    private void fillData() {
        new ObtainIssueCityTask(new LoadingCallBack<IssueCityList>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errMsg) {
                showNoIssueProvince();
            }

            @Override
            public void onSuccess(IssueCityList issueCityList) {
                if(issueCityList.getResultList()!=null && issueCityList.getResultList().size()>0) {
                    fillProvince(issueCityList.getResultList());
                } else {
                    showNoIssueProvince();
                }
            }

            @Override
            public void onEmpty() {
                showNoIssueProvince();
            }
        },this).execute("0");
    }

    /**
     * With both wheels hidden, next has nothing to act on.
     */
    private void showNoIssueProvince() {
        tv_msg.setText("目前没有可发布省份");
        tv_msg.setVisibility(View.VISIBLE);
        wv_province.setVisibility(View.GONE);
    }

    /**
     * Duplicate names keep the last code, and the order follows the HashMap rather than the server
     * list; for example, (A, 11) and (B, 12) give a two-item wheel whose selected name maps back
     * to 11 or 12.
     */
    private void fillProvince(List<IssueCityList.CityBean> provinces) {
        mProvinceMap = new HashMap<>();
        for (IssueCityList.CityBean provinceBean : provinces) {
            mProvinceMap.put(provinceBean.getChildrenRegion(),provinceBean.getChildrenRegionCode());
        }
        mProvinceDatas = new String[mProvinceMap.size()];
        mProvinceMap.keySet().toArray(mProvinceDatas);
        wv_province.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mProvinceDatas));
        // 设置可见条目数量
        wv_province.setVisibleItems(5);
        wv_province.setVisibility(View.VISIBLE);
        wv_city.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_up_step,R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_up_step:
                tv_msg.setVisibility(View.GONE);
                // Only the city step can go back; the province wheel keeps its list, so no new
                // request is needed.
                if("选择城市".equals(tv_title.getText())) {
                    wv_city.setVisibility(View.GONE);
                    wv_province.setVisibility(View.VISIBLE);
                    tv_title.setText("选择省份");
                    // Back stays disabled on the first step until next enables it again.
                    tv_up_step.setEnabled(false);
                    tv_msg.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_next_step:
                tv_up_step.setEnabled(true);
                if(wv_province.getVisibility() == View.VISIBLE && mProvinceDatas != null) {
                    // Before the province list has loaded, next does nothing.
                    final String province = mProvinceDatas[wv_province.getCurrentItem()];
                    String pCode = mProvinceMap.get(province);
                    // Set before the request, so back works while cities are still loading.
                    tv_title.setText("选择城市");
                    mPCode = pCode;
                    mPStr = province;
                    new ObtainIssueCityTask(new LoadingCallBack<IssueCityList>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String errMsg) {
                            // An error, an empty reply or an empty list each replace the province
                            // wheel with a message naming that province.
                            showNoIssueCityForProvince(province);
                        }

                        @Override
                        public void onSuccess(IssueCityList issueCityList) {
                            if(issueCityList.getResultList()!=null && issueCityList.getResultList().size()>0) {
                                fillCity(issueCityList.getResultList());
                            } else {
                                showNoIssueCityForProvince(province);
                            }
                        }

                        @Override
                        public void onEmpty() {
                            showNoIssueCityForProvince(province);
                        }
                    },this).execute(pCode);

                } else if(wv_city.getVisibility() == View.VISIBLE) {
                    // This wheel is visible only after fillCity, so mCityDatas and mCityMap are
                    // filled.
                    String city = mCityDatas[wv_city.getCurrentItem()];
                    String cCode = mCityMap.get(city);
                    tv_title.setText("选择学校");
                    mCCode = cCode;
                    mCStr = city;
                    // The callback gets province then city, each as name then code, before the
                    // dialog closes.
                    if(mCallBack != null) {
                        mCallBack.callBack(mPStr,mPCode,mCStr,mCCode);
                    }
                    dismiss();
                }
                break;
        }
    }

    private void showNoIssueCityForProvince(String province) {
        tv_msg.setText("当前" + province +"没有可发布的城市");
        tv_msg.setVisibility(View.VISIBLE);
        wv_province.setVisibility(View.GONE);
    }

    /**
     * Built like the province list; showing the city wheel and hiding the province wheel moves
     * next on to the city step.
     */
    private void fillCity(List<IssueCityList.CityBean> list) {
        mCityMap = new HashMap<>();
        for (IssueCityList.CityBean cityBean : list) {
            mCityMap.put(cityBean.getChildrenRegion(),cityBean.getChildrenRegionCode());
        }
        mCityDatas = new String[mCityMap.size()];
        mCityMap.keySet().toArray(mCityDatas);
        wv_city.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mCityDatas));
        // 设置可见条目数量
        wv_city.setVisibleItems(5);
        wv_city.setVisibility(View.VISIBLE);
        wv_province.setVisibility(View.GONE);
    }

    /**
     * Parameters are name then code for the province, then for the city.
     */
    public interface CallBack {
        void callBack(String pStr,String pCode,String cStr,String cCode);
    }
}
