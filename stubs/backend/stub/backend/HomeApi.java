// Stand-in for the shop backend (test side): start and home-screen endpoints (and the
// tabs' first loads): home scenes (banners, service icons, pop-up), groupons, news, cart
// list, my cars, app version, cities, repair-order notices, share link, product brands.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class HomeApi {
    private HomeApi() { }

    static void register(Routes r) {
        r.add("/carScene/getCarSceneIcon", HomeApi::scenes);                 // HOME_BANNER [doGet]
        r.add("/pdd/pd/getGrouponList", HomeApi::groupons);                  // PD_GET_GROUPON_LIST [doGet2]
        r.add("/pdd/news/news/getNewsCategoryList", HomeApi::newsCategories); // GET_NEWS_CATEGORY [doPostWithObject]
        r.add("/pdd/news/news/getNewsList", HomeApi::newsList);               // GET_NEWS_LIST [doPostWithObject]
        r.add("/czcart/list.shtml", HomeApi::cartList);                       // CART_LIST [doPost]
        r.add("/myCar/getAllMyCar.shtml", HomeApi::myCars);                   // MY_CAR_GET_ALL_MY_CAR_SHTML [doPost]
        r.add("/czversion/update_msg.shtml", HomeApi::version);               // VERSION [doPost]
        r.add("/myCar/selectAllCity.shtml", HomeApi::cities);                 // SELECTALLCITY [doGet]
        r.add("/pdd/sx/alert/notice", HomeApi::repairNotices);                // ALERT_REPAIR_ORDER_NOTICE [doGet port+"/"+uid]
        r.add("/pdd/ac/shareApp/getShareAddress", HomeApi::shareAddress);     // GET_URL [doGet]
        r.add("/productBrand/getAllProductBrand.shtml", HomeApi::brands);     // BRAND [doPost {"isHot":"1"} / doGet]
    }

    /**
     * {"status":..,"data":[{"sceneValue":"banner_home"|"icon_home"|"popup_home"|"discount_coupon",
     * "sceneName":..,"newIconList":[{id,iconName,imagePath,goTo,goType,goUrl,sort,popup}]}]}
     * (IndexFragment and NewMainActivity read sceneValue/newIconList; Banner bean fields.)
     */
    static Reply scenes(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject s : q.cat.list("scenes")) {
            String value = J.str(s, "sceneValue", "");
            if ("popup_home".equals(value) && !q.state.homePopup) continue;
            JsonArray icons = new JsonArray();
            for (com.google.gson.JsonElement e : s.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                if (!i.has("popup")) i.addProperty("popup", "1");
                icons.add(i);
            }
            data.add(J.obj("sceneValue", value, "sceneName", J.str(s, "sceneName", ""), "newIconList", icons));
        }
        return Reply.status(data);
    }

    /**
     * {"code":1,"data":[GroupListBean.DataBean: id,name,subhead,image,mainImage,productid,productName,
     * pnid,spid,supplierCode,categoryId,brandId,price,stock,currentNumber,pjType,payPrice,endtime,
     * grouponPriceList:[{minnumber,maxnumber,price}],goTo,goType,goUrl,isSuccess,pjStatus]};
     * currentNumber counts the seed's and the pieces of every user's groupon orders.
     */
    static Reply groupons(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject g : q.cat.list("groupons")) data.add(groupon(q, g));
        return Reply.code(data);
    }

    static JsonObject groupon(Req q, JsonObject g) {
        JsonObject p = q.cat.product(J.num(g, "productId", 0));
        JsonArray tiers = new JsonArray();
        int i = 1;
        for (com.google.gson.JsonElement e : g.getAsJsonArray("prices")) {
            JsonObject t = e.getAsJsonObject();
            tiers.add(J.obj("id", i++, "minnumber", J.num(t, "minnumber", 1), "maxnumber", J.num(t, "maxnumber", 1),
                    "price", J.money(J.dbl(t, "price", 0))));
        }
        int current = J.num(g, "currentNumber", 0), stock = J.num(g, "stock", 1);
        synchronized (q.state) {
            for (List<JsonObject> orders : q.state.byUser(OrdersApi.GROUPON_ORDERS).values()) {
                for (JsonObject o : orders) {
                    if (J.num(o, "pjId", 0) == J.num(g, "id", 0)) current += J.num(o.getAsJsonArray("pjOrderItem").get(0).getAsJsonObject(), "number", 0);
                }
            }
        }
        return J.obj("id", J.num(g, "id", 0), "name", J.str(g, "name", ""), "subhead", J.str(g, "subhead", ""),
                "image", J.str(p, "image", ""), "mainImage", J.str(p, "image", ""),
                "productid", J.num(p, "id", 0), "productName", J.str(p, "name", ""),
                "pnid", J.str(p, "pnid", ""), "spid", J.str(p, "spid", ""), "supplierCode", J.str(p, "supplierCode", ""),
                "categoryId", J.num(p, "categoryId", 0), "brandId", J.str(p, "brandId", ""),
                "price", J.money(J.dbl(p, "gpPrice", 0)), "stock", stock, "currentNumber", current,
                "pjType", J.num(g, "pjType", 1), "payPrice", J.money(J.dbl(g, "payPrice", 0)),
                "endtime", J.str(g, "endtime", ""), "grouponPriceList", tiers,
                "goTo", "0", "goType", "0", "goUrl", "",
                "isSuccess", current >= stock ? 1 : 0, "pjStatus", current >= stock ? 2 : 1);
    }

    /** {"success":1,"status":..,"code":1,"data":[{id,name}]} (NewsCategory: data[].id/name) */
    static Reply newsCategories(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject c : q.cat.list("newsCategories")) data.add(J.obj("id", J.num(c, "id", 0), "name", J.str(c, "name", "")));
        return newsReply(data);
    }

    /**
     * Body {"page":1,"pageSize":10,"category":id}. -> {"success":1,..,"data":[{id,title,cover,
     * publish_time (ms),author,category,summary}]} newest first; an empty page ends paging.
     */
    static Reply newsList(Req q) {
        int page = Math.max(1, q.num("page", 1)), size = Math.max(1, q.num("pageSize", 10));
        int category = q.num("category", 0);
        JsonObject cat = q.cat.find("newsCategories", "id", category);
        boolean all = category == 0 || J.bool(cat, "all");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : q.cat.list("news")) if (all || J.num(n, "category", -1) == category) items.add(n);
        items.sort((a, b) -> Long.compare(publishMillis(b), publishMillis(a)));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            JsonObject n = items.get(i);
            String content = J.str(n, "content", "");
            data.add(J.obj("id", J.num(n, "id", 0), "title", J.str(n, "title", ""), "cover", J.str(n, "cover", ""),
                    "publish_time", publishMillis(n), "author", J.str(n, "author", ""), "category", J.num(n, "category", 0),
                    "summary", content.length() > 30 ? content.substring(0, 30) + "…" : content));
        }
        return newsReply(data);
    }

    /** The news parsers read a top-level "success"; the NetWorker default handling reads "status". */
    private static Reply newsReply(JsonArray data) {
        return Reply.json(J.obj("success", 1, "code", 1, "message", "",
                "status", J.obj("succeed", 1, "error_desc", ""), "data", data));
    }

    static long publishMillis(JsonObject n) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return f.parse(J.str(n, "publishTime", "2024-01-01 00:00")).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * Form json = SESSION.toJson2(). -> {"status":..,"data":[ShopCartInfo.DataBean: spid,productId,
     * productName,mainImage,supplierCode,pnid,price,gpPrice,tmpPrice,number,isSale,isOnSale,
     * stockNumber,stock (warehouse text),factorySn,categoryId,brandId]}; an empty cart is [].
     */
    static Reply cartList(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonArray data = new JsonArray();
        synchronized (q.state) {
            for (Map.Entry<String, Integer> line : q.state.cart(u.uid).entrySet()) {
                JsonObject p = q.cat.productBySpid(line.getKey());
                if (p != null) data.add(cartItem(p, line.getValue()));
            }
        }
        return Reply.status(data);
    }

    static JsonObject cartItem(JsonObject p, int number) {
        return J.obj("spid", J.str(p, "spid", ""), "productId", J.num(p, "id", 0), "productName", J.str(p, "name", ""),
                "mainImage", CartApi.image(p), "supplierCode", J.str(p, "supplierCode", ""), "pnid", J.str(p, "pnid", ""),
                "price", J.money(J.dbl(p, "price", 0)), "gpPrice", J.money(J.dbl(p, "gpPrice", 0)),
                "tmpPrice", J.money(J.dbl(p, "gpPrice", 0)), "number", number,
                "isSale", 0, "isOnSale", p.has("onSale") && !J.bool(p, "onSale") ? 0 : 1,
                "stockNumber", J.num(p, "stockNumber", 0), "stock", J.str(p, "warehouse", ""),
                "factorySn", J.str(p, "factorySn", ""), "categoryId", J.num(p, "categoryId", 0), "brandId", J.str(p, "brandId", ""));
    }

    /**
     * Form json = SESSION.toJson2(). -> {"status":..,"data":[CarBean1.DataBean: id,brandName,brandIcon,
     * cheXing,paiLiang,nianKuan,chePai,isDefault "1"/"0",distance,insuranceDueTime,ASDueTime,
     * maintainDueTime (ms, 0 = unknown),insuranceDueDay,ASDueDay,maintainDueDay,...]}.
     */
    static Reply myCars(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonArray data = new JsonArray();
        long now = System.currentTimeMillis();
        synchronized (q.state) {
            for (JsonObject car : q.state.list(State.CARS, u.uid)) {
                JsonObject c = car.deepCopy();
                for (String k : new String[] {"brandName", "brandIcon", "cheXing", "paiLiang", "nianKuan", "chePai",
                        "distance", "levelId", "vin", "engineNumber", "insuranceCompany"}) {
                    if (!c.has(k)) c.addProperty(k, "");
                }
                if (!c.has("isDefault")) c.addProperty("isDefault", "0");
                c.addProperty("userId", u.uid);
                for (String k : new String[] {"insurance", "AS", "maintain"}) {
                    long due = c.has(k + "DueTime") ? c.get(k + "DueTime").getAsLong() : 0L;
                    if (!c.has(k + "DueTime")) c.addProperty(k + "DueTime", 0L);
                    c.addProperty(k + "DueDay", due <= 0 ? 0 : (int) Math.max(0, (due - now + 86399999L) / 86400000L));
                }
                data.add(c);
            }
        }
        return Reply.status(data);
    }

    /**
     * Form json {"style":1,"type":1,"version":<versionCode>[,"userId",..]}. -> {"status":..,"data":
     * {isUpdate,isForce,currentVersion,versionCode,bugContent ("#"-separated),downloadUrl}};
     * isUpdate is 1 only when the app's versionCode is below the current one.
     */
    static Reply version(Req q) {
        JsonObject v = q.state.appVersion;
        int latest = J.num(v, "versionCode", 1);
        int mine = q.num("version", latest);
        boolean update = mine < latest;
        return Reply.status(J.obj("isUpdate", update ? 1 : 0, "isForce", update && J.bool(v, "force") ? 1 : 0,
                "currentVersion", J.str(v, "versionName", ""), "versionCode", latest,
                "bugContent", J.str(v, "bugContent", ""), "downloadUrl", q.base() + "/app/update.apk"));
    }

    /** -> {"status":..,"data":[{id,name,parentId,type:2}]}: every city (region type 2). */
    static Reply cities(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject r : q.cat.list("regions")) {
            if (J.num(r, "type", 0) == 2) data.add(J.obj("id", J.num(r, "id", 0), "name", J.str(r, "name", ""),
                    "parentId", J.num(r, "parentId", 0), "type", 2));
        }
        return Reply.status(data);
    }

    /** /pdd/sx/alert/notice/{uid} -> {"status":..,"data":["<orderSn>",..]}: queued notices, handed out once. */
    static Reply repairNotices(Req q) {
        String uid = q.param(0);
        if (q.state.userById(uid) == null) return Reply.statusError("用户不存在");
        return Reply.status(J.arr(q.state.takeRepairNotices(uid)));
    }

    /** /pdd/ac/shareApp/getShareAddress/{key} -> {"status":..,"data":{"shareAddress":url}}. */
    static Reply shareAddress(Req q) {
        String key = q.param(0).isEmpty() ? "xm_share_address" : q.param(0);
        String url = "https://share.carshop.example/h5/shareApp.html?from=" + key;
        return Reply.status(J.obj("shareAddress", url, "shareKey", key));
    }

    /**
     * Form json {"isHot":"1"} (find tab) or nothing (all brands). -> {"status":..,"data":
     * [{brand_id,brand_name,brand_letter,url,brand_logo,isHot}]} sorted by letter.
     */
    static Reply brands(Req q) {
        boolean hotOnly = "1".equals(q.str("isHot", "").trim());
        List<JsonObject> list = q.cat.list("brands");
        list.sort((a, b) -> J.str(a, "brand_letter", "").compareTo(J.str(b, "brand_letter", "")));
        JsonArray data = new JsonArray();
        for (JsonObject b : list) {
            if (hotOnly && !J.bool(b, "hot")) continue;
            data.add(J.obj("brand_id", J.str(b, "brand_id", ""), "brand_name", J.str(b, "brand_name", ""),
                    "brand_letter", J.str(b, "brand_letter", ""), "url", J.str(b, "url", ""),
                    "brand_logo", J.str(b, "url", ""), "isHot", J.bool(b, "hot") ? "1" : "0"));
        }
        return Reply.status(data);
    }
}
