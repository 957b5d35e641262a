/*
 * Builds the home-feed ad card in code and returns it: a long-press rounded relative layout
 * holding one child inflated from the video-ad layout. Styling goes through one
 * RoundedRelativeTranslator, whose prepareView runs only after the child is added. The card joins
 * parent only when parent is non-null and isRgbLayout is true.
 */
package com.ad.andInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;

import com.bd.ad.v.game.center.andinflater.translator.RoundedRelativeTranslator;

public class FeedAdCardInflater implements com.by.inflate_lib.ViewInflater {
	@Override
	public View inflate(Context context, ViewGroup parent, boolean isRgbLayout) {
		context.getResources();
		final com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedRelativeLayout cardLayout=new com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedRelativeLayout(context);
		cardLayout.setId(com.beltaren.havefun.R.id.adCardLayout);
		cardLayout.setTag("layout/item_home_feed_ad_card_0");
		ViewGroup.LayoutParams cardLayoutParams=ViewHelper.getLayoutParam(parent,ViewGroup.LayoutParams. MATCH_PARENT,ViewGroup.LayoutParams. WRAP_CONTENT);
		RoundedRelativeTranslator roundedTranslator= new RoundedRelativeTranslator();
		roundedTranslator.applyAttribute("app:aspect_ratio",new com.by.inflate_lib.attr.AttrValue.StringValue("0.63"),cardLayout, cardLayoutParams);
		roundedTranslator.applyAttribute("app:radius",new com.by.inflate_lib.attr.AttrValue.DimenValue("8","dp"),cardLayout, cardLayoutParams);
		// Inflates the included video ad layout into the card.
		android.view.View adGroupView= com.by.inflate_lib.InflateHelper.inflate(context, com.beltaren.havefun.R.layout.item_home_feed_ad_and_video_ad_only,cardLayout,false, com.beltaren.havefun.R.layout.item_home_feed_ad_card);
		// The id is set after inflation, so the included root carries adGroupLayout whatever id
		// its own layout gave it.
		adGroupView.setId(com.beltaren.havefun.R.id.adGroupLayout);
		// The child is added only if inflation left it detached, because addView on a view that
		// already has a parent throws.
		if(adGroupView.getParent()==null){
			cardLayout.addView(adGroupView);
		}
		// prepareView comes after both attributes are applied and the child is in place, and
		// before finishInflate.
		roundedTranslator.prepareView(cardLayout,cardLayoutParams);
		ViewHelper.finishInflate(cardLayout);
		cardLayout.setLayoutParams(cardLayoutParams);
		if(parent!=null&& isRgbLayout){
			parent.addView(cardLayout);
		}
		return cardLayout;
	}
}
