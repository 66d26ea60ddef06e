/*
 * Tests the comment prompts CommentsActivity and CommentsActivity2 under Robolectric with two
 * stored comments. Results are read through shadows: the copied clipboard text, the result code a
 * button sets, and the started or finishing activity.
 */
package com.rentatec.vpnsky.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rentatec.vpnsky.R;
import com.rentatec.vpnsky.constant.Constant;
import com.rentatec.vpnsky.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private Context app;

    @Before
    public void storeComments() {
        app = RuntimeEnvironment.getApplication();
        // The stored JSON list the prompts show in this order, so copy positions 0 and 1 give
        // "Fast" and "Stable".
        SPUtil.put(app, Constant.COMMENTS, "[{\"ID\":1,\"Vcontent\":\"Fast\"},{\"ID\":2,\"Vcontent\":\"Stable\"}]");
    }

    @Test
    public void promptShowsTheRouteCopiesAndAnswers() {
        // The area extra appears in the heading text.
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class,
                new Intent().putExtra("tv_main_area", "Japan")).setup().get();
        assertEquals("Connected to the Japan route", text(comments, R.id.comments_tv1));
        // In this first launch button 2 is hidden; the third launch expects it shown.
        assertEquals(View.GONE, comments.findViewById(R.id.comments_btn_2).getVisibility());
        assertEquals("Stable", copy(comments, 1));
        comments.findViewById(R.id.comments_btn_3).performClick();
        // Button 3 sets result code 1001.
        assertEquals(1001, shadowOf(comments).getResultCode());

        // A launch without the area extra, whose button 1 starts GoogleServiceActivity.
        comments = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        comments.findViewById(R.id.comments_btn_1).performClick();
        assertEquals(GoogleServiceActivity.class.getName(),
                shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
        comments = Robolectric.buildActivity(CommentsActivity.class).setup().get();
        assertEquals(View.VISIBLE, comments.findViewById(R.id.comments_btn_2).getVisibility());
        comments.findViewById(R.id.comments_btn_2).performClick();
        // Button 2 sets result code 1002 and stores CommentPop as true.
        assertEquals(1002, shadowOf(comments).getResultCode());
        assertTrue((Boolean) SPUtil.get(app, "CommentPop", false));
    }

    @Test
    public void listPromptCopiesToo() {
        CommentsActivity2 comments = Robolectric.buildActivity(CommentsActivity2.class).setup().get();
        assertEquals("Fast", copy(comments, 0));
        comments.findViewById(R.id.comments2_btn_3).performClick();
        // Button 3 of the list prompt finishes it.
        assertTrue(comments.isFinishing());
    }

    private String copy(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.comments_list);
        // Builds the row view for the position straight from the adapter and clicks its copy
        // control without laying out the list; the clipboard then holds that row's text.
        list.getAdapter().getView(position, null, list).findViewById(R.id.item_comments_copy).performClick();
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
