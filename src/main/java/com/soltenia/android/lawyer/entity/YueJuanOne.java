/*
 * Holds nine string fields of one record behind plain getters and setters, with no checks, so
 * every value stays as given, null included.
 */
package com.soltenia.android.lawyer.entity;

public class YueJuanOne {
    private String jzlb;
    private String lsh;
    private String xh;
    private String fybm1;
    private String pgtype;
    private String filename;
    private String ahdm;
    private String clbt;
    private String yema;

    public String getJzlb() {
        return jzlb;
    }

    public void setJzlb(String jzlb) {
        this.jzlb = jzlb;
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getFybm1() {
        return fybm1;
    }

    public void setFybm1(String fybm1) {
        this.fybm1 = fybm1;
    }

    public String getPgtype() {
        return pgtype;
    }

    public void setPgtype(String pgtype) {
        this.pgtype = pgtype;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getAhdm() {
        return ahdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public String getClbt() {
        return clbt;
    }

    public void setClbt(String clbt) {
        this.clbt = clbt;
    }

    public String getYema() {
        return yema;
    }

    public void setYema(String yema) {
        this.yema = yema;
    }

    /**
     * Lists all nine fields in declaration order, as YueJuanOne [jzlb=..., lsh=..., ...,
     * yema=...]. String concatenation turns an unset field into the text null instead of throwing,
     * so a fresh instance prints null for every value.
     */
    @Override
    public String toString() {
        return "YueJuanOne [jzlb=" + jzlb + ", lsh=" + lsh + ", xh=" + xh + ", fybm1=" + fybm1 + ", pgtype=" + pgtype
                + ", filename=" + filename + ", ahdm=" + ahdm + ", clbt=" + clbt + ", yema=" + yema + "]";
    }

}
