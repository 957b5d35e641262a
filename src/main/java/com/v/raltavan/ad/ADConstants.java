/*
 * Shared ad event key names such as tag, category, value, log_extra and ad_id, plus fixed key and
 * IV strings used for CPM decryption.
 */
package com.v.raltavan.ad;

public class ADConstants {

    public static String AD_TAG = "tag";
    public static String AD_EXTRA_DATA = "ad_extra_data";
    public static String AD_CATEGORY = "category";
    public static String AD_VALUE  = "value";
    public static String AD_LOG_EXTRA  = "log_extra";
    public static String AD_IS_AD_EVENT = "is_ad_event";
    public static String AD_ID = "ad_id";

    public static final String CPM_DECRYPT_KEY = "YOUR_CPM_DECRYPT_KEY";
    public static final String CPM_DECRYPT_IV = "YOUR_CPM_DECRYPT_IV";

}
