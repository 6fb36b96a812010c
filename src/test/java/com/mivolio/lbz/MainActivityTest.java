package com.mivolio.lbz;

import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mivolio.lbz.ui.activity.issue.IssueServiceActivity;
import com.mivolio.lbz.ui.activity.me.MeWalletActivity;
import com.mivolio.lbz.ui.activity.sign.SignInActivity;
import com.mivolio.lbz.ui.activity.sign.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.mivolio.lbz.ui.activity.sign.SignInActivityTest.click;
import static com.mivolio.lbz.ui.activity.sign.SignInActivityTest.next;
import static com.mivolio.lbz.TestUsers.signUpAndIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher with its bottom tabs and the publish button; the me tab signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity mMain;

    @Before
    public void setUp() {
        // Clearing the login comes before the activity is built, so it starts signed out.
        com.mivolio.lbz.ui.activity.sign.SignInActivityTest.signedOut();
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await();
    }

    private boolean onScreen(int id) {
        View view = mMain.findViewById(id);
        // A view counts as on screen only if it and its ancestors are visible, some part of it
        // lies within the window, and it has been laid out with height.
        return view.isShown() && view.getGlobalVisibleRect(new Rect()) && view.getHeight() > 0;
    }

    @Test
    public void startShowsTheTabsAndTheMeTabSignedOut() {
        for (int id : new int[]{R.id.rb_home, R.id.rb_share, R.id.rb_message, R.id.rb_me, R.id.btn_issue}) {
            assertTrue(onScreen(id));
        }
        assertTrue(onScreen(R.id.banner_view));
        assertTrue(mMain.getFrameLayout().getHeight() > 0);

        click(mMain, R.id.rb_me);
        assertTrue(onScreen(R.id.ll_unsign_in));
        assertFalse(mMain.findViewById(R.id.rl_sign_in_ed).isShown());
        // Once the me tab is showing, the home banner is no longer in the activity's view tree, so
        // the lookup returns null.
        assertNull(mMain.findViewById(R.id.banner_view));
        click(mMain, R.id.btn_sign_in);
        next(SignInActivity.class);
        click(mMain, R.id.btn_sign_up);
        next(SignUpActivity.class);
    }

    @Test
    public void signOutOnTheMeTabShowsSignInAndTheWalletAsksForIt() {
        // The user signs in after setUp; the me tab shows the signed-in layout because it reads
        // the login when opened.
        signUpAndIn("13700000021");
        click(mMain, R.id.rb_me);
        assertTrue(onScreen(R.id.rl_sign_in_ed));

        click(mMain, R.id.tv_exit);
        assertTrue(onScreen(R.id.ll_unsign_in));
        assertFalse(mMain.findViewById(R.id.rl_sign_in_ed).isShown());
        click(mMain, R.id.tv_wallet);
        // The wallet screen opens first, and only after its requests are answered does it send the
        // now signed-out user to SignInActivity.
        next(MeWalletActivity.class);
        TestServer.await();
        next(SignInActivity.class);
    }

    @Test
    public void publishOffersServiceAndShare() {
        click(mMain, R.id.btn_issue);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 in the publish dialog's list is the entry that opens IssueServiceActivity.
        dialog.getListView().performItemClick(null, 0, 0);
        next(IssueServiceActivity.class);
    }
}
