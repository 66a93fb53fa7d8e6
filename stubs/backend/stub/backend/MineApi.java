// Stand-in for the shop backend (test side): the "mine" tab — wallet balance, user info with
// order counts, repair-order counts.
package stub.backend;

import com.google.gson.JsonObject;

final class MineApi {
    private MineApi() { }

    static void register(Routes r) {
        r.add("/pdd/rp/sxOrderBt/getBalance", MineApi::balance);     // USER_BALANCE [newGet2 /{uid}]
        r.add("/user/ownerCarinfo.shtml", MineApi::userInfo);        // USER_INFO [doPost SESSION.toJson2()]
        r.add("/pdd/sx/getUserOrderCount", MineApi::repairOrderCount); // GET_REPAIR_ORDER_COUNT [doParaPost /{uid}]
    }

    /** -> {"code":1,"data":{balance,wechat,wechatName,zfb,zfbName}} (Balance bean). */
    static Reply balance(Req q) {
        State.User u = q.state.userById(q.param(0));
        if (u == null) return Reply.codeError("用户不存在", null);
        return Reply.code(J.obj("balance", u.balance, "wechat", u.wechat, "wechatName", u.wechatName,
                "zfb", u.zfb, "zfbName", u.zfbName));
    }

    /**
     * -> {"status":..,"data":{uid,mobile,nickName,userIcon,rank_name,rank_level,notEvalCount,
     * order_num:{await_pay,await_ship,shipped}}} (UserInfo.DataBean); counts come from the user's
     * shop orders' doStatus (as OrdersApi: 10 await_pay, 0-4 await_ship, 5 shipped, 6 finished, still
     * to review while its canEvaluate is 1).
     */
    static Reply userInfo(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        int pay = 0, ship = 0, shipped = 0, notEval = 0;
        synchronized (q.state) {
            for (JsonObject o : q.state.list(State.ORDERS, u.uid)) {
                JsonObject info = o.getAsJsonObject("order_info");
                int s = J.num(info, "doStatus", -1);
                if (s == 10) pay++;
                else if (s >= 0 && s <= 4) ship++;
                else if (s == 5) shipped++;
                else if (s == 6 && J.num(info, "canEvaluate", 0) == 1) notEval++;
            }
        }
        JsonObject defaults = q.cat.object("newUser");
        return Reply.status(J.obj("uid", u.uid, "mobile", u.phone, "nickName", u.nickName, "userIcon", u.icon,
                "rank_name", J.str(defaults, "rankName", ""), "rank_level", J.num(defaults, "rankLevel", 1),
                "notEvalCount", notEval,
                "order_num", J.obj("await_pay", pay, "await_ship", ship, "shipped", shipped)));
    }

    /**
     * /pdd/sx/getUserOrderCount/{uid} -> {"status":..,"data":{"watingOrder":n,"getORder":m}}: the
     * user's repair orders waiting for a shop ("state" waiting) and taken by one (accepted).
     */
    static Reply repairOrderCount(Req q) {
        State.User u = q.state.userById(q.param(0));
        if (u == null) return Reply.statusError("用户不存在");
        int waiting = 0, taken = 0;
        synchronized (q.state) {
            for (JsonObject o : q.state.list(State.REPAIR_ORDERS, u.uid)) {
                String s = J.str(o, "state", "");
                if ("waiting".equals(s)) waiting++;
                else if ("accepted".equals(s)) taken++;
            }
        }
        return Reply.status(J.obj("watingOrder", waiting, "getORder", taken));
    }
}
