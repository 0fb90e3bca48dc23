// Stand-in for ShareSDK's OnekeyShare (not served by any registry here): records what would be shared; show() shows and sends nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class OnekeyShare {

    private final Map<String, String> params = new HashMap<String, String>();

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String v) { params.put("title", v); }

    public void setTitleUrl(String v) { params.put("titleUrl", v); }

    public void setText(String v) { params.put("text", v); }

    public void setImageUrl(String v) { params.put("imageUrl", v); }

    public void setUrl(String v) { params.put("url", v); }

    public void setComment(String v) { params.put("comment", v); }

    public void setSite(String v) { params.put("site", v); }

    public void setSiteUrl(String v) { params.put("siteUrl", v); }

    public void show(Context context) {
        Log.i("OnekeyShare", "share stand-in, nothing sent: " + params);
    }
}
