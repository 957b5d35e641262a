/*
 * Runs as an init task that sets up networking, asks the server for notification content, shows it
 * as a system notification and reports the outcome as broadcast events. run() sets up the network
 * client before any request is made. It then starts the fetch, sends the alive_pull event and
 * sends the alive signal. The fetch result comes back through observer callbacks, and only they
 * lead to showing a notification or reporting the request. Every broadcast carries the action
 * "app_event_report" or "ACTION_PULL_ALIVE_EVENT". Each one is addressed to the same explicit
 * receiver component.
 */
package com.ss.android.init.tasks.nonmain;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.bean.NotificationBean;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.util.NetworkClientImpl;
import com.bd.ad.v.game.center.common.util.ProcessUtils;
import com.bd.ad.v.game.center.network.NetworkInitializer;
import com.bd.ad.v.game.center.push.DeepLinkActivity;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

import java.util.HashMap;

/**
 * 联盟保活Task
 */
public class AllianceAliveTask extends InitTask {

    /**
     * Read by every PatchProxy.proxy guard in this class, each with its own integer id; when the
     * returned result reports isSupported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used both as the builder's channel and as the id of the channel created on API 26 and up, so
     * the two must stay equal.
     */
    private final static String CHANNEL_ID = "upush_default";
    private final static String CHANNEL_NAME = "Default";
    /**
     * A fixed id means each notification posted here replaces the previous one, rather than
     * stacking with it.
     */
    private final static int NOTIFICATION_ID = 47807;
    private static final String TAG = "AllianceAliveTask";

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35343).isSupported) {
            return;
        }
        VApplication context = VApplication.getInstance();
        // The process name is only logged; nothing in this task branches on it.
        String curProcessName = ProcessUtils.getCurProcessName(context);
        VLog.d(TAG, "run -> process name = " + curProcessName);
        // 初始化网络组件
        NetworkClient.setDefault(new NetworkClientImpl());
        // Done before fetchNotificationContent, because that method issues an HTTP request through
        // VHttpUtils.
        NetworkInitializer.init(VApplication.getInstance());
        fetchNotificationContent(context);
        reportAlivePullEvent(context);
        // Sent without waiting for the fetch, so it does not depend on whether a notification was
        // shown.
        notifyAliveToMainProcess(VApplication.getInstance());
    }

    /**
     * 获取弹框内容
     */
    private void fetchNotificationContent(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35345).isSupported) {
            return;
        }
        // If the user has turned notifications off, the method returns early: no request is made
        // and no alliance_push_request event is reported at all.
        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        boolean notificationSwitchOpened = compat.areNotificationsEnabled();
        if (!notificationSwitchOpened) {
            return;
        }
        // The response is delivered to onSuccess or onFail. Each of them funnels into exactly one
        // of the two onFetchNotificationContent* methods.
        VHttpUtils.create(API.class).getPushContent()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<NotificationBean>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<NotificationBean> responseModel) {
                        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 35342).isSupported) {
                            return;
                        }
                        NotificationBean contentBean = responseModel.getData();
                        // A successful response with null data counts as a failure with code -1,
                        // so the request event reports num "0" for it.
                        if (contentBean == null) {
                            onFetchNotificationContentFailed(context, -1, "后台返回空数据");
                        } else {
                            onFetchNotificationContentSuccess(context, contentBean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{code, msg}, this, changeQuickRedirect, false, 35341).isSupported) {
                            return;
                        }
                        VLog.d(TAG, "onFail -> code = " + code + ", msg = " + msg);
                        onFetchNotificationContentFailed(context, code, msg);
                    }
                });
    }

    /**
     * Reports the request with code 0, shows the notification and then broadcasts
     * red_badge_notice_show. That event carries the same title, content and url that were shown,
     * tagged with type "alliance".
     */
    private void onFetchNotificationContentSuccess(Context context, NotificationBean contentBean) {
        if (PatchProxy.proxy(new Object[]{context, contentBean}, this, changeQuickRedirect, false, 35347).isSupported) {
            return;
        }
        reportRequestEvent(context, contentBean, 0, null);
        showNotification(context, contentBean.getTitle(), contentBean.getContent(), contentBean.getUrl());
        Intent clickEventIntent = new Intent("app_event_report");
        clickEventIntent.putExtra("event_name", "red_badge_notice_show");
        HashMap<String, Object> params = new HashMap<>();
        params.put("main_title", contentBean.getTitle());
        params.put("subtitle", contentBean.getContent());
        params.put("url", contentBean.getUrl());
        params.put("type", "alliance");
        clickEventIntent.putExtra("event_params", params);
        // The explicit component means only this receiver in com.beltaren.havefun gets the event.
        // Every broadcast in this class uses the same target.
        clickEventIntent.setComponent(new ComponentName("com.beltaren.havefun", "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        context.sendBroadcast(clickEventIntent);
    }

    private void onFetchNotificationContentFailed(Context context, int errorCode, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{context, errorCode, errorMessage}, this, changeQuickRedirect, false, 35350).isSupported) {
            return;
        }
        reportRequestEvent(context, null, errorCode, errorMessage);
    }

    /**
     * Builds one event for both outcomes. On success it gives num "1", the bean's title, fail_code
     * "0" and a null fail_msg. For a null payload it gives num "0", a null title_list, fail_code
     * "-1" and the message. All values are strings or null, which HashMap allows.
     */
    private void reportRequestEvent(Context context, NotificationBean notificationBean, int errorCode, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{context, notificationBean, new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, 35351).isSupported) {
            return;
        }
        Intent intent = new Intent("app_event_report");
        intent.putExtra("event_name", "alliance_push_request");
        HashMap<String, Object> params = new HashMap<>();
        // num is only ever "0" or "1", because at most one bean is fetched per run.
        params.put("num", String.valueOf(notificationBean != null ? 1 : 0));
        params.put("title_list", notificationBean == null ? null : notificationBean.getTitle());
        params.put("type", "alliance");
        params.put("fail_code", String.valueOf(errorCode));
        params.put("fail_msg", errorMessage);
        intent.putExtra("event_params", params);
        intent.setComponent(new ComponentName("com.beltaren.havefun", "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        context.sendBroadcast(intent);
    }

    /**
     * Builds a notification whose tap opens DeepLinkActivity with the url, title and content. The
     * channel is created first if it is missing, and then the notification is posted.
     */
    private void showNotification(Context context, String title, String content, String url) {
        if (PatchProxy.proxy(new Object[]{context, title, content, url}, this, changeQuickRedirect, false, 35344).isSupported) {
            return;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a later
        // notification overwrites the extras that an earlier one would open.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, DeepLinkActivity.createAllianceIntent(context, url, title, content), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.mz_push_notification_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.v_icon))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        //Android 8.0需要设置NotificationChannel，早期版本不需要特别设置channel，否则不会弹出通知提示
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        // Posted even if notifications were disabled after the earlier areNotificationsEnabled
        // check. In that case the system simply does not show it.
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Sends a bare ACTION_PULL_ALIVE_EVENT broadcast with no extras. The receiver learns only that
     * this task ran.
     */
    private void notifyAliveToMainProcess(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35346).isSupported) {
            return;
        }
        VLog.d("AliveDownloadManager", "notifyAliveToMainProcess");
        Intent intent = new Intent("ACTION_PULL_ALIVE_EVENT");
        intent.setComponent(new ComponentName("com.beltaren.havefun", "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        context.sendBroadcast(intent);
    }

    private void reportAlivePullEvent(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 35348).isSupported) {
            return;
        }
        Intent intent = new Intent("app_event_report");
        intent.putExtra("event_name", "alive_pull");
        // An empty map is sent rather than leaving the extra out, so the receiver gets the same
        // event_params shape as in the other events.
        intent.putExtra("event_params", new HashMap<>());
        intent.setComponent(new ComponentName("com.beltaren.havefun", "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        context.sendBroadcast(intent);
    }
}
