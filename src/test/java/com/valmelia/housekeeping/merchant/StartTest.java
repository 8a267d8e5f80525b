/*
 * Checks the welcome screen's privacy dialog. Agreeing stores consent, and after a 2000 ms wait
 * the login screen starts and the welcome screen finishes. Closing finishes the welcome screen,
 * stores no consent and starts nothing.
 */
package com.valmelia.housekeeping.merchant;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.valmelia.housekeeping.merchant.ui.common.WelcomeActivity;
import com.valmelia.housekeeping.merchant.ui.user.UserLoginActivity;
import com.valmelia.housekeeping.merchant.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {

    /**
     * Waits until a dialog is showing, checks that its text mentions 《隐私协议》, and returns it.
     */
    private Dialog privacyDialog(WelcomeActivity welcome) {
        waitUntil("the privacy dialog", () -> latestDialog() != null && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).toString().contains("《隐私协议》"));
        return dialog;
    }

    @Test
    public void agreeingStoresConsentAndOpensLogin() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        Dialog dialog = privacyDialog(welcome);

        click(dialog.findViewById(R.id.agree));
        assertTrue(UserUtils.getInstance().isAgree());
        // The login screen starts only after this delay, so the clock is advanced before reading
        // the next started activity.
        advance(2000);
        nextStarted(UserLoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void closingFinishesAndStoresNothing() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        Dialog dialog = privacyDialog(welcome);

        click(dialog.findViewById(R.id.close));
        assertTrue(welcome.isFinishing());
        assertFalse(UserUtils.getInstance().isAgree());
        // After the same wait, no activity has been queued to start.
        advance(2000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
