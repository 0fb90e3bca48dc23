/*
 * Wraps one string, empty by default, which toString returns unchanged.
 */
package com.soltenia.android.provincialhighcourt.utils;

public class SpannerInfoObject {

    public String data = "";

    @Override
    public String toString() {
        return data;
    }
}
