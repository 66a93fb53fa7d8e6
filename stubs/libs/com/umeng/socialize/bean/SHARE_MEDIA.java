// Stand-in for the Umeng share SDK (com.umeng.socialize): a plain stand-in, sharing goes to Android's share chooser.
package com.umeng.socialize.bean;

/** The share and sign-in targets the app names. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA
}
