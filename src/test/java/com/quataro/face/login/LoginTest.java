/*
 * Walks a new or returning teacher through LoginActivity and sign-up against the test server:
 * consent, SMS code, login, profile and branch setup, the access-point switch and email login.
 * Tests read the server's recorded SMS codes, the stored UserPrefs, toasts and screen text.
 */
package com.quataro.face.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import app.network.ApiClient;

import com.quataro.face.Driver;
import com.quataro.face.MyApplication;
import com.quataro.face.branch_select.BranchSelectFragment;
import com.quataro.face.main.MainActivity;
import com.quataro.face.sign_up.SignUpActivity;
import com.quataro.face.sign_up.SignUpPersonFragment;
import com.quataro.face.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** From LoginActivity as a new teacher uses it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Every test but the email one starts here, with the privacy dialog accepted by 同意.
     */
    private Driver loginScreen() throws Exception {
        Driver d = new Driver();
        d.start(LoginActivity.class);
        d.tap("同意");
        return d;
    }

    private void logIn(Driver d, String mobile) {
        d.type("phone_edit", mobile);
        d.tap("send_code_button");
        // The code is sent asynchronously, so the server is polled until it holds one for this
        // number.
        d.waitFor(() -> Driver.server.smsCode(mobile) != null);
        d.type("code_edit", Driver.server.smsCode(mobile));
        ((CheckBox) d.view("agree_check")).setChecked(true);
        // The agreement box is ticked first, since login refuses without it.
        d.tap("login_button");
    }

    @Test
    public void privacyConsentAcceptedOnceRefusedCloses() throws Exception {
        loginScreen();
        // Accepting stores READ_PRIVACY and sets up analytics; a second start then skips the
        // dialog.
        assertTrue(UserPrefs.Companion.getPrefs().getBoolean("READ_PRIVACY", false));
        assertNotNull(MyApplication.analytics);
        Driver again = new Driver();
        again.start(LoginActivity.class);
        assertFalse(again.texts().contains("服务协议和隐私政策"));

        // Clearing the flag brings the dialog back, and refusing it finishes the activity.
        UserPrefs.Companion.getEditor().putBoolean("READ_PRIVACY", false).apply();
        Driver refused = new Driver();
        LoginActivity a = refused.start(LoginActivity.class);
        refused.tap("不同意");
        assertTrue(a.isFinishing());
    }

    @Test
    public void smsCodeIsSentAndTheButtonCountsDown() throws Exception {
        Driver d = loginScreen();
        // A seven-digit number gets no code at all; the eleven-digit one gets a code, a toast and
        // a countdown starting at 59 seconds.
        d.type("phone_edit", "1390000");
        d.tap("send_code_button");
        assertEquals(null, Driver.server.smsCode("1390000"));
        d.type("phone_edit", "13900000501");
        d.tap("send_code_button");
        d.waitFor(() -> "验证码已发送".equals(d.toast()));
        assertNotNull(Driver.server.smsCode("13900000501"));
        assertTrue(d.texts().contains("59秒后重发"));
    }

    @Test
    public void loginNeedsTheAgreementThenANewUserGoesToThePersonForm() throws Exception {
        Driver d = loginScreen();
        d.type("phone_edit", "13900000502");
        d.tap("send_code_button");
        d.waitFor(() -> Driver.server.smsCode("13900000502") != null);
        String code = Driver.server.smsCode("13900000502");
        d.type("code_edit", code);
        // This first tap comes before the box is ticked, so only the toast comes back.
        d.tap("login_button");
        assertEquals("请先阅读并同意服务协议和隐私政策", d.toast());
        ((CheckBox) d.view("agree_check")).setChecked(true);
        d.tap("login_button");
        // A new number lands on the sign-up person form, with session cookies and the mobile
        // already saved.
        d.waitFor(() -> d.activity() instanceof SignUpActivity);
        assertTrue(((SignUpActivity) d.activity()).getSupportFragmentManager().getFragments().get(0)
                instanceof SignUpPersonFragment);
        assertFalse(ApiClient.getCookies().isEmpty());
        assertEquals("13900000502", UserPrefs.Companion.getUserMobile());
        // the crash log has the login request but not its code
        String login = ShadowLog.getLogsForTag("Crashlytics").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("POST  ") && m.contains("user/login")).findFirst().get();
        assertFalse(login.contains(code));
    }

    @Test
    public void newUserSetsUpThenChoosesABranchAndMainOpens() throws Exception {
        Driver d = loginScreen();
        logIn(d, "13900000503");
        d.waitFor(() -> d.find("main_edit_input") != null);
        // The form's main_edit_input gets the mobile and password_edit_input the teacher's name; a
        // new teacher then has no branch and is offered to create one.
        d.type("main_edit_input", "13900000503");
        d.type("password_edit_input", "周老师");
        d.tap("main_edit_submit");
        d.waitFor(() -> d.find("还没有创建分校，点击上方创建") != null);
        assertTrue(((SignUpActivity) d.activity()).getSupportFragmentManager().getFragments().get(0)
                instanceof BranchSelectFragment);

        d.tap("创建分校");
        d.waitFor(() -> d.find("submit_button") != null);
        d.type("branch_name_input", "南区分校");
        // Creating the branch opens MainActivity and stores its name and role 1.
        d.tap("submit_button");
        d.waitFor(() -> d.activity() instanceof MainActivity);
        assertEquals("南区分校", UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", ""));
        assertEquals("1", UserPrefs.Companion.getPrefs().getString("role", ""));
    }

    @Test
    public void knownUserChoosesABranchFromTheList() throws Exception {
        // The user and branch are made first, then prefs are cleared so the app starts logged out
        // and login lists the existing branch.
        new Driver().signIn("13900000504", "吴老师", "北区分校");
        UserPrefs.Companion.getEditor().clear().apply();
        Driver d = loginScreen();
        logIn(d, "13900000504");
        d.waitFor(() -> d.find("北区分校") != null);
        d.tap("北区分校");
        d.tap("确定");
        d.waitFor(() -> d.activity() instanceof MainActivity);
        assertEquals("北区分校", UserPrefs.Companion.getPrefs().getString("BRANCH_NAME", ""));
        assertEquals("1", UserPrefs.Companion.getPrefs().getString("role", ""));
        assertTrue(UserPrefs.Companion.getPrefs().getString("BRANCH_INFO", "").contains("北区分校"));
    }

    @Test
    public void doubleTapOnTheTitleSwitchesTheAccessPointThenExits() throws Exception {
        Driver d = loginScreen();
        Activity login = d.activity();
        View title = d.view("title_text");
        // Two clicks in a row on the title open the access-point chooser; idle lets the dialog
        // show.
        title.performClick();
        title.performClick();
        d.idle();
        assertTrue(d.texts().contains("请选择访问线路"));
        // The exits recorded while the block runs must be exactly one, with code 0.
        java.util.List<Integer> exits = d.exitsDuring(() -> {
            d.tap("线路2");
            // The default access point is 1, so 2 shows the choice was stored.
            assertEquals(2, UserPrefs.Companion.getPrefs().getInt("NETWORK_ACCESS_POINT", 1));
            assertTrue(d.texts().contains("线路已切换，请重新打开应用"));
        });
        assertEquals(java.util.List.of(0), exits);
        assertTrue(login.isFinishing());
        // Dropping the instance makes getInstance rebuild ApiClient from the stored choice: the
        // notice names 线路2 while the base URL stays on the face.server property.
        ApiClient.instance = null;
        ApiClient.getInstance();
        assertEquals("(线路2)", ApiClient.networkNotice);
        assertEquals(System.getProperty("face.server") + "/api/", ApiClient.baseUrl);
    }

    @Test
    public void emailLoginCreatesAnUnknownUserAndRefusesAWrongPassword() throws Exception {
        Driver d = new Driver();
        // An unknown email is registered and signed in, finishing with RESULT_OK.
        Activity a = d.start(EmailLoginActivity.class);
        d.type("first_edit", "t1@school.example");
        d.type("second_edit", "secret1");
        d.tap("negative_button");
        d.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        Driver d2 = new Driver();
        d2.start(EmailLoginActivity.class);
        d2.type("first_edit", "t1@school.example");
        // The same email with a different password fails; the positive button then asks for a
        // reset mail.
        d2.type("second_edit", "wrong12");
        d2.tap("negative_button");
        d2.waitFor(() -> String.valueOf(d2.toast()).startsWith("Authentication Failed"));
        d2.tap("positive_button");
        d2.waitFor(() -> "重置密码邮件已发送".equals(d2.toast()));
    }
}
