/*
 * TypeToken for List<Long>, with boxed Long elements because generics cannot hold primitives.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$16 extends TypeToken<List<Long>>{}
