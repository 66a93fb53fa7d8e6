package com.seltalio.dpt.bean.car;

/**
 * One traffic violation of a car, as read from the query and kept in the local table
 * (Room entity "IllegalInquiryBean"; cid is the id of the car it belongs to).
 */
public class IllegalInquiryBean {

    private int id;
    private String date;
    private String area;
    private String act;
    private String code;
    private String fen;
    private String money;
    private String handled;
    private String archiveno;
    private String wzcity;
    private String cjjg;
    private int cid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFen() {
        return fen;
    }

    public void setFen(String fen) {
        this.fen = fen;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getHandled() {
        return handled;
    }

    public void setHandled(String handled) {
        this.handled = handled;
    }

    public String getArchiveno() {
        return archiveno;
    }

    public void setArchiveno(String archiveno) {
        this.archiveno = archiveno;
    }

    public String getWzcity() {
        return wzcity;
    }

    public void setWzcity(String wzcity) {
        this.wzcity = wzcity;
    }

    public String getCjjg() {
        return cjjg;
    }

    public void setCjjg(String cjjg) {
        this.cjjg = cjjg;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * What identifies the violation: its time, place and offence.
     */
    public String getItemString() {
        return date + area + act;
    }

    /**
     * Everything shown for the violation; two beans with the same text show the same.
     */
    public String getContentString() {
        return getItemString() + code + fen + money + handled + archiveno + wzcity + cjjg;
    }
}
