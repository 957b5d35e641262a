/*
 * Builds a UgcPostingInfo from JSON, one key per call. getInstance makes the empty object, and
 * setFieldValue picks the GsonProxy adapter by the field's type. The author and video keys hold
 * nested objects, which are decoded through the adapters registered for UgcAuthorInfo and
 * VideoBean. An unknown key returns false and leaves the reader untouched.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.ugc.model.UgcAuthorInfo;
import com.bd.ad.v.game.center.ugc.model.UgcPostingInfo;
import com.google.gson.stream.JsonReader;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$ugc$model$UgcPostingInfo extends BaseAdapter {
	public OptJsonAdapterFor$com$bd$ad$v$game$center$ugc$model$UgcPostingInfo(GsonProxy gson) {
		super(gson);
	}
	@Override
	protected Object getInstance() {
		return new UgcPostingInfo();
	}
	@Override
	protected boolean setFieldValue(String name, Object instance, JsonReader in) {
		switch(name) {
			case "content":
			{
				Object v = gson.getAdapter(String.class).read(in);
				((UgcPostingInfo)instance).content = (String)v;
				return true;
			}
			case "create_time":
			{
				Object v = gson.getAdapter(Long.class).read(in);
				// When the read yields null, the write is skipped, so createTime keeps the value
				// from the new instance.
				if(v != null) ((UgcPostingInfo)instance).createTime = (Long)v;
				return true;
			}
			case "ip_location":
			{
				Object v = gson.getAdapter(String.class).read(in);
				((UgcPostingInfo)instance).ipLocation = (String)v;
				return true;
			}
			case "author":
			{
				Object v = gson.getAdapter(UgcAuthorInfo.class).read(in);
				((UgcPostingInfo)instance).authorInfo = (UgcAuthorInfo) v;
				return true;
			}
			case "thread_id":
			{
				Object v = gson.getAdapter(Long.class).read(in);
				// The JSON key thread_id lands in the field named id, and a null read leaves it
				// unchanged.
				if(v != null) ((UgcPostingInfo)instance).id = (Long)v;
				return true;
			}
			case "video":
			{
				Object v = gson.getAdapter(VideoBean.class).read(in);
				((UgcPostingInfo)instance).video = (VideoBean) v;
				return true;
			}

		}
		return false;
	}
}
