/*
 * Receives one camera preview frame's raw bytes together with its preview size.
 */
package com.soltenia.android.provincialhighcourt.zxing;

import android.hardware.Camera.Size;

public interface PreviewFrameShotListener {

    public void onPreviewFrame(final byte[] data, final Size previewSize);

}
