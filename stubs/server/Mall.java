package server;

import static server.BackendServer.number;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the marketplace's paths (mall/...) whose answers the generic store
 * can't give. mall/goods holds several kinds of record, told apart by their key field: the home
 * page (moduleBoList), publish groups (pushTitle), goods types (upGoodsTypeId, the parent) and
 * posts (goodsTitle); mall/order holds light products (productPriceId) and orders. Posts of each
 * kind (goods, info, transport, tender, financial) are found by the id sent under any of the kinds'
 * id keys and by the start of their type path (goodsTypeIndex); they keep their publisher's uid and
 * a state: 0 unpaid, 3 on shelf, 4 off shelf. A publish path naming a stored post edits it. The
 * caller's authentication states come from the forms sent to mall/personAuthen and
 * mall/companyAuthen (1 in review until a form's state says otherwise, 2 passed).
 */
final class Mall {
    private static final String[] KINDS = {"goods", "info", "transport", "tender", "financial"};
    private static final String[] IDS = {"goodsId", "infoId", "transportId", "tenderId", "professionId"};

    /** Answers a marketplace path into answer; false for a path the generic store answers. */
    static boolean answer(BackendServer s, String path, Map<String, Object> p, Map<String, Object> answer) {
        if (!path.startsWith("mall/")) return false;
        String kind = path.split("/")[1];
        String name = path.substring(path.lastIndexOf('/') + 1);
        List<Map<String, Object>> goods = s.records("mall/goods");
        List<Map<String, Object>> types = Bookhouse.of(goods, "upGoodsTypeId");
        Object uid = p.get("uid");
        Map<String, Object> post = post(s, p);
        Object data = null;
        switch (name) {
            case "queryMallHome":
                data = Bookhouse.first(Bookhouse.of(goods, "moduleBoList"));
                break;
            case "queryPublishGoodsTypeList":
                data = Bookhouse.of(goods, "pushTitle");
                break;
            case "queryGoodsTypeChildrenList":
                data = Bookhouse.where(types, "upGoodsTypeId", p.get("typeId"));
                break;
            case "queryChildrenGoodsPageVo": {
                // The children of the path's last type, and the posts filed under the path.
                String[] ids = String.valueOf(p.get("goodsTypeIndex")).split("-");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("goodsTypeVoList", Bookhouse.where(types, "upGoodsTypeId", ids[ids.length - 1]));
                d.put("pageBeanVo", BackendServer.page(filed(s, kind, p), p));
                data = d;
                break;
            }
            case "queryGoodsListPage":
            case "queryMallInfoListPage":
            case "queryTransportListPage":
            case "queryTenderPageVo":
            case "queryFinancialListPage":
                data = BackendServer.page(filed(s, kind, p), p);
                break;
            case "publishGoods":
                if (post == null) {
                    p.put("createUserId", uid);
                    // A post with a fee to pay waits for it.
                    p.put("state", number(p.get("feeNewPublish")) > 0 ? 0 : 3);
                    data = s.add("mall/" + kind, p);
                } else {
                    post.putAll(p);
                    data = post.get("id");
                }
                break;
            case "offShelfGoods":
            case "downShelves":
                if (post != null) post.put("state", 4);
                break;
            case "shelvesGoods":
            case "onShelves":
                if (post != null) post.put("state", 3);
                break;
            case "updateLightState":
                if (post != null) post.put("lightFlag", 1);
                break;
            case "queryGoodsCurrentState": {
                if (post == null) break;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("state", post.get("state"));
                d.put("infoType", post.containsKey("infoType") ? post.get("infoType") : 0);
                data = d;
                break;
            }
            case "queryIsFreeLight":
                // The free light is used once a post of the caller has been lit.
                data = Bookhouse.where(mine(s, uid), "lightFlag", 1).isEmpty() ? "0" : "1";
                break;
            case "queryMyPublishPageListPage":
                // Type 1: the caller's own posts; else those of createUserId.
                data = BackendServer.page(mine(s, "1".equals(String.valueOf(p.get("type"))) ? uid : p.get("createUserId")), p);
                break;
            case "queryGoodsLightProductList":
                data = Bookhouse.of(s.records("mall/order"), "productPriceId");
                break;
            case "createPublishOrder":
            case "goodsLightCreateOrder": {
                // The fee: the chosen light product's price, else the post's publish fee.
                Map<String, Object> product = Bookhouse.first(Bookhouse.where(s.records("mall/order"), "productPriceId", p.get("proProductPriceId")));
                Object fee = product != null ? product.get("discountPrice") : post == null ? null : post.get("feeNewPublish");
                p.put("orderFee", fee);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("orderId", s.add("mall/order", p));
                d.put("orderFee", String.valueOf(fee));
                d.put("paymentTotal", String.valueOf(fee));
                data = d;
                break;
            }
            case "search": {
                // Keywords over the posts' titles, within the type sent (typeCode): a type with
                // sub types answers them with their numbers of hits (code 1), a last type its
                // posts (code 2); no type starts from the types with no parent type.
                Object code = p.get("typeCode");
                List<Map<String, Object>> hits = new ArrayList<>();
                for (String k : KINDS) {
                    for (Map<String, Object> r : posts(s, k)) {
                        if (String.valueOf(r.get("goodsTitle")).contains(String.valueOf(p.getOrDefault("keywords", "")))
                                && (code == null || String.valueOf(r.get("goodsTypeIndex")).contains("-" + code + "-"))) hits.add(row(s, r));
                    }
                }
                List<Map<String, Object>> subTypes = new ArrayList<>();
                for (Map<String, Object> t : types) {
                    if (code == null ? Bookhouse.where(types, "goodsTypeId", t.get("upGoodsTypeId")).isEmpty()
                            : String.valueOf(code).equals(String.valueOf(t.get("upGoodsTypeId")))) subTypes.add(t);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("level", (int) number(p.get("level")) + 1);
                d.put("count", hits.size());
                if (subTypes.isEmpty()) {
                    Map<String, Object> type = Bookhouse.first(Bookhouse.where(types, "goodsTypeId", code));
                    d.put("skipType", type == null ? "" : String.valueOf((int) number(type.get("skipType"))));
                    d.put("data", BackendServer.page(hits, p));
                    answer.put("code", "2");
                } else {
                    List<Map<String, Object>> found = new ArrayList<>();
                    for (Map<String, Object> t : subTypes) {
                        int count = 0;
                        for (Map<String, Object> r : hits) {
                            if (String.valueOf(r.get("goodsTypeIndex")).contains("-" + t.get("goodsTypeId") + "-")) count++;
                        }
                        Map<String, Object> c = new LinkedHashMap<>();
                        c.put("name", t.get("goodsTypeName"));
                        c.put("typeCode", t.get("goodsTypeId"));
                        c.put("count", count);
                        if (count > 0) found.add(c);
                    }
                    d.put("skipType", String.valueOf((int) number(subTypes.get(0).get("skipType"))));
                    d.put("data", found);
                }
                data = d;
                break;
            }
            case "authen":
            case "addCompanyAuthen":
                // A form sent goes to review; the personal one comes to a path without a verb.
                p.put("state", 1);
                data = s.add("mall/" + kind, p);
                break;
            case "toRegisterCenter": {
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("checkState", state(s, "mall/personAuthen", uid));
                Map<String, Object> company = new LinkedHashMap<>();
                company.put("state", state(s, "mall/companyAuthen", uid));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("personRegisterVo", person);
                d.put("companyRegisterVo", company);
                data = d;
                break;
            }
            case "getCompanyAuthenState":
                data = state(s, "mall/companyAuthen", p.get("userId"));
                break;
            case "entryPersonCenter": {
                // A person's shop: the account's name and picture, its shop record and whether it
                // passed each authentication.
                Object user = p.containsKey("selfUserId") ? p.get("selfUserId") : uid;
                Map<String, Object> d = new LinkedHashMap<>();
                Map<String, Object> account = Bookhouse.first(Bookhouse.where(s.records("usercent/user"), "id", user));
                if (account != null) {
                    d.put("realName", account.get("realName"));
                    d.put("headIcon", account.get("headIcon"));
                }
                Map<String, Object> shop = Bookhouse.first(Bookhouse.where(s.records("mall/shop"), "userId", user));
                if (shop != null) d.putAll(shop);
                d.put("myAuthenFlag", state(s, "mall/personAuthen", user) == 2 ? 1 : 0);
                d.put("companyAuthenFlag", state(s, "mall/companyAuthen", user) == 2 ? 1 : 0);
                data = d;
                break;
            }
            default:
                // Any other read naming a post answers the post.
                if (post == null || !name.startsWith("get") && !name.startsWith("query")) return false;
                data = row(s, post);
                break;
        }
        answer.put("data", data);
        return true;
    }

    private static List<Map<String, Object>> posts(BackendServer s, String kind) {
        return Bookhouse.of(s.records("mall/" + kind), "goodsTitle");
    }

    /**
     * A post as answered: its id also under goodsId and under its kind's id key, and its
     * publisher's name, picture, mobile and number of posts, from the publisher's account.
     */
    private static Map<String, Object> row(BackendServer s, Map<String, Object> r) {
        int skip = (int) number(r.get("skipType"));
        int kind = skip == 20 ? 1 : skip == 30 ? 2 : skip / 10 == 5 ? 3 : skip >= 70 ? 4 : 0;
        Map<String, Object> row = new LinkedHashMap<>(r);
        row.put("goodsId", r.get("id"));
        row.put(IDS[kind], r.get("id"));
        Map<String, Object> account = Bookhouse.first(Bookhouse.where(s.records("usercent/user"), "id", r.get("createUserId")));
        if (account != null && !r.containsKey("publishUserVo")) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", account.get("id"));
            user.put("realName", account.get("realName"));
            user.put("headIcon", account.get("headIcon"));
            user.put("userAccount", account.get("userAccount"));
            int count = 0;
            for (String k : KINDS) count += Bookhouse.where(posts(s, k), "createUserId", account.get("id")).size();
            user.put("publishRec", count);
            row.put("publishUserVo", user);
            row.put("mobile", account.get("userAccount"));
        }
        return row;
    }

    /** The post named by any kind's id key, or null. */
    private static Map<String, Object> post(BackendServer s, Map<String, Object> p) {
        for (String kind : KINDS) {
            for (Map<String, Object> r : posts(s, kind)) {
                for (String key : IDS) {
                    if (String.valueOf(r.get("id")).equals(String.valueOf(p.get(key)))) return r;
                }
            }
        }
        return null;
    }

    /** A kind's posts under the type path sent, of the skip type sent. */
    private static List<Map<String, Object>> filed(BackendServer s, String kind, Map<String, Object> p) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : posts(s, kind)) {
            if (String.valueOf(r.get("goodsTypeIndex")).startsWith(String.valueOf(p.getOrDefault("goodsTypeIndex", "")))
                    && (!p.containsKey("skipType") || number(p.get("skipType")) == number(r.get("skipType")))) {
                found.add(row(s, r));
            }
        }
        return found;
    }

    /** A user's posts of every kind. */
    private static List<Map<String, Object>> mine(BackendServer s, Object user) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String k : KINDS) {
            for (Map<String, Object> r : Bookhouse.where(posts(s, k), "createUserId", user)) found.add(row(s, r));
        }
        return found;
    }

    /** An authentication's state for a user: 0 none sent, else the latest form's state (1 in review). */
    private static int state(BackendServer s, String resource, Object user) {
        List<Map<String, Object>> forms = Bookhouse.where(s.records(resource), "uid", user);
        if (forms.isEmpty()) return 0;
        Object state = forms.get(forms.size() - 1).get("state");
        return state == null ? 1 : (int) number(state);
    }
}
