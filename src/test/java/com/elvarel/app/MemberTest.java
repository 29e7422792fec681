/*
 * Covers MemberActivity, reached by logging in with a phone number. It lists three VIP cards and
 * two pay types from the backend, and tapping a card then a pay type creates an order. The web
 * type opens the order's pay page in a browser and queries the order when the screen resumes. The
 * WeChat type hands a PayReq to the SDK and takes the answer back as a new intent on the
 * single-top screen. A paid order makes the user VIP, finishes the screen and starts MainActivity;
 * each test uses its own number, so its first login makes a fresh account.
 */
package com.elvarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarel.app.activity.MainActivity;
import com.elvarel.app.activity.MemberActivity;
import com.elvarel.app.activity.SplashActivity;
import com.elvarel.app.base.BaseApplication;
import com.elvarel.app.logic.Singleton;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Jobs 4 and 5: buying VIP by web payment and by WeChat. */
public class MemberTest extends AppTestCase {

    /**
     * Positions of the two pay types in their list.
     */
    private static final int WECHAT = 0;
    private static final int WEB = 1;

    private RecyclerView cards;
    private RecyclerView payTypes;

    /**
     * Starts the member screen from the login's intent. It then waits for three cards and two pay
     * types, since both lists fill only after the backend answers.
     */
    private MemberActivity openMember(String phone) throws Exception {
        MemberActivity member = start(logIn(phone, "secret"));
        cards = member.findViewById(R.id.rv_card_view);
        payTypes = member.findViewById(R.id.pay_type_view);
        waitUntil(() -> cards.getAdapter().getItemCount() == 3 && payTypes.getAdapter().getItemCount() == 2);
        return member;
    }

    /** Picks the first card, then the pay type at the given position. */
    private void buy(int payType) throws InterruptedException {
        // Card 0 is always clicked first, then the pay type at the given position.
        clickItem(cards, 0);
        clickItem(payTypes, payType);
    }

    @Test
    public void cardsAndPayTypesShowAndTheirPanelToggles() throws Exception {
        MemberActivity member = openMember("13800000021");
        // Position 1's title, blurb and price are checked as shown on the card.
        View card = cards.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("季度会员", ((TextView) card.findViewById(R.id.tv_day_view)).getText().toString());
        assertEquals("90天畅享全部视频", ((TextView) card.findViewById(R.id.tv_one_view)).getText().toString());
        assertEquals("¥78", ((TextView) card.findViewById(R.id.tv_price_view)).getText().toString());
        assertFalse(latestDialog().isShowing());

        // The pay panel starts hidden, shows with an animation when a card is tapped, and hides
        // again from the buy view on a card.
        View panel = member.findViewById(R.id.layout_buy_type);
        assertEquals(View.GONE, panel.getVisibility());
        clickItem(cards, 0);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(panel.getAnimation() != null);
        card.findViewById(R.id.tv_buy_view).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        clickItem(cards, 1);
        // Waits for the web pay type's icon to be fetched from the backend after the panel shows
        // again.
        waitUntil(() -> backend.requests().stream().anyMatch(r -> r.getPath().equals("/static/icons/web.png")));

        // The toolbar's navigation button has no id here, so it is found as the ImageButton child;
        // clicking it finishes the screen.
        Toolbar toolbar = member.findViewById(R.id.tv_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(member.isFinishing());
    }

    @Test
    public void refusedListsToastAFailure() throws Exception {
        Intent memberIntent = logIn("13800000022", "secret");
        // The app id is changed after login, so only the member screen's list requests are
        // refused.
        BaseApplication.APP_REQUEST_APPID = "999";
        MemberActivity member = start(memberIntent);
        waitForToast("请求失败");
        assertEquals(0, ((RecyclerView) member.findViewById(R.id.rv_card_view)).getAdapter().getItemCount());
    }

    @Test
    public void paidWebOrderMakesTheUserVip() throws Exception {
        MemberActivity member = openMember("13800000023");
        buy(WEB);
        waitUntil(() -> shadowOf(member).peekNextStartedActivity() != null);
        // The order number is read once the browser intent has been started, so the order already
        // exists at the backend.
        String orderNo = backend.orderNumbers().get(0);
        Intent browser = next(member);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://" + backend.host() + "/pay/" + orderNo, browser.getDataString());

        // The order is paid at the backend, then the screen is resumed as on a return from the
        // browser. Resuming makes it query the order, finish and open MainActivity.
        backend.pay(orderNo);
        pauseAndResume(member);
        waitUntil(member::isFinishing);
        assertEquals(MainActivity.class.getName(), className(next(member)));
        assertEquals(1, Singleton.getInstance().getUser().getIsVip());

        // Afterwards both a fresh splash start and a new login go to MainActivity rather than
        // MemberActivity.
        Singleton.getInstance().setUserAuth("true");
        SplashActivity splash = start(SplashActivity.class);
        idleFor(1000);
        assertEquals(MainActivity.class.getName(), className(next(splash)));
        assertEquals(MainActivity.class.getName(), className(logIn("13800000023", "secret")));
    }

    @Test
    public void unpaidWebOrderIsQueriedTwiceThenCancelled() throws Exception {
        MemberActivity member = openMember("13800000024");
        buy(WEB);
        // Requests are counted from here. Resuming with the order unpaid makes exactly two order
        // queries before the cancelled toast, and the user stays non-VIP.
        waitUntil(() -> next(member) != null);
        int before = backend.requests().size();

        pauseAndResume(member);
        waitForToast("支付已取消");
        assertEquals(2, backend.requests().stream().skip(before)
                .filter(r -> r.getPath().startsWith("/api/order/querystrawberryPay")).count());
        assertFalse(member.isFinishing());
        assertEquals(0, Singleton.getInstance().getUser().getIsVip());
    }

    @Test
    public void refusedOrderShowsTheServersMessage() throws Exception {
        MemberActivity member = openMember("13800000025");
        // With an expired token the order is refused with the server's message and no browser is
        // opened.
        Singleton.getInstance().setToken("expired");
        buy(WEB);
        waitForToast("登录已失效,请重新登录");
        assertNull(next(member));
    }

    @Test
    public void wechatOrderHandsAPayReqToTheSdk() throws Exception {
        MemberActivity member = openMember("13800000026");
        // The API is wrapped before buying so the PayReq the screen sends is captured.
        List<BaseReq> sent = recordWechatRequests(member);
        buy(WECHAT);
        waitUntil(() -> !sent.isEmpty());

        PayReq req = (PayReq) sent.get(0);
        assertEquals("wx5d1f0c3a9e6b7742", req.appId);
        assertEquals("1609834521", req.partnerId);
        assertEquals("Sign=WXPay", req.packageValue);
        // prepayId, nonceStr and sign are checked only by form and length, while the other three
        // fields are checked exactly.
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals(32, req.nonceStr.length());
        assertEquals(32, req.sign.length());
        assertFalse(latestDialog().isShowing());

        // Answers -2 and -1 each raise their own toast. A 0 sent after the order is paid at the
        // backend finishes the screen and opens MainActivity.
        answerFromWechat(member, -2);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        answerFromWechat(member, -1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        backend.pay(backend.orderNumbers().get(0));
        answerFromWechat(member, 0);
        waitUntil(member::isFinishing);
        assertEquals(MainActivity.class.getName(), className(next(member)));
    }

    /**
     * Sends a pay answer the way WeChat does, to the package's wxapi.WXPayEntryActivity, and hands
     * the intent that it starts to the open member screen.
     */
    private void answerFromWechat(MemberActivity member, int errCode) throws Exception {
        // The PayResp is written into a bundle with the SDK's token key and sent by MMessageActV2
        // to the package's WXPayEntryActivity, the way WeChat delivers it.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BaseApplication.mContext.getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(BaseApplication.mContext, args));

        // The SDK's intent is read from the application context. The manifest must resolve it
        // through an alias targeting MemberActivity, and that screen must be singleTop, so
        // newIntent here matches how it arrives.
        Intent answer = shadowOf(BaseApplication.mContext).getNextStartedActivity();
        PackageManager packages = member.getPackageManager();
        assertEquals(MemberActivity.class.getName(), packages.resolveActivity(answer, 0).activityInfo.targetActivity);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
                packages.getActivityInfo(new ComponentName(member, MemberActivity.class), 0).launchMode);
        newIntent(member, answer);
    }

    /** Wraps the activity's WeChat API so that the requests it sends are recorded too. */
    private static List<BaseReq> recordWechatRequests(MemberActivity member) throws Exception {
        // Reads the private api field by reflection and replaces it with a proxy. The proxy
        // records each sendReq argument and forwards every call to the real API, so the SDK still
        // gets the request.
        Field field = MemberActivity.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI real = (IWXAPI) field.get(member);
        List<BaseReq> sent = new ArrayList<>();
        field.set(member, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.invoke(real, args);
                }));
        return sent;
    }
}
