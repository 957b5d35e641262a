/*
 * Passes small objects between components through one shared in-memory HashMap: put stores a value
 * under a key and remove hands it back while deleting it, so each put can be read only once.
 */
package com.bd.ad.v.game.center.videoeditor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * 轻量级且不可恢复的数据存储，用于在组件或模块之间进行少量数据的传递，取出即移除，
 * 该类设计为单例形式
 */
public class TransientDataStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the class loads, so getInstance needs no lazy setup and every caller sees the
     * same map.
     */
    private static TransientDataStore instance = new TransientDataStore();
    private Map<String, Object> map = new HashMap<>();

    public static TransientDataStore getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        if(PatchProxy.proxy(new Object[]{key,value},this,changeQuickRedirect,false,32379).isSupported){
        return;
        }
        map.put(key, value);
    }

    /**
     * Returns null when the key was never put or was already taken.
     */
    public Object remove(String key) {
        PatchProxyResult proxy=PatchProxy.proxy(new Object[]{key},this,changeQuickRedirect,false,32380);
        if(proxy.isSupported){
        return proxy.result;
        }
        return map.remove(key);
    }
}
