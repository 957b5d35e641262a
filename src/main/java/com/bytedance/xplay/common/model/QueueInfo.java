/*
 * Holds one queue entry as fields read through getters; only ranking, wait time and expiry have
 * setters, and a subset of the fields is rendered as JSON through JsonInfo.
 */
package com.bytedance.xplay.common.model;

import org.json.JSONObject;

/**
 * 排队信息
 */
public class QueueInfo implements IModel {

    private String queue; // 队列名称
    private int service_id;
    private int method_id;
    private int ranking; // 排名
    private long wait_time; // 等待时间
    private long expire_time; // 过期时间
    private boolean is_vip_queue; // 是否为VIP队列
    private int surpass;

    public String getQueue() {
        return queue;
    }

    public int getServiceId() {
        return service_id;
    }

    public int getMethodId() {
        return method_id;
    }

    public int getRanking() {
        return ranking;
    }

    public long getWaitTime() {
        return wait_time;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setWaitTime(long waitTime) {
        this.wait_time = waitTime;
    }

    public long getExpireTime() {
        return expire_time;
    }

    public void setExpireTime(long expireTime) {
        this.expire_time = expireTime;
    }

    public boolean isVipQueue() {
        return is_vip_queue;
    }

    public int getSurpass() {
        return surpass;
    }

    /**
     * The JSON carries six keys named after the fields; is_vip_queue and surpass are not written,
     * so they never appear in toString output either.
     */
    public JSONObject toJsonObj() {
        return JsonInfo.create()
                .put("queue", queue)
                .put("service_id", service_id)
                .put("method_id", method_id)
                .put("ranking", ranking)
                .put("wait_time", wait_time)
                .put("expire_time", expire_time)
                .toJsonObj();
    }

    @Override
    public String toString() {
        // Builds a new JSONObject on every call, so the text reflects the latest setter values.
        return toJsonObj().toString();
    }
}
