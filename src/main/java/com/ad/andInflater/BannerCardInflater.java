/*
 * Builds a rounded card in code: a LongPressRoundedRelativeLayout that fills the parent's width
 * and wraps its height, with one BannerView filling it. A single RoundedRelativeTranslator takes
 * the aspect ratio and radius values, then validates the layout after the child is added. The card
 * is returned, and is attached to root only on request.
 */
package com.ad.andInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;

import com.bd.ad.v.game.center.view.BannerView;
import com.bd.ad.v.game.center.home.v2.widget.LongPressRoundedRelativeLayout;
import com.bd.ad.v.game.center.andinflater.translator.RoundedRelativeTranslator;
import com.by.inflate_lib.ViewInflater;
import com.by.inflate_lib.attr.value.DimenValue;
import com.by.inflate_lib.attr.value.StringValue;

// <editor-fold defaultstate="collapsed" desc="Properties in xml">
// width: -1
// height: -2
// aspect_ratio: 0.63
// radius: 8dp
// children: 
//             - <com.bd.ad.v.game.center.base.ui.BannerView>
//             width: -1
//             height: -1
// </editor-fold>
public class BannerCardInflater implements ViewInflater {

	@Override
	public View inflate(Context ctx, ViewGroup root, boolean attachToRoot) {
		ctx.getResources();
		LongPressRoundedRelativeLayout cardLayout = new LongPressRoundedRelativeLayout(ctx);
		cardLayout.setId(com.beltaren.havefun.R.id.bannerCardLayout);
		cardLayout.setTag("layout/item_home_feed_banner_card_0");
		ViewGroup.LayoutParams layoutParams = ViewHelper.getLayoutParam(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// One translator handles both attributes and the later validateLayout call, so it must
		// stay in use until the banner has been added.
		RoundedRelativeTranslator translator = new RoundedRelativeTranslator();
		{
			StringValue key = new StringValue("0.63");
			translator.applyAttribute("app:aspect_ratio", key, cardLayout, layoutParams);
		}
		{
			DimenValue key = new DimenValue("8", "dp");
			translator.applyAttribute("app:radius", key, cardLayout, layoutParams);
		}

		BannerView bannerView = new BannerView(ctx);
		bannerView.setId(com.beltaren.havefun.R.id.bannerView);
		// These params come from the card as parent, so the banner fills it both ways.
		ViewGroup.MarginLayoutParams bannerParams = (ViewGroup.MarginLayoutParams) ViewHelper.getLayoutParam(cardLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ViewHelper.finishInflate(bannerView);
		if (bannerView.getParent() == null) {
			cardLayout.addView(bannerView, bannerParams);
		}
		{
			// Runs after the banner is added and before the card's own finishInflate, with the
			// params the attributes were applied to.
			translator.validateLayout(cardLayout, layoutParams);
		}
		ViewHelper.finishInflate(cardLayout);
		cardLayout.setLayoutParams(layoutParams);
		// Without a non-null root and attachToRoot, the card is returned detached but still
		// carries its params.
		if (root != null && attachToRoot) {
			root.addView(cardLayout);
		}
		return cardLayout;
	}
}
