/*
 * Builds a ParentGameInfo from JSON. getInstance creates the empty object, and setFieldValue reads
 * each recognised key's value through the gson proxy, stores it, and returns true. For any other
 * key it returns false without reading.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.downloadcenter.model.ParentGameInfo;
import com.google.gson.stream.JsonReader;

public  class OptJsonAdapterFor$com$bd$ad$v$game$center$downloadcenter$model$ParentGameInfo extends BaseAdapter{

  public OptJsonAdapterFor$com$bd$ad$v$game$center$downloadcenter$model$ParentGameInfo(GsonProxy gson) {
    super(gson);
  }

  @Override
  protected Object getInstance() {
    return new ParentGameInfo();
  }

  @Override
  protected boolean setFieldValue(String _name, Object _instance, JsonReader _reader) {

    switch (_name) {
      case "gameId":
        // gameId is a primitive long, so a null read leaves it as the constructor set it instead
        // of throwing on unboxing.
        Object gameIdReadValue = gson.getAdapter(Long.class).read(_reader);
        if(gameIdReadValue != null){
          ((ParentGameInfo)_instance).gameId = (long)gameIdReadValue;
        }
        return true;
      case "pkgName":
        // The four String fields take the read value directly, so a null result overwrites any
        // earlier value with null.
        Object pkgNameReadValue = gson.getAdapter(String.class).read(_reader);
        ((ParentGameInfo)_instance).pkgName = (String)pkgNameReadValue;
        return true;
      case "intro":
        Object introReadValue = gson.getAdapter(String.class).read(_reader);
        ((ParentGameInfo)_instance).intro = (String)introReadValue;
        return true;
      case "gameName":
        Object gameNameReadValue = gson.getAdapter(String.class).read(_reader);
        ((ParentGameInfo)_instance).gameName = (String)gameNameReadValue;
        return true;
      case "iconUrl":
        Object iconUrlReadValue = gson.getAdapter(String.class).read(_reader);
        ((ParentGameInfo)_instance).iconUrl = (String)iconUrlReadValue;
        return true;
      default:
        break;
    }
    return false;
  }
}
