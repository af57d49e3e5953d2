package com.quataro.face;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClient;

import com.google.gson.Gson;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.network.RetrofitApi;
import com.quataro.face.utils.Md5Util;
import com.quataro.face.utils.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import moe.xing.baseutils.network.cookies.MyCookiesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/**
 * Drives the app as a user does on the Robolectric host: starts an activity, follows the
 * activities that the app starts and finishes, taps, types, reads the screen. The stand-in
 * server runs in-process and the face.server setting points the app at it.
 */
public final class Driver {
    public static Server server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The stand-in server (one per run) and the setting that points the app at it. */
    public static synchronized Server server() throws Exception {
        if (server == null) {
            String given = System.getProperty("face.server");
            server = Server.start(0, "stubs/server/seed.json");
            if (given == null || given.isEmpty()) {
                System.setProperty("face.server", server.baseUrl());
            }
        }
        return server;
    }

    /** A fresh session: no cookie kept, a new API client on the next request. */
    public Driver() throws Exception {
        server();
        MyCookiesManager.clearAllCookies();
        ApiClient.instance = null;
    }

    /**
     * A teacher who has logged in (the session cookie kept), set up and created a branch, and
     * chosen it, as LoginActivity, SignUpActivity and BranchSelectFragment leave the app: returns
     * the branch. The calls go through the app's own ApiClient and Retrofit interfaces.
     */
    public BranchInfoModel signIn(String mobile, String name, String branchTitle) {
        ApiClient api = ApiClient.getInstance();
        RetrofitApi.user user = api.retrofit.create(RetrofitApi.user.class);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        user.getSignCode("12", mobile, time, Md5Util.Companion.md5(mobile + "_" + time + "_12")).toBlocking().first();
        user.login(mobile, server.smsCode(mobile)).toBlocking().first();
        user.initSign(mobile, name).toBlocking().first();
        RetrofitApi.branch branches = api.retrofit.create(RetrofitApi.branch.class);
        String id = branches.addBranch(branchTitle).toBlocking().first().getData().getBranchId();
        BranchInfoModel branch = null;
        for (BranchInfoModel b : branches.getBranchList().toBlocking().first().getData().getCreateList()) {
            if (b.getId().equals(id)) {
                branch = b;
            }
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
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    c.pause().stop().destroy();
                }
                stack.clear();
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what is queued on the main thread and follows started and finished activities. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Activity top = activity();
        Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            start(next);
        } else if (top != null && top.isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().resume();
            }
            idle();
        }
    }

    /** Idles until the condition holds (network answers arrive on other threads). */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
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

    /** The top window: a showing dialog, else the current activity's. */
    public View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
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

    /** Taps the view, or the nearest ancestor that takes taps. */
    public void tap(String idOrText) {
        View v = view(idOrText);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    public void type(String idOrText, String text) {
        ((TextView) view(idOrText)).setText(text);
        idle();
    }

    public void menu(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        shadowOf(activity()).clickMenuItem(id);
        settle();
    }

    public void back() {
        activity().onBackPressed();
        settle();
    }

    /** Taps go through a 500 ms throttle: lets it pass, then runs what it queued. */
    public void settle() {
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

    /**
     * Runs the action with System.exit blocked, waits until the app would have exited, and
     * returns the exit statuses that it asked for (the app exits a moment after switching its
     * access point).
     */
    @SuppressWarnings("removal")
    public List<Integer> exitsDuring(Runnable action) throws InterruptedException {
        List<Integer> exits = new ArrayList<>();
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
            Thread.sleep(1000);
            try {
                idle();
            } catch (Throwable ignored) {
                // the blocked exit surfaces as an error of the app's timer
            }
        } finally {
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
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
