/*
 * Shows the live preview of the camera that Camera.open() picks, zoomed halfway, in a layout built
 * in code with a message TextView over the preview. The camera opens once the surface exists and
 * the permission is granted, from either surfaceCreated or the permission result. openCamera's
 * guard turns whichever of the two comes second into a no-op. The camera is released when the
 * surface is destroyed or the activity ends. No camera, a refused permission and a failed open
 * each leave a message instead of a preview.
 */
package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.zhangtu.hotInfo.AppLogger;
import com.smart.app.zhangtu.hotInfo.activity.BaseActivity;
import com.smart.system.commonlib.CommonUtils;

/**
 * Magnifier: the back camera's preview at half its maximum zoom. Without a camera (or without the
 * camera permission) it shows a message instead.
 */
public class MagnifierActivity extends BaseActivity implements SurfaceHolder.Callback {

    private SurfaceView surfaceView;
    private TextView messageView;
    private Camera camera;

    public static void start(Context context) {
        CommonUtils.startActivity(context, new Intent(context, MagnifierActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView);
        messageView = new TextView(this);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(20);
        root.addView(messageView);
        setContentView(root);
        surfaceView.getHolder().addCallback(this);

        // With no camera the permission is never requested, and openCamera's own check keeps
        // surfaceCreated from doing anything.
        if (Camera.getNumberOfCameras() == 0) {
            messageView.setText("没有可用的相机");
        } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is already held nothing happens here and surfaceCreated opens
            // the camera. The request code 1 is not checked in the result callback.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the platform returns when the request is interrupted,
        // counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            messageView.setText("需要相机权限才能使用放大镜");
        }
    }

    private void openCamera() {
        // Makes repeated calls harmless: it returns when a camera is already open, when there is
        // none, or when the permission is missing.
        if (camera != null || Camera.getNumberOfCameras() == 0
                || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
            Camera.Parameters params = camera.getParameters();
            if (params.isZoomSupported()) {
                // Zoom is an index from 0 to getMaxZoom and is halved in integer division, so a
                // maximum of 99 gives 49.
                params.setZoom(params.getMaxZoom() / 2);
                camera.setParameters(params);
            }
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            // Clears any earlier error text so nothing covers the preview.
            messageView.setText(null);
        } catch (Exception e) {
            AppLogger.log(TAG, "openCamera " + e);
            messageView.setText("相机打开失败");
            // Releases a camera that opened and then failed; without this, camera stays non-null
            // and the guard blocks every later attempt.
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.release();
            // Setting the field back to null lets openCamera run again on a new surface, and makes
            // a second closeCamera from onDestroy a no-op.
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeCamera();
    }
}
