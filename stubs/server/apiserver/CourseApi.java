// Stand-in for the app's API server (the real one can't be had): courses: home index, categories, lists, search, video/PDF/web catalogues with the user's progress, joining, my courses and study records, reviews, favourites, followed teachers, share points.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static apiserver.ApiServer.byId;
import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

class CourseApi {

    static void register(ApiServer s) {
        s.route("Course/GetIndexDataNew", r -> index(s, r.intParam("UserId", 0)));
        s.route("Course/GetCourseClassByUserID", r -> info(new JSONObject().fluentPut("Categories", d(s).getJSONArray("categories"))));
        s.route("Course/GetCourseByCategory", r -> {
            int cat = r.intParam("CategoryId", 0);
            return courseList(s, r, c -> c.getIntValue("CategoryId") == cat);
        });
        // A banner's courses; a home block's id (its "more") lists that block's courses, as the index does.
        s.route("Course/GetCourseFromBanner", r -> {
            int banner = r.intParam("BannerId", 0);
            return courseList(s, r, c -> c.getJSONArray("BannerIds").contains(banner) || c.getIntValue("CategoryId") == banner);
        });
        s.route("course/getSearchTeacherAndCourse", r -> search(s, r));
        s.route("Course/GetCatalogByVideo", r -> catalogue(s, r.intParam("UserID", 0), r.intParam("CourseID", 0), r.intParam("PlayType", 1)));
        s.route("course/GetCatalogByPdfNew", r -> catalogue(s, r.intParam("UserId", 0), r.intParam("CourseId", 0), 1));
        s.route("Course/InsertCourseUserInfo", r -> {
            int user = r.intParam("UserId", 0), id = r.intParam("CourseId", 0);
            if (PointsApi.user(s, user) == null || course(s, id) == null) return fail("选课失败");
            if (!has(s, "joined", user, "CourseId", id)) d(s).getJSONArray("joined").add(entry(user, "CourseId", id));
            touch(s, user, id);
            return ok("选课成功");
        });
        s.route("Course/UpdateCatalogView", r -> {
            JSONObject p = progress(s, r.intParam("UserID", 0), r.intParam("CourseID", 0), r.intParam("CatalogID", 0));
            if (p == null) return fail("课程不存在");
            p.put("ViewLong", r.intParam("ViewLong", 0));
            p.put("Complete", p.getBooleanValue("Complete") || p.getIntValue("ViewLong") >= p.getIntValue("Minutes"));
            return ok("1");
        });
        s.route("course/UpdateCatalogViewByPdfNew", r -> {
            JSONObject p = progress(s, r.intParam("UserId", 0), r.intParam("CoursePdfID", 0), r.intParam("CatalogPdfID", 0));
            if (p == null) return fail(0);
            p.put("RestStudyTime", r.intParam("RestStudyTime", 0));
            p.put("Page", r.intParam("CoursePdfRecordPage", 1));
            p.put("Complete", p.getBooleanValue("Complete") || p.getIntValue("RestStudyTime") == 0);
            return ok(1);
        });
        s.route("course/getMyCourseNew", r -> myCourses(s, r));
        s.route("Course/InsertMyCourse", r -> {
            int user = r.intParam("userId", 0), id = r.intParam("courseId", 0);
            if (PointsApi.user(s, user) == null || course(s, id) == null) return fail("0");
            touch(s, user, id);
            d(s).getJSONArray("studies").add(entry(user, "CourseId", id).fluentPut("Start", PointsApi.now("yyyy-MM-dd HH:mm"))
                    .fluentPut("StartMs", System.currentTimeMillis()));
            return ok("1");
        });
        s.route("Course/CloseMyCourse", r -> {
            JSONArray studies = d(s).getJSONArray("studies");
            for (int i = studies.size() - 1; i >= 0; i--) {
                JSONObject st = studies.getJSONObject(i);
                if (mine(st, r.intParam("userId", 0), "CourseId", r.intParam("courseId", 0)) && !st.containsKey("Minutes")) {
                    st.put("Minutes", minutes(st));
                    return ok("1");
                }
            }
            return fail("0");
        });
        s.route("Course/GetCourseStudyJilu", r -> {
            JSONArray list = new JSONArray();
            for (Object o : d(s).getJSONArray("studies")) {
                JSONObject st = (JSONObject) o;
                if (mine(st, r.intParam("UserId", 0), "CourseId", r.intParam("CourseId", 0))) {
                    list.add(0, new JSONObject(true).fluentPut("shichang", minutes(st)).fluentPut("date", st.getString("Start")));
                }
            }
            return ok("").fluentPut("Info", list);
        });
        s.route("course/GetCourseCommentByCourseID", r -> reviews(s, r.intParam("CourseId", 0)));
        s.route("Course/InsertCourseCommentNew", r -> {
            int user = r.intParam("UserId", 0), id = r.intParam("CourseID", 0);
            if (PointsApi.user(s, user) == null || course(s, id) == null) return fail("0");
            d(s).getJSONArray("reviews").add(entry(user, "CourseId", id).fluentPut("Score", r.intParam("Score", 0))
                    .fluentPut("Comment", r.param("Comment")).fluentPut("Time", PointsApi.now("yyyy/MM/dd")));
            return ok("1");
        });
        s.route("Account/InsertPaFavorite", r -> {
            int user = r.intParam("UserId", 0), id = r.intParam("FavoriteID", 0);
            if (PointsApi.user(s, user) == null) return fail("0");
            if (!has(s, "favorites", user, "FavoriteID", id)) {
                d(s).getJSONArray("favorites").add(entry(user, "FavoriteID", id).fluentPut("FavoriteType", r.intParam("FavoriteType", 1)));
            }
            return ok("1");
        });
        // Type 1 follows the teacher, 0 stops following.
        s.route("course/attentionTeacher", r -> {
            int user = r.intParam("UserId", 0), teacher = r.intParam("TeacherId", 0);
            if (PointsApi.user(s, user) == null) return fail("0");
            JSONArray attention = d(s).getJSONArray("attention");
            attention.removeIf(o -> mine((JSONObject) o, user, "TeacherId", teacher));
            if (r.intParam("Type", 1) == 1) attention.add(entry(user, "TeacherId", teacher));
            return ok("1");
        });
        // A course's first share earns the share points once (IsFx 1 afterwards).
        s.route("jifen/ShareCourseScore", r -> {
            int user = r.intParam("UserId", 0), id = r.intParam("CourseId", 0);
            JSONObject c = course(s, id);
            if (c == null || PointsApi.user(s, user) == null) return fail("分享失败");
            if (has(s, "shared", user, "CourseId", id)) return fail("该课程已分享过");
            d(s).getJSONArray("shared").add(entry(user, "CourseId", id));
            JSONObject rule = PointsApi.rule(s, "share");
            int point = rule == null ? 0 : PointsApi.points(rule);
            PointsApi.addPoints(s, user, point, "分享课程：" + c.getString("CourseName"));
            return ok("分享成功，获得" + point + "积分");
        });
    }

    private interface Filter {
        boolean test(JSONObject course);
    }

    private static JSONObject d(ApiServer s) {
        return s.data("course");
    }

    private static JSONObject info(Object info) {
        return ok("").fluentPut("Info", info);
    }

    private static JSONObject course(ApiServer s, int id) {
        return byId(d(s).getJSONArray("courses"), "CourseId", id);
    }

    private static JSONObject teacher(ApiServer s, JSONObject c) {
        return byId(d(s).getJSONArray("teachers"), "TeacherId", c.getIntValue("TeacherId"));
    }

    private static JSONObject entry(int user, String key, int id) {
        return new JSONObject(true).fluentPut("UserId", user).fluentPut(key, id);
    }

    private static boolean mine(JSONObject o, int user, String key, int id) {
        return o.getIntValue("UserId") == user && o.getIntValue(key) == id;
    }

    private static boolean has(ApiServer s, String list, int user, String key, int id) {
        for (Object o : d(s).getJSONArray(list)) {
            if (mine((JSONObject) o, user, key, id)) return true;
        }
        return false;
    }

    private static int learners(ApiServer s, int id) {
        int n = 0;
        for (Object o : d(s).getJSONArray("joined")) {
            if (((JSONObject) o).getIntValue("CourseId") == id) n++;
        }
        return n;
    }

    /** Minutes of a study session: kept when closed, up to now while open. */
    private static int minutes(JSONObject study) {
        return study.containsKey("Minutes") ? study.getIntValue("Minutes")
                : (int) ((System.currentTimeMillis() - study.getLongValue("StartMs")) / 60000);
    }

    /** The course goes to the front of the user's "my courses". */
    private static void touch(ApiServer s, int user, int id) {
        JSONArray mine = d(s).getJSONArray("mine");
        mine.removeIf(o -> mine((JSONObject) o, user, "CourseId", id));
        mine.add(0, entry(user, "CourseId", id));
    }

    private static boolean pdf(JSONObject c) {
        return c.getIntValue("CourseType") == 2;
    }

    /** The catalogue item's length: minutes (video, web) or seconds to study (PDF). */
    private static int length(JSONObject c, JSONObject item) {
        return item.getIntValue(pdf(c) ? "StudySeconds" : "Minutes");
    }

    private static String duration(JSONObject c) {
        int total = 0;
        for (Object o : c.getJSONArray("Catalogs")) {
            total += length(c, (JSONObject) o);
        }
        return (pdf(c) ? total / 60 : total) + "分钟";
    }

    /** The user's record of one catalogue item (made on first use, moved last as the latest studied); null for an unknown item. */
    private static JSONObject progress(ApiServer s, int user, int courseId, int catalogId) {
        JSONObject c = course(s, courseId);
        JSONObject item = c == null ? null : byId(c.getJSONArray("Catalogs"), "CatalogId", catalogId);
        if (item == null) return null;
        JSONArray all = d(s).getJSONArray("progress");
        JSONObject p = find(s, user, courseId, catalogId);
        all.remove(p);
        if (p == null) {
            p = entry(user, "CourseId", courseId).fluentPut("CatalogId", catalogId);
        }
        p.put("Minutes", pdf(c) ? 0 : length(c, item));
        all.add(p);
        return p;
    }

    private static JSONObject find(ApiServer s, int user, int courseId, int catalogId) {
        for (Object o : d(s).getJSONArray("progress")) {
            JSONObject p = (JSONObject) o;
            if (mine(p, user, "CourseId", courseId) && p.getIntValue("CatalogId") == catalogId) return p;
        }
        return null;
    }

    /** The catalogue item the user studied last in this course, or 0. */
    private static int last(ApiServer s, int user, int courseId) {
        int last = 0;
        for (Object o : d(s).getJSONArray("progress")) {
            if (mine((JSONObject) o, user, "CourseId", courseId)) last = ((JSONObject) o).getIntValue("CatalogId");
        }
        return last;
    }

    /** Share of the course studied, 0..1. */
    private static double jindu(ApiServer s, int user, JSONObject c) {
        int done = 0, total = 0;
        for (Object o : c.getJSONArray("Catalogs")) {
            JSONObject item = (JSONObject) o;
            JSONObject p = find(s, user, c.getIntValue("CourseId"), item.getIntValue("CatalogId"));
            int len = length(c, item);
            total += len;
            if (p != null) {
                done += pdf(c) ? len - p.getIntValue("RestStudyTime") : Math.min(len, p.getIntValue("ViewLong"));
            }
        }
        return total == 0 ? 0 : (double) done / total;
    }

    /** A course as the home screen's items read it (HomeCoursesItemModel). */
    private static JSONObject homeItem(ApiServer s, JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("T_CourseID", c.getIntValue("CourseId"));
        o.put("CourseName", c.getString("CourseName"));
        o.put("Name", c.getString("CourseName"));
        o.put("PicUrl", c.getString("PicUrl"));
        o.put("Source", c.getIntValue("Source"));
        o.put("Type", c.getIntValue("CourseType"));
        o.put("Credit", c.getIntValue("CoursePoint"));
        o.put("RealName", teacher(s, c).getString("TeacherName"));
        o.put("PersonCnt", learners(s, c.getIntValue("CourseId")) + "人学习");
        o.put("VideoLong", duration(c));
        return o;
    }

    private static Object index(ApiServer s, int user) {
        JSONArray courses = d(s).getJSONArray("courses");
        JSONObject info = new JSONObject(true);
        info.put("BannerInfos", d(s).getJSONArray("banners"));
        JSONArray recommend = new JSONArray(), hot = new JSONArray();
        for (Object o : courses) {
            if (((JSONObject) o).getBooleanValue("Recommend")) recommend.add(homeItem(s, (JSONObject) o));
            hot.add(homeItem(s, (JSONObject) o));
        }
        hot.sort((a, b) -> learners(s, ((JSONObject) b).getIntValue("T_CourseID")) - learners(s, ((JSONObject) a).getIntValue("T_CourseID")));
        info.put("RecommendCourse", recommend);
        info.put("HotCourse", ApiServer.page(hot, 1, 4));
        // The first five second-level categories with their courses.
        String[] keys = {"IndexClassOne", "IndexClassTwo", "IndexClassThree", "IndexClassFour", "IndexClassFive"};
        int k = 0;
        for (Object cat : d(s).getJSONArray("categories")) {
            for (Object second : ((JSONObject) cat).getJSONArray("SecondItems")) {
                if (k == keys.length) break;
                JSONObject item = (JSONObject) second;
                JSONArray list = new JSONArray();
                for (Object o : courses) {
                    if (((JSONObject) o).getIntValue("CategoryId") == item.getIntValue("ID")) list.add(homeItem(s, (JSONObject) o));
                }
                info.put(keys[k++], new JSONObject(true).fluentPut("ClassId", item.getIntValue("ID"))
                        .fluentPut("ClassName", item.getString("Name")).fluentPut("CourseArray", list));
            }
        }
        return info(info);
    }

    /** The courses that pass the filter, as CourseListEntity, page PageNo of PageSize. */
    private static Object courseList(ApiServer s, ApiServer.Req r, Filter filter) {
        int user = r.intParam("UserId", 0), size = r.intParam("PageSize", 10);
        JSONArray list = new JSONArray();
        for (Object o : d(s).getJSONArray("courses")) {
            JSONObject c = (JSONObject) o;
            if (!filter.test(c)) continue;
            JSONObject e = new JSONObject(true);
            e.put("CourseId", c.getIntValue("CourseId"));
            e.put("CourseName", c.getString("CourseName"));
            e.put("TeacherName", teacher(s, c).getString("TeacherName"));
            e.put("CourseType", c.getIntValue("CourseType"));
            e.put("Source", c.getIntValue("Source"));
            e.put("LearnNum", learners(s, c.getIntValue("CourseId")) + "人学习");
            e.put("LearnTime", duration(c));
            e.put("ImgUrl", c.getString("PicUrl"));
            e.put("IsHaveSelect", has(s, "joined", user, "CourseId", c.getIntValue("CourseId")) ? 1 : 0);
            list.add(e);
        }
        JSONObject info = new JSONObject(true);
        info.put("TotalPages", PointsApi.pages(list.size(), size));
        info.put("TotalNum", list.size());
        info.put("CourseList", ApiServer.page(list, r.intParam("PageNo", 1), size));
        return info(info);
    }

    /** Teachers whose name or tag holds the keyword; courses whose name or teacher's name holds it, paged. */
    private static Object search(ApiServer s, ApiServer.Req r) {
        String key = r.param("Keyword") == null ? "" : r.param("Keyword").trim();
        JSONArray teachers = new JSONArray(), courses = new JSONArray();
        for (Object o : d(s).getJSONArray("teachers")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("TeacherName").contains(key) || t.getString("TeacherTag").contains(key)) {
                teachers.add(new JSONObject(true).fluentPut("TeacherID", t.getIntValue("TeacherId"))
                        .fluentPut("TeacherImgUrl", t.getString("TeacherImgUrl")).fluentPut("TeacherName", t.getString("TeacherName"))
                        .fluentPut("TeacherTag", t.getString("TeacherTag")));
            }
        }
        for (Object o : d(s).getJSONArray("courses")) {
            JSONObject c = (JSONObject) o;
            String teacher = teacher(s, c).getString("TeacherName");
            if (c.getString("CourseName").contains(key) || teacher.contains(key)) {
                JSONObject e = new JSONObject(true);
                e.put("CourseId", c.getIntValue("CourseId"));
                e.put("CourseImgUrl", c.getString("PicUrl"));
                e.put("CourseName", c.getString("CourseName"));
                e.put("CourseSource", "示例培训中心");
                e.put("CourseTeacher", teacher);
                e.put("CourseType", c.getIntValue("CourseType"));
                e.put("Source", c.getIntValue("Source"));
                courses.add(e);
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("Teachers", teachers);
        info.put("Courses", ApiServer.page(courses, r.intParam("PageNo", 1), r.intParam("PageSize", 10)));
        info.put("TotalCount", courses.size());
        return info(info);
    }

    /** The course details and its catalogue with the user's progress (VideoInfoResponse, PdfInfoResponse); play type 2 gives the lessons' audio. */
    private static Object catalogue(ApiServer s, int user, int courseId, int playType) {
        JSONObject c = course(s, courseId);
        if (c == null) return fail("课程不存在");
        JSONObject t = teacher(s, c);
        boolean joined = has(s, "joined", user, "CourseId", courseId);
        JSONObject detail = new JSONObject(true);
        detail.put("IsAudition", !joined);
        detail.put("AuditionLong", c.getIntValue("AuditionLong"));
        detail.put("IsPass", ExamApi.passed(s, user, courseId));
        detail.put("IsExam", ExamApi.hasExam(s, courseId));
        detail.put("CoursePoint", c.getIntValue("CoursePoint"));
        detail.put("RemarkGrade", reviews(s, courseId).getJSONObject("Info").getIntValue("RemarkGrade"));
        detail.put("CourseName", c.getString("CourseName"));
        detail.put("TeacherId", t.getIntValue("TeacherId"));
        detail.put("TeacherName", t.getString("TeacherName"));
        detail.put("TeacherLabel", t.getString("TeacherLabel"));
        detail.put("TeacherImgUrl", t.getString("TeacherImgUrl"));
        detail.put("TeacherDetail", t.getString("TeacherDetail"));
        detail.put("LearnStudentNum", learners(s, courseId));
        detail.put("CoursePic", c.getString("PicUrl"));
        detail.put("CourseContent", c.getString("CourseContent"));
        detail.put("IsFavorite", has(s, "favorites", user, "FavoriteID", courseId) ? 1 : 0);
        detail.put("IsXk", joined ? 1 : 0);
        detail.put("IsFx", has(s, "shared", user, "CourseId", courseId) ? 1 : 0);
        detail.put("CourseShareUrl", "{base}files/page.html?courseId=" + courseId);
        detail.put("IsAttention", has(s, "attention", user, "TeacherId", t.getIntValue("TeacherId")) ? 1 : 0);
        int last = last(s, user, courseId);
        JSONArray items = new JSONArray();
        for (Object o : c.getJSONArray("Catalogs")) {
            JSONObject item = (JSONObject) o, e = new JSONObject(true);
            JSONObject p = find(s, user, courseId, item.getIntValue("CatalogId"));
            boolean complete = p != null && p.getBooleanValue("Complete");
            if (pdf(c)) {
                e.put("CatalogPdfId", item.getIntValue("CatalogId"));
                e.put("CatalogPdfName", item.getString("CatalogName"));
                e.put("pdfUrl", item.getString("PdfUrl"));
                e.put("PdfAllPage", item.getIntValue("PdfAllPage"));
                e.put("PdfRecordPage", p == null ? 1 : p.getIntValue("Page"));
                e.put("RestStudyTime", p == null ? item.getIntValue("StudySeconds") : p.getIntValue("RestStudyTime"));
            } else {
                e.put("CatalogId", item.getIntValue("CatalogId"));
                e.put("CatalogName", item.getString("CatalogName"));
                e.put("VideoUrl", item.getString(playType == 2 ? "AudioUrl" : "VideoUrl"));
                e.put("ViewLong", p == null ? 0 : p.getIntValue("ViewLong"));
                e.put("RestStudyTime", 0);
                e.put("IsHasVideo", 1);
                e.put("IsHasPdf", 0);
            }
            e.put("IsStudyComplete", complete);
            e.put("IslastStudy", item.getIntValue("CatalogId") == last);
            e.put("IsDisplay", 0);
            e.put("IsHasAudio", item.containsKey("AudioUrl") ? 1 : 0);
            items.add(e);
        }
        return info(new JSONObject(true).fluentPut("DetailInfos", detail).fluentPut("CatalogInfos", items));
    }

    /** MyCourseModel, read with Gson: keys exactly as its fields. */
    private static Object myCourses(ApiServer s, ApiServer.Req r) {
        int user = r.intParam("UserId", 0), size = r.intParam("pageSize", 10);
        JSONArray list = new JSONArray();
        for (Object o : d(s).getJSONArray("mine")) {
            JSONObject m = (JSONObject) o, c = course(s, m.getIntValue("CourseId"));
            if (m.getIntValue("UserId") != user || c == null) continue;
            JSONObject e = new JSONObject(true);
            e.put("CourseID", c.getIntValue("CourseId"));
            e.put("Name", c.getString("CourseName"));
            e.put("Description", c.getString("Description"));
            e.put("PicUrl", c.getString("PicUrl"));
            e.put("Source", c.getIntValue("Source"));
            e.put("Jindu", jindu(s, user, c));
            list.add(e);
        }
        JSONObject info = new JSONObject(true);
        info.put("TotalPages", PointsApi.pages(list.size(), size));
        info.put("Data", ApiServer.page(list, r.intParam("pageNo", 1), size));
        return info(info);
    }

    /** EvalutaionResponse: average as score (0..100) and stars, the reviews newest first. */
    private static JSONObject reviews(ApiServer s, int courseId) {
        JSONArray list = new JSONArray();
        int sum = 0;
        for (Object o : d(s).getJSONArray("reviews")) {
            JSONObject v = (JSONObject) o;
            if (v.getIntValue("CourseId") != courseId) continue;
            JSONObject u = PointsApi.user(s, v.getIntValue("UserId"));
            String name = u == null ? "已注销用户" : u.getString("NickName") == null || u.getString("NickName").isEmpty()
                    ? u.getString("RealName") : u.getString("NickName");
            int score = v.getIntValue("Score");
            sum += score;
            list.add(0, new JSONObject(true).fluentPut("RemarkScore", String.valueOf(score * 20)).fluentPut("PersonName", name)
                    .fluentPut("PersonImgUrl", u == null ? "{base}files/img.png" : u.getString("HeadImg")).fluentPut("RemarkNum", score)
                    .fluentPut("RemarkContent", v.getString("Comment")).fluentPut("RemarkTime", v.getString("Time")));
        }
        JSONObject info = new JSONObject(true);
        info.put("RemarkScore", list.isEmpty() ? 0 : sum * 20 / list.size());
        info.put("RemarkGrade", list.isEmpty() ? 0 : Math.round((float) sum / list.size()));
        info.put("RemarkInfos", list);
        return info(info);
    }
}
