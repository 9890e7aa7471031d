// Stand-in for the app's backend server, which cannot be had: the data it keeps in memory (seeded
// from seed.json) and one handler per request path, each computing its reply from that data and the
// request. StubServer does the HTTP side.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Api {

    record Blob(String type, byte[] bytes) {
    }

    /** Ends a handler with status 0 and this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    interface Handler {
        Object handle(StubServer.Req r);
    }

    static final String[] CERT_TITLES = {"", "身份证认证", "教师认证", "学历认证", "研究生在读认证"};
    static final String[] TIME_KEYS = {"startdate", "add_time", "addtime", "time", "closeTime"};

    final Map<String, Blob> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private final long started = now();
    private final JSONObject config;
    private final List<JSONObject> cities, schools, majors, askSubjects, askGrades, courseSubjects, users, courses,
            enrolments, reviews, questions, answers, certs, tasks, concerns, suggestions;
    private int nextId = 10000, nextUpload = 1;
    private String base = "";
    private String msg = "";

    Api(String seedText) {
        JSONObject seed;
        try {
            seed = new JSONObject(seedText);
        } catch (JSONException e) {
            throw new IllegalArgumentException("seed.json: " + e.getMessage());
        }
        config = seed.optJSONObject("config") != null ? seed.optJSONObject("config") : new JSONObject();
        cities = list(seed, "cities");
        schools = list(seed, "schools");
        majors = list(seed, "majors");
        askSubjects = list(seed, "askSubjects");
        askGrades = list(seed, "askGrades");
        courseSubjects = list(seed, "courseSubjects");
        users = list(seed, "users");
        courses = list(seed, "courses");
        enrolments = list(seed, "enrolments");
        reviews = list(seed, "reviews");
        questions = list(seed, "questions");
        answers = list(seed, "answers");
        certs = list(seed, "certifications");
        tasks = list(seed, "tasks");
        concerns = list(seed, "concerns");
        suggestions = list(seed, "suggestions");
        media(seed);
        media("img/avatar.png");
        files.put("page/usesoft.html", new Blob("text/html; charset=utf-8",
                config.optString("usesoftText").getBytes(StandardCharsets.UTF_8)));
        routes();
    }

    boolean has(String path) {
        return routes.containsKey(path);
    }

    JSONObject call(StubServer.Req r) {
        base = r.base;
        msg = "ok";
        try {
            Object data = routes.get(r.path).handle(r);
            return o("status", 1, "msg", msg, "data", data == null ? new JSONObject() : data);
        } catch (Fail f) {
            return o("status", 0, "msg", f.getMessage(), "data", new JSONObject());
        }
    }

    private void routes() {
        // ---- open to everyone
        routes.put("app/config/config", r -> o("usesoft", abs(config.optString("usesoft")),
                "telephone", config.optString("telephone")));
        routes.put("app/login/sendCode", this::sendCode);
        routes.put("login/register", this::register);
        routes.put("forgetpassword", this::forgetPassword);
        routes.put("app/login/login", this::login);
        routes.put("app/city/getList", r -> rows(cities, c -> true, c -> o("id", s(c, "id"), "title", s(c, "title"))));
        routes.put("app/city/getAcadeList", r -> {
            JSONObject city = need(cities, r.p("cityid", "id"), "请选择城市");
            return rows(schools, x -> s(x, "cityid").equals(s(city, "id")), x -> o("id", s(x, "id"), "title", s(x, "title")));
        });
        routes.put("app/city/getZhuanyeList", r -> {
            JSONObject school = need(schools, r.p("id", "schoolid"), "请选择学校");
            return rows(majors, x -> s(x, "schoolid").equals(s(school, "id")), x -> o("id", s(x, "id"), "title", s(x, "title")));
        });
        routes.put("app/ask/getAskCate", r -> {
            String sub = r.p("courseid");
            if (sub.isEmpty()) return rows(askSubjects, x -> true, x -> o("id", s(x, "id"), "title", s(x, "title")));
            need(askSubjects, sub, "科目不存在");
            return rows(askGrades, x -> s(x, "courseid").equals(sub),
                    x -> o("id", s(x, "id"), "title", s(x, "title"), "courseid", s(x, "courseid")));
        });
        routes.put("teacher/course/getCourse", r -> rows(courseSubjects, x -> true,
                x -> o("id", s(x, "id"), "name", s(x, "name"), "img", s(x, "img"), "is_hot", x.optBoolean("is_hot"))));
        routes.put("app/teacher/getDetails", this::teacherDetails);
        routes.put("app/course/courseInfor", r -> courseInfo(need(courses, r.p("courseid", "id"), "课程不存在")));

        // ---- need a signed-in teacher (form field token)
        routes.put("teacher/updatePassword", this::updatePassword);
        routes.put("teacher/getTeacherInfor", r -> teacherInfo(me(r)));
        routes.put("teacher/updateInfor", this::updateInfo);
        routes.put("teacher/saveAlipay", this::saveAlipay);
        routes.put("teacher/invitationList", r -> {
            String me = s(me(r), "id");
            return rows(sorted(users, "add_time"), u -> s(u, "inviter").equals(me), u -> o("id", s(u, "id"),
                    "pic", s(u, "pic"), "realname", s(u, "realname"), "sex", s(u, "sex"),
                    "info", (schoolOf(u) + " " + majorOf(u)).trim(), "add_time", s(u, "add_time")));
        });
        routes.put("teacher/item_comment", this::itemComment);
        routes.put("course/courseList", this::courseList);
        routes.put("course/closeCourse", r -> endCourse(r, true));
        routes.put("course/finishCourse", r -> endCourse(r, false));
        routes.put("course/entriesList", this::entriesList);
        routes.put("course/addCourse", this::addCourse);
        routes.put("course/buyList", this::buyList);
        routes.put("app/ask/askList", r -> {
            String me = s(me(r), "id");
            return askRows(r, q -> !adopted(q) && !answeredBy(q, me) && !s(q, "userid").equals(me));
        });
        routes.put("app/ask/askListOver", r -> {
            String me = s(me(r), "id");
            return askRows(r, q -> adopted(q) || answeredBy(q, me));
        });
        routes.put("ask/myAskList", r -> {
            String me = s(me(r), "id");
            return askRows(r, q -> s(q, "userid").equals(me));
        });
        routes.put("ask/myAnswerList", r -> {
            String me = s(me(r), "id");
            return askRows(r, q -> answeredBy(q, me));
        });
        routes.put("app/ask/answerList", r -> {
            me(r);
            JSONObject q = need(questions, r.p("askid"), "问题不存在");
            List<JSONObject> list = sorted(answers, "addtime");
            java.util.Collections.reverse(list);
            return rows(list, a -> s(a, "askid").equals(s(q, "id")), this::answerRow);
        });
        routes.put("app/ask/addAnswer", this::addAnswer);
        routes.put("app/ask/answerAdopt", this::adopt);
        routes.put("evaluation/getList", this::evaluations);
        routes.put("evaluation/getDetails", this::evaluationDetails);
        routes.put("authentication/getList", r -> {
            JSONObject me = me(r);
            JSONArray a = new JSONArray();
            for (int t = 1; t <= 4; t++) {
                JSONObject c = cert(s(me, "id"), t);
                a.put(o("type", t, "status", c == null ? -1 : c.optInt("status"), "title", CERT_TITLES[t]));
            }
            return a;
        });
        routes.put("authentication/getInfor", r -> {
            JSONObject me = me(r);
            int t = intIn(r, "type", 1, 4, "认证类型错误");
            JSONObject c = cert(s(me, "id"), t);
            if (c == null) c = new JSONObject();
            return o("type", t, "title", CERT_TITLES[t], "status", c.has("status") ? c.optInt("status") : -1,
                    "pic", abs(s(c, "pic")), "identity", c.optInt("identity"), "realname", s(c, "realname"),
                    "number", s(c, "number"));
        });
        routes.put("authentication/addAuthentication", this::addCertification);
        routes.put("app/friend/getUserInfor", this::userInfo);
        routes.put("app/concern/setConcern", this::setConcern);
        routes.put("user/taskList", r -> {
            String me = s(me(r), "id");
            return o("day", period(me, 86400L), "month", period(me, 30 * 86400L), "year", period(me, 365 * 86400L),
                    "type", r.p("type"));
        });
        routes.put("user/getGold", r -> o("gold", String.valueOf(me(r).optInt("gold"))));
        routes.put("app/suggest/saveSuggest", r -> {
            JSONObject me = me(r);
            if (r.p("content").isEmpty() || r.p("phone").isEmpty()) throw new Fail("请填写联系方式和建议内容");
            JSONObject sg = o("id", id(), "userid", s(me, "id"), "content", r.p("content"), "phone", r.p("phone"),
                    "addtime", now());
            suggestions.add(sg);
            msg = "提交成功";
            return sg;
        });
    }

    // ================================================================ accounts

    private Object sendCode(StubServer.Req r) {
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone, code);
        System.out.println("sendCode " + phone + " -> " + code);
        msg = "验证码已发送";
        return o("phone", phone);
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    private Object register(StubServer.Req r) {
        String phone = r.p("username", "phone", "user_name");
        String password = r.p("password");
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (password.length() < 6) throw new Fail("密码至少6位");
        if (byKey(users, "phone", phone) != null) throw new Fail("该手机号已注册");
        String invite = r.p("invite_code");
        JSONObject inviter = invite.isEmpty() ? null : byKey(users, "invitecode", invite);
        if (!invite.isEmpty() && inviter == null) throw new Fail("邀请码不存在");
        checkCode(phone, r.p("code"));
        String id = id();
        JSONObject city = cities.isEmpty() ? new JSONObject() : cities.get(0);
        JSONObject school = first(schools, "cityid", s(city, "id"));
        JSONObject major = first(majors, "schoolid", s(school, "id"));
        JSONObject u = o("id", id, "role", "teacher", "phone", phone, "password", password,
                "realname", "老师" + phone.substring(7), "pic", "img/avatar.png", "sex", "1", "seniority", "0",
                "is_job", 0, "trait", "", "infor", "", "invitecode", "T" + id, "gold", 0, "education", "硕士",
                "city_id", s(city, "id"), "school_id", s(school, "id"), "academy_id", s(major, "id"), "hits", 0,
                "hours", "", "alipay", "", "bankCard", "", "inviter", inviter == null ? "" : s(inviter, "id"),
                "add_time", now());
        users.add(u);
        msg = "注册成功";
        return o("id", id, "phone", phone);
    }

    private Object forgetPassword(StubServer.Req r) {
        String phone = r.p("user_name", "phone", "username");
        String password = r.p("newpassword", "password");
        JSONObject u = byKey(users, "phone", phone);
        if (u == null) throw new Fail("该手机号未注册");
        if (password.length() < 6) throw new Fail("密码至少6位");
        checkCode(phone, r.p("code"));
        set(u, "password", password);
        tokens.values().removeIf(id -> id.equals(s(u, "id")));
        msg = "密码已重置";
        return o("id", s(u, "id"), "phone", phone);
    }

    private Object login(StubServer.Req r) {
        String phone = r.p("phone", "username", "user_name");
        String password = r.p("password");
        if (phone.isEmpty() || password.isEmpty()) throw new Fail("请输入手机号和密码");
        JSONObject u = byKey(users, "phone", phone);
        if (u == null) throw new Fail("该手机号未注册");
        if (!s(u, "role").equals("teacher")) throw new Fail("请使用教师账号登录");
        if (!s(u, "password").equals(password)) throw new Fail("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(u, "id"));
        JSONObject data = teacherInfo(u);
        set(data, "token", token);
        msg = "登录成功";
        return data;
    }

    private Object updatePassword(StubServer.Req r) {
        JSONObject me = me(r);
        if (!s(me, "password").equals(r.p("oldpassword"))) throw new Fail("原密码错误");
        String password = r.p("password", "newpassword");
        if (password.length() < 6) throw new Fail("新密码至少6位");
        set(me, "password", password);
        msg = "修改成功";
        return o("id", s(me, "id"));
    }

    private JSONObject me(StubServer.Req r) {
        JSONObject u = viewer(r);
        if (u == null || !s(u, "role").equals("teacher")) throw new Fail("请先登录");
        return u;
    }

    private JSONObject viewer(StubServer.Req r) {
        String id = tokens.get(r.p("token"));
        return id == null ? null : byId(users, id);
    }

    private JSONObject teacherInfo(JSONObject u) {
        return o("id", s(u, "id"), "realname", s(u, "realname"), "pic", s(u, "pic"), "sex", s(u, "sex"),
                "seniority", s(u, "seniority"), "is_job", u.optInt("is_job"), "trait", s(u, "trait"),
                "infor", s(u, "infor"), "invitecode", s(u, "invitecode"), "gold", String.valueOf(u.optInt("gold")),
                "education", s(u, "education"), "city_id", s(u, "city_id"), "school_id", s(u, "school_id"),
                "academy_id", s(u, "academy_id"), "city", title(cities, s(u, "city_id")),
                "school", title(schools, s(u, "school_id")), "academy", title(majors, s(u, "academy_id")),
                "phone", s(u, "phone"), "alipay", s(u, "alipay"), "bankCard", s(u, "bankCard"),
                "authnum", approvedCerts(u).length());
    }

    private Object updateInfo(StubServer.Req r) {
        JSONObject me = me(r);
        if (r.params.containsKey("realname") && r.p("realname").isEmpty()) throw new Fail("请输入姓名");
        if (!r.p("sex").isEmpty() && !r.p("sex").matches("[12]")) throw new Fail("性别错误");
        if (!r.p("is_job").isEmpty() && !r.p("is_job").matches("[01]")) throw new Fail("身份错误");
        String cityId = r.p("city_id").isEmpty() ? s(me, "city_id") : need(cities, r.p("city_id"), "城市不存在").optString("id");
        if (!r.p("school_id").isEmpty()) {
            JSONObject school = need(schools, r.p("school_id"), "学校不存在");
            if (!s(school, "cityid").equals(cityId)) throw new Fail("学校不在所选城市");
        }
        String schoolId = r.p("school_id").isEmpty() ? s(me, "school_id") : r.p("school_id");
        if (!r.p("academy_id").isEmpty()) {
            JSONObject major = need(majors, r.p("academy_id"), "专业不存在");
            if (!s(major, "schoolid").equals(schoolId)) throw new Fail("专业不在所选学校");
        }
        for (String k : new String[]{"realname", "sex", "seniority", "trait", "infor", "education", "city_id",
                "school_id", "academy_id"}) {
            if (r.params.containsKey(k)) set(me, k, r.p(k));
        }
        if (!r.p("is_job").isEmpty()) set(me, "is_job", Integer.parseInt(r.p("is_job")));
        List<StubServer.Part> pics = r.allFiles();
        if (!pics.isEmpty()) set(me, "pic", save(pics.get(0)));
        msg = "保存成功";
        return teacherInfo(me);
    }

    private Object saveAlipay(StubServer.Req r) {
        JSONObject me = me(r);
        if (r.p("alipay").isEmpty() && r.p("bankCard").isEmpty()) throw new Fail("账号不可为空");
        set(me, "alipay", r.p("alipay"));
        set(me, "bankCard", r.p("bankCard"));
        msg = "提交成功!";
        return o("alipay", r.p("alipay"), "bankCard", r.p("bankCard"));
    }

    private Object userInfo(StubServer.Req r) {
        JSONObject u = need(users, r.p("userid", "id"), "用户不存在");
        JSONObject v = viewer(r);
        if (v == null || !s(v, "id").equals(s(u, "id"))) set(u, "hits", u.optInt("hits") + 1);
        String id = s(u, "id");
        boolean teacher = s(u, "role").equals("teacher");
        return o("id", id, "pic", s(u, "pic"), "realname", s(u, "realname"), "sex", s(u, "sex"),
                "school", schoolOf(u), "professional", majorOf(u), "education", s(u, "education"),
                "info", teacher ? s(u, "infor") : s(u, "info"), "province", "",
                "city", teacher ? title(cities, s(u, "city_id")) : "", "area", "", "goal", s(u, "goal"),
                "level", s(u, "level"), "levelimg", abs(s(u, "levelimg")), "invitecode", s(u, "invitecode"),
                "invitenum", String.valueOf(count(users, x -> s(x, "inviter").equals(id))),
                "hits", u.optInt("hits"), "concern", concernCount(id, 0), "praise", concernCount(id, 1),
                "is_concern", v != null && hasConcern(s(v, "id"), id, 0) ? 1 : 0,
                "is_praise", v != null && hasConcern(s(v, "id"), id, 1) ? 1 : 0);
    }

    private Object setConcern(StubServer.Req r) {
        JSONObject me = me(r);
        JSONObject target = need(users, r.p("concernid"), "用户不存在");
        int type = intIn(r, "type", 0, 1, "类型错误");
        if (s(target, "id").equals(s(me, "id"))) throw new Fail("不能对自己操作");
        if (hasConcern(s(me, "id"), s(target, "id"), type)) throw new Fail(type == 1 ? "已经点过赞了" : "已经关注过了");
        concerns.add(o("from", s(me, "id"), "target", s(target, "id"), "type", type,
                "concerntype", r.p("concerntype"), "addtime", now()));
        msg = type == 1 ? "点赞成功" : "关注成功";
        return o("praise", concernCount(s(target, "id"), 1), "concern", concernCount(s(target, "id"), 0));
    }

    private int concernCount(String target, int type) {
        return count(concerns, c -> s(c, "target").equals(target) && c.optInt("type") == type);
    }

    private boolean hasConcern(String from, String target, int type) {
        return count(concerns, c -> s(c, "from").equals(from) && s(c, "target").equals(target)
                && c.optInt("type") == type) > 0;
    }

    // ================================================================ teacher home, courses

    private Object teacherDetails(StubServer.Req r) {
        JSONObject t = r.p("teacherid").isEmpty() ? me(r) : need(users, r.p("teacherid"), "老师不存在");
        if (!s(t, "role").equals("teacher")) throw new Fail("老师不存在");
        String tid = s(t, "id");
        JSONObject v = viewer(r);
        if (v == null || !s(v, "id").equals(tid)) set(t, "hits", t.optInt("hits") + 1);
        Predicate<JSONObject> mine = c -> s(c, "teacherid").equals(tid);
        int students = count(enrolments, e -> mine.test(courseOf(e)));
        List<JSONObject> rev = new ArrayList<>();
        for (JSONObject x : reviews) if (mine.test(courseOf(x))) rev.add(x);
        JSONObject details = o("id", tid, "name", s(t, "realname"), "img", s(t, "pic"), "sex", s(t, "sex"),
                "type", "teacher", "infor", s(t, "infor"), "trait", s(t, "trait"), "seniority", s(t, "seniority"),
                "praise", String.valueOf(concernCount(tid, 1)), "concern", String.valueOf(concernCount(tid, 0)),
                "is_praise", v != null && hasConcern(s(v, "id"), tid, 1) ? 1 : 0,
                "is_concern", v != null && hasConcern(s(v, "id"), tid, 0) ? 1 : 0,
                "hits", String.valueOf(t.optInt("hits")), "invitecode", s(t, "invitecode"),
                "student", String.valueOf(students), "credit", String.valueOf(count(rev, x -> x.optInt("credit") >= 4)),
                "comment", String.valueOf(rev.size()), "hours", s(t, "hours"), "authentication", approvedCerts(t),
                "state", false);
        List<JSONObject> list = sorted(courses, "add_time");
        return o("details", details,
                "courseList", rows(list, c -> mine.test(c) && c.optInt("type") == 0 && c.optInt("status") != 3, this::courseRow),
                "singleList", rows(list, c -> mine.test(c) && c.optInt("type") == 1 && c.optInt("status") != 3, this::courseRow));
    }

    private JSONObject courseRow(JSONObject c) {
        int entries = count(enrolments, e -> s(e, "courseid").equals(s(c, "id")));
        int max = parseInt(s(c, "maxnum"));
        return o("id", s(c, "id"), "title", s(c, "title"), "info", s(c, "content"), "pic", s(c, "img"),
                "startdate", String.valueOf(c.optLong("startdate")), "price", s(c, "price"), "maxnum", s(c, "maxnum"),
                "num", String.valueOf(Math.max(0, max - entries)), "entries", String.valueOf(entries),
                "teachtype", c.optInt("teachtype"), "type", c.optInt("type"), "hours", s(c, "hours"),
                "realname", s(byIdOrEmpty(users, s(c, "teacherid")), "realname"), "status", c.optInt("status"),
                "closeStatus", c.optBoolean("closeStatus"),
                "closeTime", c.optLong("closeTime") > 0 ? String.valueOf(c.optLong("closeTime")) : "",
                "add_time", String.valueOf(c.optLong("add_time")), "courseid", s(c, "subjectid"),
                "subject", s(byIdOrEmpty(courseSubjects, s(c, "subjectid")), "name"));
    }

    private JSONObject courseInfo(JSONObject c) {
        JSONArray html = new JSONArray();
        JSONArray intro = c.optJSONArray("intro") != null ? c.optJSONArray("intro") : new JSONArray();
        for (int i = 0; i < intro.length(); i++) {
            JSONObject x = intro.optJSONObject(i);
            html.put(o("content", s(x, "content"), "img", abs(s(x, "img"))));
        }
        return o("id", s(c, "id"), "title", s(c, "title"), "price", s(c, "price"), "content", s(c, "content"),
                "teacher", s(byIdOrEmpty(users, s(c, "teacherid")), "realname"), "teacherid", s(c, "teacherid"),
                "hours", s(c, "hours"), "startdate", c.optLong("startdate"), "teachtype", c.optInt("teachtype"),
                "type", c.optInt("type"), "courseid", parseInt(s(c, "subjectid")), "address", s(c, "address"),
                "maxnum", s(c, "maxnum"), "entries", String.valueOf(count(enrolments, e -> s(e, "courseid").equals(s(c, "id")))),
                "note", s(byIdOrEmpty(courseSubjects, s(c, "subjectid")), "name"), "html", html.toString(),
                "img", abs(s(c, "img")), "status", c.optInt("status"));
    }

    private Object courseList(StubServer.Req r) {
        String me = s(me(r), "id");
        int type = intIn(r, "type", 1, 3, "类型错误");
        return rows(sorted(courses, "add_time"), c -> s(c, "teacherid").equals(me) && c.optInt("status") == type,
                this::courseRow);
    }

    private Object endCourse(StubServer.Req r, boolean close) {
        JSONObject me = me(r);
        JSONObject c = need(courses, r.p("courseid"), "课程不存在");
        if (!s(c, "teacherid").equals(s(me, "id"))) throw new Fail("只能操作自己的课程");
        if (close && c.optInt("status") != 1) throw new Fail("只有未开课的课程可以关闭");
        if (!close && c.optInt("status") != 2) throw new Fail("只有进行中的课程可以完成");
        set(c, "status", 3);
        set(c, "closeStatus", close);
        set(c, close ? "closeTime" : "finishTime", now());
        msg = close ? "关闭成功" : "完成成功";
        return courseRow(c);
    }

    private Object entriesList(StubServer.Req r) {
        me(r);
        JSONObject c = need(courses, r.p("courseid"), "课程不存在");
        return rows(sorted(enrolments, "add_time"), e -> s(e, "courseid").equals(s(c, "id")), e -> {
            JSONObject u = byIdOrEmpty(users, s(e, "userid"));
            return o("id", s(u, "id"), "orderid", s(e, "id"), "pic", s(u, "pic"), "realname", s(u, "realname"),
                    "sex", s(u, "sex"), "price", s(e, "price"), "add_time", String.valueOf(e.optLong("add_time")),
                    "school", schoolOf(u), "professional", majorOf(u));
        });
    }

    private Object addCourse(StubServer.Req r) {
        JSONObject me = me(r);
        JSONObject c = null;
        if (!r.p("edit_id").isEmpty()) {
            c = need(courses, r.p("edit_id"), "课程不存在");
            if (!s(c, "teacherid").equals(s(me, "id"))) throw new Fail("只能修改自己的课程");
            if (c.optInt("status") != 1) throw new Fail("只有未开课的课程可以修改");
        }
        if (r.p("title").isEmpty()) throw new Fail("请输入课程标题");
        int type = intIn(r, "type", 0, 1, "课程类型错误");
        int teachtype = intIn(r, "teachtype", 0, 1, "授课方式错误");
        try {
            if (Double.parseDouble(r.p("price")) < 0) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的价格");
        }
        if (parseInt(r.p("maxnum")) <= 0) throw new Fail("请输入正确的人数");
        if (type == 0 && r.p("hours").isEmpty()) throw new Fail("请输入课时");
        long start = parseLong(r.p("startdate"));
        if (type == 0 && start <= 0) throw new Fail("请选择开课时间");
        need(courseSubjects, r.p("courseid"), "请选择科目");
        JSONArray infos;
        try {
            infos = r.p("infors").isEmpty() ? new JSONArray() : new JSONArray(r.p("infors"));
        } catch (JSONException e) {
            throw new Fail("课程简介格式错误");
        }
        boolean editing = c != null;
        if (c == null) {
            c = o("id", id(), "teacherid", s(me, "id"), "status", 1, "add_time", now(), "img", "",
                    "intro", new JSONArray(), "address", "");
            courses.add(c);
        }
        set(c, "title", r.p("title"));
        set(c, "content", r.p("content"));
        set(c, "type", type);
        set(c, "teachtype", teachtype);
        set(c, "hours", r.p("hours"));
        set(c, "price", r.p("price"));
        set(c, "maxnum", r.p("maxnum"));
        set(c, "startdate", start);
        set(c, "subjectid", r.p("courseid"));
        List<StubServer.Part> cover = r.files.get("img");
        if (cover != null && !cover.isEmpty()) set(c, "img", save(cover.get(0)));
        List<StubServer.Part> pics = new ArrayList<>();
        for (String k : new String[]{"pic[]", "pic"}) if (r.files.containsKey(k)) pics.addAll(r.files.get(k));
        if (!pics.isEmpty() || infos.length() > 0) {
            JSONArray intro = new JSONArray();
            for (int i = 0; i < Math.max(pics.size(), infos.length()); i++) {
                intro.put(o("content", i < infos.length() && !infos.isNull(i) ? infos.optString(i) : "",
                        "img", i < pics.size() ? save(pics.get(i)) : ""));
            }
            set(c, "intro", intro);
        }
        msg = editing ? "修改成功" : "发布成功";
        return courseRow(c);
    }

    private Object buyList(StubServer.Req r) {
        String me = s(me(r), "id");
        int type = intIn(r, "type", 1, 2, "类型错误");
        return rows(sorted(enrolments, "add_time"), e -> {
            JSONObject c = courseOf(e);
            return s(c, "teacherid").equals(me) && c.optInt("type") == type - 1;
        }, e -> {
            JSONObject c = courseOf(e);
            JSONObject u = byIdOrEmpty(users, s(e, "userid"));
            return o("id", s(e, "id"), "orderid", s(e, "id"), "courseid", s(c, "id"), "title", s(c, "title"),
                    "price", s(e, "price"), "add_time", String.valueOf(e.optLong("add_time")),
                    "realname", s(u, "realname"), "pic", s(u, "pic"), "teachtype", c.optInt("teachtype"),
                    "hours", s(c, "hours"), "startdate", String.valueOf(c.optLong("startdate")), "type", c.optInt("type"));
        });
    }

    // ================================================================ questions and answers

    private boolean adopted(JSONObject q) {
        return !s(q, "adopt").isEmpty();
    }

    private boolean answeredBy(JSONObject q, String uid) {
        return count(answers, a -> s(a, "askid").equals(s(q, "id")) && s(a, "userid").equals(uid)) > 0;
    }

    /** Questions passing the test and the optional courseid (subject) / courscourseid (grade) filter. */
    private Object askRows(StubServer.Req r, Predicate<JSONObject> test) {
        String sub = r.p("courseid"), grade = r.p("courscourseid");
        JSONArray all = rows(sorted(questions, "addtime"), q -> test.test(q)
                && (sub.isEmpty() || s(q, "subjectid").equals(sub))
                && (grade.isEmpty() || s(q, "gradeid").equals(grade)), this::askRow);
        if (r.p("page").isEmpty()) return all;
        int page = Math.max(1, parseInt(r.p("page"))), size = 10;
        JSONArray part = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) part.put(all.opt(i));
        return part;
    }

    private JSONObject askRow(JSONObject q) {
        JSONObject u = byIdOrEmpty(users, s(q, "userid"));
        String id = s(q, "id");
        return o("id", id, "userid", s(q, "userid"), "realname", s(u, "realname"), "img", s(u, "pic"),
                "sex", s(u, "sex"), "school", schoolOf(u), "professional", majorOf(u),
                "course", title(askSubjects, s(q, "subjectid")), "cate", title(askGrades, s(q, "gradeid")),
                "courseid", s(q, "subjectid"), "courscourseid", s(q, "gradeid"),
                "addtime", String.valueOf(q.optLong("addtime")), "content", s(q, "content"), "tape", abs(s(q, "tape")),
                "pic", absArray(q.optJSONArray("pic")), "answerNum", String.valueOf(count(answers, a -> s(a, "askid").equals(id))),
                "isAdopt", adopted(q) ? "1" : "0", "states", adopted(q) ? "1" : "0", "coin", s(q, "coin"));
    }

    private JSONObject answerRow(JSONObject a) {
        JSONObject u = byIdOrEmpty(users, s(a, "userid"));
        boolean adopted = s(a, "id").equals(s(byIdOrEmpty(questions, s(a, "askid")), "adopt"));
        return o("id", s(a, "id"), "askid", s(a, "askid"), "userid", s(a, "userid"), "content", s(a, "content"),
                "tape", abs(s(a, "tape")), "pic", absArray(a.optJSONArray("pic")),
                "addtime", String.valueOf(a.optLong("addtime")), "img", s(u, "pic"), "sex", s(u, "sex"),
                "realname", s(u, "realname"), "praise", a.optInt("praise"), "isAdopt", adopted ? "1" : "0",
                "states", adopted ? "1" : "0");
    }

    private Object addAnswer(StubServer.Req r) {
        JSONObject me = me(r);
        JSONObject q = need(questions, r.p("askid"), "问题不存在");
        if (s(q, "userid").equals(s(me, "id"))) throw new Fail("不能回答自己的问题");
        if (adopted(q)) throw new Fail("该问题已解决");
        List<StubServer.Part> parts = r.allFiles();
        if (r.p("content").isEmpty() && parts.isEmpty()) throw new Fail("请填写回答内容");
        JSONArray pics = new JSONArray();
        String tape = "";
        for (StubServer.Part p : parts) {
            String path = save(p);
            if (files.get(path).type().startsWith("audio/")) tape = path;
            else pics.put(path);
        }
        JSONObject a = o("id", id(), "askid", s(q, "id"), "userid", s(me, "id"), "content", r.p("content"),
                "pic", pics, "tape", tape, "asktype", r.p("asktype"), "addtime", now(), "praise", 0);
        answers.add(a);
        int gold = config.optInt("answerGold");
        set(me, "gold", me.optInt("gold") + gold);
        tasks.add(o("userid", s(me, "id"), "kind", "ask", "gold", gold, "time", now()));
        msg = "回答成功";
        return answerRow(a);
    }

    private Object adopt(StubServer.Req r) {
        JSONObject me = me(r);
        JSONObject q = need(questions, r.p("askid"), "问题不存在");
        JSONObject a = need(answers, r.p("answerid"), "回答不存在");
        if (!s(a, "askid").equals(s(q, "id"))) throw new Fail("回答不属于该问题");
        if (!s(q, "userid").equals(s(me, "id"))) throw new Fail("只有提问者可以采纳");
        if (adopted(q)) throw new Fail("该问题已采纳答案");
        set(q, "adopt", s(a, "id"));
        JSONObject answerer = byIdOrEmpty(users, s(a, "userid"));
        if (answerer.has("id")) set(answerer, "gold", answerer.optInt("gold") + parseInt(s(q, "coin")));
        msg = "采纳成功";
        return askRow(q);
    }

    // ================================================================ reviews

    private JSONObject reviewRow(JSONObject v) {
        JSONObject c = courseOf(v);
        return o("id", s(v, "id"), "title", s(c, "title"), "infor", s(v, "infor"),
                "addtime", String.valueOf(v.optLong("addtime")), "teacherid", s(c, "teacherid"),
                "realname", s(byIdOrEmpty(users, s(v, "userid")), "realname"), "credit", String.valueOf(v.optInt("credit")),
                "hours", s(c, "hours"), "teachtype", String.valueOf(c.optInt("teachtype")), "courseid", s(c, "id"),
                "userid", s(v, "userid"));
    }

    /** Array of {courseid, title, list: [review rows]}, one per course of mine that has reviews. */
    private Object evaluations(StubServer.Req r) {
        String me = s(me(r), "id");
        JSONArray groups = new JSONArray();
        for (JSONObject c : sorted(courses, "add_time")) {
            if (!s(c, "teacherid").equals(me)) continue;
            JSONArray list = rows(sorted(reviews, "addtime"), v -> s(v, "courseid").equals(s(c, "id")), this::reviewRow);
            if (list.length() > 0) groups.put(o("courseid", s(c, "id"), "title", s(c, "title"), "list", list));
        }
        return groups;
    }

    private Object evaluationDetails(StubServer.Req r) {
        JSONObject me = me(r);
        JSONObject v = need(reviews, r.p("evluationId", "id"), "评价不存在");
        JSONObject c = courseOf(v);
        if (!s(c, "teacherid").equals(s(me, "id"))) throw new Fail("评价不存在");
        JSONObject e = null;
        for (JSONObject x : enrolments)
            if (s(x, "courseid").equals(s(c, "id")) && s(x, "userid").equals(s(v, "userid"))) e = x;
        return o("id", s(v, "id"), "orderid", e == null ? "" : s(e, "id"), "title", s(c, "title"),
                "hours", s(c, "hours"), "teachtype", String.valueOf(c.optInt("teachtype")),
                "startdate", String.valueOf(c.optLong("startdate")), "price", e == null ? s(c, "price") : s(e, "price"),
                "name", s(byIdOrEmpty(users, s(v, "userid")), "realname"), "is_finish", c.optInt("status") == 3 ? "1" : "0",
                "infor", s(v, "infor"), "description", v.optDouble("description", 0), "teach", v.optDouble("teach", 0),
                "server", v.optDouble("server", 0), "credit", String.valueOf(v.optInt("credit")));
    }

    private Object itemComment(StubServer.Req r) {
        me(r);
        for (JSONObject v : reviews) {
            if (s(v, "courseid").equals(r.p("courseid")) && s(v, "userid").equals(r.p("userid"))) {
                return o("id", s(v, "id"), "infor", s(v, "infor"), "description", v.optDouble("description", 0),
                        "teach", v.optDouble("teach", 0), "server", v.optDouble("server", 0),
                        "credit", String.valueOf(v.optInt("credit")), "addtime", String.valueOf(v.optLong("addtime")));
            }
        }
        throw new Fail("暂无评价");
    }

    // ================================================================ certifications, tasks

    private JSONObject cert(String uid, int type) {
        for (JSONObject c : certs) if (s(c, "userid").equals(uid) && c.optInt("type") == type) return c;
        return null;
    }

    private JSONArray approvedCerts(JSONObject u) {
        JSONArray a = new JSONArray();
        for (int t = 1; t <= 4; t++) {
            JSONObject c = cert(s(u, "id"), t);
            if (c != null && c.optInt("status") == 1) a.put(o("type", t, "title", CERT_TITLES[t], "status", 1));
        }
        return a;
    }

    private Object addCertification(StubServer.Req r) {
        JSONObject me = me(r);
        int type = intIn(r, "type", 1, 4, "认证类型错误");
        List<StubServer.Part> pics = r.files.containsKey("pic") ? r.files.get("pic") : r.allFiles();
        if (pics.isEmpty()) throw new Fail("请上传图片后提交");
        int identity = 0;
        if (type == 1) {
            if (r.p("realname").isEmpty() || r.p("number").isEmpty()) throw new Fail("请填写姓名和证件号码");
            identity = intIn(r, "identity", 0, 1, "证件类型错误");
        }
        JSONObject c = cert(s(me, "id"), type);
        if (c == null) {
            c = o("userid", s(me, "id"), "type", type);
            certs.add(c);
        }
        set(c, "status", 0);
        set(c, "pic", save(pics.get(0)));
        set(c, "identity", identity);
        set(c, "realname", r.p("realname"));
        set(c, "number", r.p("number"));
        set(c, "addtime", now());
        msg = "提交成功，等待审核";
        return o("type", type, "status", 0, "pic", abs(s(c, "pic")));
    }

    /** Gold earned by signing in and by answering within the last span seconds. */
    private JSONObject period(String uid, long span) {
        int sign = 0, ask = 0;
        long now = now();
        for (JSONObject t : tasks) {
            if (!s(t, "userid").equals(uid) || now - t.optLong("time") >= span) continue;
            if (s(t, "kind").equals("sign")) sign += t.optInt("gold");
            else ask += t.optInt("gold");
        }
        return o("sign", String.valueOf(sign), "ask", String.valueOf(ask));
    }

    // ================================================================ helpers

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) set(j, (String) kv[i], kv[i + 1]);
        return j;
    }

    static void set(JSONObject j, String k, Object v) {
        try {
            j.put(k, v == null ? "" : v);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String s(JSONObject j, String k) {
        return j == null ? "" : j.optString(k);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intIn(StubServer.Req r, String name, int lo, int hi, String err) {
        int v = parseInt(r.p(name));
        if (v < lo || v > hi) throw new Fail(err);
        return v;
    }

    private static JSONObject byKey(List<JSONObject> l, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JSONObject j : l) if (j.optString(key).equals(value)) return j;
        return null;
    }

    private static JSONObject byId(List<JSONObject> l, String id) {
        return byKey(l, "id", id);
    }

    private static JSONObject byIdOrEmpty(List<JSONObject> l, String id) {
        JSONObject j = byId(l, id);
        return j == null ? new JSONObject() : j;
    }

    private static JSONObject need(List<JSONObject> l, String id, String err) {
        JSONObject j = byId(l, id);
        if (j == null) throw new Fail(err);
        return j;
    }

    private static JSONObject first(List<JSONObject> l, String key, String value) {
        JSONObject j = byKey(l, key, value);
        return j == null ? new JSONObject() : j;
    }

    private static String title(List<JSONObject> l, String id) {
        return s(byId(l, id), "title");
    }

    private JSONObject courseOf(JSONObject x) {
        return byIdOrEmpty(courses, s(x, "courseid"));
    }

    private String schoolOf(JSONObject u) {
        return s(u, "role").equals("teacher") ? title(schools, s(u, "school_id")) : s(u, "school");
    }

    private String majorOf(JSONObject u) {
        return s(u, "role").equals("teacher") ? title(majors, s(u, "academy_id")) : s(u, "professional");
    }

    private static int count(List<JSONObject> l, Predicate<JSONObject> p) {
        int n = 0;
        for (JSONObject j : l) if (p.test(j)) n++;
        return n;
    }

    /** A copy, newest first by the given time key (ties: later ids first). */
    private static List<JSONObject> sorted(List<JSONObject> l, String timeKey) {
        List<JSONObject> copy = new ArrayList<>(l);
        copy.sort(Comparator.comparingLong((JSONObject j) -> j.optLong(timeKey))
                .thenComparingInt(j -> parseInt(j.optString("id"))).reversed());
        return copy;
    }

    private static JSONArray rows(List<JSONObject> l, Predicate<JSONObject> p, java.util.function.Function<JSONObject, JSONObject> f) {
        JSONArray a = new JSONArray();
        for (JSONObject j : l) if (p.test(j)) a.put(f.apply(j));
        return a;
    }

    /** A full url for a stored path (for fields the app uses as a url as they are). */
    private String abs(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    private JSONArray absArray(JSONArray a) {
        JSONArray out = new JSONArray();
        for (int i = 0; a != null && i < a.length(); i++) out.put(abs(a.optString(i)));
        return out;
    }

    /** Keeps an uploaded file and returns the path it is served at. */
    private String save(StubServer.Part p) {
        String ext = "";
        int dot = p.filename == null ? -1 : p.filename.lastIndexOf('.');
        if (dot >= 0) ext = p.filename.substring(dot + 1).toLowerCase().replaceAll("[^a-z0-9]", "");
        String type = p.type == null || p.type.isEmpty() || p.type.startsWith("application/octet-stream") ? "" : p.type;
        if (ext.isEmpty()) ext = type.startsWith("audio/") ? "amr" : type.equals("image/jpeg") ? "jpg" : "png";
        if (type.isEmpty()) {
            type = switch (ext) {
                case "jpg", "jpeg" -> "image/jpeg";
                case "gif" -> "image/gif";
                case "webp" -> "image/webp";
                case "amr" -> "audio/amr";
                case "3gp" -> "audio/3gpp";
                case "mp3" -> "audio/mpeg";
                case "aac" -> "audio/aac";
                case "m4a" -> "audio/mp4";
                case "wav" -> "audio/wav";
                case "ogg" -> "audio/ogg";
                default -> "image/png";
            };
        }
        String path = "uploads/" + (nextUpload++) + "." + ext;
        files.put(path, new Blob(type, p.bytes));
        return path;
    }

    /** Seed list; time fields written as "+Nd" / "-Nd" / "-Nh" become seconds. */
    private List<JSONObject> list(JSONObject seed, String key) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = seed.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject j = a.optJSONObject(i);
            if (j == null) continue;
            for (String k : TIME_KEYS) {
                String v = j.optString(k);
                if (v.matches("[+-]\\d+[dh]")) {
                    long n = Long.parseLong(v.substring(1, v.length() - 1)) * (v.endsWith("d") ? 86400 : 3600);
                    set(j, k, started + (v.startsWith("-") ? -n : n));
                }
            }
            l.add(j);
        }
        return l;
    }

    /** Makes every img/... and audio/... string of the seed a served file. */
    private void media(Object x) {
        if (x instanceof JSONObject j) {
            for (Iterator<String> it = j.keys(); it.hasNext(); ) media(j.opt(it.next()));
        } else if (x instanceof JSONArray a) {
            for (int i = 0; i < a.length(); i++) media(a.opt(i));
        } else if (x instanceof String s) {
            if (s.startsWith("img/")) files.put(s, new Blob("image/png", StubServer.png(s)));
            if (s.startsWith("audio/")) files.put(s, new Blob("audio/wav", StubServer.wav()));
        }
    }
}
