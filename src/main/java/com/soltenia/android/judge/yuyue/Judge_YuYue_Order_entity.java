/*
 * Plain data holder for one booking in the user's booking list. Its fields are public and also
 * have matching getters and setters, so they can be reached either way. All fields are strings
 * except id, which is an int. Judge_YuYue_Order_adapter reads name, shares, shoushares and
 * sumMoney directly to fill a list row. The counts and the total stay strings and are displayed
 * exactly as received, with no parsing or formatting here.
 */
package com.soltenia.android.judge.yuyue;

/**
 * @desc   : 我的预订
 */
public class Judge_YuYue_Order_entity {

    public String name;
    public String sumMoney;
    public int id;
    public String userName;
    public String fg_userid;
    public String v_id;
    /**
     * Raw-dish (净菜) count; the adapter shows it labelled as such.
     */
    public String shares;
    /**
     * Cooked-dish (熟菜) count, shown beside shares.
     */
    public String shoushares;
    public String book_booktime;
    public String user_booktime;
    public String sign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getFg_userid() {
        return fg_userid;
    }

    public void setFg_userid(String fg_userid) {
        this.fg_userid = fg_userid;
    }

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getShoushares() {
        return shoushares;
    }

    public void setShoushares(String shoushares) {
        this.shoushares = shoushares;
    }

    public String getBook_booktime() {
        return book_booktime;
    }

    public void setBook_booktime(String book_booktime) {
        this.book_booktime = book_booktime;
    }

    public String getUser_booktime() {
        return user_booktime;
    }

    public void setUser_booktime(String user_booktime) {
        this.user_booktime = user_booktime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
