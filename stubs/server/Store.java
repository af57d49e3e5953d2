// Stand-in for the school's backend: the server's in-memory state and its seed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final class User {
        final int id;
        String mobile, title = "", logo = "";
        User(int id, String mobile) { this.id = id; this.mobile = mobile; }
    }

    static final class Branch {
        final int id, owner;
        String title, addr = "", mobile = "", logo = "", onlyFaceSign = "1";
        boolean faceService;
        LocalDate vipUntil;
        final Map<String, Setting> sets = new LinkedHashMap<>();
        Branch(int id, int owner, String title) { this.id = id; this.owner = owner; this.title = title; }
    }

    static final class Teacher {
        final int id, branch;
        int user;
        String role, title;
        Teacher(int id, int branch, int user, String role, String title) {
            this.id = id; this.branch = branch; this.user = user; this.role = role; this.title = title;
        }
    }

    static final class Student {
        final int id, branch;
        String title, mobile, mobileBackup = "", sex = "0", desc = "", logo = "", password = "";
        int type = 1;
        boolean deleted;
        LocalDate created;
        final List<Face> faces = new ArrayList<>();
        Student(int id, int branch, String title, String mobile) { this.id = id; this.branch = branch; this.title = title; this.mobile = mobile; }
    }

    record Face(int id, String url, String hash, int[] grey, String created) {}

    record Sign(int id, int branch, int student, String url, LocalDateTime at) {}

    static final class Setting {
        final String type, action;
        String open;
        JsonElement more;
        Setting(String type, String action, String open, JsonElement more) { this.type = type; this.action = action; this.open = open; this.more = more; }
    }

    record Blob(byte[] data, String type) {}

    record Code(String code, long expires) {}

    record Lesson(int id, List<String> students, List<Integer> weekdays, JsonObject fields, boolean directWipe) {}

    final SecureRandom random = new SecureRandom();
    Clock clock = Clock.systemDefaultZone();
    int nextId = 1000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Branch> branches = new LinkedHashMap<>();
    final Map<Integer, Teacher> teachers = new LinkedHashMap<>();
    final Map<Integer, Student> students = new LinkedHashMap<>();
    final List<Sign> signs = new ArrayList<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Long> uploadTokens = new HashMap<>();
    final Map<String, Blob> objects = new HashMap<>();
    final List<Lesson> lessons = new ArrayList<>();
    final JsonArray customTab = new JsonArray();

    /**
     * Empties the school's state (Server.reset, for tests). Ids go on, so none names two things in a
     * run, and the upload bucket with its keys stays, as the app may hold a key for two hours.
     */
    void clear() {
        clock = Clock.systemDefaultZone();
        for (Map<?, ?> m : List.of(users, branches, teachers, students, codes, sessions)) m.clear();
        signs.clear();
        lessons.clear();
        customTab.asList().clear();
    }

    int id() { return ++nextId; }

    LocalDateTime now() { return LocalDateTime.now(clock); }

    LocalDate today() { return LocalDate.now(clock); }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    void loadSeed(String path) throws IOException {
        if (path == null) return;
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of(path), StandardCharsets.UTF_8)).getAsJsonObject();
        if (seed.has("lessons")) for (JsonElement e : seed.getAsJsonArray("lessons")) {
            JsonObject o = e.getAsJsonObject();
            List<String> names = new ArrayList<>();
            JsonElement st = o.get("students");
            if (st == null || st.isJsonPrimitive()) names.add(st == null ? "*" : st.getAsString());
            else for (JsonElement n : st.getAsJsonArray()) names.add(n.getAsString());
            List<Integer> days = new ArrayList<>();
            if (o.has("weekdays")) for (JsonElement d : o.getAsJsonArray("weekdays")) days.add(d.getAsInt());
            else for (int d = 1; d <= 7; d++) days.add(d);
            boolean wipe = o.has("direct_wipe") && o.get("direct_wipe").getAsBoolean();
            JsonObject fields = o.deepCopy();
            fields.remove("students"); fields.remove("weekdays"); fields.remove("direct_wipe");
            lessons.add(new Lesson(lessons.size() + 1, names, days, fields, wipe));
        }
        if (seed.has("face_custom_tab")) customTab.addAll(seed.getAsJsonArray("face_custom_tab"));
        // branches of the companion system (not made by this app), with the teachers who belong to them; the first is the owner
        if (seed.has("branches")) for (JsonElement e : seed.getAsJsonArray("branches")) {
            JsonObject o = e.getAsJsonObject();
            Branch b = null;
            for (JsonElement te : o.getAsJsonArray("teachers")) {
                JsonObject t = te.getAsJsonObject();
                User u = userFor(t.get("mobile").getAsString(), t.get("name").getAsString());
                if (b == null) {
                    b = new Branch(id(), u.id, o.get("title").getAsString());
                    b.mobile = u.mobile;
                    b.onlyFaceSign = o.get("only_face_sign").getAsString();
                    branches.put(b.id, b);
                }
                Teacher m = new Teacher(id(), b.id, u.id, t.get("role").getAsString(), t.get("name").getAsString());
                teachers.put(m.id, m);
            }
        }
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    /** The user with that mobile, made with the title when there is none. */
    User userFor(String mobile, String title) {
        User u = userByMobile(mobile);
        if (u == null) {
            u = new User(id(), mobile);
            u.title = title;
            users.put(u.id, u);
        }
        return u;
    }

    Teacher membership(int branch, int user) {
        for (Teacher t : teachers.values()) if (t.branch == branch && t.user == user) return t;
        return null;
    }

    List<Teacher> memberships(int user) {
        List<Teacher> l = new ArrayList<>();
        for (Teacher t : teachers.values()) if (t.user == user && branches.containsKey(t.branch)) l.add(t);
        return l;
    }

    List<Student> students(int branch) {
        List<Student> l = new ArrayList<>();
        for (Student s : students.values()) if (s.branch == branch && !s.deleted) l.add(s);
        return l;
    }

    /** Default branch settings the app reads before anything is saved; 42/256 off means no punch rule yet. */
    Setting setting(Branch b, String type, String action) {
        Setting s = b.sets.get(type + "/" + action);
        if (s != null) return s;
        return switch (type + "/" + action) {
            case "15/92" -> new Setting(type, action, "1", JsonParser.parseString("{\"time\":\"\",\"time_first\":\"\",\"type\":\"1\"}"));
            case "15/243" -> new Setting(type, action, "1", null);
            case "42/256" -> new Setting(type, action, "0", JsonParser.parseString("{\"weekdays\":[1,2,3,4,5],\"start\":\"08:00\",\"end\":\"17:00\"}"));
            case "42/265" -> new Setting(type, action, "0", null);
            default -> null;
        };
    }

    List<Setting> settings(Branch b, String type) {
        Map<String, Setting> all = new LinkedHashMap<>();
        for (String k : new String[]{"15/92", "15/243", "42/256", "42/265"}) {
            String[] p = k.split("/");
            all.put(k, setting(b, p[0], p[1]));
        }
        all.putAll(b.sets);
        List<Setting> l = new ArrayList<>();
        for (Setting s : all.values()) if (type == null || type.isEmpty() || s.type.equals(type)) l.add(s);
        return l;
    }

    /** Lessons of one student on one date, from the seed timetable. */
    List<Lesson> lessonsOn(Student s, LocalDate d) {
        List<Lesson> l = new ArrayList<>();
        for (Lesson x : lessons)
            if (x.weekdays.contains(d.getDayOfWeek().getValue()) && (x.students.contains("*") || x.students.contains(s.title))) l.add(x);
        return l;
    }
}
