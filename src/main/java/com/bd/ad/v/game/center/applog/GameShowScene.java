/*
 * Names the screens and popups where a game is shown, each constant carrying the string used in
 * log events. Two nested Gson adapters convert the enum to and from JSON. One uses the constant's
 * ordinal and the other its value string. Data written by the ordinal adapter depends on
 * declaration order, so inserting, removing or reordering constants changes what previously stored
 * numbers decode to. The value adapter depends only on the strings.
 */
package com.bd.ad.v.game.center.applog;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Declaration order fixes each ordinal, e.g. TOP_CARD is 0 and TAG_VIDEO_CARD is 1, so new
 * constants must go at the end if ordinal-encoded data must keep decoding correctly.
 */
public enum GameShowScene {
    /**
     * 顶部卡片，首页顶部卡片、二级页卡片
     */
    TOP_CARD("top_card"),
    /**
     * 标签视频卡片，首页-全部游戏-游戏-玩这个游戏-标签-视频卡片
     */
    TAG_VIDEO_CARD("tag_video_card"),
    /**
     * 视频卡片，视频Feed流页面
     */
    VIDEO_CARD("video_card"),
    /**
     * 图标卡片，首页-全部游戏-游戏
     */
    ICON_CARD("icon_card"),

    /**
     * 图标卡片，首页-全部游戏-推荐
     */
    TIMELINE("timeline"),
    /**
     * 聚合H5游戏卡片，首页-全部游戏-游戏-我的H5游戏
     */
    MULTI_WEBVIEW_CARD("multi_webview_card"),
    /**
     * 专题页，游戏二级页（游戏列表），专题、分类页游戏、游戏全量列表页、更多游戏列表页
     */
    SUBJECT_PAGE("subject_page"),
    /**
     * 分类页，游戏二级页（游戏列表）
     */
    CATEGORY("category"),
    /**
     * 标签，游戏二级页（游戏列表）
     */
    CATEGORY_TAG("labelpage"),
    /**
     * 标签详情页，游戏二级页（游戏列表）
     */
    TAG_DETAIL("labeldetail"),

    /**
     * 热门榜单，排行榜页游戏
     */
    HOT_GAME("hot_game"),
    /**
     * 新游榜单，新游榜单页游戏
     */
    NEW_GAME("new_game"),
    /**
     * 启动，多开页面
     */
    LAUNCH("launch"),
    /**
     * 游戏详情推荐，游戏三级页（游戏介绍）
     */
    DETAIL_PAGE_RELEVANT("detailpage_relevant"),
    /**
     * 游戏详情，游戏三级页
     */
    DETAIL_PAGE("detailpage"),
    /**
     * 广告着陆页
     */
    DETAIL_PAGE_2("feed_detailpage"),
    /**
     * 下载中心，下载中心状态
     */
    DOWNLOAD_CENTER("download_center"),
    /**
     * 广告类游戏
     */
    AD_GAME("adgame"),
    /**
     * 预约，预约游戏弹窗
     */
    DIALOG_RESERVE("reserve_popup"),
    /**
     * 广告类游戏预约，小窗预约弹窗
     */
    ADGAME_RESERVE_SET_DIALOG("adgame_reserve_set_dialog"),
    /**
     * 预约提醒小窗，预约提醒小窗弹窗
     */
    RESERVE_NOTIFICATION_SET_DIALOG("reserve_notification_set_dialog"),
    /**
     * 通知权限提醒，预约游戏成功弹窗
     */
    RESERVE_ONLINE_DIALOG("reserve_online_dialog"),
    /**
     * 搜索结果页，搜索结果
     */
    SEARCH_RESULT("search_result"),
    /**
     * 搜索发现页，全网资讯
     */
    SEARCH_IMAGINE("search_imagine"),
    /**
     * 搜索页首页
     */
    SEARCH_HOME("search_home"),
    /**
     * 首页
     */
    HOME_PAGE("home_page"),
    /**
     * 分类页
     */
    CLASSIFY_PAGE("classify_page"),
    /**
     * 游戏详情标签，游戏详情页-标签
     */
    DETAIL_TAG("tag"),
    /**
     * 设置页，个人中心-设置
     */
    SET_PAGE("set_page"),
    /**
     * 任务中心
     */
    TASK_CENTER("task_center"),
    /**
     * V币兑换中心
     */
    EXCHANGE_CENTER("exchange_center"),
    /**
     * V币兑换详情
     */
    EXCHANGE_DETAIL("exchange_detail"),
    /**
     * 兑换记录
     */
    ORDER_RECORD("order_record"),
    /**
     * 兑换确认
     */
    ORDER_CONFIRM("order_confirm"),
    /**
     * The value string need not match the constant name; this constant serializes as
     * "order_detailpage".
     */
    ORDER_DETAIL("order_detailpage"),
    /**
     * 一键清理，一键清理结果页
     */
    CLEAR_SPACE("v_clear_space"),
    /**
     * 长期未玩提醒弹窗
     */
    REMIND_GAME_DIALOG("remind_game_dialog"),
    /**
     * 桌面图标
     */
    LAUNCHER_GAME_ICON("desktop_game_icon"),
    /**
     * 评论详情页
     */
    COMMENT_DETAIL("comment_detail"),
    /**
     * 编辑资料页
     */
    EDIT_PROFILE("profile_edit_page"),
    /**
     * 视频 Feed 流页面
     */
    VIDEO_FEED("video_feed"),
    /**
     * 个人主页
     */
    PERSONAL("personal_homepage"),
    /**
     * 主播主页
     */
    HOST_PERSONAL("host_homepage"),
    /**
     * “Me”页面
     */
    ME("me"),

    /**
     * 推荐游戏弹窗
     */
    RECOMMEND_GAME_POPUP("recommend_game_popup"),

    /**
     * 退出，返回弹窗
     */
    BACK_POPUP("back_popup"),


    /**
     * 推送场景下scene设为push
     */
    PUSH("push"),
    /**
     * These values also differ from the names: TALENT_PAGE is written as "author" and PUBLISH as
     * "content_edit_page", and only those strings are matched by the value adapter.
     */
    COMMUNITY_HOME("community"),
    COMMUNITY_DETAIL("content_detailpage"),
    OPERATION_PAGE("operation_page"),
    TALENT_PAGE("author"),
    PUBLISH("content_edit_page"),

    /**
     * 游戏关联页
     */
    RELATED_GAME_PAGE("relate_game_page"),
    /**
     * 实名认证页面
     */
    REAL_CERTIFICATE_PAGE("real_certificate_page"),

    /**
     * 防沉迷系统-未成年玩家-时间限制-退出游戏
     */
    ANTI_NO_ADULT_TIME_LIMIT_PAGE("anti_no_adult_time_limit_page"),
    /**
     * 防沉迷系统-未成年玩家-宵禁-退出游戏
     */
    ANTI_NO_ADULT_CURFEW_LIMIT_PAGE("anti_no_adult_curfew_limit_page"),

    /**
     * 防沉迷系统-未成年玩家-下载限制-退出游戏
     */
    ANTI_NO_ADULT_DOWNLOAD_LIMIT_PAGE("anti_no_adult_download_limit_page"),

    /**
     * 游戏启动营销弹窗
     */
    LAUNCH_PROMOTION_POPUPS("launch_promotion_popups"),

    /**
     * 我的应用，卸载
     */
    UNINSTALL("uninstall"),

    /**
     * 游戏菜单页
     * */
    GAME_MENU("game_menu"),

    /**
     * 卡片内容区
     * */
    CONTENT_CARD("content_card"),

    /**
     * 游戏菜单-菜单面板
     * */
    MENU_PANEL("menu_panel"),

    /**
     * 抖音游戏
     */
    DOUYIN_GAME("douyin_game"),

    /**
     * 开屏运营卡片
     */
    OPERATION_CARD("operation_card");

    /**
     * This is the string written to logs and matched by GameShowSceneNameAdapter. If two constants
     * shared a value, lookup would always return the earlier one.
     */
    private String value;

    private GameShowScene(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * 按枚举序号进行序列化与反序列化的解析器
     */
    public static class GameShowSceneOrdinalAdapter implements JsonDeserializer<GameShowScene>, JsonSerializer<GameShowScene> {

        @Override
        public JsonElement serialize(GameShowScene src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the position in declaration order as a number, e.g. HOT_GAME becomes 10.
            return new JsonPrimitive(src.ordinal());
        }

        @Override
        public GameShowScene deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // getAsInt throws when the element isn't numeric, so only numbers reach the range
            // check.
            int val = json.getAsInt();
            // An index at or past the number of constants returns null instead of throwing. With
            // 60 constants, 59 maps to OPERATION_CARD and 60 gives null.
            if (val < GameShowScene.values().length) {
                return GameShowScene.values()[val];
            }
            return null;
        }

    }

    /**
     * 使用 value 字符串标识进行处理的解析器
     */
    public static class GameShowSceneNameAdapter implements JsonDeserializer<GameShowScene>, JsonSerializer<GameShowScene> {

        @Override
        public JsonElement serialize(GameShowScene src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the value string, e.g. HOT_GAME becomes "hot_game" and CATEGORY_TAG becomes
            // "labelpage".
            return new JsonPrimitive(src.getValue());

        }

        @Override
        public GameShowScene deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            String scene = json.getAsString();
            // An empty string decodes to null without scanning.
            if (TextUtils.isEmpty(scene)) {
                return null;
            }
            GameShowScene[] sceneArr = GameShowScene.values();
            // A linear scan returns the first constant whose value matches exactly. "labelpage"
            // gives CATEGORY_TAG, while "CATEGORY_TAG" or "category_tag" gives null because names
            // are not compared.
            for (GameShowScene sc : sceneArr) {
                if (scene.equals(sc.getValue())) {
                    return sc;
                }
            }
            return null;
        }

    }


}
