package com.ss.android.adwebview.base.setting;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.json.JSONObject;

/**
 * One group of landing-page settings, filled from the object its SettingPath names in the SDK
 * settings JSON (the whole JSON when it has no path). It needs a no-argument constructor.
 */
public interface IAdLpSetting {
    void parseJson(JSONObject jsonObject);

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface SettingPath {
        String value();
    }
}
