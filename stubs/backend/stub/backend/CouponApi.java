// Stand-in for the shop backend (test side): coupons — the coupon centre's
// campaigns (catalogue "couponActivities"), claiming a campaign's coupons once per user, my coupons
// by status, the coupons an order may use, a coupon's detail and giving a coupon to another user.
//
// A claimed coupon is a State.COUPONS record of its owner: {couponId, couponNo (the same number as
// text), activityCode, couponName, couponKindName, couponKind, faceValue, useCondition,
// useAble "all"|"category"|"product", categoryIds, categoryNames, productId, serviceType, remark,
// effectiveStartTime, effectiveEndTime ("yyyy-MM-dd HH:mm:ss", Asia/Shanghai), used, couponCode
// (optional; the list answers couponId in its place)}.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class CouponApi {
    static final String CLAIMS = "couponClaims";

    private CouponApi() { }

    static void register(Routes r) {
        r.add("/czCouponActive/getActivityCoupon.shtml", CouponApi::campaign);     // coupon centre list [doGet]
        r.add("/czCouponActive/receiveCoupon.shtml", CouponApi::receive);          // RECEIVE_COUPON_CENTER [doGet]
        r.add("/czCouponActive/getCouponList.shtml", CouponApi::myCoupons);        // GET_MY_COUPON_LIST [doGet]
        r.add("/czCouponActive/getAvailableCoupon.shtml", CouponApi::available);   // GET_AVAILABLE_COUPON_LIST [doPost2 form]
        r.add("/pdd/od/getCouponDetailByUserIdAndCouponNo", CouponApi::detail);    // OD_GET_COUPON_DETAIL_... [doGet2 /uid/couponNo]
        r.add("/pdd/od/giveCoupons", CouponApi::give);                             // OD_GIVE_COUPONS [doGet2 /phone/couponNo]
    }

    /** discountActivityCode 0 (the coupon entry without a code) means the campaign now running: the first one. */
    static JsonObject campaignFor(Req q, int code) {
        List<JsonObject> all = q.cat.list("couponActivities");
        if (code == 0) return all.isEmpty() ? null : all.get(0);
        return q.cat.find("couponActivities", "code", code);
    }

    /**
     * ?adaptivePlatform=1&discountActivityCode=N -> {"success":1,"data":[{couponKindName,couponName,
     * faceValue,useCondition,effectiveTime,couponActiveName}]} (bean.CouponInfo); an unknown
     * campaign -> {"success":0,"message":..}.
     */
    static Reply campaign(Req q) {
        JsonObject c = campaignFor(q, q.num("discountActivityCode", 0));
        if (c == null) return Reply.json(J.obj("success", 0, "message", "活动不存在", "data", new JsonArray()));
        JsonArray data = new JsonArray();
        for (com.google.gson.JsonElement e : c.getAsJsonArray("coupons")) {
            JsonObject t = e.getAsJsonObject();
            data.add(J.obj("couponKindName", J.str(t, "couponKindName", ""), "couponName", J.str(t, "couponName", ""),
                    "faceValue", J.num(t, "faceValue", 0), "useCondition", J.num(t, "useCondition", 0),
                    "effectiveTime", J.num(t, "validDays", 30) + "", "couponActiveName", J.str(c, "name", "")));
        }
        return Reply.json(J.obj("success", 1, "message", "", "data", data));
    }

    /**
     * ?couponActiveCode=N&adaptivePlatform=1&userId=U -> {"success":1,"message":"领取成功"}, the
     * campaign's coupons added to the user's; a second claim of the same campaign is refused
     * ({"success":1,"message":"您已领取过本活动的优惠券"}); no such user -> status error.
     */
    static Reply receive(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject c = campaignFor(q, q.num("couponActiveCode", 0));
        if (c == null) return Reply.json(J.obj("success", 1, "message", "活动不存在"));
        return Reply.json(J.obj("success", 1, "message", claim(q, u, c) ? "领取成功" : "您已领取过本活动的优惠券"));
    }

    /** Adds the campaign's coupons to the user's, once per user; false when already claimed. */
    static boolean claim(Req q, State.User u, JsonObject c) {
        int code = J.num(c, "code", 0);
        synchronized (q.state) {
            List<JsonObject> claims = q.state.list(CLAIMS, u.uid);
            for (JsonObject claim : claims) {
                if (J.num(claim, "code", -1) == code) return false;
            }
            claims.add(J.obj("code", code));
            long now = System.currentTimeMillis();
            for (com.google.gson.JsonElement e : c.getAsJsonArray("coupons")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                int id = q.state.nextId(State.COUPONS);
                t.addProperty("couponId", id);
                t.addProperty("couponNo", String.valueOf(id));
                t.addProperty("activityCode", code);
                t.addProperty("effectiveStartTime", time(now));
                t.addProperty("effectiveEndTime", time(now + J.num(t, "validDays", 30) * 86400000L));
                t.addProperty("used", false);
                q.state.list(State.COUPONS, u.uid).add(t);
            }
        }
        return true;
    }

    /** 0 unused, 1 used, 2 expired (the tabs of CouponActivity). */
    static int status(JsonObject c) {
        if (J.bool(c, "used")) return 1;
        return millis(J.str(c, "effectiveEndTime", "")) < System.currentTimeMillis() ? 2 : 0;
    }

    /**
     * ?userId=U&status=0|1|2 -> {"success":1,"data":[MyCouponInfo.DataBean]}: the user's coupons in
     * that state. useAbleType "1" category list, "2" one product, null the whole shop.
     */
    static Reply myCoupons(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.json(J.obj("success", 0, "message", "请先登录", "data", new JsonArray()));
        int status = q.num("status", 0);
        JsonArray data = new JsonArray();
        synchronized (q.state) {
            for (JsonObject c : q.state.list(State.COUPONS, u.uid)) {
                if (status(c) == status) data.add(myCoupon(q, c, null));
            }
        }
        return Reply.json(J.obj("success", 1, "message", "", "data", data));
    }

    static JsonObject myCoupon(Req q, JsonObject c, String type) {
        String useAble = J.str(c, "useAble", "all");
        JsonObject p = "product".equals(useAble) ? q.cat.product(J.num(c, "productId", 0)) : null;
        return J.obj("couponId", J.num(c, "couponId", 0), "couponNo", J.str(c, "couponNo", ""), "type", type,
                "couponName", J.str(c, "couponName", ""), "faceValue", J.dbl(c, "faceValue", 0),
                "useCondition", J.num(c, "useCondition", 0), "couponKind", J.num(c, "couponKind", 0),
                "effectiveTime", J.str(c, "effectiveStartTime", "") + "," + J.str(c, "effectiveEndTime", ""),
                "effectiveEndTime", J.str(c, "effectiveEndTime", ""), "adaptivePlatform", 3,
                "remark", J.str(c, "remark", ""), "couponCode", c.has("couponCode") ? c.get("couponCode") : J.num(c, "couponId", 0),
                "useAbleType", "category".equals(useAble) ? "1" : "product".equals(useAble) ? "2" : null,
                "useAbleCategoryIds", J.str(c, "categoryIds", ""),
                "useAbleProductIds", p == null ? "" : J.str(p, "id", ""), "useAbleProductSn", p == null ? "" : J.str(p, "factorySn", ""),
                "productName", p == null ? "" : J.str(p, "name", ""), "spid", p == null ? 0 : J.num(p, "spid", 0),
                "pnid", p == null ? 0 : J.num(p, "pnid", 0), "supplier_code", p == null ? "" : J.str(p, "supplierCode", ""));
    }

    /**
     * Form userId, orderAmount and serviceType (an inquiry order) or productId/categoryId/couponType
     * (a shop order) -> {"success":1,"code":1,"data":[MyCouponInfo.DataBean with type "可用"|"不可用"]}:
     * the user's unused coupons. Usable: not expired, orderAmount at least useCondition, and its
     * scope fits the order (a whole-shop coupon fits any order; a service coupon only its
     * serviceType; a category or product coupon only a shop order with that category or product).
     */
    static Reply available(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.json(J.obj("success", 0, "code", 0, "message", "请先登录", "data", new JsonArray()));
        double amount;
        try {
            amount = Double.parseDouble(q.str("orderAmount", "0"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String serviceType = q.str("serviceType", null), productId = q.str("productId", ""), categoryId = q.str("categoryId", "");
        JsonArray data = new JsonArray();
        synchronized (q.state) {
            for (JsonObject c : q.state.list(State.COUPONS, u.uid)) {
                if (status(c) != 1) data.add(myCoupon(q, c, usable(c, amount, serviceType, productId, categoryId) ? "可用" : "不可用"));
            }
        }
        return Reply.json(J.obj("success", 1, "code", 1, "message", "", "data", data));
    }

    /** Whether coupon c can be used on an order of that amount, serviceType (null: a shop order), product and category. */
    static boolean usable(JsonObject c, double amount, String serviceType, String productId, String categoryId) {
        String useAble = J.str(c, "useAble", "all"), only = J.str(c, "serviceType", "");
        boolean fits;
        if (!only.isEmpty()) fits = only.equals(serviceType);
        else if ("category".equals(useAble)) fits = serviceType == null && (("," + J.str(c, "categoryIds", "") + ",").contains("," + categoryId + ","));
        else if ("product".equals(useAble)) fits = serviceType == null && J.str(c, "productId", "").equals(productId);
        else fits = true;
        return status(c) == 0 && fits && amount >= J.dbl(c, "useCondition", 0);
    }

    /** The coupon numbered couponNo and its owner's uid, or null. */
    static Object[] find(State s, String couponNo) {
        for (Map.Entry<String, List<JsonObject>> e : s.byUser(State.COUPONS).entrySet()) {
            for (JsonObject c : e.getValue()) if (couponNo.equals(J.str(c, "couponNo", null))) return new Object[] {e.getKey(), c};
        }
        return null;
    }

    /**
     * /{uid}/{couponNo} -> {"code":1,"data":[CouponDetailInfo.DataBean]}: the user's coupon with its
     * product (useAbleType 1) or categories (2); 0 = the whole shop. Not the user's -> data [].
     */
    static Reply detail(Req q) {
        String uid = q.param(0), couponNo = q.param(1);
        JsonArray data = new JsonArray();
        synchronized (q.state) {
            Object[] found = find(q.state, couponNo);
            if (found != null && found[0].equals(uid)) {
                JsonObject c = (JsonObject) found[1];
                String useAble = J.str(c, "useAble", "all");
                JsonObject p = "product".equals(useAble) ? q.cat.product(J.num(c, "productId", 0)) : null;
                JsonObject d = J.obj("couponNo", couponNo, "couponName", J.str(c, "couponName", ""), "userId", uid,
                        "faceValue", J.dbl(c, "faceValue", 0), "useCondition", J.dbl(c, "useCondition", 0),
                        "effectiveStartTime", J.str(c, "effectiveStartTime", ""), "effectiveEndTime", J.str(c, "effectiveEndTime", ""),
                        "remark", J.str(c, "remark", ""), "adaptivePlatform", 3, "isUsed", J.bool(c, "used") ? 1 : 0,
                        "useAbleType", "product".equals(useAble) ? 1 : "category".equals(useAble) ? 2 : 0,
                        "useAbleCategoryIds", J.str(c, "categoryIds", ""), "useAbleCategoryNames", J.str(c, "categoryNames", ""));
                if (p != null) {
                    for (String[] k : new String[][] {{"id", "id"}, {"name", "name"}, {"spid", "spid"}, {"pnid", "pnid"},
                            {"supplierCode", "supplierCode"}, {"categoryId", "categoryId"}, {"brandId", "brandId"},
                            {"mainImage", "image"}, {"factorySn", "factorySn"}}) {
                        d.addProperty(k[0], J.str(p, k[1], ""));
                    }
                    d.addProperty("useAbleProductIds", J.str(p, "id", ""));
                    d.addProperty("useAbleProductNames", J.str(p, "name", ""));
                }
                data.add(d);
            }
        }
        return Reply.code(data);
    }

    /**
     * /{phone}/{couponNo} -> {"code":1}: an unused, unexpired coupon passes to the user with that
     * phone; code 0 + message when the phone has no account, is the owner's own, or the coupon can
     * no longer be given.
     */
    static Reply give(Req q) {
        String phone = q.param(0), couponNo = q.param(1);
        synchronized (q.state) {
            State.User to = q.state.userByPhone(phone);
            if (to == null) return Reply.codeError("该手机号尚未注册", null);
            Object[] found = find(q.state, couponNo);
            if (found == null || status((JsonObject) found[1]) != 0) return Reply.codeError("该优惠券不可赠送", null);
            if (found[0].equals(to.uid)) return Reply.codeError("不能赠送给自己", null);
            JsonObject c = (JsonObject) found[1];
            q.state.list(State.COUPONS, (String) found[0]).remove(c);
            c.addProperty("givenBy", (String) found[0]);
            q.state.list(State.COUPONS, to.uid).add(c);
        }
        return Reply.code(null, "赠送成功");
    }

    static String time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(millis));
    }

    static long millis(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return f.parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
