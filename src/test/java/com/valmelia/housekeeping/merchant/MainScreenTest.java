/*
 * Robolectric tests of the merchant main screen, run against the test backend. Each test logs in
 * through the shared test base, then checks what the activity does at start-up: it caches shop
 * info, asks for runtime permissions, picks the first tab and offers an update. It also checks how
 * the bottom navigation swaps fragments. shownTab finds the fragment visible in the main frame,
 * and tap clicks a navigation item and returns that fragment, so each tab check is a click
 * followed by a type test. The update tests edit the backend's appVersion record, then follow
 * either the download to the install intent or the app's own package to the server.
 */
package com.valmelia.housekeeping.merchant;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainService1Fragment;
import com.valmelia.housekeeping.merchant.ui.main.MainServiceFragment;
import com.valmelia.housekeeping.merchant.ui.main.MainStoreFragment;
import com.valmelia.housekeeping.merchant.ui.order.MainOrderFragment;
import com.valmelia.housekeeping.merchant.ui.settings.SettingAboutUsActivity;
import com.valmelia.housekeeping.merchant.ui.settings.SettingMoreActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The main screen's tabs and start-up calls, and the app update. */
public class MainScreenTest extends AppTestCase {

    /**
     * Tabs share frameLayout and are told apart by visibility. Returns the first fragment in that
     * container that is not hidden, or null when none is.
     */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static Fragment tap(MainActivity main, int tab) {
        // Clicks the menu item view inside bottomNavi, as a user would, so the navigation's own
        // listener does the switch.
        click(main.binding.bottomNavi.findViewById(tab));
        return shownTab(main);
    }

    @Test
    public void mainScreenCachesShopInfoAsksPermissionsOnceAndSwitchesTabs() {
        // The printer serial is set on merchant 1001 before login so the start-up shop-info call
        // has something to bring back. Waiting for it in UserUtils shows the response was cached.
        backend.find("merchants", 1001, "").addProperty("printerSn", "PRN-2026");
        MainActivity main = login();
        waitUntil("the shop info", () -> "PRN-2026".equals(UserUtils.getInstance().getPrintDevice()));
        assertEquals("洁美家政", UserUtils.getInstance().getMerchantName());
        // With no open-shop flag set, the first tab is orders.
        assertTrue(shownTab(main) instanceof MainOrderFragment);
        // All five permissions go out in a single request, in exactly this order.
        assertEquals(asList(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE),
                asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        assertTrue(tap(main, R.id.service) instanceof MainServiceFragment);
        assertTrue(tap(main, R.id.store) instanceof MainStoreFragment);
        assertTrue(tap(main, R.id.order) instanceof MainOrderFragment);

        // A second launch must not ask again: a null last request means this activity made none.
        MainActivity again = start(MainActivity.class);
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void aJoiningShopGetsTheOtherServicesTabAndANewShopOpensOnTheStoreOnce() {
        // The open-shop flag is set before login, and a second account signs in. That account's
        // service tab is MainService1Fragment rather than MainServiceFragment.
        UserUtils.getInstance().setOpenShop(true);
        MainActivity main = login("13800000004", PASSWORD);
        // With the flag set, the first tab shown is the store rather than orders.
        assertTrue(shownTab(main) instanceof MainStoreFragment);
        assertTrue(tap(main, R.id.service) instanceof MainService1Fragment);
        // Showing the store clears the flag, so a fresh MainActivity opens on orders again and the
        // store tab comes first only once.
        assertFalse(UserUtils.getInstance().isOpenShop());
        assertTrue(shownTab(start(MainActivity.class)) instanceof MainOrderFragment);
    }

    @Test
    public void aNewerVersionOnStartDownloadsFromTheServer() throws Exception {
        byte[] apk = "the new version's package".getBytes(StandardCharsets.UTF_8);
        JsonObject version = backend.db.getAsJsonObject("appVersion");
        // A versionCode of 2 is above the installed build's, so the start-up check offers an
        // update. isForce 1 is what makes the dialog non-cancelable below.
        version.addProperty("versionCode", 2);
        version.addProperty("isForce", 1);
        version.addProperty("versionDesc", "修复已知问题");
        // downloadUrl points at bytes stored by the test backend, so the downloaded file can be
        // compared byte for byte.
        version.addProperty("downloadUrl", backend.saveUpload("merchant-2.apk", apk));
        MainActivity main = login();
        // The dialog shows only after the version request returns, hence the wait.
        waitUntil("the update dialog", () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("修复已知问题"));
        assertFalse(shadowOf(dialog).isCancelable());

        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The one-element array lets the lambda keep the intent it polls for.
        // getNextStartedActivity pops intents, so a non-VIEW one is consumed and polling goes on
        // to the next.
        Intent[] install = new Intent[1];
        waitUntil("the install screen", () -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The package is saved in the cache dir as app name, underscore, versionCode and .apk, so
        // versionCode 2 gives "<app_name>_2.apk".
        assertArrayEquals(apk, Files.readAllBytes(new File(main.getCacheDir(), main.getString(R.string.app_name) + "_2.apk").toPath()));
    }

    @Test
    public void manualCheckPublishesTheInstalledPackageWhenTheServerHasAnOlderOne() throws Exception {
        MainActivity main = login();
        // Reaches the manual check the way a user does: store tab, more settings, about us. With
        // the stock appVersion, the first check reports that the newest version is installed.
        MainStoreFragment store = (MainStoreFragment) tap(main, R.id.store);
        click(store.binding.settingMore);
        click(follow(SettingMoreActivity.class).binding.llAboutUs);
        SettingAboutUsActivity about = follow(SettingAboutUsActivity.class);
        click(about.binding.checkUpdate);
        waitForToast("已安装最新版本");

        // A server record with versionCode 0 is older than the installed build, so the check goes
        // the other way. The app uploads its own package and publishes it, which the wait sees as
        // versionCode rising to 1.
        backend.db.getAsJsonObject("appVersion").addProperty("versionCode", 0);
        click(about.binding.checkUpdate);
        waitUntil("the published version", () -> backend.db.getAsJsonObject("appVersion").get("versionCode").getAsInt() == 1);
        JsonObject version = backend.db.getAsJsonObject("appVersion");
        assertEquals("发现最新的安装包，请及时更新", version.get("versionDesc").getAsString());
        // The published downloadUrl must serve exactly the APK at the app's sourceDir.
        try (InputStream in = new URL(version.get("downloadUrl").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(about.getApplicationInfo().sourceDir).toPath()), in.readAllBytes());
        }
    }
}
