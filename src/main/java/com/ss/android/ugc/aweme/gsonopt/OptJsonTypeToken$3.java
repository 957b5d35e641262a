/*
 * Captures List<GameMissionsBean.GiftPackBean.ElemsBean>, whose element class is nested two levels
 * deep, with its generic argument kept.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.model.GameMissionsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$3 extends TypeToken<List<GameMissionsBean.GiftPackBean.ElemsBean>>{}
