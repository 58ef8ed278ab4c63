package server;

import static server.BackendServer.page;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the daily cost records read back in another shape than they were
 * filed. A material record (fourcost/costMaterial) is filed with its rows in detailList; its
 * screens read its id as costMaterialId, the name of each row's materialType (a type entry's
 * dictItemValue) as materialTypeName, and its first row as detailVo and beside the record's own
 * fields, and each row by a costMaterialDetailId of its own. A fee record (fourCost/projectFee) is
 * filed with its rows in projectFeeDetailVoList; its screens read its id as projectFeeId and each
 * row by a projectFeeDetailId of its own. Both resources also keep type entries, which name no
 * project and are no records. A payee (finance/oaReceiveAccount) is read by its id as receiveId;
 * the one a record names by receiveAccountId is read as its receiveAccountVo (fee) or payAccount
 * (material). costCorrect/updateMaterial edits a material record and its row.
 */
final class Cost {
    private static final String MT = "mc/constructManage/fourcost/costMaterial", F = "mc/constructManage/fourCost/projectFee";

    /** Answers a path of these resources into answer; false for any other path. */
    static boolean answer(BackendServer s, String path, Map<String, Object> p, Map<String, Object> answer) {
        Object data = null;
        switch (path) {
            case MT + "/queryCostMaterialListPage":
                data = page(records(s, MT, "costMaterialId", p), p);
                break;
            case MT + "/queryCostMaterialById":
                data = byId(records(s, MT, "costMaterialId", null), "costMaterialId", p.get("costMaterialId"));
                break;
            case MT + "/queryCostExpensePayById":
                data = row(records(s, MT, "costMaterialId", null), "detailList", "costMaterialDetailId", p);
                break;
            case F + "/queryProjectFeeListPage":
                data = page(records(s, F, "projectFeeId", p), p);
                break;
            case F + "/queryProjectFeeById":
                data = byId(records(s, F, "projectFeeId", null), "projectFeeId", p.get("projectFeeId"));
                break;
            case F + "/queryProjectFeeDetailById":
                data = row(records(s, F, "projectFeeId", null), "projectFeeDetailVoList", "projectFeeDetailId", p);
                break;
            case "finance/oaReceiveAccount/queryMyAccountListPage": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> r : s.matching(s.records("finance/oaReceiveAccount"), p, false)) found.add(shape(r, "receiveId"));
                data = page(found, p);
                break;
            }
            case MT + "/addOrCacheCostMaterial": {
                // A reopened draft saved again carries its costMaterialId: that record takes what was sent.
                // A new one is filed as any add is.
                Map<String, Object> r = byId(s.records(MT), "costMaterialId", p.get("costMaterialId"));
                if (r == null) return false;
                r.putAll(p);
                data = r.get("id");
                break;
            }
            case "mc/constructManage/fourcost/costCorrect/updateMaterial": {
                Map<String, Object> r = byId(s.records(MT), "costMaterialId", p.get("costMaterialId"));
                if (r != null) {
                    r.putAll(p);
                    rows(r, "detailList").forEach(row -> row.putAll(p));
                }
                break;
            }
            default:
                return false;
        }
        answer.put("data", data);
        return true;
    }

    /** The cost records of a resource, matched by the fields sent (all with p null), as their screens read them. */
    private static List<Map<String, Object>> records(BackendServer s, String resource, String key, Map<String, Object> p) {
        List<Map<String, Object>> found = new ArrayList<>();
        List<Map<String, Object>> all = s.records(resource);
        for (Map<String, Object> r : p == null ? all : s.matching(all, p, false)) {
            if (!r.containsKey("projectName")) continue;
            Map<String, Object> shaped = shape(r, key);
            Map<String, Object> payee = byId(s.records("finance/oaReceiveAccount"), "receiveId", r.get("receiveAccountId"));
            if (payee != null) shaped.putIfAbsent(resource.equals(F) ? "receiveAccountVo" : "payAccount", shape(payee, "receiveId"));
            List<Map<String, Object>> fees = rows(r, "projectFeeDetailVoList");
            for (int i = 0; i < fees.size(); i++) fees.get(i).putIfAbsent("projectFeeDetailId", r.get("id") + "-" + i);
            List<Map<String, Object>> materials = new ArrayList<>();
            List<Map<String, Object>> stored = rows(r, "detailList");
            for (int i = 0; i < stored.size(); i++) {
                stored.get(i).putIfAbsent("costMaterialDetailId", r.get("id") + "-" + i);
                Map<String, Object> row = new LinkedHashMap<>(stored.get(i));
                for (Map<String, Object> type : all) {
                    if (type.get("dictItemName") != null && String.valueOf(type.get("dictItemValue")).equals(String.valueOf(row.get("materialType")))) {
                        row.put("materialTypeName", type.get("dictItemName"));
                    }
                }
                materials.add(row);
            }
            if (!materials.isEmpty()) {
                shaped.put("detailList", materials);
                shaped.putIfAbsent("detailVo", materials.get(0));
                materials.get(0).forEach(shaped::putIfAbsent);
            }
            found.add(shaped);
        }
        return found;
    }

    /** A copy of the record with its id under key, unless it has that field already. */
    private static Map<String, Object> shape(Map<String, Object> r, String key) {
        Map<String, Object> shaped = new LinkedHashMap<>(r);
        shaped.putIfAbsent(key, r.get("id"));
        return shaped;
    }

    private static List<Map<String, Object>> rows(Map<String, Object> r, String list) {
        return r.get(list) instanceof List ? (List<Map<String, Object>>) r.get(list) : new ArrayList<>();
    }

    /** The first row, in any record's list, whose key field (or else id) is the one sent. */
    private static Map<String, Object> row(List<Map<String, Object>> records, String list, String key, Map<String, Object> p) {
        for (Map<String, Object> r : records) {
            Map<String, Object> row = byId(rows(r, list), key, p.get(key));
            if (row != null) return row;
        }
        return null;
    }

    /** The record whose key field, or else id, is this value. */
    private static Map<String, Object> byId(List<Map<String, Object>> records, String key, Object value) {
        for (Map<String, Object> r : records) {
            if (String.valueOf(r.containsKey(key) ? r.get(key) : r.get("id")).equals(String.valueOf(value))) return r;
        }
        return null;
    }
}
