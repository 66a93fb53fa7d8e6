/*
 * Row type with no fields; WaitPayAdapter and WaitPayFragment use it only to count rows.
 */
package com.seltalio.dpt.xiu;

public class WaitPayBaen {

}
