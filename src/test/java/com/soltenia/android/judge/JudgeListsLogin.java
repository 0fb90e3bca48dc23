package com.soltenia.android.judge;

import com.soltenia.android.Run;

/** The judge the judge-list tests log in as: fg_test02; reading lists, pop-ups, dialogs is in Run. */
public final class JudgeListsLogin {
    private JudgeListsLogin() {
    }

    /** As JudgeLogin_Activity leaves it after fg_test02 (执行局 of 杭州市中级人民法院) logs in; qxz "006" is a high-court user. */
    public static void judge(String qxz) {
        Run.judge("fg_test02", "FgTest02", "测试法官二", "9002", "1301", "杭州市中级人民法院", "ZXJ", "执行局",
                "13900000002", qxz, "uuid-fg-0002", "330000199202020022");
    }
}
