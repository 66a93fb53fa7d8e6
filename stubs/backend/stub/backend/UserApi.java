// Stand-in for the shop backend (test side): the account's own records —
// changing the bound phone, delivery addresses, the region list of the address picker, the owner's profile, wallet
// records, favourites.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Pattern;

final class UserApi {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private UserApi() { }

    static void register(Routes r) {
        r.add("/pdd/mb/bindingMobile", UserApi::sendCodeToNewPhone);             // MB_BINDING_MOBILE [doGet2 /{phone}/{token}]
        r.add("/pdd/mb/editMobile", UserApi::changePhone);                        // MB_EDIT_MOBILE [doGet2 /{code}/{phone}/{uid}]
        r.add("/user/ownerCaraddressList.shtml", UserApi::addresses);             // ADDRESS_LIST [doPost SESSION.toJson2()]
        r.add("/user/ownerCaraddressAdd.shtml", UserApi::addAddress);             // ADDRESS_ADD [doPost]
        r.add("/user/ownerCaraddressUpdate.shtml", UserApi::updateAddress);       // ADDRESS_UPDATE [doPost]
        r.add("/user/ownerCaraddressDel.shtml", UserApi::deleteAddress);          // ADDRESS_DELETE [doPost]
        r.add("/user/ownerCaraddressSetDefault.shtml", UserApi::defaultAddress);  // ADDRESS_SETDEFAULT [doPost]
        r.add("/pdd/pd/getOwnerInformation", UserApi::profile);                   // PD_GET_OWNER_INFORMATION [doGet2 /{uid}]
        r.add("/pdd/pd/submitOwnerInformation", UserApi::saveProfile);           // PD_SUBMIT_OWNER_INFORMATION [doPost2]
        r.add("/pdd/rp/sxOrderBt/getBtOrderList", UserApi::income);               // USER_ORDER_LIST [newGet2 /{uid}]
        r.add("/pdd/rp/sxOrderBt/txRecord", UserApi::withdrawals);                // LIST_TX [newGet2 /{uid}]
        r.add("/pdd/rp/sxOrderBt/saveTxInfo", UserApi::saveAccount);              // SAVE_TX_INFO [doPost2]
        r.add("/pdd/rp/sxOrderBt/submitTx", UserApi::withdraw);                   // SAVE_SUBMIT_TX [doPost2]
        r.add("/czproductCollect/getProductCollect.shtml", UserApi::favourites);  // USER_COLLECT_LIST [doPost SESSION.toJson2()]
        r.add("/pdd/pd/getEvaluateCollectionList", UserApi::favouriteReviews);    // PD_GET_EVALUATE_COLLECTION_LIST [doGet2 /{uid}/{page}/{size}]
        // Served here only while the repair area's own registration is not in (Routes.addFallback).
        r.addFallback("/myCar/selectAllRegion.shtml", UserApi::regions);         // GET_ALL_REGION [doGet]
    }

    // ---- bound phone -------------------------------------------------------------------------

    /** /bindingMobile/{phone}/{token}: a code for the new phone, refused when it has an account. */
    static Reply sendCodeToNewPhone(Req q) {
        String phone = q.param(0);
        if (q.state.userByPhone(phone) != null) return Reply.codeError("该手机号已注册，不能绑定", null);
        return AccountApi.sendCode(q);
    }

    /** /editMobile/{code}/{phone}/{uid}: the account moves to the new phone -> {"code":1,"data":{uid,sid,mobile,..}}. */
    static Reply changePhone(Req q) {
        String code = q.param(0), phone = q.param(1);
        synchronized (q.state) {
            State.User u = q.state.userById(q.param(2));
            if (u == null) return Reply.codeError("用户不存在", null);
            if (q.state.userByPhone(phone) != null) return Reply.codeError("该手机号已注册，不能绑定", null);
            if (!q.state.useCode(phone, code)) return Reply.codeError("验证码错误或已失效", null);
            q.state.changePhone(u, phone);
            q.state.newSid(u);
            return Reply.code(AccountApi.session(u), "修改成功");
        }
    }

    // ---- addresses ---------------------------------------------------------------------------

    /**
     * -> {"status":..,"data":[{id,consignee,tel,province,city,district,distictMap,address,
     * default_address}]} (AddressListInfo.DataBean), the default first.
     */
    static Reply addresses(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            List<JsonObject> mine = q.state.list(State.ADDRESSES, u.uid);
            JsonArray out = new JsonArray();
            for (JsonObject a : mine) if (J.num(a, "default_address", 0) == 1) out.add(a.deepCopy());
            for (JsonObject a : mine) if (J.num(a, "default_address", 0) != 1) out.add(a.deepCopy());
            return Reply.status(out);
        }
    }

    /** Body {tel,consignee,default_address,address,province[,city][,district],session} -> data [the new address]. */
    static Reply addAddress(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        String why = invalid(q);
        if (why != null) return Reply.statusError(why);
        synchronized (q.state) {
            List<JsonObject> mine = q.state.list(State.ADDRESSES, u.uid);
            JsonObject a = J.obj("id", q.state.nextId(State.ADDRESSES));
            fill(a, q);
            boolean makeDefault = q.num("default_address", 0) == 1 || mine.isEmpty();
            if (makeDefault) for (JsonObject o : mine) o.addProperty("default_address", 0);
            a.addProperty("default_address", makeDefault ? 1 : 0);
            mine.add(a);
            JsonArray data = new JsonArray();
            data.add(a.deepCopy());
            return Reply.status(data);
        }
    }

    /** Body {id,tel,consignee,address,province[,city][,district],session}: changes the user's address id. */
    static Reply updateAddress(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        String why = invalid(q);
        if (why != null) return Reply.statusError(why);
        synchronized (q.state) {
            JsonObject a = address(q, u);
            if (a == null) return Reply.statusError("地址不存在");
            fill(a, q);
            return Reply.status(a.deepCopy());
        }
    }

    /** Body {id,session}: the default address goes only when it is the last one left. */
    static Reply deleteAddress(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            List<JsonObject> mine = q.state.list(State.ADDRESSES, u.uid);
            JsonObject a = address(q, u);
            if (a == null) return Reply.statusError("地址不存在");
            if (J.num(a, "default_address", 0) == 1 && mine.size() > 1) {
                return Reply.statusError("默认地址不能删除，请先将其他地址设为默认");
            }
            mine.remove(a);
            return Reply.status(null);
        }
    }

    /** Body {id,session}: that address becomes the only default one. */
    static Reply defaultAddress(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            JsonObject a = address(q, u);
            if (a == null) return Reply.statusError("地址不存在");
            for (JsonObject o : q.state.list(State.ADDRESSES, u.uid)) o.addProperty("default_address", 0);
            a.addProperty("default_address", 1);
            return Reply.status(J.obj("id", J.num(a, "id", 0)));
        }
    }

    private static JsonObject address(Req q, State.User u) {
        String id = q.str("id", "");
        for (JsonObject o : q.state.list(State.ADDRESSES, u.uid)) if (id.equals(J.str(o, "id", null))) return o;
        return null;
    }

    private static String invalid(Req q) {
        if (q.str("consignee", "").trim().isEmpty() || q.str("address", "").trim().isEmpty()
                || q.str("province", "").trim().isEmpty()) return "请补全收货信息";
        if (!PHONE.matcher(q.str("tel", "")).matches()) return "收货人手机号格式有误";
        return null;
    }

    private static void fill(JsonObject a, Req q) {
        String province = q.str("province", ""), city = q.str("city", ""), district = q.str("district", "");
        a.addProperty("consignee", q.str("consignee", ""));
        a.addProperty("tel", q.str("tel", ""));
        a.addProperty("province", province);
        a.addProperty("city", city);
        a.addProperty("district", district);
        a.addProperty("provinceName", province);
        a.addProperty("cityName", city);
        a.addProperty("districtName", district);
        a.addProperty("distictMap", province + " " + city + " " + district);
        a.addProperty("address", q.str("address", ""));
    }

    // ---- profile -----------------------------------------------------------------------------

    /** Record kind: the owner's profile, one record per user. */
    static final String PROFILE = "profile";
    private static final String[] PROFILE_FIELDS = {"nickName", "gender", "birthday", "city", "image", "profession",
            "personalizedSignature"};

    private static JsonObject profileOf(Req q, State.User u) {
        List<JsonObject> l = q.state.list(PROFILE, u.uid);
        if (l.isEmpty()) l.add(J.obj("nickName", u.nickName, "image", u.icon));
        return l.get(0);
    }

    /** /pdd/pd/getOwnerInformation/{uid} -> {"code":1,"data":{nickName,gender,birthday,city,image,profession,personalizedSignature}}. */
    static Reply profile(Req q) {
        State.User u = q.state.userById(q.param(0));
        if (u == null) return Reply.codeError("用户不存在", null);
        synchronized (q.state) {
            JsonObject p = profileOf(q, u);
            JsonObject out = new JsonObject();
            for (String k : PROFILE_FIELDS) out.add(k, p.has(k) ? p.get(k) : null);
            return Reply.code(out);
        }
    }

    /** JSON body {userId, nickName?, gender, birthday?, city?, image?, profession?, personalizedSignature?}. */
    static Reply saveProfile(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        JsonObject body = q.jsonObj();
        synchronized (q.state) {
            JsonObject p = profileOf(q, u);
            for (String k : PROFILE_FIELDS) if (body.has(k)) p.add(k, body.get(k));
            if (body.has("nickName")) u.nickName = J.str(body, "nickName", u.nickName);
            if (body.has("image")) u.icon = J.str(body, "image", u.icon);
            return Reply.code(null, "保存成功");
        }
    }

    // ---- wallet records ----------------------------------------------------------------------

    /** Record kinds: repair-order subsidies paid into the wallet, and withdrawals. */
    static final String INCOME = "walletIncome", WITHDRAWALS = "withdrawals";

    /** /getBtOrderList/{uid} -> {"code":1,"data":[{sxSn,btPrice,currentBalance,orderTime}]} (OrderList), newest first. */
    static Reply income(Req q) {
        return newestFirst(q, INCOME);
    }

    /** /txRecord/{uid} -> {"code":1,"data":[{txSn,txType,status,money,createTime,dzTime}]} (BT), newest first. */
    static Reply withdrawals(Req q) {
        return newestFirst(q, WITHDRAWALS);
    }

    private static Reply newestFirst(Req q, String kind) {
        State.User u = q.state.userById(q.param(0));
        if (u == null) return Reply.codeError("用户不存在", new JsonArray());
        synchronized (q.state) {
            JsonArray out = new JsonArray();
            List<JsonObject> l = q.state.list(kind, u.uid);
            for (int i = l.size() - 1; i >= 0; i--) out.add(l.get(i).deepCopy());
            return Reply.code(out);
        }
    }

    /**
     * JSON body {userId, wechat?, wechatName?, zfb?, zfbName?, type}: binds (type 1), unbinds (2)
     * WeChat, saves (3) or changes (4) the Alipay account. -> {"code":1,"message":"","type":"n"}.
     */
    static Reply saveAccount(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        String type = q.str("type", "");
        synchronized (q.state) {
            switch (type) {
                case "1": case "2":
                    u.wechat = q.str("wechat", "");
                    u.wechatName = q.str("wechatName", "");
                    break;
                case "3": case "4":
                    if (q.str("zfb", "").isEmpty() || q.str("zfbName", "").isEmpty()) return Reply.codeError("支付宝账号或姓名不能为空", null);
                    u.zfb = q.str("zfb", "");
                    u.zfbName = q.str("zfbName", "");
                    break;
                default:
                    return Reply.codeError("未知的操作", null);
            }
        }
        JsonObject o = J.obj("code", 1, "message", "", "type", type);
        return Reply.json(o);
    }

    /**
     * JSON body {userId, money, txType (1 Alipay, 2 WeChat)}: takes the money off the balance and
     * records a withdrawal under review. -> {"code":1,"status":1,"message":..}; a refusal is
     * {"code":1,"status":0,"message":why} (Smit).
     */
    static Reply withdraw(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        java.math.BigDecimal money;
        try {
            money = new java.math.BigDecimal(q.str("money", "")).setScale(2, java.math.RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return Reply.json(J.obj("code", 1, "status", 0, "message", "请输入正确的金额"));
        }
        int txType = q.num("txType", 0);
        synchronized (q.state) {
            String why = null;
            if (money.signum() <= 0) why = "请输入正确的金额";
            else if (money.compareTo(u.balance) > 0) why = "余额不足";
            else if (txType == 1 && u.zfb.isEmpty()) why = "请先绑定支付宝账号";
            else if (txType == 2 && u.wechat.isEmpty()) why = "请先绑定微信";
            if (why != null) return Reply.json(J.obj("code", 1, "status", 0, "message", why));
            u.balance = u.balance.subtract(money);
            int n = q.state.nextId(WITHDRAWALS);
            q.state.list(WITHDRAWALS, u.uid).add(J.obj("txSn", String.format("TX%08d", n), "txType", txType, "status", 0,
                    "money", money, "createTime",
                    java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "dzTime", ""));
        }
        return Reply.json(J.obj("code", 1, "status", 1, "message", "提现申请已提交"));
    }

    // ---- favourites --------------------------------------------------------------------------

    /**
     * -> {"status":..,"data":[{productId,supplierCode,pnId,spId,productName,imgThumb,stock (warehouse),shopPrice}]}
     * (CollectionListInfo): the user's favourite products, whichever screen added them ("spId"
     * or "spid"), as the catalogue has them now.
     */
    static Reply favourites(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonArray out = new JsonArray();
        synchronized (q.state) {
            for (JsonObject c : q.state.list(State.COLLECTIONS, u.uid)) {
                JsonObject p = q.cat.productBySpid(J.str(c, "spId", J.str(c, "spid", "")));
                if (p == null) continue;
                out.add(J.obj("productId", J.str(p, "id", ""), "supplierCode", J.str(p, "supplierCode", ""),
                        "pnId", J.str(p, "pnid", ""), "spId", J.str(p, "spid", ""), "productName", J.str(p, "name", ""),
                        "imgThumb", J.str(p, "image", ""), "stock", J.str(p, "warehouse", ""),
                        "shopPrice", J.money(J.dbl(p, "gpPrice", 0))));
            }
        }
        return Reply.status(out);
    }

    /** /{uid}/{page}/{size} -> {"code":1,"data":[..]}: the reviews the user collected ("review" records). */
    static Reply favouriteReviews(Req q) {
        State.User u = q.state.userById(q.param(0));
        if (u == null) return Reply.codeError("用户不存在", new JsonArray());
        JsonArray out = new JsonArray();
        synchronized (q.state) {
            for (JsonObject c : q.state.list(State.COLLECTIONS, u.uid)) {
                if ("review".equals(J.str(c, "type", ""))) out.add(c.deepCopy());
            }
        }
        return Reply.code(out);
    }

    // ---- regions -----------------------------------------------------------------------------

    /** -> [{id,name,parentId,type}] straight, no envelope (parsed as a List<Region>). */
    static Reply regions(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject r : q.cat.list("regions")) {
            data.add(J.obj("id", J.num(r, "id", 0), "name", J.str(r, "name", ""), "parentId", J.num(r, "parentId", 0),
                    "type", J.num(r, "type", 0)));
        }
        return Reply.json(data);
    }
}
