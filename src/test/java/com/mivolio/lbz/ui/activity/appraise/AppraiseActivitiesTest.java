/*
 * Drives the leave-word, report and evaluate screens through their own views, and checks the
 * results on the list screens and through the tasks. TestUsers helpers make the accounts, items
 * and paid orders these screens need. launch builds a screen with one extra and waits for its
 * requests. pickPicture walks the add dialog, the album pick and the crop. submit clicks submit
 * and returns the title of the dialog that follows. row renders a list's first row. Accounts
 * switch with signUpAndIn and signIn, so which user acts depends on call order.
 */
package com.mivolio.lbz.ui.activity.appraise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.TestServer;
import com.mivolio.lbz.TestUsers.Got;
import com.mivolio.lbz.domain.BuyEntity;
import com.mivolio.lbz.domain.LeaveWordForPage;
import com.mivolio.lbz.domain.PurchasedForPage;
import com.mivolio.lbz.domain.SystemMsgEntity;
import com.mivolio.lbz.net.LoginBiz;
import com.mivolio.lbz.net.task.ConfirmGoodsTask;
import com.mivolio.lbz.net.task.LeaveWordListTask;
import com.mivolio.lbz.net.task.LeaveWordTask;
import com.mivolio.lbz.net.task.OrderListTask;
import com.mivolio.lbz.net.task.PayBalanceTask;
import com.mivolio.lbz.net.task.PayBuyTask;
import com.mivolio.lbz.net.task.SystemMsgTask;
import com.mivolio.lbz.net.task.TackOrderTask;
import com.mivolio.lbz.ui.activity.hpage.DetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.util.List;

import static com.mivolio.lbz.TestUsers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What users say about an item: leaving a word and its list, reporting, evaluating an order and
 * the evaluations list.
 */
@RunWith(RobolectricTestRunner.class)
public class AppraiseActivitiesTest {

    private static final Object TAG = "AppraiseActivitiesTest";

    @Before
    public void setUp() {
        TestServer.start();
        LoginBiz.get().exit();
        // Marks external storage as mounted before any screen is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static <T extends Activity> T launch(Class<T> screen, String key, String id) {
        // The extra key depends on the screen: item_id or data here, while the report screen needs
        // two extras and is built directly.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra(key, id)).setup().get();
        TestServer.await();
        return activity;
    }

    /** Picks a picture from the album through DialogChoosePhoto; the system's crop answers with it. */
    private static void pickPicture(Activity activity) {
        activity.findViewById(R.id.iv_add).performClick();
        // tv_local in the newest dialog picks from the album.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_local).performClick();
        ShadowActivity screen = shadowOf(activity);
        Intent album = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album answers with a content URI, and the screen then starts the crop request read
        // next.
        screen.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // The crop answers with a 150 by 150 bitmap in the data extra.
        Bitmap picture = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }

    private static String submit(Activity activity) {
        // Waits first so requests started by launch or by picking have finished before submitting.
        TestServer.await();
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.await();
        // The newest dialog's title holds the outcome message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    private static View row(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv_content);
        // A null convert view makes the adapter inflate a fresh row for position 0.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void leftWordWithPictureAppearsInTheWordListAndIsPraised() {
        signUpAndIn("13600000011");
        String itemId = issue("吉他课 A1", "30", "");
        signUpAndIn("13600000012");

        LeaveWordActivity leave = launch(LeaveWordActivity.class, "item_id", itemId);
        ((EditText) leave.findViewById(R.id.et_word)).setText("周末有空吗");
        pickPicture(leave);
        assertEquals("留言成功", submit(leave));

        LeaveWordDetailsActivity details = launch(LeaveWordDetailsActivity.class, "item_id", itemId);
        View row = row(details);
        assertEquals("周末有空吗", text(row, R.id.tv_content));
        // One grid child, for the single picked picture.
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.ngiv_content)).getChildCount());
        likeFirstRow(details, "1");
        Got<LeaveWordForPage> words = new Got<>();
        // Reads the word list through the task, so the like must have reached the server, not only
        // the row.
        new LeaveWordListTask(words, TAG).execute(itemId, "", "1");
        assertEquals("1", ok(words).getResultList().get(0).getLikes());
    }

    /** Likes the list's first row, which keeps the count and the like when it is drawn again. */
    private static void likeFirstRow(Activity activity, String count) {
        ListView list = (ListView) activity.findViewById(R.id.lv_content);
        // Clicks on a fresh row, then rebinds that same row view after the request. The count and
        // selected state must therefore come from the adapter's data.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_thumb_up).performClick();
        TestServer.await();
        row = list.getAdapter().getView(0, row, list);
        assertEquals(count, text(row, R.id.tv_thumb_up));
        assertTrue(row.findViewById(R.id.tv_thumb_up).isSelected());
    }

    /** Likes a block of the item's detail, which then shows 1 and selected when reopened. */
    private static void likeOnDetail(String itemId, int thumbUp) {
        // Likes on one DetailsActivity, then builds a new one, so the 1 and the selected state
        // must come from reloaded data.
        launch(DetailsActivity.class, "data", itemId).findViewById(thumbUp).performClick();
        TestServer.await();
        View again = launch(DetailsActivity.class, "data", itemId).findViewById(thumbUp);
        assertEquals("1", ((TextView) again).getText().toString());
        assertTrue(again.isSelected());
    }

    @Test
    public void commentBlockLikeOnTheDetailCountsOnTheNewestWord() {
        signUpAndIn("13600000017");
        String itemId = issue("吉他课 A4", "30", "");
        signUpAndIn("13600000018");
        Got<String> word = new Got<>();
        // A word left through the task, with no picture; liking the detail's word block below must
        // count on this word's row.
        new LeaveWordTask(word, TAG).execute(itemId, "", "周末有空吗", "");
        ok(word);

        likeOnDetail(itemId, R.id.tv_leword_thumb_up);
        View row = row(launch(LeaveWordDetailsActivity.class, "item_id", itemId));
        assertEquals("1", text(row, R.id.tv_thumb_up));
    }

    @Test
    public void reportWithoutPickedReasonIsSentAndListed() {
        signUpAndIn("13600000013");
        String itemId = issue("吉他课 A2", "30", "");
        signUpAndIn("13600000014");

        // Built directly because it needs two extras, type and report_id.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("type", "item").putExtra("report_id", itemId)).setup().get();
        ((EditText) report.findViewById(R.id.et_supplement)).setText("图片与描述不符");
        pickPicture(report);
        assertEquals("提交成功", submit(report));
        Got<List<SystemMsgEntity>> messages = new Got<>();
        new SystemMsgTask(messages, TAG).execute();
        List<SystemMsgEntity> list = ok(messages);
        // The report shows up as the last system message, with a prefix before the supplement
        // text.
        assertEquals("举报：图片与描述不符", list.get(list.size() - 1).getContent());
    }

    @Test
    public void evaluationOfAnOrderShowsInTheEvaluationsList() throws IOException {
        signUpAndIn("13600000015");
        String itemId = issue("吉他课 A3", "30", "");
        signUpAndIn("13600000016");
        // Charges exactly the 30 that one unit costs, then the seller takes and the buyer
        // confirms, so the order can be evaluated.
        charge("30.00");
        Got<BuyEntity> buy = new Got<>();
        new PayBuyTask(buy, TAG).execute(itemId, "1", "30", "", "", "0");
        Got<String> pay = new Got<>();
        new PayBalanceTask(pay, TAG).execute(ok(buy).getBizOrder().getOrderNo());
        ok(pay);
        Got<PurchasedForPage> paid = new Got<>();
        new OrderListTask(paid, TAG).execute("1", "1");
        String orderId = ok(paid).getPurchasedList().get(0).getId();
        signIn("13600000015");
        Got<String> take = new Got<>();
        new TackOrderTask(take, TAG).execute(orderId);
        ok(take);
        signIn("13600000016");
        Got<String> confirm = new Got<>();
        new ConfirmGoodsTask(confirm, TAG).execute(orderId);
        ok(confirm);

        // Evaluate takes the order id, while the evaluations list below takes the item id.
        EvaluateActivity evaluate = launch(EvaluateActivity.class, "data", orderId);
        ((RatingBar) evaluate.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.et_pingjia)).setText("讲得很清楚");
        pickPicture(evaluate);
        assertEquals("提交成功", submit(evaluate));

        View row = row(launch(EvaluateDetailsActivity.class, "data", itemId));
        assertEquals("讲得很清楚", text(row, R.id.tv_content));
        // The rating of 4 set on the bar comes back exactly on the row.
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.ratingbar)).getRating(), 0f);
        // the item has a rating and no word: the detail's rating block likes the rating
        likeOnDetail(itemId, R.id.tv_evaluate_thumb_up);
        // The seller's like follows the buyer's like on the detail, so the row's count reads 2.
        signIn("13600000015");
        likeFirstRow(launch(EvaluateDetailsActivity.class, "data", itemId), "2");
    }
}
