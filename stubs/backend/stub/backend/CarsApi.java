// Stand-in for the shop backend (test side): my cars and traffic violations:
// set the default car, delete a car, add or change a car (basic info and status dates), the
// violation query per plate, the history query and the regions that have a history. The
// violations are seed data per plate (catalogue "trafficRecords"); the user's cars live in State.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

final class CarsApi {
    private CarsApi() { }

    static final String IMAGE_HOST = "https://img.carshop.example/";

    static void register(Routes r) {
        r.add("/myCar/setDefault.shtml", q -> setDefault(q, "cid"));             // SETDEFAULT [doPost {session,cid}]
        r.add("/myCar/deleteMyCar.shtml", q -> delete(q, "cid"));                // DEL [doPost {session,cid}]
        r.add("/myCar/insUpMyCarCollect.shtml", CarsApi::save);              // CARCOLLECT [doPost {session,userCar}]
        r.add("/pdd/ac/illegal/wzQuery", CarsApi::violations);               // MY_CAR_ILLEGAL_INQUIRY [doGet ?hphm&classno&engineno&userId]
        r.add("/pdd/ac/illegal/wzQueryHistory", CarsApi::history);           // MY_CAR_HISTORY_ILLEGAL_INQUIRY [doGet ?carNo&vin&engineNo&userId]
        r.add("/pdd/ac/illegal/wzQueryHistoryAccessible", CarsApi::regions); // MY_CAR_HISTORY_ILLEGAL_ACCESSIBLE_REGION [doPost]
    }

    /** The user's default car, or null. */
    static JsonObject defaultCar(State state, String uid) {
        for (JsonObject c : state.list(State.CARS, uid)) if (J.num(c, "isDefault", 0) == 1) return c;
        return null;
    }

    /** The user's car with id cid, or null. */
    private static JsonObject car(List<JsonObject> cars, String cid) {
        for (JsonObject c : cars) if (J.str(c, "id", "").equals(cid)) return c;
        return null;
    }

    /** Form json {"session":"{uid,sid}",<idName>:"7"} -> status; the car becomes the only default. */
    static Reply setDefault(Req q, String idName) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            List<JsonObject> cars = q.state.list(State.CARS, u.uid);
            JsonObject chosen = car(cars, q.str(idName, ""));
            if (chosen == null) return Reply.statusError("车辆不存在");
            for (JsonObject c : cars) c.addProperty("isDefault", c == chosen ? "1" : "0");
        }
        return Reply.status(null);
    }

    /** Form json {"session":..,<idName>:..} -> status; the car is gone (the app picks a new default itself). */
    static Reply delete(Req q, String idName) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        synchronized (q.state) {
            List<JsonObject> cars = q.state.list(State.CARS, u.uid);
            JsonObject c = car(cars, q.str(idName, ""));
            if (c == null) return Reply.statusError("车辆不存在");
            cars.remove(c);
        }
        return Reply.status(null);
    }

    /**
     * Form json {"session":"{uid,sid}","userCar":"{brandName,brandIcon,cheXing,nianKuan,paiLiang,
     * levelId,chePai,distance,vin,engineNumber,isDefault,insuranceCompany,buyTime,roadTime,
     * insuranceDueTime,ASDueTime,maintainDueTime (dates "yyyy-MM-dd")[,id]}"} -> status. With an
     * id the car is changed (only the fields sent), without one it is added (data {"cid"}). A user's first car is
     * the default; "isDefault" "1" makes it the only default. At most five cars.
     */
    static Reply save(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonElement sent = J.parse(q.str("userCar", ""));
        if (sent == null || !sent.isJsonObject()) return Reply.statusError("车辆信息有误");
        JsonObject in = sent.getAsJsonObject();
        String id = J.str(in, "id", "");
        boolean isNew = id.isEmpty() || "0".equals(id);
        // A new car needs its plate; a change may leave the plate out (the status screen does).
        if ((isNew || in.has("chePai")) && J.str(in, "chePai", "").trim().isEmpty()) return Reply.statusError("请填写车牌号");
        String vin = J.str(in, "vin", "");
        if (!vin.isEmpty() && vin.length() != 17) return Reply.statusError("请输入17位车架号");
        synchronized (q.state) {
            List<JsonObject> cars = q.state.list(State.CARS, u.uid);
            JsonObject c;
            if (isNew) {
                if (cars.size() >= 5) return Reply.statusError("抱歉,您的车库已满");
                c = J.obj("id", q.state.nextId(State.CARS), "isDefault", cars.isEmpty() ? "1" : "0");
                cars.add(c);
            } else {
                c = car(cars, id);
                if (c == null) return Reply.statusError("车辆不存在");
            }
            for (String k : new String[] {"brandName", "brandIcon", "cheXing", "nianKuan", "paiLiang", "levelId",
                    "chePai", "distance", "vin", "engineNumber", "insuranceCompany"}) {
                if (in.has(k)) c.addProperty(k, J.str(in, k, ""));
            }
            String icon = J.str(c, "brandIcon", "");
            // The app sends the picture's path from "images" on; the pictures live on the image host.
            if (!icon.isEmpty() && !icon.startsWith("http")) c.addProperty("brandIcon", IMAGE_HOST + icon);
            for (String k : new String[] {"buyTime", "roadTime", "insuranceDueTime", "ASDueTime", "maintainDueTime"}) {
                if (in.has(k)) c.addProperty(k, day(J.str(in, k, "")));
            }
            if ("1".equals(J.str(in, "isDefault", ""))) {
                for (JsonObject o : cars) o.addProperty("isDefault", o == c ? "1" : "0");
            }
            return Reply.status(isNew ? J.obj("cid", J.str(c, "id", "")) : null); // MyCarInfoSaveActivity reads a new car's cid
        }
    }

    /**
     * A "yyyy-MM-dd" date as ms at the start of that day, 0 when it is not a date. The phone and the
     * stand-in share a time zone here, so the app shows the same day back.
     */
    private static long day(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** The seed record of a plate, or null when the traffic office knows nothing of it. */
    private static JsonObject record(Req q, String plate) {
        return q.cat.find("trafficRecords", "hphm", plate.trim().toUpperCase());
    }

    /** True when VIN and engine number are those registered for the plate. */
    private static boolean matches(JsonObject rec, String vin, String engine) {
        return J.str(rec, "vin", "").equalsIgnoreCase(vin.trim()) && J.str(rec, "engineNo", "").equalsIgnoreCase(engine.trim());
    }

    /**
     * ?hphm=plate&classno=VIN&engineno=..&userId=.. -> {"resultcode":"200","reason":"查询成功",
     * "result":{"hphm":..,"lists":[{date,area,act,code,fen,money,handled,archiveno,wzcity,cjjg}]}}
     * (IllegalInquiryInfo): the plate's open violations; a plate without a record has none. A
     * VIN or engine number other than the registered one -> resultcode "201" with a reason.
     */
    static Reply violations(Req q) {
        String plate = q.str("hphm", ""), vin = q.str("classno", ""), engine = q.str("engineno", "");
        if (plate.isEmpty() || vin.isEmpty() || engine.isEmpty()) {
            return Reply.json(J.obj("resultcode", "201", "reason", "车牌号、车架号和发动机号不能为空", "result", null));
        }
        JsonObject rec = record(q, plate);
        JsonArray lists = new JsonArray();
        if (rec != null) {
            if (!matches(rec, vin, engine)) {
                return Reply.json(J.obj("resultcode", "201", "reason", "车架号或发动机号有误，请核对后再查询", "result", null));
            }
            if (rec.has("violations")) lists = rec.getAsJsonArray("violations");
        }
        return Reply.json(J.obj("resultcode", "200", "reason", "查询成功",
                "result", J.obj("hphm", plate, "lists", lists)));
    }

    /**
     * ?carNo=plate&vin=..&engineNo=..&userId=.. -> {"error_code":0,"reason":"查询成功","result":
     * [{wz_date,area,act,wz_code,fen (int),money,handled (int),if_paid (int),wz_city,archiveno}]}
     * (HistoryIllegalInquiryInfo): the plate's past violations, for plates of the regions that keep
     * a history; a VIN or engine number other than the registered one -> error_code 203 + reason.
     */
    static Reply history(Req q) {
        String plate = q.str("carNo", "");
        if (plate.isEmpty() || !J.str(q.cat.object("illegalHistory"), "accessibleRegion", "").contains(plate.substring(0, 1))) {
            return Reply.json(J.obj("error_code", 204, "reason", "您好,你所查询的城市正在维护或未开通查询!", "result", null));
        }
        JsonObject rec = record(q, plate);
        JsonArray result = new JsonArray();
        if (rec != null) {
            if (!matches(rec, q.str("vin", ""), q.str("engineNo", ""))) {
                return Reply.json(J.obj("error_code", 203, "reason", "车架号或发动机号有误，请核对后再查询", "result", null));
            }
            if (rec.has("history")) result = rec.getAsJsonArray("history");
        }
        return Reply.json(J.obj("error_code", 0, "reason", "查询成功", "result", result));
    }

    /** -> {"code":0,"message":"","data":{"accessibleRegion":"沪京..."}} (AbstractBean; code 0 = done). */
    static Reply regions(Req q) {
        JsonObject h = q.cat.object("illegalHistory");
        return Reply.json(J.obj("code", 0, "message", "", "data",
                J.obj("accessibleRegion", J.str(h, "accessibleRegion", ""))));
    }
}
