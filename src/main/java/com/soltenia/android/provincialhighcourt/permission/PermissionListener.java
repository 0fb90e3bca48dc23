package com.soltenia.android.provincialhighcourt.permission;

import java.util.List;

/**
 * 动态申请权限的回调接口
 */

public interface PermissionListener {

    /**
     * 权限允许调用
     * */
    void onGranted();

    /**
     * 权限被拒绝
     * @param PermissionName 被拒绝权限的名称
     *
     * */
    void onDenied(List<String> PermissionName);
}
