/*
 * Holds a set of statistics values as strings, which Sugar ORM saves in the StatisticsData table
 * and Gson fills when they are nested under statistics_data in OrgSearchResultVo. Each getter and
 * setter reads or writes exactly one field.
 */
package com.obbelia.database;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table(name = "StatisticsData")
public class StatisticsDataVo extends SugarRecord {
    private String haves;
    private String wants;
    private String keeps;
    private String trades;
    private String sells;
    private String mem;
    private String auto;
    private String sn;
    private String rc;
    /**
     * entries is a single String here, unlike the OrgResultEntry array of the same name in
     * OrgSearchResultVo.
     */
    private String entries;

    public String getHaves() {
        return haves;
    }

    public void setHaves(String haves) {
        this.haves = haves;
    }

    public String getWants() {
        return wants;
    }

    public void setWants(String wants) {
        this.wants = wants;
    }

    public String getKeeps() {
        return keeps;
    }

    public void setKeeps(String keeps) {
        this.keeps = keeps;
    }

    public String getTrades() {
        return trades;
    }

    public void setTrades(String trades) {
        this.trades = trades;
    }

    public String getSells() {
        return sells;
    }

    public void setSells(String sells) {
        this.sells = sells;
    }

    public String getMem() {
        return mem;
    }

    public void setMem(String mem) {
        this.mem = mem;
    }

    public String getAuto() {
        return auto;
    }

    public void setAuto(String auto) {
        this.auto = auto;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public String getEntries() {
        return entries;
    }

    public void setEntries(String entries) {
        this.entries = entries;
    }
}
