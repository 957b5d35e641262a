/*
 * TypeToken for Map<String, String>, a map from string keys to string values.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class OptJsonTypeToken$4 extends TypeToken<Map<String, String>>{}
