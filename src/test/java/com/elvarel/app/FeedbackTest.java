/*
 * Checks FeedbackActivity's send path: submit starts the screen, types the text and presses send.
 * Each test then reads the toast, the loading dialog, whether the screen finishes and what the
 * backend recorded. Success needs a logged-in session; with no session, with empty or blank text,
 * or with the backend stopped, the screen stays open.
 */
package com.elvarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.elvarel.app.activity.FeedbackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 13: sending feedback. */
public class FeedbackTest extends AppTestCase {

    /**
     * Returns the screen right after the click. Any request runs on another thread, so callers
     * wait for a toast before checking results.
     */
    private FeedbackActivity submit(String text) throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        type(feedback, R.id.et_content_view, text);
        click(feedback, R.id.tv_submit_button);
        return feedback;
    }

    @Test
    public void feedbackIsSentThenTheScreenCloses() throws Exception {
        logIn("13800000041", "secret");
        FeedbackActivity feedback = submit("播放很流畅");
        Dialog loading = latestDialog();
        assertTrue(loading.isShowing());
        waitForToast("操作成功");
        assertTrue(feedback.isFinishing());
        assertFalse(loading.isShowing());
        // One send leaves exactly one entry, made of the phone number, a colon, a space and the
        // text.
        assertEquals(List.of("13800000041: 播放很流畅"), backend.feedback());
        // the account stands: another password is refused
        submitLogin("13800000041", "another", true);
        waitForToast("密码错误");
    }

    @Test
    public void refusedFeedbackKeepsTheScreenOpen() throws Exception {
        FeedbackActivity feedback = submit("播放很流畅");
        waitForToast("登录已失效,请重新登录");
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackSendsNothing() throws Exception {
        FeedbackActivity empty = submit("");
        assertTrue("请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        // The first toast is cleared so that the second check proves the blank text raised a toast
        // of its own.
        ShadowToast.reset();
        FeedbackActivity blank = submit("   ");
        assertTrue("请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        // Idling 100 ms gives any stray request time to go out; an empty request list shows
        // neither text was sent.
        idleFor(100);
        assertTrue(backend.requests().isEmpty());
        assertFalse(empty.isFinishing() || blank.isFinishing());
    }

    @Test
    public void networkFailureKeepsTheScreenOpen() throws Exception {
        backend.stop();
        FeedbackActivity feedback = submit("播放很流畅");
        waitForToast("网络异常!");
        assertFalse(feedback.isFinishing());
    }
}
