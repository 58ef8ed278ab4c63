package server;

import static server.BackendServer.number;
import static server.BackendServer.page;
import static server.Bookhouse.of;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the backend stand-in: the invoice paths (finance/invoice/...), whose answers the generic
 * store can't give. The resource holds three kinds of record, told apart by their key field:
 * invoices (invoiceId), void requests (cancelId, with the invoiceId voided) and cost items
 * (dictItemName). An added invoice or void request waits for the approvers of the nodeList sent
 * (state 1); each operatorConfirm records one approver's answer (3 agree, 2 refuse): a refusal ends
 * the flow (state 4), the last agreement passes it (state 3), and a passed void request voids its
 * invoice (dataFlag 0). The totals add up the invoices that are not void.
 */
final class Invoices {
    private static final String R = "finance/invoice";

    /** Answers a path of this resource into answer; false for any other path. */
    static boolean answer(BackendServer s, String path, Map<String, Object> p, Map<String, Object> answer) {
        if (!path.startsWith(R + "/")) return false;
        List<Map<String, Object>> all = s.records(R);
        List<Map<String, Object>> invoices = of(all, "invoiceId");
        List<Map<String, Object>> cancels = of(all, "cancelId");
        Object data = null;
        switch (path.substring(R.length() + 1)) {
            case "addInvoice":
                data = start(s, p, "invoiceId");
                break;
            case "addInvoiceCancel":
                data = start(s, p, "cancelId");
                break;
            case "queryInvoiceById":
                data = first(invoices, "invoiceId", p.get("invoiceId"));
                break;
            case "queryInvoiceCancelById": {
                Map<String, Object> c = first(cancels, "cancelId", p.get("cancelId"));
                if (c != null) c.put("invoiceVo", first(invoices, "invoiceId", c.get("invoiceId")));
                data = c;
                break;
            }
            case "queryInvoiceListPage": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> r : invoices) {
                    boolean match = true;
                    for (String k : new String[]{"docType", "invoiceType", "costType", "invoiceCode", "dataFlag", "projectId", "contractId"}) {
                        Object v = p.get(k);
                        match &= v == null || String.valueOf(v).isEmpty() || text(v).equals(text(r.get(k)));
                    }
                    String day = String.valueOf(r.get("createTime"));
                    match &= p.get("startTime") == null || String.valueOf(p.get("startTime")).isEmpty()
                            || day.compareTo(String.valueOf(p.get("startTime"))) >= 0 && day.compareTo(p.get("endTime") + " 24") < 0;
                    if (match) found.add(r);
                }
                data = page(found, p);
                break;
            }
            case "queryInvocePageAmount": {
                double sale = 0, outputTax = 0, cost = 0, inputTax = 0;
                for (Map<String, Object> r : invoices) {
                    if ("0".equals(text(r.get("dataFlag")))) continue;
                    double money = number(r.get("invoiceMoney")), tax = number(r.get("taxTateMoney"));
                    if ("1".equals(text(r.get("docType")))) {
                        sale += money;
                        outputTax += tax;
                    } else {
                        cost += money;
                        // 不抵扣的普通发票 (type 3) 不计进项税额
                        if (!"3".equals(text(r.get("invoiceType")))) inputTax += tax;
                    }
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("salesMoney", money(sale));
                d.put("outputTax", money(outputTax));
                d.put("costMoney", money(cost));
                d.put("inputTax", money(inputTax));
                d.put("taxPayable", money(outputTax - inputTax));
                data = d;
                break;
            }
            case "queryInvoiceManageListPage": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : all) {
                    Object state = p.get("state");
                    if (r.get("dictItemName") != null || !Objects.equals(text(r.get("createUserId")), text(p.get("uid")))
                            || state != null && !String.valueOf(state).isEmpty() && !text(state).equals(text(r.get("state")))) continue;
                    boolean add = r.get("cancelId") == null;
                    Map<String, Object> invoice = add ? r : first(invoices, "invoiceId", r.get("invoiceId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("manageId", add ? r.get("invoiceId") : r.get("cancelId"));
                    row.put("sort", add ? 1 : 2);
                    row.put("state", r.get("state"));
                    if (invoice != null) {
                        row.put("invoiceType", invoice.get("invoiceType"));
                        row.put("invoiceMoney", invoice.get("invoiceMoney"));
                        row.put("taxTateMoney", invoice.get("taxTateMoney"));
                    }
                    rows.add(row);
                }
                data = page(rows, p);
                break;
            }
            case "queryCostItemList":
                data = of(all, "dictItemName");
                break;
            case "operatorConfirm":
                audit(first(invoices, "invoiceId", p.get("dataPkId")), p);
                break;
            case "operatorConfirmInvoiceCancel": {
                Map<String, Object> c = first(cancels, "cancelId", p.get("dataPkId"));
                if (audit(c, p)) {
                    Map<String, Object> invoice = first(invoices, "invoiceId", c.get("invoiceId"));
                    if (invoice != null) invoice.put("dataFlag", 0);
                }
                break;
            }
            case "deleteInvoice":
                all.remove(first(invoices, "invoiceId", p.get("invoiceId")));
                break;
            case "deleteInvoiceCancel":
                all.remove(first(cancels, "cancelId", p.get("cancelId")));
                break;
            default:
                return false;
        }
        answer.put("data", data);
        return true;
    }

    /** Files an invoice or a void request by the user who sent it; its approval waits on the nodeList sent. */
    private static String start(BackendServer s, Map<String, Object> p, String key) {
        Map<String, Object> r = new LinkedHashMap<>(p);
        r.keySet().removeAll(java.util.Arrays.asList("serialid", "clientName", "appVersion", "accessToken", "uid", "nodeList"));
        r.put("createUserId", p.get("uid"));
        r.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        r.put("state", 1);
        r.put("dataFlag", 1);
        List<Map<String, Object>> nodes = new ArrayList<>();
        for (Object n : new Gson().fromJson(String.valueOf(p.get("nodeList")), List.class)) {
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("auditUserId", ((Map<?, ?>) n).get("auditUserId"));
            node.put("auditResult", 1);
            nodes.add(node);
        }
        Map<String, Object> flow = new LinkedHashMap<>();
        flow.put("flowState", 1);
        flow.put("nodeInstanceList", nodes);
        r.put("flowInstance", flow);
        String id = s.add(R, r);
        List<Map<String, Object>> all = s.records(R);
        all.get(all.size() - 1).put(key, id);
        return id;
    }

    /** Records the sender's answer on its waiting node; true when this passes the whole flow. */
    private static boolean audit(Map<String, Object> r, Map<String, Object> p) {
        if (r == null) return false;
        Map<String, Object> flow = (Map<String, Object>) r.get("flowInstance");
        boolean refused = "2".equals(text(p.get("auditResult")));
        boolean passed = true;
        for (Map<String, Object> node : (List<Map<String, Object>>) flow.get("nodeInstanceList")) {
            if ("1".equals(text(node.get("auditResult"))) && text(node.get("auditUserId")).equals(text(p.get("auditUserId")))) {
                node.put("auditResult", refused ? 2 : 3);
                node.put("auditDesc", p.get("auditDesc"));
            }
            passed &= "3".equals(text(node.get("auditResult")));
        }
        int state = refused ? 4 : passed ? 3 : 2;
        r.put("state", state);
        flow.put("flowState", state);
        return passed && !refused;
    }

    private static Map<String, Object> first(List<Map<String, Object>> records, String key, Object value) {
        if (value == null) return null;
        for (Map<String, Object> r : records) {
            if (text(r.get(key)).equals(text(value))) return r;
        }
        return null;
    }

    /** Numbers as JSON parses them (1 or 1.0) and as forms send them compare as the same text. */
    private static String text(Object v) {
        String t = String.valueOf(v);
        return t.endsWith(".0") ? t.substring(0, t.length() - 2) : t;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

}
