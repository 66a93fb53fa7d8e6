// Stand-in for the ADInfo bean of ImageCycleView (com.stevenhu.android.phone.bean), written for this app: only the members it calls.
package com.stevenhu.android.phone.bean;

/** An advert entry; the app only declares a list of them and never fills it. */
public class ADInfo {
}
