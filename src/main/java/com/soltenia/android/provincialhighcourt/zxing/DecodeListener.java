/*
 * Callback for barcode decoding: success delivers the ZXing Result, its luminance source and a
 * bitmap, while failure delivers only the source; it also inherits ZXing's result-point callback.
 */
package com.soltenia.android.provincialhighcourt.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;

public interface DecodeListener extends ResultPointCallback {

    public void onDecodeSuccess(final Result result, final LuminanceSource source, final Bitmap bitmap);

    public void onDecodeFailed(final LuminanceSource source);

}
