/*
 * Holds one vehicle record as plain text: every field is a String, and each has a matching getter
 * and setter with no parsing, trimming or validation. Fields left unset stay null. Any caller that
 * needs a number or date from one of them must parse the text itself and handle null or malformed
 * values. Accessors are grouped in a different order from the field declarations, which has no
 * effect on behavior.
 */
package com.seltalio.dpt.newpackage.bean;

public class VinCarBean {

    /**
     * String rather than a numeric type, so two ids compare as text: "10".compareTo("9") is
     * negative.
     */
    private String levelid;
    private String brand;
    private String factory;
    private String tcyear;
    private String salename;
    private String scyear;
    /**
     * The year fields hold text, and Integer.parseInt on a null or non-numeric value throws, so
     * check before converting.
     */
    private String year;
    /**
     * Stored as given with no date format enforced, so comparisons work on characters, not time.
     */
    private String updatetime;
    private String realpl;
    private String qwd;
    private String hys;
    private String zdkt;
    private String kt;
    private String gchzjh;
    private String qdxs;
    private String qdfs;
    /**
     * ssyear and ssmonth are separate strings, so building a date needs both, and a one-digit
     * month such as "3" sorts after "12" when compared as text.
     */
    private String ssyear;
    private String ssmonth;
    private String qgrj;
    private String zdml;
    private String zdgl;
    private String jqxs;
    private String zj;
    private String qlggg;
    private String btgg;
    private String hzdqlx;
    private String zllx;
    private String qzdqkx;
    private String cms;
    private String fdjwz;
    private String zws;
    private String ddtc;
    private String cllx;
    private String chexi;
    private String chexing;
    private String ppbz;
    /**
     * Stored as text, so arithmetic needs parsing; a decimal string like "1.5" needs
     * Double.parseDouble, since Integer.parseInt would throw.
     */
    private String pailiang;
    private String hltgg;
    private String qjtc;
    private String hlggg;
    private String dws;
    private String mgqms;
    private String qltgg;
    private String lgcl;
    private String sqdd;
    private String bsxlx;
    private String bsxms;
    private String qgplxs;
    private String qgs;
    private String rylx;
    private String rybh;

    /**
     * Returns the stored reference, which is null if nothing set it.
     */
    public String getLevelid() {
        return levelid;
    }

    /**
     * Accepts null and empty strings alike, and nothing distinguishes them later.
     */
    public void setLevelid(String levelid) {
        this.levelid = levelid;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChexi() {
        return chexi;
    }

    public void setChexi(String chexi) {
        this.chexi = chexi;
    }

    public String getChexing() {
        return chexing;
    }

    public void setChexing(String chexing) {
        this.chexing = chexing;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPpbz() {
        return ppbz;
    }

    public void setPpbz(String ppbz) {
        this.ppbz = ppbz;
    }

    public String getCllx() {
        return cllx;
    }

    public void setCllx(String cllx) {
        this.cllx = cllx;
    }

    public String getSsyear() {
        return ssyear;
    }

    public void setSsyear(String ssyear) {
        this.ssyear = ssyear;
    }

    public String getSsmonth() {
        return ssmonth;
    }

    public void setSsmonth(String ssmonth) {
        this.ssmonth = ssmonth;
    }

    public String getScyear() {
        return scyear;
    }

    public void setScyear(String scyear) {
        this.scyear = scyear;
    }

    public String getTcyear() {
        return tcyear;
    }

    public void setTcyear(String tcyear) {
        this.tcyear = tcyear;
    }

    public String getGchzjh() {
        return gchzjh;
    }

    public void setGchzjh(String gchzjh) {
        this.gchzjh = gchzjh;
    }

    public String getQgrj() {
        return qgrj;
    }

    public void setQgrj(String qgrj) {
        this.qgrj = qgrj;
    }

    /**
     * Returns the raw text; equals on two values is case- and whitespace-sensitive, so " 1.5" and
     * "1.5" differ.
     */
    public String getPailiang() {
        return pailiang;
    }

    public void setPailiang(String pailiang) {
        this.pailiang = pailiang;
    }

    public String getJqxs() {
        return jqxs;
    }

    public void setJqxs(String jqxs) {
        this.jqxs = jqxs;
    }

    public String getRylx() {
        return rylx;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    /**
     * rylx and rybh are independent strings, and nothing checks that they agree.
     */
    public String getRybh() {
        return rybh;
    }

    public void setRybh(String rybh) {
        this.rybh = rybh;
    }

    public String getZdml() {
        return zdml;
    }

    public void setZdml(String zdml) {
        this.zdml = zdml;
    }

    public String getZdgl() {
        return zdgl;
    }

    public void setZdgl(String zdgl) {
        this.zdgl = zdgl;
    }

    public String getQgplxs() {
        return qgplxs;
    }

    public void setQgplxs(String qgplxs) {
        this.qgplxs = qgplxs;
    }

    public String getQgs() {
        return qgs;
    }

    public void setQgs(String qgs) {
        this.qgs = qgs;
    }

    public String getMgqms() {
        return mgqms;
    }

    public void setMgqms(String mgqms) {
        this.mgqms = mgqms;
    }

    public String getBsxlx() {
        return bsxlx;
    }

    public void setBsxlx(String bsxlx) {
        this.bsxlx = bsxlx;
    }

    public String getBsxms() {
        return bsxms;
    }

    public void setBsxms(String bsxms) {
        this.bsxms = bsxms;
    }

    public String getDws() {
        return dws;
    }

    public void setDws(String dws) {
        this.dws = dws;
    }

    public String getQzdqkx() {
        return qzdqkx;
    }

    public void setQzdqkx(String qzdqkx) {
        this.qzdqkx = qzdqkx;
    }

    /**
     * Setters here keep the reference they receive; Strings are immutable, so a stored value
     * cannot be changed through the caller's reference.
     */
    public String getHzdqlx() {
        return hzdqlx;
    }

    public void setHzdqlx(String hzdqlx) {
        this.hzdqlx = hzdqlx;
    }

    public String getZllx() {
        return zllx;
    }

    public void setZllx(String zllx) {
        this.zllx = zllx;
    }

    public String getFdjwz() {
        return fdjwz;
    }

    public void setFdjwz(String fdjwz) {
        this.fdjwz = fdjwz;
    }

    public String getQdfs() {
        return qdfs;
    }

    public void setQdfs(String qdfs) {
        this.qdfs = qdfs;
    }

    public String getQdxs() {
        return qdxs;
    }

    public void setQdxs(String qdxs) {
        this.qdxs = qdxs;
    }

    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getCms() {
        return cms;
    }

    /**
     * Numeric-looking text is compared as text: "4" and "04" are unequal strings though they parse
     * to the same number.
     */
    public void setCms(String cms) {
        this.cms = cms;
    }

    public String getZws() {
        return zws;
    }

    public void setZws(String zws) {
        this.zws = zws;
    }

    public String getQltgg() {
        return qltgg;
    }

    public void setQltgg(String qltgg) {
        this.qltgg = qltgg;
    }

    public String getHltgg() {
        return hltgg;
    }

    public void setHltgg(String hltgg) {
        this.hltgg = hltgg;
    }

    public String getQlggg() {
        return qlggg;
    }

    public void setQlggg(String qlggg) {
        this.qlggg = qlggg;
    }

    public String getHlggg() {
        return hlggg;
    }

    public void setHlggg(String hlggg) {
        this.hlggg = hlggg;
    }

    public String getBtgg() {
        return btgg;
    }

    public void setBtgg(String btgg) {
        this.btgg = btgg;
    }

    public String getLgcl() {
        return lgcl;
    }

    public void setLgcl(String lgcl) {
        this.lgcl = lgcl;
    }

    public String getDdtc() {
        return ddtc;
    }

    public void setDdtc(String ddtc) {
        this.ddtc = ddtc;
    }

    public String getQjtc() {
        return qjtc;
    }

    public void setQjtc(String qjtc) {
        this.qjtc = qjtc;
    }

    public String getSqdd() {
        return sqdd;
    }

    public void setSqdd(String sqdd) {
        this.sqdd = sqdd;
    }

    /**
     * Getters here return whatever string was last set, with no default substituted for null.
     */
    public String getQwd() {
        return qwd;
    }

    public void setQwd(String qwd) {
        this.qwd = qwd;
    }

    public String getHys() {
        return hys;
    }

    public void setHys(String hys) {
        this.hys = hys;
    }

    public String getKt() {
        return kt;
    }

    public void setKt(String kt) {
        this.kt = kt;
    }

    public String getZdkt() {
        return zdkt;
    }

    public void setZdkt(String zdkt) {
        this.zdkt = zdkt;
    }

    /**
     * realpl is a separate String from pailiang, so setting one does not fill the other.
     */
    public String getRealpl() {
        return realpl;
    }

    public void setRealpl(String realpl) {
        this.realpl = realpl;
    }

    /**
     * Returns updatetime as stored, with no conversion to a time type.
     */
    public String getUpdatetime() {
        return updatetime;
    }

    /**
     * Overwrites the previous value without checking that the new one is later.
     */
    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
