// Stand-in for the shop backend (test side): the two answer envelopes the app's NetWorker reads.
//  - "status" family (doPost, doGet, doParaPost, doPostWithObject):
//      {"status":{"succeed":1,"error_desc":""},"data":...}; failure succeed 0 + error_desc (shown as a toast)
//  - "code" family (doPost2, doGet2, newGet2, newGet3, newPost):
//      {"code":1,"message":"","data":...}; failure code 0 + message
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Reply {
    final int httpStatus;
    final String contentType;
    final byte[] body;

    Reply(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(int httpStatus, JsonElement e) {
        return new Reply(httpStatus, "application/json;charset=UTF-8",
                J.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static Reply json(JsonElement e) {
        return json(200, e);
    }

    /** {"status":{"succeed":1,"error_desc":""},"data":data} */
    static Reply status(Object data) {
        return json(J.obj("status", J.obj("succeed", 1, "error_desc", ""), "data", data));
    }

    /** {"status":{"succeed":0,"error_desc":desc}} */
    static Reply statusError(String desc) {
        return json(J.obj("status", J.obj("succeed", 0, "error_desc", desc)));
    }

    /** {"code":1,"message":"","data":data} */
    static Reply code(Object data) {
        return code(data, "");
    }

    static Reply code(Object data, String message) {
        return json(J.obj("code", 1, "message", message, "data", data));
    }

    /** {"code":0,"message":message,"data":data} */
    static Reply codeError(String message, Object data) {
        return json(J.obj("code", 0, "message", message, "data", data));
    }

    /** For paths nobody serves: readable by either family (both show the message). */
    static Reply notFound(String path) {
        JsonObject o = J.obj("status", J.obj("succeed", 0, "error_desc", "接口不存在: " + path),
                "code", 0, "message", "接口不存在: " + path, "data", null);
        return json(404, o);
    }
}
