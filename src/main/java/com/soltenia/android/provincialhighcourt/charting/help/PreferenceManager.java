/*
 * Stores the signed-in user's profile, message settings and login flag in Android
 * SharedPreferences. A single instance is created by init and fetched by getInstance, and init
 * must run first or getInstance throws. Profile and setting writes go through one editor opened on
 * the saveInfo file during init. The profile and setting getters reopen that file from whatever
 * Context they are given, while the login state lives in a separate login_status file.
 */
package com.soltenia.android.provincialhighcourt.charting.help;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager{
    private static String CURRENTUSER_NICK = "CURRENTUSER_NICK";//昵称
    private static String CURRENTUSER_AVATAR= "CURRENTUSER_AVATAR";//头像
    private static String CURRENTUSER_NUMBERID = "CURRENTUSER_NUMBERID";//ID
    private static String PHONE_NUMBER= "CURRENTUSER_PHONENUMBER";//手机号
    private static String CURRENTUSER_SEX = "CURRENTUSER_SEX";//性别
    private static String HX_ID="HX_ID";//环信ID
    /**
     * Opened once in the constructor on the saveInfo file, so setters using it write there no
     * matter which Context the getters later receive.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Names a separate preferences file that holds only the login flag and sns type, kept apart
     * from saveInfo.
     */
    private static final String LOGIN_STATUS = "login_status";

    private static final String SNS_TYPE = "sns_type";//获取sns分享的类型
    private static final String IS_LOGIN = "islogin";

    private static PreferenceManager mPreferencemManager;
    /**
     * Matches the literal the constructor passes, so the getters read the same file the shared
     * editor writes.
     */
    public static final String PREFERENCE_NAME = "saveInfo";
    private String SHARED_KEY_SETTING_SPEAKER = "shared_key_setting_speaker";
    private String SHARED_KEY_SETTING_NOTIFICATION = "shared_key_setting_notification";
    private String SHARED_KEY_SETTING_SOUND = "shared_key_setting_sound";
    private String SHARED_KEY_SETTING_VIBRATE = "shared_key_setting_vibrate";

    /**
     * Only the editor is kept; the SharedPreferences object stays local, and each getter fetches
     * it again from its own Context.
     */
    private PreferenceManager(Context cxt){ SharedPreferences mSharedPreferences = cxt.getSharedPreferences("saveInfo", cxt.MODE_PRIVATE);
         editor = mSharedPreferences.edit();
    }

    /**
     * Only the first call creates the instance; later calls are ignored, even with a different
     * Context.
     */
    public static synchronized void init(Context cxt){  if(mPreferencemManager == null){
            mPreferencemManager = new PreferenceManager(cxt);
        }
    }


    /**
     * Throws a RuntimeException unless init has already run.
     */
    public static synchronized PreferenceManager getInstance(){
        if(mPreferencemManager == null){
            throw new RuntimeException("please init first!");
        }
        return mPreferencemManager;
    }

    /**
     * Sex is normalized: "2" is stored as "2", and any other value, such as "0" or "", is stored
     * as "1". A null sex throws NullPointerException before anything is written. The six values go
     * out together in one asynchronous apply.
     */
    public void setUserInfo(String numberid,String nick,String avatar,String phone,String sex,String Hx_id){
        String mSex;
        if(sex.equals("2")){
            mSex="2";
        }else{
            mSex="1";
        }
        editor.putString(CURRENTUSER_NUMBERID, numberid);
        editor.putString(CURRENTUSER_NICK, nick);
        editor.putString(CURRENTUSER_AVATAR, avatar);
        editor.putString(PHONE_NUMBER,phone);
        editor.putString(CURRENTUSER_SEX,mSex);
        editor.putString(HX_ID,Hx_id);
        editor.apply();
    }

    /**
     * Returns null when setUserInfo has never stored an id; the other profile getters behave the
     * same way for their keys.
     */
    public String getCurrentNumberId(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME,Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(CURRENTUSER_NUMBERID,null);
    }

    public String getCurrentUserNick(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(CURRENTUSER_NICK,null);
    }
    public String getCurrentUserAvatar(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(CURRENTUSER_AVATAR,null);
    }
    public String getCurrentUserPhone(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(PHONE_NUMBER,null);
    }

    /**
     * Reads as true when the speaker setting was never written.
     */
    public boolean getSettingMsgSpeaker(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean(SHARED_KEY_SETTING_SPEAKER, true);
    }

    public String getCurrentUserSex(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(CURRENTUSER_SEX,null);
    }

    public String getHxId(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(HX_ID,null);
    }



    /**
     * Does nothing if context or islogin is null, but a null type is stored as given. Uses its own
     * local editor on login_status rather than the shared one.
     */
    public void writeLogin(Context context,Boolean islogin, String type) {

        if(context == null || islogin == null)
            return;

        SharedPreferences pref = context.getSharedPreferences(LOGIN_STATUS, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_LOGIN,islogin);
        editor.putString(SNS_TYPE,type);
        editor.apply();

    }


    /**
     * Returns false for a null context or when no login flag was ever written.
     */
    public Boolean getLogin(Context context) {
        if(context == null)
            return false;
        SharedPreferences pref = context.getSharedPreferences(LOGIN_STATUS, Context.MODE_MULTI_PROCESS);
        return pref.getBoolean(IS_LOGIN,false);
    }
    public boolean getSettingMsgNotification(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean(SHARED_KEY_SETTING_NOTIFICATION, true);
    }

    /**
     * commit writes synchronously, unlike the apply in setUserInfo, so the value is saved when
     * this returns.
     */
    public void setSettingMsgSound(boolean paramBoolean) {
        editor.putBoolean(SHARED_KEY_SETTING_SOUND, paramBoolean);
        editor.commit();
    }

    public boolean getSettingMsgVibrate(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean(SHARED_KEY_SETTING_VIBRATE, true);
    }

    /**
     * Also uses a synchronous commit through the shared saveInfo editor.
     */
    public void setSettingMsgSpeaker(boolean paramBoolean) {

        editor.putBoolean(SHARED_KEY_SETTING_SPEAKER, paramBoolean);
        editor.commit();
    }

    public boolean getSettingMsgSound(Context context) {
        SharedPreferences sharedPreferences=context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getBoolean(SHARED_KEY_SETTING_SOUND, true);
    }

}
