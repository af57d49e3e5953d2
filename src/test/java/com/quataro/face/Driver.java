/*
 * Keeps its own back stack of activity controllers and moves it along after each action: idle
 * drains the main looper, then starts the next in-app activity that was launched, or pops the top
 * one if it is finishing. User actions end in settle, waits poll every 20 ms for up to 15 s, and
 * views are looked up in the top window by id name or exact text, checking a dialog of the current
 * activity before the activity itself. The server, and the application that last used it, are
 * static and shared by every Driver of a run.
 */
package com.quataro.face;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.LocaleManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.LocaleList;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import app.network.ApiClient;

import com.google.gson.Gson;
import com.quataro.face.bean.BranchListBean;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.network.RetrofitApi;
import com.quataro.face.utils.Md5Util;
import com.quataro.face.utils.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import moe.xing.baseutils.network.cookies.MyCookiesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/**
 * Drives the app as a user does on the Robolectric host: starts an activity, follows the
 * activities that the app starts and finishes, taps, types, reads the screen. The stand-in
 * server runs in-process and the face.server setting points the app at it.
 */
public final class Driver {
    /**
     * Created on the first server() call and kept for the rest of the run.
     */
    public static Server server;
    /**
     * The application of the test that last called server(); a different application marks a new
     * test, whose server is then reset.
     */
    private static Object serverApp;
    /**
     * Ordered bottom first, so the last entry is the activity being shown.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /**
     * The stand-in server (one per run), its state back to the seed's for each test (each has its
     * own application), and the setting that points the app at it.
     */
    public static synchronized Server server() throws Exception {
        // Only the first call starts the server; later calls reset it when the application has
        // changed, and the first call never resets it.
        if (server == null) {
            String given = System.getProperty("face.server");
            server = Server.start(0, "stubs/server/seed.json");
            // An address already given in face.server is left as it is; only an unset or empty
            // value is replaced with this server's address.
            if (given == null || given.isEmpty()) {
                System.setProperty("face.server", server.baseUrl());
            }
        } else if (serverApp != RuntimeEnvironment.getApplication()) {
            server.reset();
        }
        serverApp = RuntimeEnvironment.getApplication();
        return server;
    }

    /** A fresh session: no cookie kept, a new API client on the next request. */
    public Driver() throws Exception {
        server();
        // Cookies and the client of an earlier test are dropped, so that test's login does not
        // carry over.
        MyCookiesManager.clearAllCookies();
        ApiClient.instance = null;
        // a contacts app, which answerContact stands in for
        ResolveInfo contacts = new ResolveInfo();
        contacts.activityInfo = new ActivityInfo();
        contacts.activityInfo.packageName = "com.android.contacts";
        contacts.activityInfo.name = "ContactPicker";
        // Makes the package manager resolve a pick on the phone content URI to a contacts
        // activity, which it otherwise could not do.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), contacts);
    }

    /**
     * A teacher who has logged in (the session cookie kept), set up and created a branch, and
     * chosen it, as LoginActivity, SignUpActivity and BranchSelectFragment leave the app: returns
     * the branch. The calls go through the app's own ApiClient and Retrofit interfaces.
     */
    public BranchInfoModel signIn(String mobile, String name, String branchTitle) {
        // Each toBlocking().first() waits for its answer, so the code request, login, initSign and
        // addBranch run strictly in order on this thread.
        logIn(mobile).initSign(mobile, name).toBlocking().first();
        // The new branch's id is passed on, so that branch is chosen even if the teacher created
        // others before it.
        return choose(mobile, ApiClient.getInstance().retrofit.create(RetrofitApi.branch.class)
                .addBranch(branchTitle).toBlocking().first().getData().getBranchId());
    }

    /** A teacher of seed.json's companion branch (not face-only) who has logged in and chosen it. */
    public BranchInfoModel signInSeeded(String mobile) {
        logIn(mobile);
        return choose(mobile, null);
    }

    private RetrofitApi.user logIn(String mobile) {
        RetrofitApi.user user = ApiClient.getInstance().retrofit.create(RetrofitApi.user.class);
        // The time is in seconds since the epoch, and the signature is the MD5 of mobile, time and
        // 12 joined by underscores: mobile m and time t give the MD5 of m_t_12.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        user.getSignCode("12", mobile, time, Md5Util.Companion.md5(mobile + "_" + time + "_12")).toBlocking().first();
        // The login code is read from the server object instead of from an SMS.
        user.login(mobile, server.smsCode(mobile)).toBlocking().first();
        return user;
    }

    /** Chooses the branch (the first of the teacher's, for null) as BranchSelectFragment stores it. */
    private BranchInfoModel choose(String mobile, String id) {
        BranchListBean.DataEntity lists = ApiClient.getInstance().retrofit.create(RetrofitApi.branch.class)
                .getBranchList().toBlocking().first().getData();
        BranchInfoModel branch = null;
        for (BranchInfoModel b : lists.getCreateList()) {
            // This reads as equals(id), or else branch and id both null. With no id, the first
            // created branch wins; with an id, the created branch carrying that id wins, and the
            // last one wins if several do.
            if (b.getId().equals(id) || branch == null && id == null) {
                branch = b;
            }
        }
        // When no created branch matched, the first branch the teacher was added to is used, and
        // an empty added list makes get(0) throw.
        if (branch == null) {
            branch = lists.getAddedList().get(0);
        }
        UserPrefs.Companion.getEditor().putString("branch_id", branch.getId())
                .putString("BRANCH_NAME", branch.getName())
                .putString("ONLY_FACE_SIGN", branch.getOnlyFaceSign())
                .putString("role", branch.getRole())
                .putString("BRANCH_INFO", new Gson().toJson(branch))
                .putBoolean("READ_PRIVACY", true).apply();
        UserPrefs.Companion.setPermission(branch.getTeacherPermission());
        UserPrefs.Companion.setUserMobile(mobile);
        return branch;
    }

    public <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name a component, and a class that cannot be loaded fails the test
            // with an AssertionError.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // As with a new task, CLEAR_TASK destroys every activity on the stack; otherwise only
            // the top one is paused and stopped, and it stays below for back.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    c.pause().stop().destroy();
                }
                stack.clear();
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            // setup takes the activity through create, start and resume, and makes it visible.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            // Idling at once follows whatever the new activity starts or finishes while it is
            // being created.
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The system's part of a per-app language: the locale that the app set is applied to the
     * configuration, and the activities are re-created in it.
     */
    private void applyAppLocale() {
        LocaleList set = RuntimeEnvironment.getApplication().getSystemService(LocaleManager.class).getApplicationLocales();
        Locale shown = RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0);
        // Only the language of the first locale is compared. An app locale of zh while the
        // configuration shows en adds the zh qualifier and re-creates every activity on the stack;
        // an empty list means the system language, so nothing changes.
        if (!set.isEmpty() && !set.get(0).getLanguage().equals(shown.getLanguage())) {
            // The plus sign adds to the current qualifiers, keeping the screen size set by
            // @Config.
            RuntimeEnvironment.setQualifiers("+" + set.get(0).getLanguage());
            for (ActivityController<? extends Activity> c : stack) {
                c.recreate();
            }
        }
    }

    /** Runs what is queued on the main thread and follows started and finished activities. */
    public void idle() {
        // Runs only the tasks that are already due and does not move the looper clock forward, so
        // delayed posts wait until a clock is advanced, as run does.
        shadowOf(Looper.getMainLooper()).idle();
        applyAppLocale();
        Activity top = activity();
        // Activities started from the top activity are checked first, then those started with the
        // application context; getNextStartedActivity removes the intent it returns, so each
        // intent is followed once.
        Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // An intent without a component, or one for another package such as a browser view, is
        // taken off the queue and not followed.
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            // start idles again, so a chain of launches is followed to its end.
            start(next);
        } else if (top != null && top.isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) {
                // The activity below comes back through restart and resume, as after returning to
                // it.
                stack.get(stack.size() - 1).restart().resume();
            }
            // Idles again, so the uncovered activity's work and its own finishing are handled too.
            idle();
        }
    }

    /** Idles until the condition holds (network answers arrive on other threads). */
    public void waitFor(BooleanSupplier condition) {
        // The condition is checked after each idle, so a condition that is already true returns
        // after one idle; the limit is 15 s of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The message carries the screen's texts and the last toast, to show where the
                // wait stood.
                throw new AssertionError("timed out; the screen shows " + texts() + ", last toast " + toast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void waitForText(String text) {
        waitFor(() -> find(text) != null);
    }

    /**
     * The newest showing dialog of the current activity. A dialog of another activity (one that an
     * earlier test's late network answer opened, say) is not on this screen.
     */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back to the oldest.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            // Unwraps theme and other context wrappers until it reaches an Activity or a plain
            // context.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // A showing dialog whose context leads to no activity, such as one built on the
            // application, counts as being on this screen.
            if (shown.get(i).isShowing() && (c == activity() || !(c instanceof Activity))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The top window: a showing dialog, else the current activity's. */
    public View root() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity a = activity();
        return a == null ? null : a.getWindow().getDecorView();
    }

    /** A shown view by id name or by its text. */
    public View find(String idOrText) {
        View root = root();
        if (root == null) {
            return null;
        }
        // getIdentifier gives 0 when no id has that name; in that case, and when the view with
        // that id is absent or hidden, the string is looked up as text.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id != 0) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return findText(root, idOrText);
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        // Only a whole-text match counts, searched depth first in child order; fields are skipped
        // so typed input never matches, and hidden subtrees are not entered.
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A shown view, waited for (answers from the server arrive on other threads). */
    public View view(String idOrText) {
        try {
            waitFor(() -> find(idOrText) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no view " + idOrText + "; " + e.getMessage());
        }
        return find(idOrText);
    }

    /** Taps the view, or the nearest ancestor that takes taps; a row of a list is picked. */
    public void tap(String idOrText) {
        View v = view(idOrText);
        // Climbs to the first clickable ancestor; the loop stops at the window's root, whose
        // parent is not a View, and clicks that root.
        while (!v.isClickable() && v.getParent() instanceof View) {
            // A row of a ListView or other AdapterView goes through performItemClick with its
            // position and id, which calls the list's item listener.
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                settle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** A shown field by id name (a search box's own field) or by its hint. */
    public TextView field(String idOrHint) {
        try {
            // Either an id or text match, or a field with exactly that hint, ends the wait.
            waitFor(() -> find(idOrHint) != null || input(root(), idOrHint) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no field " + idOrHint + "; " + e.getMessage());
        }
        View v = find(idOrHint);
        // An id that names a SearchView stands for its inner text field.
        if (v instanceof SearchView) {
            v = v.findViewById(androidx.appcompat.R.id.search_src_text);
        }
        // A match that is not a TextView, such as a layout with that id, falls back to the hint
        // search.
        return v instanceof TextView ? (TextView) v : input(root(), idOrHint);
    }

    private static EditText input(View v, String hint) {
        if (v instanceof EditText && v.isShown() && hint.equals(String.valueOf(((EditText) v).getHint()))) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i), hint);
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    public void type(String idOrHint, String text) {
        field(idOrHint).setText(text);
        // setText fires the field's text watchers, and idle runs whatever they post.
        idle();
    }

    /** Presses the keyboard's action key (search, done) on a field. */
    public void press(String idOrHint) {
        TextView f = field(idOrHint);
        // Only the action bits count: SEARCH combined with flags stays SEARCH, and an unspecified
        // action is sent as DONE.
        int action = f.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        f.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** The user's answer to the permission request that the screen waits on, as the system's dialog gives it. */
    public void answerPermissions(boolean allow) {
        Activity a = activity();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked == null) {
            throw new AssertionError("no permission request is pending");
        }
        if (allow) {
            // Permissions are granted before the result is delivered, so permission checks made in
            // the callback already succeed.
            shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        int[] results = new int[asked.requestedPermissions.length];
        // Every permission that was asked for gets the same answer.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // delivered as the system's result, which also ends the activity's one pending request
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        settle();
    }

    /** The request that the screen started for a result (image chooser, camera, contacts), which another app answers. */
    private Intent pending() {
        // Each call takes the next recorded request off the list, so one answer uses up one
        // request.
        ShadowActivity.IntentForResult asked = shadowOf(activity()).getNextStartedActivityForResult();
        if (asked == null) {
            throw new AssertionError("nothing waits for another app's answer");
        }
        return asked.intent;
    }

    /** Answers the pending image chooser or camera with the image file. */
    public void answerImage(File image) {
        // The image is handed over as a file URI with RESULT_OK, and the result is matched to its
        // request through the intent.
        shadowOf(activity()).receiveResult(pending(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        settle();
    }

    /** Stands in for the contacts app: answers its pending pick with one contact. */
    public void answerContact(String name, String phone) {
        Intent asked = pending();
        if (!Intent.ACTION_PICK.equals(asked.getAction())) {
            throw new AssertionError("the pending request is not a contact pick: " + asked);
        }
        // A fixed URI whose cursor holds one row with only the display name and DATA1 columns, so
        // the app's query on that URI gets this row.
        Uri uri = Uri.parse("content://com.android.contacts/data/phones/1");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.Data.DATA1));
        row.setResults(new Object[][] {{name, phone}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, row);
        shadowOf(activity()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /** Sets the shown clock or date picker to HH:mm or yyyy-MM-dd. */
    public void setPicker(String value) {
        Dialog picker = dialog();
        if (picker instanceof TimePickerDialog) {
            // LocalTime.parse wants two-digit hours, so 09:05 works and 9:05 throws.
            LocalTime t = LocalTime.parse(value);
            ((TimePickerDialog) picker).updateTime(t.getHour(), t.getMinute());
        } else if (picker instanceof DatePickerDialog) {
            // DatePicker months count from 0, so an MM of 03 is passed as 2.
            LocalDate day = LocalDate.parse(value);
            ((DatePickerDialog) picker).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        } else {
            throw new AssertionError("no clock or date picker is shown");
        }
        // Only the picker's value changes; its buttons are not pressed.
        idle();
    }

    public void menu(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        shadowOf(activity()).clickMenuItem(id);
        settle();
    }

    /** The system re-creates the shown activity, as after a rotation. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    public void back() {
        // The settle that follows pops the activity from the stack if back finished it.
        activity().onBackPressed();
        settle();
    }

    /** Taps go through a 500 ms throttle: lets it pass, then runs what it queued. */
    public void settle() {
        // Runs for 600 ms of wall time, just over the throttle, idling every 20 ms, with one last
        // idle at the end.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Keeps the app running for the time given: its main thread, and its clock with the real one. */
    public void run(long ms) {
        long start = System.currentTimeMillis(), ran = start;
        while (ran < start + ms) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long now = System.currentTimeMillis();
            // Advances the paused looper's clock by the real time that passed, so delayed posts
            // fire near their real moment; a wait of 1000 takes about 50 steps of 20 ms each.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - ran));
            ran = now;
            idle();
        }
    }

    /**
     * Runs the action with System.exit blocked, waits until the app would have exited, and
     * returns the exit statuses that it asked for (the app exits a moment after switching its
     * access point).
     */
    @SuppressWarnings("removal")
    public List<Integer> exitsDuring(Runnable action) throws InterruptedException {
        List<Integer> exits = new ArrayList<>();
        // Allows everything except exit: checkExit records the status and throws, so the JVM keeps
        // running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // One second of real time lets the app's timer reach its exit before the final idle.
            Thread.sleep(1000);
            try {
                idle();
            } catch (Throwable ignored) {
                // the blocked exit surfaces as an error of the app's timer
            }
        } finally {
            // The manager is removed in finally, so a failing action leaves none in place.
            System.setSecurityManager(null);
        }
        return exits;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts that the top window shows, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        View root = root();
        if (root != null) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Text comes first; an empty view with a hint is listed as the hint in brackets, such
            // as [Phone], and the typed content of fields is listed too.
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            } else if (((TextView) v).getHint() != null) {
                out.add("[" + ((TextView) v).getHint() + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the top window into a PNG. */
    public File png(File dir, String name) throws Exception {
        View root = root();
        // The root must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality of 100 has no effect, and an existing file with the
            // same name is overwritten.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
