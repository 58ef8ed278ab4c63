package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the contacts, chat group and form paths whose answers are built
 * from several kinds of record.
 * - usercent/company/org: departments (records without a userId; the company is the one at
 *   upOrgId 0) and their people (records with a userId and the orgId of their department).
 * - usercent/company/org/addCompanyOrg: stores the department sent as a JSON string in companyOrg.
 * - usercent/company/org/queryDept: {orgList, userList} of the departments under the upOrgId sent,
 *   each with orgId = its record id and userSize, and the people of that upOrgId.
 * - usercent/company/org/updateMainUser: sets the name and charge person of the department orgId.
 * - usercent/company/org/queryOrgUserList: the people of orgId, its charge person isOrgManager 1.
 * - usercent/company/org/queryAllUserList: a page of the people whose userName holds the one sent,
 *   less the one in filterFlag.
 * - usercent/company/org/queryCompanyOrgUserList: the department orgId ("" = the company's) with
 *   userCount, mainUser, childrenList and orgUserList.
 * - usercent/userApply/operatorConfirm: files the decision on the join application applyId: orgId,
 *   orgName, roleId, roleName, mainUserCode and state (1 agrees: 3 passed; 2 refuses: 2 refused).
 * - common/easemob/addGroup: makes the group in the IM stand-in, files each member as {groupId,
 *   imUserId, userName} and answers the IM server's reply as a JSON string {data: {groupid}},
 *   parsed twice.
 * - common/easemob/queryGroupUserList: the member records of the groupId sent.
 * - common/easemob/addImtoGroups: adds the easeUserIds sent to the IM group groupId and files them.
 * - common/easemob/deleteGroupUser: drops the member imUserId from the IM group groupId and its record.
 * - common/outreach/operator/isAgreeAuditForm: the approver's decision on a form sent in chat
 *   (state, refuseDesc, the payment fields) goes onto the form record whose id is the formId sent.
 */
final class Contacts {
    static boolean answer(BackendServer server, String path, Map<String, Object> params, Map<String, Object> answer) {
        if (path.equals(ORG + "/addCompanyOrg")) {
            Map<String, Object> org = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(String.valueOf(params.get("companyOrg")), Map.class);
            answer.put("data", server.add(ORG, org));
            return true;
        }
        if (path.equals(ORG + "/queryDept")) {
            String up = String.valueOf(params.getOrDefault("upOrgId", "0"));
            List<Map<String, Object>> orgs = new ArrayList<>();
            for (Map<String, Object> r : server.records(ORG)) {
                if (r.get("userId") == null && up.equals(String.valueOf(r.getOrDefault("upOrgId", "0")))) {
                    Map<String, Object> org = new LinkedHashMap<>(r);
                    org.put("orgId", r.get("id"));
                    org.put("userSize", people(server, r.get("id")).size());
                    orgs.add(org);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orgList", orgs);
            data.put("userList", people(server, up));
            answer.put("data", data);
            return true;
        }
        if (path.equals(ORG + "/updateMainUser")) {
            Map<String, Object> org = org(server, params.get("orgId"));
            for (String k : new String[]{"orgName", "mainUserId", "mainUserName"}) {
                if (org != null && params.containsKey(k)) org.put(k, params.get(k));
            }
            return true;
        }
        if (path.equals(ORG + "/queryOrgUserList")) {
            Map<String, Object> org = org(server, params.get("orgId"));
            List<Map<String, Object>> users = people(server, params.get("orgId"));
            for (Map<String, Object> u : users) u.put("isOrgManager", org != null && u.get("userId").equals(org.get("mainUserId")) ? 1 : 0);
            answer.put("data", users);
            return true;
        }
        if (path.equals(ORG + "/queryAllUserList")) {
            String name = String.valueOf(params.getOrDefault("userName", ""));
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> r : server.records(ORG)) {
                if (r.get("userId") != null && !r.get("userId").equals(params.get("filterFlag")) && String.valueOf(r.get("userName")).contains(name)) users.add(r);
            }
            answer.put("data", BackendServer.page(users, params));
            return true;
        }
        if (path.equals(ORG + "/queryCompanyOrgUserList")) {
            Object id = params.get("orgId");
            Map<String, Object> org = org(server, id);
            for (Map<String, Object> r : server.records(ORG)) {
                if ("".equals(id) && r.get("userId") == null && "0".equals(String.valueOf(r.get("upOrgId"))) && String.valueOf(r.get("companyId")).equals(params.get("companyId"))) org = r;
            }
            if (org == null) return true;
            Map<String, Object> data = node(server, org);
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> r : server.records(ORG)) {
                if (r.get("userId") == null && String.valueOf(r.get("upOrgId")).equals(org.get("id"))) children.add(node(server, r));
                if (r.get("userId") != null && r.get("userId").equals(org.get("mainUserId"))) data.put("mainUser", r);
            }
            data.put("childrenList", children);
            data.put("orgUserList", people(server, org.get("id")));
            answer.put("data", data);
            return true;
        }
        if (path.equals("usercent/userApply/operatorConfirm")) {
            for (Map<String, Object> r : server.records("usercent/userApply")) {
                if (!r.get("id").equals(params.get("applyId"))) continue;
                for (String k : new String[]{"orgId", "orgName", "roleId", "roleName", "mainUserCode"}) r.put(k, params.get(k));
                r.put("state", "1".equals(params.get("state")) ? 3 : 2);
            }
            return true;
        }
        if (path.equals("common/outreach/operator/isAgreeAuditForm")) {
            for (Map<String, Object> r : server.records("common/outreach/operator")) {
                if (String.valueOf(r.get("id")).equals(String.valueOf(params.get("formId")))) r.putAll(params);
            }
            return true;
        }
        if (path.equals("common/easemob/queryGroupUserList")) {
            // Only the members: chat records filed under the same resource carry no groupId.
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> r : server.records("common/easemob")) {
                if (String.valueOf(params.get("groupId")).equals(r.get("groupId"))) members.add(r);
            }
            answer.put("data", members);
            return true;
        }
        if (path.equals("common/easemob/addImtoGroups")) {
            // The IM server adds the easeUserIds sent to the group; each is filed as a member.
            String[] users = new Gson().fromJson(String.valueOf(params.get("easeUserIds")), String[].class);
            try {
                EMClient.getInstance().groupManager().addUsersToGroup(String.valueOf(params.get("groupId")), users);
            } catch (HyphenateException e) {
                answer.put("code", "0");
                answer.put("msg", e.getDescription());
                return true;
            }
            for (String user : users) member(server, params.get("groupId"), user);
            return true;
        }
        if (path.equals("common/easemob/deleteGroupUser")) {
            // The IM server drops the member imUserId from the group groupId, and its record goes.
            String group = String.valueOf(params.get("groupId"));
            Object user = params.get("imUserId");
            try {
                EMClient.getInstance().groupManager().removeUserFromGroup(group, String.valueOf(user));
            } catch (HyphenateException e) {
                answer.put("code", "0");
                answer.put("msg", e.getDescription());
                return true;
            }
            server.records("common/easemob").removeIf(r -> group.equals(r.get("groupId")) && user.equals(r.get("imUserId")));
            return true;
        }
        if (path.equals("common/easemob/addGroup")) {
            // The IM server makes the group for its owner, the caller's IM user logged in here.
            EMGroup im;
            try {
                im = EMClient.getInstance().groupManager().createGroup(String.valueOf(params.get("groupname")), String.valueOf(params.get("desc")),
                        new Gson().fromJson(String.valueOf(params.get("members")), String[].class), "", new EMGroupOptions());
            } catch (HyphenateException e) {
                answer.put("code", "0");
                answer.put("msg", e.getDescription());
                return true;
            }
            List<String> users = im.getMembers();
            users.add(0, im.getOwner());
            for (String user : users) member(server, im.getGroupId(), user);
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("groupid", im.getGroupId());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("data", group);
            answer.put("data", new Gson().toJson(reply));
            return true;
        }
        return false;
    }

    private static final String ORG = "usercent/company/org";

    /** Files the IM user as a member of the group, with the name the user centre knows. */
    private static void member(BackendServer server, Object groupId, String user) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("groupId", groupId);
        member.put("imUserId", user);
        for (Map<String, Object> r : server.records("usercent/friend")) {
            if (user.equals(r.get("easemobIm"))) member.put("userName", r.get("userName"));
        }
        for (Map<String, Object> r : server.records("usercent/user")) {
            if (user.equals(r.get("imUserName"))) member.put("userName", r.get("userName"));
        }
        server.add("common/easemob", member);
    }

    /** The department with this id, or null. */
    private static Map<String, Object> org(BackendServer server, Object id) {
        for (Map<String, Object> r : server.records(ORG)) {
            if (r.get("userId") == null && r.get("id").equals(String.valueOf(id))) return r;
        }
        return null;
    }

    /** Copies of the people of the department orgId. */
    private static List<Map<String, Object>> people(BackendServer server, Object orgId) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> r : server.records(ORG)) {
            if (r.get("userId") != null && String.valueOf(orgId).equals(String.valueOf(r.get("orgId")))) users.add(new LinkedHashMap<>(r));
        }
        return users;
    }

    /** A department as the browser shows it: its ids, name and head count. */
    private static Map<String, Object> node(BackendServer server, Map<String, Object> org) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("companyId", org.get("companyId"));
        n.put("orgId", org.get("id"));
        n.put("orgName", org.get("orgName"));
        n.put("userCount", people(server, org.get("id")).size());
        return n;
    }
}
