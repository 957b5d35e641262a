package com.bytedance.xplay.ws;

/**
 * Where a command goes on the channel: the event name, the service id of each environment and the
 * method id.
 */
public class WsChannelRouter {
    public static final int ENV_ONLINE = 0;
    public static final int ENV_TEST = 1;

    public static final WsChannelRouter Queue = new WsChannelRouter("queue", 10086, 10087, 1);
    public static final WsChannelRouter Live = new WsChannelRouter("live", 10088, 10089, 1);

    public final String name;
    private final int serviceId;
    private final int testServiceId;
    private final int methodId;

    public WsChannelRouter(String name, int serviceId, int testServiceId, int methodId) {
        this.name = name;
        this.serviceId = serviceId;
        this.testServiceId = testServiceId;
        this.methodId = methodId;
    }

    public static int getEvn(boolean useTestEnv) {
        return useTestEnv ? ENV_TEST : ENV_ONLINE;
    }

    public int getServiceId(int env) {
        return env == ENV_TEST ? testServiceId : serviceId;
    }

    public int getMethodId() {
        return methodId;
    }
}
