package com.mivolio.lbz.ui.receiver;

import android.os.Looper;

import com.mivolio.lbz.db.SharePreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: the app starts the push service, whose client id reaches PushReceiver and is kept by
 * LoginBiz.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @Test
    public void clientIdFromPushServiceIsKeptByLoginBiz() {
        SharePreferenceHelper.getInstance().remove("gettui_client_id");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharePreferenceHelper.getInstance().getString("gettui_client_id", "").matches("[0-9a-f]{32}"));
    }
}
