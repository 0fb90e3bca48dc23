/*
 * Holds one bottom tab's label and its selected and unselected icon resource IDs, which
 * BottomTabBar reads directly.
 */
package com.soltenia.android.membernpc.view;

/**
 * 底部标签栏的一项：文字、选中图标、未选中图标
 */
public class BarEntity {

    String text;
    int selectIcon;
    int unSelectIcon;

    public BarEntity(String text, int selectIcon, int unSelectIcon) {
        this.text = text;
        this.selectIcon = selectIcon;
        this.unSelectIcon = unSelectIcon;
    }
}
