// Stand-in for the shop backend (test side): repair shops (home page, lists, city pickers, detail,
// collect, reviews, image upload) and repair/maintenance orders (booking, list, cancel, progress,
// payment). Shops, categories, seed reviews and cancel reasons come from catalogue.json; collected
// shops, new reviews and repair orders live in State.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class RepairApi {
    /** State kinds of this area: a shop's reviews written through the app (keyed by shop id). */
    static final String SHOP_REVIEWS = "shopReviews";
    /** State kind: the owner of a repair order (one {"uid"} record, keyed by its sxSn). */
    static final String ORDER_OWNER = "repairOrderOwner";
    /** State kind: on-site repair requests (CarrepairActivity), keyed by user id. */
    static final String SX_ORDERS = "sxOrders";

    private RepairApi() { }

    static void register(Routes r) {
        r.add("/repairShop/getXmShopList.shtml", RepairApi::homePage);          // GET_REPAIR_SHOP_HOME_PAGE [doGet]
        r.add("/repairShop/getServiceShopList.shtml", RepairApi::shopPage);     // GET_REPAIR_SHOP_MORE_DATA [doGet]
        r.add("/myCar/getCityByDW.shtml", RepairApi::citiesByLocation);         // MY_CAR_GET_CITY_BY_DW_SHTML [doPost]
        r.add("/myCar/getCityListById.shtml", RepairApi::citiesById);           // MY_CAR_GET_CITY_BY_ID_SHTML [doPost]
        r.add("/myCar/getCityByParentId.shtml", RepairApi::citiesOfProvince);   // MY_CAR_GET_CITY_BY_PARENT_ID_SHTML [doPost]
        r.add("/repairShop/getShopDetail.shtml", RepairApi::shopDetail);        // GET_REPAIR_SHOP_DETAIL [doGet]
        r.add("/repairShop/updateCollectShop.shtml", RepairApi::collect);       // DO_COLLECT [doGet]
        r.add("/repairShop/submitEvaluate.shtml", RepairApi::review);           // SUBMIT_COMMENT [doPost2 form]
        r.add("/cz/sx/region/auth", RepairApi::regionAuth);                     // REPAIR_AUTH [doGet ?city=<id>]
        r.add("/myCar/selectAllRegion.shtml", RepairApi::allRegions);           // GET_ALL_REGION [doGet]
        r.add("/pdd/sx/sxMaintain/save", RepairApi::saveOrder);                 // SUBMIT_CAR_REPAIR_ORDER [doPost2]
        r.add("/pdd/sx/sxMaintain/update", RepairApi::updateOrder);             // UPDATE_CAR_REPAIR_ORDER [doPost2]
        r.add("/pdd/sx/sxMaintain/detail", RepairApi::orderDetail);             // GET_CAR_REPAIR_ORDER_DETAIL [/{sxSn}]
        r.add("/pdd/sx/repairShop/getOrderAndItems", RepairApi::detectOrder);   // RepairCheckListActivity [doParaPost /{detectNo}]
        r.add("/pdd/sx/detectOrder/update", RepairApi::answerDetectOrder);      // RepairCheckListActivity [doPost2]
        r.add("/pdd/sx/repairShop/getSxList", RepairApi::orderList);            // GET_REPAIR_ORDER_LIST [doPost2]
        r.add("/pdd/sx/cancelReason/selectList", RepairApi::cancelReasons);     // GET_CAR_REPAIR_ORDER_CANCEL_REASON_LIST [doGet2]
        r.add("/pdd/sx/repairShop/getRepairFeedBack", RepairApi::feedBack);     // GET_REPAIR_ORDER_FEEDBACK_PROGRESS [doGet2 /{sxSn}]
        r.add("/czflow/sxMaintainPayOrder", RepairApi::payOrder);               // REPAIR_ORDER_ALIPAY [doPost]
        r.add("/pdd/pd/getStoreImpression", RepairApi::impressions);            // PD_GET_STORE_IMPRESSION [doGet2]
        r.add("/pdd/pd/addRepairShopEvaluate", RepairApi::rateShop);            // PD_ADD_REPAIR_SHOP_EVALUATE [doPost2]
        r.add("/pdd/sx/saveSxOrder", RepairApi::saveSxOrder);                   // SX_ADD_CZINQUIRY [doPost2]
        r.add("/pdd/sx/getSxOrderList", RepairApi::sxOrders);                   // SX_ORDER_LIST [doGet2 /{uid}/{statuses}/0]
        r.add("/pdd/od/getCZInquiryInfoList", RepairApi::inquiryInfoList);      // OD_GET_CZINQUIRY_INFO_LIST [doGet2 /{uid}]
    }

    // ---- shops -------------------------------------------------------------------------------

    /**
     * Text the app sent as UTF-8 bytes re-read as ISO-8859-1 (RepairShopListActivity's city):
     * turned back into the UTF-8 text; other text is left as it is.
     */
    static String utf8(String s) {
        if (s == null) return null;
        for (int i = 0; i < s.length(); i++) if (s.charAt(i) > 0xff) return s;
        String t = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        return t.indexOf('\uFFFD') >= 0 ? s : t;
    }

    static JsonObject region(Req q, int id) {
        return q.cat.find("regions", "id", id);
    }

    /** RepairShopListBean / NewRepairShopInfo.ShopInfo fields of a catalogue shop. */
    static JsonObject shopBean(Req q, JsonObject s) {
        List<String> cars = new ArrayList<>(), tags = new ArrayList<>();
        if (s.has("cars")) for (com.google.gson.JsonElement e : s.getAsJsonArray("cars")) cars.add(e.getAsString());
        if (s.has("services")) for (com.google.gson.JsonElement e : s.getAsJsonArray("services")) tags.add(e.getAsString());
        String image = J.str(s, "image", "");
        return J.obj("id", J.num(s, "id", 0), "name", J.str(s, "name", ""), "address", J.str(s, "address", ""),
                "storeBanner", image, "storeEnvironment", image, "storeCategoryId", String.valueOf(J.num(s, "categoryId", 0)),
                "serviceTag", String.join(",", tags), "serviceCarsModel", cars.isEmpty() ? null : String.join(",", cars),
                "score", String.valueOf(J.dbl(s, "score", 0)), "businessDate", J.str(s, "days", ""),
                "businessTime", J.str(s, "hours", ""), "officialStore", J.bool(s, "official") ? 1 : 0,
                "mobile", J.str(s, "phone", ""), "lat", J.dbl(s, "latitude", 0), "lng", J.dbl(s, "longitude", 0),
                "detail", J.str(s, "detail", ""));
    }

    /** Shops whose city name starts with `city` ("上海" matches 上海市); all shops when city is blank. */
    static List<JsonObject> shopsInCity(Req q, String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : q.cat.list("repairShops")) {
            JsonObject c = region(q, J.num(s, "cityId", 0));
            if (city == null || city.isEmpty() || (c != null && J.str(c, "name", "").startsWith(city))) out.add(s);
        }
        return out;
    }

    /**
     * ?city=<name>[&userId=..]&channel=2 -> {success:1, myCarShopList (shops of the city that serve
     * a brand of the user's cars), carServiceShopList (the city's shops by score), nationwideShopList
     * (first page of all shops), allShopList [{id,name}], storeCategory [{id,category}]}.
     */
    static Reply homePage(Req q) {
        String city = utf8(q.str("city", ""));
        List<JsonObject> inCity = shopsInCity(q, city);
        JsonArray mine = new JsonArray(), ranked = new JsonArray(), all = new JsonArray(), names = new JsonArray();
        List<String> brands = new ArrayList<>();
        State.User u = q.user();
        if (u != null) for (JsonObject car : q.state.list(State.CARS, u.uid)) brands.add(J.str(car, "brandName", ""));
        for (JsonObject s : inCity) {
            boolean serves = false;
            if (s.has("cars")) for (com.google.gson.JsonElement e : s.getAsJsonArray("cars")) serves |= brands.contains(e.getAsString());
            if (serves) mine.add(shopBean(q, s));
        }
        inCity.sort((a, b) -> Double.compare(J.dbl(b, "score", 0), J.dbl(a, "score", 0)));
        for (JsonObject s : inCity) ranked.add(shopBean(q, s));
        List<JsonObject> every = q.cat.list("repairShops");
        for (int i = 0; i < every.size(); i++) {
            if (i < 10) all.add(shopBean(q, every.get(i)));
            names.add(J.obj("id", J.num(every.get(i), "id", 0), "name", J.str(every.get(i), "name", "")));
        }
        JsonArray categories = new JsonArray();
        for (JsonObject c : q.cat.list("repairShopCategories")) categories.add(c);
        return Reply.json(J.obj("success", 1, "myCarShopList", mine, "carServiceShopList", ranked,
                "nationwideShopList", all, "allShopList", names, "storeCategory", categories));
    }

    /**
     * ?limit=<page>&pageSize=<n>&channel=2 plus one filter (cityId, distict, officialStore=1,
     * orderByScore=1, weidu+jingdu (nearest first), storeCategoryId, keyword: part of the name) -> {success:1, data:[..]}.
     * ?userId=..&isCollect=1 (CollectRepairShopFragment): only the shops that user collected (none
     * when the user is unknown).
     */
    static Reply shopPage(Req q) {
        List<JsonObject> list = new ArrayList<>();
        String name = utf8(q.str("keyword", ""));
        boolean onlyCollected = q.num("isCollect", 0) == 1;
        State.User u = onlyCollected ? q.user() : null;
        for (JsonObject s : q.cat.list("repairShops")) {
            if (onlyCollected) {
                if (u == null) continue;
                synchronized (q.state) {
                    if (collected(q, u.uid, J.num(s, "id", 0)) == null) continue;
                }
            }
            if (q.num("cityId", -1) > 0 && J.num(s, "cityId", 0) != q.num("cityId", -1)) continue;
            if (q.num("distict", -1) > 0 && J.num(s, "districtId", 0) != q.num("distict", -1)) continue;
            if (q.num("officialStore", 0) == 1 && !J.bool(s, "official")) continue;
            if (q.num("storeCategoryId", -1) > 0 && J.num(s, "categoryId", 0) != q.num("storeCategoryId", -1)) continue;
            if (!name.isEmpty() && !J.str(s, "name", "").contains(name)) continue;
            list.add(s);
        }
        if (q.num("orderByScore", 0) == 1) list.sort((a, b) -> Double.compare(J.dbl(b, "score", 0), J.dbl(a, "score", 0)));
        String lat = q.str("weidu", ""), lng = q.str("jingdu", "");
        if (!lat.isEmpty() && !lng.isEmpty()) {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
            list.sort((a, b) -> Double.compare(dist(a, la, lo), dist(b, la, lo)));
        }
        int page = Math.max(1, q.num("limit", 1)), size = Math.max(1, q.num("pageSize", 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) data.add(shopBean(q, list.get(i)));
        return Reply.json(J.obj("success", 1, "data", data));
    }

    static double dist(JsonObject s, double lat, double lng) {
        double a = J.dbl(s, "latitude", 0) - lat, b = J.dbl(s, "longitude", 0) - lng;
        return a * a + b * b;
    }

    static int shopCount(Req q, int regionId, int type) {
        int n = 0;
        for (JsonObject s : q.cat.list("repairShops")) {
            JsonObject c = region(q, J.num(s, "cityId", 0));
            if (type == 2 ? J.num(s, "cityId", 0) == regionId : c != null && J.num(c, "parentId", 0) == regionId) n++;
        }
        return n;
    }

    /** CityAllListInfo for the province holding city `cityId`: every province, that province's cities. */
    static Reply cityLists(Req q, int cityId) {
        JsonObject city = region(q, cityId);
        JsonObject province = city == null ? null : region(q, J.num(city, "parentId", 0));
        JsonArray provinces = new JsonArray(), cities = new JsonArray();
        for (JsonObject r : q.cat.list("regions")) {
            int id = J.num(r, "id", 0);
            if (J.num(r, "type", 0) == 1) {
                provinces.add(J.obj("id", id, "name", J.str(r, "name", ""), "type", 1, "shopCount", shopCount(q, id, 1)));
            } else if (J.num(r, "type", 0) == 2 && province != null && J.num(r, "parentId", 0) == J.num(province, "id", 0)) {
                cities.add(J.obj("id", id, "name", J.str(r, "name", ""), "type", 2, "shopCount", shopCount(q, id, 2)));
            }
        }
        return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""),
                "provinceIndex", province == null ? "" : J.str(province, "name", ""),
                "cityIndex", city == null ? "" : J.str(city, "name", ""),
                "provinceList", provinces, "cityList", cities));
    }

    /** json {lat,log,channel}: the lists for the city of the shop nearest to the point. */
    static Reply citiesByLocation(Req q) {
        double lat = Double.parseDouble(q.str("lat", "0")), lng = Double.parseDouble(q.str("log", "0"));
        JsonObject nearest = null;
        for (JsonObject s : q.cat.list("repairShops")) if (nearest == null || dist(s, lat, lng) < dist(nearest, lat, lng)) nearest = s;
        return cityLists(q, nearest == null ? 0 : J.num(nearest, "cityId", 0));
    }

    /** json {regionId,type:2,channel}: the lists for that city. */
    static Reply citiesById(Req q) {
        return cityLists(q, q.num("regionId", 0));
    }

    /** json {regionId,type,channel} -> {status, data:[{id,name,type:2,shopCount}]}: the province's cities. */
    static Reply citiesOfProvince(Req q) {
        int parent = q.num("regionId", 0);
        JsonArray data = new JsonArray();
        for (JsonObject r : q.cat.list("regions")) {
            if (J.num(r, "type", 0) == 2 && J.num(r, "parentId", 0) == parent) {
                int id = J.num(r, "id", 0);
                data.add(J.obj("id", id, "name", J.str(r, "name", ""), "type", 2, "shopCount", shopCount(q, id, 2)));
            }
        }
        return Reply.status(data);
    }

    /** The shop's reviews: the seed ones, then those written through the app, newest first. */
    static List<JsonObject> reviews(Req q, int shopId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (q.state) {
            List<JsonObject> mine = q.state.list(SHOP_REVIEWS, String.valueOf(shopId));
            for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i).deepCopy());
        }
        int n = 1000;
        for (JsonObject r : q.cat.list("repairShopReviews")) {
            if (J.num(r, "shopId", 0) != shopId) continue;
            out.add(J.obj("id", n++, "carServiceShopId", shopId, "userId", "", "nickName", J.str(r, "nickName", ""),
                    "headerImage", null, "totalComment", J.num(r, "total", 5), "technicianComment", J.num(r, "technician", 5),
                    "environmentComment", J.num(r, "environment", 5), "serviceComment", J.num(r, "service", 5),
                    "content", J.str(r, "content", ""), "pictures", "", "createTime", J.dbl(r, "createTime", 0), "isPass", 1));
        }
        return out;
    }

    static JsonObject collected(Req q, String uid, int shopId) {
        for (JsonObject c : q.state.list(State.COLLECTIONS, uid)) {
            if ("repairShop".equals(J.str(c, "type", "")) && J.num(c, "shopId", 0) == shopId) return c;
        }
        return null;
    }

    /** ?id=<shop>[&userId=..] -> {success, shopInfo (collectId when the user collected it), evaluateList}. */
    static Reply shopDetail(Req q) {
        JsonObject s = q.cat.find("repairShops", "id", q.str("id", ""));
        if (s == null) return Reply.json(J.obj("success", 0, "message", "门店不存在"));
        JsonObject info = shopBean(q, s);
        State.User u = q.user();
        synchronized (q.state) {
            JsonObject c = u == null ? null : collected(q, u.uid, J.num(s, "id", 0));
            info.addProperty("collectId", c == null ? null : J.str(c, "id", ""));
        }
        return Reply.json(J.obj("success", 1, "shopInfo", info,
                "evaluateList", Catalogue.array(reviews(q, J.num(s, "id", 0)))));
    }

    /** ?userId&carServiceShopId: collects the shop, or drops it when collected -> {success:1, collect:1|0}. */
    static Reply collect(Req q) {
        State.User u = q.user();
        JsonObject s = q.cat.find("repairShops", "id", q.str("carServiceShopId", ""));
        if (u == null || s == null) return Reply.json(J.obj("success", 0, "message", u == null ? "请先登录" : "门店不存在"));
        int shopId = J.num(s, "id", 0);
        synchronized (q.state) {
            List<JsonObject> l = q.state.list(State.COLLECTIONS, u.uid);
            JsonObject c = collected(q, u.uid, shopId);
            if (c != null) {
                l.remove(c);
                return Reply.json(J.obj("success", 1, "collect", 0));
            }
            l.add(J.obj("id", String.valueOf(q.state.nextId(State.COLLECTIONS)), "type", "repairShop", "shopId", shopId,
                    "name", J.str(s, "name", "")));
        }
        return Reply.json(J.obj("success", 1, "collect", 1));
    }

    /**
     * Form userId, carServiceShopId, totalComment ("4.0"), technician/environment/serviceComment,
     * content, pictures ("url,url,") -> {success:1, code:1}; kept as the shop's newest review.
     */
    static Reply review(Req q) {
        State.User u = q.user();
        JsonObject s = q.cat.find("repairShops", "id", q.str("carServiceShopId", ""));
        String content = q.str("content", "").trim();
        if (u == null || s == null || content.isEmpty()) {
            return Reply.json(J.obj("success", 0, "code", 0, "message", u == null ? "请先登录" : "点评内容不完整"));
        }
        keepReview(q, u, s, content, null);
        return Reply.json(J.obj("success", 1, "code", 1, "message", ""));
    }

    /** -> {code:1, message:"技术专业，环境整洁，.."}: the impressions a reviewer may tick, "，"-separated. */
    static Reply impressions(Req q) {
        return Reply.code(null, "技术专业，环境整洁，服务热情，价格透明，速度快");
    }

    /**
     * JSON {userId, repairShopId, totalComment, technicianComment, environmentComment, serviceComment,
     * content, storeImpression ("a b"), pictures ("url,url,")} -> {code:1}; kept as the shop's newest review.
     */
    static Reply rateShop(Req q) {
        State.User u = q.user();
        JsonObject s = q.cat.find("repairShops", "id", q.str("repairShopId", ""));
        if (u == null) return Reply.codeError("请先登录", null);
        if (s == null) return Reply.codeError("门店不存在", null);
        keepReview(q, u, s, q.str("content", "").trim(), q.str("storeImpression", ""));
        return Reply.code(null, "评论成功");
    }

    /** Keeps u's review of shop s (scores and pictures from the request; impression when given) as its newest. */
    private static void keepReview(Req q, State.User u, JsonObject s, String content, String impression) {
        String pictures = q.str("pictures", "");
        if (pictures.endsWith(",")) pictures = pictures.substring(0, pictures.length() - 1);
        int shopId = J.num(s, "id", 0);
        synchronized (q.state) {
            JsonObject r = J.obj("id", q.state.nextId(SHOP_REVIEWS),
                    "carServiceShopId", shopId, "userId", u.uid, "nickName", u.nickName, "headerImage", u.icon,
                    "totalComment", score(q, "totalComment"), "technicianComment", score(q, "technicianComment"),
                    "environmentComment", score(q, "environmentComment"), "serviceComment", score(q, "serviceComment"),
                    "content", content, "pictures", pictures, "createTime", System.currentTimeMillis(), "isPass", 1);
            if (impression != null) r.addProperty("storeImpression", impression);
            q.state.list(SHOP_REVIEWS, String.valueOf(shopId)).add(r);
        }
    }

    static double score(Req q, String name) {
        try {
            return Double.parseDouble(q.str(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    // ---- repair orders -----------------------------------------------------------------------

    /**
     * ?city=<region id, or the city's name (CarrepairActivity)> -> {status, data:{auth:"1"}} when a
     * repair shop serves that city, else auth "0".
     */
    static Reply regionAuth(Req q) {
        return Reply.status(J.obj("auth", served(q, cityId(q, q.str("city", ""))) ? "1" : "0"));
    }

    /** A region id, or the id of the region of that name (sent as UTF-8 bytes read as ISO-8859-1); -1 if none. */
    static int cityId(Req q, String city) {
        JsonObject byName = q.cat.find("regions", "name", utf8(city));
        if (byName != null) return J.num(byName, "id", -1);
        try {
            return Integer.parseInt(city.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static boolean served(Req q, int cityId) {
        for (JsonObject s : q.cat.list("repairShops")) if (J.num(s, "cityId", 0) == cityId) return true;
        return false;
    }

    /** -> [Region {id,name,parentId,type}, ..]: every region, as a bare array. */
    static Reply allRegions(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject r : q.cat.list("regions")) {
            data.add(J.obj("id", J.num(r, "id", 0), "name", J.str(r, "name", ""), "parentId", J.num(r, "parentId", 0),
                    "type", J.num(r, "type", 0)));
        }
        return Reply.json(data);
    }

    static JsonObject order(Req q, String uid, String sxSn) {
        for (JsonObject o : q.state.list(State.REPAIR_ORDERS, uid)) if (sxSn.equals(J.str(o, "sxSn", ""))) return o;
        return null;
    }

    static String regionName(Req q, String id) {
        JsonObject r = q.cat.find("regions", "id", id);
        return r == null ? "" : J.str(r, "name", "");
    }

    /** MineApi's count reads "state": waiting (orderStatus 0/6), accepted (1..4), else done. */
    static void setStatus(JsonObject o, int status) {
        o.addProperty("orderStatus", status);
        o.addProperty("state", status == 0 || status == 6 ? "waiting" : status >= 1 && status <= 4 ? "accepted" : "done");
    }

    /**
     * JSON {orderStatus:0,type,brandIcon,brandName,cheXing,chePai,carUserName,userId,carUserPhone,
     * province,city,area,address,userDescr,resTime "yyyy-MM-dd HH:mm",source,carImages} -> {code:1,
     * data:"<sxSn>"}; refused when the city is not served or the phone is not 11 digits.
     */
    static Reply saveOrder(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        JsonObject in = q.jsonObj();
        if (in == null || !q.str("carUserPhone", "").matches("\\d{11}")) return Reply.codeError("手机号输入有误", null);
        if (!served(q, q.num("city", -1))) return Reply.codeError("该地区暂未支持服务", null);
        JsonObject o = in.deepCopy();
        synchronized (q.state) {
            String sxSn = "SX" + (20260000 + q.state.nextId(State.REPAIR_ORDERS));
            o.addProperty("id", q.state.nextId("repairOrderIds"));
            o.addProperty("sxSn", sxSn);
            o.addProperty("userId", u.uid);
            setStatus(o, 0);
            String res = J.str(in, "resTime", "");
            o.addProperty("resTime", res.length() == 16 ? res + ":00" : res);
            o.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            o.addProperty("provinceName", regionName(q, J.str(in, "province", "")));
            o.addProperty("cityName", regionName(q, J.str(in, "city", "")));
            o.addProperty("areaName", regionName(q, J.str(in, "area", "")));
            o.addProperty("allMoney", 0);
            o.addProperty("payStatus", 0);
            q.state.list(State.REPAIR_ORDERS, u.uid).add(o);
            q.state.list(ORDER_OWNER, sxSn).add(J.obj("uid", u.uid));
            return Reply.code(sxSn);
        }
    }

    /**
     * JSON {sxSn, cancelId, cancelReason}: cancels a waiting or accepted order (status 7); JSON
     * {sxSn, ...booking fields}: edits a waiting order. -> {code:1}.
     */
    static Reply updateOrder(Req q) {
        String sxSn = q.str("sxSn", "");
        synchronized (q.state) {
            for (State.User u : usersWithOrder(q, sxSn)) {
                JsonObject o = order(q, u.uid, sxSn);
                int status = J.num(o, "orderStatus", 0);
                if (q.jsonObj().has("cancelReason")) {
                    if (status >= 5) return Reply.codeError("订单已完成，不能取消", null);
                    setStatus(o, 7);
                    o.addProperty("cancelId", q.num("cancelId", -1));
                    o.addProperty("cancelReason", q.str("cancelReason", ""));
                    return Reply.code(null, "订单已取消");
                }
                if (status != 0 && status != 6) return Reply.codeError("订单已接单，不能修改", null);
                for (String k : q.jsonObj().keySet()) if (!"sxSn".equals(k) && !"orderStatus".equals(k)) o.add(k, q.jsonObj().get(k));
                return Reply.code(null);
            }
        }
        return Reply.codeError("订单不存在", null);
    }

    /** The owner of order sxSn (none or one), as a list to loop over. */
    static List<State.User> usersWithOrder(Req q, String sxSn) {
        List<State.User> out = new ArrayList<>();
        for (JsonObject owner : q.state.list(ORDER_OWNER, sxSn)) {
            State.User u = q.state.userById(J.str(owner, "uid", ""));
            if (u != null && order(q, u.uid, sxSn) != null) out.add(u);
        }
        return out;
    }

    /** Order as RepairOrderDetailInfo.DataBean, with its detect order (fees and the plan's items) once a shop has taken it. */
    static JsonObject orderBean(Req q, JsonObject o) {
        JsonObject b = o.deepCopy();
        b.remove("state");
        JsonObject shop = q.cat.find("repairShops", "id", J.str(o, "repairShopId", ""));
        if (shop != null) b.add("repairShop", shopBean(q, shop));
        if (J.num(o, "orderStatus", 0) >= 2 && J.num(o, "orderStatus", 0) <= 5) {
            JsonObject fee = q.cat.object("repairOrderFee");
            double d = J.dbl(fee, "detectMoney", 0), w = J.dbl(fee, "workHourMoney", 0), s = J.dbl(fee, "serviceMoney", 0), all = d + w + s;
            for (com.google.gson.JsonElement e : fee.getAsJsonArray("items")) all += J.dbl(e.getAsJsonObject(), "servicePrice", 0);
            b.add("detectOrder", J.obj("detectNo", "DT" + J.str(o, "sxSn", ""), "sxSn", J.str(o, "sxSn", ""),
                    "detectMoney", d, "workHourMoney", w, "serviceMoney", s, "allMoney", all,
                    "status", J.num(o, "orderStatus", 0), "orderStatus", J.num(o, "orderStatus", 0)));
            b.addProperty("allMoney", J.num(o, "payStatus", 0) == 1 ? 0 : all);
        }
        return b;
    }

    /** /pdd/sx/sxMaintain/detail/{sxSn}[/{uid}] -> {code:1, data: DataBean}. */
    static Reply orderDetail(Req q) {
        synchronized (q.state) {
            for (State.User u : usersWithOrder(q, q.param(0))) return Reply.code(orderBean(q, order(q, u.uid, q.param(0))));
        }
        return Reply.codeError("订单不存在", null);
    }

    /**
     * /{detectNo} ("DT" + sxSn) -> {code:1, data: DetectOrder}: the order's fees (orderBean) with the
     * catalogue's repair items, the order's car photos and times, and the owner's answer (agreeRepair).
     */
    static Reply detectOrder(Req q) {
        String sxSn = q.param(0).startsWith("DT") ? q.param(0).substring(2) : "";
        synchronized (q.state) {
            for (State.User u : usersWithOrder(q, sxSn)) {
                JsonObject o = order(q, u.uid, sxSn), d = orderBean(q, o).getAsJsonObject("detectOrder");
                if (d == null) break;
                JsonArray items = new JsonArray();
                for (com.google.gson.JsonElement e : q.cat.object("repairOrderFee").getAsJsonArray("items")) {
                    items.add(J.obj("detectNo", q.param(0), "content", J.str(e.getAsJsonObject(), "content", ""),
                            "servicePrice", J.dbl(e.getAsJsonObject(), "servicePrice", 0)));
                }
                d.add("items", items);
                d.addProperty("carImg", J.str(o, "carImages", ""));
                d.addProperty("createTime", J.str(o, "createTime", ""));
                d.addProperty("startTime", J.str(o, "resTime", ""));
                d.addProperty("endTime", J.str(o, "resTime", ""));
                d.addProperty("agreeRepair", J.num(o, "agreeRepair", 0));
                return Reply.code(d);
            }
        }
        return Reply.codeError("检测单不存在", null);
    }

    /**
     * JSON {sxSn, detectNo, agreeRepair: 2 accept | 1 refuse} -> {code:1}: answers the plan of an order
     * waiting for it (orderStatus 3, not answered yet); accepting starts the work (orderStatus 4).
     */
    static Reply answerDetectOrder(Req q) {
        String sxSn = q.str("sxSn", "");
        int answer = q.num("agreeRepair", 0);
        synchronized (q.state) {
            for (State.User u : usersWithOrder(q, sxSn)) {
                JsonObject o = order(q, u.uid, sxSn);
                if (!("DT" + sxSn).equals(q.str("detectNo", "")) || (answer != 1 && answer != 2)) break;
                if (J.num(o, "orderStatus", 0) != 3 || J.num(o, "agreeRepair", 0) != 0) return Reply.codeError("检修方案已确认", null);
                o.addProperty("agreeRepair", answer);
                if (answer == 2) setStatus(o, 4);
                return Reply.code(null);
            }
        }
        return Reply.codeError("检测单不存在", null);
    }

    /** JSON {userId, type: 0 all | 1 waiting | 2 taken by a shop} -> {code:1, data:[DataBean..]}, newest first. */
    static Reply orderList(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        int type = q.num("type", 0);
        JsonArray data = new JsonArray();
        synchronized (q.state) {
            List<JsonObject> l = q.state.list(State.REPAIR_ORDERS, u.uid);
            for (int i = l.size() - 1; i >= 0; i--) {
                String s = J.str(l.get(i), "state", "");
                if (type == 0 || (type == 1 && "waiting".equals(s)) || (type == 2 && "accepted".equals(s))) data.add(orderBean(q, l.get(i)));
            }
        }
        return Reply.code(data);
    }

    /** -> {code:1, data:[{id,reason}]}. */
    static Reply cancelReasons(Req q) {
        return Reply.code(Catalogue.array(q.cat.list("repairCancelReasons")));
    }

    /** /{sxSn} -> {code:1, data:[{content,createTime,images}]}: the steps the order has gone through, newest first. */
    static Reply feedBack(Req q) {
        JsonArray data = new JsonArray();
        synchronized (q.state) {
            for (State.User u : usersWithOrder(q, q.param(0))) {
                JsonObject o = order(q, u.uid, q.param(0));
                String[] steps = {"订单已提交，等待平台分单", "门店已接单", "技师检测中", "检测完成，等待确认方案", "施工中", "服务已完成"};
                int status = J.num(o, "orderStatus", 0);
                if (status == 7) data.add(J.obj("content", "订单已取消：" + J.str(o, "cancelReason", ""), "createTime", "", "images", ""));
                for (int i = Math.min(status, 5); i >= 0; i--) {
                    data.add(J.obj("content", steps[i], "createTime", J.str(o, "createTime", ""), "images", ""));
                }
            }
        }
        return Reply.code(data);
    }

    /**
     * Form json {session, sxSn, payType 0 Alipay | 1 WeChat, version} -> {status, order_info:
     * {order_amount, payOrderSn, orderInfoUrl}}: what is left to pay on the order.
     */
    static Reply payOrder(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            JsonObject o = order(q, u.uid, q.str("sxSn", ""));
            if (o == null) return Reply.statusError("订单不存在");
            double amount = J.dbl(orderBean(q, o), "allMoney", 0);
            String sn = "PAY" + J.str(o, "sxSn", "");
            return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "order_info", J.obj(
                    "order_amount", J.money(amount), "payOrderSn", sn,
                    "orderInfoUrl", "app_id=&biz_content=" + sn + "&total_amount=" + J.money(amount))));
        }
    }
    // ---- on-site repair requests (CarrepairActivity) -------------------------------------------

    /**
     * JSON {userId, phone, name, carNumber, serverTime, serverAddress, city (name), images, describe,
     * ..} -> {code:1, data:"<sxSn>"}; refused when the city is not served. Kept with status 0 and its
     * orderTime.
     */
    static Reply saveSxOrder(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        if (!served(q, cityId(q, q.str("city", "")))) return Reply.codeError("该地区暂未支持服务", null);
        JsonObject o = q.jsonObj().deepCopy();
        synchronized (q.state) {
            String sxSn = "XX" + (20260000 + q.state.nextId(SX_ORDERS));
            o.addProperty("sxSn", sxSn);
            o.addProperty("status", 0);
            o.addProperty("orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new java.util.Date()));
            q.state.list(SX_ORDERS, u.uid).add(o);
            return Reply.code(sxSn);
        }
    }

    /** /{uid}/{statuses "0,1,.."}/0 -> {code:1, data:[{sxSn, status, orderTime}]}, the user's requests in those statuses. */
    static Reply sxOrders(Req q) {
        List<String> statuses = java.util.Arrays.asList(q.param(1).split(","));
        JsonArray data = new JsonArray();
        synchronized (q.state) {
            for (JsonObject o : q.state.list(SX_ORDERS, q.param(0))) {
                if (!statuses.contains(J.str(o, "status", ""))) continue;
                data.add(J.obj("sxSn", J.str(o, "sxSn", ""), "status", J.num(o, "status", 0), "orderTime", J.str(o, "orderTime", "")));
            }
        }
        return Reply.code(data);
    }

    /**
     * /{uid} -> {code:1, data:{finished (1: none), orderList:[{orderSn (null until ordered),
     * orderStatus (0 quoting, 2 quoted, 3 ordered), inquirySn, createdTime (ms), isFeedback, offerSuccess}]}}.
     */
    static Reply inquiryInfoList(Req q) {
        JsonArray list = new JsonArray();
        synchronized (q.state) {
            for (JsonObject i : q.state.list(OrdersApi.INQUIRIES, OrdersApi.ALL)) {
                if (!q.param(0).equals(J.str(i, "userId", ""))) continue;
                boolean ordered = i.has("order");
                int offer = J.num(i, "isOfferSuccess", 0);
                list.add(J.obj("orderSn", ordered ? J.str(i.getAsJsonObject("order"), "ordersn", "") : null,
                        "orderStatus", ordered ? 3 : offer == 0 ? 0 : 2, "inquirySn", J.str(i, "inquirySn", ""),
                        "createdTime", J.str(i, "uploadTime", "0"), "isFeedback", J.num(i, "isFeedback", 0), "offerSuccess", offer));
            }
        }
        return Reply.code(J.obj("finished", list.size() == 0 ? 1 : 0, "orderList", list));
    }
}
