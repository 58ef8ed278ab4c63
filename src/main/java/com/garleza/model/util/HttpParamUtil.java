/*
 * Builds request parameters in two forms, plain maps and OkHttp multipart builders. Every map
 * builder except getLoginParams starts from getParamDefultMap, and every multipart builder starts
 * from getMultipartBodyBuilder, so those requests carry the serialid from getGuidRandom. That id
 * is created once and cached in a static field, so all of those requests in the process share it.
 * File paths become form parts named by a caller key, ConstantValue.PARAMS_FILE or
 * ConstantValue.PARAMS_FILES, and the upload builders follow the files with the entity, node list,
 * menu and rule text parts.
 */
package com.garleza.model.util;

import android.os.Build;
import android.text.TextUtils;

import com.garleza.model.ModelApp;
import com.ta.utdid2.device.UTDevice;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpParamUtil {

	public static final String URI_FILE = "file://";
	/**
	 * HttpRequestUtil.isContainsHttp appends "://" to HTTP and HTTPS to form its prefix checks.
	 */
	public static final String HTTP = "http";
	public static final String HTTPS = "https";
	/**
	 * Null until the first getGuidRandom call, then fixed for the life of the process.
	 */
	private static String serialid;
	/**
	 * A whole header line, with name and value joined by a colon in one string.
	 */
	public static final String DEF_HEADER = "Content-type:application/json";

	/**
	 * Returns a new mutable map on each call so callers can add their own keys; clientName is the
	 * device model from Build.MODEL.
	 */
	public static Map<String, Object> getParamDefultMap() {
		Map<String, Object> map = new HashMap<>();
		map.put("serialid", getGuidRandom());
		map.put("clientName", Build.MODEL);
		map.put("appVersion", DevicesUtil.getVersionName());
		return map;
	}

	/**
	 * FORM makes the body multipart/form-data; serialid is added first, so it leads every body
	 * built from this builder.
	 */
	public static MultipartBody.Builder getMultipartBodyBuilder() {
		MultipartBody.Builder builder = new MultipartBody.Builder();
		builder.setType(MultipartBody.FORM);
		builder.addFormDataPart("serialid", getGuidRandom());
		return builder;
	}

	public static MultipartBody.Builder getDefFileBodyBuilder(List<String> pics) {
		MultipartBody.Builder builder = getMultipartBodyBuilder();
		addFormFileListDataPart(pics, ConstantValue.PARAMS_FILES, builder);
		return builder;
	}

	/**
	 * Delegates to the filesKey overload with ConstantValue.PARAMS_FILE as each file part's name,
	 * then builds the body only to return its parts.
	 */
	public static List<MultipartBody.Part> getUploadMultipartBodyList(List<String> picpathes,
																	  String entity,
																	  String nodeListJson,
																	  String menuId, String flowId, String menuName) {

		return getUploadMultipartBodyList(picpathes, entity, nodeListJson, menuId, flowId, menuName, ConstantValue.PARAMS_FILE).build().parts();
	}

	/**
	 * Each map key becomes the form field name for every file in its list: {"img": [a.jpg, b.jpg]}
	 * gives two parts named img, with filenames a.jpg and b.jpg. A null or empty map or list adds
	 * no file parts.
	 */
	public static List<MultipartBody.Part> getUploadMultipartBodyList(Map<String, List<String>> filePathList,
																	  String entity,
																	  String nodeListJson,
																	  String menuId, String flowId, String menuName){
		MultipartBody.Builder builder = getMultipartBodyBuilder();

		if (filePathList != null && filePathList.size() != 0) {
			for (String key : filePathList.keySet()) {
				List<String> fileList = filePathList.get(key);
				if (fileList != null && fileList.size() != 0) {
					for (String path : fileList) {
						File file = new File(path);
						// The file is not read here; OkHttp opens it when the body is written, so
						// a bad path only fails once the request is sent.
						RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
						builder.addFormDataPart(key, file.getName(), imageBody);
					}
				}
			}
		}

		builder.addFormDataPart(ConstantValue.PARAMS_ENTITY, entity);
		builder.addFormDataPart(ConstantValue.PARAMS_NODELIST, nodeListJson);
		builder.addFormDataPart(ConstantValue.PARAMS_MENUID, menuId);
		builder.addFormDataPart(ConstantValue.PARAMS_MENUNAME, menuName);
		// flowId is sent under the ruleId field name.
		builder.addFormDataPart(ConstantValue.PARAMS_RULEID, flowId);
		return builder.build().parts();
	}

	/**
	 * Returns the unbuilt builder so callers can append parts before build(); parts keep insertion
	 * order: serialid, then files, then the five text fields.
	 */
	public static MultipartBody.Builder getUploadMultipartBodyList(List<String> picpathes,
																	String entity,
																	String nodeListJson,
																	String menuId, String flowId, String menuName, String filesKey) {

		MultipartBody.Builder builder = getMultipartBodyBuilder();
		addFormFileListDataPart(picpathes, filesKey, builder);
		builder.addFormDataPart(ConstantValue.PARAMS_ENTITY, entity);
		builder.addFormDataPart(ConstantValue.PARAMS_NODELIST, nodeListJson);
		builder.addFormDataPart(ConstantValue.PARAMS_MENUID, menuId);
		builder.addFormDataPart(ConstantValue.PARAMS_MENUNAME, menuName);
		builder.addFormDataPart(ConstantValue.PARAMS_RULEID, flowId);
		return builder;
	}

	public static String getGuidRandom() {
		// Only the first call creates the UUID; later calls return the same string.
		if (serialid == null) {
			// 生成随机UUID作为请求序列号
			UUID uuid = UUID.randomUUID();
			// 将UUID转换为字符串形式
			serialid = uuid.toString();
		}
		return serialid;
	}

	/**
	 * searchKey is used as the map key itself: ("title", "abc", 2) adds title=abc beside
	 * currentPage=2 and pageSize=20. If either search argument is null or empty, no search entry
	 * is added.
	 */
	public static Map<String, Object> getQueryListParams(String searchKey, String searchValue, int page) {
		Map<String, Object> p = getParamDefultMap();
		p.put("currentPage", page);
		p.put("pageSize", ConstantValue.PAGE_SIZE);
		p.put("companyId", SpUtil.getCompanyId());
		p.put("userId", SpUtil.getUserId());
		if (!TextUtils.isEmpty(searchValue) && !TextUtils.isEmpty(searchKey)) {
			p.put(searchKey, searchValue);
		}
		return p;
	}

	/**
	 * Builds a fresh map rather than the default one, so it carries deviceId, appId and appVersion
	 * but no serialid or clientName; a null name, password or secretKey leaves that key out.
	 */
	public static Map<String, Object> getLoginParams(String name, String paw, String secretKey) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("deviceId", getDeviceId());
		if (name != null) {
			map.put("userAccount", name);
		}
		if (paw != null) {
			map.put("userPassword", paw);
		}
		if(secretKey != null){
			map.put("secretKey", secretKey);
		}
		map.put("appId", SpUtil.getAppId());
		map.put("appVersion", DevicesUtil.getVersionName());
		return map;
	}

	public static String getDeviceId() {
		String deviceId;
		// Client type 2 gets the fixed id "bb"; any other type gets its id from UTDevice, using
		// the context in ModelApp.sContext.
		if (SpUtil.getClientType() == 2){
			deviceId = "bb";
		}else {
			deviceId = UTDevice.getUtdid(ModelApp.sContext);
		}
		return deviceId;
	}

	/**
	 * Same paging fields as getQueryListParams, but with no company, user or search entries.
	 */
	public static Map<String, Object> getListParams(int page) {
		Map<String, Object> p = getParamDefultMap();
		p.put("currentPage", page);
		p.put("pageSize", ConstantValue.PAGE_SIZE);
		return p;
	}

	public static Map<String, Object> getApproveDefaultParams(String nodeInstanceId, int auditResult, String auditDesc) {
		Map<String, Object> map = getParamDefultMap();
		map.put("auditUserId", SpUtil.getUserId());
		// A null or empty nodeInstanceId is sent as "0"; auditDesc is stored even when null, since
		// HashMap accepts null values.
		map.put("nodeInstanceId", TextUtils.isEmpty(nodeInstanceId) ? "0" : nodeInstanceId);
		map.put("auditResult", auditResult);
		map.put("auditDesc", auditDesc);
		return map;
	}

	/**
	 * Each path becomes one part under the same field name; a null or empty list adds nothing, and
	 * the given builder is changed in place.
	 */
	public static void addFormFileListDataPart(List<String> imgs, String paramsFile, MultipartBody.Builder builder) {

		if (imgs != null && !imgs.isEmpty()) {
			for (String path : imgs) {
				File file = new File(path);
				RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
				builder.addFormDataPart(paramsFile, file.getName(), imageBody);
			}
		}
	}

	/**
	 * Single-file form of addFormFileListDataPart; the part's filename is file.getName().
	 */
	public static void addFormFileDataPart(String paramsFile, MultipartBody.Builder p, File file) {
		RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		p.addFormDataPart(paramsFile, file.getName(), imageBody);
	}

	/**
	 * Multipart version of getApproveDefaultParams. Form parts take strings, so auditResult goes
	 * through String.valueOf, and an empty auditDesc is left out instead of sent.
	 */
	public static MultipartBody.Builder getApproveSignatureParams(String nodeInstanceId, int auditResult, String auditDesc) {
		MultipartBody.Builder p = getMultipartBodyBuilder();
		p.addFormDataPart("auditUserId", SpUtil.getUserId());
		p.addFormDataPart("nodeInstanceId", TextUtils.isEmpty(nodeInstanceId) ? "0" : nodeInstanceId);
		p.addFormDataPart("auditResult", String.valueOf(auditResult));
		if (!TextUtils.isEmpty(auditDesc)) {
			p.addFormDataPart("auditDesc", auditDesc);
		}
		return p;
	}

	/**
	 * Wraps an already-serialized JSON string as a UTF-8 application/json body, sent exactly as
	 * given.
	 */
	public static RequestBody getDefRequestBody(String entity){
		return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), entity);
	}
}
