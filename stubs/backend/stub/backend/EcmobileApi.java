// Stand-in for the shop backend (test side): the older version's endpoints (com.braneza).
// BeeQuery sends most of them to /ecmobile/?url=<name> (the name picks the action) and some to
// <bee.server>/mobileInterface/<area>/<name>.htm; each request carries form field "json" with
// "session":{"uid","sid"}. Answers use the "status" envelope the old models read. Users, cars,
// addresses and the cart are the stand-in's own (State), as the program's screens see them. The
// actions and .htm paths not answered here are OldApi's.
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
        r.add("/mobileInterface/myCar/setUserCarDefault.htm", q -> CarsApi.setDefault(q, "userCarId"));    // [{userCarId,session}]
        r.add("/mobileInterface/myCar/deleteUserCar.htm", q -> CarsApi.delete(q, "userCarId"));          // CXDELETE [{userCarId,session}]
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
        return OldApi.ecmobile(q);   // the other old actions (goods, search, car tree, news, cart changes)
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
     * (rec_id is the goods' spid; stock, the most the plus button allows) and total {goods_price,
     * goods_num = pieces}. Nobody signed in: empty.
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
                            "subtotal", money(price * e.getValue()), "goods_img", J.str(p, "image", ""),
                            "stock", String.valueOf(J.num(p, "stockNumber", 0))));
                    sum += price * e.getValue();
                    pieces += e.getValue();
                }
            }
        }
        return Reply.status(J.obj("goods_list", rows, "total", J.obj("goods_price", money(sum), "goods_num", pieces)));
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "¥%.2f", v);
    }

    /** A car of the user in the old USERCAR form (OldApi's getDefaultCar and editUserCar use the same keys). */
    static JsonObject oldCar(JsonObject c) {
        return J.obj("userCarId", J.str(c, "id", ""), "isDefault", J.num(c, "isDefault", 0),
                "brandName", J.str(c, "brandName", ""), "carYear", J.str(c, "nianKuan", ""),
                "carGas", J.str(c, "paiLiang", ""), "carId", J.num(c, "carId", 0), "carIdOne", J.num(c, "carIdOne", 0),
                "carIdTwo", J.num(c, "carIdTwo", 0), "startDriveTime", J.str(c, "startDriveTime", ""),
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
