/*
 * Switches the torch of the first camera that reports a flash unit, and keeps an on/off flag that
 * only the system torch callback changes. toggle asks CameraManager for the opposite of that flag.
 * The onTorchModeChanged event that follows comes in on the main looper, sets the flag and tells
 * each registered listener. Changes made by other apps come in the same way. The camera id is
 * searched for on first use and kept once found.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.annotation.NonNull;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.system.commonlib.MainHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Torch of the first camera that has a flash unit, switched through CameraManager. The state
 * follows the system's TorchCallback, so listeners also hear of changes made elsewhere.
 */
public class FlashlightController {
    private static final String TAG = "FlashlightController";

    public interface FlashlightListener {
        void onFlashlightStateChanged(boolean enabled);

        void onFlashlightUnavailable();

        void onFlashlightSupportChanged(boolean support);
    }

    private final CameraManager cameraManager;
    private final List<FlashlightListener> listeners = new ArrayList<>();
    private String cameraId;
    private boolean on;

    public FlashlightController(Context context) {
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(@NonNull String id, boolean enabled) {
                // Events for other cameras are ignored, and so are events that repeat the current
                // flag; because on starts false, an event reporting the torch off notifies nobody
                // until the torch has been on.
                if (id.equals(getCameraId()) && on != enabled) {
                    on = enabled;
                    // Iterates over a copy, so a listener may add or remove listeners while being
                    // notified without a ConcurrentModificationException.
                    for (FlashlightListener l : new ArrayList<>(listeners)) {
                        l.onFlashlightStateChanged(enabled);
                    }
                }
            }
        }, MainHandler.getHandler());
    }

    /**
     * Looked up on demand, since a camera may appear after the controller was made.
     */
    private String getCameraId() {
        // A search that finds nothing or throws leaves cameraId null and runs again on the next
        // call; a found id is kept for the life of the object.
        if (cameraId == null) {
            try {
                for (String id : cameraManager.getCameraIdList()) {
                    Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    // FLASH_INFO_AVAILABLE may be null for a camera, and Boolean.TRUE.equals
                    // counts null as no flash.
                    if (Boolean.TRUE.equals(flash)) {
                        cameraId = id;
                        break;
                    }
                }
            } catch (Exception e) {
                AppLogger.log(TAG, "getCameraId " + e);
            }
        }
        return cameraId;
    }

    public void addListener(FlashlightListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FlashlightListener listener) {
        listeners.remove(listener);
    }

    public boolean isOn() {
        return on;
    }

    public boolean isSupported() {
        return getCameraId() != null;
    }

    public void toggle() {
        String id = getCameraId();
        try {
            // The request is built from the current flag, which is not changed here; on flips only
            // when the callback reports the new state. When no camera has a flash the id is null,
            // and whatever setTorchMode throws is caught and logged.
            cameraManager.setTorchMode(id, !on);
        } catch (Exception e) {
            AppLogger.log(TAG, "toggle " + e);
        }
    }
}
