/*
 * Keeps the channel table and two built-in default channel lists in step, and turns stored rows
 * back into ChannelItem objects. One shared instance from getManage sends every read and write
 * through a ChannelDao. getUserChannel reads rows with selected 1. If there are none, it clears
 * the table, writes both default lists, and sets nothing in userExist. getOtherChannel reads rows
 * with selected 0 and uses userExist to choose between the defaults and an empty list. Call
 * getUserChannel before getOtherChannel so that the defaults are written first and the flag is
 * set.
 */
package com.soltenia.android.judge.base;

import android.database.SQLException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 频道管理类 : 管理频道ChannelTable数据表
 * */
public class ChannelManage {

	/** 默认的用户选择频道列表 **/
	public static List<ChannelItem> defaultUserChannels;
	/** 默认的其他频道列表 **/
	public static List<ChannelItem> defaultOtherChannels;

	/**
	 * Created once by the constructor from the helper's context; every method below reads or
	 * writes the table only through it.
	 */
	private ChannelDao channelDao;
	// 静态成员变量，维护一个全局的实例
	public static ChannelManage channelManage;

	// 标识数据库中是否有数据
	private boolean userExist = false;

	static {
		// Runs once when the class loads. It fills two static lists that every instance shares: 20
		// user items with selected 1, whose id and orderId both run from 1 to 20, and 35 other
		// items with selected 0.
		defaultUserChannels = new ArrayList<ChannelItem>();
		defaultOtherChannels = new ArrayList<ChannelItem>();
		ChannelItem channelItem1 = new ChannelItem(1, "头条新闻", Integer.valueOf(1),
				Integer.valueOf(1), "402");
		defaultUserChannels.add(channelItem1);
		ChannelItem channelItem2 = new ChannelItem(2, "推荐新闻", Integer.valueOf(2),
				Integer.valueOf(1), "1554");
		defaultUserChannels.add(channelItem2);
		ChannelItem channelItem3 = new ChannelItem(3, "重要通知", Integer.valueOf(3),
				Integer.valueOf(1), "5");
		defaultUserChannels.add(channelItem3);

		ChannelItem channelItem4 = new ChannelItem(4, "今日高院", Integer.valueOf(4),
				Integer.valueOf(1), "4");
		defaultUserChannels.add(channelItem4);
		ChannelItem channelItem5 = new ChannelItem(5, "领导讲话", Integer.valueOf(5),
				Integer.valueOf(1), "618");
		defaultUserChannels.add(channelItem5);
		ChannelItem channelItem6 = new ChannelItem(6, "高院文件", Integer.valueOf(6),
				Integer.valueOf(1), "619");
		defaultUserChannels.add(channelItem6);
		ChannelItem channelItem7 = new ChannelItem(7, "工作重点", Integer.valueOf(7),
				Integer.valueOf(1), "6");
		defaultUserChannels.add(channelItem7);
		ChannelItem channelItem8 = new ChannelItem(8, "法院信息", Integer.valueOf(8),
				Integer.valueOf(1), "16");
		defaultUserChannels.add(channelItem8);
		ChannelItem channelItem9 = new ChannelItem(9, "审判管理",
				Integer.valueOf(9), Integer.valueOf(1), "177");
		defaultUserChannels.add(channelItem9);
		ChannelItem channelItem10 = new ChannelItem(10, "执行动态",
				Integer.valueOf(10), Integer.valueOf(1), "621");
		defaultUserChannels.add(channelItem10);
		ChannelItem channelItem11 = new ChannelItem(11, "刑事审判",
				Integer.valueOf(11), Integer.valueOf(1), "634");
		defaultUserChannels.add(channelItem11);
		ChannelItem channelItem12 = new ChannelItem(12, "破产动态",
				Integer.valueOf(12), Integer.valueOf(1), "388");
		defaultUserChannels.add(channelItem12);
		ChannelItem channelItem13 = new ChannelItem(13, "立案信访",
				Integer.valueOf(13), Integer.valueOf(1), "633");
		defaultUserChannels.add(channelItem13);
		ChannelItem channelItem14 = new ChannelItem(14, "对外委托",
				Integer.valueOf(14), Integer.valueOf(1), "630");
		defaultUserChannels.add(channelItem14);
		ChannelItem channelItem15 = new ChannelItem(15, "政工建设",
				Integer.valueOf(15), Integer.valueOf(1), "161");
		defaultUserChannels.add(channelItem15);
		ChannelItem channelItem16 = new ChannelItem(16, "机关党建",
				Integer.valueOf(16), Integer.valueOf(1), "39");
		defaultUserChannels.add(channelItem16);
		ChannelItem channelItem17 = new ChannelItem(17, "青年天地",
				Integer.valueOf(17), Integer.valueOf(1), "38");
		defaultUserChannels.add(channelItem17);
		ChannelItem channelItem18 = new ChannelItem(18, "廉政经纬",
				Integer.valueOf(18), Integer.valueOf(1), "11");
		defaultUserChannels.add(channelItem18);
		ChannelItem channelItem19 = new ChannelItem(19, "新法速递",
				Integer.valueOf(19), Integer.valueOf(1), "7");
		defaultUserChannels.add(channelItem19);
		ChannelItem channelItem20 = new ChannelItem(20, "台州频道",
				Integer.valueOf(20), Integer.valueOf(1), "1567");
		defaultUserChannels.add(channelItem20);

		// The other defaults use ids 30 to 38 and 40 to 65, and orderIds 1 to 9 and 11 to 36.
		// saveOtherChannel renumbers orderIds by list position, so the stored values become 0 to
		// 34 and the gaps are not kept.
		ChannelItem channelItem21 = new ChannelItem(30, "监察室",
				Integer.valueOf(1), Integer.valueOf(0), "10000");
		defaultOtherChannels.add(channelItem21);
		ChannelItem channelItem22 = new ChannelItem(31, "刑二庭",
				Integer.valueOf(2), Integer.valueOf(0), "10001");
		defaultOtherChannels.add(channelItem22);
		ChannelItem channelItem23 = new ChannelItem(32, "行政一庭(赔偿委)",
				Integer.valueOf(3), Integer.valueOf(0), "10002");
		defaultOtherChannels.add(channelItem23);
		ChannelItem channelItem24 = new ChannelItem(33, "司法警察总队",
				Integer.valueOf(4), Integer.valueOf(0), "10003");
		defaultOtherChannels.add(channelItem24);
		ChannelItem channelItem25 = new ChannelItem(34, "办公室",
				Integer.valueOf(5), Integer.valueOf(0), "10004");
		defaultOtherChannels.add(channelItem25);
		ChannelItem channelItem26 = new ChannelItem(35, "刑三庭",
				Integer.valueOf(6), Integer.valueOf(0), "10005");
		defaultOtherChannels.add(channelItem26);
		ChannelItem channelItem27 = new ChannelItem(36, "行政二庭",
				Integer.valueOf(7), Integer.valueOf(0), "10006");
		defaultOtherChannels.add(channelItem27);
		ChannelItem channelItem28 = new ChannelItem(37, "行政装备管理处",
				Integer.valueOf(8), Integer.valueOf(0), "10007");
		defaultOtherChannels.add(channelItem28);
		ChannelItem channelItem29 = new ChannelItem(38, "审判管理处",
				Integer.valueOf(9), Integer.valueOf(0), "10008");
		defaultOtherChannels.add(channelItem29);
		ChannelItem channelItem30 = new ChannelItem(40, "审监一庭",
				Integer.valueOf(11), Integer.valueOf(0), "10010");
		defaultOtherChannels.add(channelItem30);
		ChannelItem channelItem31 = new ChannelItem(41, "法官进修学院",
				Integer.valueOf(12), Integer.valueOf(0), "10011");
		defaultOtherChannels.add(channelItem31);
		ChannelItem channelItem32 = new ChannelItem(42, "新闻宣传处",
				Integer.valueOf(13), Integer.valueOf(0), "10012");
		defaultOtherChannels.add(channelItem32);
		ChannelItem channelItem33 = new ChannelItem(43, "民一庭",
				Integer.valueOf(14), Integer.valueOf(0), "10013");
		defaultOtherChannels.add(channelItem33);
		ChannelItem channelItem34 = new ChannelItem(44, "审监二庭",
				Integer.valueOf(15), Integer.valueOf(0), "10014");
		defaultOtherChannels.add(channelItem34);
		ChannelItem channelItem35 = new ChannelItem(45, "组织人事处",
				Integer.valueOf(16), Integer.valueOf(0), "10015");
		defaultOtherChannels.add(channelItem35);
		ChannelItem channelItem36 = new ChannelItem(46, "民二庭",
				Integer.valueOf(17), Integer.valueOf(0), "10016");
		defaultOtherChannels.add(channelItem36);
		ChannelItem channelItem37 = new ChannelItem(47, "执行局",
				Integer.valueOf(18), Integer.valueOf(0), "10017");
		defaultOtherChannels.add(channelItem37);
		ChannelItem channelItem38 = new ChannelItem(48, "法官管理处",
				Integer.valueOf(19), Integer.valueOf(0), "10018");
		defaultOtherChannels.add(channelItem38);
		ChannelItem channelItem39 = new ChannelItem(49, "民三庭",
				Integer.valueOf(20), Integer.valueOf(0), "10019");
		defaultOtherChannels.add(channelItem39);
		ChannelItem channelItem40 = new ChannelItem(50, "研究室",
				Integer.valueOf(21), Integer.valueOf(0), "10020");
		defaultOtherChannels.add(channelItem40);
		ChannelItem channelItem41 = new ChannelItem(51, "刑一庭",
				Integer.valueOf(22), Integer.valueOf(0), "10021");
		defaultOtherChannels.add(channelItem41);
		ChannelItem channelItem42 = new ChannelItem(52, "民四庭",
				Integer.valueOf(23), Integer.valueOf(0), "10022");
		defaultOtherChannels.add(channelItem42);
		ChannelItem channelItem43 = new ChannelItem(53, "司法鉴定处",
				Integer.valueOf(24), Integer.valueOf(0), "10023");
		defaultOtherChannels.add(channelItem43);
		ChannelItem channelItem44 = new ChannelItem(54, "杭州中院",
				Integer.valueOf(25), Integer.valueOf(0), "10024");
		defaultOtherChannels.add(channelItem44);
		ChannelItem channelItem45 = new ChannelItem(55, "宁波中院",
				Integer.valueOf(26), Integer.valueOf(0), "10025");
		defaultOtherChannels.add(channelItem45);
		ChannelItem channelItem46 = new ChannelItem(56, "温州中院",
				Integer.valueOf(27), Integer.valueOf(0), "10026");
		defaultOtherChannels.add(channelItem46);
		ChannelItem channelItem47 = new ChannelItem(57, "嘉兴中院",
				Integer.valueOf(28), Integer.valueOf(0), "10027");
		defaultOtherChannels.add(channelItem47);
		ChannelItem channelItem48 = new ChannelItem(58, "湖州中院",
				Integer.valueOf(29), Integer.valueOf(0), "10028");
		defaultOtherChannels.add(channelItem48);
		ChannelItem channelItem49 = new ChannelItem(59, "绍兴中院",
				Integer.valueOf(30), Integer.valueOf(0), "10029");
		defaultOtherChannels.add(channelItem49);
		ChannelItem channelItem50 = new ChannelItem(60, "金华中院",
				Integer.valueOf(31), Integer.valueOf(0), "10030");
		defaultOtherChannels.add(channelItem50);
		ChannelItem channelItem51 = new ChannelItem(61, "衢州中院",
				Integer.valueOf(32), Integer.valueOf(0), "10031");
		defaultOtherChannels.add(channelItem51);
		ChannelItem channelItem52 = new ChannelItem(62, "舟山中院",
				Integer.valueOf(33), Integer.valueOf(0), "10032");
		defaultOtherChannels.add(channelItem52);
		ChannelItem channelItem53 = new ChannelItem(63, "丽水中院",
				Integer.valueOf(34), Integer.valueOf(0), "10033");
		defaultOtherChannels.add(channelItem53);
		ChannelItem channelItem54 = new ChannelItem(64, "台州中院",
				Integer.valueOf(35), Integer.valueOf(0), "10034");
		defaultOtherChannels.add(channelItem54);
		ChannelItem channelItem55 = new ChannelItem(65, "宁波海事",
				Integer.valueOf(36), Integer.valueOf(0), "10035");
		defaultOtherChannels.add(channelItem55);
	}

	/**
	 * Keeps only a ChannelDao built from the helper's context and does not store the helper
	 * itself.
	 */
	public ChannelManage(SQLHelper dbHelper) throws SQLException {
		if (channelDao == null) {
			channelDao = new ChannelDao(dbHelper.getContext());
		}
	}

	/**
	 * @param dbHelper
	 * @return
	 * @throws SQLException
	 *             获取ChannelManage的单一实例
	 * */
	public static ChannelManage getManage(SQLHelper dbHelper)
			throws SQLException {
		// Builds the instance lazily on the first call. Every later call returns that same
		// instance and ignores the dbHelper it is given.
		if (channelManage == null)
			channelManage = new ChannelManage(dbHelper);
		return channelManage;
	}

	/**
	 * 清除所有的频道
	 * */
	public void deleteAllChannel() {
		// Removes every stored row, user and other alike, through the DAO.
		channelDao.clearFeedTable();
	}

	/**
	 * 获取数显示据库中已有用户选择的频道
	 * 
	 * @return List<ChannelItem>
	 * */
	public List<ChannelItem> getUserChannel() {
		// Fetches only rows whose selected column is "1", as maps keyed by column name.
		List<Map<String, String>> cacheList = channelDao.listCache(
				"selected= ?", new String[] { "1" });
		List<ChannelItem> list;
		// A null or empty result means no user channels are stored, so the defaults are used
		// instead.
		if (cacheList != null && !cacheList.isEmpty()) {
			// Records that stored user channels exist. Nothing resets this flag, and
			// getOtherChannel relies on it when it finds no other rows.
			userExist = true;
			list = new ArrayList<ChannelItem>();
			int count = cacheList.size();
			for (int i = 0; i < count; i++) {
				ChannelItem navigate = new ChannelItem();
				// Integer.valueOf throws NumberFormatException if a stored id, orderId or selected
				// value is null or not a number, so one bad row aborts the whole list.
				navigate.setId(Integer.valueOf(cacheList.get(i).get("id")));
				navigate.setName(cacheList.get(i).get("name"));
				navigate.setOrderId(Integer.valueOf(cacheList.get(i).get(
						"orderId")));
				navigate.setSelected(Integer.valueOf(cacheList.get(i).get(
						"selected")));
				navigate.setIdtitle(cacheList.get(i).get("idtitle"));
				list.add(navigate);
			}
		} else {
			// Clears the table and writes both default lists, so the next call, or
			// getOtherChannel, finds stored rows.
			initDefaultChannel();
			// Returns the static list object itself, not a copy. Anything a caller changes in it
			// also changes the defaults. After initDefaultChannel its items carry orderIds 0 to
			// 19.
			list = defaultUserChannels;
		}
		return list;
	}

	/**
	 * 获取数显示据库中已有其他的频道
	 * 
	 * @return List<ChannelItem>
	 * */
	public List<ChannelItem> getOtherChannel() {
		// Same mapping as getUserChannel, but for rows whose selected column is "0".
		List<Map<String, String>> cacheList = channelDao.listCache(
				"selected= ?", new String[] { "0" });

		// Starts as an empty list. If user rows were found earlier and no other rows exist, the
		// caller gets this empty list and not the defaults.
		List<ChannelItem> list = new ArrayList<ChannelItem>();

		if (cacheList != null && !cacheList.isEmpty()) {
			int count = cacheList.size();
			for (int i = 0; i < count; i++) {
				ChannelItem navigate = new ChannelItem();
				navigate.setId(Integer.valueOf(cacheList.get(i).get("id")));
				navigate.setName(cacheList.get(i).get("name"));
				navigate.setOrderId(Integer.valueOf(cacheList.get(i).get(
						"orderId")));
				navigate.setSelected(Integer.valueOf(cacheList.get(i).get(
						"selected")));
				navigate.setIdtitle(cacheList.get(i).get("idtitle"));
				list.add(navigate);
			}
		} else {
			// Falls back to the static defaults only while no stored user channels have been seen.
			// These defaults are returned without being written to the table, so calling this
			// method first on an empty table stores nothing.
			if (!userExist)
				list = defaultOtherChannels;
		}
		return list;
	}

	/**
	 * 保存用户频道到数据库
	 * 
	 * @param userList
	 * */
	public void saveUserChannel(List<ChannelItem> userList) {
		// Each item's list position becomes its orderId. For example, a list of three items is
		// stored with orderIds 0, 1 and 2, whatever they held before.
		for (int i = 0; i < userList.size(); i++) {
			ChannelItem channelItem = userList.get(i);
			// Changes the caller's items in place, so the passed list also ends up with the new
			// orderId and selected values.
			channelItem.setOrderId(Integer.valueOf(i));
			channelItem.setSelected(Integer.valueOf(1));
			// The DAO's success flag is ignored, and the table is not cleared first. Only
			// initDefaultChannel calls deleteAllChannel before saving.
			channelDao.addCache(channelItem);
		}
	}

	/**
	 * 保存其他频道到数据库
	 * 
	 * @param otherList
	 * */
	public void saveOtherChannel(List<ChannelItem> otherList) {
		// Same renumbering as saveUserChannel, but it marks every item as not selected (0). For
		// example, the 35 defaults get orderIds 0 to 34.
		for (int i = 0; i < otherList.size(); i++) {
			ChannelItem channelItem = otherList.get(i);
			channelItem.setOrderId(Integer.valueOf(i));
			channelItem.setSelected(Integer.valueOf(0));
			channelDao.addCache(channelItem);
		}
	}

	/**
	 * 初始化频道
	 * */
	public void initDefaultChannel() {
		// Logs under the tag "deleteAll" each time the defaults are rewritten.
		Log.d("deleteAll", "deleteAll");
		// 先删除
		deleteAllChannel();
		// 保存到数据库
		saveUserChannel(defaultUserChannels);
		// Runs after the delete, so the defaults replace whatever was stored instead of being
		// added to it.
		saveOtherChannel(defaultOtherChannels);
	}

}
