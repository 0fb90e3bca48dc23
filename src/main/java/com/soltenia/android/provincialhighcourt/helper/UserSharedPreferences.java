/*
 * Stores login and profile values as key-value pairs in the private preference file "gaoyuan".
 * Each getter returns the stored value, or a default when the key is absent: null for strings and
 * 0 for the int flag. Each setter opens an editor, writes one key and commits it synchronously.
 * The key strings are written separately inside each getter and setter, so both halves of a pair
 * must use the same text for a value to round-trip.
 */
package com.soltenia.android.provincialhighcourt.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @function SharedPreferences的封装
 *
 */
public class UserSharedPreferences {
	private SharedPreferences sharedPreferences;
	public UserSharedPreferences(Context context) {
		// Every instance opens the same named file, and within one process Android returns the
		// same shared object for a name, so values written through one instance are visible
		// through the others.
		sharedPreferences = context.getSharedPreferences("gaoyuan", Context.MODE_PRIVATE);
	}

	/**
	 * 是否是第一次进程序
	 * @return
	 */
	public String getFirstinto() {
		// null means the key was never written, while VersionUpdate writes an empty string here
		// before downloading, and callers can tell the two apart.
		return sharedPreferences.getString("firstinto", null);
	}

	public void setFirstinto(String first) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("firstinto", first);
		// commit writes to disk before returning and reports success as a boolean that is
		// discarded here, so calling it on the main thread blocks that thread for the write.
		editor.commit();
	}

	/**
	 * 获得选择工号
	 * @return
	 */
	public String getUserName() {
		// Stored under the capitalised key "Username", unlike the other keys.
		return sharedPreferences.getString("Username", null);
	}

	/**
	 * 设置选择工号
	 */
	public void setUserName(String UserID) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("Username", UserID);
		// Passing null to putString removes the key, so the getter then returns null again.
		editor.commit();
	}

	public String getPass() {
		return sharedPreferences.getString("pass", null);
	}

	public void setPass(String pass) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("pass", pass);
		editor.commit();
	}

	public String getZYBM() {
		return sharedPreferences.getString("zybm", null);
	}

	public void setZYBM(String zybm) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("zybm", zybm);
		editor.commit();
	}

	/**
	 * 获得选择审判席位UUID
	 * @return
	 */
	public String getUUId() {
		return sharedPreferences.getString("uuid", null);
	}

	/**
	 * 设置选择审判席位UUID
	 */
	public void setUUId(String uuid) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("uuid", uuid);
		editor.commit();
	}

	/**
	 * 获得选择法官图片
	 * @return
	 */
	public String getJudgePic() {
		return sharedPreferences.getString("pic", null);
	}

	/**
	 * 设置选择法官图片
	 */
	public void setJudgePic(String pic) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("pic", pic);
		editor.commit();
	}

	/**
	 * 获得姓名
	 * @return
	 */
	public String getName() {
		return sharedPreferences.getString("name", null);
	}

	/**
	 * 设置姓名
	 */
	public void setName(String name) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("name", name);
		editor.commit();
	}

	public String getOauid() {
		// Stored under the key "oid", not a name derived from the method.
		return sharedPreferences.getString("oid", null);
	}

	public void setOauid(String oid) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("oid", oid);
		editor.commit();
	}

	public String getLogintype() {
		// Stored under the key "type".
		return sharedPreferences.getString("type", null);
	}

	public void setLogintype(String type) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("type", type);
		editor.commit();
	}

	public int getLoginfalg() {
		// Stored as an int under the key "falg", and returns 0 when unset, so a stored 0 cannot be
		// told apart from a value that was never written.
		return sharedPreferences.getInt("falg", 0);
	}

	public void setLoginfalg(int falg) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("falg", falg);
		editor.commit();
	}

	public String getCourtAddress() {
		// Stored under the key "court".
		return sharedPreferences.getString("court", null);
	}

	public void setCourtAddress(String address) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("court", address);
		editor.commit();
	}

	public String getbm_mc() {
		// Stored under the key "bmmc".
		return sharedPreferences.getString("bmmc", null);
	}

	public void setbm_mc(String bm_mc) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("bmmc", bm_mc);
		editor.commit();
	}

	public String getqrcode() {
		return sharedPreferences.getString("qrcode", null);
	}

	public void setqrcode(String qrcode) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("qrcode", qrcode);
		editor.commit();
	}

	public String getfybm() {
		return sharedPreferences.getString("fybm", null);
	}

	public void setfybm(String fybm) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("fybm", fybm);
		editor.commit();
	}

	public String getSfz() {
		return sharedPreferences.getString("sfz", null);
	}

	public void setSfz(String sfz) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("sfz", sfz);
		editor.commit();
	}

	public String getSjhm() {
		return sharedPreferences.getString("sjhm", null);
	}

	public void setSjhm(String sjhm) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("sjhm", sjhm);
		editor.commit();
	}

	public String getbm() {
		return sharedPreferences.getString("bm", null);
	}

	public void setbm(String bm) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("bm", bm);
		editor.commit();
	}

	public String getloginNum() {
		return sharedPreferences.getString("loginnum", null);
	}

	public void setloginNum(String loginNum) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("loginnum", loginNum);
		editor.commit();
	}

	public String getloginQuan() {
		// Stored under the key "loginquanxian".
		return sharedPreferences.getString("loginquanxian", null);
	}

	public void setloginQuan(String quanxian) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("loginquanxian", quanxian);
		editor.commit();
	}
}
