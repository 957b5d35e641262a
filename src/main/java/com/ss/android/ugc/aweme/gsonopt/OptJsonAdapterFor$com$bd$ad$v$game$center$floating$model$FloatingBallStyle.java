/*
 * Builds a FloatingBallStyle from JSON. getInstance creates the empty object, and setFieldValue
 * stores the value for each of four keys, returning true, or returns false for others. Three keys
 * map to differently named fields: enable_new to floatingBall, block_games to blockGameIds, and
 * enable_apm_opt to floatApmOpt.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.floating.model.FloatingBallStyle;
import com.google.gson.stream.JsonReader;

import java.util.List;

public  class OptJsonAdapterFor$com$bd$ad$v$game$center$floating$model$FloatingBallStyle extends BaseAdapter{

  public OptJsonAdapterFor$com$bd$ad$v$game$center$floating$model$FloatingBallStyle(GsonProxy gson) {
    super(gson);
  }

  @Override
  protected Object getInstance() {
    return new FloatingBallStyle();
  }

  @Override
  protected boolean setFieldValue(String _name, Object _instance, JsonReader _reader) {

    switch (_name) {
      case "feed":
        Object feedReadValue = gson.getAdapter(String.class).read(_reader);
        ((FloatingBallStyle)_instance).feed = (String)feedReadValue;
        return true;
      case "enable_new":
        Object enable_newReadValue = gson.getAdapter(Boolean.class).read(_reader);
        // A null read is skipped because floatingBall is a primitive boolean, so the field keeps
        // its prior value.
        if(enable_newReadValue != null){
          ((FloatingBallStyle)_instance).floatingBall = (boolean)enable_newReadValue;
        }
        return true;
      case "block_games":
        // The adapter is keyed by a new OptJsonTypeToken$16, and the result is stored as a raw
        // List without a null guard.
        Object block_gamesReadValue = gson.getAdapter(new OptJsonTypeToken$16()).read(_reader);
        ((FloatingBallStyle)_instance).blockGameIds = (List)block_gamesReadValue;
        return true;
      case "enable_apm_opt":
        Object enable_apm_optReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(enable_apm_optReadValue != null){
          ((FloatingBallStyle)_instance).floatApmOpt = (boolean)enable_apm_optReadValue;
        }
        return true;
      default:
        break;
    }
    return false;
  }
}
