/*
 * Binds each PhonesecondData row of a CommonAdapter list to an item view. The text view shows fymc
 * and xm joined by a hyphen, and the image view is loaded from pic.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.content.Context;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.utils.CommonAdapter;
import com.soltenia.android.provincialhighcourt.adapter.utils.ViewHolder;

import java.util.List;

public class AddressBookclassAdapter extends CommonAdapter<PhonesecondDatabean.PhonesecondData>{

	public AddressBookclassAdapter(Context context,
			List<PhonesecondDatabean.PhonesecondData> list, int layoutItemId) {
		super(context, list, layoutItemId);

	}

	@Override
	public void getViewItem(ViewHolder viewHolder,
			PhonesecondDatabean.PhonesecondData item) {
		
		// For example, fymc "A" and xm "B" give "A-B". A null field is concatenated as the text
		// "null".
		viewHolder.setText(R.id.AddressBookclass_textview,item.fymc+"-"+item.xm);
		viewHolder.setImageviewLoaders(R.id.AddressBookclass_imageview, item.pic);
	}


}
