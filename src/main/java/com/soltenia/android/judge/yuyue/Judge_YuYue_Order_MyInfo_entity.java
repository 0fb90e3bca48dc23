/*
 * Holds a parsed order-record reply: a data list of beans whose fields are all strings, read by
 * the records screen.
 */
package com.soltenia.android.judge.yuyue;

import java.io.Serializable;
import java.util.List;

/**
 * Myorder 实体类
 */
public class Judge_YuYue_Order_MyInfo_entity  implements Serializable{
  /**
   * The screen's list gets this list's elements appended to it.
   */
  public List<Judge_YuYue_Order_MyInfo_entity_bean> data;
public class Judge_YuYue_Order_MyInfo_entity_bean
 {
     public String MenuBillNo;
     public String Price;
     public String MenuName;
     public String MenuFlag;
     public String Num;
     public String ReserveBillNo;
     public String MessBillNo;
     public String MakeEmpCode;
     public String MType;
}
 
}
