/*
 * Captures List<GamePermissionBean> so the element type, which erasure would otherwise drop, stays
 * available.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.game.permission.GamePermissionBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$13 extends TypeToken<List<GamePermissionBean>>{}
