/*
 * Holds the binder to the host's game info service and reports this game's package name and device
 * id to it. onServiceConnected and onServiceDisconnected set and clear the GameInfoInterface
 * proxy, which isConnected, reportGame and dispatchToService all read. reportGame gets the id from
 * AppLogDidReader; while the id is empty, it schedules itself again after 2000 ms through
 * RetryHandler with message code 100. Disconnecting clears any retry that is still pending.
 */
package com.bd.ad.mira.virtual.game;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.bd.ad.mira.game.GameCallBack;
import com.bd.ad.mira.game.GameInfoInterface;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameInfoConnection implements ServiceConnection {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String logTag = GameInfoConnection.class.getSimpleName();

    /**
     * Created together with the connection using Handler's no-argument constructor, so it is bound
     * to the Looper of the constructing thread, and construction fails if that thread has no
     * Looper.
     */
    private RetryHandler handler= new RetryHandler();

    private Application application;
    private GameInfoInterface service;

    public GameInfoConnection(Application application) {
        this.application = application;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if(PatchProxy.proxy(new Object[]{name,service},this,changeQuickRedirect,false,2338).isSupported){
            return;
        }
        VLog.d(logTag, "game info onServiceConnected");
        // asInterface turns the raw binder into the GameInfoInterface proxy; isConnected reports
        // true from this point on.
        this.service = GameInfoInterface.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if(PatchProxy.proxy(new Object[]{name},this,changeQuickRedirect,false,2339).isSupported){
            return;
        }
        VLog.d(logTag, "game info onServiceDisconnected");
        this.service = null;
        // Removes every queued retry, so reportGame does not keep polling for the id while no
        // service is bound.
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isConnected() {
        return service != null;
    }

    public void reportGame() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2341).isSupported){
            return;
        }
        String did = AppLogDidReader.fetchGameDid(application);
        // Keeps retrying every two seconds for as long as the id stays empty, and stops once a
        // non-empty value comes back.
        if (TextUtils.isEmpty(did)) {
            // did not available yet, retry later
            handler.sendEmptyMessageDelayed(100, 2000);
        } else {
            try {
                // If the id is ready but the service is not bound yet, nothing is sent and no
                // retry is scheduled, so reportGame has to be called again after connecting.
                if (this.service != null) {
                    this.service.setInfo(application.getPackageName(), did);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void dispatchToService(int code, GameCallBack callBack) throws RemoteException {
        if(PatchProxy.proxy(new Object[]{code,callBack},this,changeQuickRedirect,false,2340).isSupported){
            return;
        }
        // Calls made while unbound are dropped without an error, so the callback is never
        // registered.
        if(service != null){
            service.bindCallBack(code, callBack);
        }
    }

    private class RetryHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(PatchProxy.proxy(new Object[]{msg},this,changeQuickRedirect,false,2337).isSupported){
                return;
            }
            // Code 100 is the only message that gets handled; it is the one reportGame sends to
            // retry.
            if (msg.what == 100) {
                reportGame();
            }
        }
    }
}
