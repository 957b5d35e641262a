/*
 * Records the full type List<GameSummaryBean.RankingsBean> in a TypeToken subclass so it survives
 * erasure.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$10 extends TypeToken<List<GameSummaryBean.RankingsBean>>{}
