// Stand-in for the shop backend (test side): the older version's endpoints (com.braneza, issue 13).
// BeeQuery sends most of them to /ecmobile/?url=<name> (the name picks the action) and some to
// <bee.server>/mobileInterface/<area>/<name>.htm; each request carries form field "json" with
// "session":{"uid","sid"}. Answers use the "status" envelope the old models read. Users, cars,
// addresses and the cart are the stand-in's own (State), as the program's screens see them; the
// maintenance bookings and orders are kept per user beside them.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class EcmobileApi {
    private EcmobileApi() { }

    static void register(Routes r) {
        r.add("/ecmobile", EcmobileApi::ecmobile);                                          // ?url=<action> [{…,session}]
        r.add("/mobileInterface/myCar/getUserCarList.htm", EcmobileApi::cars);             // CXJK [{session}]
        r.add("/mobileInterface/myCar/setUserCarDefault.htm", EcmobileApi::setDefault);    // [{userCarId,session}]
        r.add("/mobileInterface/myCar/deleteUserCar.htm", EcmobileApi::delete);            // CXDELETE [{userCarId,session}]
        r.add("/mobileInterface/myCar/getDefaultCar.htm", EcmobileApi::defaultCar);        // MORENAICHE [{session}]
        r.add("/mobileInterface/myCar/editUserCar.htm", EcmobileApi::saveCar);             // CXADD, CXBIANJI [{userCar,session}]
        r.add("/mobileInterface/repairShop/cityList.htm", EcmobileApi::shopCities);        // CITYS [{latitude,longitude}]
        r.add("/mobileInterface/repairShop/getRepairShopList.htm", EcmobileApi::shops);    // MDSELECT [{filter,pagination}]
        r.add("/mobileInterface/protect/getProtectList.htm", EcmobileApi::protects);       // WEIXIUBAOYANG [{session}]
        r.add("/mobileInterface/protect/addProtect.htm", EcmobileApi::addProtects);        // ADDPROTECTS [{protectIds,usercarId,session}]
        r.add("/mobileInterface/order/createOrder.htm", EcmobileApi::createOrder);         // CREATEORDER [{repairShopId,appointmentDate,session}]
        r.add("/mobileInterface/order/getOrders.htm", EcmobileApi::orders);                // GETORDERS [{payStatus,serviceStatus,pagination,session}]
    }

    /** /ecmobile/?url=<action>: the actions the old screens under test call. */
    static Reply ecmobile(Req q) {
        String action = q.query.getOrDefault("url", "").replaceFirst("^/", "");
        if ("user/signin".equals(action)) return signin(q);
        if ("user/send_mess_reg".equals(action)) return sendCode(q);
        if ("user/reg_app".equals(action)) return signUp(q);
        if ("user/update_password".equals(action)) return updatePassword(q);
        if ("address/list".equals(action)) return addresses(q);
        if ("address/add".equals(action)) return addAddress(q);
        if ("cart/list".equals(action)) return cart(q);
        if ("search".equals(action)) return search(q);
        if ("goods".equals(action)) return goods(q);
        if ("category".equals(action)) return categories(q);
        if ("car".equals(action) && "carBrand".equals(q.query.get("act"))) return carBrands(q);
        return Reply.statusError("接口不存在: " + action);
    }

    /** The old account answers: status.error_code tells the screen what happened. */
    private static Reply code(int errorCode) {
        return Reply.json(J.obj("status", J.obj("succeed", 1, "error_code", errorCode, "error_desc", "")));
    }

    /**
     * {passcode, telephone}: passcode 0 (sign-up) issues a code for a new number (23) and refuses a
     * number already signed up (27); passcode 1 (new password) issues one for a signed-up number
     * (23), else 25.
     */
    static Reply sendCode(Req q) {
        String phone = q.str("telephone", "");
        boolean known = q.state.userByPhone(phone) != null;
        if (q.num("passcode", 0) == 0 && known) return code(27);
        if (q.num("passcode", 0) == 1 && !known) return code(25);
        q.state.issueCode(phone);
        return code(23);
    }

    /** {telephone, password (encrypted), verify_code} -> 29 signed up; 33 wrong code; 5 not a phone. */
    static Reply signUp(Req q) {
        String phone = q.str("telephone", "");
        if (!phone.matches("[1][34578]\\d{9}")) return code(5);
        String pwd = decrypt(q.str("password", ""));
        synchronized (q.state) {
            if (q.state.userByPhone(phone) != null) return code(27);
            if (!q.state.useCode(phone, q.str("verify_code", ""))) return code(33);
            if (pwd == null || pwd.isEmpty()) return code(8);
            q.state.addUser(phone, pwd, q.cat.object("newUser"));
        }
        return code(29);
    }

    /** {telephone, password (encrypted), verify_code} -> 24 changed; 33 wrong code; 26 failed. */
    static Reply updatePassword(Req q) {
        String phone = q.str("telephone", "");
        String pwd = decrypt(q.str("password", ""));
        synchronized (q.state) {
            State.User u = q.state.userByPhone(phone);
            if (u == null || pwd == null || pwd.isEmpty()) return code(26);
            if (!q.state.useCode(phone, q.str("verify_code", ""))) return code(33);
            u.password = pwd;
        }
        return code(24);
    }

    /**
     * {name, password: hex of the app's MCrypt encryption} -> data {session{uid,sid}, user}. The
     * password is read back with the key and IV the app is given (settings mcrypt.key/mcrypt.iv).
     */
    static Reply signin(Req q) {
        State.User u = q.state.userByPhone(q.str("name", ""));
        String pwd = decrypt(q.str("password", ""));
        if (u == null || u.password == null || !u.password.equals(pwd)) return Reply.statusError("用户名或密码错误");
        String sid = q.state.newSid(u);
        u.loginCount++;
        return Reply.status(J.obj("session", J.obj("uid", u.uid, "sid", sid),
                "user", J.obj("id", u.uid, "name", u.phone)));
    }

    /** The user's maintenance orders: {orderId, orderSn, repairShopId, appointmentDate, usercarId, protectIds, payStatus, serviceStatus}. */
    static final String ORDERS = "ecmOrders";

    /**
     * {repairShopId, appointmentDate}: an unpaid, not yet served order at that shop of the items
     * last booked (addProtect), which it takes; -> {orderSn}.
     */
    static Reply createOrder(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        String shop = q.str("repairShopId", "");
        if (q.cat.find("repairShops", "id", shop) == null) return Reply.statusError("请先选择安装门店");
        synchronized (q.state) {
            List<JsonObject> booked = q.state.list(PROTECTS, u.uid);
            if (booked.isEmpty()) return Reply.statusError("请先选择保养项目");
            JsonObject b = booked.remove(booked.size() - 1);
            int id = q.state.nextId(ORDERS);
            String sn = String.format("BY%08d", id);
            q.state.list(ORDERS, u.uid).add(J.obj("orderId", id, "orderSn", sn, "repairShopId", shop,
                    "appointmentDate", q.str("appointmentDate", ""), "usercarId", J.str(b, "usercarId", ""),
                    "protectIds", J.str(b, "protectIds", ""), "payStatus", "0", "serviceStatus", "0"));
            return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "orderSn", sn));
        }
    }

    /** {payStatus, serviceStatus} ("" = any) -> the user's maintenance orders, newest first, as ORDERS. */
    static Reply orders(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        String pay = q.str("payStatus", ""), service = q.str("serviceStatus", "");
        JsonArray out = new JsonArray();
        synchronized (q.state) {
            List<JsonObject> mine = q.state.list(ORDERS, u.uid);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i);
                if (!pay.isEmpty() && !pay.equals(J.str(o, "payStatus", ""))) continue;
                if (!service.isEmpty() && !service.equals(J.str(o, "serviceStatus", ""))) continue;
                JsonObject shop = q.cat.find("repairShops", "id", J.str(o, "repairShopId", ""));
                out.add(J.obj("orderId", J.num(o, "orderId", 0), "orderSn", J.str(o, "orderSn", ""),
                        "order_time", J.str(o, "appointmentDate", ""), "displatOrderTime", J.str(o, "appointmentDate", ""),
                        "totalProtect", J.str(o, "protectIds", "").split(";").length, "totalGoods", 0,
                        "showStatus", "0".equals(J.str(o, "payStatus", "")) ? "待付款" : "待服务",
                        "repairShopName", J.str(shop, "name", "")));
            }
        }
        JsonObject reply = J.obj("status", J.obj("succeed", 1, "error_desc", ""), "data", out,
                "paginated", J.obj("total", out.size(), "count", out.size(), "more", 0));
        return Reply.json(reply);
    }

    /** The user's delivery addresses (the same ones the program's screens keep), in the old ADDRESS form. */
    static Reply addresses(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonArray out = new JsonArray();
        synchronized (q.state) {
            for (JsonObject a : q.state.list(State.ADDRESSES, u.uid)) {
                out.add(J.obj("id", J.num(a, "id", 0), "consignee", J.str(a, "consignee", ""),
                        "tel", J.str(a, "tel", ""), "address", J.str(a, "address", "")));
            }
        }
        return Reply.status(out);
    }

    /** {session, address{consignee,tel,address}} -> a new address (the default when it is the first). */
    static Reply addAddress(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject in = q.jsonObj().has("address") && q.jsonObj().get("address").isJsonObject()
                ? q.jsonObj().getAsJsonObject("address") : new JsonObject();
        String consignee = J.str(in, "consignee", ""), tel = J.str(in, "tel", ""), address = J.str(in, "address", "");
        if (consignee.isEmpty() || tel.isEmpty() || address.isEmpty()) return Reply.statusError("请填写完整的收货信息");
        synchronized (q.state) {
            List<JsonObject> mine = q.state.list(State.ADDRESSES, u.uid);
            mine.add(J.obj("id", q.state.nextId(State.ADDRESSES), "consignee", consignee, "tel", tel,
                    "address", address, "default_address", mine.isEmpty() ? 1 : 0));
        }
        return Reply.status(null);
    }

    /**
     * The user's cart (the same one the program's screens fill) in the old form: goods_list rows
     * (rec_id is the goods' spid) and total {goods_price, goods_num = pieces}. Nobody signed in: empty.
     */
    static Reply cart(Req q) {
        State.User u = q.user();
        JsonArray rows = new JsonArray();
        double sum = 0;
        int pieces = 0;
        if (u != null) {
            synchronized (q.state) {
                for (java.util.Map.Entry<String, Integer> e : q.state.cart(u.uid).entrySet()) {
                    JsonObject p = q.cat.productBySpid(e.getKey());
                    if (p == null) continue;
                    double price = J.dbl(p, "price", 0);
                    rows.add(J.obj("rec_id", e.getKey(), "goods_id", J.str(p, "id", ""), "goods_name", J.str(p, "name", ""),
                            "goods_number", String.valueOf(e.getValue()), "goods_price", money(price),
                            "subtotal", money(price * e.getValue()), "goods_img", J.str(p, "image", "")));
                    sum += price * e.getValue();
                    pieces += e.getValue();
                }
            }
        }
        return Reply.status(J.obj("goods_list", rows, "total", J.obj("goods_price", money(sum), "goods_num", pieces)));
    }

    /**
     * {filter{keywords, category_id, brand_id, sort_by}, pagination{page,count}} -> the catalogue's
     * goods that match (a category matches its own goods and its sub-categories'), as SIMPLEGOODS;
     * sort_by price_desc / price_asc, else (is_hot) catalogue order.
     */
    static Reply search(Req q) {
        JsonObject f = q.jsonObj() != null && q.jsonObj().has("filter") && q.jsonObj().get("filter").isJsonObject()
                ? q.jsonObj().getAsJsonObject("filter") : new JsonObject();
        JsonObject page = q.jsonObj() != null && q.jsonObj().has("pagination") && q.jsonObj().get("pagination").isJsonObject()
                ? q.jsonObj().getAsJsonObject("pagination") : new JsonObject();
        String keywords = J.str(f, "keywords", ""), category = J.str(f, "category_id", ""), brand = J.str(f, "brand_id", "");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject p : q.cat.list("products")) {
            if (!keywords.isEmpty() && !J.str(p, "name", "").contains(keywords)) continue;
            if (!category.isEmpty() && !category.equals(J.str(p, "categoryId", ""))
                    && !category.equals(J.str(q.cat.find("categories", "id", J.str(p, "categoryId", "")), "parentId", ""))) continue;
            if (!brand.isEmpty() && !brand.equals(J.str(p, "brandId", ""))) continue;
            found.add(p);
        }
        String sort = J.str(f, "sort_by", "");
        if ("price_desc".equals(sort)) found.sort((a, b) -> Double.compare(J.dbl(b, "price", 0), J.dbl(a, "price", 0)));
        if ("price_asc".equals(sort)) found.sort((a, b) -> Double.compare(J.dbl(a, "price", 0), J.dbl(b, "price", 0)));
        int count = Math.max(1, J.num(page, "count", 10)), from = (Math.max(1, J.num(page, "page", 1)) - 1) * count;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + count); i++) {
            JsonObject p = found.get(i);
            out.add(J.obj("id", J.str(p, "id", ""), "goods_id", J.str(p, "id", ""), "goods_name", J.str(p, "name", ""),
                    "name", J.str(p, "name", ""), "shop_price", money(J.dbl(p, "price", 0)),
                    "market_price", money(J.dbl(p, "price", 0)), "promote_price", "", "goods_img", J.str(p, "image", "")));
        }
        return Reply.status(out);
    }

    /** {goods_id} -> the catalogue's goods (prices as plain numbers), or an error for an unknown id. */
    static Reply goods(Req q) {
        JsonObject p = q.cat.product(q.str("goods_id", ""));
        if (p == null) return Reply.statusError("商品不存在");
        String price = String.format(java.util.Locale.ROOT, "%.2f", J.dbl(p, "price", 0));
        return Reply.status(J.obj("id", J.str(p, "id", ""), "goods_name", J.str(p, "name", ""), "shop_price", price,
                "market_price", price, "goods_number", J.num(p, "stockNumber", 0), "img", J.obj("url", J.str(p, "image", ""))));
    }

    /** The catalogue's top categories {id, name}. */
    static Reply categories(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject c : q.cat.list("categories")) {
            if (J.num(c, "parentId", -1) == 0) out.add(J.obj("id", J.str(c, "id", ""), "name", J.str(c, "name", "")));
        }
        return Reply.status(out);
    }

    /** /car&act=carBrand: the catalogue's car makes as CAR_BRAND. */
    static Reply carBrands(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject m : q.cat.list("carMakes")) {
            out.add(J.obj("brand_id", J.str(m, "id", ""), "brand_name", J.str(m, "name", ""),
                    "brand_logo", J.str(m, "logo", ""), "brand_letter", J.str(m, "letter", "")));
        }
        return Reply.status(out);
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "¥%.2f", v);
    }

    /** Kilometres between two points (haversine). */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /**
     * {latitude, longitude} -> the provinces (catalogue regions of type 1) with their cities (type 2)
     * and how many repair shops each has; provinceIndex/cityIndex name the city of the shop nearest
     * to the point.
     */
    static Reply shopCities(Req q) {
        double lat = dbl(q.str("latitude", "0")), lon = dbl(q.str("longitude", "0"));
        List<JsonObject> regions = q.cat.list("regions"), shops = q.cat.list("repairShops");
        JsonObject nearest = null;
        for (JsonObject sh : shops) {
            if (nearest == null || km(lat, lon, J.dbl(sh, "latitude", 0), J.dbl(sh, "longitude", 0))
                    < km(lat, lon, J.dbl(nearest, "latitude", 0), J.dbl(nearest, "longitude", 0))) nearest = sh;
        }
        JsonArray provinces = new JsonArray();
        int provinceIndex = 0, cityIndex = 0;
        for (JsonObject p : regions) {
            if (J.num(p, "type", 0) != 1) continue;
            JsonArray sons = new JsonArray();
            int provinceShops = 0;
            for (JsonObject c : regions) {
                if (J.num(c, "type", 0) != 2 || J.num(c, "parentId", -1) != J.num(p, "id", 0)) continue;
                int n = 0;
                for (JsonObject sh : shops) if (J.num(sh, "cityId", 0) == J.num(c, "id", 0)) n++;
                if (nearest != null && J.num(nearest, "cityId", 0) == J.num(c, "id", 0)) {
                    provinceIndex = provinces.size();
                    cityIndex = sons.size();
                }
                sons.add(J.obj("regionId", J.num(c, "id", 0), "regionName", J.str(c, "name", ""), "shopNumber", n));
                provinceShops += n;
            }
            provinces.add(J.obj("regionId", J.num(p, "id", 0), "regionName", J.str(p, "name", ""),
                    "shopNumber", provinceShops, "sons", sons));
        }
        JsonObject out = J.obj("status", J.obj("succeed", 1, "error_desc", ""), "data", provinces);
        out.addProperty("provinceIndex", provinceIndex);
        out.addProperty("cityIndex", cityIndex);
        return Reply.json(out);
    }

    private static double dbl(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * {filter{sort_by, latitude, longitude, region_id}, pagination{page,count}} -> the catalogue's
     * repair shops (of the city region_id when given) as SELECTSTORES, with their distance from the
     * point. The old tabs send "price_desc" (附近: nearest first), "price_asc" (评价: best rated
     * first) and "sales_asc"/"default" (catalogue order).
     */
    static Reply shops(Req q) {
        JsonObject in = q.jsonObj() == null ? new JsonObject() : q.jsonObj();
        JsonObject f = in.has("filter") && in.get("filter").isJsonObject() ? in.getAsJsonObject("filter") : new JsonObject();
        JsonObject page = in.has("pagination") && in.get("pagination").isJsonObject() ? in.getAsJsonObject("pagination") : new JsonObject();
        double lat = J.dbl(f, "latitude", 0), lon = J.dbl(f, "longitude", 0);
        String region = J.str(f, "region_id", "");
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject sh : q.cat.list("repairShops")) {
            if (!region.isEmpty() && !"null".equals(region) && !region.equals(J.str(sh, "cityId", ""))) continue;
            sh.addProperty("_km", km(lat, lon, J.dbl(sh, "latitude", 0), J.dbl(sh, "longitude", 0)));
            found.add(sh);
        }
        String sort = J.str(f, "sort_by", "");
        if ("price_desc".equals(sort)) found.sort((a, b) -> Double.compare(J.dbl(a, "_km", 0), J.dbl(b, "_km", 0)));
        if ("price_asc".equals(sort)) found.sort((a, b) -> Double.compare(J.dbl(b, "score", 0), J.dbl(a, "score", 0)));
        int count = Math.max(1, J.num(page, "count", 10)), from = (Math.max(1, J.num(page, "page", 1)) - 1) * count;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + count); i++) {
            JsonObject sh = found.get(i);
            StringBuilder services = new StringBuilder();
            if (sh.has("services")) for (com.google.gson.JsonElement e : sh.getAsJsonArray("services")) {
                services.append(services.length() == 0 ? "" : ",").append(e.getAsString());
            }
            out.add(J.obj("repairShopId", J.str(sh, "id", ""), "repairShopName", J.str(sh, "name", ""),
                    "repairShopAddress", J.str(sh, "address", ""), "repairShopContactTell", J.str(sh, "phone", ""),
                    "repairShopImage1", J.str(sh, "image", ""), "repairShopImage2", J.str(sh, "image", ""),
                    "repairShopType", services.toString(), "repairShopBussiness", services.toString(),
                    "latitude", J.dbl(sh, "latitude", 0), "longitude", J.dbl(sh, "longitude", 0),
                    "distance", Math.round(J.dbl(sh, "_km", 0) * 10) / 10.0));
        }
        JsonObject reply = J.obj("status", J.obj("succeed", 1, "error_desc", ""), "data", out, "mapItems", out,
                "paginated", J.obj("total", found.size(), "count", out.size(), "more", from + count < found.size() ? 1 : 0));
        return Reply.json(reply);
    }

    /** The user's maintenance bookings: {usercarId, protectIds "11;21"}, newest last. */
    static final String PROTECTS = "ecmProtects";

    /** The maintenance items offered (catalogue ecmProtectTypes). */
    static Reply protects(Req q) {
        return Reply.status(Catalogue.array(q.cat.list("ecmProtectTypes")));
    }

    /** {protectIds: ids joined by ";", usercarId} -> the items are booked for that car of the user. */
    static Reply addProtects(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        String carId = q.str("usercarId", ""), ids = q.str("protectIds", "");
        synchronized (q.state) {
            if (car(q.state.list(State.CARS, u.uid), carId) == null) return Reply.statusError("车辆不存在");
            if (ids.isEmpty()) return Reply.statusError("请选择保养项目");
            q.state.list(PROTECTS, u.uid).add(J.obj("usercarId", carId, "protectIds", ids));
        }
        return Reply.status(null);
    }

    /** The user's default car in the old USERCAR form (data is absent when there is none). */
    static Reply defaultCar(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            for (JsonObject c : q.state.list(State.CARS, u.uid)) {
                if ("1".equals(J.str(c, "isDefault", ""))) return Reply.status(oldCar(c));
            }
        }
        return Reply.status(null);
    }

    private static JsonObject oldCar(JsonObject c) {
        return J.obj("userCarId", J.str(c, "id", ""), "isDefault", J.num(c, "isDefault", 0),
                "brandName", J.str(c, "brandName", ""), "carYear", J.str(c, "nianKuan", ""),
                "brandIcon", J.str(c, "brandIcon", ""), "drivingDistance", J.str(c, "distance", ""),
                "roadTime", J.str(c, "roadTime", ""), "chassisNumber", J.str(c, "vin", ""));
    }

    /** The user's cars in the old USERCAR form. */
    static Reply cars(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonArray out = new JsonArray();
        synchronized (q.state) {
            for (JsonObject c : q.state.list(State.CARS, u.uid)) out.add(oldCar(c));
        }
        return Reply.status(out);
    }

    /**
     * {userCar (USERCAR), session}: without a userCarId a new car (at most five; the first is the
     * default), else a change of that car. chassisNumber carries the plate the old screens ask for.
     */
    static Reply saveCar(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject in = q.jsonObj().has("userCar") && q.jsonObj().get("userCar").isJsonObject()
                ? q.jsonObj().getAsJsonObject("userCar") : new JsonObject();
        synchronized (q.state) {
            List<JsonObject> cars = q.state.list(State.CARS, u.uid);
            String id = J.str(in, "userCarId", "");
            JsonObject c;
            if (id.isEmpty()) {
                if (cars.size() >= 5) return Reply.statusError("抱歉,您的车库已满");
                c = J.obj("id", String.valueOf(q.state.nextId(State.CARS)), "isDefault", cars.isEmpty() ? "1" : "0");
                cars.add(c);
            } else if ((c = car(cars, id)) == null) {
                return Reply.statusError("车辆不存在");
            }
            String[][] keys = {{"brandName", "brandName"}, {"carYear", "nianKuan"}, {"carGas", "paiLiang"},
                    {"brandIcon", "brandIcon"}, {"drivingDistance", "distance"}, {"startDriveTime", "buyTime"},
                    {"roadTime", "roadTime"}, {"chassisNumber", "chePai"}};
            for (String[] k : keys) if (in.has(k[0])) c.addProperty(k[1], J.str(in, k[0], ""));
        }
        return Reply.status(null);
    }

    static Reply setDefault(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            List<JsonObject> cars = q.state.list(State.CARS, u.uid);
            JsonObject chosen = car(cars, q.str("userCarId", ""));
            if (chosen == null) return Reply.statusError("车辆不存在");
            for (JsonObject c : cars) c.addProperty("isDefault", c == chosen ? "1" : "0");
        }
        return Reply.status(null);
    }

    static Reply delete(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            List<JsonObject> cars = q.state.list(State.CARS, u.uid);
            JsonObject c = car(cars, q.str("userCarId", ""));
            if (c == null) return Reply.statusError("车辆不存在");
            cars.remove(c);
        }
        return Reply.status(null);
    }

    private static JsonObject car(List<JsonObject> cars, String id) {
        for (JsonObject c : cars) if (J.str(c, "id", "").equals(id)) return c;
        return null;
    }

    /** AES/CBC of hex, zero padding dropped; null when it can't be read. */
    private static String decrypt(String hex) {
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(System.getProperty("mcrypt.key", "").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(System.getProperty("mcrypt.iv", "").getBytes(StandardCharsets.UTF_8)));
            String s = new String(cipher.doFinal(data), StandardCharsets.UTF_8);
            int end = s.indexOf('\0');
            return end < 0 ? s : s.substring(0, end);
        } catch (Exception e) {
            return null;
        }
    }
}
