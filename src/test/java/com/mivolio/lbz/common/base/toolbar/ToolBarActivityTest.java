/*
 * Builds the find-password screen and replaces its content through the setContentView overload
 * that takes layout params. It then checks that both the new view and the id_tool_bar view are
 * shown, so that overload must keep the toolbar in place.
 */
package com.mivolio.lbz.common.base.toolbar;

import android.view.ViewGroup;
import android.widget.TextView;

import com.mivolio.lbz.R;
import com.mivolio.lbz.ui.activity.sign.FindPwdActivity;
import com.mivolio.lbz.ui.activity.sign.SignInActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * A screen with the toolbar shows its content under the toolbar, also when set with layout params.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolBarActivityTest {

    @Test
    public void contentSetWithParamsShowsUnderTheToolbar() {
        SignInActivityTest.signedOut();
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        TextView content = new TextView(find);
        find.setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // isShown is true only when the view and every ancestor are visible and part of the
        // window's tree.
        assertTrue(content.isShown());
        assertTrue(find.findViewById(R.id.id_tool_bar).isShown());
    }
}
