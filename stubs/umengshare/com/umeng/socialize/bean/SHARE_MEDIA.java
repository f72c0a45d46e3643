// Stand-in for Umeng share (com.umeng.socialize.bean.SHARE_MEDIA): the share platforms, each with
// the package of the client app it needs.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    public String getClientPackage() {
        return clientPackage;
    }
}
