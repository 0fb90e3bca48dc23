// Stand-in for xUtils 2's RequestParams (not served by any registry here): the form fields (text or File) of a request.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    /** {name, value} pairs in the order added; value is a String or a File. Names may repeat. */
    private final List<Object[]> bodyParams = new ArrayList<Object[]>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Object[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        bodyParams.add(new Object[]{name, file});
    }

    public List<Object[]> getBodyParams() {
        return bodyParams;
    }

    public boolean hasFile() {
        for (Object[] p : bodyParams) {
            if (p[1] instanceof File) return true;
        }
        return false;
    }
}
