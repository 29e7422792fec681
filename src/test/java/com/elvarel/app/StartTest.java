package com.elvarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elvarel.app.activity.LoginActivity;
import com.elvarel.app.activity.SplashActivity;
import com.elvarel.app.base.BaseApplication;
import com.elvarel.app.logic.Singleton;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void launcherShowsConsentThenLogin() throws Exception {
        assertEquals("pp", BaseApplication.APP_REQUEST_CHANNEL);
        assertEquals("https://backend.example/static/protocal/195/ppyingtao1.html",
                Singleton.getInstance().getPrivateProtocal());

        Intent launch = BaseApplication.mContext.getPackageManager()
                .getLaunchIntentForPackage(BaseApplication.mContext.getPackageName());
        SplashActivity splash = start(launch);
        idleFor(1000);
        click(latestDialog(), R.id.tv_sure_button);

        assertEquals(LoginActivity.class.getName(), className(next(splash)));
        assertTrue(splash.isFinishing());
    }
}
