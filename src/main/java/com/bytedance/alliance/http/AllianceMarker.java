package com.bytedance.alliance.http;

/**
 * Empty marker interface that declares no methods and adds no behaviour.
 */
public interface AllianceMarker {

}
