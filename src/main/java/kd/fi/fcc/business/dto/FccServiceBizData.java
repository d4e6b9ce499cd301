/*
 * Holds the business data of a check request (app, sub app, org, period type and period name) with
 * plain getters and setters and no checks of its own.
 */
package kd.fi.fcc.business.dto;

/**
 * 业务数据：应用、子应用、组织编码、期间类型Id、期间（yyyy-MM）
 */
public class FccServiceBizData {

    private String appId;

    private String subAppId;

    /**
     * The org's number, as "T-CHK" in the tests, not its id.
     */
    private String bizOrg;

    /**
     * A Long, so it can be null; the period helper test shows a null period type makes the period
     * lookup throw.
     */
    private Long periodTypeId;

    /**
     * In yyyy-MM form, such as "2026-11"; the helper test shows "2026/11" is rejected.
     */
    private String periodName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSubAppId() {
        return subAppId;
    }

    public void setSubAppId(String subAppId) {
        this.subAppId = subAppId;
    }

    public String getBizOrg() {
        return bizOrg;
    }

    public void setBizOrg(String bizOrg) {
        this.bizOrg = bizOrg;
    }

    public Long getPeriodTypeId() {
        return periodTypeId;
    }

    public void setPeriodTypeId(Long periodTypeId) {
        this.periodTypeId = periodTypeId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }
}
