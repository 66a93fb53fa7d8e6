package com.seltalio.dpt.bean;

/**
 * A shipping address as passed to the edit screen (the JSON of an address list entry).
 */
public class ADDRESS {

    public int id;
    public String consignee;
    public String tel;
    public String distictMap;
    public String address;
}
