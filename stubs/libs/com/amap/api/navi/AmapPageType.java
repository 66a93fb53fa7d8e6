// Stand-in for the AMap navigation SDK (com.amap.api.navi): a plain stand-in, navigation never starts.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
