package com.soltenia.android.provincialhighcourt.zxing;

public interface PreviewFrameShotListener {

    public void onPreviewFrame(final byte[] data, final Size previewSize);

}
