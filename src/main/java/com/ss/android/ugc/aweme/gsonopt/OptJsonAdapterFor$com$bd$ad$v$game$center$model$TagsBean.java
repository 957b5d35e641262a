/*
 * Builds a TagsBean from JSON. getInstance makes the empty bean, then setFieldValue reads each
 * known key with the GsonProxy adapter for that field's type. Returning true means the value was
 * consumed. An unknown key returns false without reading.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.model.TagsBean;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$model$TagsBean extends BaseAdapter {
	public OptJsonAdapterFor$com$bd$ad$v$game$center$model$TagsBean(GsonProxy gson) {
		super(gson);
	}

	@Override
	protected Object getInstance() {
		return new TagsBean();
	}

	@Override
	protected boolean setFieldValue(String name, Object instance, JsonReader in) {
		switch(name) {
			case "is_highlight":
			{
				Object v = gson.getAdapter(Boolean.class).read(in);
				// When the read yields null, the write is skipped, so isHighlight keeps the bean's
				// initial value. The same holds for type and id.
				if(v != null) ((TagsBean)instance).isHighlight = (Boolean)v;
				return true;
			}
			case "type":
			{
				Object v = gson.getAdapter(Integer.class).read(in);
				if(v != null) ((TagsBean)instance).type = (Integer)v;
				return true;
			}
			case "name":
			{
				Object v = gson.getAdapter(String.class).read(in);
				((TagsBean)instance).name = (String)v;
				return true;
			}
			case "id":
			{
				Object v = gson.getAdapter(Integer.class).read(in);
				if(v != null) ((TagsBean)instance).id = (Integer)v;
				return true;
			}
		}
		return false;
	}

}
