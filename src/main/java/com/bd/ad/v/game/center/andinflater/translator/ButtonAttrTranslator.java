/*
 * Applies named layout attributes to progress-style buttons through a chain of three switch
 * statements, one per button type. applyDownloadButtonAttr handles download texts, reserve styling
 * and two flags. It passes any name it has no case for to applyLoadingProgressButtonAttr, which
 * handles the loading icon and in turn passes unknown names to applyProgressButtonAttr. A method
 * returns true as soon as one level applies the name, and false only when the last level also has
 * no case. Every method first asks PatchProxy, and a supported result is returned instead of
 * running the switch.
 */
package com.bd.ad.v.game.center.andinflater.translator;

import android.content.Context;
import android.view.ViewGroup;

import com.bd.ad.v.game.center.view.DownloadButton;
import com.bd.ad.v.game.center.view.LoadingProgressButton;
import com.bd.ad.v.game.center.view.ProgressButton;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 按钮相关属性解析
 */
public class ButtonAttrTranslator {

    /**
     * Shared static handle passed to every PatchProxy.proxy call in this class; the code shown
     * here never assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Last level of the chain: it matches the key against ProgressButton attributes and calls the
     * setters for the match. Returning false here is what finally tells the caller that no level
     * knew the name.
     */
    public static boolean applyProgressButtonAttr(Context context, String name, com.by.inflate_lib.a.a_2 value, ProgressButton progressButton
            , ViewGroup.LayoutParams params) {
        // When PatchProxy reports the call as supported, its result is cast to boolean and
        // returned in place of the switch below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, name, value, progressButton, params}, null, quickRedirect, true, 6017);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The key is whatever a_2.a(name) returns, not name itself. A null key would make this
        // string switch throw NullPointerException.
        switch (com.by.inflate_lib.b.a_2.a(name)) {
            case "backgroundColor":
                // One int is used both as the default background color and as the current
                // background, so the two start equal.
                int backgroundColor = com.by.inflate_lib.b.a_2.c(context, value);
                progressButton.setDefaultBackgroundColor(backgroundColor);
                progressButton.setBackgroundColor(backgroundColor);
                break;  //defaultBackgroundColor
            case "connerRadius":
                // The number from a_2.a(context, value) is cast to int, so any fraction is
                // dropped, e.g. 7.8 becomes 7; the same cast is used for every width, radius and
                // progress case.
                progressButton.setCornerRadius((int) com.by.inflate_lib.b.a_2.a(context, value));
                break;
            case "progressColor":
                // progressColor also overwrites the pause color, so the order of attributes
                // matters. pauseProgressColor followed by progressColor loses the pause value,
                // while progressColor followed by pauseProgressColor keeps both.
                int color = com.by.inflate_lib.b.a_2.c(context, value);
                progressButton.setProgressColor(color);   //progressColor
                progressButton.setPauseProgressColor(color);  //pauseProgressColor 这个原作的逻辑是两个的颜色是一样的
                break;
            case "innerBorderColor":
                progressButton.setInnerBorderColor(com.by.inflate_lib.b.a_2.c(context, value));   //innerBorderColor
                break;
            case "innerBorderWidth":
                progressButton.setInnerBorderWidth((int) com.by.inflate_lib.b.a_2.a(context, value));    //innerBorderWidth
                break;
            case "pauseProgressColor":
                progressButton.setPauseProgressColor(com.by.inflate_lib.b.a_2.c(context, value));    //pauseProgressColor
                break;
            case "progressRadius":
                progressButton.setProgressRadius((int) com.by.inflate_lib.b.a_2.a(context, value));  //progressRadius
                break;
            case "curProgress":
                progressButton.setProgress((int) com.by.inflate_lib.b.a_2.a(context, value));    //定义current Progress
                break;
            case "showNumberProgress":
                progressButton.setShowNumberProgress(com.by.inflate_lib.b.a_2.a(value));  //是否显示数字
                break;
            case "fillProgressColor":
                progressButton.setFillProgressColor(com.by.inflate_lib.b.a_2.a(value)); //是否需要填充颜色
                break;
            case "defaultText":
                // Text attributes pass the raw string value.a with no lookup. defaultText goes
                // through updateDefaultText with true rather than through a plain setter.
                progressButton.updateDefaultText(value.a, true);
                break;
            case "defaultPluginText":
                progressButton.setDefaultPluginText(value.a);   //defaultPluginText
                break;
            case "inProgressText":
                progressButton.setInProgressText(value.a);
                break;
            case "completedText":
                progressButton.setCompletedText(value.a);   //completedText
                break;
            case "inProgressTextColor":
                progressButton.setInProgressTextColor(com.by.inflate_lib.b.a_2.c(context, value));
                break;
            case "defaultTextColor":
                // defaultTextColor sets all three state colors. An inProgressTextColor or
                // completedTextColor that comes later overrides only its own state, and one that
                // comes earlier is overwritten.
                int color2 = com.by.inflate_lib.b.a_2.c(context, value);
                progressButton.setDefaultTextColor(color2); //defaultTextColor
                progressButton.setInProgressTextColor(color2);
                progressButton.setCompletedTextColor(color2);   //completedTextColor
                break;
            case "completedTextColor":
                progressButton.setCompletedTextColor(com.by.inflate_lib.b.a_2.c(context, value));
                break;
            case "enableTransparentLayer":
                progressButton.setEnableTransparentLayer(com.by.inflate_lib.b.a_2.a(value));
                break;
            default:
                // Unknown name: nothing on the button is changed, and false travels back up
                // through both callers.
                return false;
        }
        return true;
    }

    /**
     * Handles the loading drawables and the icon size of LoadingProgressButton; any other name
     * falls through to applyProgressButtonAttr, and that result is returned unchanged.
     */
    public static boolean applyLoadingProgressButtonAttr(Context context, String name
            , com.by.inflate_lib.a.a_2 value
            , LoadingProgressButton progressButton, ViewGroup.LayoutParams params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, name, value, progressButton, params}, null, quickRedirect, true, 6018);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }

        switch (com.by.inflate_lib.b.a_2.a(name)) {
            case "lpbLoadingDrawable":
                // The attribute lpbLoadingDrawable maps to the before-half setter, and the
                // after-half has its own case. Both drawables come from a_2.b(context, value).
                progressButton.setLoadingDrawableBeforeHalf(com.by.inflate_lib.b.a_2.b(context, value));     //lpbLoadingDrawableBeforeHalf
                break;
            case "lpbLoadingDrawableAfterHalf":
                progressButton.setLoadingDrawableAfterHalf(com.by.inflate_lib.b.a_2.b(context, value)); //lpbLoadingDrawableAfterHalf
                break;
            case "lpbLoadingDrawableHeight":
                // Height and width use the same truncating int cast as the other sizes.
                progressButton.setLoadingIconHeight((int) com.by.inflate_lib.b.a_2.a(context, value));   //lpbLoadingIconHeight
                break;
            case "lpbLoadingDrawableWidth":
                progressButton.setLoadingIconWidth((int) com.by.inflate_lib.b.a_2.a(context, value));    //lpbLoadingIconWidth
                break;
            default:
                // This call compiles only because LoadingProgressButton is a subtype of
                // ProgressButton.
                return applyProgressButtonAttr(context, name, value, progressButton, params);
        }
        return true;
    }

    /**
     * Entry point of the chain for DownloadButton; passing the button to
     * applyLoadingProgressButtonAttr below requires DownloadButton to be a LoadingProgressButton.
     */
    public static boolean applyDownloadButtonAttr(Context context, String name
            , com.by.inflate_lib.a.a_2 value, DownloadButton button, ViewGroup.LayoutParams params) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, name, value, button, params}, null, quickRedirect, true, 6019);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        switch (com.by.inflate_lib.b.a_2.a(name)) {
            case "downloadingText":
                // Download-state texts are stored from the raw string value.a.
                button.setDownloadingText(value.a);                         //downloadingText
                break;
            case "downloadingPluginText":
                button.setDownloadingPluginText(value.a);       //downloadingPluginText
                break;
            case "openPluginText":
                button.setOpenPluginText(value.a);                   //openPluginText
                break;
            case "apkInstalledText":
                button.setApkInstalledText(value.a);                //apkInstalledText
                break;
            case "apkDownloadPauseText":
                button.setApkDownloadPauseText(value.a);                //apkDownloadPauseText
                break;
            case "apkNeedUpdateText":
                button.setApkNeedUpdateText(value.a);               //apkNeedUpdateText
                break;
            case "hideNumberWhenPause":
                // The attribute is named hideNumberWhenPause, but the setter is
                // setHideNumberProcessWhenPause; a search for one name will not find the other.
                button.setHideNumberProcessWhenPause(com.by.inflate_lib.b.a_2.a(value));    //hideNumberProcessWhenPause
                break;
            case "apkDownloadFailedText":
                button.setApkDownloadFailedText(value.a);               //apkDownloadFailedText
                break;
            case "dbResetWhenCancel":
                // The attribute keeps its db prefix, but the setter has none.
                button.setResetWhenCancel(com.by.inflate_lib.b.a_2.a(value));               //ResetWhenCancel
                break;
            case "reserveNormalTextStr":
                // The seven reserve attributes each map to one setter: strings pass raw, colors go
                // through a_2.c and the border width goes through the int cast.
                button.setReserveNormalTextStr(value.a);                 //需要定义reserve_normal_text_str值
                break;
            case "reserveSelectTextStr":
                button.setReserveSelectTextStr(value.a);                 //需要定义reserve_select_text_str值
                break;
            case "reserveNormalTextColor":
                button.setReserveNormalTextColor(com.by.inflate_lib.b.a_2.c(context, value)); //需要定义reserve_normal_text_color值
                break;
            case "reserveSelectTextColor":
                button.setReserveSelectTextColor(com.by.inflate_lib.b.a_2.c(context, value)); //需要定义reserve_select_text_color值
                break;
            case "reserveBgColor":
                button.setReserveBgColor(com.by.inflate_lib.b.a_2.c(context, value));             //需要定义reserve_bg_color值
                break;
            case "reserveBorderWidth":
                button.setReserveBorderWidth((int) com.by.inflate_lib.b.a_2.a(context, value));              //需要定义reserve_border_width值
                break;
            case "reserveBorderColor":
                button.setReserveBorderColor(com.by.inflate_lib.b.a_2.c(context, value));         //需要定义reserve_border_color值
                break;
            default:
                // An unmatched name can still be applied one or two levels down. false comes back
                // only when applyProgressButtonAttr also has no case for it.
                return applyLoadingProgressButtonAttr(context, name, value, button, params);
        }
        return true;
    }

}
