/*
 * Holds a user's profile as Gson maps it from the JSON keys named in each SerializedName, with sex
 * as an int alongside a separate sexName text.
 */
package com.garleza.qdbb.my.bean;

import com.google.gson.annotations.SerializedName;

public class BbPersonalInfoBean {

	@SerializedName("headIcon")
	public String headIcon;
	@SerializedName("userAccount")
	public String userAccount;
	@SerializedName("sex")
	public int sex;
	@SerializedName("nickName")
	public String nickName;
	@SerializedName("userId")
	public String userId;
	@SerializedName("realName")
	public String realName;
	@SerializedName("birthDay")
	public String birthDay;
	@SerializedName("sexName")
	public String sexName;
}
