/*
 * Builds a FromIaaGame from JSON. getInstance creates the empty object, and setFieldValue stores
 * the value for each of three recognised keys, returning true, or returns false for any other key
 * without reading it.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.downloadcenter.model.FromIaaGame;
import com.google.gson.stream.JsonReader;

public  class OptJsonAdapterFor$com$bd$ad$v$game$center$downloadcenter$model$FromIaaGame extends BaseAdapter{

  public OptJsonAdapterFor$com$bd$ad$v$game$center$downloadcenter$model$FromIaaGame(GsonProxy gson) {
    super(gson);
  }

  @Override
  protected Object getInstance() {
    return new FromIaaGame();
  }

  @Override
  protected boolean setFieldValue(String _name, Object _instance, JsonReader _reader) {

    switch (_name) {
      case "fromIAAGameId":
        // fromIAAGameId and fromIAA are primitives, so a null read is skipped to avoid a
        // NullPointerException on unboxing. The field then keeps its prior value.
        Object fromIAAGameIdReadValue = gson.getAdapter(Long.class).read(_reader);
        if(fromIAAGameIdReadValue != null){
          ((FromIaaGame)_instance).fromIAAGameId = (long)fromIAAGameIdReadValue;
        }
        return true;
      case "fromIAAGameName":
        // The name is a reference field, so a null read is stored as null.
        Object fromIAAGameNameReadValue = gson.getAdapter(String.class).read(_reader);
        ((FromIaaGame)_instance).fromIAAGameName = (String)fromIAAGameNameReadValue;
        return true;
      case "fromIAA":
        Object fromIAAReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(fromIAAReadValue != null){
          ((FromIaaGame)_instance).fromIAA = (int)fromIAAReadValue;
        }
        return true;
      default:
        break;
    }
    return false;
  }
}
