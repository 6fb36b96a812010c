/*
 * Walks the user through three wheel pickers, province then city then school, and hands the chosen
 * names and codes to a callback. show resets to the province step and requests the top-level list
 * with parent code "0". Each next tap reads the selected name from the visible wheel, looks up its
 * code in that level's map and requests the next level with it; the last tap reports all six
 * values and dismisses. The title text marks the step for the back button, while wheel visibility
 * decides what next does, and empty or failed replies show a message in place of a wheel.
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
import com.mivolio.lbz.domain.IssueSchoolList;
import com.mivolio.lbz.net.callback.LoadingCallBack;
import com.mivolio.lbz.net.task.ObtainIssueCityTask;
import com.mivolio.lbz.net.task.ObtainIssueSchoolTask;
import com.mivolio.lbz.ui.view.wheel.widget.WheelView;
import com.mivolio.lbz.ui.view.wheel.widget.adapters.ArrayWheelAdapter;
import com.mivolio.lbz.utils.UIUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布任务的地区dialog
 */
public class DialogIssueArea extends Dialog {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.wv_province)
    WheelView wv_province;
    @Bind(R.id.wv_city)
    WheelView wv_city;
    @Bind(R.id.wv_school)
    WheelView wv_school;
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
     * Display name to region code for the province wheel; mProvinceDatas holds its keys, so a
     * wheel index gives a name and the name gives the code.
     */
    private Map<String,String> mProvinceMap;

    /**
     * 省对应的城市
     */
    protected String[] mCityDatas;
    /**
     * Same name-to-code pairing for the cities of the chosen province, replaced on each city
     * reply.
     */
    private Map<String,String> mCityMap;
    /**
     * 城市对应的学校
     */
    protected String[] mSchoolDatas;
    /**
     * School name to school id for the chosen city, replaced on each school reply.
     */
    private Map<String,String> mSchoolMap;
    /**
     * Optional; when null the last next tap only dismisses.
     */
    private CallBack mCallBack;
    /**
     * Name and code chosen at each step, stored when next leaves that step; going back does not
     * clear them, and a later next overwrites them.
     */
    private String mPCode;
    private String mPStr;
    private String mCCode;
    private String mCStr;
    private String mSCode;
    private String mSStr;

    public DialogIssueArea setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * Inflates without a parent, binds the fields, then sets the view as content, so the bound
     * fields are usable from here on.
     */
    public DialogIssueArea(Context context) {
        super(context);
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_issue_area,null);
        ButterKnife.bind(this,rootView);
        setContentView(rootView);

    }

    @Override
    public void show() {
        // Width is the shorter screen side less dip2px(60), so it is the same in both
        // orientations; if dip2px(60) gave 180 on a 1080 x 1920 screen, the dialog would be 900
        // pixels wide.
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = Math.min(dm.widthPixels,dm.heightPixels) - UIUtils.dip2px(60);
        getWindow().setAttributes(attributes);
        // Data is fetched again on every show(), so reopening the dialog reloads the provinces
        // from the server; it starts again at the province step.
        tv_title.setText("选择省份");
        tv_up_step.setEnabled(false);
        tv_msg.setVisibility(View.GONE);
        wv_province.setVisibility(View.VISIBLE);
        wv_city.setVisibility(View.GONE);
        wv_school.setVisibility(View.GONE);
        fillData();
        super.show();
    }

    /**
     * A non-empty result list fills the province wheel; an error, an empty reply or a null or
     * empty list shows the no-province message instead, and a cancel changes nothing.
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
     * With the province wheel hidden and the city wheel already hidden by show, next matches none
     * of its branches.
     */
    private void showNoIssueProvince() {
        tv_msg.setText("目前没有可发布省份");
        tv_msg.setVisibility(View.VISIBLE);
        wv_province.setVisibility(View.GONE);
    }

    /**
     * Duplicate names keep the last code seen, and the wheel follows the map's iteration order
     * rather than the server's. For example, (A, 11) and (B, 12) give two entries; whichever index
     * the wheel lands on, mProvinceMap turns that name back into 11 or 12.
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

    /**
     * Back finds the step by comparing the title text, while next finds it by which wheel is
     * visible, so title changes and visibility changes must stay in step.
     */
    @OnClick({R.id.tv_up_step,R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_up_step:
                tv_msg.setVisibility(View.GONE);
                //选择城市
                if("选择学校".equals(tv_title.getText())) {
                    // A school list still on its way would show its wheel on the city step.
                    OkHttpUtils.getInstance().cancelTag(this);
                    // The city wheel keeps its last adapter and mCityDatas, so the earlier city
                    // list comes back without a new request.
                    wv_school.setVisibility(View.GONE);
                    wv_city.setVisibility(View.VISIBLE);
                    tv_title.setText("选择城市");
                    tv_msg.setVisibility(View.GONE);
                } else if("选择城市".equals(tv_title.getText())) {
                    // Cancels requests tagged with this dialog so that a city reply still pending
                    // does not hide the province wheel again.
                    OkHttpUtils.getInstance().cancelTag(this);
                    wv_city.setVisibility(View.GONE);
                    wv_province.setVisibility(View.VISIBLE);
                    tv_title.setText("选择省份");
                    tv_up_step.setEnabled(false);
                    tv_msg.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_next_step:
                tv_up_step.setEnabled(true);
                // The province wheel stays visible until the city reply arrives; fillCity or the
                // no-city message then hides it.
                if(wv_province.getVisibility() == View.VISIBLE && mProvinceDatas != null) {
                    // Before the first province list arrives there is nothing to choose, and next
                    // does nothing.
                    final String province = mProvinceDatas[wv_province.getCurrentItem()];
                    String pCode = mProvinceMap.get(province);
                    // The title changes before the request, so back can return to the province
                    // step while cities are loading.
                    tv_title.setText("选择城市");
                    mPCode = pCode;
                    mPStr = province;
                    new ObtainIssueCityTask(new LoadingCallBack<IssueCityList>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String errMsg) {
                            // Hides the province wheel while the city wheel is still hidden, so
                            // only back, which sees the city title, leads anywhere.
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
                    // This wheel is visible only after fillCity has run, so mCityDatas and
                    // mCityMap are already set.
                    final String city = mCityDatas[wv_city.getCurrentItem()];
                    String cCode = mCityMap.get(city);
                    tv_title.setText("选择学校");
                    mCCode = cCode;
                    mCStr = city;
                    new ObtainIssueSchoolTask(new LoadingCallBack<IssueSchoolList>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String errMsg) {
                            showNoIssueSchoolForCity(city);
                        }

                        @Override
                        public void onSuccess(IssueSchoolList issueSchoolList) {
                            if(issueSchoolList.getResultList()!=null && issueSchoolList.getResultList().size()>0) {
                                fillSchool(issueSchoolList.getResultList());
                            } else {
                                showNoIssueSchoolForCity(city);
                            }
                        }

                        @Override
                        public void onEmpty() {
                            showNoIssueSchoolForCity(city);
                        }
                    },this).execute(cCode);
                } else if(wv_school.getVisibility() == View.VISIBLE) {
                    // Last step: the school is resolved, then the callback gets province, city and
                    // school, each as name then code, before the dialog closes.
                    mSStr = mSchoolDatas[wv_school.getCurrentItem()];
                    mSCode = mSchoolMap.get(mSStr);
                    if(mCallBack != null) {
                        mCallBack.callBack(mPStr,mPCode,mCStr,mCCode,mSStr,mSCode);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Built like the province list: duplicate names keep the last id, and the order follows the
     * map. Hiding the city wheel here is what tells next it is on the last step.
     */
    private void fillSchool(List<IssueSchoolList.SchoolBean> list) {
        mSchoolMap = new HashMap<>();
        for (IssueSchoolList.SchoolBean schoolBean : list) {
            mSchoolMap.put(schoolBean.getUniversity(), schoolBean.getUniversityId());
        }
        mSchoolDatas = new String[mSchoolMap.size()];
        mSchoolMap.keySet().toArray(mSchoolDatas);
        wv_school.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), mSchoolDatas));
        // 设置可见条目数量
        wv_school.setVisibleItems(5);
        wv_school.setVisibility(View.VISIBLE);
        wv_city.setVisibility(View.GONE);
    }

    /**
     * The school wheel stays hidden, so next does nothing until back returns to the city wheel.
     */
    private void showNoIssueSchoolForCity(String city) {
        tv_msg.setText("当前" + city +"没有可发布的大学");
        tv_msg.setVisibility(View.VISIBLE);
        wv_city.setVisibility(View.GONE);
    }

    private void showNoIssueCityForProvince(String province) {
        tv_msg.setText("当前" + province +"没有可发布的城市");
        tv_msg.setVisibility(View.VISIBLE);
        wv_province.setVisibility(View.GONE);
    }

    /**
     * Filled the same way as fillProvince; showing the city wheel in place of the province wheel
     * moves next on to the city step.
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
     * Receives the choices as name then code for province, city and school, in that order.
     */
    public interface CallBack {
        void callBack(String pStr,String pCode,String cStr,String cCode,String sStr,String sCode);
    }
}
