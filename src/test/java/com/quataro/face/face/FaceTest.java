/*
 * Drives the home screen's face cards end to end against a test server. Each test signs in a fresh
 * teacher and branch, enrols students with generated pictures through the API, and points the
 * camera at a chosen picture file through the face.camera.image property. It then taps through
 * live sign-in, face enrolment or photo attendance. Spoken text, toasts, screen text and the
 * server's face counts are what gets checked.
 */
package com.quataro.face.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import com.quataro.face.Driver;
import com.quataro.face.bean.UpimgBean;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.main.MainActivity;
import com.quataro.face.network.RetrofitApi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Face sign-in, face enrolment and photo attendance, reached from the home screen's cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h780dp")
public class FaceTest {
    /**
     * Holds the generated pictures; each test gets a new folder.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Static so it keeps counting across tests, so every teacher and student phone number takes
     * the next value. The first number drawn gives 13911550001, and no two collide.
     */
    private static int numbers;
    private Driver d;
    private BranchInfoModel branch;

    @Before
    public void setUp() throws Exception {
        d = new Driver();
        branch = d.signIn(String.format("1391155%04d", ++numbers), "王老师", "人脸分校");
        // Camera permission is granted up front so the camera screens are not held back by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The stand-in camera outlives the test's activities: give it back, and no scene. */
    @After
    public void tearDown() throws Exception {
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().unbindAll();
        System.clearProperty("face.camera.image");
    }

    /** A 200x200 picture: white, with a dark box (the "face"). */
    private File picture(int x, int y, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 200);
        g.setColor(new Color(40, 30, 20));
        g.fillRect(x, y, w, h);
        File f = tmp.newFile();
        ImageIO.write(img, "png", f);
        return f;
    }

    private File face() throws Exception {
        // A centred 100x100 box; every test's known face is this picture.
        return picture(50, 50, 100, 100);
    }

    private RetrofitApi.faceNode faceNode() {
        return ApiClient.getInstance().cdnRetrofit.create(RetrofitApi.faceNode.class);
    }

    /** A student added through the app's API, with the faces uploaded and added. */
    private String student(String name, String desc, File... faces) {
        // The mobile draws from the same counter as the teachers under a different prefix, so it
        // is unique in the run; the returned memId is the student's id.
        String id = ApiClient.getInstance().retrofit.create(RetrofitApi.student.class)
                .addStudent(branch.getId(), name, String.format("1381155%04d", ++numbers), "1", desc)
                .blockingFirst().getData().getMemId();
        for (File face : faces) {
            AtomicReference<UpimgBean> up = new AtomicReference<>();
            // uploadPic answers asynchronously, so the result lands in the reference and the loop
            // polls until it is set.
            ApiClient.uploadPic(face).subscribe(up::set);
            d.waitFor(() -> up.get() != null);
            // blockingFirst waits for each face to be stored, so faceCount sees all of them once
            // the method returns.
            faceNode().addFace(ApiClient.getCookies(), branch.getId(), id, up.get().getData().getUrl()).blockingFirst();
        }
        return id;
    }

    private int faceCount(String studentId) {
        return faceNode().getStudentDetail(ApiClient.getCookies(), branch.getId(), studentId)
                .blockingFirst().getData().getFaceInfo().getList().size();
    }

    private boolean said(String words) {
        // The list keeps every utterance of the latest TextToSpeech instance, so this checks that
        // the words were said at some point, not that they were said last.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().contains(words);
    }

    private String text(String id) {
        return String.valueOf(((TextView) d.view(id)).getText());
    }

    private void openLiveSignIn(File scene) {
        // Set before the activity starts; the live test changes it later to switch the scene while
        // the screen stays open.
        System.setProperty("face.camera.image", scene.getAbsolutePath());
        d.start(MainActivity.class);
        d.tap("chart_frame");
        // The chart_frame card opens live sign-in, then 我知道了 is tapped on the screen it opens.
        d.tap("我知道了");
    }

    private void pickStudent(String name) {
        d.start(MainActivity.class);
        d.tap("filter_frame");
        d.waitForText(name);
        d.tap(name);
        d.waitFor(() -> d.find("cancel_button") != null && d.find(name) != null);
    }

    private void takeAndConfirm() {
        // The shutter is tapped only once the preview has produced a bitmap, and confirm only once
        // it becomes enabled after the capture.
        d.waitFor(() -> ((PreviewView) d.view("camera_preview")).getBitmap() != null);
        d.tap("cancel_button"); // the shutter
        d.waitFor(() -> d.view("confirm_button").isEnabled());
        d.tap("confirm_button");
    }

    /** A student with a face, and the photo attendance screen opened by the home dialog's button. */
    private File openPhotoAttendance(String button) throws Exception {
        // Photo attendance needs the branch's face service on and an enrolled face: here 赵六 with
        // the same centred picture the test later picks.
        Driver.server.setFaceService(branch.getId(), true);
        File photo = face();
        student("赵六", "", photo);
        d.start(MainActivity.class);
        d.tap("tip_frame");
        d.tap(button);
        return photo;
    }

    @Test
    public void liveSignInSignsAKnownFaceAndSaysSoForAnUnknownOne() throws Exception {
        Driver.server.setFaceService(branch.getId(), true);
        File known = face();
        student("张三", "", known);
        openLiveSignIn(known);
        // the speech engine reports ready
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(said("语音播报已开启"));

        d.waitFor(() -> said("张三签到成功"));
        assertTrue(text("header_layout").startsWith("签到时间 "));
        // the status line and the row of today's log
        d.waitFor(() -> Collections.frequency(d.texts(), "张三") == 2);

        // A wide, low 160x60 box at (20,70) replaces the known face before the camera, so the next
        // recognition finds no student.
        System.setProperty("face.camera.image", picture(20, 70, 160, 60).getAbsolutePath());
        d.waitFor(() -> said("未识别到学员"));
        assertEquals("未识别到学员", text("empty_text_view"));
    }

    @Test
    public void enrolmentTakesConfirmsAndStoresAFaceUpToThree() throws Exception {
        Driver.server.setFaceService(branch.getId(), true);
        // The student starts with two faces, so the one taken here is the third and last allowed.
        String id = student("李四", "", picture(40, 40, 120, 120), picture(60, 30, 90, 130));
        System.setProperty("face.camera.image", face().getAbsolutePath());
        pickStudent("李四");

        takeAndConfirm();

        d.waitFor(() -> d.find("recyclerView") != null
                && ((RecyclerView) d.view("recyclerView")).getAdapter().getItemCount() == 3);
        assertEquals(3, faceCount(id));
        assertFalse("a fourth face is not taken", d.view("cancel_button").isEnabled());
    }

    @Test
    public void photoAttendanceUploadsSearchesAndSignsThePickedPhoto() throws Exception {
        File photo = openPhotoAttendance("打卡签到"); // the gallery
        pickPhoto(photo);
        assertEquals("the finished pick frees its key", 0, imagepicker.ImagePicker.getInstance().callbacks.size());
        d.tap("confirm_button");

        // The count ends with a space where the skipped part is empty; compare the skip case's
        // text below.
        d.waitForText("成功签到 1 人 ");
        d.waitForText("赵六");
        assertTrue(text("second_text").startsWith("最近上传："));
        assertEquals("继续选择照片签到", text("first_button"));
    }

    @Test
    public void faceCardsStayShutWhileTheServiceIsOffOrTheBackendSwitchIsOff() throws Exception {
        // The face service is not switched on yet, so tapping either card must open neither camera
        // view; icon is waited for and tapped around each card.
        d.start(MainActivity.class);
        d.waitFor(() -> d.find("icon") != null);
        d.tap("icon");
        for (String card : new String[] {"chart_frame", "filter_frame"}) {
            d.tap(card);
            d.waitFor(() -> d.find("icon") != null);
            d.tap("icon");
            assertNull(d.find("preview_view"));
            assertNull(d.find("camera_preview"));
        }
        // With the service then on, the branch setting sent here still keeps tip_frame closed,
        // with a toast naming the backend switch and no 打卡签到 button.
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch.class)
                .setBranchSet(branch.getId(), "15", "243", "0", "").blockingFirst();
        Driver.server.setFaceService(branch.getId(), true);
        d.tap("tip_frame");
        d.waitFor(() -> "后台已关闭拍照签到".equals(d.toast()));
        assertNull(d.find("打卡签到"));
    }

    @Test
    public void liveSignInAddsTheNoteSkipsARepeatAndSpeaksTheServersRefusal() throws Exception {
        Driver.server.setFaceService(branch.getId(), true);
        // These branch settings make the spoken and shown name carry the student's note, as the 张三
        // 三年级 checks expect.
        ApiClient.getInstance().retrofit.create(RetrofitApi.branch.class)
                .setBranchSet(branch.getId(), "42", "265", "1", "").blockingFirst();
        File known = face();
        student("张三", "三年级", known);
        openLiveSignIn(known);

        d.waitFor(() -> said("张三 三年级签到成功"));
        assertEquals("张三 三年级", text("title_text_view"));
        // the camera still sees the student: signed again within a minute, the server skips it
        d.waitFor(() -> said("张三 三年级已跳过 请勿重复签到"));

        // Switching the service off while the screen runs makes the next recognition speak the
        // server's refusal.
        Driver.server.setFaceService(branch.getId(), false);
        d.waitFor(() -> said("分校未开通人脸服务"));
    }

    @Test
    public void enrolmentDeletesATappedPhotoAndShowsTheServersRefusal() throws Exception {
        Driver.server.setFaceService(branch.getId(), true);
        String id = student("李四", "", face(), picture(40, 40, 120, 120), picture(60, 30, 90, 130));
        System.setProperty("face.camera.image", face().getAbsolutePath());
        pickStudent("李四");
        assertFalse(d.view("cancel_button").isEnabled());

        // Three faces leave the shutter disabled; tapping the first photo deletes it on the
        // server, which frees the shutter and leaves two.
        d.tap("first_icon");
        d.waitFor(() -> d.find("cancel_button") != null && d.view("cancel_button").isEnabled());
        assertEquals(2, faceCount(id));

        Driver.server.setFaceService(branch.getId(), false);
        // With the service off the capture is refused by toast and the count stays at two.
        takeAndConfirm();
        d.waitFor(() -> "分校未开通人脸服务".equals(d.toast()));
        assertEquals(2, faceCount(id));
    }

    @Test
    public void photoAttendanceSkipsAStudentSignedAMinuteAgo() throws Exception {
        File photo = openPhotoAttendance("拍照签到"); // the camera
        // The same photo is sent twice; confirm turning disabled marks each submission done before
        // the next pick.
        for (int i = 0; i < 2; i++) {
            pickPhoto(photo);
            d.tap("confirm_button");
            d.waitFor(() -> d.find("confirm_button") != null && !d.view("confirm_button").isEnabled());
        }
        // The text checked after the loop reports nobody new signed and one skipped.
        d.waitForText("成功签到 0 人 1 人已跳过");
        assertEquals("继续拍照签到", text("first_button"));
    }

    private void pickPhoto(File photo) {
        // first_button opens the picker, answerImage answers it with the file, and confirm enables
        // once the photo is taken in.
        d.tap("first_button");
        d.answerImage(photo);
        d.waitFor(() -> d.find("confirm_button") != null && d.view("confirm_button").isEnabled());
    }
}
