/*
 * Calls the server directly through ApiClient's Retrofit interfaces and OkHttp client, without
 * screens. It checks the SMS login, binary answers, and that created records come back in lists. A
 * Driver is built in each test for its setup; its methods are used only where a signed-in branch
 * is needed.
 */
package com.quataro.face.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.network.ApiClient;

import com.quataro.face.Driver;
import com.quataro.face.bean.LoginBean;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.UserInfoModel;
import com.quataro.face.utils.Md5Util;

import java.util.Arrays;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stand-in server through the app's own ApiClient and Retrofit interfaces. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    @Test
    public void smsCodeThenLoginKeepsTheSessionAndAWrongCodeIsRefused() throws Exception {
        new Driver();
        RetrofitApi.user user = ApiClient.getInstance().retrofit.create(RetrofitApi.user.class);
        String mobile = "13900000401";
        // The sign-code token is the MD5 of the mobile, the time in seconds and "12", joined with
        // underscores. A wrong token must not get ret "1".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        assertNotEquals("1", user.getSignCode("12", mobile, time, "bad-token").toBlocking().first().getRet());
        assertEquals("1", user.getSignCode("12", mobile, time, Md5Util.Companion.md5(mobile + "_" + time + "_12"))
                .toBlocking().first().getRet());
        String code = Driver.server.smsCode(mobile);

        // The wrong code is chosen so that it differs from the real one, whatever that is. A
        // failed login leaves no session cookie, and the successful one stores it.
        LoginBean wrong = user.login(mobile, code.equals("000000") ? "111111" : "000000").toBlocking().first();
        assertNotEquals("1", wrong.getRet());
        assertFalse(wrong.getErrMsg().isEmpty());
        assertEquals("", ApiClient.getCookies());

        LoginBean ok = user.login(mobile, code).toBlocking().first();
        assertEquals("1", ok.getRet());
        assertEquals("1", ok.getData().getUserUp());
        assertFalse(ApiClient.getCookies().isEmpty());
    }

    @Test
    public void binaryAnswersPassTheLoggingClientUnchanged() throws Exception {
        new Driver();
        ApiClient.getInstance();
        // The four signature bytes at the start show that the body came through the shared
        // client's interceptors unaltered.
        byte[] png = ApiClient.okHttpClient.newCall(new Request.Builder()
                .url(System.getProperty("face.server") + "/web/icon.png").build()).execute().body().bytes();
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void listsReadBackWhatTheCreateEndpointsStored() throws Exception {
        Driver d = new Driver();
        BranchInfoModel branch = d.signIn("13900000402", "李老师", "东区分校");
        assertEquals("东区分校", branch.getName());
        assertEquals("1", branch.getRole());

        RetrofitApi.member member = ApiClient.getInstance().retrofit.create(RetrofitApi.member.class);
        assertEquals("1", member.addTeacher(branch.getId(), "13900000403", "赵老师", "2").blockingFirst().getRet());
        boolean listed = false;
        // Scans the whole list, so the added teacher may appear anywhere, and a match needs both
        // the title and role "2".
        for (UserInfoModel t : member.getTeacherList(branch.getId(), "").blockingFirst().getData().getLists()) {
            listed |= "赵老师".equals(t.getTitle()) && "2".equals(t.getRole());
        }
        assertTrue(listed);
    }
}
