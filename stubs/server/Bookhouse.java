package server;

import static server.BackendServer.page;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the backend stand-in: the standards library paths (common/bookhouse/...) and the area
 * pickers' paths (common/area/...), whose answers the generic store can't give: one resource holds
 * several kinds of record, two paths answer an object built from them, and the collection paths
 * count, join and delete by a JSON list. Kinds are told apart by their key field: folders
 * (folderName, parentId for a child), books (bookName), catalog entries (catalogName), large
 * areas (code), collections (collectionId), provinces (provinceName) and cities (cityName).
 */
final class Bookhouse {

    /** Answers a path of these two resources into answer; false for any other path. */
    static boolean answer(BackendServer s, String path, Map<String, Object> p, Map<String, Object> answer) {
        if (path.startsWith("common/area/")) {
            List<Map<String, Object>> all = s.records("common/area");
            if (path.endsWith("/queryAllProvinceList")) {
                answer.put("data", where(of(all, "provinceName"), "cityName", null));
            } else if (path.endsWith("CityListByProvinceId")) {
                answer.put("data", where(of(all, "cityName"), "provinceId", p.get("provinceId")));
            } else {
                return false;
            }
            return true;
        }
        if (!path.startsWith("common/bookhouse/")) return false;
        List<Map<String, Object>> all = s.records("common/bookhouse");
        List<Map<String, Object>> folders = of(all, "folderName");
        List<Map<String, Object>> books = of(all, "bookName");
        List<Map<String, Object>> marks = of(all, "collectionId");
        Object data = null;
        switch (path.substring("common/bookhouse/".length())) {
            case "queryFirstFolderList":
                data = where(folders, "parentId", null);
                break;
            case "queryChildrenFolderList": {
                List<Map<String, Object>> children = where(folders, "parentId", p.get("folderId"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("defaultFolderId", children.isEmpty() ? p.get("folderId") : children.get(0).get("folderId"));
                d.put("bookFolderList", children);
                data = d;
                break;
            }
            case "queryNewestBookListPage":
                data = page(books, p);
                break;
            case "queryBookListPage": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> b : books) {
                    if (same(b, p, "folderId") && same(b, p, "largeArea") && same(b, p, "province") && same(b, p, "city")
                            && String.valueOf(b.get("bookName")).contains(String.valueOf(p.getOrDefault("bookName", "")))) {
                        found.add(b);
                    }
                }
                data = page(found, p);
                break;
            }
            case "queryLargeAreaList":
                data = of(all, "code");
                break;
            case "queryBookCatalogList": {
                Map<String, Object> book = first(where(books, "bookId", p.get("bookId")));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("bookId", p.get("bookId"));
                d.put("collectionFlag", where(marks, "bookId", p.get("bookId")).isEmpty() ? 0 : 1);
                d.put("pdfUrl", book == null ? null : book.get("pdfUrl"));
                d.put("catalogSet", where(of(all, "catalogName"), "bookId", p.get("bookId")));
                data = d;
                break;
            }
            case "addCollection": {
                Map<String, Object> mark = new LinkedHashMap<>();
                mark.put("bookId", p.get("bookId"));
                mark.put("catalogId", p.get("catalogId"));
                String id = s.add("common/bookhouse", mark);
                all.get(all.size() - 1).put("collectionId", id);
                data = id;
                break;
            }
            case "cancelCollection":
                all.removeAll(where(marks, "bookId", p.get("bookId")));
                break;
            case "batchCancelCollection":
                for (Object id : new Gson().fromJson(String.valueOf(p.get("collectionIdsJson")), List.class)) {
                    all.removeAll(where(marks, "collectionId", id));
                }
                break;
            case "clearAllCollection":
                all.removeAll(marks);
                break;
            case "queryMyCollectionCount":
                data = String.valueOf(marks.size());
                break;
            case "queryMyCollectionListPage": {
                List<Map<String, Object>> joined = new ArrayList<>();
                for (Map<String, Object> mark : marks) {
                    Map<String, Object> row = new LinkedHashMap<>(mark);
                    Map<String, Object> book = first(where(books, "bookId", mark.get("bookId")));
                    if (book != null) {
                        row.put("bookName", book.get("bookName"));
                        row.put("bookVersion", book.get("bookVersion"));
                    }
                    joined.add(row);
                }
                data = page(joined, p);
                break;
            }
            default:
                return false;
        }
        answer.put("data", data);
        return true;
    }

    static List<Map<String, Object>> of(List<Map<String, Object>> records, String key) {
        return where(records, key, null, true);
    }

    static List<Map<String, Object>> where(List<Map<String, Object>> records, String key, Object value) {
        return where(records, key, value, false);
    }

    /** Records whose key equals value (as text; null: has no such key), or with any: has the key. */
    private static List<Map<String, Object>> where(List<Map<String, Object>> records, String key, Object value, boolean any) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : records) {
            Object own = r.get(key);
            if (any ? own != null : Objects.equals(own == null ? null : String.valueOf(own), value == null ? null : String.valueOf(value))) {
                found.add(r);
            }
        }
        return found;
    }

    /** A filter field that was not sent, or sent empty, lets every record through. */
    private static boolean same(Map<String, Object> r, Map<String, Object> p, String key) {
        Object sent = p.get(key);
        return sent == null || String.valueOf(sent).isEmpty() || String.valueOf(sent).equals(String.valueOf(r.get(key)));
    }

    static Map<String, Object> first(List<Map<String, Object>> records) {
        return records.isEmpty() ? null : records.get(0);
    }

}
