/*
 * Tests LoginActivity through submitLogin and logIn. A new phone number is registered and opens
 * MemberActivity, invalid input is rejected before any request, and a wrong password or a stopped
 * backend keeps the screen open. The two agreement links open WebActivity. Session values are read
 * back from Singleton once the login finishes.
 */
package com.elvarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvarel.app.activity.LoginActivity;
import com.elvarel.app.activity.MemberActivity;
import com.elvarel.app.activity.WebActivity;
import com.elvarel.app.logic.Singleton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 3, log in, and job 2 from the login screen. */
public class LoginTest extends AppTestCase {

    @Test
    public void newAccountIsStoredAndOpensMember() throws Exception {
        LoginActivity login = submitLogin("13800000001", "secret", true);
        // The loading dialog is showing while the request is out.
        Dialog loading = latestDialog();
        assertTrue(loading.isShowing());

        // The request runs on its own thread, so the started intent is polled for before the
        // session is checked.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MemberActivity.class.getName(), className(next(login)));
        assertTrue(login.isFinishing());
        assertFalse(loading.isShowing());
        assertEquals("13800000001", Singleton.getInstance().getAccount());
        assertEquals("13800000001", Singleton.getInstance().getUser().getAccount());
        assertEquals(0, Singleton.getInstance().getUser().getIsVip());
        // The token is checked only by its 32-character length.
        assertEquals(32, Singleton.getInstance().getToken().length());
    }

    @Test
    public void refusedInputsSendNothing() throws Exception {
        // Each call breaks one rule, in turn: a ten-digit number, a blank password, then the
        // unticked agreement. Each has its own toast, and the idle plus the empty request list
        // show none of them reached the backend.
        submitLogin("1380000000", "secret", true);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        submitLogin("13800000001", "  ", true);
        assertEquals("请设置正确的密码", ShadowToast.getTextOfLatestToast());
        LoginActivity unticked = submitLogin("13800000001", "secret", false);
        assertEquals("请阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());

        idleFor(100);
        assertTrue(backend.requests().isEmpty());
        assertNull(next(unticked));
    }

    @Test
    public void refusedLoginShowsTheServersMessage() throws Exception {
        // The first login registers the number with "secret", so a second one with another
        // password is refused with the server's message.
        logIn("13800000002", "secret");
        LoginActivity login = submitLogin("13800000002", "wrong", true);
        waitForToast("密码错误");
        assertNull(next(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginWithoutBackendIsANetworkError() throws Exception {
        backend.stop();
        LoginActivity login = submitLogin("13800000003", "secret", true);
        waitForToast("网络异常!");
        assertNull(next(login));
        // The loading dialog is dismissed on a network error too.
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void loginLinksOpenTheAgreements() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The service link is checked through its extras. The privacy one is started to show that
        // WebActivity displays the title and loads the url in its WebView.
        click(login, R.id.tv_service_view);
        Intent service = next(login);
        assertEquals("用户协议", service.getStringExtra("title"));
        assertEquals(Singleton.getInstance().getServiceProtocal(), service.getStringExtra("url"));

        click(login, R.id.tv_private_view);
        WebActivity privacy = start(next(login));
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Singleton.getInstance().getPrivateProtocal(),
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
