/*
 * Captures List<User.TitlesBean>, a list of a class nested in User, as a runtime type.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.func.login.model.User;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OptJsonTypeToken$2 extends TypeToken<List<User.TitlesBean>>{}
