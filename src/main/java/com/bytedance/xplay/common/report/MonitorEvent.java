/*
 * A fluent builder for one monitor event: a name plus category, metric and extra maps, each
 * created on first use. send hands them to the MonitorManager singleton, which merges in common
 * values and reports them. toJson is the shared map-to-JSON helper used for that merge.
 */
package com.bytedance.xplay.common.report;

import java.util.HashMap;
import java.util.Map;

import com.bytedance.xplay.common.manager.MonitorManager;

import org.json.JSONObject;

public class MonitorEvent {
    private String name;
    private Map<String, Object> category;
    private Map<String, Object> metric;
    private Map<String, Object> extra;

    private MonitorEvent(String name){
        this.name = name;
    }

    public static MonitorEvent create(String name){
        return new MonitorEvent(name);
    }

    /**
     * A later put with the same key replaces the earlier value.
     */
    public MonitorEvent addCategory(String key, Object value){
        if(category == null){
            category = new HashMap<>();
        }
        category.put(key, value);
        return this;
    }

    public MonitorEvent addMetric(String key, Object value){
        if(metric == null){
            metric = new HashMap<>();
        }
        metric.put(key, value);
        return this;
    }

    public MonitorEvent addExtra(String key, Object value){
        if(extra == null){
            extra = new HashMap<>();
        }
        extra.put(key, value);
        return this;
    }

    /**
     * Null or empty input leaves extra untouched, so no empty map is created.
     */
    public MonitorEvent addExtras(Map<String, Object> extras){
        if(extras != null && !extras.isEmpty()){
            if(extra == null){
                extra = new HashMap<>();
            }
            extra.putAll(extras);
        }
        return this;
    }

    public void send() {
        // Maps that were never touched are passed as null, and reportEvent treats them as empty.
        MonitorManager.getInstance().reportEvent(name, category, metric, extra);
    }

    public static JSONObject toJson(Map<String, ? extends Object> map){
        // A null map becomes an empty object, so callers always get a JSONObject.
        return map == null ? (new JSONObject()) : new JSONObject(map);
    }

    @Override
    public String toString() {
        // Prints metric before category and extra, and skips any map that was never created.
        StringBuilder buffer=new StringBuilder();
        buffer.append("MonitorEvent:[name:");
        buffer.append(name);
        if(metric != null){
            buffer.append(", metric:");
            buffer.append(metric);
        }
        if(category != null){
            buffer.append(", category:");
            buffer.append(category);
        }
        if(extra != null){
            buffer.append(", extra:");
            buffer.append(extra);
        }
        buffer.append("]");
        return buffer.toString();
    }
}
