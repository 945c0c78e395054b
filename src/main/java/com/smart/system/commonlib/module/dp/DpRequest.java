/*
 * Carries the inputs for DpLoader.request: a type that selects the branch, device identifiers, a
 * channel, optional source and extra objects, and a timeout for the asynchronous branch.
 */
package com.smart.system.commonlib.module.dp;

public class DpRequest {
    /**
     * Values for type; any other value, including the default 0 of a new request, makes DpLoader
     * answer with a null deeplink.
     */
    public static final int Type_SapiSdk = 1;
    public static final int Type_Aphone = 2;
    public static final int Type_DolphinSdk = 3;
    public static final int Type_NetworkRequest = 4;

    private int type;

    private String imei;
    private String oaid;
    private DpSource source;
    private String channel;

    /**
     * Milliseconds DpLoader waits for the install-referrer answer before reporting FAILED; the
     * default is 5000.
     */
    private long timeoutMillis = 5000;
    private DpExtra extra;

    public int getType() {
        return type;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public DpSource getSource() {
        return source;
    }

    public String getChannel() {
        return channel;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public DpExtra getExtra() {
        return extra;
    }

    /**
     * Returns this so that calls can be chained while building a request.
     */
    public DpRequest setType(int type) {
        this.type = type;
        return this;
    }

    public static class DpSource {
        public String getName() {
            throw null;
        }
    }

    public static class DpExtra {
        public String getName() {
            throw null;
        }
    }
}
