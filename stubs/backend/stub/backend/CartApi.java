// Stand-in for the shop backend (test side): cart, checkout and payment endpoints: add to / change
// / delete cart lines, move them to favourites, check the goods of an order, make the (unpaid)
// order, and the WeChat prepay answer. Prices always come from the catalogue (a groupon's or
// welfare deal's price for their lines), never from the request.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

final class CartApi {
    private CartApi() { }

    static void register(Routes r) {
        r.add("/czcart/create.shtml", CartApi::create);                          // CART_CREATE [doPost]
        r.add("/czcart/update.shtml", CartApi::update);                          // CART_UPDATE [doPost]
        r.add("/czcart/delete.shtml", CartApi::delete);                          // CART_DELETE [doPost]
        r.add("/czproductCollect/insertCartCollect.shtml", CartApi::toCollect);  // INSERTCARTCOLLECT [doPost]
        r.add("/czflow/checkOrder.shtml", CartApi::checkCart);                   // FLOW_CHECKORDER [doPost]
        r.add("/czflow/newCheckOrder.shtml", CartApi::checkGoods);               // FLOW_NEWCHECKORDER [doPost]
        r.add("/czflow/done.shtml", CartApi::done);                              // FLOW_DONE [doPost]
        r.add("/czflow/WXClientAdvice.shtml", CartApi::wxPrepay);                // WXCLIENTADVICE [doPost]
        // Served here only while no other area registers them (Routes.addFallback).
        r.addFallback("/czproduct/goods.shtml", CartApi::goods);                 // GOODS [doPost]
        r.addFallback("/user/ownerCaraddressList.shtml", CartApi::addresses);    // ADDRESS_LIST [doPost]
        r.addFallback("/czflow/findOrder.shtml", CartApi::orders);              // ORDER_LIST [doPost]
        r.addFallback("/myCar/repairShopList.shtml", CartApi::repairShops);     // MDSELECT [doPost]
        r.addFallback("/images", q -> new Reply(200, "image/png", Png.forName(q.param(0))));
    }

    /** Body {session, spid, number, ...} -> data {goods_name, cartNumber (lines in the cart)}. */
    static Reply create(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject p = q.cat.productBySpid(q.str("spid", ""));
        if (p == null) return Reply.statusError("商品不存在");
        int number = q.num("number", 0);
        if (number < 1) return Reply.statusError("购买数量至少为1件");
        synchronized (q.state) {
            LinkedHashMap<String, Integer> cart = q.state.cart(u.uid);
            Integer had = cart.get(J.str(p, "spid", ""));
            if ((had == null ? 0 : had) + number > J.num(p, "stockNumber", 0)) return Reply.statusError("库存不足");
            q.state.addToCart(u.uid, J.str(p, "spid", ""), number);
            return Reply.status(J.obj("goods_name", J.str(p, "name", ""), "cartNumber", cart.size()));
        }
    }

    /** Body {session, spid, goods_id, supplierCode, new_number}: 1 <= new_number <= stock. */
    static Reply update(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        String spid = q.str("spid", "");
        int number = q.num("new_number", 0);
        JsonObject p = q.cat.productBySpid(spid);
        synchronized (q.state) {
            LinkedHashMap<String, Integer> cart = q.state.cart(u.uid);
            if (p == null || !cart.containsKey(spid)) return Reply.statusError("购物车中没有该商品");
            if (number < 1) return Reply.statusError("购买数量至少为1件");
            if (number > J.num(p, "stockNumber", 0)) return Reply.statusError("库存不足");
            cart.put(spid, number);
        }
        return Reply.status(J.obj("spid", spid, "number", number));
    }

    /** Body {session, goodsArray:[{spid:n}]}: removes those lines. */
    static Reply delete(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject o = q.jsonObj();
        JsonArray a = o != null && o.has("goodsArray") ? o.getAsJsonArray("goodsArray") : new JsonArray();
        synchronized (q.state) {
            LinkedHashMap<String, Integer> cart = q.state.cart(u.uid);
            for (JsonElement e : a) cart.remove(J.str(e.getAsJsonObject(), "spid", ""));
        }
        return Reply.status(null);
    }

    /**
     * Body {session, collectList: "[CollectGoods...]" (a JSON string)}: each product becomes a
     * favourite (kept once) and leaves the cart.
     */
    static Reply toCollect(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonElement list = J.parse(q.str("collectList", "[]"));
        if (list == null || !list.isJsonArray()) return Reply.statusError("参数错误");
        synchronized (q.state) {
            List<JsonObject> favourites = q.state.list(State.COLLECTIONS, u.uid);
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                JsonObject p = q.cat.productBySpid(J.str(g, "spId", ""));
                if (p == null) continue;
                q.state.cart(u.uid).remove(J.str(p, "spid", ""));
                boolean known = false;
                for (JsonObject f : favourites) known |= J.str(p, "spid", "").equals(J.str(f, "spid", null));
                if (!known) {
                    favourites.add(J.obj("id", q.state.nextId(State.COLLECTIONS), "productId", J.num(p, "id", 0),
                            "spid", J.str(p, "spid", ""), "pnid", J.str(p, "pnid", ""), "supplierCode", J.str(p, "supplierCode", ""),
                            "productName", J.str(p, "name", ""), "mainImage", image(p), "shopPrice", J.money(J.dbl(p, "price", 0)),
                            "gpPrice", J.money(J.dbl(p, "gpPrice", 0))));
                }
            }
        }
        return Reply.status(null);
    }

    /** Body {session, spids:[..]} (the lines picked in the cart) -> data {goods_list, freight}. */
    static Reply checkCart(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject o = q.jsonObj();
        JsonArray spids = o != null && o.has("spids") ? o.getAsJsonArray("spids") : new JsonArray();
        if (spids.size() == 0) return Reply.statusError("请选择要结算的商品");
        List<JsonObject> goods = new ArrayList<>();
        synchronized (q.state) {
            LinkedHashMap<String, Integer> cart = q.state.cart(u.uid);
            for (JsonElement e : spids) {
                Integer n = cart.get(e.getAsString());
                JsonObject p = q.cat.productBySpid(e.getAsString());
                if (n == null || p == null) return Reply.statusError("购物车中没有该商品");
                goods.add(line(p, n));
            }
        }
        return checked(q, goods);
    }

    /** Body {session, goods_list:[{spid|productId, number, ...}]} (buy now) -> data {goods_list, freight}. */
    static Reply checkGoods(Req q) {
        if (q.user() == null) return Reply.statusError("请先登录");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : items(q)) {
            JsonObject p = product(q, g);
            if (p == null) return Reply.statusError("商品不存在");
            goods.add(line(q, g, p));
        }
        if (goods.isEmpty()) return Reply.statusError("请选择要结算的商品");
        return checked(q, goods);
    }

    private static Reply checked(Req q, List<JsonObject> goods) {
        for (JsonObject g : goods) {
            if (J.num(g, "number", 0) < 1) return Reply.statusError("购买数量至少为1件");
            if (J.num(g, "number", 0) > J.num(g, "stockNumber", 0)) return Reply.statusError(J.str(g, "productName", "") + " 库存不足");
        }
        return Reply.status(J.obj("goods_list", Catalogue.array(goods), "freight", J.money(freight(q, total(goods)))));
    }

    /**
     * Body {goods_list, address{..} | repairShopId, deliveryType, paymentType (0 支付宝, 1 微信,
     * 2 货到付款), couponId, shoppingcart, session} -> {"status":..,"order_info":{orderSn,
     * order_amount, orderInfoUrl, payOrderSn}}. The order is kept unpaid (doStatus 10; 货到付款:
     * awaiting shipment, 0); goods bought from the cart leave it. A welfare deal (prizeId) of an
     * ordered product is bought once per user and lowers the deal's stock; a groupon line (pjId)
     * also makes the groupon order (拼件单). The coupon couponId (the user's, usable on the
     * goods as CouponApi.available tells) comes off the goods, leaving at least 0.01 to pay, and
     * is used up.
     */
    static Reply done(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject o = q.jsonObj();
        int delivery = q.num("deliveryType", 0), payment = q.num("paymentType", 0);
        JsonObject address = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : null;
        JsonObject shop = q.cat.find("repairShops", "id", q.str("repairShopId", ""));
        if (delivery == 0 && (address == null || J.str(address, "address", "").isEmpty())) return Reply.statusError("请选择收货地址");
        if (delivery == 1 && shop == null) return Reply.statusError("请选择门店");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : items(q)) {
            JsonObject p = product(q, g);
            if (p == null) return Reply.statusError("商品不存在");
            goods.add(line(q, g, p));
        }
        Reply bad = goods.isEmpty() ? Reply.statusError("请选择要结算的商品") : null;
        for (JsonObject g : goods) {
            if (bad == null && J.num(g, "number", 0) > J.num(g, "stockNumber", 0)) bad = Reply.statusError(J.str(g, "productName", "") + " 库存不足");
        }
        if (bad != null) return bad;
        double productAmount = total(goods), freight = freight(q, productAmount);
        synchronized (q.state) {
            for (JsonObject g : goods) {
                String refused = g.has("prizeId") ? WelfareApi.refusal(q, u, J.str(g, "prizeId", "")) : null;
                if (refused != null) return Reply.statusError(refused);
            }
            JsonObject coupon = null;
            for (JsonObject c : q.state.list(State.COUPONS, u.uid)) {
                if (!J.str(c, "couponNo", "").equals(q.str("couponId", ""))) continue;
                for (JsonObject g : goods) {
                    if (CouponApi.usable(c, productAmount, null, J.str(g, "productId", ""), J.str(g, "categoryId", ""))) coupon = c;
                }
            }
            if (coupon == null && !q.str("couponId", "").isEmpty()) return Reply.statusError("优惠券不可用");
            double faceValue = coupon == null ? 0 : J.dbl(coupon, "faceValue", 0);
            if (coupon != null) coupon.addProperty("used", true);
            String orderSn = String.format("DPT%08d", q.state.nextId(State.ORDERS)), pjOrderSn = "";
            JsonArray lines = new JsonArray();
            for (JsonObject g : goods) {
                if (g.has("pjId")) pjOrderSn = OrdersSeed.grouponOrder(q.state, u.uid, J.num(g, "pjId", 0), J.num(g, "number", 1));
                if (g.has("prizeId")) q.state.list(WelfareApi.BUYS, u.uid).add(J.obj("prizeId", J.str(g, "prizeId", ""), "number", J.num(g, "number", 0)));
                lines.add(J.obj("id", q.state.nextId("orderLines"), "orderSn", orderSn, "pjOrderSn", pjOrderSn,
                        "productId", J.num(g, "productId", 0), "supplierCode", J.num(g, "supplierCode", 0),
                        "pnid", J.num(g, "pnid", 0), "spid", J.num(g, "spid", 0), "productName", J.str(g, "productName", ""),
                        "image", J.str(g, "mainImage", ""), "stock", J.str(g, "stock", ""), "productNumber", J.num(g, "number", 0),
                        "productPrice", J.money(J.dbl(g, "gpPrice", 0)), "cjPrice", J.money(J.dbl(g, "gpPrice", 0)),
                        "payStatus", payment, "canEvaluate", 0));
                if (J.bool(o, "shoppingcart")) q.state.cart(u.uid).remove(J.str(g, "spid", ""));
            }
            JsonObject info = J.obj("orderSn", orderSn, "pjOrderSn", pjOrderSn,
                    "orderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                    "doStatus", payment == 2 ? 0 : 10, "canEvaluate", 0,
                    "orderAmount", J.money(productAmount), "productAmount", J.money(productAmount),
                    "freight", J.money(freight), "faceValue", J.money(faceValue), "paymentType", payment, "deliveryType", delivery,
                    "shopName", delivery == 1 ? J.str(shop, "name", "") : J.str(address, "userName", ""),
                    "mobile", delivery == 1 ? J.str(shop, "phone", "") : J.str(address, "mobile", ""),
                    "provincename", delivery == 1 ? "" : J.str(address, "province", ""),
                    "cityname", delivery == 1 ? "" : J.str(address, "city", ""),
                    "distictname", delivery == 1 ? "" : J.str(address, "district", ""),
                    "address", delivery == 1 ? J.str(shop, "address", "") : J.str(address, "address", ""));
            q.state.list(State.ORDERS, u.uid).add(0, J.obj("order_info", info, "goods_list", lines));
            double pay = productAmount - faceValue > 0 ? productAmount + freight - faceValue : 0.01;
            // No Alipay keys here: the order string is left unsigned, as a server without keys would.
            String aliOrder = "biz_content={\"out_trade_no\":\"" + orderSn + "\",\"total_amount\":\"" + J.money(pay) + "\"}";
            return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""),
                    "order_info", J.obj("orderSn", orderSn, "order_amount", J.money(pay), "orderInfoUrl", aliOrder,
                            "payOrderSn", "P" + orderSn)));
        }
    }

    /** Body {orderSn, description, totalAmount, userId} -> data {partnerid, prepayid, package, noncestr, timestamp, sign}. */
    static Reply wxPrepay(Req q) {
        if (q.user() == null) return Reply.statusError("请先登录");
        String sn = q.str("orderSn", "");
        if (sn.isEmpty()) return Reply.statusError("订单不存在");
        return Reply.status(J.obj("partnerid", "", "prepayid", "wx" + sn, "package", "Sign=WXPay",
                "noncestr", Integer.toHexString(sn.hashCode()), "timestamp", "0", "sign", ""));
    }

    /** GOODS: body {goods_id, spid?, pnid, supplierCode, session} -> data (Goods bean). */
    static Reply goods(Req q) {
        JsonObject p = q.cat.product(q.str("goods_id", ""));
        if (p == null) return Reply.statusError("商品不存在");
        State.User u = q.user();
        boolean collected = false;
        if (u != null) for (JsonObject f : q.state.list(State.COLLECTIONS, u.uid)) collected |= J.str(p, "spid", "").equals(J.str(f, "spid", null));
        return Reply.status(J.obj("goods_id", J.str(p, "id", ""), "factory_sn", J.str(p, "factorySn", ""),
                "categoryId", J.str(p, "categoryId", ""), "brandId", J.str(p, "brandId", ""), "mainImage", image(p),
                "storage", J.str(p, "warehouse", ""), "number", J.num(p, "stockNumber", 0),
                "costPrice", J.money(J.dbl(p, "price", 0)), "gpPrice", J.money(J.dbl(p, "gpPrice", 0)),
                "tmpPrice", J.money(J.dbl(p, "gpPrice", 0)), "isCollect", collected ? 1 : 0, "goods_cats", "",
                "description", J.str(p, "name", ""), "pictures", new JsonArray(), "pdPros", new JsonArray()));
    }

    /** ADDRESS_LIST: the user's addresses (AddressListInfo.DataBean), the default first. */
    static Reply addresses(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        return Reply.status(Catalogue.array(q.state.list(State.ADDRESSES, u.uid)));
    }

    /**
     * ORDER_LIST: body {pagination{page,count}, session, type} -> data {order:[{order_info, goods_list}]};
     * type await_pay = doStatus 10, await_ship = 0..4, shipped = 5, anything else = all.
     */
    static Reply orders(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject o = q.jsonObj();
        JsonObject page = o != null && o.has("pagination") ? o.getAsJsonObject("pagination") : new JsonObject();
        int from = (Math.max(1, J.num(page, "page", 1)) - 1) * Math.max(1, J.num(page, "count", 10));
        int count = Math.max(1, J.num(page, "count", 10));
        String type = q.str("type", "");
        List<JsonObject> picked = new ArrayList<>();
        synchronized (q.state) {
            for (JsonObject order : q.state.list(State.ORDERS, u.uid)) {
                int s = J.num(order.getAsJsonObject("order_info"), "doStatus", -1);
                boolean in = "await_pay".equals(type) ? s == 10 : "await_ship".equals(type) ? s >= 0 && s <= 4
                        : "shipped".equals(type) ? s == 5 : true;
                if (in) picked.add(order.deepCopy());
            }
        }
        return Reply.status(J.obj("order", Catalogue.array(picked.subList(Math.min(from, picked.size()), Math.min(from + count, picked.size())))));
    }

    /** MDSELECT: body {lat,log | regionId,type, pagination{page,count}} -> data [ChooseRepairShopInfo.DataBean]. */
    static Reply repairShops(Req q) {
        JsonObject o = q.jsonObj();
        JsonObject page = o != null && o.has("pagination") ? o.getAsJsonObject("pagination") : new JsonObject();
        int count = Math.max(1, J.num(page, "count", 10)), from = (Math.max(1, J.num(page, "page", 1)) - 1) * count;
        String region = q.str("regionId", "");
        JsonArray data = new JsonArray();
        int i = 0;
        for (JsonObject s : q.cat.list("repairShops")) {
            if (!region.isEmpty() && !region.equals(J.str(s, "cityId", ""))) continue;
            if (i++ < from || data.size() >= count) continue;
            data.add(J.obj("id", J.num(s, "id", 0), "name", J.str(s, "name", ""), "tell", J.str(s, "phone", ""),
                    "mobile", J.str(s, "phone", ""), "address", J.str(s, "address", ""), "mainImage", J.str(s, "image", ""),
                    "lat", J.dbl(s, "latitude", 0), "lng", J.dbl(s, "longitude", 0), "isHz", "1", "isrz", 1));
        }
        return Reply.status(data);
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The app cuts image paths from their "images" part on; the stand-in serves /images/<name>. */
    static String image(JsonObject p) {
        return J.str(p, "image", "").replace("/standin/img/", "/images/");
    }

    private static JsonObject line(JsonObject p, int number) {
        return HomeApi.cartItem(p, number);
    }

    /**
     * The line g asks for, of product p: a groupon of p that g names (pjId) costs its payPrice (the
     * line keeps its pjId); a welfare prize of p costs the prize price (the line keeps its prizeId)
     * when the order names it (prizeId), or else, bought at once (not from the cart), when the user
     * opened that deal and may still buy it (WelfareApi.opened: the check names no prize); else the
     * catalogue's.
     */
    private static JsonObject line(Req q, JsonObject g, JsonObject p) {
        JsonObject line = line(p, J.num(g, "number", 1));
        String productId = J.str(p, "id", "");
        JsonObject groupon = q.cat.find("groupons", "id", (int) J.dbl(g, "pjId", 0));
        Double deal = null;
        if (groupon != null && productId.equals(J.str(groupon, "productId", ""))) {
            deal = J.dbl(groupon, "payPrice", 0);
            line.addProperty("pjId", J.num(groupon, "id", 0));
        }
        String named = q.str("prizeId", "");
        List<String> deals = !named.isEmpty() ? Collections.singletonList(named)
                : J.bool(q.jsonObj(), "shoppingcart") ? Collections.<String>emptyList() : WelfareApi.opened(q);
        for (JsonElement e : q.cat.object("welfare").getAsJsonArray("prizes")) {
            JsonObject w = e.getAsJsonObject();
            if (productId.equals(J.str(w, "productId", "")) && deals.contains(J.str(w, "id", ""))) {
                deal = J.dbl(w, "price", 0);
                line.addProperty("prizeId", J.str(w, "id", ""));
            }
        }
        if (deal != null) {
            line.add("gpPrice", J.money(deal));
            line.add("tmpPrice", J.money(deal));
        }
        return line;
    }

    private static List<JsonObject> items(Req q) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject o = q.jsonObj();
        if (o == null || !o.has("goods_list") || !o.get("goods_list").isJsonArray()) return out;
        for (JsonElement e : o.getAsJsonArray("goods_list")) {
            if (e.isJsonPrimitive()) e = J.parse(e.getAsString());   // the engine-oil page sends JSON strings
            if (e != null && e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject product(Req q, JsonObject g) {
        JsonObject p = q.cat.productBySpid(J.str(g, "spid", ""));
        return p != null ? p : q.cat.product(J.str(g, "productId", ""));
    }

    private static double total(List<JsonObject> goods) {
        double t = 0;
        for (JsonObject g : goods) t += J.num(g, "number", 0) * J.dbl(g, "gpPrice", 0);
        return t;
    }

    /** Freight from the catalogue's "cartRules": free from freeFreightFrom on. */
    private static double freight(Req q, double goodsTotal) {
        JsonObject rules = q.cat.object("cartRules");
        return goodsTotal >= J.dbl(rules, "freeFreightFrom", 99) ? 0 : J.dbl(rules, "freight", 10);
    }
}
