// Stand-in for the shop backend (test side): home extras: news detail,
// news rating, the welfare "task finished" report, the service centre (FAQ, contacts, problem
// types, submitted problems) and the installer file the update downloads.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class HomeExtrasApi {
    private HomeExtrasApi() { }

    static final String NEWS_SCORES = "newsScores", PROBLEMS = "problems";

    static void register(Routes r) {
        r.add("/pdd/news/news/getNewsDetail", HomeExtrasApi::newsDetail);          // GET_NEWS_DETAIL [doNewsDetailPost /{id}]
        r.add("/pdd/news/news/submitScore", HomeExtrasApi::newsScore);             // SUBMIT_NEWS_LEVEL [doGet /{id}/{score}/{uid}]
        r.add("/czCustomer/getCustomerInfo.shtml", HomeExtrasApi::serviceCenter);  // GET_SERVICE_CENTER_DATA [doGet]
        r.add("/czCustomer/addXmProblem.shtml", HomeExtrasApi::submitProblem);     // SUBMIT_PROBLEM [doPost2]
        r.add("/app", HomeExtrasApi::installer);                                   // update download /app/{any .apk} [Retrofit network.Request]
    }

    /**
     * /getNewsDetail/{id} -> NewInfo: {"success":1,"data":{title,author,author_header,publish_time,
     * zj_publish_time,reading,publish_count,level,context (HTML),banner (";"-separated)}};
     * success 0 for an unknown id. Each read counts; level is the mean of the scores given.
     */
    static Reply newsDetail(Req q) {
        JsonObject n = q.cat.find("news", "id", q.param(0));
        if (n == null) return Reply.json(J.obj("success", 0, "message", "资讯不存在"));
        String id = J.str(n, "id", "");
        String author = J.str(n, "author", "");
        long latest = 0;
        int count = 0;
        for (JsonObject o : q.cat.list("news")) {
            if (!author.equals(J.str(o, "author", ""))) continue;
            count++;
            latest = Math.max(latest, HomeApi.publishMillis(o));
        }
        JsonObject data = J.obj("id", J.num(n, "id", 0), "title", J.str(n, "title", ""), "author", author,
                "author_header", "https://img.carshop.example/standin/img/author-80x80.png",
                "publish_time", HomeApi.publishMillis(n), "zj_publish_time", latest,
                "reading", q.state.nextId("newsRead-" + id), "publish_count", count, "level", level(q.state, id),
                "context", "<p>" + J.str(n, "content", "") + "</p>", "banner", J.str(n, "cover", ""));
        return Reply.json(J.obj("success", 1, "data", data));
    }

    /** Mean score of a news item, one decimal ("0.0" before any score). */
    private static String level(State state, String newsId) {
        synchronized (state) {
            List<JsonObject> scores = state.list(NEWS_SCORES, newsId);
            double sum = 0;
            for (JsonObject s : scores) sum += J.dbl(s, "score", 0);
            return String.format(java.util.Locale.ROOT, "%.1f", scores.isEmpty() ? 0 : sum / scores.size());
        }
    }

    /**
     * /submitScore/{newsId}/{score}/{uid} -> {"success":1,"message":"评分成功"}; a user scores an
     * item once: a second score is refused with its message.
     */
    static Reply newsScore(Req q) {
        String newsId = q.param(0), uid = q.param(2);
        double score;
        try {
            score = Double.parseDouble(q.param(1));
        } catch (NumberFormatException e) {
            return Reply.json(J.obj("success", 0, "code", 0, "message", "评分有误"));
        }
        if (q.state.userById(uid) == null) return Reply.json(J.obj("success", 0, "code", 0, "message", "请先登录"));
        if (q.cat.find("news", "id", newsId) == null) return Reply.json(J.obj("success", 0, "code", 0, "message", "资讯不存在"));
        synchronized (q.state) {
            List<JsonObject> scores = q.state.list(NEWS_SCORES, newsId);
            for (JsonObject s : scores) {
                if (uid.equals(J.str(s, "uid", ""))) return Reply.json(J.obj("success", 0, "code", 0, "message", "您已评过分了"));
            }
            scores.add(J.obj("uid", uid, "score", score));
        }
        return Reply.json(J.obj("success", 1, "code", 1, "message", "评分成功"));
    }

    /**
     * -> ServiceCenterInfo: {"success":1,"data":{problemFeedback:[{problemContent,answer,sort}],
     * customerInfo:[{name,phone,isOnline,workDay,workTime}],problemType:[{catName,useFor,sort,problemType}]}}
     * from the catalogue's "serviceCenter".
     */
    static Reply serviceCenter(Req q) {
        JsonObject sc = q.cat.object("serviceCenter");
        JsonObject data = J.obj("problemFeedback", sc.getAsJsonArray("faq").deepCopy(),
                "customerInfo", sc.getAsJsonArray("customers").deepCopy(),
                "problemType", sc.getAsJsonArray("problemTypes").deepCopy());
        return Reply.json(J.obj("success", 1, "code", 1, "message", "", "data", data));
    }

    /**
     * JSON body {userId,problemType,problemContent,images ("url;url;")} -> {"success":1}; the
     * problem is kept for the user. A known user and some text are required.
     */
    static Reply submitProblem(Req q) {
        State.User u = q.user();
        String text = q.str("problemContent", "").trim();
        if (u == null || text.isEmpty()) return Reply.json(J.obj("success", 0, "code", 0, "message", "提交失败"));
        JsonArray images = new JsonArray();
        for (String s : q.str("images", "").split(";")) if (!s.isEmpty()) images.add(s);
        q.state.list(PROBLEMS, u.uid).add(J.obj("id", q.state.nextId(PROBLEMS), "problemType", q.num("problemType", 0),
                "problemContent", text, "images", images));
        return Reply.json(J.obj("success", 1, "code", 1, "message", ""));
    }

    /** The installer of the version the stand-in offers: a small file naming that version. */
    static Reply installer(Req q) {
        String body = "DPT installer " + J.str(q.state.appVersion, "versionName", "") + " ("
                + J.num(q.state.appVersion, "versionCode", 1) + ")\n";
        return new Reply(200, "application/vnd.android.package-archive", body.getBytes(StandardCharsets.UTF_8));
    }
}
