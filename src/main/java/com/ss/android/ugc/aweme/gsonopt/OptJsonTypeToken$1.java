package com.ss.android.ugc.aweme.gsonopt;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclass keeps the element type of the ad config lists visible at runtime.
 */
public class OptJsonTypeToken$1 extends TypeToken<List<Object>> {}
