/*
 * Spinner adapter typed to plain String items that inherits all its behavior from
 * AbstractSpinerAdapter.
 */
package com.soltenia.android.provincialhighcourt.utils;

import android.content.Context;

public class NormalSpinerAdapter extends AbstractSpinerAdapter<String>{

	public NormalSpinerAdapter(Context context) {
		super(context);
	}

}
