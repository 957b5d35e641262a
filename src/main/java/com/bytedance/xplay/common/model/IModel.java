package com.bytedance.xplay.common.model;

/**
 * Marks the data classes of the cloud-game SDK.
 */
public interface IModel {
}
