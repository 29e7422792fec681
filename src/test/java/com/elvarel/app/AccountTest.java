/*
 * Drives the account tab of the main screen under Robolectric. Each test logs in with one fixed
 * phone number, opens MainActivity, clicks the mine tab and takes its five-entry list. It then
 * taps entries and checks the intents started, the toasts shown and the session values kept in
 * Singleton. Positions 0 and 1 open WebActivity with the two agreement urls, 2 opens
 * FeedbackActivity, 3 cancels the account through the backend and 4 logs out. The cancel tests
 * cover success, a refused token, a stopped backend, a recreated screen and leaving before the
 * answer arrives.
 */
package com.elvarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarel.app.activity.FeedbackActivity;
import com.elvarel.app.activity.LoginActivity;
import com.elvarel.app.activity.MainActivity;
import com.elvarel.app.activity.MemberActivity;
import com.elvarel.app.activity.SplashActivity;
import com.elvarel.app.activity.WebActivity;
import com.elvarel.app.logic.Singleton;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 12, the account tab, and job 2 from its agreement entries. */
public class AccountTest extends AppTestCase {

    /**
     * Every test logs in with this number. The cancel test logs in with it again later to show the
     * backend no longer holds the account.
     */
    private static final String PHONE = "13800000031";

    /**
     * Set by openMine and replaced by recreate. The list must be read again from each new
     * instance.
     */
    private MainActivity main;
    private RecyclerView entries;

    /**
     * Logs in, starts MainActivity, switches to the mine tab and lets the main looper run 100 ms
     * so the tab's page is laid out. Only after that is the list looked up, since it lives in that
     * page.
     */
    private void openMine() throws Exception {
        logIn(PHONE, "secret");
        main = start(MainActivity.class);
        click(main, R.id.item_tab_mine);
        idleFor(100);
        entries = main.findViewById(R.id.rv_list_view);
    }

    /**
     * Clicks an entry once its view holder exists and returns the next intent MainActivity
     * started, or null when it started none; each call takes one intent off the queue.
     */
    private Intent tap(int entry) throws InterruptedException {
        clickItem(entries, entry);
        return next(main);
    }

    @Test
    public void showsTheAccountAndFiveEntries() throws Exception {
        openMine();
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.tv_account_view)).getText().toString());
        // Titles and icons are checked position by position, in the order the tab lists its
        // entries.
        String[] titles = {"隐私协议", "服务协议", "意见反馈", "注销账户", "退出登录"};
        int[] icons = {R.drawable.icon_mine_list_1, R.drawable.icon_mine_list_2, R.drawable.icon_mine_list_3,
                R.drawable.icon_mine_list_4, R.drawable.icon_mine_list_5};
        assertEquals(5, entries.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            int position = i;
            // Holders are made as the list lays out, so each position is awaited before it is
            // read; without the wait a later row could still be null.
            waitUntil(() -> entries.findViewHolderForAdapterPosition(position) != null);
            RecyclerView.ViewHolder holder = entries.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], ((TextView) holder.itemView.findViewById(R.id.tv_title_view)).getText().toString());
            // The image view wraps its bitmap in a RoundedDrawable, so the icon resource is
            // recovered from the shadow of the source bitmap rather than from the drawable itself.
            RoundedDrawable icon = (RoundedDrawable) ((ImageView) holder.itemView.findViewById(R.id.rv_image_view)).getDrawable();
            assertEquals(icons[i], shadowOf(icon.getSourceBitmap()).getCreatedFromResId());
        }
    }

    @Test
    public void entriesOpenTheAgreementsAndFeedback() throws Exception {
        openMine();
        // The three taps read three separate intents in order, because next removes each started
        // intent from the queue.
        Intent privacy = tap(0);
        assertEquals(WebActivity.class.getName(), className(privacy));
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertEquals(Singleton.getInstance().getPrivateProtocal(), privacy.getStringExtra("url"));
        Intent service = tap(1);
        assertEquals("服务协议", service.getStringExtra("title"));
        assertEquals(Singleton.getInstance().getServiceProtocal(), service.getStringExtra("url"));
        assertEquals(FeedbackActivity.class.getName(), className(tap(2)));
    }

    @Test
    public void cancelledAccountIsGoneHereAndAtTheBackend() throws Exception {
        openMine();
        // The toast only appears after the backend answers, so waiting for it keeps the asserts
        // below behind the cancel request.
        clickItem(entries, 3);
        waitForToast("注销成功");
        // A successful cancel empties the token and account to "" and leaves the user's account
        // null.
        assertEquals("", Singleton.getInstance().getToken());
        assertEquals("", Singleton.getInstance().getAccount());
        assertNull(Singleton.getInstance().getUser().getAccount());
        assertEquals(LoginActivity.class.getName(), className(next(main)));
        assertTrue(main.isFinishing());

        // The same number with another password opens MemberActivity, which is where a new account
        // goes, so the backend no longer holds the old account.
        assertEquals(MemberActivity.class.getName(), className(logIn(PHONE, "another")));
    }

    @Test
    public void theTabWorksAgainAfterTheScreenIsMadeAgain() throws Exception {
        openMine();
        // recreate returns a new MainActivity; main, the tab and the list are taken again from it,
        // because the old views belong to the destroyed instance.
        main = recreate(main);
        click(main, R.id.item_tab_mine);
        idleFor(100);
        entries = main.findViewById(R.id.rv_list_view);
        assertEquals(5, entries.getAdapter().getItemCount());
        clickItem(entries, 3);
        waitForToast("注销成功");

        // ViewPager2 tags the fragment at item id 1 as "f1". Detaching and attaching it rebuilds
        // its view, and the new list must still have five entries after the cancel.
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("f1");
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        RecyclerView again = mine.getView().findViewById(R.id.rv_list_view);
        assertEquals(5, again.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheCancelAnswerDoesNotCrash() throws Exception {
        openMine();
        List<Throwable> crashes = new ArrayList<>();
        // The thread's handler is swapped for one that collects crashes. It is restored in finally
        // so later tests keep the original.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            clickItem(entries, 3);
            // The screen is destroyed while the cancel request is still out. The sleep lets the
            // request finish on its own thread, and the idle runs any callback it posts to the
            // main looper.
            leave(main);
            Thread.sleep(1000);
            idleFor(100);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Comparing against an empty list makes a failure print every collected throwable.
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void refusedCancelChangesNothing() throws Exception {
        openMine();
        // An expired token makes the backend refuse the cancel; token and account keep their
        // values and nothing is started.
        Singleton.getInstance().setToken("expired");
        clickItem(entries, 3);
        waitForToast("登录已失效,请重新登录");
        assertEquals("expired", Singleton.getInstance().getToken());
        assertEquals(PHONE, Singleton.getInstance().getAccount());
        assertNull(next(main));
    }

    @Test
    public void cancelWithoutBackendChangesNothing() throws Exception {
        openMine();
        String token = Singleton.getInstance().getToken();
        // With the backend stopped the request fails as a network error; the session is kept and
        // MainActivity does not finish.
        backend.stop();
        clickItem(entries, 3);
        waitForToast("网络异常!");
        assertEquals(token, Singleton.getInstance().getToken());
        assertEquals(PHONE, Singleton.getInstance().getAccount());
        assertNull(next(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndTheNextStartOpensLogin() throws Exception {
        openMine();
        // next is read straight after the click, so logout starts LoginActivity and finishes
        // MainActivity without waiting on any request.
        assertEquals(LoginActivity.class.getName(), className(tap(4)));
        assertTrue(main.isFinishing());
        assertEquals("", Singleton.getInstance().getToken());
        assertNull(Singleton.getInstance().getUser().getAccount());

        // User auth is set to "true" before the splash starts, so its choice of LoginActivity
        // after idling 1000 ms rests on the cleared session.
        Singleton.getInstance().setUserAuth("true");
        SplashActivity splash = start(SplashActivity.class);
        idleFor(1000);
        assertEquals(LoginActivity.class.getName(), className(next(splash)));
    }
}
