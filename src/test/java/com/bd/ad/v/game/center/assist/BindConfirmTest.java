package com.bd.ad.v.game.center.assist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.assist.act.CTBindConfirmActivity;
import com.bd.ad.v.game.center.assist.model.CTGameLogoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

// The bind-confirm page a scanned code opens: it shows the game the scan answered with.
@RunWith(RobolectricTestRunner.class)
public class BindConfirmTest {
    @Test
    public void theBindConfirmPageShowsTheScannedGamesName() {
        CTBindConfirmActivity.BindConfirmNavigator.setGameLogoBean(
                new Gson().fromJson("{\"name\":\"Ten\",\"logo\":\"\"}", CTGameLogoBean.class));
        CTBindConfirmActivity page = Robolectric.buildActivity(CTBindConfirmActivity.class).setup().get();
        assertTrue(texts(page.getWindow().getDecorView()).contains("Ten"));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
