/*
 * TypeToken for List<ImageBean>; the subclass keeps the element type after erasure.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$12 extends TypeToken<List<ImageBean>>{}
