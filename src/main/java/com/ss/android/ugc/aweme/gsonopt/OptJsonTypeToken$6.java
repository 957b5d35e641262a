/*
 * TypeToken for Map<String, String[]>, which maps each string key to a string array.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class OptJsonTypeToken$6 extends TypeToken<Map<String, String[]>>{}
