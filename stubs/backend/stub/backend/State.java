// Stand-in for the shop backend (test side): everything the stand-in remembers while it runs —
// users, the SMS codes it issued, carts, and per-user records (cars, orders, addresses,
// collections, coupons, repair orders, reviews, notices). Tests may read and seed it.
package stub.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    /** Record kinds kept per user by list(kind, uid). */
    public static final String CARS = "cars", ORDERS = "orders", ADDRESSES = "addresses",
            COLLECTIONS = "collections", COUPONS = "coupons", REPAIR_ORDERS = "repairOrders", REVIEWS = "reviews";

    public static final class User {
        public final String uid;
        public String phone;
        public String password;
        public String sid;
        public String nickName;
        public String icon;
        public int loginCount;
        public BigDecimal balance = new BigDecimal("0.00");
        public String wechat = "", wechatName = "", zfb = "", zfbName = "";

        User(String uid, String phone) {
            this.uid = uid;
            this.phone = phone;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> uidByPhone = new HashMap<>();
    private final Map<String, String> openCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
    private final Map<String, Map<String, List<JsonObject>>> records = new HashMap<>();
    private final Map<String, List<String>> repairNotices = new HashMap<>();
    private final Map<String, Integer> sequences = new HashMap<>();
    private int nextUid = 10001;

    /** Current app version offered by VERSION; starts as the catalogue's appVersion. */
    public volatile JsonObject appVersion;
    /** Whether the home scene list carries its pop-up (popup_home). */
    public volatile boolean homePopup = true;

    State(Catalogue cat) {
        appVersion = cat.object("appVersion");
    }

    // ---- users -------------------------------------------------------------------------------

    public synchronized User userById(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public synchronized User userByPhone(String phone) {
        return userById(uidByPhone.get(phone));
    }

    /** Adds a user (password may be null for SMS-only accounts); the phone must be new. */
    public synchronized User addUser(String phone, String password, JsonObject newUserDefaults) {
        if (uidByPhone.containsKey(phone)) throw new IllegalStateException("phone taken: " + phone);
        User u = new User(String.valueOf(nextUid++), phone);
        u.password = password;
        u.nickName = J.str(newUserDefaults, "nickNamePrefix", "车主") + phone.substring(Math.max(0, phone.length() - 4));
        u.icon = J.str(newUserDefaults, "icon", "");
        users.put(u.uid, u);
        uidByPhone.put(phone, u.uid);
        return u;
    }

    /** Moves the user to a new phone number (the new one must be free). */
    public synchronized void changePhone(User u, String phone) {
        if (uidByPhone.containsKey(phone)) throw new IllegalStateException("phone taken: " + phone);
        uidByPhone.remove(u.phone);
        u.phone = phone;
        uidByPhone.put(phone, u.uid);
    }

    /** A fresh session id for a sign-in. */
    public synchronized String newSid(User u) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        u.sid = s.toString();
        return u.sid;
    }

    // ---- SMS codes ---------------------------------------------------------------------------

    /** Issues a new 6-digit code for the phone; it replaces any earlier one. */
    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        openCodes.put(phone, code);
        lastCodes.put(phone, code);
        return code;
    }

    /** True if `code` is the open code of the phone; a matching code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        String open = openCodes.get(phone);
        if (open == null || !open.equals(code)) return false;
        openCodes.remove(phone);
        return true;
    }

    /** The last code issued for the phone (what the person would read on the phone), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    // ---- cart --------------------------------------------------------------------------------

    /** The user's cart: spid -> number, in the order items were first added. */
    public synchronized LinkedHashMap<String, Integer> cart(String uid) {
        LinkedHashMap<String, Integer> c = carts.get(uid);
        if (c == null) carts.put(uid, c = new LinkedHashMap<>());
        return c;
    }

    public synchronized void addToCart(String uid, String spid, int number) {
        LinkedHashMap<String, Integer> c = cart(uid);
        Integer had = c.get(spid);
        c.put(spid, (had == null ? 0 : had) + number);
    }

    // ---- per-user records --------------------------------------------------------------------

    /** The live list of one kind of record of a user (cars, orders, ...); callers may change it. */
    public synchronized List<JsonObject> list(String kind, String uid) {
        Map<String, List<JsonObject>> byUser = records.get(kind);
        if (byUser == null) records.put(kind, byUser = new HashMap<>());
        List<JsonObject> l = byUser.get(uid);
        if (l == null) byUser.put(uid, l = new ArrayList<>());
        return l;
    }

    /** Every user's live list of one kind of record, by uid (for records found by their own key). */
    public synchronized Map<String, List<JsonObject>> byUser(String kind) {
        Map<String, List<JsonObject>> byUser = records.get(kind);
        if (byUser == null) records.put(kind, byUser = new HashMap<>());
        return byUser;
    }

    /** Next id of a kind of record: 1, 2, 3, ... */
    public synchronized int nextId(String kind) {
        Integer n = sequences.get(kind);
        n = n == null ? 1 : n + 1;
        sequences.put(kind, n);
        return n;
    }

    /** Queues a repair-order status notice (its order number) for the user's next start. */
    public synchronized void addRepairNotice(String uid, String orderSn) {
        List<String> l = repairNotices.get(uid);
        if (l == null) repairNotices.put(uid, l = new ArrayList<>());
        l.add(orderSn);
    }

    /** Hands out the user's queued notices once. */
    public synchronized List<String> takeRepairNotices(String uid) {
        List<String> l = repairNotices.remove(uid);
        return l == null ? new ArrayList<String>() : l;
    }
}
