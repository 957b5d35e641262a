/*
 * Builds a User.TitlesBean.IconBean from JSON. getInstance supplies the empty object, and
 * setFieldValue stores each of five recognised keys through the gson proxy's adapters, returning
 * true, or returns false for any other key.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.func.login.model.User;
import com.google.gson.stream.JsonReader;

public  class OptJsonAdapterFor$com$bd$ad$v$game$center$func$login$model$User$TitlesBean$IconBean extends BaseAdapter{

  public OptJsonAdapterFor$com$bd$ad$v$game$center$func$login$model$User$TitlesBean$IconBean(GsonProxy gson) {
    super(gson);
  }

  @Override
  protected Object getInstance() {
    return new User.TitlesBean.IconBean();
  }

  @Override
  protected boolean setFieldValue(String _name, Object _instance, JsonReader _reader) {

    switch (_name) {
      case "width":
        // width, height and size are ints, so each is guarded against a null read. With "width":
        // 24, the field becomes 24. With a null read, it keeps the constructor's value.
        Object widthReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(widthReadValue != null){
          ((User.TitlesBean.IconBean)_instance).width = (int)widthReadValue;
        }
        return true;
      case "color":
        // color and url are Strings assigned without a guard, so a null read clears them.
        Object colorReadValue = gson.getAdapter(String.class).read(_reader);
        ((User.TitlesBean.IconBean)_instance).color = (String)colorReadValue;
        return true;
      case "height":
        Object heightReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(heightReadValue != null){
          ((User.TitlesBean.IconBean)_instance).height = (int)heightReadValue;
        }
        return true;
      case "url":
        Object urlReadValue = gson.getAdapter(String.class).read(_reader);
        ((User.TitlesBean.IconBean)_instance).url = (String)urlReadValue;
        return true;
      case "size":
        Object sizeReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(sizeReadValue != null){
          ((User.TitlesBean.IconBean)_instance).size = (int)sizeReadValue;
        }
        return true;
      // Unlisted keys end here with the value left unread.
      default:
        break;
    }
    return false;
  }
}
