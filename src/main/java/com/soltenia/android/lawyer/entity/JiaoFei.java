/*
 * Holds eight string fields of one record behind plain getters and setters, with no checks or
 * conversion. Every value, yjje included, stays a String exactly as set, so any number or state it
 * carries must be parsed by the caller. A new instance has all fields null until they are set.
 */
package com.soltenia.android.lawyer.entity;

public class JiaoFei {

    private String fk_xh;
    private String yjje;
    private String cdzt;
    private String xh;
    private String fymc;
    private String ahdm;
    private String jnr;
    private String ah;

    public String getFk_xh() {
        return fk_xh;
    }

    public void setFk_xh(String fk_xh) {
        this.fk_xh = fk_xh;
    }

    public String getYjje() {
        return yjje;
    }

    public void setYjje(String yjje) {
        this.yjje = yjje;
    }

    public String getCdzt() {
        return cdzt;
    }

    public void setCdzt(String cdzt) {
        this.cdzt = cdzt;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getFymc() {
        return fymc;
    }

    public void setFymc(String fymc) {
        this.fymc = fymc;
    }

    public String getAhdm() {
        return ahdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public String getJnr() {
        return jnr;
    }

    public void setJnr(String jnr) {
        this.jnr = jnr;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }
}
