/*
 * Drives the teacher screens reached from the mine tab through Robolectric, checking each step on
 * screen and then on the server. Every test signs a teacher into a branch, seeds other teachers
 * through the member API, and opens the list with open(). titles() reads the branch's teachers
 * back through the same API. The assertions therefore see server order, which puts the signed-in
 * teacher first.
 */
package com.quataro.face.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import app.network.ApiClient;

import com.quataro.face.Driver;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.UserInfoModel;
import com.quataro.face.main.MainActivity;
import com.quataro.face.network.RetrofitApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Teachers, reached from the mine tab's teacher card: list, detail and delete, add and edit. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {

    /**
     * The list splits into an admin section holding the signed-in teacher and an others section
     * whose header carries its count.
     */
    @Test
    public void listGroupsAdminsAndOthersAndSearches() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13981100001", "王老师", "一分校");
        add(b, "13981352461", "李雷");
        add(b, "13981352462", "韩梅梅");
        open(d);
        assertTrue(d.texts().containsAll(Arrays.asList("管理员", "王老师", "其他老师（2）", "李雷", "韩梅梅")));

        // Searching for a surname keeps only the matching teacher, updates the others count to 1
        // and hides the admin section as well.
        d.type("searchView", "李");
        d.press("searchView");
        d.waitFor(() -> d.find("韩梅梅") == null);
        assertTrue(d.texts().containsAll(Arrays.asList("其他老师（1）", "李雷")));
        assertNull(d.find("王老师"));

        // An empty query restores both sections.
        d.type("searchView", "");
        d.waitForText("韩梅梅");
        assertNotNull(d.find("王老师"));
    }

    @Test
    public void detailDeletesTheTeacher() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13981100002", "王老师", "一分校");
        add(b, "13981352463", "李雷");
        open(d);
        d.tap("李雷");
        // The detail title joins a label with the branch name.
        assertTrue(d.texts().containsAll(Arrays.asList("老师详情  一分校", "李雷", "13981352463")));

        d.menu("action_delete");
        d.tap("删除");
        // Deleting returns to the branch's teacher list; the deleted teacher is gone both there
        // and on the server.
        assertEquals("删除成功", d.toast());
        d.waitFor(() -> d.find("老师管理  一分校") != null && d.find("王老师") != null);
        assertNull(d.find("李雷"));
        assertEquals(Arrays.asList("王老师"), titles(b));
    }

    @Test
    public void addFromContactsThenEdit() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13981100003", "王老师", "一分校");
        open(d);
        d.menu("add_teacher");
        // The camera button starts the contact pick. The saved phone drops the contact's +86
        // prefix, its spaces and its dashes.
        d.tap("camera");
        d.answerContact("李雷", "+86 139-8135-2464");
        d.menu("action_save");
        assertEquals("保存成功", d.toast());
        d.waitForText("李雷");
        // A new teacher follows the signed-in teacher in server order.
        assertEquals(Arrays.asList("王老师", "李雷"), titles(b));
        assertTrue(d.texts().contains("13981352464"));

        d.tap("李雷");
        d.menu("action_edit");
        // The edit form's title also names the branch.
        assertNotNull(d.find("编辑老师  一分校"));
        d.type("姓名", "李明");
        d.menu("action_save");
        assertEquals("保存成功", d.toast());
        // The toast shows while the form is still open, so back is needed before the new name
        // appears.
        d.back();
        d.waitForText("李明");
        assertEquals(Arrays.asList("王老师", "李明"), titles(b));
    }

    /** A made-up looking phone asks first: cancel saves nothing, confirm saves; a form needs a name and a phone. */
    @Test
    public void suspiciousPhoneAndMissingFieldsAreCaught() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13981100004", "王老师", "一分校");
        open(d);
        d.menu("add_teacher");
        // With nothing filled, the name is checked first; a name without a phone then fails the
        // phone check.
        d.menu("action_save");
        assertEquals("请填写姓名", d.toast());
        d.type("姓名", "李雷");
        d.menu("action_save");
        assertEquals("请填写正确的手机号", d.toast());

        // Each of these well-formed numbers brings up the may-be-wrong question, and cancelling it
        // saves nothing.
        for (String phone : new String[] {"13900001357", "13981231234", "13955558642"}) {
            d.type("手机号", phone);
            d.menu("action_save");
            assertNotNull(phone, d.find("号码可能有误"));
            d.tap("取消");
        }
        assertEquals(Arrays.asList("王老师"), titles(b));
        // The phone field still holds the last number from the loop; confirming the question saves
        // the teacher.
        d.menu("action_save");
        d.tap("确定");
        assertEquals("保存成功", d.toast());
        assertEquals(Arrays.asList("王老师", "李雷"), titles(b));
    }

    /** The server refuses a phone that is a teacher already: its message shows, the form stays; an admin has no edit or delete. */
    @Test
    public void refusedSaveKeepsTheFormAndAdminCannotBeDeleted() throws Exception {
        Driver d = new Driver();
        BranchInfoModel b = d.signIn("13981100005", "王老师", "一分校");
        add(b, "13981352465", "李雷");
        open(d);
        d.menu("add_teacher");
        d.type("姓名", "李明");
        d.type("手机号", "13981352465");
        d.menu("action_save");
        // The refusal comes from the server, so the test waits for its toast. The add form stays
        // open and nothing new is stored.
        d.waitFor(() -> "该手机号已是本分校老师".equals(d.toast()));
        assertNotNull(d.find("添加老师  一分校"));
        assertEquals(Arrays.asList("王老师", "李雷"), titles(b));

        d.back();
        d.tap("王老师");
        // The admin's detail offers no edit entry, and delete is refused with a toast before any
        // confirm button appears.
        assertNull(d.find("编辑"));
        d.menu("action_delete");
        assertEquals("没有权限", d.toast());
        assertNull(d.find("删除"));
        assertEquals(Arrays.asList("王老师", "李雷"), titles(b));
    }

    /**
     * Goes from the mine tab's teacher card to a loaded list, recognised by the signed-in
     * teacher's name.
     */
    private static void open(Driver d) {
        d.start(MainActivity.class);
        d.tap("icon");
        d.tap("menu_mine");
        d.tap("老师管理");
        d.waitForText("王老师");
    }

    private static RetrofitApi.member api() {
        return ApiClient.getInstance().retrofit.create(RetrofitApi.member.class);
    }

    /**
     * Adds a teacher directly through the member API and blocks until the server answers.
     */
    private static void add(BranchInfoModel b, String mobile, String title) {
        api().addTeacher(b.getId(), mobile, title, "2").blockingFirst();
    }

    /**
     * Lists every teacher of the branch through an empty search, by title and in server order.
     */
    private static List<String> titles(BranchInfoModel b) {
        List<String> out = new ArrayList<>();
        for (UserInfoModel t : api().getTeacherList(b.getId(), "").blockingFirst().getData().getLists()) {
            out.add(t.getTitle());
        }
        return out;
    }
}
