/*
 * Wraps a list of JiaoFei items, exposed only through getData.
 */
package com.soltenia.android.lawyer.entity;

import java.util.List;

/**
 * 网上缴费列表的返回数据（getFkxx）
 */
public class JiaoFeiList {

    private List<JiaoFei> data;

    public List<JiaoFei> getData() {
        return data;
    }
}
