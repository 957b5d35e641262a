/*
 * Captures List<SettingModel.DataBean.GameActivityRouter> so the nested element type is kept past
 * erasure.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$7 extends TypeToken<List<SettingModel.DataBean.GameActivityRouter>>{}
