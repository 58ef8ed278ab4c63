package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the company paths of the user centre whose answers the generic
 * store can't give. Companies are records of usercent/company/company whose id is their companyId.
 * Registering a company keeps one (its creator its only member and admin) and answers it with its
 * identify number; the caller's company list holds every stored company; changing to a company
 * or making it the main one answers the caller's user record with that company's id and name, as
 * a new login would. A submitted certification
 * replaces the earlier one and waits for review (authStatus 1). An order (pay/order) is kept
 * unpaid (orderState 1) with its sn and orderId equal to its id, the caller's company, and as
 * orderItems the price package (from the usercent/product records' proProductPriceList) its
 * productPriceId names; by id it answers as {payOrder, payOrderItems}, the company's last paid
 * order as {order, orderItems}. A WeChat prepay (channelId 2) of a kept order (pay/order or
 * mall/order) answers, as a JSON string, the fields the WeChat SDK takes: a prepay id made from
 * the order's id, this server's app id and merchant id, a nonce, the time and their MD5 sign; the
 * order stays unpaid.
 */
final class Usercent {
    private static final String COMPANY = "usercent/company/company";

    /** Answers a company path into answer; false for any other path. */
    static boolean answer(BackendServer s, String path, Map<String, Object> p, Map<String, Object> answer) {
        switch (path) {
            case "usercent/user/addCompanyRegister": {
                Map<String, Object> c = new LinkedHashMap<>(p);
                c.remove("userPassword");
                c.remove("accessToken");
                c.put("companyUserNum", 1);
                c.put("adminFlag", 1);
                c.put("mainFlag", 0);
                String id = s.add(COMPANY, c);
                c = company(s, id);
                c.put("companyId", id);
                c.put("identifyNumber", String.format("%06d", Integer.parseInt(id)));
                answer.put("data", c);
                return true;
            }
            case "usercent/user/changeCompany":
            case COMPANY + "/setUpMainCompany": {
                Map<String, Object> c = company(s, p.get("companyId"));
                if (path.endsWith("setUpMainCompany")) {
                    for (Map<String, Object> r : s.records(COMPANY)) r.put("mainFlag", r == c ? 1 : 0);
                }
                Map<String, Object> user = caller(s, p);
                if (c != null) {
                    user.put("companyId", p.get("companyId"));
                    user.put("companyName", c.get("companyName"));
                }
                Map<String, Object> info = new LinkedHashMap<>(user);
                info.remove("userPassword");
                answer.put("data", info);
                return true;
            }
            case "usercent/company/companyAuth/saveCompanyAuth": {
                List<Map<String, Object>> auths = s.records("usercent/company/companyAuth");
                auths.clear();
                p.remove("accessToken");
                p.put("authStatus", 1);
                answer.put("data", s.add("usercent/company/companyAuth", p));
                return true;
            }
            case "pay/order/createOrder": {
                Map<String, Object> user = caller(s, p);
                Map<String, Object> o = new LinkedHashMap<>(p);
                o.remove("accessToken");
                o.put("companyId", user.get("companyId"));
                o.put("companyName", user.get("companyName"));
                o.put("orderState", 1);
                o.put("orderStateName", "待支付");
                o.put("orderTypeName", new String[]{"", "新购", "增购", "续费"}[(int) Double.parseDouble(String.valueOf(p.get("orderType")))]);
                o.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                List<Object> items = new java.util.ArrayList<>();
                for (Map<String, Object> r : s.records("usercent/product")) {
                    Object data = r.get("data");
                    for (Object price : data instanceof Map ? (List<?>) ((Map<?, ?>) data).get("proProductPriceList") : new java.util.ArrayList<>()) {
                        if (String.valueOf(((Map<?, ?>) price).get("productPriceId")).equals(String.valueOf(p.get("productPriceId")))) items.add(price);
                    }
                }
                o.put("orderItems", items);
                String id = s.add("pay/order", o);
                Map<String, Object> r = s.records("pay/order").get(s.records("pay/order").size() - 1);
                r.put("sn", id);
                r.put("orderId", id);
                answer.put("data", id);
                return true;
            }
            case COMPANY + "/queryMyCompanyList":
                // the caller's companies: every stored company, whatever current one is sent
                for (Map<String, Object> r : s.records(COMPANY)) r.putIfAbsent("companyId", r.get("id"));
                answer.put("data", s.records(COMPANY));
                return true;
            case "pay/order/getOrderById":
            case "pay/order/getLastOrder": {
                Map<String, Object> order = null;
                for (Map<String, Object> r : s.records("pay/order")) {
                    if (path.endsWith("ById") ? String.valueOf(p.get("orderId")).equals(String.valueOf(r.get("sn")))
                            : String.valueOf(p.get("companyId")).equals(r.get("companyId")) && "2".equals(String.valueOf(r.get("orderState")).replace(".0", ""))) order = r;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                boolean byId = path.endsWith("ById");
                data.put(byId ? "payOrder" : "order", order);
                data.put(byId ? "payOrderItems" : "orderItems", order == null ? null : order.get("orderItems"));
                answer.put("data", order == null ? null : data);
                return true;
            }
            case "pay/order/prepay": {
                if (!"2".equals(String.valueOf(p.get("channelId")))) return false;
                Map<String, Object> order = null;
                for (String kind : new String[]{"pay/order", "mall/order"}) {
                    for (Map<String, Object> r : s.records(kind)) if (String.valueOf(p.get("orderId")).equals(r.get("id"))) order = r;
                }
                if (order == null) {
                    answer.put("code", "0");
                    answer.put("msg", "订单不存在");
                    return true;
                }
                Map<String, Object> pay = new java.util.TreeMap<>();
                pay.put("appid", "wx" + md5(s.url()).substring(0, 16).toLowerCase());
                pay.put("partnerid", String.valueOf(s.url().hashCode() & 0x7fffffff));
                pay.put("prepayid", "wx" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + order.get("id"));
                pay.put("package", "Sign=WXPay");
                pay.put("noncestr", java.util.UUID.randomUUID().toString().replace("-", ""));
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder signed = new StringBuilder();
                for (Map.Entry<String, Object> e : pay.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
                pay.put("sign", md5(signed + "key=" + s.url()));
                answer.put("data", new com.google.gson.Gson().toJson(pay));
                return true;
            }
            default:
                return false;
        }
    }

    private static String md5(String text) {
        try {
            return String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> company(BackendServer s, Object id) {
        for (Map<String, Object> r : s.records(COMPANY)) {
            if (String.valueOf(id).equals(r.get("id")) || String.valueOf(id).equals(String.valueOf(r.get("companyId")))) return r;
        }
        return null;
    }

    /** The stored user whose token the request carries, or an empty record. */
    private static Map<String, Object> caller(BackendServer s, Map<String, Object> p) {
        for (Map<String, Object> r : s.records("usercent/user")) {
            if (p.get("accessToken") != null && p.get("accessToken").equals(r.get("accessToken"))) return r;
        }
        return new LinkedHashMap<>();
    }
}
