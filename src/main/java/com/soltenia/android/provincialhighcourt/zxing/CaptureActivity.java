/*
 * Scans a barcode from the camera preview and returns its text. The camera opens and previews once
 * the surface exists. Each frame is requested one at a time and decoded on a background thread. A
 * failed decode asks for the next frame, while a success sets RESULT_OK with "result" and
 * finishes. Releasing the camera when the surface is destroyed, and nulling it, stops the retry
 * loop.
 */
package com.soltenia.android.provincialhighcourt.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.soltenia.android.provincialhighcourt.R;

/**
 * 扫一扫：相机预览，逐帧解码，扫到后把文字放在 "result" 里返回 RESULT_OK
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, PreviewFrameShotListener, DecodeListener {

    private Camera camera;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera is opened in surfaceCreated, not here, because setPreviewDisplay needs a
        // holder whose surface exists.
        setContentView(R.layout.capture_layout);
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null if there is none.
            // The resulting exception is caught below, which shows the toast and finishes.
            camera = Camera.open();
            // This rotates only the preview display for portrait. The frame data stays in
            // landscape orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Clearing the callback before release keeps a queued frame from reaching a released
            // camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling the field tells onDecodeFailed to stop asking for frames.
            camera = null;
        }
    }

    private void requestFrame() {
        // A one-shot callback delivers a single frame. The next frame is asked for only after a
        // decode fails, so frames are decoded one after another instead of piling up.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera c) {
                CaptureActivity.this.onPreviewFrame(data, c.getParameters().getPreviewSize());
            }
        });
    }

    // 在后台线程解码一帧预览（NV21，亮度在前）
    @Override
    public void onPreviewFrame(final byte[] data, final Size previewSize) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The whole frame is used with no crop, and its first width*height bytes are read
                // as luminance. The false flag means no horizontal flip.
                final PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width,
                        previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
                try {
                    // decodeWithState tries every format the reader supports and throws
                    // ReaderException when nothing is found.
                    final Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                    // A thumbnail bitmap is built and passed on, but onDecodeSuccess uses only the
                    // text.
                    final Bitmap bitmap = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                            source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDecodeSuccess(result, source, bitmap);
                        }
                    });
                } catch (ReaderException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDecodeFailed(source);
                        }
                    });
                } finally {
                    // The reader is shared between threads, so it is reset after every attempt,
                    // whether or not the decode worked.
                    reader.reset();
                }
            }
        }).start();
    }

    @Override
    public void onDecodeSuccess(final Result result, final LuminanceSource source, final Bitmap bitmap) {
        // The caller gets the decoded text under "result". The activity then finishes, and the
        // surface callback releases the camera.
        setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
        finish();
    }

    @Override
    public void onDecodeFailed(final LuminanceSource source) {
        // If the surface is already gone, no new frame is requested and the loop ends.
        if (camera != null) {
            requestFrame();
        }
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        // 不画取景框，候选点不用
    }
}
