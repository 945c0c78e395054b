/*
 * Chainable settings of the pure-info feed that PureInfoManager stores; channel, version and
 * package only appear in toString for logging, while the position id is fixed.
 */
package com.smart.system.pureinfo;

/**
 * Settings of the pure-info feed (the feed without personalised recommendation).
 */
public class PureInfoConfig {
    private String channel;
    private String versionName;
    private String packageName;

    public static PureInfoConfig create() {
        return new PureInfoConfig();
    }

    public PureInfoConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public PureInfoConfig setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public PureInfoConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /** The news position of the pure feed. */
    String getPosId() {
        // Returns the same constant whatever was set on this config, so PureInfoFragment always
        // shows one position.
        return "YOUR_POS_ID";
    }

    @Override
    public String toString() {
        return "PureInfoConfig{channel=" + channel + ", versionName=" + versionName + ", packageName=" + packageName + "}";
    }
}
