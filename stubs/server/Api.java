// Stand-in for the school's backend: the JSON endpoints the app calls, working on the in-memory Store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Server.Refuse;
import server.Server.Req;
import server.Store.Branch;
import server.Store.Face;
import server.Store.Sign;
import server.Store.Student;
import server.Store.Teacher;
import server.Store.User;

final class Api {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final int MAX_FACES = 3, REPEAT_SECONDS = 60;
    static final String[] QX = {"calendar", "coin", "contract", "contract_del", "coupon", "erp_inv", "finance", "leave", "mem_del", "member", "notice", "stu_follow", "stu_manager", "wages"};

    private final Store st;

    Api(Store st) { this.st = st; }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    Object call(String route, Req r) {
        if (route.startsWith("api/user/jwb/") || route.startsWith("api/user/noCheck/")) route = route.substring(4);
        return switch (route) {
            case "api/user/auth_send" -> authSend(r);
            case "api/user/login" -> login(r);
            case "api/user/info" -> userInfo(r);
            case "api/user/up" -> userUp(r);
            case "api/branch/add" -> branchAdd(r);
            case "api/branch/list" -> branchList(r);
            case "api/branch/detail" -> branchDetail(r);
            case "api/branch/up" -> branchUp(r);
            case "api/branch_set/get" -> setGet(r);
            case "api/branch_set/set" -> setSet(r);
            case "api/teacher/list" -> teacherList(r);
            case "api/teacher/add" -> teacherAdd(r);
            case "api/teacher/up" -> teacherUp(r);
            case "api/teacher/del" -> teacherDel(r);
            case "api/mem/check_name" -> checkName(r);
            case "api/mem/add" -> memAdd(r);
            case "api/mem/up" -> memUp(r);
            case "api/mem/del" -> memDel(r);
            case "api/face/list" -> faceList(r);
            case "api/face/lesson_sign_multi" -> faceSign(r);
            case "api/face/checkin_stat" -> checkinStat(r);
            case "api/face/mem_list_range" -> memListRange(r);
            case "api/face/date_list" -> dateList(r);
            case "api/face/date_static" -> dateStatic(r);
            case "api/cal/list_face" -> directWipes(r);
            case "api/lesson/list" -> lessonList(r);
            case "user/noCheck/jwb/face/branchEnabled" -> o("is_baidu_enabled", branch(r.need("branchID")).faceService);
            case "user/jwb/face/get_branch_vip_info" -> vipInfo(r);
            case "user/jwb/face/studentList" -> studentList(r);
            case "user/jwb/face/getStudentFaceWithDetail" -> studentModel(student(member(r, "branchID"), r.need("studentID")));
            case "user/jwb/face/studentFace" -> r.method.equals("DELETE") ? deleteFace(r) : addFace(r);
            case "user/jwb/face/searchFace" -> searchFace(r);
            case "user/jwb/face/uploadKey", "noCheck/getYibuImageUploadKey" -> uploadKey(r);
            case "user/jwb/wechat/customMpAuthQrcode" -> qrcode(r);
            case "user/noCheck/pay/appFacePay" -> o("pay_url", r.base + "/pay/vip?bid=" + member(r).branch.id);
            default -> throw new Refuse(404, "not_found", "接口不存在: " + route);
        };
    }

    // ---- identity and lookups

    record Member(User user, Branch branch, Teacher teacher) {}

    User user(Req r) {
        String token = r.path.startsWith("/api/") ? r.cookie("sc_jwb") : r.get("cookies", r.cookie("sc_jwb"));
        Integer id = token == null ? null : st.sessions.get(token);
        if (id == null) throw new Refuse("not_login", "请先登录");
        return st.users.get(id);
    }

    Branch branch(String id) {
        Branch b = null;
        try { b = st.branches.get(Integer.parseInt(id.trim())); } catch (NumberFormatException ignored) { }
        if (b == null) throw new Refuse("branch_not_found", "分校不存在");
        return b;
    }

    Member member(Req r) { return member(r, "branch_id"); }

    Member member(Req r, String key) {
        User u = user(r);
        Branch b = branch(r.need(key));
        Teacher t = st.membership(b.id, u.id);
        if (t == null) throw new Refuse("no_permission", "无此分校权限");
        return new Member(u, b, t);
    }

    Member admin(Req r) {
        Member m = member(r);
        if (!"1".equals(m.teacher.role)) throw new Refuse("no_permission", "仅管理员可操作");
        return m;
    }

    Student student(Member m, String id) {
        Student s = null;
        try { s = st.students.get(Integer.parseInt(id.trim())); } catch (NumberFormatException ignored) { }
        if (s == null || s.deleted || s.branch != m.branch.id) throw new Refuse("student_not_found", "学员不存在");
        return s;
    }

    void paid(Branch b) {
        if (!b.faceService) throw new Refuse("face_service_off", "分校未开通人脸服务");
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.trim().substring(0, Math.min(10, s.trim().length())));
        } catch (DateTimeParseException e) {
            throw new Refuse("bad_date", "日期格式错误: " + s);
        }
    }

    static LocalDate[] range(Req r, String a, String b) {
        LocalDate s = date(r.need(a)), e = date(r.need(b));
        if (e.isBefore(s)) { LocalDate t = s; s = e; e = t; }
        if (ChronoUnit.DAYS.between(s, e) > 400) throw new Refuse("bad_date", "日期范围过大");
        return new LocalDate[]{s, e};
    }

    static int num(Req r, String k, int def) {
        try { return Math.max(1, Integer.parseInt(r.get(k, "" + def))); } catch (NumberFormatException e) { return def; }
    }

    static <T> List<T> page(List<T> l, int page, int limit) {
        int from = (int) Math.min(l.size(), (long) (page - 1) * limit);
        return l.subList(from, Math.min(l.size(), from + limit));
    }

    static boolean phoneLike(String s) { return s != null && s.replaceAll("[\\s+-]", "").matches("\\d{5,20}"); }

    static String or(String v, String old) { return v == null ? old : v.trim(); }

    /** An optional title field, which may be left out but not blank. */
    static String title(Req r) {
        String t = r.get("title");
        if (t != null && t.isBlank()) throw new Refuse("param_missing", "名称不能为空");
        return t;
    }

    // ---- models

    Map<String, Object> qx(Teacher t) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : QX) m.put(k, t != null && ("1".equals(t.role) || k.equals("member")) ? "1" : "0");
        return m;
    }

    boolean vip(Branch b) { return b.vipUntil != null && !b.vipUntil.isBefore(st.today()); }

    Map<String, Object> branchInfo(String base, Branch b, Teacher t) {
        long teachers = st.teachers.values().stream().filter(x -> x.branch == b.id).count();
        List<Object> tabs = new ArrayList<>();
        for (JsonElement e : st.customTab) {
            Map<String, Object> tab = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) tab.put(f.getKey(), f.getValue().getAsString().replace("{base}", base));
            tabs.add(tab);
        }
        return o("branch_id", "" + b.id, "title", b.title, "addr", b.addr, "logo", b.logo, "mobile", b.mobile,
                "is_vip", vip(b) ? "1" : "0", "vip_str", vip(b) ? "VIP " + b.vipUntil : "", "only_face_sign", b.onlyFaceSign,
                "owner", st.users.get(b.owner).title, "mem_num", "" + st.students(b.id).size(), "teacher_num", "" + teachers,
                "teacher_role", t == null ? "" : t.role, "teacher_qx", qx(t), "face_custom_tab", tabs);
    }

    Map<String, Object> teacherModel(Teacher t) {
        User u = st.users.get(t.user);
        return o("teacher_id", "" + t.id, "title", t.title, "mobile", u.mobile, "logo", u.logo, "role", t.role, "teacher_qx", qx(t));
    }

    String logo(Student s) { return !s.logo.isEmpty() || s.faces.isEmpty() ? s.logo : s.faces.get(0).url(); }

    Map<String, Object> studentModel(Student s) {
        List<Object> faces = new ArrayList<>();
        for (Face f : s.faces)
            faces.add(o("id", f.id(), "branch_id", s.branch, "student_id", "" + s.id, "face_id", "" + f.id(),
                    "baidu_face_token", f.hash().substring(0, 32), "state", 1, "create_at", f.created(), "url", f.url(), "has_weixin", 0));
        return o("id", s.id, "title", s.title, "sex", s.sex, "sex_title", "1".equals(s.sex) ? "男" : "2".equals(s.sex) ? "女" : "",
                "logo", logo(s), "mobile", s.mobile, "mobile_backup", s.mobileBackup, "desc", s.desc, "has_weixin", 0,
                "password", s.password, "password_username", s.mobile, "type", s.type, "hasFace", !s.faces.isEmpty(), "faceInfo", o("list", faces));
    }

    Map<String, Object> logModel(Sign g, String readOut) {
        Student s = st.students.get(g.student());
        return o("created", STAMP.format(g.at()), "display_time", HMS.format(g.at()), "mem_id", "" + s.id, "mem_title", s.title,
                "mem_desc", s.desc, "read_out", readOut, "url", g.url());
    }

    // ---- user and branches

    Object authSend(Req r) {
        String types = r.need("types"), mobile = r.need("mobile"), time = r.need("time"), token = r.need("token");
        if (!phoneLike(mobile)) throw new Refuse("bad_mobile", "手机号格式错误");
        long t;
        try { t = Long.parseLong(time); } catch (NumberFormatException e) { throw new Refuse("bad_sign", "签名错误"); }
        if (Math.abs(st.clock.millis() / 1000 - t) > 600 || !Media.md5(mobile + "_" + time + "_" + types).equals(token.toLowerCase()))
            throw new Refuse("bad_sign", "签名错误");
        String code = String.format("%06d", st.random.nextInt(1_000_000));
        st.codes.put(mobile, new Store.Code(code, st.clock.millis() + 600_000));
        // Only prints the code on this server's console; the backend's auth_send sends it to the
        // phone by SMS.
        System.out.println("[server] SMS code for " + mobile + " : " + code);
        return null;
    }

    Object login(Req r) {
        String mobile = r.need("mobile"), auth = r.need("auth");
        Store.Code c = st.codes.get(mobile);
        if (c == null || c.expires() < st.clock.millis() || !c.code().equals(auth)) throw new Refuse("bad_code", "验证码错误");
        st.codes.remove(mobile);
        User u = st.userByMobile(mobile);
        boolean fresh = u == null;
        if (fresh) {
            u = new User(st.id(), mobile);
            st.users.put(u.id, u);
        }
        String token = st.token(16);
        st.sessions.put(token, u.id);
        r.setCookies.add("sc_jwb=" + token + "; Path=/");
        List<Teacher> ms = st.memberships(u.id);
        return o("new", fresh ? "1" : "0", "branch_id", ms.isEmpty() ? "0" : "" + ms.get(0).branch, "suc", "1", "user_up", u.title.isEmpty() ? "1" : "0");
    }

    Object userInfo(Req r) {
        User u = user(r);
        String bid = r.get("branch_id");
        Teacher t = null;
        List<Object> lists = new ArrayList<>();
        if (bid == null || bid.isBlank()) {
            for (Teacher m : st.memberships(u.id)) lists.add(branchInfo(r.base, st.branches.get(m.branch), m));
        } else {
            Branch b = branch(bid);
            t = st.membership(b.id, u.id);
            if (t != null) lists.add(branchInfo(r.base, b, t));
        }
        return o("user_info", o("title", t != null ? t.title : u.title, "mobile", u.mobile, "logo", u.logo, "role", t != null ? t.role : "",
                "teacher_id", t != null ? "" + t.id : "", "teacher_qx", qx(t)), "branch_lists", lists);
    }

    Object userUp(Req r) {
        User u = user(r);
        String title = title(r);
        u.title = or(title, u.title);
        u.logo = or(r.get("logo"), u.logo);
        if (title != null) for (Teacher t : st.memberships(u.id)) t.title = u.title;
        return null;
    }

    /** With teacher_title this is the new user's setup (name and phone, the two may come in either field); else it creates a branch. */
    Object branchAdd(Req r) {
        User u = user(r);
        String teacherTitle = r.get("teacher_title");
        if (teacherTitle != null) {
            String title = r.get("title", "");
            String name = phoneLike(teacherTitle) && !title.isBlank() && !phoneLike(title) ? title : teacherTitle;
            if (name.isBlank()) throw new Refuse("param_missing", "姓名不能为空");
            u.title = name.trim();
            return null;
        }
        String title = r.need("title");
        Branch b = new Branch(st.id(), u.id, title);
        b.mobile = u.mobile;
        st.branches.put(b.id, b);
        Teacher t = new Teacher(st.id(), b.id, u.id, "1", u.title.isEmpty() ? u.mobile : u.title);
        st.teachers.put(t.id, t);
        return o("branch_id", "" + b.id);
    }

    Object branchDetail(Req r) {
        Member m = member(r);
        return o("branch", branchInfo(r.base, m.branch, m.teacher));
    }

    Object branchList(Req r) {
        User u = user(r);
        List<Object> own = new ArrayList<>(), other = new ArrayList<>();
        for (Teacher t : st.memberships(u.id)) {
            Branch b = st.branches.get(t.branch);
            (b.owner == u.id ? own : other).add(branchInfo(r.base, b, t));
        }
        return o("lists", own, "lists_other", other);
    }

    Object branchUp(Req r) {
        Branch b = admin(r).branch;
        String title = title(r);
        b.title = or(title, b.title);
        b.mobile = or(r.get("mobile"), b.mobile);
        b.addr = or(r.get("addr"), b.addr);
        b.logo = or(r.get("logo"), b.logo);
        return null;
    }

    Object setGet(Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Setting s : st.settings(member(r).branch, r.get("type")))
            list.add(o("type", s.type, "action", s.action, "action_title", "", "open", s.open, "set_more", s.more));
        return o("list", list);
    }

    Object setSet(Req r) {
        Branch b = member(r).branch;
        String type = r.need("type"), action = r.need("action"), more = r.get("set_more");
        JsonElement m = null;
        if (more != null && !more.isBlank()) {
            try { m = JsonParser.parseString(more); } catch (JsonParseException e) { m = new JsonPrimitive(more); }
        }
        b.sets.put(type + "/" + action, new Store.Setting(type, action, r.get("open", "0"), m));
        return null;
    }

    Object vipInfo(Req r) {
        Branch b = member(r).branch;
        boolean v = vip(b);
        return o("is_expired", !v, "is_trial", false, "after_pay_count", 0, "expire_at", v ? b.vipUntil.toString() : "",
                "days", v ? (int) ChronoUnit.DAYS.between(st.today(), b.vipUntil) : 0, "time_length_title", "");
    }

    // ---- teachers

    Object teacherList(Req r) {
        Branch b = member(r).branch;
        String key = r.get("key", "");
        List<Object> l = new ArrayList<>();
        for (Teacher t : st.teachers.values())
            if (t.branch == b.id && (t.title.contains(key) || st.users.get(t.user).mobile.contains(key))) l.add(teacherModel(t));
        return o("lists", l);
    }

    Object teacherAdd(Req r) {
        Branch b = admin(r).branch;
        String mobile = r.need("mobile"), title = r.need("title");
        if (!phoneLike(mobile)) throw new Refuse("bad_mobile", "手机号格式错误");
        User u = st.userFor(mobile, title);
        if (st.membership(b.id, u.id) != null) throw new Refuse("teacher_exists", "该手机号已是本分校老师");
        Teacher t = new Teacher(st.id(), b.id, u.id, r.get("role", "2"), title);
        st.teachers.put(t.id, t);
        return o("teacher_id", "" + t.id);
    }

    Teacher teacher(Branch b, String id) {
        Teacher t = null;
        try { t = st.teachers.get(Integer.parseInt(id.trim())); } catch (NumberFormatException ignored) { }
        if (t == null || t.branch != b.id) throw new Refuse("teacher_not_found", "老师不存在");
        return t;
    }

    Object teacherUp(Req r) {
        Branch b = admin(r).branch;
        Teacher t = teacher(b, r.need("teacher_id"));
        String mobile = r.get("mobile"), title = title(r);
        if (mobile != null && !mobile.equals(st.users.get(t.user).mobile)) {
            if (!phoneLike(mobile)) throw new Refuse("bad_mobile", "手机号格式错误");
            if (t.user == b.owner) throw new Refuse("no_permission", "不能修改分校创建者的手机号");
            User u = st.userFor(mobile.trim(), or(title, t.title));
            if (st.membership(b.id, u.id) != null) throw new Refuse("teacher_exists", "该手机号已是本分校老师");
            t.user = u.id;
        }
        t.title = or(title, t.title);
        if (t.user != b.owner) t.role = r.get("role", t.role);
        return null;
    }

    Object teacherDel(Req r) {
        Branch b = admin(r).branch;
        Teacher t = teacher(b, r.need("teacher_id"));
        if (t.user == b.owner) throw new Refuse("no_permission", "不能删除分校创建者");
        st.teachers.remove(t.id);
        return null;
    }

    // ---- students

    Object checkName(Req r) {
        Branch b = member(r).branch;
        String title = r.need("title"), mobile = r.get("mobile", "");
        String same = "";
        Set<Student> hits = new LinkedHashSet<>();
        List<String> titles = new ArrayList<>();
        for (Student s : st.students(b.id)) {
            boolean t = s.title.equals(title), m = !mobile.isEmpty() && (s.mobile.equals(mobile) || s.mobileBackup.equals(mobile));
            if (t && same.isEmpty()) same = "" + s.id;
            if (t) hits.add(s);
            if (m) { titles.add(s.title); hits.add(s); }
        }
        // the number is a teacher's account of this branch
        User owner = st.userByMobile(mobile);
        boolean used = owner != null && st.membership(b.id, owner.id) != null;
        List<Object> list = new ArrayList<>();
        for (Student s : hits) list.add(studentModel(s));
        return o("same_no", same.isEmpty() ? "1" : "0", "have_no", used ? "0" : "1", "mobile_no", titles.isEmpty() ? "1" : "0",
                "mem_id", same, "mem_list", list, "title_list", titles);
    }

    Object memAdd(Req r) {
        Branch b = member(r).branch;
        Student s = new Student(st.id(), b.id, r.need("title"), r.need("mobile"));
        s.sex = r.get("sex", "0");
        s.desc = r.get("desc", "");
        s.password = String.format("%06d", st.random.nextInt(1_000_000));
        s.created = st.today();
        st.students.put(s.id, s);
        return o("mem_id", "" + s.id);
    }

    Object memUp(Req r) {
        User u = user(r);
        Student s = null;
        try { s = st.students.get(Integer.parseInt(r.need("mem_id"))); } catch (NumberFormatException ignored) { }
        if (s == null || s.deleted || st.membership(s.branch, u.id) == null) throw new Refuse("student_not_found", "学员不存在");
        String title = title(r);
        s.title = or(title, s.title);
        s.mobile = or(r.get("mobile"), s.mobile);
        s.mobileBackup = or(r.get("mobile_backup"), s.mobileBackup);
        s.sex = or(r.get("sex"), s.sex);
        s.desc = or(r.get("desc"), s.desc);
        return null;
    }

    Object memDel(Req r) {
        student(member(r), r.need("mem_id")).deleted = true;
        return null;
    }

    Object studentList(Req r) {
        Branch b = member(r, "branchID").branch;
        String key = r.get("keyword", ""), face = r.get("faceState", "0"), type = r.get("student_state", "0");
        int limit = num(r, "limit", 20), page = num(r, "page", 1);
        List<Student> all = st.students(b.id), hit = new ArrayList<>();
        int withFace = 0;
        for (Student s : all) {
            if (!s.faces.isEmpty()) withFace++;
            if (!key.isEmpty() && !s.title.contains(key) && !s.mobile.contains(key)) continue;
            if (face.equals("1") && s.faces.isEmpty() || face.equals("2") && !s.faces.isEmpty()) continue;
            if (!type.equals("0") && !type.equals("-1") && !type.equals("" + s.type)) continue;
            hit.add(s);
        }
        List<Object> list = new ArrayList<>();
        for (Student s : page(hit, page, limit)) list.add(studentModel(s));
        int pages = Math.max(1, (hit.size() + limit - 1) / limit);
        return o("nextPage", page + 1, "totalSize", hit.size(), "nowPage", page, "hasMore", page < pages, "totalPage", pages,
                "no_summary", false, "list", list, "total_student_count", all.size(), "has_face_student_count", withFace);
    }

    // ---- faces and uploads

    /** The stored upload a URL names: its path less a leading "cos/", on any host. */
    Store.Blob blob(String url) {
        String path = url.trim();
        int i = path.indexOf("://");
        if (i >= 0) {
            int j = path.indexOf('/', i + 3);
            path = j < 0 ? "" : path.substring(j);
        }
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        path = URLDecoder.decode(path, StandardCharsets.UTF_8).replaceAll("^/+", "");
        if (path.startsWith("cos/")) path = path.substring(4);
        Store.Blob b = st.objects.get(path);
        if (b == null) throw new Refuse("image_not_found", "图片不存在: " + url);
        return b;
    }

    Object addFace(Req r) {
        Member m = member(r, "branchID");
        paid(m.branch);
        Student s = student(m, r.need("studentID"));
        if (s.faces.size() >= MAX_FACES) throw new Refuse("face_limit", "每位学员最多 " + MAX_FACES + " 张人脸");
        String url = r.need("imageUrl");
        byte[] data = blob(url).data();
        int[] grey = Media.grey(data);
        if (grey == null) throw new Refuse("no_face", "图片无法识别");
        s.faces.add(new Face(st.id(), url, Media.sha256(data), grey, STAMP.format(st.now())));
        return null;
    }

    Object deleteFace(Req r) {
        Student s = student(member(r, "branchID"), r.need("studentID"));
        Set<String> ids = new LinkedHashSet<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.need("faceIDS")).getAsJsonArray()) ids.add(e.getAsString());
        } catch (RuntimeException e) {
            throw new Refuse("param_missing", "faceIDS 格式错误");
        }
        if (!s.faces.removeIf(f -> ids.contains("" + f.id()))) throw new Refuse("face_not_found", "人脸不存在");
        return null;
    }

    Object searchFace(Req r) {
        Member m = member(r, "branchID");
        paid(m.branch);
        String url = r.need("imageUrl");
        byte[] data = blob(url).data();
        String hash = Media.sha256(data);
        int[] grey = Media.grey(data);
        if (grey == null) throw new Refuse("no_face", "图片无法识别");
        Student best = null;
        double dist = Double.MAX_VALUE;
        for (Student s : st.students(m.branch.id))
            for (Face f : s.faces) {
                // Matches on an identical file hash or on pixel distance between grey thumbnails,
                // not by recognising faces as the backend's face service does.
                double d = f.hash().equals(hash) ? 0 : Media.distance(grey, f.grey());
                if (d < dist) { dist = d; best = s; }
            }
        List<Object> list = new ArrayList<>();
        if (best != null && dist <= Media.THRESHOLD) {
            String score = String.format("%.1f", 100 - dist * 100 / 255);
            list.add(o("imageUrl", url, "studentID", "" + best.id, "studentName", best.title, "score", score,
                    "X", "0", "Y", "0", "Width", "" + Media.SIDE, "Height", "" + Media.SIDE));
        }
        return o("time", st.clock.millis(), "list", list);
    }

    Object uploadKey(Req r) {
        user(r);
        String token = st.token(24);
        long start = st.clock.millis() / 1000, end = start + 7200;
        st.uploadTokens.put(token, end);
        // The secret id and key are random strings, not keys issued by the cloud storage service
        // as the backend's are; only the session token is stored, with its end time in seconds.
        return o("startTime", start, "expiredTime", end, "expiration", Instant.ofEpochSecond(end).toString(), "requestId", st.token(8),
                "credentials", o("tmpSecretId", "stub-" + st.token(8), "tmpSecretKey", st.token(16), "sessionToken", token));
    }

    Object qrcode(Req r) {
        Member m = member(r);
        Student s = student(m, r.need("mem_id"));
        String code = Media.md5("bind:" + m.branch.id + ":" + s.id + ":" + s.password).substring(0, 12);
        return o("qrcode", r.base + "/wx/qrcode.png?branch_id=" + m.branch.id + "&mem_id=" + s.id + "&code=" + code, "enable", true, "bind", false);
    }

    // ---- signs and statistics

    List<Sign> signs(Branch b, LocalDate from, LocalDate to, String memId) {
        List<Sign> l = new ArrayList<>();
        for (Sign g : st.signs) {
            LocalDate d = g.at().toLocalDate();
            if (g.branch() == b.id && !d.isBefore(from) && !d.isAfter(to) && (memId == null || memId.isEmpty() || memId.equals("" + g.student())))
                l.add(g);
        }
        return l;
    }

    Object faceList(Req r) {
        Branch b = member(r).branch;
        LocalDate[] d = range(r, "start", "end");
        List<Sign> l = signs(b, d[0], d[1], r.get("mem_id"));
        l.sort(Comparator.comparing(Sign::at).reversed());
        List<Object> list = new ArrayList<>();
        for (Sign g : page(l, num(r, "page", 1), num(r, "limit", 20))) list.add(logModel(g, ""));
        return o("total", "" + l.size(), "list", list, "list_skip", List.of());
    }

    Object faceSign(Req r) {
        Member m = member(r);
        JsonArray items;
        try { items = JsonParser.parseString(r.need("list")).getAsJsonArray(); } catch (RuntimeException e) { throw new Refuse("param_missing", "list 格式错误"); }
        List<Object> done = new ArrayList<>(), skip = new ArrayList<>();
        LocalDateTime now = st.now();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String url = str(it, "url", "imageUrl"), mid = str(it, "mem_id", "studentID");
            Student s = st.students.get(parse(mid));
            if (s == null || s.deleted || s.branch != m.branch.id) {
                skip.add(o("created", STAMP.format(now), "display_time", HMS.format(now), "mem_id", mid, "mem_title", "", "mem_desc", "", "read_out", "未找到学员", "url", url));
                continue;
            }
            boolean repeat = false;
            for (Sign g : st.signs) repeat |= g.student() == s.id && !g.at().isBefore(now.minusSeconds(REPEAT_SECONDS));
            Sign g = new Sign(st.id(), m.branch.id, s.id, url, now);
            if (repeat) { skip.add(logModel(g, "请勿重复签到")); continue; }
            st.signs.add(g);
            done.add(logModel(g, ""));
        }
        return o("total", "" + done.size(), "list", done, "list_skip", skip);
    }

    static String str(JsonObject o, String a, String b) {
        JsonElement e = o.has(a) ? o.get(a) : o.get(b);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int parse(String s) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return -1; }
    }

    /** Signs of a branch grouped per day and student, newest day first, each group in time order. */
    List<List<Sign>> days(Branch b, LocalDate from, LocalDate to) {
        Map<String, List<Sign>> g = new LinkedHashMap<>();
        List<Sign> l = signs(b, from, to, null);
        l.sort(Comparator.comparing(Sign::at));
        for (Sign s : l) g.computeIfAbsent(s.at().toLocalDate() + "/" + s.student(), k -> new ArrayList<>()).add(s);
        List<List<Sign>> out = new ArrayList<>(g.values());
        out.sort(Comparator.comparing((List<Sign> x) -> x.get(0).at().toLocalDate()).thenComparing(x -> x.get(x.size() - 1).at()).reversed());
        return out;
    }

    Object memListRange(Req r) {
        Branch b = member(r).branch;
        LocalDate[] d = range(r, "start", "end");
        List<List<Sign>> days = days(b, d[0], d[1]);
        Set<Integer> members = new LinkedHashSet<>();
        int logs = 0;
        for (List<Sign> day : days) { members.add(day.get(0).student()); logs += day.size(); }
        List<Object> list = new ArrayList<>();
        for (List<Sign> day : page(days, num(r, "page", 1), num(r, "limit", 20))) {
            Student s = st.students.get(day.get(0).student());
            Sign last = day.get(day.size() - 1);
            List<String> times = new ArrayList<>();
            for (Sign g : day) times.add(HMS.format(g.at()));
            list.add(o("mem_id", "" + s.id, "mem_title", s.title, "mem_logo", logo(s), "dated", last.at().toLocalDate().toString(),
                    "sign_count", "" + day.size(), "last_sign_time", HMS.format(last.at()), "url", last.url(), "time_list", times));
        }
        return o("list", list, "total_logs", "" + logs, "total_member_days", "" + days.size(), "total_members", "" + members.size());
    }

    Object dateList(Req r) {
        Branch b = member(r).branch;
        LocalDate[] d = range(r, "start", "end");
        String key = r.get("keyword", "");
        List<Object> rows = new ArrayList<>();
        for (List<Sign> day : days(b, d[0], d[1])) {
            Student s = st.students.get(day.get(0).student());
            if (!key.isEmpty() && !s.title.contains(key) && !s.mobile.contains(key)) continue;
            rows.add(o("mem_id", "" + s.id, "mem_title", s.title, "mem_logo", logo(s), "mem_mobile", s.mobile,
                    "dated", day.get(0).at().toLocalDate().toString(), "arrive", HM.format(day.get(0).at()),
                    "leave", day.size() > 1 ? HM.format(day.get(day.size() - 1).at()) : ""));
        }
        return o("total", "" + rows.size(), "list", page(rows, num(r, "page", 1), num(r, "limit", 20)));
    }

    List<Map<String, Object>> wipes(Branch b, LocalDate d) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (d.isAfter(st.today())) return l;
        for (Student s : st.students(b.id))
            for (Store.Lesson x : st.lessonsOn(s, d))
                if (x.directWipe())
                    l.add(o("course_title", field(x, "course_title"), "date_time", d + " " + field(x, "time_start"), "hours", field(x, "hours"),
                            "mem_logo", logo(s), "mem_title", s.title));
        return l;
    }

    static String field(Store.Lesson x, String k) {
        JsonElement e = x.fields().get(k);
        return e == null ? "" : e.getAsString();
    }

    Object dateStatic(Req r) {
        Branch b = member(r).branch;
        LocalDate d = date(r.need("dated"));
        Set<Integer> faced = new LinkedHashSet<>();
        for (Sign g : signs(b, d, d, null)) faced.add(g.student());
        return o("face_count", "" + faced.size(), "direct_wipe_count", "" + wipes(b, d).size());
    }

    Object directWipes(Req r) {
        Branch b = member(r).branch;
        List<Map<String, Object>> l = wipes(b, date(r.need("dated")));
        int page = num(r, "page", 1), limit = num(r, "limit", 20);
        return o("is_more", page * limit < l.size() ? "1" : "0", "total", "" + l.size(), "list", page(l, page, limit));
    }

    Object lessonList(Req r) {
        Member m = member(r);
        LocalDate[] d = range(r, "start", "end");
        String mid = r.get("mem_id");
        List<Student> who = mid == null || mid.isEmpty() ? st.students(m.branch.id) : List.of(student(m, mid));
        List<Object> list = new ArrayList<>();
        for (LocalDate day = d[0]; !day.isAfter(d[1]); day = day.plusDays(1))
            for (Student s : who) {
                boolean signed = !signs(m.branch, day, day, "" + s.id).isEmpty();
                for (Store.Lesson x : st.lessonsOn(s, day)) {
                    Map<String, Object> l = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> f : x.fields().entrySet()) l.put(f.getKey(), f.getValue().getAsString());
                    String end = field(x, "time_end");
                    boolean over = LocalDateTime.of(day, end.isEmpty() ? LocalTime.MAX : LocalTime.parse(end)).isBefore(st.now());
                    l.putAll(o("lesson_id", x.id() + "-" + day + "-" + s.id, "dated", day.toString(), "weekday", "" + day.getDayOfWeek().getValue(),
                            "time_title", field(x, "time_start") + "-" + end, "mem_id", "" + s.id, "mem_title", s.title, "mem_logo", logo(s),
                            "sign", signed ? "1" : "0", "sign_title", signed ? "已签到" : "未签到", "over", over ? "1" : "0",
                            "wipe", x.directWipe() && over ? "1" : "0"));
                    list.add(l);
                }
            }
        return o("lists", list);
    }

    /** Check-in statistics from the signs against the punch rule (branch_set 42/256). */
    Object checkinStat(Req r) {
        Branch b = member(r).branch;
        Store.Setting rule = st.setting(b, "42", "256");
        LocalTime start, end;
        List<Integer> weekdays = new ArrayList<>();
        try {
            JsonObject m = rule.more.getAsJsonObject();
            start = LocalTime.parse(m.get("start").getAsString());
            end = LocalTime.parse(m.get("end").getAsString());
            for (JsonElement e : m.getAsJsonArray("weekdays")) weekdays.add(e.getAsInt());
        } catch (RuntimeException e) {
            start = end = null;
        }
        if (!"1".equals(rule.open) || start == null) throw new Refuse("face_checkin_need_config", "请先设置打卡规则");
        LocalDate[] d = range(r, "start", "end");
        LocalDateTime now = st.now();
        String filter = r.get("filter_type", "");
        boolean pendingToo = "1".equals(r.get("today"));
        int normal = 0, late = 0, absent = 0;
        List<Object> rows = new ArrayList<>();
        for (Student s : st.students(b.id)) {
            int n = 0, le = 0, ab = 0;
            String arrive = "", leave = "";
            for (LocalDate day = s.created.isAfter(d[0]) ? s.created : d[0]; !day.isAfter(d[1]) && !day.isAfter(now.toLocalDate()); day = day.plusDays(1)) {
                List<Sign> l = signs(b, day, day, "" + s.id);
                l.sort(Comparator.comparing(Sign::at));
                if (!l.isEmpty()) {
                    arrive = HM.format(l.get(0).at());
                    leave = l.size() > 1 ? HM.format(l.get(l.size() - 1).at()) : "";
                } else {
                    arrive = leave = "";
                }
                if (!weekdays.contains(day.getDayOfWeek().getValue())) continue;
                boolean running = day.equals(now.toLocalDate()) && now.toLocalTime().isBefore(end);
                if (l.isEmpty()) {
                    if (!running) ab++;
                    continue;
                }
                LocalTime first = l.get(0).at().toLocalTime().truncatedTo(ChronoUnit.MINUTES);
                LocalTime last = l.get(l.size() - 1).at().toLocalTime().truncatedTo(ChronoUnit.MINUTES);
                if (first.isAfter(start) || !running && (l.size() < 2 || last.isBefore(end))) le++;
                else n++;
            }
            String state = ab > 0 ? "3" : le > 0 ? "2" : n > 0 ? "1" : "0";
            if (state.equals("1")) normal++;
            if (state.equals("2")) late++;
            if (state.equals("3")) absent++;
            boolean keep = switch (filter) {
                case "normal" -> state.equals("1");
                case "late_early" -> state.equals("2");
                case "absent" -> state.equals("3");
                case "" -> pendingToo || !state.equals("0");
                default -> s.title.contains(filter);
            };
            if (keep) rows.add(o("mem_id", "" + s.id, "mem_title", s.title, "mem_logo", logo(s), "arrive_time", arrive, "leave_time", leave,
                    "state", state, "normal_count", "" + n, "late_early_count", "" + le, "absent_count", "" + ab));
        }
        int page = num(r, "page", 1), limit = num(r, "limit", 20);
        return o("normal_count", "" + normal, "late_early_count", "" + late, "absent_count", "" + absent, "total", "" + rows.size(),
                "page", "" + page, "limit", "" + limit, "total_page", "" + Math.max(1, (rows.size() + limit - 1) / limit),
                "member_list", page(rows, page, limit));
    }

    // ---- non-JSON answers

    byte[] xlsx(Req r) {
        try {
            Member m = member(r);
            LocalDate[] d = range(r, "start", "end");
            List<Sign> l = signs(m.branch, d[0], d[1], null);
            l.sort(Comparator.comparing(Sign::at));
            List<List<String>> rows = new ArrayList<>();
            rows.add(List.of("日期", "时间", "姓名", "手机", "备注", "照片"));
            for (Sign g : l) {
                Student s = st.students.get(g.student());
                rows.add(List.of(g.at().toLocalDate().toString(), HMS.format(g.at()), s.title, s.mobile, s.desc, g.url()));
            }
            return Media.xlsx(rows);
        } catch (Refuse e) {
            throw new Refuse(e.type.equals("not_login") ? 401 : e.type.equals("no_permission") ? 403 : 400, e.type, e.getMessage());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String tabPage(Req r) {
        Integer uid = st.sessions.get(r.get("key", ""));
        Branch b = st.branches.get(parse(r.get("bid", "")));
        if (uid == null || b == null || st.membership(b.id, uid) == null)
            return "<!doctype html><meta charset=utf-8><p>请先登录</p>";
        LocalDate today = st.today();
        return "<!doctype html><meta charset=utf-8><meta name=viewport content=\"width=device-width\"><h2>" + Media.xml(b.title) + "</h2>"
                + "<p>学员 " + st.students(b.id).size() + " 人</p><p>今日签到 " + signs(b, today, today, null).size() + " 次</p>";
    }

    /** The VIP order page that appFacePay names; no payment is taken here, so the branch stays unpaid. */
    String payPage(Req r) {
        Branch b = st.branches.get(parse(r.get("bid", "")));
        if (b == null) return "<!doctype html><meta charset=utf-8><p>订单不存在</p>";
        return "<!doctype html><meta charset=utf-8><h2>开通会员 " + Media.xml(b.title) + "</h2><p>"
                + (vip(b) ? "会员有效期至 " + b.vipUntil : "会员未开通或已过期") + "</p><p>暂不支持在线支付，请联系客服开通</p>";
    }
}
