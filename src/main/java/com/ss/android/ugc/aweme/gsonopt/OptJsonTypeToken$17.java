/*
 * Captures List<? extends ImageBean>, a wildcard type distinct from the plain List<ImageBean>
 * token.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$17 extends TypeToken<List<? extends ImageBean>>{}
