/*
 * Holds one history record as ten fields with a getter and setter each and no logic; names such as
 * wz_date and if_paid keep their snake_case spelling, so accessors come out as getWz_date and
 * getIf_paid.
 */
package com.seltalio.dpt.bean.car;

public class HistoryIllegalInquiryBean {
    private String area;
    private String archiveno;
    private String act;
    private String wz_date;
    /**
     * Money is a String, so any amount must be parsed by the caller.
     */
    private String money;
    /**
     * if_paid and handled are ints whose values are not defined here; both read 0 until set.
     */
    private int if_paid;
    private String wz_code;
    private int handled;
    private String wz_city;
    /**
     * An int that defaults to 0 when never set.
     */
    private int fen;
    public void setArea(String area) {
        this.area = area;
    }
    public String getArea() {
        return area;
    }
    public void setArchiveno(String archiveno) {
        this.archiveno = archiveno;
    }
    public String getArchiveno() {
        return archiveno;
    }
    public void setAct(String act) {
        this.act = act;
    }
    public String getAct() {
        return act;
    }
    public void setWz_date(String wz_date) {
        this.wz_date = wz_date;
    }
    public String getWz_date() {
        return wz_date;
    }
    public void setMoney(String money) {
        this.money = money;
    }
    public String getMoney() {
        return money;
    }
    public void setIf_paid(int if_paid) {
        this.if_paid = if_paid;
    }
    public int getIf_paid() {
        return if_paid;
    }
    public void setWz_code(String wz_code) {
        this.wz_code = wz_code;
    }
    public String getWz_code() {
        return wz_code;
    }
    public void setHandled(int handled) {
        this.handled = handled;
    }
    public int getHandled() {
        return handled;
    }
    public void setWz_city(String wz_city) {
        this.wz_city = wz_city;
    }
    public String getWz_city() {
        return wz_city;
    }
    public void setFen(int fen) {
        this.fen = fen;
    }
    public int getFen() {
        return fen;
    }
}
