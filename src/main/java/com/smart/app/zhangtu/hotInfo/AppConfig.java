package com.smart.app.zhangtu.hotInfo;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.smart.app.zhangtu.hotInfo.network.resp.CfgGetResponse;
import com.smart.system.commonlib.network.client.NetworkClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's config from the backend ("config"), kept through PreferenceHelper so that the last one
 * known survives restarts and a backend that is down.
 */
public class AppConfig {
    private static final String TAG = "AppConfig";
    private static final String KEY_CONFIG = "app_config";
    /** errorCode when the backend gave no readable answer. */
    private static final int ERROR_NO_RESPONSE = -1;
    private static final AppConfig INSTANCE = new AppConfig();

    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();

    public interface ConfigCallback {
        void onConfigLoaded(CfgGetResponse resp, int errorCode);
    }

    public interface ConfigListener {
        void onChanged(CfgGetResponse resp);
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The kept config, or defaults while none is known. Never null.
     */
    public static CfgGetResponse.Cfg getCfg() {
        CfgGetResponse resp = getKept();
        return resp != null && resp.getData() != null ? resp.getData() : new CfgGetResponse.Cfg();
    }

    /**
     * Whether the push switches are hidden: the config's pushHidden, else def.
     */
    public static boolean isPushHidden(boolean def) {
        Boolean hidden = getCfg().getPushHidden();
        return hidden != null ? hidden : def;
    }

    private static CfgGetResponse getKept() {
        return PreferenceHelper.getObject(KEY_CONFIG, CfgGetResponse.class);
    }

    /**
     * Gives the kept config at once (errorCode 0); when there is none, or force is set, fetches it.
     */
    public void loadConfig(Context context, boolean force, ConfigCallback callback) {
        CfgGetResponse kept = force ? null : getKept();
        if (kept != null) {
            callback.onConfigLoaded(kept, 0);
        } else {
            fetch("loadConfig", callback);
        }
    }

    public void requestConfig(Context context, String scene) {
        fetch(scene, null);
    }

    public void addListener(boolean notifyNow, ConfigListener listener) {
        listeners.add(listener);
        if (notifyNow) {
            listener.onChanged(getKept());
        }
    }

    public void removeListener(ConfigListener listener) {
        listeners.remove(listener);
    }

    /**
     * A readable answer with code 0 is kept and handed to the listeners; anything else leaves the
     * kept config in place, and the callback gets that one with the error code.
     */
    private void fetch(String scene, ConfigCallback callback) {
        NetworkClient.INSTANCE.get("config", body -> {
            CfgGetResponse resp = parse(body);
            int errorCode = resp == null ? ERROR_NO_RESPONSE : resp.getCode();
            AppLogger.logFormat(TAG, "fetch scene:%s errorCode:%d", scene, errorCode);
            if (errorCode == 0 && resp.getData() != null) {
                PreferenceHelper.putObject(KEY_CONFIG, resp);
                for (ConfigListener listener : listeners) {
                    listener.onChanged(resp);
                }
            } else {
                resp = getKept();
            }
            if (callback != null) {
                callback.onConfigLoaded(resp, errorCode);
            }
        });
    }

    private static CfgGetResponse parse(String body) {
        if (body == null) {
            return null;
        }
        try {
            return PreferenceHelper.GSON.fromJson(body, CfgGetResponse.class);
        } catch (JsonParseException e) {
            AppLogger.log(TAG, "parse " + e);
            return null;
        }
    }
}
