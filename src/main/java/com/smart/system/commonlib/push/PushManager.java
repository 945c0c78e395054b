package com.smart.system.commonlib.push;

import com.smart.system.commonlib.Callback;
import com.smart.system.commonlib.network.client.NetworkClient;
import com.smart.system.commonlib.util.Logger;

import org.json.JSONObject;

/**
 * Sends the user's push switches to the push server (POST /push).
 */
public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        Logger.debug(TAG, "setEnabled " + enabled);
    }

    /**
     * A null switch is sent as null, leaving it unchanged on the server. The callback hears true
     * only when the server answers code 0.
     */
    public void updateSwitches(Integer news, Integer weather, final Callback<Boolean> callback) {
        String body = "{\"news\":" + news + ",\"weather\":" + weather + "}";
        NetworkClient.INSTANCE.post("push", body, new Callback<String>() {
            @Override
            public void call(String response) {
                boolean success = false;
                try {
                    success = response != null && new JSONObject(response).optInt("code", -1) == 0;
                } catch (Exception e) {
                    Logger.warn(TAG, "updateSwitches bad answer " + response);
                }
                Callback.call(callback, success);
            }
        });
    }
}
