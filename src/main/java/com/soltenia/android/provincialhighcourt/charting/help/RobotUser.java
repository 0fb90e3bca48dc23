/*
 * An EaseUser subclass built from just a username, adding no members.
 */
package com.soltenia.android.provincialhighcourt.charting.help;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {


    public RobotUser(String username) {
        super(username);
    }

}
