/*
 * Covers the statistics and log screens as a user reaches them from the home screen or the mine
 * tab, using face signs written to the server through the app's own API. Fixtures sign in, create
 * students and post signs while the server's clock is pinned to chosen times. Each sign therefore
 * carries that time, and "today" is the pinned day; tearDown restores the real clock. Screens are
 * then opened through MainActivity and checked with assertShows, while date pickers and search
 * input drive the ranges and filters.
 */
package com.quataro.face.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.provider.MediaStore;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;

import com.quataro.face.Driver;
import com.quataro.face.R;
import com.quataro.face.main.MainActivity;
import com.quataro.face.network.RetrofitApi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.zip.ZipInputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import moe.xing.baseutils.network.cookies.MyCookiesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/** Statistics and logs, reached from the home screen or the mine tab, on signs recorded at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w400dp-h1200dp")
public class StatsTest {
    private final LocalDate today = LocalDate.now();
    /**
     * Always the Monday of the previous ISO week. If today is a Wednesday, minus one week lands on
     * last Wednesday and with(MONDAY) moves two days back, nine days before today; sunday is then
     * three days ago.
     */
    private final LocalDate monday = today.minusWeeks(1).with(DayOfWeek.MONDAY);
    private final LocalDate sunday = monday.plusDays(6);
    private Driver d;
    private String branch;
    /**
     * Counts created students so each one gets a distinct mobile: the first is 13800000000, the
     * next 13800000001.
     */
    private int students;

    @Before
    public void setUp() throws Exception {
        d = new Driver();
    }

    @After
    public void tearDown() {
        // The clock lives on the static Driver.server, so it is put back after each test for the
        // next one.
        Driver.server.setClock(Clock.systemDefaultZone());
    }

    // ---- fixtures, through the app's own API

    /** A new teacher's new branch (face-only), or with a seeded number the companion branch. */
    private void signIn(String mobile, boolean punchRule) {
        // A mobile with the seeded prefix signs into the existing branch; any other mobile creates
        // a new branch. Either way the face service is switched on, and with punchRule a rule for
        // every weekday from 08:00 to 17:00 is saved.
        branch = (mobile.startsWith("138000000") ? d.signInSeeded(mobile) : d.signIn(mobile, "张老师", "统计分校")).getId();
        Driver.server.setFaceService(branch, true);
        if (punchRule) {
            api(RetrofitApi.branch.class).setBranchSet(branch, "42", "256", "1",
                    "{\"weekdays\":[1,2,3,4,5,6,7],\"start\":\"08:00\",\"end\":\"17:00\"}").blockingFirst();
        }
    }

    private static <T> T api(Class<T> type) {
        return ApiClient.getInstance().retrofit.create(type);
    }

    private String student(String name) {
        return api(RetrofitApi.student.class).addStudent(branch, name, String.format("138%08d", students++), "1", "").blockingFirst().getData().getMemId();
    }

    /** Sets the server's clock (it stamps signs and decides "today"). */
    private void at(LocalDateTime time) {
        // Pins the clock at that local time in the default zone; it does not advance by itself.
        Driver.server.setClock(Clock.fixed(time.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
    }

    /** Signs the students in at the given time of the server's clock; the clock stays there. */
    private void sign(LocalDateTime at, String... ids) throws Exception {
        at(at);
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            // Each photo URL ends in the member id and the sign's second of the day, so photos of
            // one student can be told apart; 08:00 gives 28800.
            list.append(list.length() == 0 ? "[" : ",").append("{\"url\":\"https://cdn.example/faceImg/").append(id)
                    .append('_').append(at.toLocalTime().toSecondOfDay()).append(".jpg\",\"mem_id\":\"").append(id).append("\"}");
        }
        RetrofitApi.facePhp face = api(RetrofitApi.facePhp.class);
        // faceSign is a suspend function, so runBlocking waits for the server's answer before the
        // next step.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> face.faceSign(branch, list + "]", c));
    }

    /**
     * 小明 signed last Monday, 小红 last Sunday; a teacher (role 2) of the seeded branch, which is not face-only
     * (its home screen shows the sign-in records card), opens the records and picks that week.
     */
    private void signRecordsOfLastWeek() throws Exception {
        signIn("13800000011", false);
        sign(monday.atTime(8, 0), student("小明"));
        sign(sunday.atTime(9, 0), student("小红"));
        home();
        d.tap("date_text");
        // Opens the range picker; the two picks set its start and then its end.
        d.tap("match_title");
        pick(monday);
        pick(sunday);
    }

    private void home() {
        d.start(MainActivity.class);
    }

    /** The punch rule 08:00-17:00; today 小明 signed at 07:50 and 17:10, 小红 not at all; it is 18:00. */
    private void checkinStatOfADay(String mobile) throws Exception {
        signIn(mobile, true);
        String ming = student("小明");
        student("小红");
        sign(today.atTime(7, 50), ming);
        sign(today.atTime(17, 10), ming);
        at(today.atTime(18, 0));
        openCheckinStat();
    }

    private void openCheckinStat() {
        home();
        d.tap("menu_mine");
        d.tap("签到统计");
    }

    private void pick(LocalDate day) {
        // The picker is set from the ISO date text and confirmed with its positive button, and the
        // driver then waits for the list to reload.
        d.setPicker(day.toString());
        ((DatePickerDialog) d.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        d.settle();
    }

    private void search(String name) {
        ((SearchView) d.view("search_view")).setQuery(name, true);
        d.settle();
    }

    /** Pulls down the SwipeRefreshLayout around the shown text (calls its listener, as the gesture does). */
    private void pullToRefresh(String text) throws Exception {
        View v = d.view(text);
        while (!(v instanceof SwipeRefreshLayout)) {
            v = (View) v.getParent();
        }
        // The refresh is triggered by reading the registered listener from the layout's private
        // field and calling it. A renamed field in the library would make this lookup throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
        d.settle();
    }

    /** Taps a view that starts another app: the started intent, before the driver follows it. */
    private Intent tapForIntent(String text) throws InterruptedException {
        View v = d.view(text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Intent started = null;
        // peekNextStartedActivity leaves the intent queued, so the driver can still follow it. The
        // loop polls up to 100 times, 20 ms apart, and returns null on timeout.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(d.activity()).peekNextStartedActivity();
        }
        return started;
    }

    /** The weekday's name in the device language. */
    private static String week(LocalDate day) {
        return day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault());
    }

    /** The screen shows these texts in this order (others may come between; a title also shows the branch). */
    private void assertShows(String... texts) {
        d.waitFor(() -> {
            List<String> shown = d.texts();
            int i = 0;
            for (String s : shown) {
                // Walks the shown texts once and advances through the expected ones only on a
                // match, so other texts may come between; a text followed by two spaces and more
                // also counts. Expecting A then C passes for A, B, C and fails for C, A.
                if (i < texts.length && (s.equals(texts[i]) || s.startsWith(texts[i] + "  "))) {
                    i++;
                }
            }
            return i == texts.length;
        });
    }

    // ---- each screen as a user reaches it

    @Test
    public void checkinStatisticsFromMineTab() throws Exception {
        checkinStatOfADay("13930900001");
        // With the rule 08:00-17:00, arriving at 07:50 and leaving at 17:10 counts as normal
        // attendance. The student with no sign is the one absent, and nobody is late or early.
        assertShows("考勤统计", "应到 2 人", "正常出勤", "1", "迟到早退", "0", "缺勤", "1", "小明", "07:50 / 17:10", "小红");
        assertFalse(d.texts().contains("暂无数据"));
        d.tap("leave_text");
        assertShows("应到 1 人", "小明", today + " 签到 2 次", "07:50:00, 17:10:00");
        d.tap("early_text");
        d.tap("小明");
        assertShows("签到记录", today + " ~ " + today, "小明", "到达：07:50", "离开：17:10");
    }

    @Test
    public void exportSavesXlsxToDownloads() throws Exception {
        signIn("13930900002", true);
        sign(today.atTime(9, 0), student("小明"));
        openCheckinStat();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ShadowContentResolver shadow = shadowOf(resolver);
        // The export's insert is expected to return this URI, as the toast check confirms, so the
        // stream registered there receives the file bytes.
        Uri saved = Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadow.registerOutputStream(saved, file);
        d.menu("menu_open_checkin_list");
        d.waitFor(() -> d.toast() != null);
        assertEquals("签到记录已导出：" + saved, d.toast());
        // The newest insert carries the file name, built from the range start and end, which are
        // both today here.
        ContentValues values = shadow.getInsertStatements().get(shadow.getInsertStatements().size() - 1).getContentValues();
        assertEquals("face_log_" + today + "_" + today + ".xlsx", values.getAsString(MediaStore.Downloads.DISPLAY_NAME));
        assertEquals("Download", values.getAsString(MediaStore.Downloads.RELATIVE_PATH));
        StringBuilder sheets = new StringBuilder();
        // All zip entries are joined as UTF-8 text. Row 2 must hold the date, time and name as
        // inline strings in cells A to C.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file.toByteArray()))) {
            while (zip.getNextEntry() != null) {
                sheets.append(new String(zip.readAllBytes(), "UTF-8"));
            }
        }
        assertTrue(sheets.toString(), sheets.toString().contains("<t>" + today + "</t></is></c><c r=\"B2\" t=\"inlineStr\"><is><t>09:00:00</t></is></c><c r=\"C2\" t=\"inlineStr\"><is><t>小明</t>"));
    }

    @Test
    public void memberSignCountsPerDayFromHome() throws Exception {
        signIn("13930900003", false);
        sign(monday.atTime(9, 0), student("小红"));
        String ming = student("小明");
        // The monday sign lies outside the default range of today only, so one person shows until
        // the range is widened.
        sign(today.atTime(8, 0), ming);
        sign(today.atTime(8, 5), ming);
        home();
        d.tap("member_layout");
        assertShows("签到次数", today + "～" + today, "共 1 人", "小明", today + " 签到 2 次", "08:00:00, 08:05:00");
        d.tap(today + "～" + today);
        pick(monday);
        pick(today);
        assertShows(monday + "～" + today, "共 2 人", "小明", today + " 签到 2 次", "小红", monday + " 签到 1 次");
        sign(today.atTime(8, 10), ming);
        // The third sign shows up only after the refresh reloads the current range.
        pullToRefresh("小明");
        assertShows("小明", today + " 签到 3 次", "08:00:00, 08:05:00, 08:10:00");
        d.tap("小红");
        assertShows("打卡记录", "小红", "签到时间：09:00:00");
    }

    @Test
    public void dailyAttendanceDataFromHomeCard() throws Exception {
        signIn("13930900004", false);
        String ming = student("小明");
        student("小红");
        LocalDate saturday = sunday.minusDays(1);
        sign(saturday.atTime(9, 30), ming);
        // The real clock is restored before the screen opens, so it starts on the actual day, on
        // which nothing was signed.
        Driver.server.setClock(Clock.systemDefaultZone());
        home();
        // MainFragment.refreshView hides this card; its click opens the screen as a tap would.
        d.activity().findViewById(R.id.stat_card).performClick();
        d.settle();
        assertShows("考勤数据", today.toString(), "签到人数", "0", "人", "直接消课", "0", "人");
        d.tap("titleText");
        pick(saturday);
        assertShows(saturday.toString(), "签到人数", "1", "人", "直接消课", "2", "人", "小明", "到达：09:30");
        d.tap("topLayout");
        assertShows("小明", "时间：" + saturday + " 10:00", "课程：美术", "小红", "课程：美术");
        d.tap("bottomLayout");
        d.tap("当日课节");
        assertShows("当日课节", "小明", saturday + " " + week(saturday) + " 课节", "美术", "10:00-11:30", "已签到");
    }

    @Test
    public void signInRecordsByRangeAndName() throws Exception {
        signRecordsOfLastWeek();
        // The list runs newest first, so the Sunday sign comes before the Monday one.
        assertShows(monday + " ~ " + sunday, "小红", "到达：09:00", "小明", "到达：08:00");
        search("小明");
        assertShows("小明", "小明", "到达：08:00");
        assertFalse(d.texts().contains("小红"));
        Intent market = tapForIntent("打开教务 App");
        assertEquals("market://details?id=com.quataro.jwb", market.getDataString());
    }

    @Test
    public void studentFacePhotosOfADay() throws Exception {
        signIn("13930900006", false);
        String ming = student("小明");
        sign(today.atTime(8, 0), ming);
        sign(today.atTime(16, 0), ming);
        home();
        d.tap("member_layout");
        d.tap("小明");
        assertShows("打卡记录", "小明", today + " " + week(today) + " 打卡记录",
                "签到时间：16:00:00", "签到时间：08:00:00");
        d.tap("签到时间：08:00:00");
        Activity gallery = d.activity();
        assertEquals("GalleryActivity", gallery.getClass().getSimpleName());
        // Photos come newest first, so 16:00 (57600 seconds) is at index 0 and the tapped 08:00
        // (28800) opens at position 1.
        assertEquals(List.of("https://cdn.example/faceImg/" + ming + "_57600.jpg", "https://cdn.example/faceImg/" + ming + "_28800.jpg"),
                gallery.getIntent().getStringArrayListExtra("urls"));
        assertEquals(1, gallery.getIntent().getIntExtra("position", -1));
    }

    @Test
    public void studentLessonsOfADay() throws Exception {
        signRecordsOfLastWeek();
        search("小明");
        d.tap("当日课节");
        assertShows("当日课节", "小明", monday + " " + week(monday) + " 课节", "晨读", "08:30-09:15", "王老师", "已签到");
        d.back();
        search("小红");
        d.tap("当日课节");
        // A day without lessons shows its own empty text.
        assertShows("小红", sunday + " " + week(sunday) + " 课节", "当日没有课节");
    }

    // ---- rules and error paths

    @Test
    public void checkinStatAsksForThePunchRuleFirst() throws Exception {
        signIn("13930900008", false);
        openCheckinStat();
        // Without a punch rule the screen only asks for one. Saving the default times and coming
        // back yields the statistics, with no one due.
        assertShows("请先设置打卡规则", "去设置");
        d.tap("去设置");
        assertShows("打卡规则", "开始时间", "08:00", "结束时间", "17:00");
        d.menu("action_save");
        d.back();
        assertShows("考勤统计", "应到 0 人", "正常出勤", "0");
    }

    @Test
    public void refusedExportShowsTheServersMessage() throws Exception {
        signIn("13930900009", true);
        openCheckinStat();
        assertShows("应到 0 人");
        // Without a session the export is refused with the server's message, and nothing is
        // inserted into the resolver.
        MyCookiesManager.clearAllCookies();
        d.menu("menu_open_checkin_list");
        assertShows("请先登录");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void summaryCardsOpenTheirFilteredLists() throws Exception {
        checkinStatOfADay("13930900010");
        d.tap("absent_card");
        assertShows("缺勤", "日期：" + today, "小红");
        assertFalse(d.texts().contains("小明"));
        // The filtered list shows only matching students and no export entry.
        assertFalse(d.texts().contains("导出签到记录"));
        d.back();
        d.tap("normal_card");
        assertShows("正常出勤", "日期：" + today, "小明");
        assertFalse(d.texts().contains("小红"));
        d.back();
        d.tap("late_card");
        assertShows("迟到早退", "日期：" + today, "暂无数据", "所选日期内没有符合条件的学员");
    }

    @Test
    public void memberCountRangeDefaultsSwapsAndPages() throws Exception {
        signIn("13930900011", false);
        String[] ids = new String[21];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = student(String.format("学员%02d", i + 1));
        }
        sign(today.atTime(8, 0), ids);
        home();
        d.tap("member_layout");
        assertShows(today + "～" + today, "共 21 人");
        // Finds the list through the first student row, scrolls to the end to load the next page,
        // and waits until the adapter holds 22 items.
        View row = d.view(d.texts().stream().filter(t -> t.startsWith("学员")).findFirst().get());
        while (!(row instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        d.waitFor(() -> list.getAdapter().getItemCount() == 22);
        d.tap(today + "～" + today);
        // Picking the end before the start still gives monday to today, so the two dates are
        // swapped.
        pick(today);
        pick(monday);
        assertShows(monday + "～" + today, "共 21 人");
        ((base.BaseActivity) d.activity()).replaceFragment(R.id.container,
                com.quataro.face.list_date.list.MemListDateFragment.Companion.newInstance(null, null), true, true);
        // A new fragment with null dates falls back to the range from six days ago through today.
        assertShows(today.minusDays(6) + "～" + today, "共 21 人");
    }

    @Test
    public void adminSignRecordsHaveNoLessonOrCompanionLinks() throws Exception {
        signIn("13800000010", false);
        sign(today.atTime(8, 0), student("小明"));
        home();
        d.tap("date_text");
        assertShows("小明", "到达：08:00", "打卡记录");
        // The seeded admin's records lack the lesson and companion-app entries that a teacher's
        // records show.
        assertFalse(d.texts().contains("当日课节"));
        assertFalse(d.texts().contains("打开教务 App"));
    }
}
