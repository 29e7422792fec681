/*
 * Exercises MainActivity's two tabs and the three entries on the home tab: the public video list,
 * the password-guarded private list and the local video picker. Each test starts MainActivity,
 * clicks a view and reads the intent it starts. Where that intent opens a list, the test starts it
 * through AppTestCase so the list really loads from the backend. tapFirstVideo then checks the
 * grid and the PlayerActivity intent that its first video starts. Storage permission is granted up
 * front for the picker test and denied through onRequestPermissionsResult for the refusal test.
 */
package com.elvarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvarel.app.activity.ListActivity;
import com.elvarel.app.activity.ListActivity2;
import com.elvarel.app.activity.MainActivity;
import com.elvarel.app.activity.PasswordActivity;
import com.elvarel.app.activity.PlayerActivity;
import com.elvarel.app.base.BaseApplication;
import com.elvarel.app.logic.Singleton;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 8 and 10: the main screen's tabs and the home tab's three entries. */
public class HomeTest extends AppTestCase {

    /**
     * Granted before the picker test so the local entry opens the document picker without asking.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MainActivity main;

    /**
     * Idles 100 ms after start so the pager and the home tab's views are attached before tests
     * look them up.
     */
    private MainActivity openMain() throws Exception {
        main = start(MainActivity.class);
        idleFor(100);
        return main;
    }

    /**
     * Counts recorded backend requests whose path starts with the prefix; for example, three list
     * rows each fetching a logo give 3 for "/static/logos/".
     */
    private long requestsFor(String prefix) {
        return backend.requests().stream().filter(r -> r.getPath().startsWith(prefix)).count();
    }

    /** Waits for a video list to show the given number of videos, then taps the first. */
    private Intent tapFirstVideo(Activity list, int count) throws InterruptedException {
        // The list fills only after its request answers, so the item count is awaited. The layout
        // must be a two-column grid before the first video is tapped.
        RecyclerView videos = list.findViewById(R.id.rv_list_view);
        waitUntil(() -> videos.getAdapter().getItemCount() == count);
        assertEquals(2, ((GridLayoutManager) videos.getLayoutManager()).getSpanCount());
        clickItem(videos, 0);
        Intent player = next(list);
        assertEquals(PlayerActivity.class.getName(), className(player));
        return player;
    }

    @Test
    public void tabsSwitchThePagerAndTheSelection() throws Exception {
        openMain();
        ViewPager2 pager = main.findViewById(R.id.viewPage);
        View home = main.findViewById(R.id.item_tab_home);
        View mine = main.findViewById(R.id.item_tab_mine);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.isSelected());
        assertFalse(mine.isSelected());
        assertTrue(main.findViewById(R.id.layout_list_1).isShown());

        mine.performClick();
        idleFor(100);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(mine.isSelected());
        assertFalse(home.isSelected());
        assertTrue(main.findViewById(R.id.tv_account_view).isShown());

        // A second click on the tab already selected keeps page 1 and its selection.
        mine.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(mine.isSelected());
    }

    @Test
    public void publicListShowsTypeOneVideosAndPlaysOne() throws Exception {
        openMain();
        click(main, R.id.layout_list_1);
        // Robolectric only records started intents, so the list is started from main's intent to
        // run it and load its videos.
        ListActivity list = start(next(main));
        Intent player = tapFirstVideo(list, 3);

        // The url joins https, the backend host and the video path. The first request's whole
        // query is type=1, and each of the three rows then loads its logo.
        assertEquals("https://" + backend.host() + "/static/videos/sunrise.mp4", player.getStringExtra("url"));
        assertEquals("type=1", backend.requests().get(0).getRequestUrl().query());
        waitUntil(() -> requestsFor("/static/logos/") == 3);
    }

    @Test
    public void refusedListToastsAFailure() throws Exception {
        // An unknown app id makes the backend refuse the list, so the adapter stays at 0 items and
        // a failure toast shows.
        BaseApplication.APP_REQUEST_APPID = "999";
        ListActivity list = start(ListActivity.class);
        waitForToast("请求失败");
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_list_view)).getAdapter().getItemCount());
    }

    @Test
    public void privateListAsksForThePassword() throws Exception {
        openMain();
        click(main, R.id.layout_list_2);
        Intent setPassword = next(main);
        assertEquals(PasswordActivity.class.getName(), className(setPassword));
        assertEquals("SetPassword", setPassword.getStringExtra("ManagerType"));
        // Pressing the eight digits "25802580" on the set screen leaves the four-digit "2580"
        // stored.
        PasswordActivity password = start(setPassword);
        PasswordTest.press(password, "25802580");
        assertEquals("2580", Singleton.getInstance().getPassword());

        // With a password stored, the same entry shows a dialog instead of starting
        // PasswordActivity.
        click(main, R.id.layout_list_2);
        Dialog dialog = latestDialog();
        EditText input = dialog.findViewById(R.id.user_id_value);
        // A wrong code toasts, keeps the dialog open and starts nothing; the right code closes it
        // and starts ListActivity2.
        input.setText("1111");
        click(dialog, R.id.al_save_btn);
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(next(main));

        input.setText("2580");
        click(dialog, R.id.al_save_btn);
        assertFalse(dialog.isShowing());
        ListActivity2 list = start(next(main));
        Intent player = tapFirstVideo(list, 2);
        assertEquals("https://" + backend.host() + "/static/videos/private-1.mp4", player.getStringExtra("url"));
    }

    @Test
    public void localVideoIsPickedAndPlayed() throws Exception {
        shadowOf(BaseApplication.mContext).grantPermissions(STORAGE);
        openMain();
        click(main, R.id.layout_list_3);
        // The picker is started after a permission check, so its intent is awaited rather than
        // read at once.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent picker = next(main);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertTrue(picker.hasCategory(Intent.CATEGORY_OPENABLE));
        assertEquals("video/*", picker.getType());

        // A cancelled result with no data starts no player.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(next(main));

        click(main, R.id.layout_list_3);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The picked content uri comes back as the result data and reaches PlayerActivity
        // unchanged as its url extra.
        Uri picked = Uri.parse("content://media/external/video/media/7");
        shadowOf(main).receiveResult(next(main), Activity.RESULT_OK, new Intent().setData(picked));
        Intent player = next(main);
        assertEquals(PlayerActivity.class.getName(), className(player));
        assertEquals(picked.toString(), player.getStringExtra("url"));
    }

    @Test
    public void refusedStoragePermissionIsReported() throws Exception {
        openMain();
        click(main, R.id.layout_list_3);
        // Nothing is granted here, so the click requests permissions. Each one is answered as
        // denied through the activity's own callback.
        waitUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        waitForToast("权限受限");
        // Drains every started intent to show that none of them is the document picker.
        for (Intent started = next(main); started != null; started = next(main)) {
            assertFalse(Intent.ACTION_OPEN_DOCUMENT.equals(started.getAction()));
        }
    }
}
