package com.bd.ad.v.game.center.clean.storage;

/**
 * Storage-clean setting as parsed by Gson from the settings JSON; no caller reads a field yet.
 */
public class StorageCleanConfigBean {
}
