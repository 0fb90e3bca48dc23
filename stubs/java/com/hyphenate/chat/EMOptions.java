// Stand-in for Hyphenate's EMOptions (not served by any registry here): holds the chat options; no server uses them.
package com.hyphenate.chat;

public class EMOptions {

    private boolean acceptInvitationAlways = true;
    private String mipushAppId, mipushAppKey, huaweiPushAppId;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setMipushConfig(String appId, String appKey) {
        mipushAppId = appId;
        mipushAppKey = appKey;
    }

    public void setHuaweiPushAppId(String appId) {
        huaweiPushAppId = appId;
    }
}
