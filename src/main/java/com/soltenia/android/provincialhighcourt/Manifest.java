/*
 * Constants holding the app's two custom permission names, one for JPush messages and one for
 * MiPush receiving.
 */
package com.soltenia.android.provincialhighcourt;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.soltenia.android.provincialhighcourt.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.soltenia.android.provincialhighcourt.permission.MIPUSH_RECEIVE";
    }
}
