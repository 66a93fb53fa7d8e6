// Stand-in for the AMap navigation SDK (com.amap.api.navi): a plain stand-in, navigation never starts.
package com.amap.api.navi.model;

/** A position reported during navigation; never produced here, since navigation never starts. */
public class AMapNaviLocation {
}
