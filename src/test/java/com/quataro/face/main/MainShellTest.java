/*
 * Drives MainActivity through Driver as a newly signed-in teacher and checks the bottom tabs, the
 * home screen and the web tab against the server behind ApiClient. A fresh branch has no face
 * service, so every start shows the face-service notice; each test waits for it and gets past it
 * by tapping its icon. Server state is changed between steps through Driver.server or the Retrofit
 * interfaces. The activity is then restarted or a tab reselected so the screen reads the new
 * state.
 */
package com.quataro.face.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.network.ApiClient;

import com.quataro.face.Driver;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.mine.MineFragment;
import com.quataro.face.student.list.StudentListFragment;

import java.net.URLEncoder;

import moe.xing.gallery.GalleryActivity;

import com.quataro.face.network.RetrofitApi;
import com.quataro.face.utils.UserPrefs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main shell and the home screen after login and a chosen branch. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Tab switches are observed through the fragment placed in the container; the cast needs
     * MainActivity to be the driver's current activity.
     */
    private static Fragment shown(Driver d) {
        return ((MainActivity) d.activity()).getSupportFragmentManager().findFragmentById(com.quataro.face.R.id.container);
    }

    @Test
    public void tabsOpenTheirScreensAndTheStudentTabIsGatedByTheFaceService() throws Exception {
        Driver d = new Driver();
        BranchInfoModel branch = d.signIn("13900000601", "钱老师", "一分校");
        MainActivity a = d.start(MainActivity.class);
        d.waitForText("人脸识别服务未开通，请联系客服开通");
        d.tap("icon");
        assertEquals(4, a.bottomNavigation.getMenu().size());
        assertEquals("校园", a.bottomNavigation.getMenu().getItem(2).getTitle().toString());

        // With the service off, the student tab only shows the notice again and MainFragment stays
        // in place.
        a.bottomNavigation.setSelectedItemId(com.quataro.face.R.id.menu_student);
        d.waitForText("人脸识别服务未开通，请联系客服开通");
        assertTrue(shown(d) instanceof MainFragment);
        d.tap("icon");

        a.bottomNavigation.setSelectedItemId(com.quataro.face.R.id.menu_mine);
        d.idle();
        assertTrue(shown(d) instanceof MineFragment);

        // Only the server flag changes; the next selection of the student tab reads it and swaps
        // in the student list asynchronously, hence the wait.
        Driver.server.setFaceService(branch.getId(), true);
        a.bottomNavigation.setSelectedItemId(com.quataro.face.R.id.menu_student);
        d.waitFor(() -> shown(d) instanceof StudentListFragment);
    }

    @Test
    public void homeShowsTheServiceDialogTheVipBannerAndTodaysMembers() throws Exception {
        Driver d = new Driver();
        BranchInfoModel branch = d.signIn("13900000602", "孙老师", "二分校");
        d.start(MainActivity.class);
        d.waitForText("人脸识别服务未开通，请联系客服开通");
        // No messaging app is installed under Robolectric, so the contact button ends in a toast
        // instead of leaving the app.
        d.tap("联系客服");
        assertEquals("请先安装最新版微信", d.toast());
        d.tap("icon");
        d.waitFor(() -> d.find("detail_card") != null);
        assertTrue(d.texts().contains("会员优惠进行中，联系客服了解"));

        // One student and one face sign are created straight through the API, so after the restart
        // the home screen reports one person and one sign.
        String memId = ApiClient.getInstance().retrofit.create(RetrofitApi.student.class)
                .addStudent(branch.getId(), "小明", "13900000699", "1", "").blockingFirst().getData().getMemId();
        String photo = System.getProperty("face.server") + "/cos/sign.jpg";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiClient.getInstance().retrofit
                .create(RetrofitApi.facePhp.class).faceSign(branch.getId(), "[{\"url\":\"" + photo + "\",\"mem_id\":\"" + memId + "\"}]", c));
        d.start(MainActivity.class);
        d.waitForText("人脸识别服务未开通，请联系客服开通");
        d.tap("icon");
        d.waitForText("小明");
        assertTrue(d.texts().contains("今日签到 1 人，共 1 次"));

        // With this preference at "0", a tapped member row opens the gallery, and its first URL is
        // the photo signed above.
        UserPrefs.Companion.setOnlyFaceSign("0");
        d.start(MainActivity.class);
        d.waitForText("人脸识别服务未开通，请联系客服开通");
        d.tap("icon");
        d.waitForText("小明");
        d.tap("小明");
        assertTrue(d.activity() instanceof GalleryActivity);
        assertEquals(photo, d.activity().getIntent().getStringArrayListExtra("urls").get(0));
    }

    @Test
    public void customTabLoadsThePageWithTheSessionAndBackWalksItsHistory() throws Exception {
        Driver d = new Driver();
        BranchInfoModel branch = d.signIn("13900000603", "李老师", "三分校");
        MainActivity a = d.start(MainActivity.class);
        d.waitForText("人脸识别服务未开通，请联系客服开通");
        d.tap("icon");
        a.bottomNavigation.setSelectedItemId(com.quataro.face.R.id.menu_custom);
        d.idle();
        assertEquals("校园", a.getSupportActionBar().getTitle().toString());
        WebView web = (WebView) d.view("webview");
        // The page address carries the URL-encoded session cookie as key and the branch id as bid.
        String url = System.getProperty("face.server") + "/web/tab?key="
                + URLEncoder.encode(ApiClient.getCookies()) + "&bid=" + branch.getId();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // With two history entries, the first back press is spent on one goBack and the fragment
        // stays. The next press has no history left to walk, so it finishes the activity.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "&page=2");
        d.back();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(shown(d) instanceof CustomTabWebviewFragment);
        d.back();
        assertTrue(a.isFinishing());
    }
}
