package server;

import static server.BackendServer.number;
import static server.BackendServer.page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the project cost report paths (bi/projectReport/...), answered from
 * the cost records kept under that resource. The four kinds are told apart by their key field:
 * labour (costPersonnelId), machine (costMachineId), material (costMaterialId) and fee
 * (projectFeeId); each has projectId, projectName, costAmount and createTime, which the year, month
 * or day sent is matched against. The reports add the amounts up per kind and per project; the
 * list paths page one kind of one project, filtered by creator, supplier and work mode.
 */
final class ProjectReport {
    private static final String R = "bi/projectReport";
    private static final String[] KINDS = {"costPersonnelId", "costMachineId", "costMaterialId", "projectFeeId"};
    private static final String[] NAMES = {"person", "machine", "material", "fee"};
    private static final String[] LISTS = {"Personnel", "Machine", "Material", "Fee"};
    private static final String[] VOS = {"personCostVo", "machineCostVo", "matrialCostVo", "feeCostVo"};
    /** The field each kind's work-mode filter is matched against. */
    private static final String[] MODES = {"workMode", "machineWorkMode", "costType", "type"};

    /** Answers a path of this resource into answer; false for any other path. */
    static boolean answer(BackendServer s, String path, Map<String, Object> p, Map<String, Object> answer) {
        if (!path.startsWith(R + "/")) return false;
        String name = path.substring(R.length() + 1);
        List<Map<String, Object>> all = s.records(R);
        if (name.equals("reportAllProjectCost") || name.equals("reportProjectCost")) {
            String date = text(p.get("yearStr"));
            double[] sums = new double[4];
            double total = 0;
            Map<String, Double> projects = new LinkedHashMap<>();
            Map<String, Object> projectNames = new LinkedHashMap<>();
            for (Map<String, Object> r : all) {
                int kind = kind(r);
                if (kind < 0 || !text(r.get("createTime")).startsWith(date)
                        || p.get("projectId") != null && !text(p.get("projectId")).equals(text(r.get("projectId")))) continue;
                double money = number(r.get("costAmount"));
                sums[kind] += money;
                total += money;
                String id = text(r.get("projectId"));
                projects.put(id, projects.getOrDefault(id, 0d) + money);
                projectNames.put(id, r.get("projectName"));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (int i = 0; i < 4; i++) {
                Map<String, Object> cost = new LinkedHashMap<>();
                cost.put("costAmount", sums[i]);
                cost.put("percent", percent(sums[i], total));
                d.put(NAMES[i], cost);
            }
            d.put("sumCost", total);
            d.put("reportDate", date);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Double> e : projects.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("projectId", e.getKey());
                row.put("projectName", projectNames.get(e.getKey()));
                row.put("costAmount", e.getValue());
                row.put("percent", percent(e.getValue(), total));
                rows.add(row);
            }
            d.put("projectList", page(rows, p));
            answer.put("data", d);
            return true;
        }
        int kind = Arrays.asList(LISTS).indexOf(name.replaceAll("^queryRevisionProject|CostListPage$", ""));
        if (kind < 0) return false;
        String date = text(p.containsKey("yearMonth") ? p.get("yearMonth") : p.containsKey("yearStr") ? p.get("yearStr") : p.get("currentYear"));
        List<Map<String, Object>> found = new ArrayList<>();
        double[] sums = new double[4];
        String[] summed = {"costAmount", "mechanicNumber", "generalNumbber", "otherFee"};
        for (Map<String, Object> r : all) {
            if (kind(r) != kind || !text(r.get("projectId")).equals(text(p.get("projectId"))) || !text(r.get("createTime")).startsWith(date)
                    || !oneOf(r.get("createUserId"), p.get("createUserId")) || !oneOf(r.get("supplierId"), p.get("supplierId"))
                    || !oneOf(r.get(MODES[kind]), p.get("workMode"))) continue;
            found.add(r);
            for (int i = 0; i < 4; i++) sums[i] += number(r.get(summed[i]));
        }
        Map<String, Object> fee = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) fee.put(summed[i], sums[i]);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(VOS[kind], page(found, p));
        d.put("fourCostFeeVo", fee);
        answer.put("data", d);
        return true;
    }

    private static int kind(Map<String, Object> r) {
        for (int i = 0; i < KINDS.length; i++) {
            if (r.get(KINDS[i]) != null) return i;
        }
        return -1;
    }

    /** A filter sent empty or not at all lets every record through; else one of its comma-separated ids must match. */
    private static boolean oneOf(Object own, Object sent) {
        return sent == null || text(sent).isEmpty() || Arrays.asList(text(sent).split(",")).contains(text(own));
    }

    private static String percent(double part, double total) {
        return total == 0 ? "0" : text(Math.round(part * 10000 / total) / 100.0);
    }

    /** Numbers as JSON parses them (1 or 1.0) and as forms send them compare as the same text. */
    private static String text(Object v) {
        String t = v == null ? "" : String.valueOf(v);
        return t.endsWith(".0") ? t.substring(0, t.length() - 2) : t;
    }

}
