/*
 * Spinner adapter typed to SpannerInfoObject items that inherits all its behavior from
 * AbstractSpinerAdapter.
 */
package com.soltenia.android.provincialhighcourt.utils;

import android.content.Context;

public class CustemSpinerAdapter extends AbstractSpinerAdapter<SpannerInfoObject> {

	public CustemSpinerAdapter(Context context) {
		super(context);
	}
}
