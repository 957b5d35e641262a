/*
 * TypeToken that keeps List<GameSummaryBean> readable at runtime, separate from the RankingsBean
 * list token.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$18 extends TypeToken<List<GameSummaryBean>> {}
