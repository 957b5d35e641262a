/*
 * Connects this game to the host's GameInfoService. The constructor creates the
 * GameInfoConnection, registers both broadcast receivers and publishes itself as the static
 * instance. bindService starts and binds the host service when no binder is held, and the rebind
 * broadcast triggers it too. reportGameInfo and forwardToService pass work to the connection,
 * which does nothing while it is unbound.
 */
package com.bd.ad.mira.virtual.game;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteException;

import com.bd.ad.mira.game.GameCallBack;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameServiceManager implements GameServiceBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static GameServiceManager instance;

    private Application application;
    private GameInfoConnection connection;

    public GameServiceManager(Application application) {
        this.application = application;
        this.connection = new GameInfoConnection(application);
        new GameInfoBroadcast(this).register(application);
        new GameMissionBroadcast().register(application);
        // getInstance returns null until a manager is built, and each new manager replaces the
        // previous one while also registering another pair of receivers.
        instance = this;
    }

    public static GameServiceManager getInstance() {
        return instance;
    }

    public String getPackageName(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2342);
        if(result.isSupported){
            return (String) result.result;
        }
        return application.getPackageName();
    }

    public void reportGameInfo() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2344).isSupported){
            return;
        }
        connection.reportGame();
    }

    @Override
    public void bindService() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2345).isSupported){
            return;
        }
        // isConnected stays false until onServiceConnected runs, so calls made while a bind is
        // still pending start and bind the service again with the same connection.
        if(!connection.isConnected()){
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(AppUtils.getHostPackageName(), "com.bd.ad.v.game.center.virtual.GameInfoService"));
            try {
                // Any exception from starting the service is only printed, and binding still goes
                // ahead.
                application.startService(intent);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // BIND_AUTO_CREATE lets the bind create the service even when the startService call
            // above failed.
            application.bindService(intent, connection, Application.BIND_AUTO_CREATE);
        }
    }

    /** Binds the host service ahead of opening the community, which asks it for the page. */
    public void prepareCommunity() {
        bindService();
    }

    public void forwardToService(int code, GameCallBack callBack) {
        if(PatchProxy.proxy(new Object[]{code,callBack},this,changeQuickRedirect,false,2343).isSupported){
            return;
        }
        // connection is assigned in the constructor and never cleared, so the RemoteException
        // handler below is what actually stops remote failures from reaching the caller.
        if(connection != null){
            try {
                connection.dispatchToService(code, callBack);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
