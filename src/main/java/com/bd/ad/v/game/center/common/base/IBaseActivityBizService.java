/*
 * Service contract that BaseActivity looks up through ServiceManager for floating views, game
 * dialogs, background handling and ad cache counts. BaseActivity calls processNeedShowBackFloat in
 * onCreate and onNewIntent, attaches the floating view in onResume and detaches it in onStop, and
 * calls removeFloatRunnable in onDestroy.
 */
package com.bd.ad.v.game.center.common.base;

import com.bytedance.news.common.service.manager.IService;

public interface IBaseActivityBizService extends IService {
    boolean showOpenGameDialogSuper(BaseActivity activity, Object baseDialogManageBean);

    boolean showOpenGameDialogDeclared(BaseActivity activity, Object baseDialogManageBean);

    /**
     * 处理展示浮窗
     */
    void processNeedShowBackFloat(BaseActivity activity);

    boolean getFbOptimizeEnable();

    void floatingViewManagerAttach(BaseActivity topRxAppcompatActivity);

    void handleShowGameDialogs(BaseActivity topRxAppcompatActivity);

    void floatingViewManagerDetach(BaseActivity topRxAppcompatActivity);

    void bit64ApkManagerAppGotoBackground();

    /**
     * Read in both the back_app and out_app reports; boxed, so it can carry null.
     */
    Integer getCacheAdCount();

    Integer getCacheMAdCount();

    void removeFloatRunnable(BaseActivity activity);
}
