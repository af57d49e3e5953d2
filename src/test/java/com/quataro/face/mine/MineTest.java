/*
 * Exercises the mine tab of MainActivity and the screens it leads to. The user is either the owner
 * of a new face-only branch or a seeded account of the other branch. Each test calls openMine
 * first, which builds the Driver and records the branch id that the later server reads use. Taps
 * and typing go through Driver. Results are checked on screen and by reading the server back
 * through the app's Retrofit interfaces, often after a wait because saves finish asynchronously.
 */
package com.quataro.face.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.LocaleManager;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.network.ApiClient;
import com.google.gson.Gson;
import com.quataro.face.Driver;
import com.quataro.face.R;
import com.quataro.face.bean.BranchSetListBean;
import com.quataro.face.bean.UserInfoBean;
import com.quataro.face.login.LoginActivity;
import com.quataro.face.main.MainActivity;
import com.quataro.face.network.RetrofitApi;
import com.quataro.face.pay.VipOverSeaWebview;
import com.quataro.face.pay.VipWebview;
import com.quataro.face.utils.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

import moe.xing.baseutils.network.cookies.MyCookiesManager;
import moe.xing.getimage.GetImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and the screens it opens, reached from MainActivity as a signed-in teacher. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Both fields are set by openMine and read by every later helper, so openMine must run first
     * in each test.
     */
    private Driver d;
    private String branchId;

    /** Signs in a teacher with a new branch (face-only), or the seeded admin of the companion branch; opens the mine tab. */
    private void openMine(String mobile, boolean faceOnly) throws Exception {
        d = new Driver();
        // The branch id comes from whichever sign-in ran. The icon tap gets past the face-service
        // notice before the tab is chosen, and the wait for the user's name shows that the tab has
        // loaded.
        branchId = (faceOnly ? d.signIn(mobile, "王老师", "东城校区") : d.signInSeeded(mobile)).getId();
        d.start(MainActivity.class);
        d.waitFor(() -> d.find("icon") != null);
        d.tap("icon");
        d.tap("menu_mine");
        d.waitForText(faceOnly ? "王老师" : "陈老师");
    }

    /** Opens the profile form (编辑资料) from the user card and types into it (id, text pairs). */
    private void editProfile(String mobile, String... fields) throws Exception {
        openMine(mobile, true);
        d.tap("王老师");
        // Fields arrive as id and text pairs, so the index steps by two.
        for (int i = 0; i < fields.length; i += 2) {
            d.type(fields[i], fields[i + 1]);
        }
    }

    private UserInfoBean info() {
        return ApiClient.getInstance().retrofit.create(RetrofitApi.user.class).getInfo(branchId).blockingFirst();
    }

    private BranchSetListBean.DataEntity sets(String type) {
        return ApiClient.getInstance().retrofit.create(RetrofitApi.branch.class).getBranchSet(branchId, type).blockingFirst().getData();
    }

    /** Taps a view whose click opens something outside the app and returns that intent. */
    private Intent opens(String idOrText) throws Exception {
        // The click lands on the nearest clickable ancestor, as a real tap would.
        View v = d.view(idOrText);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Polls up to 100 times, 20 ms apart (about two seconds), taking the next started intent
        // off the application's queue; null means nothing was started in that time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void overviewShowsBranchUserAndVipCard() throws Exception {
        openMine("13970070001", true);
        // A fresh branch has no VIP, so the card reads as expired until the server is given thirty
        // more days. Leaving for settings and coming back makes the tab fetch the card again.
        assertNotNull(d.find("东城校区"));
        assertNotNull(d.find("已过期"));
        Driver.server.setVip(branchId, LocalDate.now().plusDays(30));
        d.tap("基础设置");
        d.back();
        d.waitFor(() -> d.find("已过期") == null);
        assertNotNull(d.find("老师管理"));
        assertNull(d.find("考勤规则"));
    }

    @Test
    public void settingsOpenLinksAndSwitchLanguageAndAccessPoint() throws Exception {
        openMine("13970070002", true);
        d.tap("基础设置");
        assertEquals("https://www.app.example/view/signClause.html", opens("服务协议").getDataString());
        assertEquals("https://www.app.example/view/signPrivacy.html", opens("隐私政策").getDataString());
        d.tap("帮助与客服");
        assertEquals("https://help.example/helper/lsg1t4#hj35y", opens("查看帮助文档").getDataString());
        // Choosing English changes the application locales, and the check reads them back from the
        // system service rather than from the screen.
        d.tap("语言");
        d.tap("English");
        LocaleManager locales = RuntimeEnvironment.getApplication().getSystemService(LocaleManager.class);
        assertEquals("en", locales.getApplicationLocales().toLanguageTags());
        // the system re-creates the screens in English; 中文 brings Chinese back
        d.tap("icon");
        d.tap("Me");
        d.tap("Settings");
        d.tap("Language");
        d.tap("中文");
        d.tap("icon");
        d.tap("我的");
        d.tap("基础设置");
        d.tap("接入线路");
        android.app.Activity main = d.activity();
        // the answer exits the app after 900 ms
        assertEquals(List.of(0), d.exitsDuring(() -> {
            d.view("线路2").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, UserPrefs.Companion.getPrefs().getInt("NETWORK_ACCESS_POINT", 0));
            assertTrue(d.texts().contains("线路已切换，应用即将退出，请重新打开并登录"));
        }));
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutReturnsToLoginWithoutSession() throws Exception {
        openMine("13970070003", true);
        d.tap("基础设置");
        d.tap("退出登录");
        d.tap("确定");
        assertTrue(d.activity() instanceof LoginActivity);
        // Logging out leaves both the stored branch id and the session cookie as empty strings.
        assertEquals("", UserPrefs.Companion.getBranchId());
        assertEquals("", ApiClient.getCookies());
    }

    @Test
    public void attendanceRuleSavesSignTypeAndPhotoSign() throws Exception {
        openMine("13800000010", false);
        // The seeded account's branch hides the punch rule and the VIP offer, and shows the
        // attendance rule entry instead.
        assertNull(d.find("打卡规则"));
        assertNull(d.find("开通会员"));
        d.tap("考勤规则");
        // Weekday is preselected. The save returns to the mine tab, which is seen once the
        // companion app entry is back.
        d.waitFor(() -> ((android.widget.RadioButton) d.view("radioWeekday")).isChecked());
        d.tap("radioWeekend");
        d.tap("radioOff");
        d.menu("configSave");
        d.waitForText("教务宝APP");
        BranchSetListBean.DataEntity set = sets("15");
        assertEquals("2", set.getSignConfigModel().getType());
        assertEquals("0", set.findModel("243").getOpen());
    }

    @Test
    public void companionAppOpensItsStoreListing() throws Exception {
        openMine("13800000010", false);
        assertEquals("market://details?id=com.quataro.jwb", opens("教务宝APP").getDataString());
    }

    @Test
    public void punchRuleSavesTimesWeekdaysAndNote() throws Exception {
        openMine("13970070006", true);
        d.tap("打卡规则");
        d.waitForText("08:00");
        // Moves the start from 08:00 to 07:30. Tapping Friday and Saturday toggles both, so a
        // Monday-to-Friday default becomes [1,2,3,4,6].
        d.tap("08:00");
        d.setPicker("07:30");
        ((TimePickerDialog) d.dialog()).getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        d.tap("周五");
        d.tap("周六");
        d.tap("签到时显示学员备注");
        d.menu("action_save");
        // The save is asynchronous. The wait ends once model "265" reads open, and only then is
        // the same set read for its other fields.
        d.waitFor(() -> "1".equals(sets("42").findModel("265").getOpen()));
        BranchSetListBean.DataEntity set = sets("42");
        assertEquals("1", set.findModel("256").getOpen());
        assertEquals("07:30", set.getOtherSignConfigModel().getStart());
        assertEquals("[1,2,3,4,6]", new Gson().toJson(set.getOtherSignConfigModel().getWeekdays()));
    }

    @Test
    public void editProfileSavesOnBackAndUploadsLogo() throws Exception {
        editProfile("13970070007", "name_edit", "东城分校", "address_edit", "东城路1号", "title_edit", "王明");
        d.tap("logo_view");
        File png = new File(d.activity().getCacheDir(), "me.png");
        // A 32-by-32 solid PNG in the cache directory is handed to the image picker as the chosen
        // photo.
        Bitmap bmp = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        d.answerImage(png);
        // The upload is done when the server holds a logo and the progress text has gone. The back
        // press then saves the typed fields.
        d.waitFor(() -> !info().getData().getUserInfo().getLogo().isEmpty() && d.find("处理中…") == null);
        d.back();
        d.waitForText("王明");
        UserInfoBean.DataBean data = info().getData();
        assertEquals("东城分校", data.getBranchLists().get(0).getName());
        assertEquals("东城路1号", data.getBranchLists().get(0).getAddress());
    }

    @Test
    public void aTeacherWithoutBranchRightsChangesTheAvatarButNotTheLogo() throws Exception {
        openMine("13970070013", true);
        // The first teacher adds a second one with role "2". A new Driver then signs that number
        // in, replacing the session.
        ApiClient.getInstance().retrofit.create(RetrofitApi.member.class)
                .addTeacher(branchId, "13970070014", "林老师", "2").blockingFirst();
        d = new Driver();
        d.signInSeeded("13970070014");
        d.start(MainActivity.class);
        d.waitFor(() -> d.find("icon") != null);
        d.tap("icon");
        d.tap("menu_mine");
        d.waitForText("林老师");
        d.tap("林老师");
        d.tap("logo_view");
        // Without branch rights the logo tap opens nothing and MainActivity stays current, while
        // the avatar tap still opens the image picker.
        assertTrue(d.activity() instanceof MainActivity);
        d.tap("avatar_view");
        assertTrue(d.activity() instanceof GetImageActivity);
    }

    @Test
    public void posterDrawsTheBranchCardForWechat() throws Exception {
        openMine("13970070008", true);
        d.tap("生成海报");
        assertNotNull(d.find("东城校区"));
        // The old share file is removed first, so a non-empty file afterwards proves the share
        // step wrote it.
        File share = new File(app.util.FileUtils2.getCacheDir(), "share.jpg");
        share.delete();
        d.tap("分享到微信");
        assertTrue(share.length() > 0);
    }

    @Test
    public void vipPurchaseOpensThePayPageAndStaysUnpaid() throws Exception {
        openMine("13970070009", true);
        d.tap("开通会员");
        assertTrue(d.activity() instanceof VipWebview);
        WebView page = d.activity().findViewById(R.id.webview);
        d.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/pay/vip?bid=" + branchId));
        // Opening the pay page changes nothing on the server: the VIP info still reports expired.
        assertTrue(ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode.class)
                .getVipInfo(ApiClient.getCookies(), branchId).blockingFirst().getData().getIsExpired());
    }

    @Test
    public void overseasSubscriptionAnswersUnpaid() throws Exception {
        openMine("13970070010", true);
        VipOverSeaWebview screen = d.start(VipOverSeaWebview.class);
        WebView page = screen.findViewById(R.id.webview);
        VipOverSeaWebview.AndroidBridgeInterface bridge =
                (VipOverSeaWebview.AndroidBridgeInterface) shadowOf(page).getJavascriptInterface("AndroidBridge");
        bridge.postMessage("{\"action\":\"getSubscriptionStatus\",\"callbackId\":\"c1\"}");
        d.idle();
        // Each message's callbackId comes back in the evaluated script. With no purchases, the
        // status answer carries an empty list; buying a product with no details ends in a toast.
        assertEquals("window.JSBridge.onNativeResponse(\"c1\", {\"success\":true,\"purchases\":[]})",
                shadowOf(page).getLastEvaluatedJavascript());
        bridge.postMessage("{\"action\":\"buy\",\"callbackId\":\"c2\",\"params\":{\"productId\":\"vip_month\"}}");
        d.idle();
        assertEquals("Product details not found for vip_month", d.toast());
    }

    @Test
    public void profileWithEmptyNameOrPhoneKeepsTheServerValues() throws Exception {
        editProfile("13970070011", "title_edit", "", "phone_edit", "", "address_edit", "西城路2号");
        d.back();
        d.waitForText("东城校区");
        // Empty name and phone are each refused with a toast, and nothing from the form is stored:
        // the address typed alongside stays empty on the server.
        assertTrue(ShadowToast.showedToast("请输入名称") && ShadowToast.showedToast("请输入电话"));
        UserInfoBean.DataBean data = info().getData();
        assertEquals("王老师", data.getUserInfo().getTitle());
        assertEquals("", data.getBranchLists().get(0).getAddress());
    }

    @Test
    public void ruleSaveAfterTheSessionEndedShowsTheRefusalAndStays() throws Exception {
        openMine("13970070012", true);
        d.tap("打卡规则");
        d.waitForText("08:00");
        d.tap("周六");
        // Clearing cookies ends the session, so the save is refused with the server's login
        // message and the rule screen stays open.
        MyCookiesManager.clearAllCookies();
        d.menu("action_save");
        d.waitFor(() -> "请先登录".equals(d.toast()));
        assertNotNull(d.find("签到时显示学员备注"));
    }
}
