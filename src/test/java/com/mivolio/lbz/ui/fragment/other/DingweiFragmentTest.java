package com.mivolio.lbz.ui.fragment.other;

import android.support.v4.app.FragmentTabHost;
import android.widget.TextView;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DingweiFragmentTest {

    @Test
    public void meTabShowsThatNoLocationFixIsAvailable() {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        TestServer.await();
        assertEquals("定位：\n定位失败\nlocation Error, ErrCode:13, errInfo:定位失败，没有可用的定位信息",
                ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
    }
}
