/*
 * TypeToken for List<TagsBean> that keeps the element type visible after erasure.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.model.TagsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$9 extends TypeToken<List<TagsBean>> {}
