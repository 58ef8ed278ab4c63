package server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contacts answers built from several kinds of record (proposal; hook in BackendServer.answer:
 * `|| Contacts.answer(this, path, params, answer)`).
 * - usercent/company/org/queryDept: {orgList, userList} of the departments stored by addCompanyOrg
 *   under the upOrgId sent (0 = top level), each with orgId = its record id.
 * - common/easemob/addGroup: stores the group and answers the IM server's reply as a JSON string
 *   {data: {groupid}}, which the app parses a second time.
 */
final class Contacts {
    static boolean answer(BackendServer server, String path, Map<String, Object> params, Map<String, Object> answer) {
        if (path.equals("usercent/company/org/queryDept")) {
            String up = String.valueOf(params.getOrDefault("upOrgId", "0"));
            List<Map<String, Object>> orgs = new ArrayList<>();
            for (Map<String, Object> r : server.records("usercent/company/org")) {
                if (up.equals(String.valueOf(r.getOrDefault("upOrgId", "0")))) {
                    Map<String, Object> org = new LinkedHashMap<>(r);
                    org.put("orgId", r.get("id"));
                    orgs.add(org);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orgList", orgs);
            data.put("userList", new ArrayList<>());
            answer.put("data", data);
            return true;
        }
        if (path.equals("common/easemob/addGroup")) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("groupid", server.add("common/easemob", params));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("data", group);
            answer.put("data", new Gson().toJson(reply));
            return true;
        }
        return false;
    }
}
