package com.smart.system.commonlib.module.dp;

/**
 * Request body of the vivo deeplink lookup: the device id, its kind (IMEI/OAID) and the channel.
 */
public class VivoBodyBean {
    private final String id;
    private final String idType;
    private final String channel;

    public VivoBodyBean(String id, String idType, String channel) {
        this.id = id;
        this.idType = idType;
        this.channel = channel;
    }
}
