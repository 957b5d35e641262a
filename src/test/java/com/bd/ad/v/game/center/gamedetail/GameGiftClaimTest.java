package com.bd.ad.v.game.center.gamedetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.dialog.GiftCodeDialog;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

// The invite gifts on a game's page: a gift the user claims shows as claimed on its own row, even when another gift
// was tapped before the server answered.
@RunWith(RobolectricTestRunner.class)
public class GameGiftClaimTest {
    @Test
    public void aClaimedGiftShowsClaimedOnItsOwnRowAfterAnotherRowWasTapped() {
        LocalServer.reply("/vapp/game/41", "{\"code\":0,\"data\":{\"id\":41,\"name\":\"Gifted\","
                + "\"package_name\":\"com.example.gifted\",\"acquisition\":{\"title\":\"Invite friends\",\"in_progress\":true,\"users\":[],"
                + "\"list\":[{\"id\":1,\"name\":\"First\",\"can_receive\":true},{\"id\":2,\"name\":\"Second\",\"can_receive\":true}]}}}");
        LocalServer.reply("/vapp/redeem_code/receive", "{\"code\":0,\"message\":\"success\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 41, "Gifted", null, false)).setup().get();
        RecyclerView[] gifts = new RecyclerView[1];
        LocalServer.runMainUntil(() -> (gifts[0] = detail.findViewById(R.id.rv_invite_gift)) != null
                && gifts[0].getChildCount() > 0, 15000);
        RecyclerView list = gifts[0];
        assertEquals("领取", action(list.getChildAt(0)));
        // the first gift is claimed; the user swipes on and taps the second one before the answer comes
        list.getChildAt(0).performClick();
        list.scrollBy(list.getWidth(), 0);
        assertEquals(1, list.getChildAdapterPosition(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        LocalServer.runMainUntil(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeDialog, 15000);
        ShadowDialog.getLatestDialog().dismiss();
        // back on the first gift, it shows as claimed
        list.scrollBy(-list.getWidth(), 0);
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));
        assertEquals("复制激活码", action(list.getChildAt(0)));
    }

    private static String action(View row) {
        return ((TextView) row.findViewById(R.id.tv_action)).getText().toString();
    }
}
