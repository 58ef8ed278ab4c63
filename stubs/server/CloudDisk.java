package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.page;
import static server.Bookhouse.where;

/**
 * Part of the backend stand-in: the cloud disk paths (officeWork/cloudDisk/...) whose answers the
 * generic store can't give. addCloudDiskFiles sends a JSON array of files and addCloudDiskFile one
 * file; each is kept as a record whose fileId is its id. The list page answers the files of the
 * show type and belong mode asked for inside {cloudDiskSysCapacity, alreadyUseCapacity, pageBeanVo},
 * the used capacity being the sum of all kept files' sizes. Rename and delete are generic.
 */
final class CloudDisk {
    private static final String RES = "officeWork/cloudDisk";

    /** Answers a cloud disk path into answer; false for any other path. */
    static boolean answer(BackendServer s, String path, Map<String, Object> p, Map<String, Object> answer) {
        if (!path.startsWith(RES + "/")) return false;
        switch (path.substring(RES.length() + 1)) {
            case "addCloudDiskFiles":
                for (Object file : (List<?>) p.get("list")) add(s, (Map<String, Object>) file);
                return true;
            case "addCloudDiskFile":
                p.remove("accessToken");
                answer.put("data", add(s, p));
                return true;
            case "queryCloudDiskListPage": {
                List<Map<String, Object>> all = s.records(RES);
                long used = 0;
                for (Map<String, Object> r : all) used += ((Number) r.get("fileSize")).longValue();
                List<Map<String, Object>> found = where(where(all, "fileShowType", p.get("fileShowType")), "fileBelongMode", p.get("fileBelongMode"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("cloudDiskSysCapacity", "10G");
                data.put("alreadyUseCapacity", used / 1024 + "K");
                data.put("pageBeanVo", page(found, p));
                answer.put("data", data);
                return true;
            }
            default:
                return false;
        }
    }

    private static String add(BackendServer s, Map<String, Object> file) {
        String id = s.add(RES, file);
        List<Map<String, Object>> records = s.records(RES);
        Map<String, Object> r = records.get(records.size() - 1);
        r.put("fileId", id);
        r.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        return id;
    }
}
