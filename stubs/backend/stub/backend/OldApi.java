// Stand-in for the shop backend (test side): the OLD endpoints that the older version's screens
// (com.braneza) call. Two families, both a form field "json" in, "status.succeed" out:
//  - http://www.*.example/ecmobile/?url=/cart/list (BeeQuery.serviceUrl): one path, the endpoint in
//    the query parameter "url" (and "act", "id" for /car&act=carBrand|carQuery&id=N);
//  - <bee.server>/mobileInterface/<area>/<name>.htm (BeeQuery.getAbsoluteUrl): my cars, repair
//    shops, maintenance and its orders.
// EcmobileApi answers the account, address, cart-list and my-cars list/default/delete requests and
// hands every other /ecmobile action to OldApi.ecmobile; the other .htm paths reach this class's
// /mobileInterface route. Users, carts, cars, addresses and favourites are the stand-in's own
// (State, the same ones the program's screens see); goods, news, the car tree, repair shops,
// maintenance services and the old server's settings (oldSettings) come from its catalogue.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OldApi {
    /** Per-user records of the old protocol whose shape differs from the program's. */
    static final String PROTECTS = "ecmProtectCart", ORDERS = "ecmOrders";
    /** Per user, the users they recommended: {user_id, user_name} (kept by the referral scheme; tests seed it). */
    static final String REFERRALS = "ecmReferrals";

    private OldApi() { }

    private static final Map<String, Function<Req, Reply>> ECM = new HashMap<>();
    private static final Map<String, Function<Req, Reply>> MOBILE = new HashMap<>();

    static void register(Routes r) {
        ECM.put("/config", q -> Reply.status(settings(q.cat)));
        ECM.put("/home/data", OldApi::homeData);
        ECM.put("/home/category", q -> categories(q, true));
        ECM.put("/category", q -> categories(q, false));
        ECM.put("/cat_id_ads_api", OldApi::categoryAd);
        ECM.put("/brand", q -> brandsOf(q, false));
        ECM.put("/price_range", q -> brandsOf(q, true));
        ECM.put("/home/wxby_ad", q -> Reply.status(q.cat.object("oldSettings").get("maintenanceAds")));   // [ADS] the maintenance offers
        ECM.put("/article", OldApi::article);
        ECM.put("/car", OldApi::car);
        ECM.put("/goods", OldApi::goods);
        ECM.put("/search", OldApi::search);
        ECM.put("/user/collect/create", OldApi::collect);
        ECM.put("/user/recommended", q -> q.user() == null ? signInFirst()
                : Reply.status(J.arr(q.state.list(REFERRALS, q.user().uid))));   // [{user_id, user_name}] the users they recommended
        ECM.put("/cart/update", OldApi::cartUpdate);
        ECM.put("/cart/delete", OldApi::cartDelete);
        ECM.put("/cart/checkbox", OldApi::cartCheckbox);
        MOBILE.put("myCar/getDefaultCar.htm", OldApi::defaultCar);
        MOBILE.put("myCar/editUserCar.htm", OldApi::editCar);
        MOBILE.put("repairShop/cityList.htm", OldApi::cities);
        MOBILE.put("repairShop/getRepairShopList.htm", OldApi::shops);
        MOBILE.put("order/getBIli.htm", q -> Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "bili", share(q.cat))));
        MOBILE.put("order/createOrder.htm", OldApi::createOrder);
        MOBILE.put("order/getOrders.htm", OldApi::orders);
        MOBILE.put("order/getOrderDetails.htm", OldApi::orderDetails);
        MOBILE.put("protect/getProtectList.htm", OldApi::protectList);
        MOBILE.put("protect/addProtect.htm", OldApi::addProtects);
        MOBILE.put("protect/getProtectCart.htm", OldApi::protectCart);
        MOBILE.put("protect/changeMyCar.htm", OldApi::changeCar);
        MOBILE.put("protect/modifyGoodsNumber.htm", OldApi::goodsNumber);
        MOBILE.put("protect/modifyGoodsList.htm", OldApi::replacements);
        MOBILE.put("protect/modifyGoods.htm", OldApi::replaceGoods);
        MOBILE.put("protect/removeGoods.htm", OldApi::removeGoods);
        MOBILE.put("order/showGoods.htm", OldApi::showGoods);
        r.add("/mobileInterface", q -> dispatch(MOBILE, String.join("/", q.params), q));   // the .htm not in EcmobileApi
        r.add("/data/afficheimg", q -> new Reply(200, "image/png", Png.forName(q.param(0))));     // the category adverts' pictures
    }

    /** The /ecmobile/?url= actions EcmobileApi leaves to this class. */
    static Reply ecmobile(Req q) {
        return dispatch(ECM, q.query.getOrDefault("url", ""), q);
    }

    private static Reply dispatch(Map<String, Function<Req, Reply>> table, String name, Req q) {
        Function<Req, Reply> h = table.get(name);
        return h == null ? Reply.notFound(q.path + " " + name) : h.apply(q);
    }

    private static Reply signInFirst() {
        return Reply.statusError("请先登录");
    }

    // ---- home and categories -------------------------------------------------------------------

    /** The catalogue's oldSettings without its note, lists and the red-packet share: the shop settings. */
    private static JsonObject settings(Catalogue cat) {
        JsonObject o = cat.object("oldSettings");
        for (String k : new String[] {"_about", "redPacketShare", "maintenanceDiscount", "players", "categoryAds", "maintenanceAds"}) o.remove(k);
        return o;
    }

    /** {session} -> data {player:[PLAYER {photo:{url,thumb,small}, url (its text), action_id (a category id), description}]}. */
    static Reply homeData(Req q) {
        JsonArray players = new JsonArray();
        for (JsonElement e : q.cat.object("oldSettings").getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            String img = J.str(p, "image", "");
            players.add(J.obj("photo", J.obj("url", img, "thumb", img, "small", img), "url", J.str(p, "description", ""),
                    "action_id", J.num(p, "categoryId", 0), "description", J.str(p, "description", "")));
        }
        return Reply.status(J.obj("player", players));
    }

    /** -> data [{id, name}] of the top categories; for the home page (withGoods) each with its goods as SIMPLEGOODS. */
    static Reply categories(Req q, boolean withGoods) {
        JsonArray out = new JsonArray();
        for (JsonObject c : q.cat.list("categories")) {
            if (J.num(c, "parentId", -1) != 0) continue;
            JsonObject o = J.obj("id", J.str(c, "id", ""), "name", J.str(c, "name", ""));
            if (withGoods) {
                JsonArray goods = new JsonArray();
                for (JsonObject p : q.cat.list("products")) {
                    JsonObject own = q.cat.find("categories", "id", J.str(p, "categoryId", ""));
                    if (J.str(c, "id", "").equals(J.str(own, "parentId", "")) || J.str(c, "id", "").equals(J.str(p, "categoryId", ""))) goods.add(simpleGoods(p));
                }
                o.add("goods", goods);
            }
            out.add(o);
        }
        return Reply.status(out);
    }

    /**
     * {category_id} -> /brand: data [BRAND {brand_id, brand_name, url, brand_letter}] of the goods of
     * that category (and its sub-categories; all goods when none); /price_range: data
     * [{price_min, price_max}], their lowest and highest price.
     */
    static Reply brandsOf(Req q, boolean priceRange) {
        String cid = q.str("category_id", "");
        Set<String> ids = new java.util.LinkedHashSet<>();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject p : q.cat.list("products")) {
            JsonObject own = q.cat.find("categories", "id", J.str(p, "categoryId", ""));
            if (!cid.isEmpty() && !cid.equals(J.str(p, "categoryId", "")) && !cid.equals(J.str(own, "parentId", ""))) continue;
            ids.add(J.str(p, "brandId", ""));
            min = Math.min(min, J.dbl(p, "gpPrice", 0));
            max = Math.max(max, J.dbl(p, "gpPrice", 0));
        }
        JsonArray out = new JsonArray();
        if (priceRange) {
            if (!ids.isEmpty()) out.add(J.obj("price_min", J.money(min), "price_max", J.money(max)));
            return Reply.status(out);
        }
        for (String id : ids) {
            JsonObject b = q.cat.find("brands", "brand_id", id);
            if (b != null) out.add(J.obj("brand_id", id, "brand_name", J.str(b, "brand_name", ""), "url", J.str(b, "url", ""),
                    "brand_letter", J.str(b, "brand_letter", "")));
        }
        return Reply.status(out);
    }

    /** {cat_id} -> data {ADS} the category's advert, its picture at /data/afficheimg/<ad_code> (ad_code "" when it has none). */
    static Reply categoryAd(Req q) {
        String code = "";
        for (JsonElement e : q.cat.object("oldSettings").getAsJsonArray("categoryAds")) {
            if (J.num(e.getAsJsonObject(), "categoryId", 0) == q.num("cat_id", -1)) code = J.str(e.getAsJsonObject(), "ad_code", "");
        }
        return Reply.status(J.obj("cat_id", q.num("cat_id", 0), "ad_id", q.num("cat_id", 0), "ad_code", code, "ad_link", "",
                "ad_width", 720, "ad_height", 240, "position_id", 1, "brand_id", 0));
    }

    // ---- news --------------------------------------------------------------------------------

    /** {article_id, list}: list 1 -> data [{id,title,add_time}] (newest first); else data {id,title,content} of article_id. */
    static Reply article(Req q) {
        List<JsonObject> news = q.cat.list("news");
        if (q.num("list", 0) == 1) {
            news.sort((a, b) -> J.str(b, "publishTime", "").compareTo(J.str(a, "publishTime", "")));
            JsonArray data = new JsonArray();
            for (JsonObject n : news) data.add(J.obj("id", J.str(n, "id", ""), "title", J.str(n, "title", ""),
                    "add_time", J.str(n, "publishTime", "")));
            return Reply.status(data);
        }
        JsonObject n = q.cat.find("news", "id", q.num("article_id", 0));
        if (n == null) return Reply.statusError("文章不存在");
        return Reply.status(J.obj("id", J.str(n, "id", ""), "title", J.str(n, "title", ""),
                "content", "<h3>" + J.str(n, "title", "") + "</h3><p>" + J.str(n, "content", "") + "</p>"));
    }

    // ---- cars: brand -> series -> displacement -> year, one id space -------------------------
    // brand = carMakes id; series = 100 + its index in carSeries; displacement = 1000 + series
    // index * 10 + its index; year = 10000 + series index * 100 + displacement index * 10 + its index.

    /**
     * act=carBrand: no id -> {"status","data":[CAR_BRAND]}; id of a brand -> {"data":[{value,car_id}]}
     * of its series. act=carQuery&id of a series -> bare [{value,car_id}] of its displacements; of a
     * displacement -> bare [{value,car_id}] of its years.
     */
    static Reply car(Req q) {
        String act = q.query.getOrDefault("act", "");
        String id = q.query.getOrDefault("id", "");
        List<JsonObject> series = q.cat.list("carSeries");
        JsonArray out = new JsonArray();
        if ("carBrand".equals(act) && id.isEmpty()) {
            for (JsonObject m : q.cat.list("carMakes")) {
                String logo = J.str(m, "logo", "");
                out.add(J.obj("brand_id", J.str(m, "id", ""), "brand_name", J.str(m, "name", ""),
                        "brand_logo", logo.replaceFirst("^https?://[^/]+/", ""), "brand_letter", J.str(m, "letter", "")));
            }
            return Reply.status(out);
        }
        int n = parse(id);
        if ("carBrand".equals(act)) {
            JsonObject make = q.cat.find("carMakes", "id", n);
            for (int s = 0; s < series.size(); s++) {
                if (make != null && J.str(make, "name", "").equals(J.str(series.get(s), "make", ""))) {
                    out.add(J.obj("value", J.str(series.get(s), "cheXing", ""), "car_id", String.valueOf(100 + s)));
                }
            }
            return Reply.status(out);
        }
        if (!"carQuery".equals(act)) return Reply.notFound(q.path + " /car&act=" + act);
        if (n >= 100 && n < 100 + series.size()) {
            JsonArray pls = series.get(n - 100).getAsJsonArray("pls");
            for (int p = 0; p < pls.size(); p++) {
                out.add(J.obj("value", pls.get(p).getAsString(), "car_id", String.valueOf(1000 + (n - 100) * 10 + p)));
            }
        } else if (n >= 1000 && n < 1000 + series.size() * 10) {
            int s = (n - 1000) / 10, p = (n - 1000) % 10;
            JsonArray years = series.get(s).getAsJsonArray("years");
            if (p < series.get(s).getAsJsonArray("pls").size()) {
                for (int y = 0; y < years.size(); y++) {
                    out.add(J.obj("value", years.get(y).getAsString(), "car_id", String.valueOf(10000 + s * 100 + p * 10 + y)));
                }
            }
        }
        return Reply.json(out);
    }

    /** The [make, series or null] a car id of any level names; null when it names none. */
    private static String[] carOf(Catalogue cat, int id) {
        List<JsonObject> series = cat.list("carSeries");
        int s = id >= 10000 ? (id - 10000) / 100 : id >= 1000 ? (id - 1000) / 10 : id >= 100 ? id - 100 : -1;
        if (s >= 0) {
            return s < series.size() ? new String[] {J.str(series.get(s), "make", ""), J.str(series.get(s), "cheXing", "")} : null;
        }
        JsonObject make = cat.find("carMakes", "id", id);
        return make == null ? null : new String[] {J.str(make, "name", ""), null};
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- goods -------------------------------------------------------------------------------

    private static String yuan(double v) {
        return "¥" + J.money(v).getAsString();
    }

    private static JsonObject simpleGoods(JsonObject p) {
        String img = J.str(p, "image", "");
        return J.obj("id", J.str(p, "id", ""), "goods_id", J.str(p, "id", ""), "goods_name", J.str(p, "name", ""),
                "name", J.str(p, "name", ""), "shop_price", yuan(J.dbl(p, "gpPrice", 0)),
                "market_price", yuan(J.dbl(p, "price", 0)), "promote_price", "", "brief", "",
                "goods_img", img, "img", J.obj("thumb", img, "small", img, "url", img));
    }

    /** {goods_id, session} -> data {GOODS}: id, goods_name, shop_price (a bare number), number in stock, collected (in the user's favourites). */
    static Reply goods(Req q) {
        JsonObject p = q.cat.find("products", "id", q.num("goods_id", -1));
        if (p == null) return Reply.statusError("商品不存在");
        JsonObject g = simpleGoods(p);
        g.addProperty("shop_price", J.money(J.dbl(p, "gpPrice", 0)).getAsString());   // B2 puts the sign before it
        g.addProperty("goods_number", J.num(p, "stockNumber", 0));
        State.User u = q.user();
        boolean collected = false;
        if (u != null) for (JsonObject c : q.state.list(State.COLLECTIONS, u.uid)) collected |= J.str(p, "spid", "").equals(J.str(c, "spId", null));
        g.addProperty("collected", collected ? 1 : 0);
        return Reply.status(g);
    }

    /** {session, goods_id} -> the status; the goods joins the user's favourites (the program's, by spId). */
    static Reply collect(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        JsonObject p = q.cat.find("products", "id", q.num("goods_id", -1));
        if (p == null) return Reply.statusError("商品不存在");
        synchronized (q.state) {
            List<JsonObject> mine = q.state.list(State.COLLECTIONS, u.uid);
            mine.removeIf(x -> J.str(p, "spid", "").equals(J.str(x, "spId", "")));
            mine.add(J.obj("spId", J.str(p, "spid", ""), "productId", J.str(p, "id", "")));
        }
        return Reply.status(null);
    }

    /**
     * {filter:{keywords,category_id,brand_id,car_id,sort_by}, pagination:{page,count}} ->
     * data [SIMPLEGOODS], paginated {total,count,more}. sort_by price_asc|price_desc orders by
     * price; is_hot keeps the catalogue's order.
     */
    static Reply search(Req q) {
        JsonObject body = q.jsonObj();
        JsonObject f = body != null && body.has("filter") && body.get("filter").isJsonObject() ? body.getAsJsonObject("filter") : new JsonObject();
        JsonObject pg = body != null && body.has("pagination") ? body.getAsJsonObject("pagination") : new JsonObject();
        int page = Math.max(1, J.num(pg, "page", 1)), count = Math.max(1, J.num(pg, "count", 10));
        String kw = J.str(f, "keywords", "").trim().toLowerCase(), cid = J.str(f, "category_id", ""),
                bid = J.str(f, "brand_id", "");
        String[] car = J.str(f, "car_id", "").isEmpty() ? null : carOf(q.cat, parse(J.str(f, "car_id", "")));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : q.cat.list("products")) {
            ShopApi.detailed(q.cat, p);
            if (!kw.isEmpty() && !J.str(p, "name", "").toLowerCase().contains(kw)) continue;
            if (!cid.isEmpty() && !cid.equals(J.str(p, "categoryId", ""))
                    && !cid.equals(J.str(q.cat.find("categories", "id", J.str(p, "categoryId", "")), "parentId", ""))) continue;
            if (!bid.isEmpty() && !bid.equals(J.str(p, "brandId", ""))) continue;
            if (car != null && !(has(p, "cars", car[0]) && (car[1] == null || !p.has("series") || has(p, "series", car[1])))) continue;
            hits.add(p);
        }
        String sort = J.str(f, "sort_by", "");
        if (sort.startsWith("price_")) {
            int sign = "price_desc".equals(sort) ? -1 : 1;
            hits.sort((a, b) -> sign * Double.compare(J.dbl(a, "gpPrice", 0), J.dbl(b, "gpPrice", 0)));
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(hits.size(), page * count); i++) data.add(simpleGoods(hits.get(i)));
        return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "data", data,
                "paginated", J.obj("total", hits.size(), "count", data.size(), "more", page * count < hits.size() ? 1 : 0)));
    }

    private static boolean has(JsonObject p, String key, String value) {
        if (!p.has(key)) return false;
        for (JsonElement e : p.getAsJsonArray(key)) if (value.equals(e.getAsString())) return true;
        return false;
    }

    // ---- cart (the user's cart, EcmobileApi lists it; a line's rec_id is its spid) ----------

    /** data {total: {goods_price, goods_num}} over the lines whose rec_id is selected, priced as EcmobileApi lists them. */
    private static Reply total(Req q, State.User u, Set<String> selected) {
        double sum = 0;
        int num = 0;
        synchronized (q.state) {
            for (Map.Entry<String, Integer> e : q.state.cart(u.uid).entrySet()) {
                JsonObject p = q.cat.productBySpid(e.getKey());
                if (p == null || !selected.contains(e.getKey())) continue;
                sum += J.dbl(p, "price", 0) * e.getValue();
                num += e.getValue();
            }
        }
        return Reply.status(J.obj("total", J.obj("goods_price", yuan(sum), "goods_num", num)));
    }

    /** The rec_ids of a request's list field, whether sent as a JSON array or as a set's text "[a, b]". */
    private static Set<String> ids(Req q, String field) {
        Set<String> out = new HashSet<>();
        JsonObject body = q.jsonObj();
        String text = body == null || !body.has(field) ? "" : body.get(field).toString();
        Matcher m = Pattern.compile("\\d+").matcher(text);
        while (m.find()) out.add(m.group());
        return out;
    }

    /** {rec_id, new_number, selected:[rec_id]} -> data {total} over the selected lines. */
    static Reply cartUpdate(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        String rec = q.str("rec_id", "");
        int n = q.num("new_number", 0);
        JsonObject p = q.cat.productBySpid(rec);
        synchronized (q.state) {
            Map<String, Integer> cart = q.state.cart(u.uid);
            if (!cart.containsKey(rec) || p == null) return Reply.statusError("购物车中没有该商品");
            if (n < 1) return Reply.statusError("数量不能少于1件");
            if (n > J.num(p, "stockNumber", 0)) return Reply.statusError("库存不足");
            cart.put(rec, n);
        }
        return total(q, u, ids(q, "selected"));
    }

    /** {rec_id} -> the status; the line leaves the cart. */
    static Reply cartDelete(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        synchronized (q.state) {
            if (q.state.cart(u.uid).remove(q.str("rec_id", "")) == null) return Reply.statusError("购物车中没有该商品");
        }
        return Reply.status(null);
    }

    /** {is_checkboxed_all, is_checkboxed, rec_id: the selected rec_ids, goods_id} -> data {total} over them. */
    static Reply cartCheckbox(Req q) {
        State.User u = q.user();
        return u == null ? signInFirst() : total(q, u, ids(q, "rec_id"));
    }

    // ---- my cars (<bee.server>/mobileInterface/myCar/*.htm; list, default, delete: EcmobileApi)
    // The user's cars are the program's (State.CARS); USERCAR's fields map onto its keys:
    // userCarId id, carYear nianKuan, carGas paiLiang, drivingDistance distance, chassisNumber vin.

    private static JsonObject car(Req q, State.User u, String userCarId) {
        for (JsonObject c : q.state.list(State.CARS, u.uid)) if (userCarId.equals(J.str(c, "id", null))) return c;
        return null;
    }

    /** {session} -> data {USERCAR} of the default car; no data while the user has no car (the home tab then shows its own car picture). */
    static Reply defaultCar(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        synchronized (q.state) {
            JsonObject c = CarsApi.defaultCar(q.state, u.uid);
            return Reply.status(c == null ? null : EcmobileApi.oldCar(c));
        }
    }

    /**
     * {session, userCar:{USERCAR}[, userCarId]}: without userCarId a new car (at most five; the
     * first is the default), with it that car changed. carId must be a model year of the car tree
     * (a change may send 0: the car keeps its model, the texts sent replace the shown ones).
     */
    static Reply editCar(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        JsonObject body = q.jsonObj();
        JsonObject in = body.has("userCar") && body.get("userCar").isJsonObject() ? body.getAsJsonObject("userCar") : new JsonObject();
        int carId = J.num(in, "carId", 0);
        String[] model = carId >= 10000 ? carOf(q.cat, carId) : null;
        String id = J.str(body, "userCarId", "");
        if (model == null && (id.isEmpty() || carId != 0)) return Reply.statusError("请选择车型");
        synchronized (q.state) {
            List<JsonObject> mine = q.state.list(State.CARS, u.uid);
            JsonObject c = id.isEmpty() ? null : car(q, u, id);
            if (!id.isEmpty() && c == null) return Reply.statusError("车辆不存在");
            if (c == null) {
                if (mine.size() >= 5) return Reply.statusError("只能添加五辆车，请先删除再进行添加");
                c = J.obj("id", String.valueOf(q.state.nextId(State.CARS)), "isDefault", mine.isEmpty() ? "1" : "0");
                mine.add(c);
            }
            if (model != null) {   // a change with carId 0 keeps the car's model
                c.addProperty("cheXing", model[1]);
                for (String k : new String[] {"carId", "carIdOne", "carIdTwo"}) c.addProperty(k, J.num(in, k, 0));
            }
            String[][] keys = {{"brandName", "brandName"}, {"carYear", "nianKuan"}, {"carGas", "paiLiang"}, {"brandIcon", "brandIcon"},
                    {"drivingDistance", "distance"}, {"roadTime", "roadTime"}, {"chassisNumber", "vin"}, {"startDriveTime", "startDriveTime"}};
            for (String[] k : keys) c.addProperty(k[1], J.str(in, k[0], ""));
            // kept in the server's form ("1.6", "2015"): the screens send them as shown, with their suffixes
            c.addProperty("paiLiang", J.str(in, "carGas", "").replaceAll("L+$", ""));
            c.addProperty("nianKuan", J.str(in, "carYear", "").replaceAll("款+$", ""));
        }
        return Reply.status(null);
    }

    // ---- maintenance (mobileInterface/protect): services of the catalogue's oldMaintenance ---

    /** Every service of oldMaintenance (the groups' subProtectRB) by protectId. */
    private static Map<Integer, JsonObject> services(Catalogue cat) {
        Map<Integer, JsonObject> out = new java.util.LinkedHashMap<>();
        for (JsonObject g : cat.list("oldMaintenance")) {
            for (JsonElement e : g.getAsJsonArray("subProtectRB")) {
                JsonObject sv = e.getAsJsonObject();
                sv.addProperty("pid", J.num(g, "protectId", 0));
                sv.addProperty("icon", J.str(g, "icon", ""));
                sv.addProperty("iconSelect", J.str(g, "icon", ""));
                out.put(J.num(sv, "protectId", 0), sv);
            }
        }
        return out;
    }

    /** {session} -> data [PROTECT_TYPE groups, each with its services in subProtectRB]. */
    static Reply protectList(Req q) {
        JsonArray out = new JsonArray();
        Map<Integer, JsonObject> all = services(q.cat);
        for (JsonObject g : q.cat.list("oldMaintenance")) {
            JsonArray subs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("subProtectRB")) {
                JsonObject sv = all.get(J.num(e.getAsJsonObject(), "protectId", 0)).deepCopy();
                sv.remove("goods");
                sv.addProperty("isSelect", 0);
                subs.add(sv);
            }
            g.add("subProtectRB", subs);
            g.addProperty("installFee", 0.0);
            out.add(g);
        }
        return Reply.status(out);
    }

    /** The user's car usercarId (their default car when none is named), or null when it is not one of theirs. */
    private static JsonObject ownCar(Req q, State.User u) {
        String id = q.str("usercarId", "");
        if (id.isEmpty()) id = J.str(CarsApi.defaultCar(q.state, u.uid), "id", "");
        return car(q, u, id);
    }

    /**
     * A user has one maintenance cart (ecmProtectCart: {usercarId, protectId, goods}), for the car
     * last named (addProtect, changeMyCar). {session, protectIds: "11;12", usercarId} -> the status;
     * the services join the cart, which is now for that car.
     */
    static Reply addProtects(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        Map<Integer, JsonObject> all = services(q.cat);
        synchronized (q.state) {
            JsonObject car = ownCar(q, u);
            if (car == null) return Reply.statusError("请先选择爱车");
            List<JsonObject> cart = q.state.list(PROTECTS, u.uid);
            for (JsonObject c : cart) c.addProperty("usercarId", J.str(car, "id", ""));
            for (String id : q.str("protectIds", "").split(";")) {
                JsonObject sv = all.get(parse(id));
                if (sv == null) continue;
                boolean had = false;
                for (JsonObject c : cart) had |= J.num(c, "protectId", 0) == parse(id);
                if (!had) cart.add(J.obj("usercarId", J.str(car, "id", ""), "protectId", parse(id), "goods", sv.get("goods").deepCopy()));
            }
        }
        return Reply.status(null);
    }

    /** {session, usercarId} -> the status; the user's maintenance cart is now for that car. */
    static Reply changeCar(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        synchronized (q.state) {
            JsonObject car = car(q, u, q.str("usercarId", ""));
            if (car == null) return Reply.statusError("车辆不存在");
            for (JsonObject c : q.state.list(PROTECTS, u.uid)) c.addProperty("usercarId", J.str(car, "id", ""));
        }
        return Reply.status(null);
    }

    /**
     * {session, usercarId (one of the user's cars; none: the default car)} -> the user's maintenance cart: data [PROTECT_TYPE with cartGoods], currTotalProtectNumber (services
     * in the cart), goodsTotalNumber, totalProtectNumber (services offered), totalAmount (the goods;
     * the install fees are each service's installFee; two decimals).
     */
    static Reply protectCart(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        Map<Integer, JsonObject> all = services(q.cat);
        JsonArray data = new JsonArray();
        double sum = 0;
        int goods = 0;
        synchronized (q.state) {
            if (ownCar(q, u) == null) return Reply.statusError("请先选择爱车");
            for (JsonObject c : q.state.list(PROTECTS, u.uid)) {
                JsonObject sv = all.get(J.num(c, "protectId", 0)).deepCopy();
                sv.remove("goods");
                JsonArray lines = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject p = q.cat.find("products", "id", J.num(g, "goodsId", 0));
                    int n = J.num(g, "goodsNumber", 1);
                    double price = J.dbl(p, "gpPrice", 0);
                    lines.add(J.obj("goodsId", J.num(p, "id", 0), "goodsName", J.str(p, "name", ""), "shopPrice", price,
                            "goodsImg", J.str(p, "image", "").replaceFirst("^https?://[^/]+/", ""), "goodsNumber", n,
                            "currGoodsNumber", n, "protectId", J.num(c, "protectId", 0), "subTotalAmount", price * n,
                            "brandId", J.num(p, "brandId", 0), "catId", J.num(p, "categoryId", 0)));
                    sum += price * n;
                    goods += n;
                }
                sv.add("cartGoods", lines);
                data.add(sv);
            }
        }
        return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "data", data,
                "currTotalProtectNumber", data.size(), "goodsTotalNumber", goods, "totalProtectNumber", all.size(),
                "totalAmount", J.money(sum).getAsString()));
    }

    // ---- repair shops (mobileInterface/repairShop): the catalogue's repairShops and regions ---

    /** Kilometres between two points (haversine). */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The shop nearest to a point. */
    private static JsonObject nearest(List<JsonObject> shops, double lat, double lon) {
        JsonObject best = null;
        for (JsonObject s : shops) {
            if (best == null || km(lat, lon, J.dbl(s, "latitude", 0), J.dbl(s, "longitude", 0))
                    < km(lat, lon, J.dbl(best, "latitude", 0), J.dbl(best, "longitude", 0))) best = s;
        }
        return best;
    }

    /**
     * {latitude, longitude} -> data [PIOVINCE {regionId, regionName, shopNumber, sons:[CITY]}] of
     * the provinces and cities that have shops; provinceIndex / cityIndex point at the city of the
     * shop nearest to the point.
     */
    static Reply cities(Req q) {
        List<JsonObject> shops = q.cat.list("repairShops");
        JsonObject near = nearest(shops, J.dbl(q.jsonObj(), "latitude", 0), J.dbl(q.jsonObj(), "longitude", 0));
        JsonArray data = new JsonArray();
        int pi = 0, ci = 0;
        for (JsonObject prov : q.cat.list("regions")) {
            if (J.num(prov, "type", 0) != 1) continue;
            JsonArray sons = new JsonArray();
            int inProvince = 0;
            for (JsonObject city : q.cat.list("regions")) {
                if (J.num(city, "parentId", -1) != J.num(prov, "id", 0)) continue;
                int n = 0;
                for (JsonObject s : shops) if (J.num(s, "cityId", 0) == J.num(city, "id", 0)) n++;
                if (n == 0) continue;
                if (near != null && J.num(near, "cityId", 0) == J.num(city, "id", 0)) {
                    pi = data.size();
                    ci = sons.size();
                }
                sons.add(J.obj("regionId", J.num(city, "id", 0), "regionName", J.str(city, "name", ""), "shopNumber", n));
                inProvince += n;
            }
            if (inProvince > 0) {
                data.add(J.obj("regionId", J.num(prov, "id", 0), "regionName", J.str(prov, "name", ""),
                        "shopNumber", inProvince, "sons", sons));
            }
        }
        return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "provinceIndex", pi, "cityIndex", ci, "data", data));
    }

    /**
     * {filter:{sort_by, latitude, longitude, region_id}, pagination} -> data [SELECTSTORES] (the
     * shops of the city region_id, all when none), mapItems (the same page) and paginated.
     * sort_by sales_asc: best rated first; default and the others (the catalogue has no prices):
     * nearest first.
     */
    static Reply shops(Req q) {
        JsonObject body = q.jsonObj();
        JsonObject f = body.has("filter") && body.get("filter").isJsonObject() ? body.getAsJsonObject("filter") : new JsonObject();
        JsonObject pg = body.has("pagination") ? body.getAsJsonObject("pagination") : new JsonObject();
        int page = Math.max(1, J.num(pg, "page", 1)), count = Math.max(1, J.num(pg, "count", 10));
        double lat = J.dbl(f, "latitude", 0), lon = J.dbl(f, "longitude", 0);
        String region = J.str(f, "region_id", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject s : q.cat.list("repairShops")) {
            if (!region.isEmpty() && !region.equals(J.str(s, "cityId", ""))) continue;
            s.addProperty("distance", Math.round(km(lat, lon, J.dbl(s, "latitude", 0), J.dbl(s, "longitude", 0)) * 10) / 10.0);
            hits.add(s);
        }
        if ("sales_asc".equals(J.str(f, "sort_by", ""))) hits.sort((a, b) -> Double.compare(J.dbl(b, "score", 0), J.dbl(a, "score", 0)));
        else hits.sort((a, b) -> Double.compare(J.dbl(a, "distance", 0), J.dbl(b, "distance", 0)));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(hits.size(), page * count); i++) {
            JsonObject s = hits.get(i);
            StringBuilder services = new StringBuilder();
            for (JsonElement e : s.getAsJsonArray("services")) services.append(services.length() == 0 ? "" : " ").append(e.getAsString());
            data.add(J.obj("repairShopId", J.str(s, "id", ""), "repairShopName", J.str(s, "name", ""),
                    "repairShopImage1", J.str(s, "image", ""), "repairShopImage2", J.str(s, "image", ""),
                    "repairShopType", services.toString(), "repairShopAddress", J.str(s, "address", ""),
                    "repairShopContactTell", J.str(s, "phone", ""), "repairShopQQ", "",
                    "repairShopBussiness", J.str(s, "hours", "") + " " + J.str(s, "days", ""),
                    "latitude", J.dbl(s, "latitude", 0), "longitude", J.dbl(s, "longitude", 0), "distance", J.dbl(s, "distance", 0)));
        }
        return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "data", data, "mapItems", data.deepCopy(),
                "paginated", J.obj("total", hits.size(), "count", data.size(), "more", page * count < hits.size() ? 1 : 0)));
    }

    /**
     * {session} -> data QINGDAN {protects: the services with their install fees, subGoods: all their
     * goods} of the user's maintenance cart, bili: the maintenance discount (oldSettings).
     */
    static Reply showGoods(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        JsonObject c = J.parse(new String(protectCart(q).body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray services = c.has("data") ? c.getAsJsonArray("data") : new JsonArray(), goods = new JsonArray();
        for (JsonElement e : services) goods.addAll(e.getAsJsonObject().getAsJsonArray("cartGoods"));
        return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "data", J.obj("protects", services, "subGoods", goods),
                "bili", J.dbl(q.cat.object("oldSettings"), "maintenanceDiscount", 1)));
    }

    /** The goods line goodsId of service protectId in the user's maintenance cart, or null. */
    private static JsonObject cartGoods(Req q, State.User u) {
        for (JsonObject c : q.state.list(PROTECTS, u.uid)) {
            if (J.num(c, "protectId", 0) != q.num("protectId", -1)) continue;
            for (JsonElement e : c.getAsJsonArray("goods")) if (J.num(e.getAsJsonObject(), "goodsId", 0) == q.num("goodsId", -1)) return e.getAsJsonObject();
        }
        return null;
    }

    /** {protectId, goodsId, goodsNumber (1-10)} -> data {TOTALS: totalAmount, goodsTotalNumber, installFee} of the user's maintenance cart. */
    static Reply goodsNumber(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        int n = q.num("goodsNumber", 0);
        synchronized (q.state) {
            JsonObject line = cartGoods(q, u);
            if (line == null) return Reply.statusError("保养项目中没有该商品");
            if (n < 1 || n > 10) return Reply.statusError("数量须在1到10之间");
            line.addProperty("goodsNumber", n);
            JsonObject c = J.parse(new String(protectCart(q).body, StandardCharsets.UTF_8)).getAsJsonObject();
            double fees = 0;
            for (JsonElement e : c.getAsJsonArray("data")) fees += J.dbl(e.getAsJsonObject(), "installFee", 0);
            return Reply.status(J.obj("totalAmount", J.str(c, "totalAmount", ""), "goodsTotalNumber", J.str(c, "goodsTotalNumber", ""),
                    "installFee", fees));
        }
    }

    /** {protectId, goodsId} -> data [RECOMMENDED_GOODS]: the other goods of its category, in the line's number. */
    static Reply replacements(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        JsonObject line;
        synchronized (q.state) {
            line = cartGoods(q, u);
        }
        if (line == null) return Reply.statusError("保养项目中没有该商品");
        JsonObject now = q.cat.find("products", "id", J.num(line, "goodsId", 0));
        JsonArray out = new JsonArray();
        for (JsonObject p : q.cat.list("products")) {
            if (J.num(p, "id", 0) == J.num(now, "id", 0) || !J.str(p, "categoryId", "").equals(J.str(now, "categoryId", ""))) continue;
            int n = J.num(line, "goodsNumber", 1);
            out.add(J.obj("goodsId", J.num(p, "id", 0), "goodsName", J.str(p, "name", ""), "shopPrice", J.dbl(p, "gpPrice", 0),
                    "goodsImg", J.str(p, "image", "").replaceFirst("^https?://[^/]+/", ""), "goodsNumber", n, "currGoodsNumber", n,
                    "protectId", q.num("protectId", 0), "subTotalAmount", J.dbl(p, "gpPrice", 0) * n,
                    "brandId", J.num(p, "brandId", 0), "catId", J.num(p, "categoryId", 0)));
        }
        return Reply.status(out);
    }

    /** {protectId, goodsId, newGoodsId} -> the status; the line takes the new goods (of the same category), its number kept. */
    static Reply replaceGoods(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        synchronized (q.state) {
            JsonObject line = cartGoods(q, u);
            JsonObject now = line == null ? null : q.cat.find("products", "id", J.num(line, "goodsId", 0));
            JsonObject next = q.cat.find("products", "id", q.num("newGoodsId", -1));
            if (now == null || next == null || !J.str(now, "categoryId", "").equals(J.str(next, "categoryId", ""))) {
                return Reply.statusError("不能更换为该商品");
            }
            line.addProperty("goodsId", J.num(next, "id", 0));
        }
        return Reply.status(null);
    }

    /** {protectId, goodsId} -> the status; the goods leaves the service in the user's maintenance cart. */
    static Reply removeGoods(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        synchronized (q.state) {
            JsonObject line = cartGoods(q, u);
            if (line == null) return Reply.statusError("保养项目中没有该商品");
            for (JsonObject c : q.state.list(PROTECTS, u.uid)) c.getAsJsonArray("goods").remove(line);
        }
        return Reply.status(null);
    }

    // ---- maintenance orders (mobileInterface/order) --------------------------------------------

    private static double share(Catalogue cat) {
        return J.dbl(cat.object("oldSettings"), "redPacketShare", 0);
    }

    /**
     * {session, repairShopId, appointmentDate} -> orderSn: the user's maintenance cart becomes
     * an unpaid order (待付款) at that shop, its amount the goods and install fees; the cart empties.
     */
    static Reply createOrder(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        JsonObject shop = q.cat.find("repairShops", "id", q.str("repairShopId", ""));
        if (shop == null) return Reply.statusError("请先选择安装门店");
        synchronized (q.state) {
            if (ownCar(q, u) == null) return Reply.statusError("请先选择爱车");
            Reply cart = protectCart(q);
            JsonObject c = J.parse(new String(cart.body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray services = c.getAsJsonArray("data");
            if (services.size() == 0) return Reply.statusError("请先选择保养项目");
            JsonArray goods = new JsonArray();
            double goodsAmount = 0, fees = 0;
            StringBuilder names = new StringBuilder();
            for (JsonElement e : services) {
                JsonObject sv = e.getAsJsonObject();
                fees += J.dbl(sv, "installFee", 0);
                names.append(names.length() == 0 ? "" : "、").append(J.str(sv, "protectName", ""));
                for (JsonElement g : sv.getAsJsonArray("cartGoods")) {
                    goods.add(g);
                    goodsAmount += J.dbl(g.getAsJsonObject(), "subTotalAmount", 0);
                }
            }
            int id = q.state.nextId(ORDERS);
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
            String sn = "BY" + now.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", id);
            q.state.list(ORDERS, u.uid).add(0, J.obj("orderId", id, "orderSn", sn, "order_time", now, "displatOrderTime", now,
                    "appointmentDate", q.str("appointmentDate", ""), "repairShopId", J.str(shop, "id", ""),
                    "orderAmount", J.money(goodsAmount + fees).getAsString(), "totalGoodsAmount", goodsAmount, "totalInstallFee", fees,
                    "totalGoods", J.num(c, "goodsTotalNumber", 0), "totalProtect", services.size(), "protectNames", names.toString(),
                    "protects", services, "subGoods", goods, "showStatus", "待付款", "payStatus", 0, "serviceStatus", 0));
            q.state.list(PROTECTS, u.uid).clear();
            return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "orderSn", sn));
        }
    }

    /** {session, payStatus, serviceStatus ("0": not yet; "": any), pagination} -> data [ORDERS], newest first; paginated. */
    static Reply orders(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        JsonObject body = q.jsonObj();
        JsonObject pg = body.has("pagination") ? body.getAsJsonObject("pagination") : new JsonObject();
        int page = Math.max(1, J.num(pg, "page", 1)), count = Math.max(1, J.num(pg, "count", 10));
        String pay = q.str("payStatus", ""), service = q.str("serviceStatus", "");
        List<JsonObject> hits = new ArrayList<>();
        synchronized (q.state) {
            for (JsonObject o : q.state.list(ORDERS, u.uid)) {
                if (!pay.isEmpty() && !pay.equals(J.str(o, "payStatus", ""))) continue;
                if (!service.isEmpty() && !service.equals(J.str(o, "serviceStatus", ""))) continue;
                hits.add(o.deepCopy());
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(hits.size(), page * count); i++) data.add(hits.get(i));
        return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "data", data,
                "paginated", J.obj("total", hits.size(), "count", data.size(), "more", page * count < hits.size() ? 1 : 0)));
    }

    /** {session, orderId} -> data ORDER_XIANGQING: the order with its shop (SELECTSTORES), goods, services and the red-packet share. */
    static Reply orderDetails(Req q) {
        State.User u = q.user();
        if (u == null) return signInFirst();
        JsonObject order = null;
        synchronized (q.state) {
            for (JsonObject o : q.state.list(ORDERS, u.uid)) if (J.num(o, "orderId", -1) == q.num("orderId", 0)) order = o.deepCopy();
        }
        if (order == null) return Reply.statusError("订单不存在");
        JsonObject shop = q.cat.find("repairShops", "id", J.str(order, "repairShopId", ""));
        order.add("repairShop", J.obj("repairShopId", J.str(shop, "id", ""), "repairShopName", J.str(shop, "name", ""),
                "repairShopAddress", J.str(shop, "address", ""), "repairShopContactTell", J.str(shop, "phone", ""),
                "latitude", J.dbl(shop, "latitude", 0), "longitude", J.dbl(shop, "longitude", 0)));
        order.addProperty("bili", share(q.cat));
        return Reply.status(order);
    }
}
