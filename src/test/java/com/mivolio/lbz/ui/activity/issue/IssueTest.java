/*
 * Robolectric tests that publish shares and services through the publish button of MainActivity,
 * or open the publish forms directly, and then read the results back through the share tab, the
 * home feed, the detail screens and detail tasks against TestServer. Pictures and clips are
 * supplied by answering the album and crop intents by hand and by writing bytes into the files the
 * forms expect. publish picks an entry from the publish dialog and returns the intent it starts,
 * newestRow finds a shown row on a tab's newest page, and shareDetail and item fetch what the
 * server stored so tests can check it after publishing or editing. setUp signs out, clears the
 * place and releases MediaManager so no clip keeps playing from an earlier test.
 */
package com.mivolio.lbz.ui.activity.issue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivolio.lbz.MainActivity;
import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers.Got;
import com.mivolio.lbz.common.manager.MediaManager;
import com.mivolio.lbz.domain.GoodsDetailEntity;
import com.mivolio.lbz.domain.IssueReturnEntity;
import com.mivolio.lbz.domain.ShareDetailEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.task.GoodsDetailTask;
import com.mivolio.lbz.net.task.IssueGoodsTask;
import com.mivolio.lbz.net.task.IssueShareTask;
import com.mivolio.lbz.net.task.ShareDetailTask;
import com.mivolio.lbz.ui.activity.hpage.DetailsActivity;
import com.mivolio.lbz.ui.activity.share.ShareDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static com.mivolio.lbz.TestUsers.text;
import static android.os.Looper.getMainLooper;
import static com.mivolio.lbz.TestUsers.issue;
import static com.mivolio.lbz.TestUsers.ok;
import static com.mivolio.lbz.TestUsers.signUpAndIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing shares and services from MainActivity's publish button, and what the share tab, the
 * share detail and the home feed then show; editing what was published.
 */
@RunWith(RobolectricTestRunner.class)
public class IssueTest {

    @Before
    public void setUp() {
        TestServer.start();
        LoginBiz.get().exit();
        // No place chosen: the lists are not limited to a city
        LoginBiz.get().setLocation("", "", "");
        MediaManager.release();
    }

    /** A click, then the answers of the calls it made (ButterKnife takes the next click only after the looper ran). */
    public static void click(View view) {
        view.performClick();
        TestServer.await();
    }

    /** The shown text view of this text under the view, or null. */
    public static TextView find(View view, String text) {
        // The text must match exactly and the view must be shown, so hidden copies are skipped;
        // the search is depth-first and returns the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the tab's 最新 (newest) page and returns the list row that shows the text. */
    static View newestRow(MainActivity main, String text) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        TestServer.await();
        View row = find(main.getWindow().getDecorView(), text);
        // Climbs from the text view to the direct child of the ListView, which is the row; the
        // text must be on screen, since a null from find fails on getParent.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    static Intent publish(MainActivity main, int which) {
        main.findViewById(R.id.btn_issue).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void publishedShareShowsInShareTabAndItsDetail() throws Exception {
        signUpAndIn("13300000001");
        issue("羽毛球陪练", "20", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await();
        IssueShareActivity share = Robolectric.buildActivity(IssueShareActivity.class, publish(main, 1)).setup().get();
        ((EditText) share.findViewById(R.id.et_title)).setText("球场一日");
        ((EditText) share.findViewById(R.id.et_details)).setText("打了三个小时");
        // A picture from the album, through the crop screen
        GridView grid = (GridView) share.findViewById(R.id.gv_add_appendix);
        // The last two grid cells add things: count - 2 adds a picture and count - 1 a clip, so
        // one added picture takes the count from 2 to 3.
        grid.performItemClick(null, grid.getCount() - 2, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_local));
        Intent pick = shadowOf(share).getNextStartedActivityForResult().intent;
        // Answering the album pick with a media uri makes the form start the crop screen; the crop
        // output file is written before the crop result is sent, so the picture has bytes to
        // upload.
        shadowOf(share).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(share).getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{1, 2, 3});
        shadowOf(share).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertEquals(3, grid.getCount());
        // A clip held for two seconds; the microphone's bytes are written into the recorded file
        grid.performItemClick(null, grid.getCount() - 1, 0);
        View record = ShadowDialog.getLatestDialog().findViewById(R.id.arb_audio);
        // Down at time 0, two seconds of looper time, then up at 2000 ms gives a two-second clip
        // shown as 2''.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("2''", text(share, R.id.tv_audio_show));
        Files.write(new File((String) ReflectionHelpers.getField(share, "audioFilePath")).toPath(), new byte[]{9, 9});
        click(share.findViewById(R.id.rl_relate_issue));
        // Confirming the relate dialog picks the service this user published at the start of the
        // test.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("羽毛球陪练", text(share, R.id.tv_relate_issue));
        click(share.findViewById(R.id.btn_issue));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("发布成功", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        result.findViewById(R.id.btn_negative).performClick();
        // The share form finishes only after the result dialog is closed and the looper has run
        // for a further second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(share.isFinishing());

        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        TestServer.await();
        View row = newestRow(main, "球场一日");
        assertEquals("2''", ((TextView) row.findViewById(R.id.tv_audio_show)).getText().toString());
        String clip = (String) row.findViewById(R.id.ll_audio_area).getTag();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(2000, 0));
        click(row.findViewById(R.id.ll_audio_area));
        assertTrue(MediaManager.isPlaying());
        ((ListView) row.getParent()).performItemClick(row, 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        ShareDetailActivity detail = Robolectric.buildActivity(ShareDetailActivity.class, opened).setup().get();
        TestServer.await();
        assertEquals("球场一日", text(detail, R.id.tv_title));
        assertEquals("打了三个小时", text(detail, R.id.tv_content));
        assertEquals("羽毛球陪练", text(detail, R.id.tv_service_title));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ngiv_content)).getChildCount());
    }

    /**
     * Returns the Got without waiting; callers pass it to ok to get the answer.
     */
    static Got<ShareDetailEntity> shareDetail(String id) {
        Got<ShareDetailEntity> got = new Got<>();
        new ShareDetailTask(got, "IssueTest").execute(id);
        return got;
    }

    static GoodsDetailEntity.ItemBean item(String id) {
        Got<GoodsDetailEntity> got = new Got<>();
        new GoodsDetailTask(got, "IssueTest").execute(id);
        return ok(got).getItem();
    }

    @Test
    public void publishedServiceShowsInHomeFeed() {
        signUpAndIn("13300000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await();
        IssueServiceActivity service = Robolectric.buildActivity(IssueServiceActivity.class, publish(main, 0)).setup().get();
        ((EditText) service.findViewById(R.id.et_title)).setText("吉他入门教学");
        ((EditText) service.findViewById(R.id.et_price)).setText("50");
        ((EditText) service.findViewById(R.id.et_unit)).setText("小时");
        click(service.findViewById(R.id.fralay_service_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        String time = text(service, R.id.tv_service_time);
        // The log is cleared so that the loop below only sees what publishing this service logged.
        ShadowLog.clear();
        click(service.findViewById(R.id.btn_issue));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(service.isFinishing());
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("吉他入门教学", item(next.getStringExtra("data")).getTitle());
        // The chosen time is what IssueGoodsTask sends
        boolean sent = false;
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("lbz")) {
            // Any one log line under the tag that holds both the title and the chosen time is
            // enough.
            sent |= log.msg.contains("吉他入门教学") && log.msg.contains("\"serviceTime\":\"" + time + "\"");
        }
        assertTrue(time, sent);

        // A new MainActivity loads its feeds afresh, so the row proves the service is listed with
        // its price and unit joined as 50元/小时.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await();
        View row = newestRow(home, "吉他入门教学");
        assertEquals("50元/小时", find(row, "50元/小时").getText().toString());
    }

    @Test
    public void emptyTitleIsRefusedAndTheFormStays() {
        signUpAndIn("13300000003");
        // Started without an item id, so the form is empty and only a price is filled in.
        IssueServiceActivity service = Robolectric.buildActivity(IssueServiceActivity.class).setup().get();
        ((EditText) service.findViewById(R.id.et_price)).setText("30");
        click(service.findViewById(R.id.btn_issue));
        assertEquals("发布失败：请填写标题", ShadowToast.getTextOfLatestToast());
        // The refused form neither finishes nor leaves the issue button disabled, so the user can
        // correct it and try again.
        assertFalse(service.isFinishing());
        assertTrue(service.findViewById(R.id.btn_issue).isEnabled());
    }

    @Test
    public void editingServiceLoadsItsClipAndChangesItOnTheStandIn() {
        signUpAndIn("13300000004");
        Got<IssueReturnEntity> issued = new Got<>();
        // The last argument, 4, is the clip length that the edit form shows as 4''.
        new IssueGoodsTask(issued, "IssueTest").execute("代取快递", "4", "1", "", "", "每天下午", "3", "件",
                "", "", "", "", "", "", "CQkJ", "", "4");
        String id = ok(issued).getItemId();
        IssueServiceActivity edit = Robolectric.buildActivity(IssueServiceActivity.class,
                new Intent().putExtra("item_id", id)).setup().get();
        TestServer.await();
        assertEquals("代取快递", text(edit, R.id.et_title));
        assertEquals("4''", text(edit, R.id.tv_audio_show));
        ((EditText) edit.findViewById(R.id.et_price)).setText("5");
        // Only the price is changed; the detail read back afterwards must keep the description, an
        // audio path and the clip length of 4.
        click(edit.findViewById(R.id.btn_issue));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        GoodsDetailEntity.ItemBean item = item(id);
        assertEquals("5", item.getPrice());
        assertEquals("每天下午", item.getDescription());
        assertNotEquals("", item.getAudioPath());
        assertEquals("4", item.getAudioLength());
    }

    @Test
    public void editingShareLoadsItsClipAndChangesItOnTheStandIn() {
        signUpAndIn("13300000005");
        Got<String> issued = new Got<>();
        // The last argument, 6, is the clip length that the edit form shows as 6''; IssueShareTask
        // answers with the new share's id.
        new IssueShareTask(issued, "IssueTest").execute("图书馆一角", "安静", "", "", "", "CQkJ", "", "", "6");
        String id = ok(issued);
        IssueShareActivity edit = Robolectric.buildActivity(IssueShareActivity.class,
                new Intent().putExtra("share_id", id)).setup().get();
        TestServer.await();
        assertEquals("6''", text(edit, R.id.tv_audio_show));
        ((EditText) edit.findViewById(R.id.et_title)).setText("图书馆二楼");
        click(edit.findViewById(R.id.btn_issue));
        assertEquals("发布成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ShareDetailEntity.ShareBean share = ok(shareDetail(id)).getShare();
        assertEquals("图书馆二楼", share.getTitle());
        assertNotEquals("", share.getAudioPath());
    }

    @Test
    public void aPressUnderASecondRecordsNoClip() {
        signUpAndIn("13300000006");
        IssueShareActivity share = Robolectric.buildActivity(IssueShareActivity.class).setup().get();
        GridView grid = (GridView) share.findViewById(R.id.gv_add_appendix);
        grid.performItemClick(null, grid.getCount() - 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View record = dialog.findViewById(R.id.arb_audio);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A press of 500 ms is under a second: a toast refuses it, the record dialog stays open
        // and no audio area appears on the form.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("录音时间过短", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, share.findViewById(R.id.ll_audio_area).getVisibility());
    }
}
