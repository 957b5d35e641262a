/*
 * Captures List<SettingModel.DataBean.QqGroupsBean> as a runtime type that survives generic
 * erasure.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$5 extends TypeToken<List<SettingModel.DataBean.QqGroupsBean>>{}
