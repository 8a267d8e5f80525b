package com.valmelia.housekeeping.merchant;

import android.app.Activity;
import android.app.Dialog;

import com.valmelia.housekeeping.merchant.ui.common.WelcomeActivity;
import com.valmelia.housekeeping.merchant.ui.main.MainActivity;
import com.valmelia.housekeeping.merchant.ui.user.UserLoginActivity;

import org.junit.Test;

/**
 * The app's start (README): the stand-in server on a free port with api.host pointing at it, then
 * App and the launcher WelcomeActivity in Robolectric, as a new user meets them: the privacy
 * dialog, "agree", the login screen. With -Dphone=... -Dpassword=... it logs in and shows the main
 * screen. It prints what each screen shows. Not one of the tests (run it by name).
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() {
        System.out.println("server: " + backend.url());
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitUntil("the privacy dialog", () -> latestDialog() != null && latestDialog().isShowing());
        show(welcome, latestDialog());

        click(latestDialog().findViewById(R.id.agree));
        advance(2000);
        UserLoginActivity login = follow(UserLoginActivity.class);
        show(login, null);

        String phone = System.getProperty("phone");
        if (phone != null) {
            MainActivity main = login(phone, System.getProperty("password", ""));
            waitUntil("the shop's info", () -> !visibleTexts(main.getWindow().getDecorView()).isEmpty());
            show(main, null);
        }
    }

    private static void show(Activity activity, Dialog dialog) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.println("   " + String.join(" | ", visibleTexts(activity.getWindow().getDecorView())));
        if (dialog != null) {
            System.out.println("   dialog: " + String.join(" | ", visibleTexts(dialog.getWindow().getDecorView())));
        }
    }
}
