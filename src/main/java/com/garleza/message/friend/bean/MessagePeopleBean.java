/*
 * Row entry for a people list in BaseQuickAdapter multi-type form, where getItemType lets an
 * adapter choose a layout per row: index rows report 0 and person rows report 1.
 */
package com.garleza.message.friend.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class MessagePeopleBean implements MultiItemEntity {

    @SerializedName("name")
    public String name;
    @SerializedName("headUrl")
    public String headUrl;
    @SerializedName("firstWord")
    public String firstWord;
    @SerializedName("isIndex")
    public boolean isIndex;

    public MessagePeopleBean(){

    }

    public MessagePeopleBean(String name,String firstWord){
        this.name = name;
        this.firstWord = firstWord;
    }

    public MessagePeopleBean(String name,String headUrl,String firstWord){
        this.name = name;
        this.headUrl = headUrl;
        this.firstWord = firstWord;
    }

    @Override
    public int getItemType() {
        // No constructor sets isIndex, so rows built with them stay type 1 until the field is
        // assigned.
        return isIndex ? 0 : 1;
    }
}
