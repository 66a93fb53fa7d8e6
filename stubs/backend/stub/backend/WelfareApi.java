// Stand-in for the shop backend (test side): welfare deals and the lottery page's tasks — the
// campaign periods, the discount list and the 1-yuan snap-up list (catalogue "welfare"), a deal's
// detail and its recent buyers, the buy-limit check, the online-time report and task completion.
// Per user it keeps "welfareBuys" ({prizeId, number}: deals bought, one each; written by
// CartApi.done; a deal's stock is its prizeNumber less the numbers bought), "welfareOpened"
// ({prizeId}: deals whose detail the user opened), "welfareOnline" ({seconds}) and "welfareTasks"
// ({type, activityId}).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class WelfareApi {
    static final String BUYS = "welfareBuys", OPENED = "welfareOpened", ONLINE = "welfareOnline", TASKS = "welfareTasks";

    private WelfareApi() { }

    static void register(Routes r) {
        r.add("/pdd/rp/welfare/welfareInfo", WelfareApi::info);                   // WELFARE_ACTIVITY_INFO
        r.add("/pdd/rp/welfare/discountProductList", WelfareApi::discountList);   // WELFARE_PRODUCT_LIST
        r.add("/pdd/rp/welfare/snapUpProductList", WelfareApi::snapUpList);       // WELFARE_SNAP_UP_PRODUCT_LIST
        r.add("/pdd/rp/welfare/checkBuyCount", WelfareApi::checkBuyCount);        // WELFARE_SNAP_UP_PRODUCT_CHECK
        r.add("/pdd/rp/welfare/productItem", WelfareApi::productItem);            // WELFARE_PRODUCT_DETAIL
        r.add("/pdd/rp/welfare/productBuyRecord", WelfareApi::buyRecord);         // WELFARE_PRODUCT_RECORD
        r.add("/pdd/rp/welfare/online", WelfareApi::online);                      // STATISTICAL_TIME
        r.add("/pdd/rp/welfare/lotteryChange", WelfareApi::taskFinish);           // WELFARE_TASK_FINISH
    }

    /** -> {"code":1,"data":{"drawMap"|"discountMap"|"snapMap":{startTime,endTime ("yyyy-MM-dd HH:mm:ss")}}}. */
    static Reply info(Req q) {
        JsonObject w = q.cat.object("welfare");
        JsonObject data = new JsonObject();
        for (String k : new String[] {"drawMap", "discountMap", "snapMap"}) if (w.has(k)) data.add(k, w.get(k));
        return Reply.code(data);
    }

    /** The deal's prize entry, or null. */
    static JsonObject prize(Req q, String id) {
        for (JsonElement e : q.cat.object("welfare").getAsJsonArray("prizes")) {
            if (J.str(e.getAsJsonObject(), "id", "").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** WelfareProductBean: the prize joined with its catalogue product; costPrice is the deal price. */
    static JsonObject bean(Req q, JsonObject prize) {
        JsonObject p = q.cat.product(J.num(prize, "productId", 0));
        double price = J.dbl(prize, "price", 0);
        String image = J.str(p, "image", "").replace("/standin/img/", "/standin/img/images/");
        return J.obj("id", J.str(prize, "id", ""), "prizeId", J.str(prize, "id", ""),
                "activityId", J.str(q.cat.object("welfare"), "activityId", ""),
                "productId", J.str(p, "id", ""), "productName", J.str(p, "name", ""), "mainImage", image, "detailImage", image,
                "spid", J.str(p, "spid", ""), "supplierCode", J.str(p, "supplierCode", ""), "factorySn", J.str(p, "factorySn", ""),
                "categoryId", J.str(p, "categoryId", ""), "brandId", J.str(p, "brandId", ""), "storage", J.str(p, "warehouse", ""),
                "originalPrice", J.money(J.dbl(p, "price", 0)), "discountPrice", J.money(price), "gpPrice", J.money(price),
                "tmpPrice", J.money(price), "costPrice", J.money(price), "prizeNumber", left(q, prize),
                "snapCount", J.num(prize, "snapCount", 0), "description", J.str(prize, "description", ""));
    }

    static Reply list(Req q, String kind) {
        JsonArray prizes = new JsonArray();
        for (JsonElement e : q.cat.object("welfare").getAsJsonArray("prizes")) {
            if (kind.equals(J.str(e.getAsJsonObject(), "kind", ""))) prizes.add(bean(q, e.getAsJsonObject()));
        }
        return Reply.code(J.obj("activityId", J.str(q.cat.object("welfare"), "activityId", ""), "prizeList", prizes));
    }

    /** Body {userId?, platfrom} -> {"code":1,"data":{"prizeList":[WelfareProductBean]}}. */
    static Reply discountList(Req q) {
        return list(q, "discount");
    }

    static Reply snapUpList(Req q) {
        return list(q, "snapUp");
    }

    /**
     * Body {userId, activityId, prizeId, activityType} -> {"code":1,"data":limitReached,"message":..}:
     * true when the deal is sold out or the user already bought it (one each).
     */
    static Reply checkBuyCount(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", true);
        String refused = refusal(q, u, q.str("prizeId", ""));
        return refused == null ? Reply.code(false, "") : Reply.code(true, refused);
    }

    /** The deal's stock: its prizeNumber less what every user bought of it. */
    static int left(Req q, JsonObject prize) {
        int left = J.num(prize, "prizeNumber", 0);
        synchronized (q.state) {
            for (List<JsonObject> buys : q.state.byUser(BUYS).values()) {
                for (JsonObject b : buys) if (J.str(prize, "id", "").equals(J.str(b, "prizeId", ""))) left -= J.num(b, "number", 0);
            }
        }
        return left;
    }

    /** The deals the signed-in user opened (productItem) and may still buy. */
    static List<String> opened(Req q) {
        List<String> ids = new ArrayList<>();
        State.User u = q.user();
        synchronized (q.state) {
            for (JsonObject o : u == null ? new ArrayList<JsonObject>() : q.state.list(OPENED, u.uid)) {
                if (refusal(q, u, J.str(o, "prizeId", "")) == null) ids.add(J.str(o, "prizeId", ""));
            }
        }
        return ids;
    }

    /** Why the user can't buy the deal (unknown, sold out, bought once already), or null. */
    static String refusal(Req q, State.User u, String prizeId) {
        JsonObject prize = prize(q, prizeId);
        if (prize == null) return "活动商品不存在";
        if (left(q, prize) <= 0) return "该商品已被抢光了";
        synchronized (q.state) {
            for (JsonObject b : q.state.list(BUYS, u.uid)) {
                if (prizeId.equals(J.str(b, "prizeId", ""))) return "每人限购一次，您已购买过该商品";
            }
        }
        return null;
    }

    /** Body {userId, id} -> {"code":1,"data":WelfareProductBean} (kept as opened by the user); unknown -> code 0 "活动商品不存在". */
    static Reply productItem(Req q) {
        JsonObject prize = prize(q, q.str("id", ""));
        if (prize == null) return Reply.codeError("活动商品不存在", null);
        State.User u = q.user();
        if (u != null) synchronized (q.state) {
            q.state.list(OPENED, u.uid).add(J.obj("prizeId", J.str(prize, "id", "")));
        }
        return Reply.code(bean(q, prize));
    }

    /** Body {id} -> {"code":1,"data":[{nickName,image}]}: the deal's recent buyers. */
    static Reply buyRecord(Req q) {
        JsonObject prize = prize(q, q.str("id", ""));
        JsonArray data = new JsonArray();
        if (prize != null && prize.has("buyers")) data = prize.getAsJsonArray("buyers");
        return Reply.code(data);
    }

    /** Body {userId, seconds} -> {"code":1}: the online time is added to the user's record. */
    static Reply online(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        synchronized (q.state) {
            q.state.list(ONLINE, u.uid).add(J.obj("seconds", q.num("seconds", 0)));
        }
        return Reply.code(null);
    }

    /**
     * Body {userId, type (1 share, 2 news), activityId} -> {"code":1,"message":"完成任务"}; a task
     * counts once per activity, again -> code 0 "任务已完成".
     */
    static Reply taskFinish(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        int type = q.num("type", 1);
        String activityId = q.str("activityId", "");
        synchronized (q.state) {
            List<JsonObject> tasks = q.state.list(TASKS, u.uid);
            for (JsonObject t : tasks) {
                if (J.num(t, "type", 0) == type && activityId.equals(J.str(t, "activityId", ""))) return Reply.codeError("任务已完成", null);
            }
            tasks.add(J.obj("type", type, "activityId", activityId));
        }
        return Reply.code(null, "完成任务");
    }
}
