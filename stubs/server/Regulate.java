package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Bookhouse.first;
import static server.Bookhouse.of;
import static server.BackendServer.page;
import static server.Bookhouse.where;

/**
 * Part of the backend stand-in: the business supervision paths (mc/completeManage/businessRegulate/...)
 * and the schedule report they open, whose answers the generic store can't give: one resource
 * holds several kinds of record, told apart by their key field: companies (identifyNumber), menus
 * (menuName; rootMenu 2000000 office, 3000000 control), regulations (regulateCompanyId; their id
 * is their regulateId), projects (projectName, companyId) and project members (projectUser,
 * projectId). A regulation's menuList ({menuId, rootMenu}) and projectList, as apply, confirm and
 * update send them, are what it opens. The list's tab 0 holds the regulations the user applied
 * for, tab 1 those over the user (regulateUserId).
 */
final class Regulate {
    private static final String RES = "mc/completeManage/businessRegulate";

    /** Answers a supervision path into answer; false for any other path. */
    static boolean answer(BackendServer s, String path, Map<String, Object> p, Map<String, Object> answer) {
        if (path.equals("mc/constructManage/scheduleManage/reportSchedule")) {
            Map<String, Object> r = first(where(s.records("mc/constructManage/scheduleManage"), "projectId", p.get("projectId")));
            answer.put("data", r == null ? null : r.get("data"));
            return true;
        }
        if (!path.startsWith(RES + "/")) return false;
        List<Map<String, Object>> all = s.records(RES);
        List<Map<String, Object>> regs = of(all, "regulateCompanyId");
        for (Map<String, Object> r : regs) r.putIfAbsent("regulateId", r.get("id"));
        Map<String, Object> reg = first(where(regs, "regulateId", p.get("regulateId")));
        Object data = null;
        switch (path.substring(RES.length() + 1)) {
            case "initRegulateCompanyInfo":
                data = first(where(of(all, "identifyNumber"), "identifyNumber", p.get("identifyNumber")));
                if (data == null) answer.put("msg", "未找到该企业");
                break;
            case "queryApplyMenuList":
                data = of(all, "menuName");
                break;
            case "saveRegulateApply": {
                Map<String, Object> company = first(where(of(all, "identifyNumber"), "companyId", p.get("regulateCompanyId")));
                Map<String, Object> r = new LinkedHashMap<>(p);
                r.put("regulateCompanyName", company == null ? null : company.get("companyName"));
                r.put("applyState", 0);
                data = s.add(RES, r);
                break;
            }
            case "queryRegulateListPage":
                data = page(where(regs, "0".equals(String.valueOf(p.get("queryFlag"))) ? "applyUserId" : "regulateUserId", p.get("uid")), p);
                break;
            case "deleteRefuseRegulate":
            case "cancelRegulate":
                all.remove(reg);
                break;
            case "conformOperate":
                reg.put("applyState", p.get("applyState"));
                // and opens what was chosen, as an update does
            case "updateBusinessRegulate":
                reg.put("menuList", p.get("menuList"));
                reg.put("projectList", p.get("projectList"));
                break;
            case "queryBusinessRegulateApplyDetail":
            case "queryBusinessRegulateDetail": {
                Map<String, Object> d = new LinkedHashMap<>(reg);
                d.put("officeApplyMenu", menus(all, reg, 2000000, false));
                d.put("mcApplyMenu", menus(all, reg, 3000000, false));
                List<Map<String, Object>> projects = new ArrayList<>();
                for (Map<String, Object> project : where(of(all, "projectName"), "companyId", reg.get("regulateCompanyId"))) {
                    Map<String, Object> row = new LinkedHashMap<>(project);
                    row.put("regulateId", reg.get("regulateId"));
                    row.put("isChecked", opens(reg.get("projectList"), "projectId", project.get("projectId"), null) ? 1 : 0);
                    projects.add(row);
                }
                d.put("applyProject", projects);
                data = d;
                break;
            }
            case "queryRequlateProjectList":
                data = page(reg == null || reg.get("projectList") == null ? new ArrayList<>() : (List<Map<String, Object>>) reg.get("projectList"), p);
                break;
            case "queryRegulateProjectMenuDetail": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("projectId", p.get("projectId"));
                d.put("regulateId", p.get("regulateId"));
                d.put("projectUserNum", where(of(all, "projectUser"), "projectId", p.get("projectId")).size());
                d.put("officeApplyMenu", menus(all, reg, 2000000, true));
                d.put("mcApplyMenu", menus(all, reg, 3000000, true));
                data = d;
                break;
            }
            case "queryRegulateProjectUserList":
                data = where(of(all, "projectUser"), "projectId", p.get("projectId"));
                break;
            default:
                return false;
        }
        answer.put("data", data);
        return true;
    }

    /** The menus under root, marked isChecked when reg opens them there; with openOnly, just those. */
    private static List<Map<String, Object>> menus(List<Map<String, Object>> all, Map<String, Object> reg, int root, boolean openOnly) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> menu : where(of(all, "menuName"), "rootMenu", root)) {
            boolean open = opens(reg.get("menuList"), "menuId", menu.get("menuId"), root);
            if (open || !openOnly) {
                Map<String, Object> row = new LinkedHashMap<>(menu);
                row.put("regulateId", reg.get("regulateId"));
                row.put("isChecked", open ? 1 : 0);
                found.add(row);
            }
        }
        return found;
    }

    /** Whether a sent list holds an entry with this key value (and this rootMenu, when given). */
    private static boolean opens(Object list, String key, Object value, Object root) {
        if (!(list instanceof List)) return false;
        for (Object o : (List<?>) list) {
            Map<?, ?> entry = (Map<?, ?>) o;
            if (String.valueOf(value).equals(String.valueOf(entry.get(key)))
                    && (root == null || String.valueOf(root).equals(String.valueOf(entry.get("rootMenu"))))) {
                return true;
            }
        }
        return false;
    }
}
