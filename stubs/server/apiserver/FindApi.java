// Stand-in for the app's API server (the real one can't be had): find: live lessons, teachers and flowers, announcements and recruiting, the learning materials library and its study records.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apiserver.ApiServer.fail;
import static apiserver.PointsApi.info;

class FindApi {

    static void register(ApiServer s) {
        s.route("Live/GetLiveList", r -> lives(s, r));
        s.route("Live/InsertLivePeople", r -> join(s, r));
        s.route("Live/GetTeacherByID", r -> teacher(s, r));
        s.route("Live/GetLiveReward", r -> info(new JSONObject().fluentPut("GiftList",
                new JSONArray().fluentAdd(gift(flowers(s, r.intParam("UserId", 0)))))));
        s.route("Live/UpdateLiveReward", r -> sendFlower(s, r));
        s.route("PublishMessage/GetListByType", r -> messages(s, r));
        s.route("course/getMeterialCategory", r -> info(new JSONObject().fluentPut("Categories", s.data("find").getJSONArray("categories"))));
        s.route("course/getMaterialListByType", r -> materialsByType(s, r));
        s.route("course/getMaterialListByCategory", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.data("find").getJSONArray("materials")) {
                if (((JSONObject) o).getIntValue("CategoryId") == r.intParam("CategoryId", 0)) list.add((JSONObject) o);
            }
            return materials(s, r, list, null);
        });
        s.route("course/getSearchMeterial", r -> {
            String key = r.param("Keyword") == null ? "" : r.param("Keyword").trim();
            if (key.isEmpty()) return fail("请输入关键字");
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.data("find").getJSONArray("materials")) {
                JSONObject m = (JSONObject) o;
                if ((m.getString("Title") + category(s, m) + m.getString("Writer") + m.getJSONArray("Label")).contains(key)) list.add(m);
            }
            return materials(s, r, list, null);
        });
        s.route("course/submitMaterialStudy", r -> study(s, r));
    }

    // ---- live lessons ----

    /** Type 1: live and coming lessons; type 2: past lessons (played back as their video course). */
    private static Object lives(ApiServer s, ApiServer.Req r) {
        JSONArray list = new JSONArray();
        for (Object o : s.data("find").getJSONArray("lives")) {
            if (((JSONObject) o).getIntValue("Type") == r.intParam("Type", 1)) list.add(o);
        }
        int size = r.intParam("PageSize", 10), pageNum = r.intParam("PageNum", 1);
        JSONObject info = new JSONObject(true);
        info.put("hasNextPage", pageNum < PointsApi.pages(list.size(), size) ? 1 : 0);
        info.put("LiveInfoList", ApiServer.page(list, pageNum, size));
        return info(info);
    }

    /** Counts the user in the lesson's audience, once. */
    private static Object join(ApiServer s, ApiServer.Req r) {
        int userId = r.intParam("UserId", 0), liveId = r.intParam("LiveId", 0);
        JSONObject live = ApiServer.byId(s.data("find").getJSONArray("lives"), "LiveID", liveId);
        if (live == null) return fail("直播不存在");
        JSONArray joined = s.data("find").getJSONArray("joined");
        if (!joined.contains(userId + ":" + liveId)) {
            joined.add(userId + ":" + liveId);
            live.put("PeopleCount", live.getIntValue("PeopleCount") + 1);
        }
        JSONObject info = new JSONObject(true);
        info.put("UserID", userId);
        info.put("Code", r.param("Code"));
        info.put("LiveID", liveId);
        return info(info);
    }

    /** The teacher card, from the course area's teachers, with whether the user follows them. */
    private static Object teacher(ApiServer s, ApiServer.Req r) {
        JSONObject t = teacherOf(s, r.intParam("TeacherId", 0));
        if (t == null) return fail("讲师不存在");
        boolean follows = false;
        for (Object o : s.data("course").getJSONArray("attention")) {
            JSONObject a = (JSONObject) o;
            follows |= a.getIntValue("UserId") == r.intParam("UserId", 0) && a.getIntValue("TeacherId") == t.getIntValue("TeacherId");
        }
        JSONObject info = new JSONObject(true);
        info.put("TeacherID", t.getIntValue("TeacherId"));
        info.put("TeacherName", t.getString("TeacherName"));
        info.put("HeadImg", t.getString("TeacherImgUrl"));
        info.put("Description", t.getString("TeacherDetail"));
        info.put("IsAttention", follows ? 1 : 0);
        return info(new JSONArray().fluentAdd(info));
    }

    private static JSONObject teacherOf(ApiServer s, int teacherId) {
        return ApiServer.byId(s.data("course").getJSONArray("teachers"), "TeacherId", teacherId);
    }

    /** The user's free flowers for today: a new day gives freeFlowers again. */
    private static JSONObject flowers(ApiServer s, int userId) {
        JSONObject all = s.data("find").getJSONObject("flowers");
        JSONObject f = all.getJSONObject(String.valueOf(userId));
        if (f == null || !PointsApi.now("yyyy-MM-dd").equals(f.getString("Date"))) {
            f = new JSONObject().fluentPut("Date", PointsApi.now("yyyy-MM-dd")).fluentPut("Left", s.data("find").getIntValue("freeFlowers"));
            all.put(String.valueOf(userId), f);
        }
        return f;
    }

    private static JSONObject gift(JSONObject flowers) {
        return new JSONObject(true).fluentPut("Type", 1).fluentPut("RemainCount", flowers.getIntValue("Left"));
    }

    /** Sends one of the user's free flowers to the teacher; none left is refused. */
    private static Object sendFlower(ApiServer s, ApiServer.Req r) {
        JSONObject f = flowers(s, r.intParam("UserId", 0));
        int teacherId = r.intParam("TeacherId", 0);
        if (teacherOf(s, teacherId) == null) return fail("讲师不存在");
        if (f.getIntValue("Left") <= 0) return fail("今日鲜花已送完");
        f.put("Left", f.getIntValue("Left") - 1);
        JSONObject received = s.data("find").getJSONObject("teacherFlowers");
        received.put(String.valueOf(teacherId), received.getIntValue(String.valueOf(teacherId)) + 1);
        return info(gift(f)).fluentPut("Message", "送花成功");
    }

    // ---- announcements (type 1) and recruiting (type 2) ----

    private static Object messages(ApiServer s, ApiServer.Req r) {
        JSONArray list = new JSONArray();
        for (Object o : s.data("find").getJSONArray("messages")) {
            JSONObject m = (JSONObject) o;
            if (m.getIntValue("Type") == r.intParam("ID", 1) && m.getBooleanValue("IsUsed") && !m.getBooleanValue("IsDel")) list.add(m);
        }
        list.sort(Comparator.comparing(o -> ((JSONObject) o).getString("PublishTime")).reversed());
        int size = r.intParam("PageSize", 0);
        return info(size > 0 ? ApiServer.page(list, r.intParam("PageNum", 1), size) : list);
    }

    // ---- learning materials ----

    private static String category(ApiServer s, JSONObject m) {
        for (Object c : s.data("find").getJSONArray("categories")) {
            for (Object i : ((JSONObject) c).getJSONArray("Items")) {
                if (((JSONObject) i).getIntValue("Id") == m.getIntValue("CategoryId")) return ((JSONObject) i).getString("Name");
            }
        }
        return "";
    }

    /** Type 1: all, newest first; type 2: hot, most read first; type 3: the user's notes, last studied first. */
    private static Object materialsByType(ApiServer s, ApiServer.Req r) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject viewed = new JSONObject();
        int type = r.intParam("Type", 1);
        if (type == 3) {
            for (Object o : s.data("find").getJSONArray("studies")) {
                JSONObject st = (JSONObject) o;
                if (st.getIntValue("UserId") != r.intParam("UserId", 0)) continue;
                list.add(ApiServer.byId(s.data("find").getJSONArray("materials"), "PdfId", st.getIntValue("PdfId")));
                viewed.put(st.getString("PdfId"), st.getString("ViewDate"));
            }
        } else {
            for (Object o : s.data("find").getJSONArray("materials")) list.add((JSONObject) o);
            list.sort(type == 2 ? Comparator.comparingInt((JSONObject m) -> m.getIntValue("ReadNum")).reversed()
                    : Comparator.comparing((JSONObject m) -> m.getString("UpdateDate")).reversed());
        }
        return materials(s, r, list, viewed);
    }

    private static Object materials(ApiServer s, ApiServer.Req r, List<JSONObject> list, JSONObject viewed) {
        JSONArray rows = new JSONArray();
        for (JSONObject m : list) {
            JSONObject row = new JSONObject(true);
            row.put("PdfId", m.getIntValue("PdfId"));
            row.put("Title", m.getString("Title"));
            row.put("Category", category(s, m));
            row.put("Writer", m.getString("Writer"));
            row.put("UpdateDate", m.getString("UpdateDate"));
            row.put("ViewDate", viewed == null ? "" : viewed.getString(m.getString("PdfId")));
            row.put("ReadNum", String.valueOf(m.getIntValue("ReadNum")));
            row.put("Url", "{base}files/sample.pdf");
            row.put("Label", m.getJSONArray("Label"));
            rows.add(row);
        }
        return info(new JSONObject().fluentPut("Materials", ApiServer.page(rows, r.intParam("PageNum", 1), r.intParam("PageSize", 10))));
    }

    /** Counts a reading of the material and keeps it in the user's study record (the notes list). */
    private static Object study(ApiServer s, ApiServer.Req r) {
        int userId = r.intParam("UserId", 0), pdfId = r.intParam("PdfId", 0);
        JSONObject m = ApiServer.byId(s.data("find").getJSONArray("materials"), "PdfId", pdfId);
        if (m == null) return fail("资料不存在");
        m.put("ReadNum", m.getIntValue("ReadNum") + 1);
        JSONArray studies = s.data("find").getJSONArray("studies");
        for (int i = studies.size() - 1; i >= 0; i--) {
            JSONObject st = studies.getJSONObject(i);
            if (st.getIntValue("UserId") == userId && st.getIntValue("PdfId") == pdfId) studies.remove(i);
        }
        studies.add(0, new JSONObject(true).fluentPut("UserId", userId).fluentPut("PdfId", pdfId)
                .fluentPut("ViewDate", PointsApi.now("yyyy-MM-dd HH:mm")));
        return ApiServer.ok("提交成功");
    }
}
