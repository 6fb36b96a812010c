/*
 * Opens the home screen against TestServer and clicks every banner page whose BannerUnit has
 * activity id 1. It follows the started intent into BannerDetailActvity, which must show the
 * description and open a ShareDialog. A second test builds YjzcDetailActivity and expects its
 * picture grid to be visible with two images. TestServer.await follows each build so the screen's
 * requests are answered before its views are read.
 */
package com.mivolio.lbz.ui.activity.abandon;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.domain.BannerEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.ui.widget.dialog.ShareDialog;
import com.jaeger.ninegridimageview.NineGridImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * A banner's activity page from the home tab, and the detail page that asks the IP service.
 */
@RunWith(RobolectricTestRunner.class)
public class AbandonScreensTest {

    @Before
    public void setUp() {
        TestServer.start();
        LoginBiz.get().exit();
    }

    @Test
    public void bannerWithActivityOpensItsDetailAndShares() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await();
        // The banner's first child holds the page views, each tagged with its BannerUnit under
        // id_tag.
        ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Every page with activity id 1 is clicked, but only the next started activity is
            // checked.
            if ("1".equals(((BannerEntity.BannerUnit) pages.getChildAt(i).getTag(R.id.id_tag)).getActivityId())) {
                pages.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BannerDetailActvity.class.getName(), intent.getComponent().getClassName());
        BannerDetailActvity activity = Robolectric.buildActivity(BannerDetailActvity.class, intent).setup().get();
        TestServer.await();

        assertTrue(((TextView) activity.findViewById(R.id.tv_desc)).getText().toString().startsWith("九月一日至九月三十日"));
        activity.findViewById(R.id.btn_share_view).performClick();
        // ButterKnife takes clicks again only once the main looper has run
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void yjzcDetailShowsItsPicturesWhenTheServiceAnswers() {
        YjzcDetailActivity activity = Robolectric.buildActivity(YjzcDetailActivity.class).setup().get();
        TestServer.await();
        NineGridImageView grid = (NineGridImageView) activity.findViewById(R.id.ngiv_content);
        // The grid's parent must be visible, with one child per picture, two in all.
        assertEquals(View.VISIBLE, ((View) grid.getParent()).getVisibility());
        assertEquals(2, grid.getChildCount());
    }
}
