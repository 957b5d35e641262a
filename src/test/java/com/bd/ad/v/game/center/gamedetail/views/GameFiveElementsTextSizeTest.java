package com.bd.ad.v.game.center.gamedetail.views;

import android.util.AttributeSet;
import android.widget.TextView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

// A game's footer of developer, version, permission and privacy: a text size its layout gives is the size its texts
// show, on a screen of twice the base density.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class GameFiveElementsTextSizeTest {
    @Test
    public void theTextSizeALayoutGivesTheFooterIsTheSizeItsTextsShow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AttributeSet tenSp = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "10sp").build();
        TextView developer = new GameCommonFiveElementsView(main, tenSp).findViewById(R.id.tv_developer_name);
        assertEquals(20f, developer.getTextSize(), 0.01f);
        // a footer whose layout gives no size shows its texts at 8sp
        TextView privacy = new GameCommonFiveElementsView(main).findViewById(R.id.tv_privacy);
        assertEquals(16f, privacy.getTextSize(), 0.01f);
    }
}
