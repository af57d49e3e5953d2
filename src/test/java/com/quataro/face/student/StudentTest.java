/*
 * Drives the student screens through Robolectric and checks each result both on screen and on the
 * server. Every test builds a Driver and signs a teacher into a branch with its own phone number.
 * It then seeds students straight through the Retrofit student API and taps, types and waits
 * through the UI. Afterwards the helpers read the branch's students, or one student's detail, back
 * over the CDN face API, so the assertions compare what the UI did with what the server holds. The
 * students tab lists nothing until the branch's face service is on, so open() turns that service
 * on before every visit.
 */
package com.quataro.face.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;


import app.network.ApiClient;

import com.quataro.face.Driver;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.StudentModelWithFace;
import com.quataro.face.bean.model.TeacherPermissionModel;
import com.quataro.face.main.MainActivity;
import com.quataro.face.network.RetrofitApi;
import com.quataro.face.utils.UserPrefs;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import moe.xing.getimage.GetImageActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Students, reached from the students tab (face service on): list and picker, face detail, add and edit. */
@RunWith(RobolectricTestRunner.class)
public class StudentTest {
    /**
     * The detail page's empty-face prompt. Tests take its disappearance as proof that a face
     * arrived, and its return as proof that the last face was deleted.
     */
    private static final String NO_FACE = "还没有人脸照片，请从相册上传或拍照录入";

    /**
     * Covers the list's search, the face-status filter, opening a row, and the same list reused as
     * a picker for face enrolment.
     */
    @Test
    public void listSearchesFiltersOpensAndPicks() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13982100001", "赵老师", "二分校");
        add(b, "小红", "13982135791");
        add(b, "小刚", "13982135792");
        open(d, b);
        // Two seeded students with no uploaded faces give a count line of 2 students, 0 of them
        // with faces.
        assertTrue(d.texts().containsAll(Arrays.asList("小红", "小刚", "共 2 名学员，已录入人脸 0 名")));

        d.type("search_view", "小红");
        // The query is submitted and the test then waits for the other name to drop out instead of
        // asserting at once, since the list refreshes only after the search.
        d.press("search_view");
        d.waitFor(() -> d.find("小刚") == null);
        assertNotNull(d.find("小红"));
        // An empty query brings back the full list.
        d.type("search_view", "");
        d.waitForText("小刚");

        d.tap("人脸状态");
        // Filtering on students who have faces matches neither student, so the count line switches
        // to the total plus a filtered count of 0.
        d.tap("已录入人脸");
        d.waitFor(() -> d.find("小红") == null);
        assertEquals("共 2 名学员，筛选结果 0 名", text(d, "count_text"));
        d.tap("已录入人脸");
        // Switching the filter to students still waiting for a face matches both students again.
        d.tap("待录入人脸");
        d.waitForText("小刚");

        d.tap("小红");
        // The detail title joins a face-information label with the branch name, and the student's
        // phone appears on the page.
        d.waitForText("人脸信息  二分校");
        assertTrue(d.texts().contains("13982135791"));

        // the same list as a picker: face enrolment asks for the student first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        d.back();
        d.tap("menu_home");
        d.tap("人脸采集");
        d.waitForText("小刚");
        d.tap("小刚");
        // After the pick, the filter header is gone while the picked name stays on screen; that
        // pair of conditions is what the wait accepts.
        d.waitFor(() -> d.find("人脸状态") == null && d.find("小刚") != null);
    }

    /**
     * Walks one student's detail page: the QR binding code, copying the credentials, uploading,
     * viewing and deleting a face, and finally deleting the student.
     */
    @Test
    public void faceDetailAddsShowsAndDeletesFacesAndTheStudent() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13982100002", "赵老师", "二分校");
        String id = add(b, "小红", "13982135793");
        open(d, b);
        d.tap("小红");
        d.waitFor(() -> d.find("detail_page_profile_role_v_i_p") != null);
        // The VIP badge carries the QR image URL in its view tag. Tapping the badge shows the
        // binding-code dialog, and the confirm button closes it.
        assertTrue(String.valueOf(d.view("detail_page_profile_role_v_i_p").getTag()).contains("/wx/qrcode.png"));
        d.tap("detail_page_profile_role_v_i_p");
        assertTrue(d.texts().contains("专属绑定码"));
        d.tap("确定");

        d.tap("复制账号密码");
        StudentModelWithFace s = student(b, id);
        ClipboardManager clip = (ClipboardManager) d.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the account line and the password line joined by a newline. Both
        // values are read back from the server's detail for this student.
        assertEquals("账号：" + s.getPasswordUsername() + "\n密码：" + s.getPassword(), clip.getPrimaryClip().getItemAt(0).getText());

        // A circle at grey level 90 is uploaded through the album path. The wait ends once the
        // face grid exists and the empty prompt has gone.
        pickImage(d, png(90));
        d.waitFor(() -> d.find("recyclerView") != null && d.find(NO_FACE) == null);
        // The stored face's URL is taken from the server so that the opened screen's intent can be
        // checked against it.
        String url = student(b, id).getFaceInfo().getList().get(0).getUrl();
        ((ViewGroup) d.view("recyclerView")).getChildAt(0).performClick();
        d.settle();
        // Clicking the grid's first child starts a screen whose "urls" extra lists exactly that
        // one URL.
        assertEquals(Arrays.asList(url), d.activity().getIntent().getStringArrayListExtra("urls"));
        d.back();

        // The first face's icon deletes that face; the empty prompt returns and the server lists
        // no faces.
        d.tap("first_icon");
        d.waitForText(NO_FACE);
        assertEquals(0, student(b, id).getFaceInfo().getList().size());

        d.menu("student_delete");
        d.tap("删除");
        // After deletion the list page returns, shown by its filter header, without the student,
        // and the server's list is empty.
        d.waitFor(() -> d.find("人脸状态") != null);
        assertNull(d.find("小红"));
        assertEquals(Arrays.asList(), titles(b));
    }

    /**
     * Adds a student from a picked contact, edits the name and note, then re-creates the activity
     * while the edit form is open.
     */
    @Test
    public void addFromContactsThenEdit() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13982100003", "赵老师", "二分校");
        open(d, b);
        d.menu("action_add");
        d.tap("avatar_image");
        // The phone that the detail page later shows has lost the contact's +86 prefix, its spaces
        // and its dashes.
        d.answerContact("小明", "+86 139-8213-5794");
        d.type("备注", "一年级");
        d.tap("女");
        d.menu("save");
        d.waitForText("人脸信息  二分校");
        assertTrue(d.texts().containsAll(Arrays.asList("小明", "13982135794", "一年级")));
        StudentModelWithFace s = only(b);
        // Choosing the female option is stored on the server as sex "2".
        assertEquals("2", s.getSex());

        d.menu("student_edit");
        d.type("姓名", "小明明");
        d.type("备注", "二年级");
        d.menu("save");
        // The success toast appears while the form is still in front, hence the back step before
        // checking the detail page.
        assertEquals("保存成功", d.toast());
        d.back();
        d.waitForText("小明明");
        assertTrue(d.texts().contains("二年级"));
        assertEquals("二年级", only(b).getDesc());
        // the system re-creates the screen (a rotation) while the form is open
        d.menu("student_edit");
        // Re-creating the activity while the edit form is open must leave a MainActivity in front.
        d.recreate();
        assertTrue(d.activity() instanceof MainActivity);
    }

    /**
     * Holds the save's background work on a TestScheduler so the user can leave the form before
     * the duplicate check answers. The test then releases that work and checks that nothing was
     * saved.
     */
    @Test
    public void leavingTheFormBeforeTheCheckAnswersSavesNothing() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13982100006", "赵老师", "二分校");
        open(d, b);
        d.menu("action_add");
        d.type("姓名", "小明");
        d.type("手机号", "13982135796");
        TestScheduler io = new TestScheduler();
        // Every Schedulers.io() call now returns the TestScheduler, so io work queued by the save
        // waits until triggerActions runs it.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        try {
            d.menu("save");
            d.tap("取消"); // the wait's own button, then back
            d.back();
            // Three rounds of running queued io work and settling the UI let a chain of dependent
            // requests play out. A save that still fired after leaving the form would therefore
            // reach the server before the final check.
            for (int i = 0; i < 3; i++) {
                io.triggerActions();
                d.settle();
            }
        } finally {
            // Resetting in finally gives later tests the real io scheduler even when a step
            // throws.
            RxJavaPlugins.reset();
        }
        assertNotNull(d.find("人脸状态"));
        assertEquals("the form that was left saves nothing", Arrays.asList(), titles(b));
    }

    /** Adding checks the name first: a same-named student shows the existing one; a teacher's or a student's phone asks. */
    @Test
    public void duplicateCheckBeforeAdding() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13982100004", "赵老师", "二分校");
        add(b, "小红", "13982135795");
        open(d, b);
        d.menu("action_add");
        // An empty form fails on the name first; once the name is filled, it fails on the phone.
        d.menu("save");
        assertEquals("请填写学员姓名", d.toast());
        d.type("姓名", "小红");
        d.menu("save");
        assertEquals("请填写手机号", d.toast());

        d.type("手机号", "13982135799");
        d.menu("save");
        // A name that already exists in the branch brings up the same-name dialog even with a new
        // phone. Its view-details button opens the existing student, recognised by the seeded
        // phone.
        d.waitForText("已有同名学员，请勿重复添加。");
        d.tap("查看详情");
        d.waitForText("人脸信息  二分校");
        assertTrue(d.texts().contains("13982135795"));
        d.back();

        d.type("姓名", "小兰");
        // This is the signed-in teacher's own phone, which the form refuses with a used-number
        // notice.
        d.type("手机号", "13982100004");
        d.menu("save");
        d.waitForText("该手机号已被使用。");
        d.tap("取消");
        // The seeded student's phone instead asks whether to submit anyway, naming that student.
        d.type("手机号", "13982135795");
        d.menu("save");
        d.waitForText("该手机号已被学员：小红,使用，确定继续提交吗？");
        d.tap("取消");
        // Cancelling that question sends nothing to the server.
        assertEquals(Arrays.asList("小红"), titles(b));
        d.menu("save");
        // Saving again and submitting adds the new student after the existing one.
        d.waitForText("提交");
        d.tap("提交");
        d.waitForText("人脸信息  二分校");
        assertEquals(Arrays.asList("小红", "小兰"), titles(b));
    }

    /** The students tab needs the face service; a student takes at most three faces; delete and edit need the member right. */
    @Test
    public void gatesAndThreeFaceLimit() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13982100005", "赵老师", "二分校");
        String id = add(b, "小红", "13982135796");
        // The list is reached without open(), so the face service is still off and the tab shows
        // the not-enabled notice instead of the filter.
        d.start(MainActivity.class);
        d.tap("icon");
        d.tap("menu_student");
        d.settle();
        assertNull(d.find("人脸状态"));
        assertNotNull(d.find("人脸识别服务未开通，请联系客服开通"));

        Driver.server.setFaceService(b.getId(), true);
        open(d, b);
        d.tap("小红");
        d.waitForText(NO_FACE);
        for (int i = 1; i <= 3; i++) {
            // Each upload uses a different grey (40, 80, 120) and waits for the grid to reach i
            // rows. n copies i because a lambda can only capture an effectively final local.
            pickImage(d, png(40 * i));
            int n = i;
            d.waitFor(() -> ((ViewGroup) d.view("recyclerView")).getChildCount() == n && d.find(NO_FACE) == null);
        }
        assertEquals(3, student(b, id).getFaceInfo().getList().size());
        // A fourth upload is refused with the limit toast, and no image chooser replaces
        // MainActivity.
        d.tap("相册上传");
        assertEquals("每名学员最多录入 3 张人脸", d.toast());
        assertTrue(d.activity() instanceof MainActivity);

        // With an empty permission model saved, delete only shows a toast and offers no confirm
        // button, and edit leaves the detail page in front.
        UserPrefs.Companion.setPermission(new TeacherPermissionModel());
        d.menu("student_delete");
        assertEquals("没有权限", d.toast());
        assertNull(d.find("删除"));
        d.menu("student_edit");
        assertNotNull(d.find("人脸信息  二分校"));
        assertEquals(Arrays.asList("小红"), titles(b));
        d.back();
        // Back on the list, the one student, who now has faces, gives a count of 1 with faces out
        // of 1.
        d.waitForText("共 1 名学员，已录入人脸 1 名");
    }

    /**
     * Turns the branch's face service on before starting. It then waits until the count line has
     * loaded, known by its leading total marker, so callers can read the list straight away.
     */
    private static void open(Driver d, BranchInfoModel b) {
        Driver.server.setFaceService(b.getId(), true);
        d.start(MainActivity.class);
        d.tap("menu_student");
        d.waitFor(() -> d.find("count_text") != null && text(d, "count_text").startsWith("共"));
    }

    /**
     * Reads a view's text by id; a view that is not a TextView throws ClassCastException.
     */
    private static String text(Driver d, String id) {
        return ((TextView) d.view(id)).getText().toString();
    }

    /** Taps the album upload and answers the system's image chooser with the file. */
    private static void pickImage(Driver d, File image) {
        d.tap("相册上传");
        // Checks that the chooser activity really opened before answering it.
        assertTrue(d.activity() instanceof GetImageActivity);
        d.answerImage(image);
    }

    /**
     * Writes a 64x64 RGB PNG to a temp file: a circle of the given grey on black. grey must lie in
     * 0 to 255, or Color throws IllegalArgumentException. Different greys give distinct images.
     */
    private static File png(int grey) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(grey, grey, grey));
        g.fillOval(8, 8, 48, 48);
        File f = File.createTempFile("face", ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    private static String add(BranchInfoModel b, String title, String mobile) {
        // Creates a student straight through the API and returns the new member id, which the
        // detail lookups need.
        return ApiClient.getInstance().retrofit.create(RetrofitApi.student.class)
                .addStudent(b.getId(), title, mobile, "1", "").blockingFirst().getData().getMemId();
    }

    private static List<StudentModelWithFace> students(BranchInfoModel b) {
        // Reads the first page of the branch's students, at most 100, over the CDN face API with
        // the session cookies.
        return ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode.class)
                .studentListWithFace(ApiClient.getCookies(), b.getId(), "", "0", "0", 100, 1).blockingFirst().getData().getList();
    }

    /**
     * Keeps the server's order, so tests can check order as well as content.
     */
    private static List<String> titles(BranchInfoModel b) {
        List<String> out = new ArrayList<>();
        for (StudentModelWithFace s : students(b)) {
            out.add(s.getTitle());
        }
        return out;
    }

    private static StudentModelWithFace only(BranchInfoModel b) {
        List<StudentModelWithFace> all = students(b);
        // Fails unless the branch holds exactly one student.
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static StudentModelWithFace student(BranchInfoModel b, String id) {
        // Gives one student's detail, including the face list and the credentials that are copied
        // to the clipboard.
        return ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode.class)
                .getStudentDetail(ApiClient.getCookies(), b.getId(), id).blockingFirst().getData();
    }
}
