// Stand-in for the shop backend (test side): orders, reviews, after-sales and inquiries: shop order
// lists by status and cancelling, product reviews and my reviews, the picture upload, groupon (拼件)
// orders, photo inquiries (lists, quote, reminder, edit), inquiry orders (detail, cancel) and the
// share-for-a-coupon reward.
//
// Shop orders are kept in State.ORDERS as {"order_info":{orderSn,doStatus,canEvaluate,..},
// "goods_list":[{id,orderSn,productId,..,canEvaluate}]} (GoodsOrderListInfo.DataBean.OrderBean);
// doStatus 10 awaits payment, 0-4 shipment, 5 receipt, 6 is finished and 11 cancelled.
// Inquiries are kept in INQUIRIES (OrdersSeed writes the fields the screens read), groupon
// orders in GROUPON_ORDERS (per user), reviews in State.REVIEWS.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * Answers the order, review, upload, groupon, inquiry and share-coupon routes listed in register
 * by reading and changing JSON records held in the shared State, with each read or write done
 * while synchronized on that State. Most handlers first find the user from the session or from a
 * uid path part and reply with an error when there is none. Shop order and review lists are
 * filtered by doStatus and canEvaluate, then cut to one page with page and count forced to at
 * least 1. Inquiries and uploaded pictures sit in one list under the key "all", and inquiries are
 * matched to their user by userId.
 */
final class OrdersApi {
    static final String INQUIRIES = "inquiries", GROUPON_ORDERS = "grouponOrders", UPLOADS = "uploads";
    /** The coupon campaign (catalogue "couponActivities") whose coupon a shared paid order earns. */
    static final int SHARE_CAMPAIGN = 3;
    /** Inquiries and uploads are kept in one list (key "all"); each inquiry names its userId. */
    static final String ALL = "all";

    private OrdersApi() { }

    static void register(Routes r) {
        r.add("/czflow/findOrder.shtml", OrdersApi::orders);                          // ORDER_LIST [doPost]
        r.add("/czflow/cancelOrder.shtml", OrdersApi::cancel);                        // FLOW_CANCEL_ORDER [doPost]
        r.add("/pdd/pd/addProductEvaluate", OrdersApi::addReview);                    // PD_ADD_PRODUCT_EVALUATE [doPost2]
        r.add("/pdd/pd/myEvaluationCollectionCount", OrdersApi::myReviewCount);       // [doGet2 /{uid}]
        r.add("/pdd/pd/myEvaluationCollectionList", OrdersApi::myReviews);            // [doGet2 /{uid}/{flag}/{page}/{count}]
        r.add("/picture/UEuploadParamImg.shtml", OrdersApi::upload);                  // UE_UPLOAD_PARAM_IMG [multipart "img"]
        r.add("/czflow/getPjOrder.shtml", OrdersApi::grouponOrders);                  // CZFLOW_GET_PJ_ORDER_SHTML [doGet]
        r.add("/pdd/od/getCZInquiryList", OrdersApi::inquiries);                      // [doGet2 /{uid}/{isFeedback}]
        r.add("/pdd/od/getCZInquiryOrderList", OrdersApi::inquiryOrders);             // [doGet2 /{uid}]
        r.add("/pdd/od/getCZInquiryFeedBackInfo", OrdersApi::quote);                  // [doGet2 /{inquirySn}]
        r.add("/pdd/od/addCZInquiryReminder", OrdersApi::urge);                       // [doPost2 form inquirySn]
        r.add("/pdd/od/addCZInquiry", OrdersApi::saveInquiry);                        // OD_ADD_CZINQUIRY [doPost2]
        r.add("/pdd/od/getCZInquiryOrderInfo", OrdersApi::inquiryOrder);              // [doGet2 /{inquirySn}]
        r.add("/pdd/od/cancelInquiryOrder", OrdersApi::cancelInquiryOrder);           // [doPost2 form inquirySn]
        r.add("/pdd/rp/welfare/orderShare", OrdersApi::payShareSwitch);               // QUERY_PAY_SHARE_POPUP
        r.add("/pdd/rp/welfare/shareGetCoupon", OrdersApi::shareCoupon);              // PAY_SHARE_COMPLETE [doPostWithObject]
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- shop orders -------------------------------------------------------------------------

    private static boolean ofType(String type, int doStatus) {
        switch (type) {
            case "await_pay": return doStatus == 10;
            case "await_ship": return doStatus >= 0 && doStatus <= 4;
            case "shipped": return doStatus == 5;
            case "finished": return doStatus == 6;
            default: return true;
        }
    }

    /** {pagination{page,count}, session, type} -> {"status":..,"data":{"order":[OrderBean]}}, newest first. */
    static Reply orders(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject page = q.jsonObj() == null ? null : q.jsonObj().getAsJsonObject("pagination");
        int p = Math.max(1, J.num(page, "page", 1)), count = Math.max(1, J.num(page, "count", 10));
        String type = q.str("type", "all");
        List<JsonObject> hits = new ArrayList<>();
        synchronized (q.state) {
            for (JsonObject o : q.state.list(State.ORDERS, u.uid)) {
                if (ofType(type, J.num(o.getAsJsonObject("order_info"), "doStatus", -1))) hits.add(o.deepCopy());
            }
        }
        List<JsonObject> slice = hits.subList(Math.min(hits.size(), (p - 1) * count), Math.min(hits.size(), p * count));
        return Reply.status(J.obj("order", Catalogue.array(slice)));
    }

    static JsonObject order(State state, String uid, String orderSn) {
        for (JsonObject o : state.list(State.ORDERS, uid)) {
            if (orderSn.equals(J.str(o.getAsJsonObject("order_info"), "orderSn", null))) return o;
        }
        return null;
    }

    /** {session, orderSn}: only an order awaiting payment can be cancelled (doStatus 10 -> 11). */
    static Reply cancel(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            JsonObject o = order(q.state, u.uid, q.str("orderSn", ""));
            if (o == null) return Reply.statusError("订单不存在");
            JsonObject info = o.getAsJsonObject("order_info");
            int s = J.num(info, "doStatus", -1);
            if (s == 11) return Reply.statusError("订单已取消");
            if (s != 10) return Reply.statusError("订单已付款，不能取消");
            info.addProperty("doStatus", 11);
        }
        return Reply.status(null);
    }

    // ---- reviews -----------------------------------------------------------------------------

    /**
     * {content,userId,anonymous,productId,supplierCode,orderSn,orderItemId,desScore,grade,logScore,
     * serScore,images "u1;u2;"}: needs stars and text; the order line is then reviewed
     * (canEvaluate 0) and the order too once none of its lines is left.
     */
    static Reply addReview(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        String refused = review(q.state, u, q.jsonObj());
        return refused == null ? Reply.code(null, "评论成功") : Reply.codeError(refused, null);
    }

    /** Writes the review the body describes (as addReview reads it); returns null, or why it is refused. */
    static String review(State state, State.User u, JsonObject body) {
        if (J.dbl(body, "grade", 0) <= 0) return "请给商品打分";
        if (J.str(body, "content", "").trim().isEmpty()) return "请填写评价内容";
        synchronized (state) {
            JsonObject o = order(state, u.uid, J.str(body, "orderSn", ""));
            if (o == null) return "订单不存在";
            JsonObject line = null;
            boolean left = false;
            for (JsonElement e : o.getAsJsonArray("goods_list")) {
                JsonObject g = e.getAsJsonObject();
                if (J.str(body, "orderItemId", "").equals(J.str(g, "id", null))) line = g;
                else if (J.num(g, "canEvaluate", 0) == 1) left = true;
            }
            if (line == null) return "订单商品不存在";
            if (J.num(line, "canEvaluate", 0) != 1) return "该商品已经评论";
            line.addProperty("canEvaluate", 0);
            if (!left) o.getAsJsonObject("order_info").addProperty("canEvaluate", 0);
            String images = J.str(body, "images", "");
            JsonArray imgs = new JsonArray();
            for (String s : images.split(";")) if (!s.trim().isEmpty()) imgs.add(s.trim());
            JsonObject r = J.obj("id", state.nextId(State.REVIEWS), "userId", u.uid, "orderSn", J.str(body, "orderSn", ""),
                    "orderItemId", J.str(body, "orderItemId", ""), "productId", J.num(line, "productId", 0),
                    "supplierCode", J.str(body, "supplierCode", ""), "content", J.str(body, "content", ""),
                    "grade", J.num(body, "grade", 0), "desScore", J.num(body, "desScore", 0),
                    "logScore", J.num(body, "logScore", 0), "serScore", J.num(body, "serScore", 0),
                    "anonymous", J.num(body, "anonymous", 0), "imgList", imgs, "images", images,
                    "createTime", now(), "line", line.deepCopy());
            state.list(State.REVIEWS, u.uid).add(0, r);
            return null;
        }
    }

    /** Lines of finished orders still to be reviewed, as OwnEvaluateListInfo.DataBean. */
    private static List<JsonObject> toReview(State state, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : state.list(State.ORDERS, uid)) {
            JsonObject info = o.getAsJsonObject("order_info");
            if (J.num(info, "doStatus", -1) != 6) continue;
            for (JsonElement e : o.getAsJsonArray("goods_list")) {
                JsonObject g = e.getAsJsonObject();
                if (J.num(g, "canEvaluate", 0) == 1) out.add(row(g, info));
            }
        }
        return out;
    }

    private static JsonObject row(JsonObject g, JsonObject info) {
        return J.obj("id", J.str(g, "id", ""), "orderSn", J.str(g, "orderSn", ""), "productId", J.num(g, "productId", 0),
                "supplierCode", J.str(g, "supplierCode", ""), "pnid", J.num(g, "pnid", 0), "spid", J.num(g, "spid", 0),
                "productName", J.str(g, "productName", ""), "image", J.str(g, "image", ""), "stock", J.str(g, "stock", ""),
                "productPrice", J.dbl(g, "productPrice", 0), "productNumber", J.num(g, "productNumber", 0),
                "orderTime", J.str(info, "orderTime", ""), "doStatus", J.num(info, "doStatus", 0));
    }

    /** /{uid} -> data {wpjCount: lines to review, ypjCount: reviews written}. */
    static Reply myReviewCount(Req q) {
        State.User u = q.state.userById(q.param(0));
        if (u == null) return Reply.codeError("用户不存在", null);
        synchronized (q.state) {
            return Reply.code(J.obj("wpjCount", toReview(q.state, u.uid).size(),
                    "ypjCount", q.state.list(State.REVIEWS, u.uid).size()));
        }
    }

    /** /{uid}/{flag 0 to review, 1 reviewed}/{page}/{count} -> data [OwnEvaluateListInfo.DataBean]. */
    static Reply myReviews(Req q) {
        State.User u = q.state.userById(q.param(0));
        if (u == null) return Reply.codeError("用户不存在", null);
        int p = Math.max(1, parse(q.param(2), 1)), count = Math.max(1, parse(q.param(3), 10));
        List<JsonObject> rows = new ArrayList<>();
        synchronized (q.state) {
            if ("1".equals(q.param(1))) {
                for (JsonObject r : q.state.list(State.REVIEWS, u.uid)) {
                    JsonObject row = row(r.getAsJsonObject("line"), new JsonObject());
                    row.addProperty("nickName", J.num(r, "anonymous", 0) == 1 ? "匿名用户" : u.nickName);
                    row.addProperty("userIcon", u.icon);
                    row.add("evaluation", J.obj("id", J.num(r, "id", 0), "content", J.str(r, "content", ""),
                            "imgList", r.get("imgList"), "grade", J.num(r, "grade", 0), "desScore", J.num(r, "desScore", 0),
                            "logScore", J.num(r, "logScore", 0), "serScore", J.num(r, "serScore", 0),
                            "anonymous", J.num(r, "anonymous", 0), "createTime", J.str(r, "createTime", ""),
                            "orderSn", J.str(r, "orderSn", ""), "orderItemId", J.str(r, "orderItemId", "")));
                    rows.add(row);
                }
            } else {
                rows = toReview(q.state, u.uid);
            }
        }
        return Reply.code(Catalogue.array(rows.subList(Math.min(rows.size(), (p - 1) * count), Math.min(rows.size(), p * count))));
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- pictures ----------------------------------------------------------------------------

    /**
     * Multipart with a part "img" -> {"status":..,"url":"https://host/standin/img/images-upload-N.png",
     * "path":same}; the stand-in keeps the part's bytes under UPLOADS (uid "all") and serves them there.
     */
    static Reply upload(Req q) {
        String raw = new String(q.bytes, StandardCharsets.ISO_8859_1);   // one char per byte
        int part = raw.indexOf("name=\"img\""), from = raw.indexOf("\r\n\r\n", part) + 4, to = raw.indexOf("\r\n--", from);
        if (part < 0 || from < 4 || to < 0) return Reply.statusError("没有图片");
        String name;
        synchronized (q.state) {
            name = "images-upload-" + q.state.nextId(UPLOADS) + ".png";
            q.state.list(UPLOADS, ALL).add(J.obj("name", name, "bytes", Base64.getEncoder().encodeToString(Arrays.copyOfRange(q.bytes, from, to))));
        }
        String url = q.base() + "/standin/img/" + name;
        return Reply.json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "url", url, "path", url));
    }

    /** /standin/img/{name}: an uploaded picture as it was sent; any other name, a solid colour (Png). */
    static Reply picture(Req q) {
        synchronized (q.state) {
            for (JsonObject up : q.state.list(UPLOADS, ALL)) {
                if (q.param(0).equals(J.str(up, "name", ""))) return new Reply(200, "image/png", Base64.getDecoder().decode(J.str(up, "bytes", "")));
            }
        }
        return new Reply(200, "image/png", Png.forName(q.param(0)));
    }

    // ---- groupon orders ----------------------------------------------------------------------

    /** ?userId=&pagination={"page":p,"count":c} -> {"status":..,"data":[GrouponOrderListBean.DataBean]}. */
    static Reply grouponOrders(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonElement pe = J.parse(q.query.get("pagination"));
        JsonObject page = pe != null && pe.isJsonObject() ? pe.getAsJsonObject() : null;
        int p = Math.max(1, J.num(page, "page", 1)), count = Math.max(1, J.num(page, "count", 10));
        synchronized (q.state) {
            List<JsonObject> all = q.state.list(GROUPON_ORDERS, u.uid);
            return Reply.status(Catalogue.array(all.subList(Math.min(all.size(), (p - 1) * count), Math.min(all.size(), p * count))));
        }
    }

    // ---- inquiries ---------------------------------------------------------------------------

    static JsonObject inquiry(State state, String inquirySn) {
        synchronized (state) {
            for (JsonObject i : state.list(INQUIRIES, ALL)) if (inquirySn.equals(J.str(i, "inquirySn", null))) return i;
        }
        return null;
    }

    /** /{uid}/{0 awaiting a quote | 1 quoted} -> data [QingdanListInfo.DataBean]; ordered ones are left out. */
    static Reply inquiries(Req q) {
        State.User u = q.state.userById(q.param(0));
        if (u == null) return Reply.codeError("用户不存在", null);
        boolean quoted = "1".equals(q.param(1));
        JsonArray data = new JsonArray();
        synchronized (q.state) {
            for (JsonObject i : q.state.list(INQUIRIES, ALL)) {
                if (!u.uid.equals(J.str(i, "userId", "")) || i.has("order") || (J.num(i, "isOfferSuccess", 0) != 0) != quoted) continue;
                data.add(J.obj("id", J.num(i, "id", 0), "inquirysn", J.str(i, "inquirySn", ""), "userid", u.uid,
                        "customername", J.str(i, "customerName", ""), "customernumber", J.str(i, "customerNumber", ""),
                        "decsiption", J.str(i, "decsiption", ""), "uploadTime", J.str(i, "uploadDateTime", ""),
                        "uploadtime", J.str(i, "uploadDateTime", ""), "isoffersuccess", J.num(i, "isOfferSuccess", 0),
                        "isurge", J.num(i, "isUrge", 0), "inquirystatus", J.num(i, "inquiryStatus", 0),
                        "isfeedback", J.num(i, "isFeedback", 0), "chexing", J.str(i, "chexing", ""),
                        "zanquechexing", "", "brandImg", J.str(i, "brandImg", ""), "imgList", i.get("imgList")));
            }
        }
        return Reply.code(data);
    }

    /** /{uid} -> data [ImageHistoryListInfo.DataBean], the user's inquiries that became orders. */
    static Reply inquiryOrders(Req q) {
        State.User u = q.state.userById(q.param(0));
        if (u == null) return Reply.codeError("用户不存在", null);
        JsonArray data = new JsonArray();
        synchronized (q.state) {
            for (JsonObject i : q.state.list(INQUIRIES, ALL)) {
                if (!u.uid.equals(J.str(i, "userId", "")) || !i.has("order")) continue;
                JsonObject o = i.getAsJsonObject("order");
                JsonArray imgs = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("products")) imgs.add(J.str(e.getAsJsonObject(), "image", ""));
                data.add(J.obj("inquirySn", J.str(i, "inquirySn", ""), "orderSn", J.str(o, "ordersn", ""),
                        "orderStatus", J.num(o, "orderstatus", 0), "orderAmount", J.dbl(o, "orderamount", 0),
                        "chexing", J.str(i, "chexing", ""), "brandImg", J.str(i, "brandImg", ""),
                        "uploadDateTime", J.str(i, "uploadDateTime", ""), "orderTime", J.str(o, "ordertime", ""),
                        "productNum", imgs.size(), "productImgList", imgs));
            }
        }
        return Reply.code(data);
    }

    private static JsonObject inquiryBean(JsonObject i) {
        JsonObject b = i.deepCopy();
        b.remove("order");
        b.remove("productList");
        b.addProperty("uploadTime", J.str(i, "uploadTime", "0"));
        return b;
    }

    /** /{inquirySn} -> data {inquiry: QingdanDetailInfo.InquiryBean, productList: the quote}. */
    static Reply quote(Req q) {
        JsonObject i = inquiry(q.state, q.param(0));
        if (i == null) return Reply.codeError("询价单不存在", null);
        synchronized (q.state) {
            JsonArray products = i.has("productList") ? i.getAsJsonArray("productList").deepCopy() : new JsonArray();
            return Reply.code(J.obj("inquiry", inquiryBean(i), "productList", products));
        }
    }

    /** form inquirySn: a reminder for an inquiry still awaiting its quote (isUrge 1). */
    static Reply urge(Req q) {
        JsonObject i = inquiry(q.state, q.str("inquirySn", ""));
        if (i == null) return Reply.codeError("询价单不存在", null);
        synchronized (q.state) {
            if (J.num(i, "isOfferSuccess", 0) != 0) return Reply.codeError("已报价，无需催单", null);
            if (J.num(i, "isUrge", 0) == 1) return Reply.codeError("已催单", null);
            i.addProperty("isUrge", 1);
        }
        return Reply.code(null, "催单成功");
    }

    /**
     * {customernumber, customername, decsiption, partsimage "u1;u2;", orderorigin, userid,
     * inquirysn?}: with an inquirysn the user's inquiry is asked again (back to awaiting a quote,
     * its old quote dropped); without one a new inquiry is made, for the user's default car (none
     * without one).
     */
    static Reply saveInquiry(Req q) {
        State.User u = q.state.userById(q.str("userid", null));
        if (u == null) u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        JsonArray imgs = new JsonArray();
        for (String s : q.str("partsimage", "").split(";")) {
            if (s.trim().isEmpty()) continue;
            imgs.add(s.startsWith("http") ? s.trim() : q.base() + "/standin/img/" + s.trim().replace('/', '-'));
        }
        if (imgs.size() == 0) return Reply.codeError("请上传配件图片", null);
        synchronized (q.state) {
            String sn = q.str("inquirysn", "");
            JsonObject i = sn.isEmpty() ? null : inquiry(q.state, sn);
            if (!sn.isEmpty() && (i == null || !u.uid.equals(J.str(i, "userId", "")))) return Reply.codeError("询价单不存在", null);
            if (i == null) {
                JsonObject car = CarsApi.defaultCar(q.state, u.uid);
                StringBuilder name = new StringBuilder();
                for (String k : new String[] {"brandName", "cheXing", "nianKuan", "paiLiang"}) {
                    if (!J.str(car, k, "").isEmpty()) name.append(name.length() > 0 ? " " : "").append(J.str(car, k, ""));
                }
                i = OrdersSeed.newInquiry(q.state, u.uid, name.toString(), J.str(car, "brandIcon", ""));
                q.state.list(INQUIRIES, ALL).add(0, i);
            }
            i.addProperty("customerName", q.str("customername", ""));
            i.addProperty("customerNumber", q.str("customernumber", ""));
            i.addProperty("decsiption", q.str("decsiption", ""));
            i.addProperty("orderorigin", q.str("orderorigin", ""));
            i.add("imgList", imgs);
            i.addProperty("partsImage", q.str("partsimage", ""));
            i.addProperty("isOfferSuccess", 0);
            i.addProperty("isUrge", 0);
            i.addProperty("inquiryStatus", 0);
            i.addProperty("uploadTime", System.currentTimeMillis());
            i.addProperty("uploadDateTime", now());
            i.remove("productList");
            return Reply.code(J.obj("inquirySn", J.str(i, "inquirySn", "")), "提交成功");
        }
    }

    /** /{inquirySn} -> data {inquiry, inquiryOrder, productList} (ImageHistoryDetailInfo.DataBean). */
    static Reply inquiryOrder(Req q) {
        JsonObject i = inquiry(q.state, q.param(0));
        if (i == null || !i.has("order")) return Reply.codeError("订单不存在", null);
        synchronized (q.state) {
            JsonObject o = i.getAsJsonObject("order").deepCopy();
            JsonArray products = o.getAsJsonArray("products");
            o.remove("products");
            JsonObject inq = J.obj("inquirysn", J.str(i, "inquirySn", ""), "chexing", J.str(i, "chexing", ""),
                    "zanquechexing", "", "brandImg", J.str(i, "brandImg", ""),
                    "uploadDateTime", J.str(i, "uploadDateTime", ""), "imgList", i.get("imgList"));
            return Reply.code(J.obj("inquiry", inq, "inquiryOrder", o, "productList", products));
        }
    }

    /** form inquirySn: only an unpaid inquiry order (orderstatus 0) can be cancelled (-> 6). */
    static Reply cancelInquiryOrder(Req q) {
        JsonObject i = inquiry(q.state, q.str("inquirySn", ""));
        if (i == null || !i.has("order")) return Reply.codeError("订单不存在", null);
        synchronized (q.state) {
            JsonObject o = i.getAsJsonObject("order");
            int s = J.num(o, "orderstatus", -1);
            if (s == 6) return Reply.codeError("订单已取消", null);
            if (s != 0) return Reply.codeError("订单已付款，不能取消", null);
            o.addProperty("orderstatus", 6);
        }
        return Reply.code(null, "取消成功");
    }

    // ---- share a paid order for a coupon -----------------------------------------------------

    /** The pay-share pop-up switch: data {status:"1"} (on). */
    static Reply payShareSwitch(Req q) {
        return Reply.code(J.obj("status", "1"));
    }

    /** {userId}: the share campaign's coupon, claimed into the user's coupons once (CouponApi.claim). */
    static Reply shareCoupon(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        if (!CouponApi.claim(q, u, CouponApi.campaignFor(q, SHARE_CAMPAIGN))) return Reply.codeError("已领取过分享券", null);
        return Reply.code(null, "领取成功");
    }
}
