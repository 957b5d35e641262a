/*
 * Drives the exchange screens under Robolectric against canned LocalServer replies registered per
 * request path. Each test registers the JSON its screens will fetch, builds each next activity
 * from the intent the previous screen started, and spins the main looper with runMainUntil until a
 * reply shows in the views. The signIn setup lets the start-up guest sign-in settle and then
 * installs an account user holding 500 coins and no coupons, so every test starts from that
 * balance. LocalServer.take reads back the order request each purchase sends, and the tests check
 * its form body for the ids and counts chosen on screen.
 */
package com.bd.ad.v.game.center.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.AppContext;
import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.ad.activity.ExchangeAdCouponActivity;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.exchange.task.GameTaskExchangeResultActivity;
import com.bd.ad.v.game.center.exchange.task.GameTaskOrderConfirmActivity;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The exchange center, its records and orders, a game task's order and coupons bought for coins, for a user
// signed in with an account and 500 coins. The signed-in user is kept by the login package, so it is
// instrumented for a sandbox of its own, as GuestLoginTest does.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bd.ad.v.game.center.func.login")
public class ExchangeCenterTest {
    /**
     * One good shared by the center list, the detail page and the game task: price 200 with 3 in
     * stock. The 500-coin user can afford it and is left with 300.
     */
    private static final String SKU_1 = "{\"id\":1,\"name\":\"Skin\",\"price\":200,\"stock\":{\"available\":3},"
            + "\"description\":{\"text\":\"a skin\"}}";
    /**
     * An order for SKU_1 at its full price. Its order_no NO7 is what the record page passes on and
     * what the single-order reply is fetched by.
     */
    private static final String ORDER_7 = "{\"id\":7,\"order_no\":\"NO7\",\"quantity\":1,\"total_price\":200,"
            + "\"trade_time\":1700000000,\"sku\":{\"id\":1,\"name\":\"Skin\",\"price\":200}}";

    /**
     * Builds an account-info reply with money and ad_coupon sent as JSON strings, matching the
     * string fields the tests compare. For example, account(300, 2) gives "money":"300" and
     * "ad_coupon":"2".
     */
    private static String account(int money, int coupons) {
        return "{\"code\":0,\"data\":{\"open_id\":\"o1\",\"user_id\":21,\"token\":\"t1\",\"login_type\":\"mobile\","
                + "\"money\":\"" + money + "\",\"ad_coupon\":\"" + coupons + "\"}}";
    }

    @Before
    public void signIn() {
        // the server knows the account, before and after an exchange
        LocalServer.reply("/vapp/account/info", account(500, 0));
        // The refreshed account has 300 coins and 2 coupons. That is consistent with either
        // purchase here: 500 less SKU_1's 200, or 500 less 2 coupons at 100 each. The center's
        // "300" and the user's adCoupon "2" are checked against these values.
        LocalServer.reply("/vapp/account/info/refresh", account(300, 2));
        // the start's guest sign-in, with its account info, ends before the user signs in with their account
        LocalServer.reply("/passport/login/guest", "{\"code\":0,\"data\":{\"open_id\":\"g1\",\"user_id\":11,"
                + "\"token\":\"tg\",\"login_type\":\"guest\",\"authorization\":\"ag\"}}");
        // Waits up to 15 s for the start's guest sign-in and its account-info fetch to give the
        // current user a money value. Only after that does the hand-built account user replace it.
        LocalServer.runMainUntil(() -> {
            User signedIn = UserInfoUtil.INSTANCE.getCurUser(); // read once: the sign-in thread may replace it
            return signedIn != null && signedIn.money != null;
        }, 15000);
        // The condition never holds, so this spins the main looper for the full 2 s and lets work
        // still posted by the sign-in run before the user is replaced.
        LocalServer.runMainUntil(() -> false, 2000);
        // Mirrors account(500, 0) field for field, so the balance the app starts from matches what
        // the server answers for account info.
        User user = new User();
        user.openId = "o1";
        user.userId = 21;
        user.token = "t1";
        user.authorization = "a1";
        user.loginType = "mobile";
        user.money = "500";
        user.adCoupon = "0";
        UserInfoUtil.INSTANCE.setCurUser(user);
        // the delivery address the user gave earlier
        AppContext.getInstance().putString("orderName", "Li");
        AppContext.getInstance().putString("orderPhone", "13800000000");
        AppContext.getInstance().putString("orderAddress", "Road 1");
    }

    /**
     * Routes "//exchange/center" from a set-up MainActivity with from=1 and checks that the router
     * started ExchangeCenterActivity. Robolectric only records started intents, so the center is
     * then built from that very intent to keep the router's extras.
     */
    private static ExchangeCenterActivity openCenter() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle from = new Bundle();
        from.putInt("from", 1);
        Router.open(main, "//exchange/center", from);
        Intent center = shadowOf(main).getNextStartedActivity();
        assertEquals(ExchangeCenterActivity.class.getName(), center.getComponent().getClassName());
        return Robolectric.buildActivity(ExchangeCenterActivity.class, center).setup().get();
    }

    /**
     * Casts the found view to TextView, so an id that is missing or is not a text view fails the
     * test with an exception rather than an assertion.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCenterListsTheGoodsAndAnExchangeLowersTheBalance() {
        // The list offers two goods: Skin at 200, and Sword at 800, which is more than the
        // 500-coin balance.
        LocalServer.reply("/vapp/award-center/v2", "{\"code\":0,\"data\":{\"coin\":500,\"sku_list\":[" + SKU_1
                + ",{\"id\":2,\"name\":\"Sword\",\"price\":800,\"stock\":{\"available\":1}}]}}");
        LocalServer.reply("/vapp/award-center/v2/sku/1", "{\"code\":0,\"data\":" + SKU_1 + "}");
        LocalServer.reply("/vapp/award-center/v2/order", "{\"code\":0,\"data\":" + ORDER_7 + "}");
        ExchangeCenterActivity center = openCenter();
        RecyclerView goods = center.findViewById(R.id.rv_benefits);
        // Spinning until there are exactly three children keeps the position-based lookups below
        // from running before the reply has been laid out.
        LocalServer.runMainUntil(() -> goods.getChildCount() == 3, 15000);
        // the mission entry, then the two goods side by side
        assertEquals(3, goods.getChildCount());
        assertEquals("500", text(center, R.id.tv_coin));
        TextView skin = goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        TextView sword = goods.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name);
        assertEquals("Skin", skin.getText().toString());
        assertEquals("Sword", sword.getText().toString());
        // Equal tops with increasing lefts show the two goods share one row, side by side.
        assertEquals(goods.getChildAt(1).getTop(), goods.getChildAt(2).getTop());
        assertTrue(goods.getChildAt(1).getLeft() < goods.getChildAt(2).getLeft());

        // Clicking Skin's item starts the detail page, and the test builds that page from the
        // recorded intent.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toDetail = shadowOf(center).getNextStartedActivity();
        ExchangeDetailActivity detail = Robolectric.buildActivity(ExchangeDetailActivity.class, toDetail).setup().get();
        // The name appears only once the sku/1 reply has arrived, so the price check after it sees
        // server data.
        LocalServer.runMainUntil(() -> text(detail, R.id.tv_award_name).equals("Skin"), 15000);
        assertEquals("200", text(detail, R.id.tv_coin_num));
        assertEquals("立即兑换", text(detail, R.id.tv_exchange_award));
        detail.findViewById(R.id.tv_exchange_award).performClick();
        Intent toConfirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), toConfirm.getComponent().getClassName());
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, toConfirm).setup().get();
        assertEquals("200", text(confirm, R.id.tv_coin_num));
        confirm.findViewById(R.id.tv_exchange_confirm).performClick();
        // Waits up to 15 s for the order request. Its body is form-encoded, so the chosen good
        // shows as the pair sku_id=1.
        RecordedRequest order = LocalServer.take("/vapp/award-center/v2/order", 15000);
        assertTrue(order.getBody().readUtf8().contains("sku_id=1"));
        // the server's balance is lowered too, should the center load again after the account's refresh
        LocalServer.reply("/vapp/award-center/v2", "{\"code\":0,\"data\":{\"coin\":300,\"sku_list\":[" + SKU_1 + "]}}");
        // the order opens its result, and the center shows the balance less the price
        LocalServer.runMainUntil(confirm::isFinishing, 15000);
        // Only after confirm is finishing is its started result activity looked up, so the check
        // cannot run before the order reply has been handled.
        Intent toResult = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ExchangeResultActivity.class.getName(), toResult.getComponent().getClassName());
        // The center built by openCenter is still alive and must update its own coin view to 300
        // without being rebuilt.
        LocalServer.runMainUntil(() -> text(center, R.id.tv_coin).equals("300"), 15000);
        assertEquals("300", text(center, R.id.tv_coin));
    }

    @Test
    public void theRecordListsTheOrdersAndOneOpensByItsNumber() {
        // An empty list leaves the center with no goods; only its record button is used here.
        LocalServer.reply("/vapp/award-center/v2", "{\"code\":0,\"data\":{\"coin\":500,\"sku_list\":[]}}");
        // has_more is false, so the record page has one page holding the single order.
        LocalServer.reply("/vapp/award-center/v2/orders", "{\"code\":0,\"data\":{\"list\":[" + ORDER_7 + "],\"has_more\":false}}");
        // ORDER_7 contains "}}" only at its end, where the sku and the order close together.
        // Replacing it yields "...200},\"code_value\":\"KEY-7\"}", which puts code_value at the
        // order's top level beside sku.
        LocalServer.reply("/vapp/award-center/v2/order/NO7", "{\"code\":0,\"data\":" + ORDER_7.replace("}}", "},\"code_value\":\"KEY-7\"}") + "}");
        ExchangeCenterActivity center = openCenter();
        center.findViewById(R.id.btn_exchange_record).performClick();
        Intent toRecord = shadowOf(center).getNextStartedActivity();
        assertEquals(ExchangeRecordActivity.class.getName(), toRecord.getComponent().getClassName());
        ExchangeRecordActivity record = Robolectric.buildActivity(ExchangeRecordActivity.class, toRecord).setup().get();
        RecyclerView orders = record.findViewById(R.id.recycler_view);
        LocalServer.runMainUntil(() -> orders.getChildCount() == 1, 15000);
        assertEquals("Skin", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        orders.getChildAt(0).performClick();
        Intent toOrder = shadowOf(record).getNextStartedActivity();
        // The order number travels to the result page as the "order_num" extra, taken from
        // ORDER_7's order_no.
        assertEquals("NO7", toOrder.getStringExtra("order_num"));
        ExchangeResultActivity result = Robolectric.buildActivity(ExchangeResultActivity.class, toOrder).setup().get();
        LocalServer.runMainUntil(() -> text(result, R.id.tv_order_num).equals("NO7"), 15000);
        assertEquals("Skin", text(result, R.id.tv_sku_name));
        // code_value appears only in the single-order reply, so KEY-7 showing proves the page
        // fetched the order by its number rather than reusing the list item.
        assertEquals("KEY-7", text(result, R.id.tv_secret));
    }

    @Test
    public void aGameTasksOrderCostsNothingAndGoesToTheServerWithItsMission() {
        LocalServer.reply("/vapp/award-center/v2/sku/1", "{\"code\":0,\"data\":" + SKU_1 + "}");
        LocalServer.reply("/vapp/award-center/v2/order", "{\"code\":0,\"data\":" + ORDER_7 + "}");
        // The confirm page is opened directly by intent with no center. The sku id is passed as
        // the string "1" and the game id as a long.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameTaskOrderConfirmActivity.class)
                .putExtra("mission_id", "m9").putExtra("sku_id", "1")
                .putExtra("game_package_name", "com.example.nine").putExtra("game_id", 9L);
        GameTaskOrderConfirmActivity confirm = Robolectric.buildActivity(GameTaskOrderConfirmActivity.class, intent).setup().get();
        // Spins until the sku/1 reply fills in the reward's name.
        LocalServer.runMainUntil(() -> text(confirm, R.id.tv_name).equals("Skin"), 15000);
        // the task's own "0", and the reward's price struck through
        assertEquals("0", text(confirm, R.id.tv_price));
        assertEquals("0", text(confirm, R.id.tv_coin_num));
        // The struck-through price is the good's 200 followed by the currency suffix.
        assertEquals("200小鱼币", text(confirm, R.id.tv_sku_coin_for_game_task));
        confirm.findViewById(R.id.tv_exchange_confirm).performClick();
        String body = LocalServer.take("/vapp/award-center/v2/order", 15000).getBody().readUtf8();
        // Passing the body as the message shows what was actually sent if either field is missing.
        assertTrue(body, body.contains("mission_id=m9") && body.contains("sku_id=1"));
        LocalServer.runMainUntil(confirm::isFinishing, 15000);
        Intent toResult = shadowOf(confirm).getNextStartedActivity();
        // A task's order ends on the game-task result page, not on ExchangeResultActivity.
        assertEquals(GameTaskExchangeResultActivity.class.getName(), toResult.getComponent().getClassName());
    }

    @Test
    public void couponsAreBoughtForCoinsInTheCountChosen() {
        LocalServer.reply("/vapp/award-center/v2/sku/3", "{\"code\":0,\"data\":{\"id\":3,\"name\":\"Coupon\","
                + "\"price\":100,\"stock\":{\"available\":9}}}");
        // This order reply carries only an order number; the coupon count is checked on the user
        // afterwards.
        LocalServer.reply("/vapp/award-center/v2/order", "{\"code\":0,\"data\":{\"order_no\":\"NO8\"}}");
        // The dialog is resolved by its action name and limited to this app's package. Its SkuId
        // is an int, unlike the string sku id of the game task.
        Intent intent = new Intent("momoyu.intent.ad.ExchangeAdCouponActivity")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("PkgName", "com.example.nine").putExtra("SkuId", 3).putExtra("AdShowing", true)
                .putExtra("AdSerial", 5L).putExtra("CodeId", "c1");
        ExchangeAdCouponActivity dialog = Robolectric.buildActivity(ExchangeAdCouponActivity.class, intent).setup().get();
        // The exchange label appears once the sku/3 reply has loaded.
        LocalServer.runMainUntil(() -> text(dialog, R.id.tv_exchange).equals("兑换并使用"), 15000);
        assertEquals("可使用小鱼币兑换免广告券", text(dialog, R.id.tv_content));
        // The count starts at 1, so the hint costs 1 × 100 = 100.
        assertEquals("1", text(dialog, R.id.tv_count));
        assertEquals("消耗小鱼币：100", text(dialog, R.id.tv_exchange_hint));
        // One press raises the count to 2 and the hint to 2 × 100 = 200.
        dialog.findViewById(R.id.iv_increase).performClick();
        assertEquals("2", text(dialog, R.id.tv_count));
        assertEquals("消耗小鱼币：200", text(dialog, R.id.tv_exchange_hint));
        dialog.findViewById(R.id.tv_exchange).performClick();
        String body = LocalServer.take("/vapp/award-center/v2/order", 15000).getBody().readUtf8();
        // The chosen count reaches the server as quantity=2.
        assertTrue(body, body.contains("sku_id=3") && body.contains("quantity=2"));
        // signIn set adCoupon to "0". After the order it becomes "2", the value the refresh reply
        // account(300, 2) carries.
        LocalServer.runMainUntil(() -> "2".equals(UserInfoUtil.INSTANCE.getCurUser().adCoupon), 15000);
        assertEquals("2", UserInfoUtil.INSTANCE.getCurUser().adCoupon);
    }
}
