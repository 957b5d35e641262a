/*
 * Fetches a server-supplied push message at startup and, when the app's notifications are enabled,
 * shows it as a system notification that opens DeepLinkActivity. run installs the default network
 * client and initializes networking, then fetchNotificationContent sends the request. Its callback
 * routes to either onFetchNotificationContentSuccess or onFetchNotificationContentFailed. Both
 * paths call reportRequestEvent, and the success path also shows the notification and sends a
 * second event. Every event is an explicit "app_event_report" broadcast to one receiver class in
 * this app's package, carrying an event name and a HashMap of parameters.
 */
package com.ss.android.init.tasks.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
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
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.network.ApiClient;
import com.bd.ad.v.game.center.network.NetworkInitializer;
import com.bd.ad.v.game.center.network.ResponseCallback;
import com.bd.ad.v.game.center.network.RxSchedulers;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.push.DeepLinkActivity;
import com.bd.ad.v.game.center.api.bean.NotificationBean;
import com.bd.ad.v.game.center.common.util.NetworkClientImpl;
import com.bd.ad.v.game.center.common.util.ProcessUtils;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lego.init.model.InitTask;

import java.util.HashMap;

public class AllianceAliveTask extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The builder and the channel lookup and creation in showNotification both use this ID, so
     * they must stay equal for the created channel to be the one the notification posts to.
     */
    private static final String CHANNEL_ID = "upush_default";
    private static final String CHANNEL_NAME = "Default";
    /**
     * Because the ID is fixed, each notify call with it replaces the notification this task showed
     * before instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 47807;
    private static final String TAG = "AllianceAliveTask";

    @Override // com.bytedance.lego.init.model.d, java.lang.Runnable
    public void run() {
        // When the PatchProxy result reports isSupported, run returns here and none of the setup
        // or request below happens; every method in these files opens with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19549).isSupported) {
            return;
        }
        VApplication application = VApplication.getInstance();
        VLog.d(TAG, "run -> process name = " + ProcessUtils.getProcessName(application));
        // The network client and NetworkInitializer are set up here, before fetchNotificationContent
        // issues its request.
        NetworkClient.setDefault(new NetworkClientImpl());
        NetworkInitializer.init(VApplication.getInstance());
        fetchNotificationContent(application);
    }

    private void fetchNotificationContent(Context context) {
        // Returns before any request when the app's notifications are disabled, so in that case no
        // request event is reported either.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 19551).isSupported || !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        // Callbacks arrive on whatever threads RxSchedulers.applySchedulers sets up, and both of
        // them use the context passed in here.
        ApiClient.getInstance().getPushContent().compose(RxSchedulers.applySchedulers()).subscribe(new ResponseCallback<WrapperResponseModel<NotificationBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.bd.ad.v.game.center.network.ResponseCallback
            public void onSuccess(WrapperResponseModel<NotificationBean> wrapperResponseModel) {
                if (PatchProxy.proxy(new Object[]{wrapperResponseModel}, this, changeQuickRedirect, false, 19547).isSupported) {
                    return;
                }
                NotificationBean data = wrapperResponseModel.getData();
                // A response without data counts as a failure: it is reported with code -1 and a
                // fixed message, and no notification is shown.
                if (data == null) {
                    AllianceAliveTask.this.onFetchNotificationContentFailed(context, -1, "后台返回空数据");
                } else {
                    AllianceAliveTask.this.onFetchNotificationContentSuccess(context, data);
                }
            }

            @Override // com.bd.ad.v.game.center.network.ResponseCallback
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 19548).isSupported) {
                    return;
                }
                // The failure code and message from ResponseCallback go unchanged into the report.
                VLog.d(AllianceAliveTask.TAG, "onFail -> code = " + code + ", msg = " + msg);
                AllianceAliveTask.this.onFetchNotificationContentFailed(context, code, msg);
            }
        });
    }

    private void showNotification(Context context, String title, String content, String url) {
        if (PatchProxy.proxy(new Object[]{context, title, content, url}, this, changeQuickRedirect, false, 19550).isSupported) {
            return;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes a later call reuse the same PendingIntent
        // and replace its extras, so a tap opens the URL, title and content of the newest message.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, DeepLinkActivity.createAllianceIntent(context, url, title, content), PendingIntent.FLAG_UPDATE_CURRENT);
        // Auto-cancel removes the notification when it is tapped; the large icon bitmap is decoded
        // from resources on every call.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID).setContentTitle(title).setContentText(content).setSmallIcon(R.drawable.mz_push_notification_small_icon).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.v_icon)).setAutoCancel(true).setContentIntent(contentIntent).build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The channel is created only when it is missing and only on API 26 and above; 3 is the
        // value of NotificationManager.IMPORTANCE_DEFAULT.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, 3));
        }
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void onFetchNotificationContentFailed(Context context, int code, String msg) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(code), msg}, this, changeQuickRedirect, false, 19556).isSupported) {
            return;
        }
        // A null bean makes the report carry num "0" and a null title_list.
        reportRequestEvent(context, null, code, msg);
    }

    private void onFetchNotificationContentSuccess(Context context, NotificationBean notificationBean) {
        if (PatchProxy.proxy(new Object[]{context, notificationBean}, this, changeQuickRedirect, false, 19552).isSupported) {
            return;
        }
        // On success the order is: report the request (code 0, null message), post the
        // notification, then broadcast "red_badge_notice_show" with the title, content and URL.
        reportRequestEvent(context, notificationBean, 0, null);
        showNotification(context, notificationBean.getTitle(), notificationBean.getContent(), notificationBean.getUrl());
        Intent intent = new Intent("app_event_report");
        intent.putExtra("event_name", "red_badge_notice_show");
        HashMap eventParams = new HashMap();
        eventParams.put("main_title", notificationBean.getTitle());
        eventParams.put("subtitle", notificationBean.getContent());
        eventParams.put("url", notificationBean.getUrl());
        eventParams.put("type", "alliance");
        intent.putExtra("event_params", eventParams);
        // The explicit component limits delivery to that receiver class inside this app's own
        // package.
        intent.setComponent(new ComponentName(context.getPackageName(), "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        context.sendBroadcast(intent);
    }

    private void reportRequestEvent(Context context, NotificationBean notificationBean, int code, String msg) {
        if (PatchProxy.proxy(new Object[]{context, notificationBean, new Integer(code), msg}, this, changeQuickRedirect, false, 19554).isSupported) {
            return;
        }
        Intent intent = new Intent("app_event_report");
        intent.putExtra("event_name", "alliance_push_request");
        HashMap eventParams = new HashMap();
        // Example: a success with title T gives num "1", title_list T, fail_code "0", fail_msg
        // null; a failure with code 500 and message M gives num "0", title_list null, fail_code
        // "500", fail_msg M.
        eventParams.put("num", String.valueOf(notificationBean != null ? 1 : 0));
        eventParams.put("title_list", notificationBean == null ? null : notificationBean.getTitle());
        eventParams.put("type", "alliance");
        eventParams.put("fail_code", String.valueOf(code));
        eventParams.put("fail_msg", msg);
        intent.putExtra("event_params", eventParams);
        intent.setComponent(new ComponentName(context.getPackageName(), "com.bd.ad.v.game.center.virtual.VirtualGameCallbackReceiver"));
        context.sendBroadcast(intent);
    }
}
