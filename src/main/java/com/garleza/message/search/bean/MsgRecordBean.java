/*
 * Gson data holder for a chat-record search response, split into group and single conversation
 * lists that share one entry shape.
 */
package com.garleza.message.search.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 聊天记录搜索
 */
public class MsgRecordBean {

    @SerializedName("group")
    public List<MessageListBean> group;
    @SerializedName("single")
    public List<MessageListBean> single;


    /**
     * Every field of an entry is kept as the string received, sendTime included, so numeric use
     * needs parsing first.
     */
    public static class MessageListBean {

        @SerializedName("chatType")
        public String chatType;
        @SerializedName("lastMsg")
        public String lastMsg;//最近一条消息
        @SerializedName("toObject")
        public String toObject;//对方环信id
        @SerializedName("name")
        public String name;//名称
        @SerializedName("sendTime")
        public String sendTime;//最后一条消息的时间戳
    }
}
