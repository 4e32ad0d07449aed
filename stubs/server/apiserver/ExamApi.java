// Stand-in for the app's API server (the real one can't be had): exams: notes, papers from the question bank, hand-in scored against the key, results, history and answer review.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static apiserver.ApiServer.fail;
import static apiserver.PointsApi.ci;
import static apiserver.PointsApi.info;

class ExamApi {

    static void register(ApiServer s) {
        s.route("Exam/GetExamNotice", r -> notice(s, r));
        s.route("Exam/GetExamPaper", r -> paper(s, r));
        s.route("Exam/HandInExamPaper", r -> handIn(s, r));
        s.route("Exam/GetExamResults", r -> result(s, r));
        s.route("Exam/GetTestHistory", r -> history(s, r));
        s.route("Exam/GetExamParse", r -> parse(s, r));
    }

    /** Whether the course has an exam (for the course screens' IsExam). */
    static boolean hasExam(ApiServer s, int courseId) {
        return paperOf(s.data("exam"), courseId) != null;
    }

    /** Whether the user has passed the course's exam (for the course screens' IsPass). */
    static boolean passed(ApiServer s, int userId, int courseId) {
        for (JSONObject a : done(s.data("exam"), userId, courseId)) {
            if (a.getBooleanValue("IsPass")) return true;
        }
        return false;
    }

    private static JSONObject paperOf(JSONObject d, int courseId) {
        return ApiServer.byId(d.getJSONArray("papers"), "CourseId", courseId);
    }

    private static JSONObject question(JSONObject d, int id) {
        return ApiServer.byId(d.getJSONArray("questions"), "QuestionId", id);
    }

    /** The user's handed-in attempts at a course's paper (courseId 0: all courses), oldest first. */
    private static List<JSONObject> done(JSONObject d, int userId, int courseId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : d.getJSONArray("attempts")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("UserId") == userId && a.getBooleanValue("Handed")
                    && (courseId == 0 || a.getIntValue("CourseId") == courseId)) list.add(a);
        }
        return list;
    }

    private static JSONObject attempt(JSONObject d, int userId, int paperId) {
        for (Object o : d.getJSONArray("attempts")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("PaperId") == paperId && a.getIntValue("UserId") == userId) return a;
        }
        return null;
    }

    /** Attempts left: -1 when unlimited. */
    private static int remaining(JSONObject d, JSONObject p, int userId) {
        int total = p.getIntValue("TotalTimes");
        return total < 0 ? -1 : Math.max(0, total - done(d, userId, p.getIntValue("CourseId")).size());
    }

    private static int totalScore(JSONObject d, JSONArray ids) {
        int sum = 0;
        for (Object id : ids) sum += question(d, ((Number) id).intValue()).getIntValue("Score");
        return sum;
    }

    private static Object notice(ApiServer s, ApiServer.Req r) {
        JSONObject d = s.data("exam");
        JSONObject p = paperOf(d, r.intParam("CourseId", 0));
        if (p == null) return fail("该课程暂无考试");
        JSONObject info = new JSONObject(true);
        info.put("PaperName", p.getString("PaperName"));
        info.put("ExamNotices", p.getJSONArray("Notices"));
        info.put("TotalScore", totalScore(d, p.getJSONArray("Questions")));
        info.put("PassScore", p.getIntValue("PassScore"));
        info.put("TotalTimes", p.getIntValue("TotalTimes"));
        info.put("RemainingTimes", remaining(d, p, r.intParam("UserId", 0)));
        info.put("ExamMinutes", p.getIntValue("ExamMinutes"));
        info.put("GetPoint", p.getIntValue("GetPoint"));
        return info(info);
    }

    /** Draws a new paper (a numbered attempt) from the course's question bank. */
    private static Object paper(ApiServer s, ApiServer.Req r) {
        JSONObject d = s.data("exam");
        int userId = r.intParam("UserId", 0);
        JSONObject p = paperOf(d, r.intParam("CourseId", 0));
        if (p == null) return fail("该课程暂无考试");
        if (remaining(d, p, userId) == 0) return fail("考试次数已用完");
        JSONObject a = new JSONObject(true);
        a.put("PaperId", d.getJSONArray("attempts").size() + 1);
        a.put("UserId", userId);
        a.put("CourseId", p.getIntValue("CourseId"));
        a.put("Questions", p.getJSONArray("Questions"));
        a.put("Handed", false);
        d.getJSONArray("attempts").add(a);
        return info(paperInfo(d, p, a, false));
    }

    /** The paper grouped by question type; with review, the answers and marks too. */
    private static JSONObject paperInfo(JSONObject d, JSONObject p, JSONObject a, boolean review) {
        JSONObject answers = a.getJSONObject("Answers");
        JSONArray types = new JSONArray();
        for (Object t : d.getJSONArray("types")) {
            JSONArray qs = new JSONArray();
            for (Object id : a.getJSONArray("Questions")) {
                JSONObject q = question(d, ((Number) id).intValue());
                if (q.getIntValue("TypeId") != ((JSONObject) t).getIntValue("TypeId")) continue;
                JSONObject out = new JSONObject(true);
                out.put("QuestionId", q.getIntValue("QuestionId"));
                out.put("QuestionContent", q.getString("QuestionContent"));
                out.put("Difficulty", q.getIntValue("Difficulty"));
                String key = q.getString("Answer");
                String mine = answers == null ? "" : answers.getString(q.getString("QuestionId"));
                mine = mine == null ? "" : mine;
                JSONArray options = new JSONArray();
                for (Object o : q.getJSONArray("OptionList")) {
                    JSONObject opt = new JSONObject(true);
                    String id2 = ((JSONObject) o).getString("OptionId");
                    opt.put("OptionId", id2);
                    opt.put("OptionContent", ((JSONObject) o).getString("OptionContent"));
                    if (review) {
                        boolean right = key.contains(id2), chosen = mine.contains(id2);
                        opt.put("IsAnswer", right);
                        opt.put("UserAnswer", mine);
                        // 1 chosen and right, 2 chosen and wrong, 3 right but not chosen, 4 neither
                        opt.put("ChooseStatus", chosen ? (right ? 1 : 2) : (right ? 3 : 4));
                    }
                    options.add(opt);
                }
                out.put("OptionList", options);
                if (review) {
                    out.put("Analysis", q.getString("Analysis"));
                    out.put("UserAnswer", mine);
                    out.put("ReferenceAnswer", key);
                    // 2 right, 1 wrong or not answered
                    out.put("AnswerStatus", key.equals(mine) ? 2 : 1);
                }
                qs.add(out);
            }
            JSONObject type = new JSONObject(true);
            type.put("TypeId", ((JSONObject) t).getIntValue("TypeId"));
            type.put("TypeName", ((JSONObject) t).getString("TypeName"));
            type.put("TypeNum", qs.size());
            type.put("QuestionList", qs);
            types.add(type);
        }
        JSONObject info = new JSONObject(true);
        info.put("PaperId", a.getIntValue("PaperId"));
        info.put("PaperName", p.getString("PaperName"));
        info.put("PaperTotalCount", a.getJSONArray("Questions").size());
        info.put("TotalTime", p.getIntValue("ExamMinutes"));
        info.put("QuestionTypeList", types);
        return info;
    }

    /** Scores the answers against the key and keeps the attempt in the user's history. */
    private static Object handIn(ApiServer s, ApiServer.Req r) {
        JSONObject d = s.data("exam");
        int userId = r.intParam("UserId", 0);
        JSONObject a = attempt(d, userId, r.intParam("PaperId", 0));
        if (a == null) return fail("试卷不存在");
        if (a.getBooleanValue("Handed")) return fail("试卷已提交");
        JSONObject p = paperOf(d, a.getIntValue("CourseId"));
        JSONObject answers = new JSONObject();
        Object list = ci(r.json(), "QuestionList");
        if (list instanceof JSONArray) {
            for (Object o : (JSONArray) list) {
                Object qid = ci((JSONObject) o, "QuestionId"), ans = ci((JSONObject) o, "UserAnswer");
                if (qid == null || ans == null) continue;
                char[] c = ans.toString().trim().toUpperCase().toCharArray();
                Arrays.sort(c);
                answers.put(qid.toString(), new String(c));
            }
        }
        int score = 0;
        for (Object id : a.getJSONArray("Questions")) {
            JSONObject q = question(d, ((Number) id).intValue());
            if (q.getString("Answer").equals(answers.getString(id.toString()))) score += q.getIntValue("Score");
        }
        boolean passedBefore = passedBefore(d, a);
        a.put("Answers", answers);
        a.put("Score", score);
        a.put("IsPass", score >= p.getIntValue("PassScore"));
        a.put("AnswerTime", PointsApi.now("yyyy-MM-dd HH:mm:ss"));
        a.put("Handed", true);
        if (a.getBooleanValue("IsPass") && !passedBefore && p.getIntValue("GetPoint") > 0) {
            PointsApi.addPoints(s, userId, p.getIntValue("GetPoint"), "通过考试：" + p.getString("PaperName"));
        }
        JSONObject info = new JSONObject(true);
        info.put("PaperId", a.getIntValue("PaperId"));
        info.put("Score", score);
        info.put("IsPass", a.getBooleanValue("IsPass"));
        return info(info).fluentPut("Message", "交卷成功");
    }

    private static boolean passedBefore(JSONObject d, JSONObject a) {
        for (JSONObject o : done(d, a.getIntValue("UserId"), a.getIntValue("CourseId"))) {
            if (o != a && o.getIntValue("PaperId") < a.getIntValue("PaperId") && o.getBooleanValue("IsPass")) return true;
        }
        return false;
    }

    private static Object result(ApiServer s, ApiServer.Req r) {
        JSONObject d = s.data("exam");
        int userId = r.intParam("UserId", 0);
        JSONObject a = attempt(d, userId, r.intParam("PaperId", 0));
        if (a == null || !a.getBooleanValue("Handed")) return fail("暂无考试成绩");
        JSONObject p = paperOf(d, a.getIntValue("CourseId"));
        JSONObject info = new JSONObject(true);
        info.put("ExamTitle", p.getString("PaperName"));
        info.put("TotalScore", totalScore(d, a.getJSONArray("Questions")));
        info.put("Score", a.getIntValue("Score"));
        info.put("IsPass", a.getBooleanValue("IsPass"));
        info.put("HasExamTimes", remaining(d, p, userId) != 0);
        info.put("Point", a.getBooleanValue("IsPass") ? p.getIntValue("GetPoint") : 0);
        info.put("IsPassBefore", passedBefore(d, a));
        return info(info);
    }

    private static Object history(ApiServer s, ApiServer.Req r) {
        JSONObject d = s.data("exam");
        List<JSONObject> list = done(d, r.intParam("UserId", 0), 0);
        Collections.reverse(list);
        JSONArray rows = new JSONArray();
        for (JSONObject a : list) {
            JSONObject row = new JSONObject(true);
            row.put("PaperId", a.getIntValue("PaperId"));
            row.put("PaperName", paperOf(d, a.getIntValue("CourseId")).getString("PaperName"));
            row.put("TotalScore", totalScore(d, a.getJSONArray("Questions")));
            row.put("AnswerScore", a.getIntValue("Score"));
            row.put("AnswerTime", a.getString("AnswerTime"));
            rows.add(row);
        }
        int size = r.intParam("PageSize", 10);
        JSONObject info = new JSONObject(true);
        info.put("TotalPage", PointsApi.pages(rows.size(), size));
        info.put("PaperList", ApiServer.page(rows, r.intParam("PageNum", 1), size));
        return info(info);
    }

    private static Object parse(ApiServer s, ApiServer.Req r) {
        JSONObject d = s.data("exam");
        JSONObject a = attempt(d, r.intParam("UserId", 0), r.intParam("PaperId", 0));
        if (a == null || !a.getBooleanValue("Handed")) return fail("暂无试题解析");
        return info(paperInfo(d, paperOf(d, a.getIntValue("CourseId")), a, true));
    }
}
