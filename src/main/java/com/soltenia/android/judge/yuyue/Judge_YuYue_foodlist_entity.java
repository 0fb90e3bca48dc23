/*
 * Serializable wrapper around a list of dish records, each holding a dish's bill numbers, name,
 * prices, type, unit and a base64 field, all as strings.
 */
package com.soltenia.android.judge.yuyue;

import java.io.Serializable;
import java.util.List;

public class Judge_YuYue_foodlist_entity implements Serializable{
    public List<Judge_YuYue_foodlist_entity_bean> data;

    /**
     * Declared as a non-static inner class, so each bean needs an enclosing
     * Judge_YuYue_foodlist_entity instance to be created.
     */
    public class Judge_YuYue_foodlist_entity_bean {
        public String MessBillNo;
        public String MultFlag;
        public String MenuName;
        public String CookedPrice;
        public String MenuBillNo;
        public String Dosing;
        public String MenuType;
        public String Price;
        public String base64;
        public String UnitName;
        public String MType;
    }
}
