/*
 * Screen for trying router paths by hand. The user either types a route and taps go, or picks a
 * labeled entry from a built-in list, and both paths end in Router.open with this activity as
 * context. Each list entry packs a display label and a route into one string joined by three
 * asterisks. onCreate splits off the labels for the adapter, and the click handler splits the same
 * string again to get the route. Labels and routes stay index-aligned, so the ListView position
 * maps straight back into the routes array.
 */
package com.bd.ad.v.game.center;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.router.Router;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class RouteTestActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ListView routeListView;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.RouteTestActivity", "onCreate", true);
        // If the patch redirect takes over, the exit trace is recorded before returning so the
        // entry mark is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1916).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.RouteTestActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_test);
        // The go-button listener captures this field and reads its text only when tapped, not at
        // setup.
        final EditText edtRouter = findViewById(R.id.edt_router);
        findViewById(R.id.tv_go).setOnClickListener(v -> onGoClicked(edtRouter, v));
        routeListView = findViewById(R.id.listView);
        // item 1 为 tag 的名字, 用于在列表的展示
        // item 2 为 路由的内容
        String[] routes = new String[]{
                "SC***//sc/test",
                "首页***//main/main?index_name=home",
                "视频tab***//main/main?index_name=video",
                "分类主页旧路由***//main/main?index_name=classify",
                "分类主页***//main/main?index_name=classify",
                "分类——分类***//main/main?index_name=classify&position=1",
                "分类——标签***//main/main?index_name=classify&position=2",
                "榜单旧路由***//main/main?index_name=ranking",
                "榜单主页***//main/main?index_name=ranking",
                "榜单——热门***//main/main?index_name=ranking&position=1",
                "榜单——新榜***//main/main?index_name=ranking&position=2",
                "我的旧路由***//main/main?index_name=mine",
                "我的***//main/main?index_name=mine",
                "游戏详情页***//game/detail?game_id=125",
                "游戏评价页***//game/review?game_id=376&pkg_name=com.xmgame.savethegirl.cn&score=5",
                "游戏详情页-评论tab***//game/detail?game_id=376&index=1",
                "搜索首页***//search/search",
                "搜索结果页面***//search/search?extra_query=救救小姐姐",
                "任务中心***//mission/center",
                "网页的链接需要运营下发的是百分号转义之后的链接***//base/web?url=https%3A%2F%2Fwww.baidu.com",
                "标签详情页***//detail/table",
                "跳转到消息中心，position 0:回复 1:点赞 2:通知***//me/msg_center?position=2",
                "设置界面***//setting/setting",
                "免广告券***//me/ad_skip",
                "评价详情页***//game/review_detail?review_id=423&reply_id=%s",
                "兑换中心***//exchange/center",
                "打开游戏***//game/open_game?pkg_name=com.xmgame.savethegirl.cn&from=magic"
        };
        String[] routeTitles = new String[routes.length];
        for (int i = 0; i < routeTitles.length; i++) {
            routeTitles[i] = routes[i].split("\\*\\*\\*")[0];
        }
        // simple_list_item_1 with text1 shows each label as one line of text.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, routeTitles);
        routeListView.setAdapter(adapter);
        // The lambda captures routes and hands the array to the handler, which re-splits the entry
        // at the clicked position.
        routeListView.setOnItemClickListener((parent, view, position, id) -> onRouteItemClicked(routes, parent, view, position, id));
        ActivityAgent.onTrace("com.bd.ad.v.game.center.RouteTestActivity", "onCreate", false);
    }

  @Override
  public void onResume() {
    ActivityAgent.onTrace("com.bd.ad.v.game.center.RouteTestActivity", "onResume", true);
    super.onResume();
    ActivityAgent.onTrace("com.bd.ad.v.game.center.RouteTestActivity", "onResume", false);
  }

  @Override
  public void onStart() {
    ActivityAgent.onTrace("com.bd.ad.v.game.center.RouteTestActivity", "onStart", true);
    super.onStart();
    ActivityAgent.onTrace("com.bd.ad.v.game.center.RouteTestActivity", "onStart", false);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    ActivityAgent.onTrace("com.bd.ad.v.game.center.RouteTestActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(hasFocus);
  }

  private void onGoClicked(EditText edtRouter, View v) {
        if (PatchProxy.proxy(new Object[]{edtRouter, v}, this, changeQuickRedirect, false, 1918).isSupported) {
            return;
        }
        final Editable text = edtRouter.getText();
        // Only a null Editable stops the call. An empty string is still passed to Router.open.
        if (text == null) {
            return;
        }

        Router.open(this, text.toString());
    }

    /**
     * position comes from the ListView and indexes routes directly, because the adapter holds
     * labels in the same order. parent, view and id reach only the redirect check.
     */
    private void onRouteItemClicked(String[] routes, AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{routes, parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 1917).isSupported) {
            return;
        }

        // Part 1 is the route, so tapping "SC" opens "//sc/test". An entry without the separator
        // would have no index 1 and would throw ArrayIndexOutOfBoundsException.
        String[] itemText = routes[position].split("\\*\\*\\*");
        Router.open(this, itemText[1]);
    }
}
