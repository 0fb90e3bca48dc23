package com.soltenia.android.judge.fragment;

/**
 * 法院调研：与浙江审判同样的文章列表，只是地址不同。
 */
public class Judge_fayuandiaoyan_fragment extends Judge_zhejiangshenpan_fragment {

	@Override
	protected String getUrl() {
		return "http://203.0.113.1/Api/index.php/Home/judge/fydy";
	}
}
