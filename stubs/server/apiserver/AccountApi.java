// Stand-in for the app's API server (the real one can't be had): account: login, registration with SMS codes, password recovery and change, profile, card and head picture, feedback, account cancelling, the Android version.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.Random;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(ApiServer s) {
        s.route("Account/LoginInfo", r -> {
            JSONObject u = byMobile(s, r.param("Mobile"));
            if (u == null) return fail("该账号不存在");
            if (!u.getString("Password").equals(r.param("PassWord"))) return fail("密码错误");
            return ok("登录成功").fluentPut("Info", profile(u));
        });
        s.route("Account/GetAndroidVersion", r -> ok("").fluentPut("Info",
                new JSONObject().fluentPut("info", new JSONArray().fluentAdd(s.data("account").getJSONObject("androidVersion")))));
        // Msg true: the number is registered already.
        s.route("Account/CheckMobile", r -> byMobile(s, r.param("Mobile")) == null ? fail("该手机号未注册") : ok("该手机号已注册"));
        s.route("Account/GetVerifyCode", r -> byMobile(s, r.param("Mobile")) != null ? fail("该手机号已注册") : sendCode(s, r.param("Mobile")));
        s.route("Account/GetPassword", r -> byMobile(s, r.param("Mobile")) == null ? fail("该手机号未注册") : sendCode(s, r.param("Mobile")));
        s.route("Account/GetReg", r -> ok("").fluentPut("Info", s.data("account").getJSONObject("regTypes")));
        s.route("Account/register", r -> register(s, r));
        s.route("account/FindPasswordNew", r -> {
            JSONObject u = byMobile(s, r.param("Mobile"));
            if (u == null || !takeCode(s, r.param("Mobile"), r.param("MobileCheckCode"))) return fail("0");
            u.put("Password", r.param("NewPwd"));
            return ok("1");
        });
        s.route("account/UpdatePassword", r -> {
            JSONObject u = PointsApi.user(s, r.intParam("UserId", 0));
            if (u == null || !u.getString("Password").equals(r.param("OldPwd"))) return fail("0");
            u.put("Password", r.param("NewPwd"));
            return ok("1");
        });
        s.route("Account/InsertFeedback", r -> {
            s.data("account").getJSONArray("feedbacks").add(new JSONObject(true).fluentPut("UserId", r.intParam("UserId", 0))
                    .fluentPut("Description", r.param("Description")).fluentPut("Time", PointsApi.now("yyyy-MM-dd HH:mm:ss")));
            return ok("提交成功");
        });
        // Type 1: nickname, 2: sex.
        s.route("account/UpdateUserInfo", r -> {
            JSONObject u = PointsApi.user(s, r.intParam("UserId", 0));
            int type = r.intParam("Type", 0);
            if (u == null || type < 1 || type > 2) return fail("0");
            u.put(type == 1 ? "NickName" : "Sex", type == 1 ? r.param("Content") : r.intParam("Content", 0));
            return ok("1");
        });
        // The picture is kept under files/head/; the answer's message is its address.
        s.route("Account/UploadPhoto", r -> {
            JSONObject u = PointsApi.user(s, r.intParam("UserId", 0));
            if (u == null) return fail("用户不存在");
            String name = "head/" + u.getIntValue("UserId") + "-" + s.uploads.size() + ".png";
            s.uploads.put(name, Base64.getMimeDecoder().decode(r.param("PhotoStream")));
            u.put("HeadImg", "{base}files/" + name);
            return ok(u.getString("HeadImg"));
        });
        s.route("Account/MyCard", r -> {
            JSONObject u = PointsApi.user(s, r.intParam("UserId", 0));
            return u == null ? fail("用户不存在") : ok("").fluentPut("Info",
                    profile(u).fluentPut("QRCodeImg", "{base}share/" + u.getIntValue("UserId")));
        });
        s.route("Account/SaveMyCard", r -> {
            JSONObject u = PointsApi.user(s, r.intParam("UserId", 0));
            if (u == null) return fail("用户不存在");
            for (String k : new String[]{"RealName", "NickName", "CompanyName"}) {
                u.put(k, r.param(k));
            }
            u.put("Sex", r.intParam("Sex", 0));
            choose(s, u, r.intParam("AgetType", 0), "AgetType", "AgeId", "AgeType");
            choose(s, u, r.intParam("RegType", 0), "RegType", "RegisterAddressId", "RegisterAddressType");
            choose(s, u, r.intParam("Industry", 0), "Industry", "IndustryId", "CourseName");
            choose(s, u, r.intParam("Employer", 0), "Employer", "PersonScopeId", "PersonScopeType");
            choose(s, u, r.intParam("Workplace", 0), "Workplace", "WorkId", "WorkPost");
            return ok("保存成功");
        });
        s.route("Account/CancelUserCheck", r -> {
            JSONObject u = byMobile(s, r.param("Mobile"));
            return u != null && u.getString("Password").equals(r.param("Password")) ? ok("验证成功") : fail("密码错误");
        });
        s.route("Account/CancelUser", r -> s.data("account").getJSONArray("Users").remove(byMobile(s, r.param("Mobile")))
                ? ok("注销成功") : fail("该账号不存在"));
    }

    static JSONObject byMobile(ApiServer s, String mobile) {
        for (Object o : s.data("account").getJSONArray("Users")) {
            if (((JSONObject) o).getString("Mobile").equals(mobile)) return (JSONObject) o;
        }
        return null;
    }

    /** The user as UserInfoModel/MyCardModel read it: ID, chat account, label; no password. */
    private static JSONObject profile(JSONObject u) {
        JSONObject p = new JSONObject(true);
        p.put("ID", u.getIntValue("UserId"));
        p.putAll(u);
        p.remove("UserId");
        p.remove("Password");
        p.put("EasemobName", u.getString("Mobile"));
        p.put("EasemobPwd", "123456");
        p.put("Label", String.join(",", u.getJSONArray("Tag").toJavaList(String.class)));
        p.put("GetPoint", u.getIntValue("Point"));
        return p;
    }

    /** A new 6-digit code for the phone, kept for the next check; the app reads it from the answer. */
    private static Object sendCode(ApiServer s, String mobile) {
        if (mobile == null || mobile.isEmpty()) return fail("请输入手机号");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.data("account").getJSONObject("codes").put(mobile, code);
        return ok("验证码已发送").fluentPut("Phone", mobile).fluentPut("Code", code);
    }

    /** Whether the code is the one last sent to the phone; a matching code is used up. */
    private static boolean takeCode(ApiServer s, String mobile, String code) {
        JSONObject codes = s.data("account").getJSONObject("codes");
        if (code == null || mobile == null || !code.equals(codes.getString(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    /** Message: the new user's id; 0 a wrong code, -1 a taken number. */
    private static Object register(ApiServer s, ApiServer.Req r) {
        String mobile = r.param("Mobile");
        if (byMobile(s, mobile) != null) return ok(-1);
        if (!takeCode(s, mobile, r.param("MobileCheckCode"))) return ok(0);
        JSONArray users = s.data("account").getJSONArray("Users");
        int id = 0;
        for (Object o : users) {
            id = Math.max(id, ((JSONObject) o).getIntValue("UserId"));
        }
        id++;
        JSONObject u = new JSONObject(true);
        u.put("UserId", id);
        u.put("Mobile", mobile);
        u.put("Password", r.param("Password"));
        u.put("Code", Integer.toHexString(RANDOM.nextInt()));
        u.put("RealName", r.param("RealName"));
        u.put("NickName", r.param("RealName"));
        u.put("Sex", r.intParam("Sex", 0));
        u.put("HeadImg", "{base}files/img.png");
        u.put("Type", 1);
        u.put("Point", 0);
        u.put("OrangeKey", String.format("XP%04d", id));
        u.put("InviterKey", r.param("OrangeKey"));
        u.put("CompanyName", "");
        u.put("DeptName", "");
        u.put("PositionName", "");
        u.put("Tag", new JSONArray());
        choose(s, u, r.intParam("AgetType", 0), "AgetType", "AgeId", "AgeType");
        choose(s, u, r.intParam("RegType", 0), "RegType", "RegisterAddressId", "RegisterAddressType");
        choose(s, u, r.intParam("Industry", 0), "Industry", "IndustryId", "CourseName");
        choose(s, u, r.intParam("Employer", 0), "Employer", "PersonScopeId", "PersonScopeType");
        choose(s, u, r.intParam("Workplace", 0), "Workplace", "WorkId", "WorkPost");
        u.put("SignState", false);
        u.put("SignDaysCounts", 0);
        u.put("IsRecommendPerson", false);
        users.add(u);
        return ok(id);
    }

    /** Sets the user's id and name fields from the choice with this id in the registration list. */
    private static void choose(ApiServer s, JSONObject u, int id, String list, String idKey, String nameKey) {
        JSONObject c = ApiServer.byId(s.data("account").getJSONObject("regTypes").getJSONArray(list), "ID", id);
        u.put(idKey, id);
        u.put(nameKey, c == null ? "" : c.getString("Name"));
    }
}
