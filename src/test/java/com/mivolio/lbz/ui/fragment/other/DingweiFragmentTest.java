/*
 * Checks under Robolectric that the me tab shows the location stub's failure text. It also checks
 * that MeFragment's location client runs only while that tab is shown: it stops on a switch to
 * home and starts again on return.
 */
package com.mivolio.lbz.ui.fragment.other;

import android.support.v4.app.FragmentTabHost;
import android.widget.TextView;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.ui.fragment.MeFragment;
import com.amap.api.location.AMapLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DingweiFragmentTest {

    @Test
    public void meTabShowsThatNoLocationFixIsAvailable() {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTabByTag("me");
        TestServer.await();
        // The error code 13 and the text after errInfo: are what AMapLocationClient's stub reports
        // each time it is started.
        assertEquals("定位：\n定位失败\nlocation Error, ErrCode:13, errInfo:定位失败，没有可用的定位信息",
                ((TextView) main.findViewById(R.id.tv_location)).getText().toString());

        // leaving the tab stops the updates, coming back starts them again
        MeFragment me = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("me");
        // The first client is kept in a local because the field is read again at the end and may
        // hold a different client by then.
        AMapLocationClient left = me.mLocationClient;
        assertTrue(left.isStarted());
        tabs.setCurrentTabByTag("home");
        TestServer.await();
        assertFalse(left.isStarted());
        tabs.setCurrentTabByTag("me");
        TestServer.await();
        assertTrue(me.mLocationClient.isStarted());
    }
}
