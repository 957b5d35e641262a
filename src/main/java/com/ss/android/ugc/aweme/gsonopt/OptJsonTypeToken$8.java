/*
 * Captures HashMap<String, List<ImageBean>>, a concrete HashMap whose values are lists of
 * ImageBean.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class OptJsonTypeToken$8 extends TypeToken<HashMap<String, List<ImageBean>>>{}
