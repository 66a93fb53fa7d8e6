// Stand-in for the shop backend (test side): shop endpoints: hot searches and
// VIN lookup, the product search with its filters (category, brand, car make/series/displacement/
// year, keywords, price order, pages), categories, product brands, car makes and series, product
// detail (goods, brand card, pictures text, review summary, scores, reviews), favourites, and the
// engine-oil advice (the cars of a VIN, the oils that fit the chosen car).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShopApi {
    private ShopApi() { }

    static void register(Routes r) {
        r.add("/pdd/pd/getProductHotSearchList", ShopApi::hotSearches);          // PD_GET_PRODUCT_HOT_SEARCH_LIST [doGet2]
        r.add("/pdd/pd/getProductBySearch", ShopApi::vinSearch);                 // PD_GET_PRODUCT_BY_SEARCH [doGet2 /{vin}]
        r.add("/czproduct/search.shtml", ShopApi::search);                       // SEARCH [doPost]
        r.add("/czproduct/category.shtml", ShopApi::categories);                 // CATEGORY [doGet]
        r.add("/czproduct/categoryByIds.shtml", ShopApi::categoriesByIds);       // MBPRODUCT_CATEGORY_BY_IDS [doPost]
        r.add("/productBrand/getProductBrandByCateId.shtml", ShopApi::brandsByCategory); // [doPost]
        r.add("/carBrand/getCarBrand.shtml", ShopApi::carMakes);                 // CARBRAND [doGet]
        r.add("/productBrand/getFAndC.shtml", ShopApi::carSeries);               // PRODUCTBRAND [doPost {"brand"}]
        r.add("/productBrand/getPLS.shtml", ShopApi::displacements);             // PRODUCTBRAND_PLS [doPost {"cheXing"}]
        r.add("/productBrand/getYears.shtml", ShopApi::years);                   // PRODUCTBRAND_YEAR [doPost {"cheXing","realpl"}]
        r.add("/productBrand/getlevelId.shtml", ShopApi::levels);                // MyCarBrandYearActivity [doPost {"cheXing","pl"}]
        r.add("/czproduct/goods.shtml", ShopApi::goods);                         // GOODS [doPost]
        r.add("/pdd/pd/getProductRecommendList", ShopApi::recommend);            // [doGet2 /{json}]
        r.add("/pdd/pd/getProductBrandInfo", ShopApi::brandInfo);                // [doGet2 /{goodsId}]
        r.add("/pdd/pd/getProductEvaluateIntroduce", ShopApi::reviewIntro);      // [doGet2 /{goodsId}/{supplierCode}]
        r.add("/pdd/pd/getEvaluateScore", ShopApi::scores);                      // [doGet2 /{goodsId}/{supplierCode}]
        r.add("/pdd/pd/getProductImageInfo", ShopApi::imageInfo);                // [doGet2 /{goodsId}]
        r.add("/pdd/pd/getProductEvaluateList", ShopApi::reviewList);            // [doGet2 /{gid}/{sc}/{flag}/{page}/{size}]
        r.add("/pdd/pd/getProductEvaluateTotal", ShopApi::reviewTotals);         // [doGet2 /{goodsId}/{supplierCode}]
        r.add("/czproductCollect/insertProductCollect.shtml", ShopApi::collect);  // INSERTPRODUCTCOLLECT [doPost]
        r.add("/czproductCollect/cancelProductCollect.shtml", ShopApi::uncollect); // CANCELPRODUCTCOLLECT [doPost]
        r.add("/pdd/pd/getProductEvaluateDetail", ShopApi::reviewDetail);        // [doGet2 /{evaluationId}]
        r.add("/pdd/pd/getEvaluateCommentList", ShopApi::reviewComments);        // [doGet2 /{evaluationId}/{page}/{size}]
        r.add("/pdd/pd/addProductEvaluateComment", ShopApi::addReviewComment);   // [doPost2 {byreplyId,content,evaluateId,userId}]
        r.add("/pdd/ml/machineOil/getCarSeries", ShopApi::oilCars);              // ML_MACHINE_OIL_GET_CAR_SERIES [doPost2 {vinCode}]
        r.add("/pdd/ml/machineOil/getRecommendMachineOil", ShopApi::oilAdvice);  // [doPost2 {levelId, answers}]
        r.add("/images", q -> new Reply(200, "image/png", Png.forName(q.param(q.params.size() - 1))));
    }

    /** -> {"code":1,"data":[{keyWord}]} (ShowItem). */
    static Reply hotSearches(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject h : q.cat.list("hotSearches")) data.add(J.obj("keyWord", J.str(h, "keyWord", "")));
        return Reply.code(data);
    }

    /**
     * /{vin} -> {"code":1,"data":{"status":1,"dataList":[VinCarBean],"keywords":vin}} for a known VIN,
     * else status 0 with the VIN as keywords (the app then searches by keyword).
     */
    static Reply vinSearch(Req q) {
        String vin = q.param(0).toUpperCase();
        JsonArray cars = new JsonArray();
        for (JsonObject v : q.cat.list("vins")) if (vin.equals(J.str(v, "vin", ""))) cars.add(v.getAsJsonObject("car"));
        return Reply.code(J.obj("status", cars.size() > 0 ? 1 : 0, "dataList", cars, "keywords", vin));
    }

    /**
     * Form json {pagination:{page,count},filter:{keywords,category_id,brand_ids:[{brand_id,name}],car,
     * cheXing,paiLiang,nianKuan,priceCompare},...}. -> {"status":..,"data":[ProductListInfo.DataBean:
     * goods_id,supplier_code,pnid,spid,categoryId,brandId,name,img:{thumb,small,url},gpPrice,stock]}
     * ordered by gpPrice (priceCompare asc|desc); a page past the end is [].
     */
    static Reply search(Req q) {
        JsonObject body = q.jsonObj();
        JsonObject f = body != null && body.has("filter") ? body.getAsJsonObject("filter") : new JsonObject();
        JsonObject pg = body != null && body.has("pagination") ? body.getAsJsonObject("pagination") : new JsonObject();
        int page = Math.max(1, J.num(pg, "page", 1)), count = Math.max(1, J.num(pg, "count", 10));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : q.cat.list("products")) if (matches(q.cat, detailed(q.cat, p), f)) hits.add(p);
        boolean desc = "desc".equals(J.str(f, "priceCompare", "asc"));
        hits.sort((a, b) -> desc ? Double.compare(J.dbl(b, "gpPrice", 0), J.dbl(a, "gpPrice", 0))
                : Double.compare(J.dbl(a, "gpPrice", 0), J.dbl(b, "gpPrice", 0)));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(hits.size(), page * count); i++) data.add(listItem(hits.get(i)));
        return Reply.status(data);
    }

    private static boolean matches(Catalogue cat, JsonObject p, JsonObject f) {
        String kw = J.str(f, "keywords", "").trim();
        if (!kw.isEmpty()) {
            JsonObject c = cat.find("categories", "id", J.num(p, "categoryId", 0));
            JsonObject b = cat.find("brands", "brand_id", J.str(p, "brandId", ""));
            String text = J.str(p, "name", "") + " " + J.str(c, "name", "") + " " + J.str(b, "brand_name", "")
                    + " " + J.str(p, "factorySn", "");
            if (!text.toLowerCase().contains(kw.toLowerCase())) return false;
        }
        String cid = J.str(f, "category_id", "");
        if (!cid.isEmpty()) {
            String own = J.str(p, "categoryId", "");
            JsonObject c = cat.find("categories", "id", own);
            if (!cid.equals(own) && !cid.equals(J.str(c, "parentId", ""))) return false;
        }
        if (f.has("brand_ids") && f.getAsJsonArray("brand_ids").size() > 0) {
            Set<String> ids = new HashSet<>();
            for (JsonElement e : f.getAsJsonArray("brand_ids")) ids.add(J.str(e.getAsJsonObject(), "brand_id", ""));
            if (!ids.contains(J.str(p, "brandId", ""))) return false;
        }
        String car = J.str(f, "car", "");
        if (!car.isEmpty() && !has(p, "cars", car)) return false;
        String series = J.str(f, "cheXing", "");
        return series.isEmpty() || !p.has("series") || has(p, "series", series);
    }

    /** The product with its entry of "productDetails" (description, graphic, props, series) merged in. */
    static JsonObject detailed(Catalogue cat, JsonObject p) {
        if (p == null) return null;
        JsonObject d = cat.find("productDetails", "id", J.str(p, "id", ""));
        if (d != null) for (Map.Entry<String, JsonElement> e : d.entrySet()) p.add(e.getKey(), e.getValue());
        return p;
    }

    private static boolean has(JsonObject p, String key, String value) {
        if (!p.has(key)) return false;
        for (JsonElement e : p.getAsJsonArray(key)) if (value.equals(e.getAsString())) return true;
        return false;
    }

    static JsonObject listItem(JsonObject p) {
        String img = J.str(p, "image", "");
        return J.obj("goods_id", J.str(p, "id", ""), "supplier_code", J.str(p, "supplierCode", ""),
                "pnid", J.str(p, "pnid", ""), "spid", J.str(p, "spid", ""), "categoryId", J.str(p, "categoryId", ""),
                "brandId", J.str(p, "brandId", ""), "name", J.str(p, "name", ""),
                "img", J.obj("thumb", img, "small", img, "url", img),
                "gpPrice", J.money(J.dbl(p, "gpPrice", 0)), "stock", J.str(p, "warehouse", ""));
    }

    /** -> {"status":..,"data":[{id,name,children:[{id,name,icon}]}]}: top categories with their children. */
    static Reply categories(Req q) {
        return Reply.status(categoryTree(q.cat, null));
    }

    /** Form json {"ids":"1,2"} (or "category_id"): the same tree limited to those top categories. */
    static Reply categoriesByIds(Req q) {
        String ids = q.str("ids", q.str("category_id", q.str("categoryIds", "")));
        Set<String> only = new HashSet<>();
        for (String s : ids.split(",")) if (!s.trim().isEmpty()) only.add(s.trim());
        return Reply.status(categoryTree(q.cat, only.isEmpty() ? null : only));
    }

    private static JsonArray categoryTree(Catalogue cat, Set<String> only) {
        JsonArray data = new JsonArray();
        List<JsonObject> all = cat.list("categories");
        for (JsonObject top : all) {
            if (J.num(top, "parentId", 0) != 0) continue;
            String id = J.str(top, "id", "");
            if (only != null && !only.contains(id)) continue;
            JsonArray children = new JsonArray();
            for (JsonObject c : all) {
                if (id.equals(J.str(c, "parentId", ""))) children.add(J.obj("id", J.num(c, "id", 0),
                        "name", J.str(c, "name", ""), "icon", J.str(c, "icon", "")));
            }
            data.add(J.obj("id", J.num(top, "id", 0), "name", J.str(top, "name", ""), "children", children));
        }
        return data;
    }

    /** Form json {"categoryId"|"category_id"}: -> {"status":..,"data":[{brand_id,brand_name,brand_letter,url}]}. */
    static Reply brandsByCategory(Req q) {
        String cid = q.str("categoryId", q.str("category_id", ""));
        Set<String> brandIds = new HashSet<>();
        JsonObject f = J.obj("category_id", cid);
        for (JsonObject p : q.cat.list("products")) if (matches(q.cat, p, f)) brandIds.add(J.str(p, "brandId", ""));
        JsonArray data = new JsonArray();
        for (JsonObject b : q.cat.list("brands")) {
            if (!brandIds.contains(J.str(b, "brand_id", ""))) continue;
            data.add(J.obj("brand_id", J.str(b, "brand_id", ""), "brand_name", J.str(b, "brand_name", ""),
                    "brand_letter", J.str(b, "brand_letter", ""), "url", J.str(b, "url", "")));
        }
        return Reply.status(data);
    }

    /** -> {"status":..,"data":[{brand_id,brand_name,brand_letter,brand_logo}]}: the car makes. */
    static Reply carMakes(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject m : q.cat.list("carMakes")) {
            data.add(J.obj("brand_id", J.str(m, "id", ""), "brand_name", J.str(m, "name", ""),
                    "brand_letter", J.str(m, "letter", ""), "brand_logo", J.str(m, "logo", "")));
        }
        return Reply.status(data);
    }

    /** Form json {"brand":make} -> {"status":..,"data":[{factory,cars:[{cheXing}]}]}: its series by maker. */
    static Reply carSeries(Req q) {
        String make = q.str("brand", "");
        Map<String, JsonArray> byFactory = new LinkedHashMap<>();
        for (JsonObject s : q.cat.list("carSeries")) {
            if (!make.equals(J.str(s, "make", ""))) continue;
            String factory = J.str(s, "factory", "");
            if (!byFactory.containsKey(factory)) byFactory.put(factory, new JsonArray());
            byFactory.get(factory).add(J.obj("cheXing", J.str(s, "cheXing", "")));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byFactory.entrySet()) data.add(J.obj("factory", e.getKey(), "cars", e.getValue()));
        return Reply.status(data);
    }

    /** Form json {"cheXing"} -> {"status":..,"data":[{realpl}]}. */
    static Reply displacements(Req q) {
        JsonObject s = q.cat.find("carSeries", "cheXing", q.str("cheXing", ""));
        JsonArray data = new JsonArray();
        if (s != null) for (JsonElement e : s.getAsJsonArray("pls")) data.add(J.obj("realpl", e.getAsString()));
        return Reply.status(data);
    }

    /** Form json {"cheXing","realpl"} -> {"status":..,"data":[{scYear}]}. */
    static Reply years(Req q) {
        JsonObject s = q.cat.find("carSeries", "cheXing", q.str("cheXing", ""));
        JsonArray data = new JsonArray();
        if (s != null) for (JsonElement e : s.getAsJsonArray("years")) data.add(J.obj("scYear", e.getAsString()));
        return Reply.status(data);
    }

    /** Form json {"cheXing","pl"} -> {"status":..,"data":[{scYear,levelId}]}; a level id names series, displacement and year. */
    static Reply levels(Req q) {
        JsonObject s = q.cat.find("carSeries", "cheXing", q.str("cheXing", ""));
        JsonArray data = new JsonArray();
        if (s != null) for (JsonElement e : s.getAsJsonArray("years")) {
            data.add(J.obj("scYear", e.getAsString(), "levelId", q.str("cheXing", "") + "-" + q.str("pl", "") + "-" + e.getAsString()));
        }
        return Reply.status(data);
    }

    /**
     * Form json {deviceId,goods_id,pnid,supplierCode,session}. -> {"status":..,"data":{Goods: goods_id,
     * factory_sn,categoryId,brandId,mainImage,storage,number,costPrice,gpPrice,tmpPrice,isCollect,
     * goods_cats ("A;B"),description,pictures:[{thumb,small,url}],pdPros:[{id,propertyName,valueName}]}}.
     */
    static Reply goods(Req q) {
        JsonObject p = detailed(q.cat, q.cat.product(q.str("goods_id", "")));
        if (p == null) return Reply.statusError("商品不存在");
        State.User u = q.user();
        boolean collected = false;
        if (u != null) {
            synchronized (q.state) {
                for (JsonObject c : q.state.list(State.COLLECTIONS, u.uid)) {
                    if (J.str(p, "spid", "").equals(J.str(c, "spId", ""))) collected = true;
                }
            }
        }
        String img = J.str(p, "image", "");
        JsonArray pictures = new JsonArray();
        pictures.add(J.obj("thumb", img, "small", img, "url", img));
        String back = img.replace("-300x300", "-back-300x300");
        pictures.add(J.obj("thumb", back, "small", back, "url", back));
        JsonArray pros = new JsonArray();
        int i = 1;
        if (p.has("props")) {
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("props").entrySet()) {
                pros.add(J.obj("id", i++, "propertyName", e.getKey(), "valueName", e.getValue().getAsString()));
            }
        }
        StringBuilder cats = new StringBuilder();
        if (p.has("cars")) for (JsonElement e : p.getAsJsonArray("cars")) cats.append(cats.length() > 0 ? ";" : "").append(e.getAsString());
        return Reply.status(J.obj("goods_id", J.str(p, "id", ""), "factory_sn", J.str(p, "factorySn", ""),
                "categoryId", J.str(p, "categoryId", ""), "brandId", J.str(p, "brandId", ""),
                "mainImage", img.replace("/standin/img/", "/images/"), "storage", J.str(p, "warehouse", ""),
                "number", J.num(p, "stockNumber", 0), "costPrice", J.money(J.dbl(p, "price", 0)),
                "gpPrice", J.money(J.dbl(p, "gpPrice", 0)), "tmpPrice", J.money(J.dbl(p, "gpPrice", 0)),
                "isCollect", collected ? 1 : 0, "goods_cats", cats.toString(),
                "description", J.str(p, "description", ""), "pictures", pictures, "pdPros", pros));
    }

    /** /{"productId":..,"userId":..} -> {"code":1,"data":[]}: the detail page hides the block on any answer. */
    static Reply recommend(Req q) {
        return Reply.code(new JsonArray());
    }

    /** /{goodsId} -> {"code":1,"data":{id,name,letter,logo,productCount}}: the product's brand card. */
    static Reply brandInfo(Req q) {
        JsonObject p = q.cat.product(q.param(0));
        if (p == null) return Reply.codeError("商品不存在", null);
        String bid = J.str(p, "brandId", "");
        JsonObject b = q.cat.find("brands", "brand_id", bid);
        int n = 0;
        for (JsonObject x : q.cat.list("products")) if (bid.equals(J.str(x, "brandId", ""))) n++;
        return Reply.code(J.obj("id", J.num(b, "brand_id", 0), "name", J.str(b, "brand_name", ""),
                "letter", J.str(b, "brand_letter", ""), "logo", J.str(b, "url", ""), "productCount", n));
    }

    private static List<JsonObject> reviews(Req q, String goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : q.cat.list("reviews")) if (goodsId.equals(J.str(r, "productId", ""))) out.add(r);
        return out;
    }

    /** /{goodsId}/{sc} -> {"code":1,"data":{allCount,evaluateImgList:[url..]}}. */
    static Reply reviewIntro(Req q) {
        List<JsonObject> rs = reviews(q, q.param(0));
        JsonArray imgs = new JsonArray();
        for (JsonObject r : rs) if (r.has("imgList")) for (JsonElement e : r.getAsJsonArray("imgList")) imgs.add(e);
        return Reply.code(J.obj("allCount", rs.size(), "evaluateImgList", imgs));
    }

    /** /{goodsId}/{sc} -> {"code":1,"data":{desScore,logScore,serScore}}: averages of the reviews (4.0 with none). */
    static Reply scores(Req q) {
        List<JsonObject> rs = reviews(q, q.param(0));
        double d = 0, l = 0, s = 0;
        for (JsonObject r : rs) {
            d += J.dbl(r, "desScore", 5);
            l += J.dbl(r, "logScore", 5);
            s += J.dbl(r, "serScore", 5);
        }
        int n = rs.size();
        return Reply.code(J.obj("desScore", n == 0 ? 4.0 : d / n, "logScore", n == 0 ? 4.0 : l / n,
                "serScore", n == 0 ? 4.0 : s / n));
    }

    /** /{goodsId} -> {"code":1,"data":{description}} (GraphicBean), data null for an unknown product. */
    static Reply imageInfo(Req q) {
        JsonObject p = detailed(q.cat, q.cat.product(q.param(0)));
        if (p == null) return Reply.code(null);
        return Reply.code(J.obj("description", J.str(p, "graphic", "")));
    }

    /** Review class of the list filter flag: 0 all, 3 good (4-5), 2 middle (3), 1 bad (1-2), 6 with pictures. */
    private static boolean inFlag(JsonObject r, String flag) {
        int score = J.num(r, "score", 5);
        switch (flag) {
            case "3": return score >= 4;
            case "2": return score == 3;
            case "1": return score <= 2;
            case "6": return r.has("imgList") && r.getAsJsonArray("imgList").size() > 0;
            default: return true;
        }
    }

    /**
     * /{gid}/{sc}/{flag}/{page}/{size} -> {"code":1,"data":[EvaluationListBean.DataBean: id,nickName,
     * userIcon,anonymous,content,createTime,commentCount,collectionCount,imgList]}.
     */
    static Reply reviewList(Req q) {
        String flag = q.param(2);
        int page = parse(q.param(3), 1), size = Math.max(1, parse(q.param(4), 10));
        List<JsonObject> rs = new ArrayList<>();
        for (JsonObject r : reviews(q, q.param(0))) if (inFlag(r, flag)) rs.add(r);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rs.size(), page * size); i++) data.add(reviewItem(q, rs.get(i)));
        return Reply.code(data);
    }

    static JsonObject reviewItem(Req q, JsonObject r) {
        int comments = J.num(r, "commentCount", 0);
        synchronized (q.state) {
            for (JsonObject c : q.state.list("reviewComments", J.str(r, "id", ""))) comments++;
        }
        return J.obj("id", J.num(r, "id", 0), "nickName", J.str(r, "nickName", ""), "userIcon", J.str(r, "userIcon", ""),
                "anonymous", J.num(r, "anonymous", 0), "content", J.str(r, "content", ""),
                "createTime", J.str(r, "createTime", ""), "commentCount", comments,
                "collectionCount", J.num(r, "collectionCount", 0), "score", J.num(r, "score", 5),
                "imgList", r.has("imgList") ? r.get("imgList") : new JsonArray());
    }

    /** /{gid}/{sc} -> {"code":1,"data":{allCount,praiseCount,intermediateCount,poorCount,imgCount}}. */
    static Reply reviewTotals(Req q) {
        List<JsonObject> rs = reviews(q, q.param(0));
        int good = 0, mid = 0, bad = 0, img = 0;
        for (JsonObject r : rs) {
            if (inFlag(r, "3")) good++;
            if (inFlag(r, "2")) mid++;
            if (inFlag(r, "1")) bad++;
            if (inFlag(r, "6")) img++;
        }
        return Reply.code(J.obj("allCount", rs.size(), "praiseCount", good, "intermediateCount", mid,
                "poorCount", bad, "imgCount", img));
    }

    /**
     * /{evaluationId} -> {"code":1,"data":{evaluate:{userId,anonymous,nickName,userIcon,content,imgList,
     * createTime,collectionCount,readAmount,grade},product:{name,mainImage,gpPrice}}} (EvaluateDetailBean).
     */
    static Reply reviewDetail(Req q) {
        JsonObject r = q.cat.find("reviews", "id", q.param(0));
        if (r == null) return Reply.codeError("评价不存在", null);
        JsonObject p = q.cat.product(J.str(r, "productId", ""));
        return Reply.code(J.obj("evaluate", J.obj("userId", J.str(r, "userId", "r" + J.str(r, "id", "")),
                "anonymous", J.num(r, "anonymous", 0), "nickName", J.str(r, "nickName", ""), "userIcon", J.str(r, "userIcon", ""),
                "content", J.str(r, "content", ""), "imgList", r.has("imgList") ? r.get("imgList") : new JsonArray(),
                "createTime", J.str(r, "createTime", ""), "collectionCount", J.num(r, "collectionCount", 0),
                "readAmount", J.num(r, "readAmount", 0), "grade", J.num(r, "score", 5)),
                "product", J.obj("name", J.str(p, "name", ""), "mainImage", J.str(p, "image", ""),
                        "gpPrice", J.money(J.dbl(p, "gpPrice", 0)))));
    }

    /** /{evaluationId}/{page}/{size} -> {"code":1,"data":[{commentUser,content,createTime}]}, oldest first. */
    static Reply reviewComments(Req q) {
        int page = parse(q.param(1), 1), size = Math.max(1, parse(q.param(2), 10));
        List<JsonObject> all;
        synchronized (q.state) {
            all = new ArrayList<>(q.state.list("reviewComments", q.param(0)));
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) data.add(all.get(i));
        return Reply.code(data);
    }

    /** JSON body {byreplyId,content,evaluateId,userId} -> {"code":1}; the comment is kept under the review. */
    static Reply addReviewComment(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.codeError("请先登录", null);
        String content = q.str("content", "").trim();
        if (content.isEmpty()) return Reply.codeError("评论内容不能为空", null);
        String id = q.str("evaluateId", "");
        if (q.cat.find("reviews", "id", id) == null) return Reply.codeError("评价不存在", null);
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        synchronized (q.state) {
            q.state.list("reviewComments", id).add(J.obj("commentUser", u.nickName, "content", content, "createTime", now,
                    "byreplyId", q.str("byreplyId", "")));
        }
        return Reply.code(null, "评论成功");
    }

    /** Form json {session,collectList:[CollectGoods]} -> {"status":..}; kept in State.COLLECTIONS by spId. */
    static Reply collect(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        JsonObject body = q.jsonObj();
        if (body == null || !body.has("collectList")) return Reply.statusError("没有要收藏的商品");
        synchronized (q.state) {
            List<JsonObject> mine = q.state.list(State.COLLECTIONS, u.uid);
            for (JsonElement e : body.getAsJsonArray("collectList")) {
                JsonObject c = e.isJsonObject() ? e.getAsJsonObject() : J.parse(e.getAsString()).getAsJsonObject();
                String spid = J.str(c, "spId", "");
                mine.removeIf(x -> spid.equals(J.str(x, "spId", "")));
                mine.add(c);
            }
        }
        return Reply.status(null);
    }

    /** Form json {session,spId} -> {"status":..}. */
    static Reply uncollect(Req q) {
        State.User u = q.user();
        if (u == null) return Reply.statusError("请先登录");
        String spid = q.str("spId", "");
        synchronized (q.state) {
            q.state.list(State.COLLECTIONS, u.uid).removeIf(x -> spid.equals(J.str(x, "spId", "")));
        }
        return Reply.status(null);
    }

    // ---- engine-oil advice --------------------------------------------------------------------

    /** {vinCode,..} -> {"code":1,"data":{"listVinCar":[VinCarBean]}}: the catalogue's cars of that VIN ([] for none). */
    static Reply oilCars(Req q) {
        String vin = q.str("vinCode", "").trim().toUpperCase();
        JsonArray cars = new JsonArray();
        for (JsonObject v : q.cat.list("vins")) if (vin.equals(J.str(v, "vin", ""))) cars.add(v.getAsJsonObject("car"));
        return Reply.code(J.obj("listVinCar", cars));
    }

    /**
     * {levelId,sex,roadCondition,drivingHabit,..} -> {"code":1,"data":OilDetailBean.DataBean}: the engine oils
     * (category 93) that fit the car's make, split into 1L and 4L cans by name, for the AI and the maker's
     * (gf) advice alike; a sump of 4 L up to 1.6 L displacement, else 5 L (4 L + 1 L); the maker's change
     * interval 10000 km, the AI's 5000 km for hard use (congested or mountain roads, brisk driving), else
     * 7500 km. A levelId no VIN of the catalogue has: code 0.
     */
    static Reply oilAdvice(Req q) {
        JsonObject car = null;
        for (JsonObject v : q.cat.list("vins")) {
            JsonObject c = v.getAsJsonObject("car");
            if (J.str(c, "levelid", "").equals(q.str("levelId", null))) car = c;
        }
        if (car == null) return Reply.codeError("暂未查询到车型", null);
        JsonArray oneL = new JsonArray(), fourL = new JsonArray();
        for (JsonObject p : q.cat.list("products")) {
            if (J.num(p, "categoryId", 0) != 93 || !has(p, "cars", J.str(car, "brand", ""))) continue;
            String image = J.str(p, "image", ""), name = J.str(p, "name", "");
            JsonObject brand = q.cat.find("brands", "brand_id", J.str(p, "brandId", ""));
            java.util.regex.Matcher grade = java.util.regex.Pattern.compile("\\d+W-\\d+").matcher(name);
            (name.endsWith(" 1L") ? oneL : fourL).add(J.obj("productId", J.num(p, "id", 0), "spid", J.num(p, "spid", 0),
                    "pnid", J.num(p, "pnid", 0), "supplierCode", J.str(p, "supplierCode", ""), "productName", name,
                    "valName", grade.find() ? grade.group() : "", "brandName", J.str(brand, "brand_name", ""),
                    "supplierName", J.str(p, "warehouse", ""), "gpPrice", J.money(J.dbl(p, "gpPrice", 0)),
                    "tmpPrice", J.money(J.dbl(p, "price", 0)), "stockNumber", J.num(p, "stockNumber", 0), "salesCount", 0,
                    "number", 1, "imgPath", image.substring(0, image.lastIndexOf('/') + 1),
                    "mainImage", image.substring(image.lastIndexOf('/') + 1)));
        }
        double pl = Double.parseDouble(J.str(car, "realpl", "0").replaceAll("[^0-9.]", ""));
        boolean hard = q.num("roadCondition", 1) == 0 || q.num("roadCondition", 1) == 3 || q.num("drivingHabit", 0) == 2;
        JsonObject oils = J.obj("1LOilList", oneL, "4LOilList", fourL);
        return Reply.code(J.obj("evPeople", q.num("sex", 1) == 1 ? "男性车主" : "女性车主", "aIhylc", hard ? "5000" : "7500",
                "gfhylc", "10000", "fourLitersNum", 1, "oneLitersNum", pl > 1.6 ? 1 : 0,
                "aiProductOil", oils, "gfProductOil", oils.deepCopy()));
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
