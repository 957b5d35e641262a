/*
 * Preserves the parameterized type List<GameAttributeItemModel> at runtime through a named
 * TypeToken subclass.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.api.bean.GameAttributeItemModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$15 extends TypeToken<List<GameAttributeItemModel>>{}
