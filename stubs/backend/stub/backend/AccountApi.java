// Stand-in for the shop backend (test side): account basics — SMS codes, register, password
// login, SMS-code login, login count, third-party (WeChat) sign-in and binding a phone to it. All
// are called through newGet2/doGet2 with path segments and read the "code" envelope.
package stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

final class AccountApi {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** RegisterActivity's rule: 8-16 characters, letters and digits both present. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}$");

    private AccountApi() { }

    static void register(Routes r) {
        r.add("/pdd/mb/sendMeg", AccountApi::sendCode);                 // MB_SEND_MEG /{phone}/{token}
        r.add("/pdd/mb/member/addOwnerCar", AccountApi::registerUser);  // USER_PHONE_REGISTER /{code}/{phone}/{password}/{type}
        r.add("/pdd/mb/member/ckLoginInfo", AccountApi::passwordLogin); // USER_PASS_LOGIN /{phone}/{password}
        r.add("/pdd/mb/checkCode", AccountApi::checkCode);              // USER_PHONE_LOGIN /{code}/{phone}/1, MB_CHECK_CODE /{code}/{phone}
        r.add("/pdd/mb/loginCount", AccountApi::loginCount);            // LOGIN_COUNT /{uid}
        r.add("/pdd/mb/isMoblieRepetition", AccountApi::bindCode);      // MB_IS_MOBLIE_REPETITION_... /{phone}/{platformId}/{id}/{token}
        r.add("/pdd/mb/thirdPartyInfoLogin", AccountApi::bindLogin);    // MB_THIRD_PARTY_INFO_LOGIN /{code}/{phone}/{platformId}/{id}/1
        r.add("/pdd/mb/thirdPartyInfo", AccountApi::thirdPartyInfo);     // MB_THIRD_PARTY_INFO /{platformId}/{id}
    }

    /**
     * /pdd/mb/sendMeg/{phone}/{token}: token is URL-safe Base64 of the phone plus the app's fixed
     * suffix. Issues a 6-digit code and keeps it (Backend.lastCode(phone)). -> {"code":1,"message":""}
     * (the app shows "验证码已发送" for an empty message, else the message).
     */
    static Reply sendCode(Req q) {
        String phone = q.param(0);
        if (!PHONE.matcher(phone).matches()) return Reply.codeError("手机号格式有误", null);
        if (!tokenFits(phone, q.param(1))) return Reply.codeError("请求无效，请稍后再试", null);
        String code = q.state.issueCode(phone);
        if (Boolean.getBoolean("standin.log")) System.out.println("[standin] SMS to " + phone + ": " + code);
        return Reply.code(null, "");
    }

    private static boolean tokenFits(String phone, String token) {
        try {
            String t = token.trim().replace("\n", "").replace("\r", "");
            String text = new String(Base64.getUrlDecoder().decode(t), StandardCharsets.UTF_8);
            return text.startsWith(phone);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * /pdd/mb/member/addOwnerCar/{code}/{phone}/{password}/{type} -> {"code":1,"message":"注册成功",
     * "data":{"code":"1","uid":..}}; refusals -> {"code":0,"message":why,"data":null}.
     */
    static Reply registerUser(Req q) {
        String code = q.param(0), phone = q.param(1), password = q.param(2);
        if (!PHONE.matcher(phone).matches()) return Reply.codeError("手机号格式有误", null);
        if (!PASSWORD.matcher(password).matches()) return Reply.codeError("密码必须是8-16位字母数字组合", null);
        synchronized (q.state) {
            if (q.state.userByPhone(phone) != null) return Reply.codeError("该手机号已注册，请直接登录", null);
            if (!q.state.useCode(phone, code)) return Reply.codeError("验证码错误或已失效", null);
            State.User u = q.state.addUser(phone, password, q.cat.object("newUser"));
            return Reply.code(J.obj("code", "1", "uid", u.uid), "注册成功");
        }
    }

    /**
     * /pdd/mb/member/ckLoginInfo/{phone}/{password} -> {"code":1,"message":"登录成功","data":
     * {"flagRes":"true",uid,sid,mobile,nickName}}; refusals -> {"code":0,"message":why,
     * "data":{"flagRes":"false"}}.
     */
    static Reply passwordLogin(Req q) {
        String phone = q.param(0), password = q.param(1);
        synchronized (q.state) {
            State.User u = q.state.userByPhone(phone);
            if (u == null) return Reply.codeError("该手机号未注册", J.obj("flagRes", "false"));
            if (u.password == null || !u.password.equals(password)) return Reply.codeError("账号或密码错误", J.obj("flagRes", "false"));
            q.state.newSid(u);
            return Reply.code(session(u), "登录成功");
        }
    }

    /**
     * /pdd/mb/checkCode/{code}/{phone}[/1]: checks (and uses up) the SMS code and makes the account
     * when the phone is new. With the trailing "1" it signs in (a new session). -> {"code":1,
     * "message":"","data":{flagRes,uid,sid,mobile,nickName}} (without it {mobile,uid,sid}: the
     * user's session, made if it has none); a wrong code -> {"code":0,"message":"验证码错误","data":null}.
     */
    static Reply checkCode(Req q) {
        String code = q.param(0), phone = q.param(1);
        boolean login = "1".equals(q.param(2));
        if (!PHONE.matcher(phone).matches()) return Reply.codeError("手机号格式有误", null);
        synchronized (q.state) {
            if (!q.state.useCode(phone, code)) return Reply.codeError("验证码错误或已失效", null);
            State.User u = q.state.userByPhone(phone);
            if (u == null) u = q.state.addUser(phone, null, q.cat.object("newUser"));
            if (!login) { // LogininActivity signs in with it
                return Reply.code(J.obj("mobile", phone, "uid", u.uid, "sid", u.sid != null ? u.sid : q.state.newSid(u)));
            }
            q.state.newSid(u);
            return Reply.code(session(u), "登录成功");
        }
    }

    /** /pdd/mb/loginCount/{uid}: counts an app start of a signed-in user. -> {"code":1,"data":{"loginCount":n}} */
    static Reply loginCount(Req q) {
        synchronized (q.state) {
            State.User u = q.state.userById(q.param(0));
            if (u == null) return Reply.codeError("用户不存在", null);
            u.loginCount++;
            return Reply.code(J.obj("uid", u.uid, "loginCount", u.loginCount));
        }
    }

    /** Record kind: the third-party sign-ins (platformId, id) bound to a user's phone. */
    static final String BINDINGS = "thirdPartyBindings";

    /**
     * /pdd/mb/isMoblieRepetition/{phone}/{platformId}/{id}/{token}: the code for binding the phone to
     * a third-party sign-in (LoginWx); token as for sendMeg. -> {"code":1,"message":""}.
     */
    static Reply bindCode(Req q) {
        String phone = q.param(0);
        if (!PHONE.matcher(phone).matches()) return Reply.codeError("手机号格式有误", null);
        if (!tokenFits(phone, q.param(3))) return Reply.codeError("请求无效，请稍后再试", null);
        q.state.issueCode(phone);
        return Reply.code(null, "");
    }

    /**
     * /pdd/mb/thirdPartyInfoLogin/{code}/{phone}/{platformId}/{id}/1: uses up the code, binds the
     * sign-in to the phone's account (made when the phone is new) and signs in. -> {"code":1,
     * "data":{flagRes,uid,sid,mobile,nickName}}; a wrong code -> {"code":0,"message":"验证码错误或已失效"}.
     */
    static Reply bindLogin(Req q) {
        String code = q.param(0), phone = q.param(1);
        if (!PHONE.matcher(phone).matches()) return Reply.codeError("手机号格式有误", null);
        synchronized (q.state) {
            if (!q.state.useCode(phone, code)) return Reply.codeError("验证码错误或已失效", null);
            State.User u = q.state.userByPhone(phone);
            if (u == null) u = q.state.addUser(phone, null, q.cat.object("newUser"));
            q.state.list(BINDINGS, u.uid).add(J.obj("platformId", q.param(2), "id", q.param(3)));
            q.state.newSid(u);
            return Reply.code(session(u), "登录成功");
        }
    }

    /**
     * /pdd/mb/thirdPartyInfo/{platformId}/{id}: a third-party sign-in bound to a user signs that user
     * in -> {"code":1,"data":{"bdLogin":"1",flagRes,uid,sid,mobile,nickName}}; an unbound one ->
     * {"code":1,"data":{"bdLogin":"0"}} (the app then binds a phone).
     */
    static Reply thirdPartyInfo(Req q) {
        synchronized (q.state) {
            for (java.util.Map.Entry<String, java.util.List<JsonObject>> e : q.state.byUser(BINDINGS).entrySet()) {
                for (JsonObject b : e.getValue()) {
                    if (!q.param(0).equals(J.str(b, "platformId", "")) || !q.param(1).equals(J.str(b, "id", ""))) continue;
                    State.User u = q.state.userById(e.getKey());
                    q.state.newSid(u);
                    JsonObject d = session(u);
                    d.addProperty("bdLogin", "1");
                    return Reply.code(d, "登录成功");
                }
            }
        }
        return Reply.code(J.obj("bdLogin", "0"));
    }

    static JsonObject session(State.User u) {
        return J.obj("flagRes", "true", "uid", u.uid, "sid", u.sid, "mobile", u.phone, "nickName", u.nickName);
    }
}
