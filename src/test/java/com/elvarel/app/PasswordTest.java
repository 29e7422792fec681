/*
 * Drives PasswordActivity in its "SetPassword" and "ChangePassword" modes through the UI alone:
 * keys are tapped by their label text, progress is read from the hint text and from how many
 * indicator dots are selected, and the result is read back from Singleton's stored password. Every
 * entry stage takes four digits. Once four have been entered, the screen moves to its next stage
 * and the dots are cleared. So one press call with eight digits can fill two stages. The tests
 * share one Singleton, and two of them set its password before the screen reads it.
 */
package com.elvarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvarel.app.activity.PasswordActivity;
import com.elvarel.app.base.BaseApplication;
import com.elvarel.app.logic.Singleton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 9: setting and changing the album password on the keypad. */
public class PasswordTest extends AppTestCase {

    /** Taps the keypad's digits in order. */
    static void press(Activity activity, String digits) {
        // Every direct child of number_view is cast to a ViewGroup, so the keypad must be laid out
        // as rows of keys; any other child throws a ClassCastException.
        ViewGroup keypad = activity.findViewById(R.id.number_view);
        // A digit with no key of that label is skipped without error. A label that appears on two
        // keys is clicked twice. Each click runs at once, so the screen has already reacted before
        // the next digit is looked up.
        for (char digit : digits.toCharArray()) {
            for (int row = 0; row < keypad.getChildCount(); row++) {
                ViewGroup keys = (ViewGroup) keypad.getChildAt(row);
                for (int key = 0; key < keys.getChildCount(); key++) {
                    // Keys that are not TextViews, such as an image button, are skipped. Matching
                    // is done on the visible text, not on view ids.
                    if (keys.getChildAt(key) instanceof TextView
                            && ((TextView) keys.getChildAt(key)).getText().toString().equals(String.valueOf(digit))) {
                        keys.getChildAt(key).performClick();
                    }
                }
            }
        }
    }

    /**
     * The "ManagerType" extra selects the mode; the tests use "SetPassword" and "ChangePassword".
     */
    private PasswordActivity open(String managerType) throws Exception {
        Intent intent = new Intent(BaseApplication.mContext, PasswordActivity.class);
        intent.putExtra("ManagerType", managerType);
        return start(intent);
    }

    private static String hint(Activity activity) {
        return ((TextView) activity.findViewById(R.id.hint_input_title)).getText().toString();
    }

    /**
     * The selected children of hidde_layout count the digits entered in the current stage. For
     * example, after "12" the count is 2.
     */
    private static int dots(Activity activity) {
        ViewGroup dots = activity.findViewById(R.id.hidde_layout);
        int selected = 0;
        for (int i = 0; i < dots.getChildCount(); i++) {
            selected += dots.getChildAt(i).isSelected() ? 1 : 0;
        }
        return selected;
    }

    @Test
    public void newPasswordIsConfirmedStoredAndClosesTheScreen() throws Exception {
        PasswordActivity password = open("SetPassword");
        assertEquals("请设置新密码", hint(password));
        press(password, "1397");
        assertEquals("请输入确认密码", hint(password));
        // The count is 0 right after the fourth digit, which shows that the entry buffer is
        // cleared when the hint switches to the confirm stage.
        assertEquals(0, dots(password));

        press(password, "1397");
        // The password is stored only once the second entry matches the first.
        assertEquals("1397", Singleton.getInstance().getPassword());
        Dialog success = latestDialog();
        assertTrue(success.isShowing());
        // Confirming the success dialog both dismisses it and finishes the activity.
        click(success, R.id.pw_sure_btn);
        assertTrue(password.isFinishing());
        assertFalse(success.isShowing());
    }

    @Test
    public void mismatchResetsAndDeleteFollowsTheCount() throws Exception {
        PasswordActivity password = open("SetPassword");
        press(password, "1234");
        press(password, "5678");
        // After a mismatch the screen goes back to the first stage, and nothing is stored; the
        // stored password is still the empty string.
        assertEquals("两次密码不一致,请重新设置", ShadowToast.getTextOfLatestToast());
        assertEquals("请设置新密码", hint(password));
        assertEquals("", Singleton.getInstance().getPassword());

        press(password, "12");
        assertEquals(2, dots(password));
        // Delete removes only the last digit. Trace: "12" gives two dots, delete leaves "1", and
        // "345" then completes "1345", which moves the screen to the confirm stage.
        click(password, R.id.delete_btn);
        assertEquals(1, dots(password));
        press(password, "345");
        assertEquals("请输入确认密码", hint(password));
        press(password, "1345");
        assertEquals("1345", Singleton.getInstance().getPassword());
    }

    @Test
    public void longPressOnDeleteShowsTheStoredPassword() throws Exception {
        PasswordActivity password = open("SetPassword");
        // A long press on delete reports the stored password in a toast. While the stored password
        // is empty, the toast shows the not-set message instead.
        password.findViewById(R.id.delete_btn).performLongClick();
        assertEquals("暂未设置密码", ShadowToast.getTextOfLatestToast());
        Singleton.getInstance().setPassword("4321");
        password.findViewById(R.id.delete_btn).performLongClick();
        assertEquals("旧密码为: 4321", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeChecksTheOldPasswordFirst() throws Exception {
        Singleton.getInstance().setPassword("4321");
        PasswordActivity password = open("ChangePassword");
        assertEquals("请输入旧密码", hint(password));
        // A wrong old password keeps the screen on the old-password stage and shows an error
        // toast.
        press(password, "1111");
        assertEquals("密码不正确,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入旧密码", hint(password));

        press(password, "4321");
        assertEquals("请设置新密码", hint(password));
        // Eight digits fill two stages: "8642" is taken as the new password and "8642" again as
        // its confirmation, so "8642" is stored.
        press(password, "86428642");
        assertEquals("8642", Singleton.getInstance().getPassword());
    }
}
