/*
 * Builds a User.Permission from JSON, reading only the delete key. Any other key makes
 * setFieldValue return false unread.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.func.login.model.User;
import com.google.gson.stream.JsonReader;

public  class OptJsonAdapterFor$com$bd$ad$v$game$center$func$login$model$User$Permission extends BaseAdapter{

  public OptJsonAdapterFor$com$bd$ad$v$game$center$func$login$model$User$Permission(GsonProxy gson) {
    super(gson);
  }

  @Override
  protected Object getInstance() {
    return new User.Permission();
  }

  @Override
  protected boolean setFieldValue(String _name, Object _instance, JsonReader _reader) {

    switch (_name) {
      case "delete":
        // delete is a primitive boolean, so a null read leaves it unchanged instead of throwing on
        // unboxing.
        Object deleteReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(deleteReadValue != null){
          ((User.Permission)_instance).delete = (boolean)deleteReadValue;
        }
        return true;
      default:
        break;
    }
    return false;
  }
}
