/*
 * Reuses the whole parent list screen and changes only getUrl, which the parent posts to once the
 * fragment's activity is created.
 */
package com.soltenia.android.judge.fragment;

import com.soltenia.android.judge.helper.JudgeUtil;

/**
 * 法院调研：与浙江审判同样的文章列表，只是地址不同。
 */
public class Judge_fayuandiaoyan_fragment extends Judge_zhejiangshenpan_fragment {

	@Override
	protected String getUrl() {
		return JudgeUtil.fayuandiaoyan;
	}
}
