/*
 * Captures List<SkipAdConfigBean.ShieldDetector> as a runtime type, since a TypeToken subclass
 * keeps its generic argument past erasure.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.api.bean.SkipAdConfigBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$0 extends TypeToken<List<SkipAdConfigBean.ShieldDetector>>{}
