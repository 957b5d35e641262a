// Stand-in for the virtual engine's notification interceptor.
package com.vellenor.export.i;

import android.app.Notification;

public interface INotificationInterceptor {
    boolean intercept(Notification notification);
}
