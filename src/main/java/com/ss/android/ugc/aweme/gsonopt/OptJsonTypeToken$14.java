/*
 * TypeToken subclass that carries List<GameOtherInfo> with its element type intact at runtime.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.gamedetail.model.GameOtherInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$14 extends TypeToken<List<GameOtherInfo>>{}
