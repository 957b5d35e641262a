/*
 * Holds List<GameMissionsBean> as a TypeToken whose generic argument stays readable at runtime.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.model.GameMissionsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$11 extends TypeToken<List<GameMissionsBean>>{}
