/*
 * Shows live location readings from an AMapLocationClient as text in tv_location. onCreateView
 * inflates the layout, creates the client, sets up repeating high-accuracy location with address
 * lookup, and starts it. onDestroyView stops and destroys that client. Each reading passes through
 * mLocationListener, which builds a multi-line report and replaces the text view's content.
 */
package com.mivolio.lbz.ui.fragment.other;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DingweiFragment extends BaseFragment {


    public AMapLocationClient mLocationClient = null;
    private TextView tv_location;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The layout must contain tv_location, because the listener writes every result into it.
        setContentView(R.layout.fragment_me);
        tv_location = (TextView) findById(R.id.tv_location);

        // The application context is passed in, so the client holds no reference to the activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Address lookup is switched on so that the address, province, city, district and street
        // fields of each result have values.
        mLocationOption.setNeedAddress(true);
        //可选，设置是否单次定位
        mLocationOption.setOnceLocation(false);
        //可选，设置是否使用Wi-Fi扫描
        mLocationOption.setWifiActiveScan(true);
        //可选，设置是否容许模拟定位
        mLocationOption.setMockEnable(false);
        //可选，设置定位间隔
        mLocationOption.setInterval(2000);

        mLocationClient.setLocationOption(mLocationOption);
        // Stopped and destroyed with the view; a new view starts a new client.
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        // Stop first, then destroy. After this the client must not be started again; a new view
        // creates a new one.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroyView();
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Every branch appends to this label. A null location therefore shows only the label.
            String info = "定位：";
            if (null != amapLocation) {
                info+="\n";
                // An error code of 0 marks a good fix. Any other code goes to the else branch,
                // which logs the code and the SDK's error text and also shows them.
                if (amapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    info+="成功\n";
                    info+="定位类型："+amapLocation.getLocationType();
                    info+="\n纬度："+amapLocation.getLatitude();
                    info+="\n经度："+amapLocation.getLongitude();
                    info+="\n精度："+amapLocation.getAccuracy();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);
                    info+="\n地址："+amapLocation.getAddress();
                    info+="\n国家信息："+amapLocation.getCountry();
                    info+="\n省信息："+amapLocation.getProvince();
                    info+="\n城市信息：："+amapLocation.getCity();
                    info+="\n城区信息："+amapLocation.getDistrict();
                    info+="\n街道信息："+amapLocation.getStreet();
                    info+="\n街道门牌号信息："+amapLocation.getStreetNum();
                    info+="\n城市编码："+amapLocation.getCityCode();
                    info+="\n地区编码："+amapLocation.getAdCode();
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    info+="定位失败\nlocation Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo();
                }


            }
            // This runs on every callback, including null results, so the view always shows the
            // latest reading or failure and never an older one.
            tv_location.setText(info);
        }
    };


}
