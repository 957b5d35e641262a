/*
 * A lazily created singleton that holds the executor for network work and the current network
 * client. It can add or remove a sandbox header on that client. reset discards the instance, so
 * the next getInstance builds a fresh one.
 */
package com.bytedance.xplay.common.manager;

import com.bytedance.xplay.common.api.AbsNetClient;

import java.util.concurrent.Executor;

public class NetworkConfig {

    private static volatile NetworkConfig instance;

    private Executor executor;
    private AbsNetClient netClient;
    private NetworkConfig(){
    }

    public static NetworkConfig getInstance(){
        if(instance == null){
            // Double-checked locking. The volatile field ensures other threads see the fully built
            // config once it is non-null.
            synchronized (NetworkConfig.class){
                if(instance == null){
                    NetworkConfig config = new NetworkConfig();
                    // Each command is passed straight to the call below, with no queueing here.
                    config.executor = new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            com.bytedance.framwork.core.sdklib.d.a_2.a().a(command);
                        }
                    };
                    instance = config;
                }
            }
        }
        return instance;
    }

    public void setNetClient(AbsNetClient client){
        // Null is ignored, so only reset clears the client.
        if(client != null){
            netClient = client;
        }
    }

    public void setSandbox(boolean isSandbox){
        // Before a client is set, the sandbox choice is dropped rather than remembered.
        if(netClient == null){
            return;
        }
        if(isSandbox){
            netClient.addHeader("Use-Sandbox", "1");
        }else {
            netClient.removeHeader("Use-Sandbox");
        }
    }

    public Executor getExecutor(){
        return executor;
    }

    public AbsNetClient getNetClient(){
        return netClient;
    }

    /**
     * Callers still holding the old instance see a null executor and client afterwards.
     */
    public void reset() {
        netClient = null;
        executor = null;
        instance = null;
    }
}
