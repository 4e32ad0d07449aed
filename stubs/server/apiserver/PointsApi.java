// Stand-in for the app's API server (the real one can't be had): points: the user's points and their record, rules, the points mall, exchange orders, addresses, points QR codes and the share gift.
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

import static apiserver.ApiServer.fail;

public class PointsApi {

    static void register(ApiServer s) {
        s.route("Account/GetShopIndex", r -> shop(s, r));
        s.route("product/GetProductDetail", r -> goods(s, r));
        s.route("order/GoodsExchange", r -> exchange(s, r));
        s.route("order/GetUserAddress", r -> {
            JSONObject a = address(s, r.intParam("UserId", 0));
            return a == null ? fail("暂无收货地址") : info(a);
        });
        s.route("order/GetAllAddressList", r -> info(s.data("points").getJSONArray("areas")));
        s.route("order/SaveUserAddress", r -> saveAddress(s, r));
        s.route("order/GetOrderList", r -> orders(s, r));
        s.route("order/DeletaMyOrder", r -> {
            JSONArray orders = s.data("points").getJSONArray("orders");
            for (int i = 0; i < orders.size(); i++) {
                JSONObject o = orders.getJSONObject(i);
                if (o.getIntValue("UserId") == r.intParam("UserId", 0) && o.getString("OrderNum").equals(r.param("OrderNum"))) {
                    orders.remove(i);
                    return info(1).fluentPut("Message", "删除成功");
                }
            }
            return fail("订单不存在");
        });
        s.route("jifen/GetMyScoreForWeChat", r -> myPoints(s, r.intParam("UserId", 0)));
        s.route("jifen/GetPointRule", r -> info(s.data("points").getJSONArray("rules")));
        s.route("jifen/AddCourseScore", r -> award(s, r, "course"));
        s.route("jifen/ReviewCourseScore", r -> award(s, r, "review"));
        s.route("PointQRCode/GetPointQRCode", r -> qrCode(s, r.intParam("userId", 0)));
        s.route("PointQRCode/GetPointExchangeResult", r -> {
            for (Object o : s.data("points").getJSONArray("qrcodes")) {
                JSONObject q = (JSONObject) o;
                if (q.getString("QRCodeId").equals(r.param("qRCodeId")) && q.getIntValue("UserId") == r.intParam("userId", 0)
                        && q.getString("Result") != null) {
                    return ApiServer.ok(q.getString("Result"));
                }
            }
            return fail("等待扫码兑换");
        });
        s.route("Account/ForShare", r -> {
            JSONObject u = user(s, r.intParam("UserId", 0));
            if (u == null) return fail("用户不存在");
            JSONObject info = new JSONObject(true);
            info.put("Roles", s.data("points").getString("shareRoles"));
            info.put("ShareUrl", "{base}share/" + u.getIntValue("UserId"));
            info.put("OrangeKey", u.getString("OrangeKey") == null ? "" : u.getString("OrangeKey"));
            info.put("RealName", u.getString("RealName") == null ? "" : u.getString("RealName"));
            return info(info);
        });
    }

    // ---- shared helpers (the exam and find areas use them too) ----

    /** {Msg:true, Message, Info:info} */
    static JSONObject info(Object info) {
        return ApiServer.ok("获取成功").fluentPut("Info", info);
    }

    /** A field of a request object whose keys came from getters (lower camel): found case-insensitively. */
    static Object ci(JSONObject o, String key) {
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return null;
    }

    static int pages(int count, int size) {
        return size <= 0 ? 1 : (count + size - 1) / size;
    }

    static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /** The user kept by the account area, or null. */
    static JSONObject user(ApiServer s, int userId) {
        return ApiServer.byId(s.data("account").getJSONArray("Users"), "UserId", userId);
    }

    /** Adds (or with a negative amount takes) points to the user's balance and records it; false if no such user. */
    static boolean addPoints(ApiServer s, int userId, int amount, String remark) {
        JSONObject u = user(s, userId);
        if (u == null) return false;
        u.put("Point", u.getIntValue("Point") + amount);
        JSONObject e = new JSONObject(true);
        e.put("UserId", userId);
        e.put("Point", (amount > 0 ? "+" : "") + amount);
        e.put("Remark", remark);
        e.put("GetPointDate", now("yyyy-MM-dd"));
        e.put("GetPointTime", now("HH:mm"));
        s.data("points").getJSONArray("log").add(0, e);
        return true;
    }

    /** The merchant's scan of a user's points QR code: takes the points and reports it to the polling app. */
    public static boolean scanQRCode(ApiServer s, String qrCodeNum, int point, String remark) {
        synchronized (s) {
            for (Object o : s.data("points").getJSONArray("qrcodes")) {
                JSONObject q = (JSONObject) o;
                if (!q.getString("QRCodeNum").equals(qrCodeNum) || q.getString("Result") != null) continue;
                JSONObject u = user(s, q.getIntValue("UserId"));
                if (u == null || point <= 0 || u.getIntValue("Point") < point) return false;
                addPoints(s, q.getIntValue("UserId"), -point, remark);
                q.put("Result", "兑换成功，消费" + point + "积分");
                return true;
            }
            return false;
        }
    }

    // ---- handlers ----

    private static int myPoint(ApiServer s, int userId) {
        JSONObject u = user(s, userId);
        return u == null ? 0 : u.getIntValue("Point");
    }

    private static boolean valid(JSONObject g) {
        return g.getString("ExchangeEndTime").compareTo(now("yyyy-MM-dd")) >= 0;
    }

    private static Object shop(ApiServer s, ApiServer.Req r) {
        int mine = myPoint(s, r.intParam("UserId", 0));
        int start = r.intParam("StartPoint", -1), end = r.intParam("EndPoint", 0);
        boolean onlyMine = "true".equalsIgnoreCase(r.param("IsMyExchange"));
        JSONArray list = new JSONArray();
        for (Object o : s.data("points").getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            int need = g.getIntValue("NeedPoint");
            boolean can = valid(g) && g.getIntValue("GoodsTotal") > 0 && need <= mine;
            if (end != 0 && (need < start || need > end) || onlyMine && !can) continue;
            JSONObject row = new JSONObject(true);
            row.put("GoodsId", g.getIntValue("GoodsId"));
            row.put("GoodsImgPath", g.getString("GoodsImg"));
            row.put("GoodsName", g.getString("GoodsName"));
            row.put("NeedPoint", need);
            row.put("CanChangeCount", g.getIntValue("GoodsTotal"));
            row.put("IsExchange", can);
            list.add(row);
        }
        int size = r.intParam("PageSize", 10);
        JSONObject info = new JSONObject(true);
        info.put("GoodsList", ApiServer.page(list, r.intParam("PageNum", 1), size));
        info.put("TotalPage", pages(list.size(), size));
        info.put("MyPoint", mine);
        return info(info);
    }

    private static Object goods(ApiServer s, ApiServer.Req r) {
        JSONObject g = ApiServer.byId(s.data("points").getJSONArray("goods"), "GoodsId", r.intParam("GoodsId", 0));
        if (g == null) return fail("商品不存在");
        int userId = r.intParam("UserId", 0);
        JSONObject info = new JSONObject(true);
        info.put("IsValidity", valid(g));
        info.put("GoodsId", g.getIntValue("GoodsId"));
        info.put("GoodsName", g.getString("GoodsName"));
        info.put("GoodsDetail", g.getString("GoodsDetail"));
        info.put("GoodsIntegrate", g.getIntValue("NeedPoint"));
        info.put("GoodsTotal", g.getIntValue("GoodsTotal"));
        info.put("GoodsImg", g.getString("GoodsImg"));
        info.put("ExchangeEndTime", g.getString("ExchangeEndTime"));
        JSONObject a = address(s, userId);
        if (a != null) {
            JSONObject to = new JSONObject(true);
            to.put("UserName", a.getString("UserName"));
            to.put("Phone", a.getString("Phone"));
            to.put("MyAddress", a.getString("AreaName") + " " + a.getString("DetailAddress"));
            info.put("ShippingAddressInfo", to);
        }
        info.put("MyIntegrate", myPoint(s, userId));
        return info(info);
    }

    /** Takes the points for the goods and makes an order; refused when points or stock are short. */
    private static Object exchange(ApiServer s, ApiServer.Req r) {
        int userId = r.intParam("UserId", 0), num = r.intParam("GoodsBuyNum", 0);
        JSONObject g = ApiServer.byId(s.data("points").getJSONArray("goods"), "GoodsId", r.intParam("GoodsId", 0));
        JSONObject no = new JSONObject().fluentPut("TradeState", false);
        if (g == null || !valid(g)) return fail("商品不可兑换").fluentPut("Info", no);
        if (num <= 0 || num > g.getIntValue("GoodsTotal")) return fail("库存不足").fluentPut("Info", no);
        int cost = num * g.getIntValue("NeedPoint");
        if (user(s, userId) == null || myPoint(s, userId) < cost) return fail("积分不足").fluentPut("Info", no);
        addPoints(s, userId, -cost, "兑换商品：" + g.getString("GoodsName"));
        g.put("GoodsTotal", g.getIntValue("GoodsTotal") - num);
        JSONArray orders = s.data("points").getJSONArray("orders");
        JSONObject o = new JSONObject(true);
        o.put("OrderNum", now("yyyyMMddHHmmss") + String.format("%04d", orders.size() + 1));
        o.put("UserId", userId);
        o.put("OrderDate", now("yyyy-MM-dd HH:mm:ss"));
        o.put("OrderState", false);
        o.put("GoodsImg", g.getString("GoodsImg"));
        o.put("GoodsName", g.getString("GoodsName"));
        o.put("GoodsIntegrate", cost);
        o.put("GoodsBuyNum", num);
        o.put("UserName", r.param("Name"));
        o.put("Phone", r.param("Phone"));
        o.put("MyAddress", r.param("DetailAdress"));
        o.put("LogisticsCompany", "");
        o.put("LogisticsCode", "");
        o.put("ProductId", g.getIntValue("GoodsId"));
        orders.add(0, o);
        JSONObject bought = new JSONObject(true);
        bought.put("Code", o.getString("OrderNum"));
        bought.put("Count", num);
        bought.put("TotalCost", cost);
        bought.put("Status", 0);
        bought.put("DetailAddress", o.getString("MyAddress"));
        bought.put("Name", o.getString("UserName"));
        bought.put("Phone", o.getString("Phone"));
        bought.put("ProductName", g.getString("GoodsName"));
        bought.put("ProductImgPath", g.getString("GoodsImg"));
        JSONObject info = new JSONObject(true);
        info.put("TradeState", true);
        info.put("TradeTime", o.getString("OrderDate"));
        info.put("GoodsInfo", bought);
        return info(info).fluentPut("Message", "兑换成功");
    }

    private static JSONObject address(ApiServer s, int userId) {
        return s.data("points").getJSONObject("addresses").getJSONObject(String.valueOf(userId));
    }

    private static Object saveAddress(ApiServer s, ApiServer.Req r) {
        int regionId = r.intParam("RegionId", 0);
        for (Object p : s.data("points").getJSONArray("areas")) {
            for (Object c : ((JSONObject) p).getJSONArray("AddressList")) {
                for (Object t : ((JSONObject) c).getJSONArray("AddressList")) {
                    if (((JSONObject) t).getIntValue("AreaId") != regionId) continue;
                    JSONObject a = new JSONObject(true);
                    a.put("UserName", r.param("ContactName"));
                    a.put("Phone", r.param("ContactPhone"));
                    a.put("ZipCode", r.param("ContactCode"));
                    a.put("DetailAddress", r.param("DetailAddress"));
                    a.put("AreaId", regionId);
                    a.put("AreaName", ((JSONObject) p).getString("AreaName") + " " + ((JSONObject) c).getString("AreaName")
                            + " " + ((JSONObject) t).getString("AreaName"));
                    a.put("ProvinceId", ((JSONObject) p).getIntValue("AreaId"));
                    a.put("CityId", ((JSONObject) c).getIntValue("AreaId"));
                    s.data("points").getJSONObject("addresses").put(String.valueOf(r.intParam("UserId", 0)), a);
                    return info(1).fluentPut("Message", "保存成功");
                }
            }
        }
        return fail("请选择正确的地区");
    }

    private static Object orders(ApiServer s, ApiServer.Req r) {
        JSONArray mine = new JSONArray();
        for (Object o : s.data("points").getJSONArray("orders")) {
            if (((JSONObject) o).getIntValue("UserId") == r.intParam("UserId", 0)) mine.add(o);
        }
        int size = r.intParam("PageSize", 10);
        JSONObject info = new JSONObject(true);
        info.put("TotalPage", pages(mine.size(), size));
        info.put("OrderList", ApiServer.page(mine, r.intParam("PageNum", 1), size));
        return info(info);
    }

    private static Object myPoints(ApiServer s, int userId) {
        if (user(s, userId) == null) return fail("用户不存在");
        JSONArray list = new JSONArray();
        int today = 0;
        for (Object o : s.data("points").getJSONArray("log")) {
            JSONObject e = (JSONObject) o;
            if (e.getIntValue("UserId") != userId) continue;
            list.add(e);
            int p = points(e);
            if (p > 0 && e.getString("GetPointDate").equals(now("yyyy-MM-dd"))) today += p;
        }
        JSONObject info = new JSONObject(true);
        info.put("MyPointList", list);
        info.put("TotalPoint", myPoint(s, userId));
        info.put("ToDayPoint", today);
        return info(info);
    }

    /** Points for finishing (course) or reviewing (review) a course, once a course; the amount is the rule's. */
    private static Object award(ApiServer s, ApiServer.Req r, String key) {
        int userId = r.intParam("UserId", 0), courseId = r.intParam("CourseId", 0);
        JSONArray awarded = s.data("points").getJSONArray("awarded");
        String mark = key + ":" + userId + ":" + courseId;
        if (awarded.contains(mark)) return fail("该课程已获得过积分");
        JSONObject rule = rule(s, key);
        if (rule == null) return fail("无积分规则");
        int point = points(rule);
        if (!addPoints(s, userId, point, rule.getString("Name"))) return fail("用户不存在");
        awarded.add(mark);
        return ApiServer.ok("获得" + point + "积分");
    }

    /** The points rule with this key, or null. */
    static JSONObject rule(ApiServer s, String key) {
        for (Object o : s.data("points").getJSONArray("rules")) {
            JSONObject rule = (JSONObject) o;
            if (rule.getString("Key").equals(key)) return rule;
        }
        return null;
    }

    /** A rule's or a record's "Point" text ("+5", "-100") as a number. */
    static int points(JSONObject e) {
        return Integer.parseInt(e.getString("Point").replace("+", ""));
    }

    /** A new points QR code for the user: its number drawn as a QR image, kept until a merchant scans it. */
    private static Object qrCode(ApiServer s, int userId) throws Exception {
        if (user(s, userId) == null) return fail("用户不存在");
        JSONArray codes = s.data("points").getJSONArray("qrcodes");
        String num = String.format("%04d%s%04d", userId % 10000, now("MMddHHmm"), codes.size() + 1);
        BitMatrix m = new QRCodeWriter().encode(num, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        s.uploads.put("qr/" + num + ".png", png.toByteArray());
        JSONObject q = new JSONObject(true);
        q.put("QRCodeId", String.valueOf(codes.size() + 1));
        q.put("QRCodeNum", num);
        q.put("UserId", userId);
        codes.add(q);
        JSONObject info = new JSONObject(true);
        info.put("QRCode", "{base}files/qr/" + num + ".png");
        info.put("QRCodeId", q.getString("QRCodeId"));
        info.put("QRCodeNum", num);
        return info(info);
    }
}
