// Stand-in for the shop backend (test side): puts orders-area records into the stand-in's state
// for tests (a delivery address, shop orders in any state, photo inquiries, inquiry orders, groupon orders), in the
// shape the orders endpoints (OrdersApi) keep them; products and samples come from catalogue.json.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class OrdersSeed {
    private static Catalogue cat;

    private OrdersSeed() { }

    private static synchronized Catalogue cat() {
        if (cat == null) cat = Catalogue.load();
        return cat;
    }

    private static JsonObject sample(String name) {
        return cat().object("orderSamples").getAsJsonObject(name);
    }

    /** A delivery address of the user (张三, 上海 上海市 浦东新区 张杨路100号) with the phone tel, as the address screens keep one. */
    public static void address(State state, String uid, String tel) {
        synchronized (state) {
            state.list(State.ADDRESSES, uid).add(J.obj("id", state.nextId(State.ADDRESSES), "consignee", "张三", "tel", tel,
                    "province", "上海", "city", "上海市", "district", "浦东新区", "distictMap", "上海 上海市 浦东新区", "address", "张杨路100号"));
        }
    }

    /**
     * A shop order of the user with one line per product id (number 1 each), in doStatus (10
     * awaiting payment, 0-4 shipment, 5 receipt, 6 finished: then it can be reviewed, 11
     * cancelled), ordered at orderTime; returns its orderSn.
     */
    public static String shopOrder(State state, String uid, int doStatus, String orderTime, int... productIds) {
        JsonObject a = sample("address");
        synchronized (state) {
            String orderSn = String.format("DPT%08d", state.nextId(State.ORDERS));
            JsonArray lines = new JsonArray();
            double amount = 0;
            for (int id : productIds) {
                JsonObject p = cat().product(id);
                double price = J.dbl(p, "gpPrice", 0);
                amount += price;
                lines.add(J.obj("id", state.nextId("orderLines"), "orderSn", orderSn, "pjOrderSn", "",
                        "productId", id, "supplierCode", J.num(p, "supplierCode", 0), "pnid", J.num(p, "pnid", 0),
                        "spid", J.num(p, "spid", 0), "productName", J.str(p, "name", ""), "image", J.str(p, "image", ""),
                        "stock", J.str(p, "warehouse", ""), "productNumber", 1, "productPrice", J.money(price),
                        "cjPrice", J.money(price), "payStatus", doStatus == 10 || doStatus == 11 ? 0 : 1,
                        "canEvaluate", doStatus == 6 ? 1 : 0));
            }
            JsonObject info = J.obj("orderSn", orderSn, "pjOrderSn", "", "orderTime", orderTime, "doStatus", doStatus,
                    "canEvaluate", doStatus == 6 ? 1 : 0, "orderAmount", J.money(amount), "productAmount", J.money(amount),
                    "freight", J.money(0), "faceValue", J.money(0), "shopName", J.str(a, "userName", ""),
                    "mobile", J.str(a, "mobile", ""), "provincename", J.str(a, "province", ""),
                    "cityname", J.str(a, "city", ""), "distictname", J.str(a, "district", ""),
                    "address", J.str(a, "address", ""));
            state.list(State.ORDERS, uid).add(0, J.obj("order_info", info, "goods_list", lines));
            return orderSn;
        }
    }

    /** The doStatus of the user's shop order, or -1. */
    public static int shopOrderStatus(State state, String uid, String orderSn) {
        synchronized (state) {
            JsonObject o = OrdersApi.order(state, uid, orderSn);
            return o == null ? -1 : J.num(o.getAsJsonObject("order_info"), "doStatus", -1);
        }
    }

    /** A five-star review with this text of the first product of the user's finished order. */
    public static void review(State state, State.User u, String orderSn, String content) {
        synchronized (state) {
            JsonObject line = OrdersApi.order(state, u.uid, orderSn).getAsJsonArray("goods_list").get(0).getAsJsonObject();
            String refused = OrdersApi.review(state, u, J.obj("orderSn", orderSn, "orderItemId", J.str(line, "id", ""),
                    "content", content, "grade", 5, "desScore", 5, "logScore", 5, "serScore", 5, "images", ""));
            if (refused != null) throw new IllegalStateException(refused);
        }
    }

    /** The reviews the user wrote, newest first, as "productId:grade:content:images". */
    public static java.util.List<String> reviews(State state, String uid) {
        java.util.List<String> out = new java.util.ArrayList<>();
        synchronized (state) {
            for (JsonObject r : state.list(State.REVIEWS, uid)) {
                out.add(J.num(r, "productId", 0) + ":" + J.num(r, "grade", 0) + ":" + J.str(r, "content", "") + ":"
                        + J.str(r, "images", ""));
            }
        }
        return out;
    }

    /** A new inquiry of the user for the car chexing (its logo brandImg) awaiting its quote, not yet in the state. */
    static JsonObject newInquiry(State state, String uid, String chexing, String brandImg) {
        int id = state.nextId(OrdersApi.INQUIRIES);
        return J.obj("id", id, "inquirySn", String.format("XJ%08d", id), "userId", uid,
                "chexing", chexing, "brandImg", brandImg,
                "isOfferSuccess", 0, "inquiryStatus", 0, "isUrge", 0, "isFeedback", 0, "isProcess", 0);
    }

    /**
     * A photo inquiry of the user from the catalogue sample, uploaded at uploadTime (ms). offerTime
     * null: awaiting a quote; else quoted then ("yyyy-MM-dd HH:mm:ss"; a quote holds 24 hours).
     * Returns its inquirySn.
     */
    public static String inquiry(State state, String uid, long uploadTime, String offerTime) {
        JsonObject s = sample("inquiry");
        synchronized (state) {
            JsonObject i = newInquiry(state, uid, J.str(s, "chexing", ""), J.str(s, "brandImg", ""));
            i.addProperty("customerName", J.str(s, "customerName", ""));
            i.addProperty("customerNumber", J.str(s, "customerNumber", ""));
            i.addProperty("decsiption", J.str(s, "decsiption", ""));
            i.add("imgList", s.get("imgList"));
            i.addProperty("uploadTime", uploadTime);
            i.addProperty("uploadDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(uploadTime)));
            if (offerTime != null) {
                i.addProperty("isOfferSuccess", 1);
                i.addProperty("inquiryStatus", 1);
                i.addProperty("offerDateTime", offerTime);
                i.addProperty("uname", J.str(s, "uname", ""));
                i.add("productList", s.get("productList"));
            }
            state.list(OrdersApi.INQUIRIES, OrdersApi.ALL).add(0, i);
            return J.str(i, "inquirySn", "");
        }
    }

    /** Whether the inquiry was urged, and its number of pictures and description, as "isUrge:n:text". */
    public static String inquiryState(State state, String inquirySn) {
        JsonObject i = OrdersApi.inquiry(state, inquirySn);
        if (i == null) return null;
        synchronized (state) {
            return J.num(i, "isUrge", 0) + ":" + i.getAsJsonArray("imgList").size() + ":" + J.str(i, "decsiption", "")
                    + ":" + J.num(i, "isOfferSuccess", 0);
        }
    }

    /**
     * A quoted inquiry of the user that became an order in orderstatus (0 unpaid, 1-3 awaiting
     * shipment, 4 shipped, 5 done, 6 cancelled), with the first quote of each product bought once;
     * returns its inquirySn.
     */
    public static String inquiryOrder(State state, String uid, long uploadTime, int orderstatus) {
        JsonObject s = sample("inquiry");
        synchronized (state) {
            String sn = inquiry(state, uid, uploadTime, "2026-01-05 10:00:00");
            JsonObject i = OrdersApi.inquiry(state, sn);
            i.addProperty("isFeedback", 1);
            JsonArray products = new JsonArray();
            double amount = 0;
            String ordersn = "XD" + sn.substring(2);
            for (JsonElement e : s.getAsJsonArray("productList")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject b = p.getAsJsonArray("baojiaList").get(0).getAsJsonObject();
                amount += J.dbl(b, "productPrice", 0);
                products.add(J.obj("id", String.valueOf(state.nextId("inquiryLines")), "ordersn", ordersn,
                        "productname", J.str(b, "brand", "") + " " + J.str(p, "name", ""), "cxjpid", state.nextId("cxjp"),
                        "productnumber", 1, "productprice", J.dbl(b, "productPrice", 0), "tmpprice", J.dbl(b, "tmpPrice", 0),
                        "image", J.str(p, "mainImage", ""), "oe", J.str(p, "oe", ""), "factory", J.str(b, "brand", ""),
                        "isCanRefund", orderstatus == 5 ? 1 : 0, "refundCount", orderstatus == 5 ? 1 : 0));
            }
            JsonObject o = sample("inquiry").getAsJsonObject("order");
            i.add("order", J.obj("id", ordersn, "userid", uid, "ordersn", ordersn, "orderstatus", orderstatus,
                    "ordertime", J.str(i, "uploadDateTime", ""), "orderamount", amount, "inquirysn", sn,
                    "address", J.str(o, "address", ""), "consignee", J.str(o, "consignee", ""),
                    "consigneenum", J.str(o, "consigneenum", ""), "ishurry", 0, "paystatus", orderstatus == 0 ? 2 : 1,
                    "logisticssn", orderstatus >= 4 && orderstatus <= 5 ? J.str(o, "logisticssn", "") : "",
                    "faceValue", 0, "uploadDateTime", J.str(i, "uploadDateTime", ""), "products", products));
            return sn;
        }
    }

    /** The orderstatus of the inquiry's order, or -1. */
    public static int inquiryOrderStatus(State state, String inquirySn) {
        JsonObject i = OrdersApi.inquiry(state, inquirySn);
        synchronized (state) {
            return i == null || !i.has("order") ? -1 : J.num(i.getAsJsonObject("order"), "orderstatus", -1);
        }
    }

    /** A groupon (拼件) order of the user for `number` pieces of the catalogue groupon; returns its orderSn. */
    public static String grouponOrder(State state, String uid, int grouponId, int number) {
        JsonObject g = cat().find("groupons", "id", grouponId);
        JsonObject p = cat().product(J.num(g, "productId", 0));
        synchronized (state) {
            String orderSn = String.format("PJ%08d", state.nextId(OrdersApi.GROUPON_ORDERS));
            JsonArray prices = g.getAsJsonArray("prices");
            double price = J.dbl(prices.get(0).getAsJsonObject(), "price", 0);
            StringBuilder qj = new StringBuilder();
            for (JsonElement e : prices) {
                JsonObject x = e.getAsJsonObject();
                if (qj.length() > 0) qj.append(" / ");
                qj.append(J.num(x, "minnumber", 0)).append('-').append(J.num(x, "maxnumber", 0)).append("件 ¥")
                        .append(J.money(J.dbl(x, "price", 0)));
            }
            long end;
            try {
                end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(J.str(g, "endtime", "")).getTime();
            } catch (java.text.ParseException e) {
                end = 0;
            }
            state.list(OrdersApi.GROUPON_ORDERS, uid).add(0, J.obj("orderSn", orderSn, "pjId", J.num(g, "id", 0),
                    "pjType", J.num(g, "pjType", 1), "isSuccess", 0, "payPrice", J.dbl(g, "payPrice", 0),
                    "selectPjProductPrice", prices,
                    "pjOrderAllInfo", J.obj("stock", J.num(g, "stock", 0), "endTime", end, "subhead", J.str(g, "subhead", ""),
                            "pjStatus", 0, "isSuccess", 0),
                    "pjOrderItem", Catalogue.array(java.util.Collections.singletonList(J.obj(
                            "productId", J.str(p, "id", ""), "supplierCode", J.str(p, "supplierCode", ""),
                            "pnid", J.str(p, "pnid", ""), "spid", J.str(p, "spid", ""), "productName", J.str(p, "name", ""),
                            "mainImage", J.str(p, "image", ""), "number", number, "pjPrice", price,
                            "priceQj", qj.toString())))));
            return orderSn;
        }
    }

    /** How many pictures were uploaded. */
    public static int uploads(State state) {
        synchronized (state) {
            return state.list(OrdersApi.UPLOADS, OrdersApi.ALL).size();
        }
    }
}
