/*
 * Stores one lawyer's login profile as string values in a private preferences file named
 * "lawyerinfo", one key per field. Each getter reads its key with a null default, so an unset
 * field comes back as null. Each setter writes its single key and commits before returning. The
 * mail and mobile-number getters also turn the stored placeholder "无" into null, so callers see
 * that marker and a missing value the same way. Every instance opens the same named file, so a
 * value written through one instance is read by any other.
 */
package com.soltenia.android.lawyer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 描述：律师登录信息的存取
 */
public class LawyerInfoLogin {
    /**
     * Opened in MODE_PRIVATE, so only this app can read or write the stored profile.
     */
    private SharedPreferences sharedPreferences;

    public LawyerInfoLogin(Context context) {
        sharedPreferences = context.getSharedPreferences("lawyerinfo",
                Context.MODE_PRIVATE);
    }

    //名字
    public String getName() {
        return sharedPreferences.getString("name", null);
    }

    public void setName(String name) {
        // commit writes synchronously, so a getter called right afterwards sees the new value. Its
        // boolean success result is not checked here or in any other setter.
        Editor editor = sharedPreferences.edit();
        editor.putString("name", name);
        editor.commit();
    }

    //主管单位
    public String getZgdw_mc() {
        return sharedPreferences.getString("zgdw_mc", null);
    }

    public void setZgdw_mc(String name) {
        Editor editor = sharedPreferences.edit();
        editor.putString("zgdw_mc", name);
        editor.commit();
    }

    //身份证号
    public String getSfzh() {
        return sharedPreferences.getString("sfzh", null);
    }

    public void setSfzh(String name) {
        Editor editor = sharedPreferences.edit();
        editor.putString("sfzh", name);
        editor.commit();
    }
    //id
    public String getId() {
        return sharedPreferences.getString("id", null);
    }

    public void setId(String name) {
        Editor editor = sharedPreferences.edit();
        editor.putString("id", name);
        editor.commit();
    }
    //xb_mc
    public String getXb_mc() {
        return sharedPreferences.getString("xb_mc", null);
    }

    public void setXb_mc(String name) {
        Editor editor = sharedPreferences.edit();
        editor.putString("xb_mc", name);
        editor.commit();
    }
    //mail
    public String getMail() {
        // The key is read twice: once to test for the placeholder and once to return it. For
        // example, a stored "无" yields null, an unset key yields null, and any other stored string
        // is returned unchanged.
        if("无".equals(sharedPreferences.getString("mail", null))){
            return null;
        }
        return sharedPreferences.getString("mail", null);
    }

    public void setMail(String name) {
        Editor editor = sharedPreferences.edit();
        editor.putString("mail", name);
        editor.commit();
    }
    //sjhm
    public String getSjhm() {
        // Same placeholder rule as getMail: a stored "无" and an unset key both come back as null.
        if("无".equals(sharedPreferences.getString("sjhm", null))){
            return null;
        }
        return sharedPreferences.getString("sjhm", null);
    }

    public void setSjhm(String name) {
        Editor editor = sharedPreferences.edit();
        editor.putString("sjhm", name);
        editor.commit();
    }

    //执业证
    public String getZyzh() {
        return sharedPreferences.getString("zyzh", null);
    }

    public void setZyzh(String name) {
        Editor editor = sharedPreferences.edit();
        editor.putString("zyzh", name);
        editor.commit();
    }
    //szls_mc
    public String getSzls_mc() {
        return sharedPreferences.getString("szls_mc", null);
    }

    public void setSzls_mc(String name) {
        Editor editor = sharedPreferences.edit();
        editor.putString("szls_mc", name);
        editor.commit();
    }
    //职业类型
    public String getZylx_mc() {
        return sharedPreferences.getString("zylx_mc", null);
    }

    public void setZylx_mc(String name) {
        Editor editor = sharedPreferences.edit();
        editor.putString("zylx_mc", name);
        editor.commit();
    }

    //登录号
    public String getloginNum() {
        return sharedPreferences.getString("loginnum",null);
    }
    /**
     * The value goes under the lowercase key "loginnum", which getloginNum reads back.
     */
    public void setloginNum(String bm) {
        Editor editor = sharedPreferences.edit();
        editor.putString("loginnum", bm);
        editor.commit();
    }
}
