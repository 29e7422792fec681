/*
 * Launches the app through its package's launch intent, which opens SplashActivity. The tests then
 * check what the splash screen does about one second later: show the consent dialog, or route
 * straight on by the user stored in Singleton. Accepting consent leads to LoginActivity, and later
 * launches skip the dialog. Declining finishes the splash screen with nothing started. A stored
 * user goes to MemberActivity or MainActivity depending on its VIP flag. The two links in the
 * consent dialog open WebActivity on the agreement page, and WebActivity without extras reports a
 * load failure.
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
import com.elvarel.app.activity.MainActivity;
import com.elvarel.app.activity.MemberActivity;
import com.elvarel.app.activity.SplashActivity;
import com.elvarel.app.activity.WebActivity;
import com.elvarel.app.api.model.UserModel;
import com.elvarel.app.base.BaseApplication;
import com.elvarel.app.logic.Singleton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1, start and consent, and job 2 from the consent dialog. */
public class StartTest extends AppTestCase {

    /**
     * Resolves the activity the way a launcher would, from the package's launch intent, rather
     * than naming SplashActivity directly.
     */
    private SplashActivity launch() throws Exception {
        Intent launch = BaseApplication.mContext.getPackageManager()
                .getLaunchIntentForPackage(BaseApplication.mContext.getPackageName());
        return start(launch);
    }

    @Test
    public void firstStartAsksConsentThenOpensLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertEquals("pp", BaseApplication.APP_REQUEST_CHANNEL);
        SplashActivity splash = launch();
        // The consent dialog does not appear at once; it appears only after the wait below.
        assertNull(latestDialog());

        idleFor(1000);
        Dialog consent = latestDialog();
        assertTrue(consent.isShowing());
        click(consent, R.id.tv_sure_button);

        assertFalse(consent.isShowing());
        assertEquals(LoginActivity.class.getName(), className(next(splash)));
        assertTrue(splash.isFinishing());

        SplashActivity again = launch();
        idleFor(1000);
        // Consent is remembered across launches, so on the second launch no dialog is showing, and
        // the splash screen goes straight to login.
        assertFalse(latestDialog().isShowing());
        assertEquals(LoginActivity.class.getName(), className(next(again)));
    }

    @Test
    public void declineClosesTheApp() throws Exception {
        SplashActivity splash = launch();
        idleFor(1000);
        click(latestDialog(), R.id.tv_cancel_button);

        assertTrue(splash.isFinishing());
        // Declining starts no activity, and no user auth is stored.
        assertNull(next(splash));
        assertNull(Singleton.getInstance().getUserAuth());
    }

    @Test
    public void laterStartRoutesByStoredUser() throws Exception {
        // A stored auth flag, token and user make the splash screen skip consent and route by the
        // user's VIP flag. With isVip 0 the user goes to MemberActivity.
        Singleton.getInstance().setUserAuth("true");
        Singleton.getInstance().setToken("token");
        UserModel user = new UserModel();
        user.setIsVip(0);
        Singleton.getInstance().setUser(user);
        SplashActivity splash = launch();
        idleFor(1000);
        assertEquals(MemberActivity.class.getName(), className(next(splash)));

        // The same user object is changed and stored again, and isVip 1 routes to MainActivity.
        user.setIsVip(1);
        Singleton.getInstance().setUser(user);
        SplashActivity vip = launch();
        idleFor(1000);
        // The result is null here, so neither launch in this test created a dialog.
        assertNull(latestDialog());
        assertEquals(MainActivity.class.getName(), className(next(vip)));
    }

    @Test
    public void consentLinksOpenTheAgreements() throws Exception {
        SplashActivity splash = launch();
        idleFor(1000);
        Dialog consent = latestDialog();
        String url = "https://backend.example/static/protocal/195/ppyingtao1.html";

        // Each link in the dialog starts a WebActivity. The intent it sends is taken from the
        // splash screen and started by hand to inspect the page.
        click(consent, R.id.privacy_protocal);
        WebActivity privacy = start(next(splash));
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        // Both agreements load the same page; only the title differs.
        assertEquals(url, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        click(consent, R.id.user_protocal);
        WebActivity service = start(next(splash));
        assertEquals("用户协议", ((TextView) service.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadedUrl());
        // Following the links leaves the consent dialog open, so the user still has to accept or
        // decline.
        assertTrue(consent.isShowing());
    }

    @Test
    public void agreementWithoutExtrasFailsToLoad() throws Exception {
        // Started with no extras, WebActivity has no page to load and shows the load-failed toast.
        start(WebActivity.class);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }
}
