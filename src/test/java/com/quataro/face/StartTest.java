/*
 * Starts the app the way a launcher would, then checks that the first screen is LoginActivity
 * showing the privacy consent dialog and that accepting it leaves the login form in place.
 */
package com.quataro.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quataro.face.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as the start command starts it: MyApplication, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsThePrivacyDialogThenTheLoginScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Driver d = new Driver();
        // The intent comes from the package manager, so the test follows whichever activity the
        // manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        d.start(launch);
        assertEquals(LoginActivity.class, d.activity().getClass());
        assertTrue(d.texts().contains("服务协议和隐私政策"));
        d.tap("同意");
        // Each login-form view is looked up by id once the dialog is gone.
        for (String view : new String[] {"phone_edit", "code_edit", "agree_check", "send_code_button", "login_button"}) {
            d.view(view);
        }
        assertTrue(d.texts().contains("获取验证码"));
        assertTrue(d.texts().contains("登录"));
    }
}
