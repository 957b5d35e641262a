package com.ss.android.adwebview.base.jsb.bridge;

/**
 * A landing-page bridge context that carries shared objects, such as the message dispatcher,
 * looked up by class.
 */
public interface IAdLpBridgeContext {
    <Type> Type getSharedData(Class<Type> clazz);

    void saveSharedData(Object data);
}
