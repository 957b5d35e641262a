/*
 * Builds a GameCircle from JSON one property at a time. getInstance supplies the empty object, and
 * setFieldValue receives a property name with the reader positioned at its value, reads that value
 * through an adapter from the shared gson proxy, and stores it in the matching field. Several JSON
 * names differ from the field names, for example destination_url maps to destinationUrl, so a
 * rename must change the case label and the field together.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.google.gson.stream.JsonReader;

import java.util.List;

public  class OptJsonAdapterFor$com$bd$ad$v$game$center$community$model$GameCircle extends BaseAdapter{

  public OptJsonAdapterFor$com$bd$ad$v$game$center$community$model$GameCircle(GsonProxy gson) {
    super(gson);
  }

  /**
   * Returns a new GameCircle on every call, so parsed objects never share state, and fields absent
   * from the JSON keep what the constructor set.
   */
  @Override
  protected Object getInstance() {
    return new GameCircle();
  }

  @Override
  protected boolean setFieldValue(String _name, Object _instance, JsonReader _reader) {

    switch (_name) {
      case "destination_url":
        Object destination_urlReadValue = gson.getAdapter(String.class).read(_reader);
        ((GameCircle)_instance).destinationUrl = (String)destination_urlReadValue;
        return true;
      case "icon":
        Object iconReadValue = gson.getAdapter(ImageBean.class).read(_reader);
        ((GameCircle)_instance).icon = (ImageBean)iconReadValue;
        return true;
      case "games":
        // The adapter is keyed by a new OptJsonTypeToken$18 instead of a Class, and the result is
        // stored as a raw List, so the element type is whatever that adapter yields.
        Object gamesReadValue = gson.getAdapter(new OptJsonTypeToken$18()).read(_reader);
        ((GameCircle)_instance).games = (List)gamesReadValue;
        return true;
      case "account_stat":
        Object account_statReadValue = gson.getAdapter(GameCircle.AccountStatBean.class).read(_reader);
        ((GameCircle)_instance).account_stat = (GameCircle.AccountStatBean)account_statReadValue;
        return true;
      case "is_hot":
        Object isHotReadValue = gson.getAdapter(Boolean.class).read(_reader);
        // isHot is a primitive boolean, so a null read is skipped; unboxing null would throw
        // NullPointerException, and the field keeps its prior value.
        if(isHotReadValue != null){
          ((GameCircle)_instance).isHot = (boolean)isHotReadValue;
        }
        return true;
      case "is_official":
        Object is_officialReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(is_officialReadValue != null){
          ((GameCircle)_instance).is_official = (int)is_officialReadValue;
        }
        return true;
      case "id":
        Object idReadValue = gson.getAdapter(String.class).read(_reader);
        ((GameCircle)_instance).id = (String)idReadValue;
        return true;
      case "stat":
        Object statReadValue = gson.getAdapter(GameCircle.Stat.class).read(_reader);
        ((GameCircle)_instance).stat = (GameCircle.Stat)statReadValue;
        return true;
      case "intro":
        Object introReadValue = gson.getAdapter(String.class).read(_reader);
        ((GameCircle)_instance).intro = (String)introReadValue;
        return true;
      case "name":
        Object nameReadValue = gson.getAdapter(String.class).read(_reader);
        ((GameCircle)_instance).name = (String)nameReadValue;
        return true;
      case "color":
        Object colorReadValue = gson.getAdapter(String.class).read(_reader);
        ((GameCircle)_instance).color = (String)colorReadValue;
        return true;
      // Names match exactly, so "Name" or any other unlisted key ends here, and the method returns
      // false without reading the value.
      default:
        break;
    }
    return false;
  }
}
