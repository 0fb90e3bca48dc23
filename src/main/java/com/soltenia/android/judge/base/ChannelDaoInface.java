package com.soltenia.android.judge.base;

import android.content.ContentValues;

import java.util.List;
import java.util.Map;

/**
 * 数据访问接口 业务处理,实体对象等之间的转换
 * */
public interface ChannelDaoInface {
	/**
	 * 添加
	 * 
	 * @param item
	 *            频道项目
	 * @return 是否添加成功
	 * */
	public boolean addCache(ChannelItem item);

	/**
	 * 查看
	 * 
	 * @param selections
	 *            条件
	 * @param selectionArgs
	 *            条件参数
	 * @return Map<String, String>
	 * */
	public Map<String, String> viewCache(String selections,
			String[] selectionArgs);

	/**
	 * 删除
	 * 
	 * @param selections
	 *            条件
	 * @param selectionArgs
	 *            条件参数
	 * @return 是否成功
	 * */
	public boolean deleteCache(String selections, String[] selectionArgs);

	/**
	 * 修改
	 * 
	 * @param values
	 *            内容值
	 * @param selections
	 *            条件
	 * @param selectionArgs
	 *            条件参数
	 * @return 是否成功
	 * */
	public boolean updateCache(ContentValues values, String selections,
			String[] selectionArgs);

	/**
	 * 查询全部
	 * 
	 * @param selections
	 *            条件
	 * @param selectionArgs
	 *            条件参数
	 * @return List<Map<String, String>>
	 * */
	public List<Map<String, String>> listCache(String selections,
			String[] selectionArgs);

	/** 清空表 **/
	public void clearFeedTable();
}
