/*
 * Builds a StatBean from JSON. getInstance makes the empty bean, then setFieldValue reads each
 * recognized key with the GsonProxy adapter for that field's type. An unknown key returns false,
 * and nothing is read from the reader.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.model.StatBean;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$model$StatBean extends BaseAdapter {
	public OptJsonAdapterFor$com$bd$ad$v$game$center$model$StatBean(GsonProxy gson) {
		super(gson);
	}

	@Override
	protected Object getInstance() {
		return new StatBean();
	}

	@Override
	protected boolean setFieldValue(String name, Object instance, JsonReader in) {
		switch(name) {
			case "reserves":
			{
				Object v = gson.getAdapter(Long.class).read(in);
				// When the read yields null, the write is skipped, so the field keeps its value
				// from the freshly made StatBean.
				if(v != null) ((StatBean)instance).reserves = (Long)v;
				return true;
			}
			case "downloads":
			{
				Object v = gson.getAdapter(Long.class).read(in);
				if(v != null) ((StatBean)instance).downloads = (Long)v;
				return true;
			}
			case "score":
			{
				Object v = gson.getAdapter(String.class).read(in);
				((StatBean)instance).score = (String)v;
				return true;
			}
			case "attentions":
			{
				Object v = gson.getAdapter(Long.class).read(in);
				if(v != null) ((StatBean)instance).attentions = (Long)v;
				return true;
			}
		}
		return false;
	}

}
