/*
 * Holds a reconciliation request's period, app number, biz book, org and init flag; appNumber and
 * init match the JSON keys the reconciliation test looks for.
 */
package kd.fi.fcc.business.dto;

/**
 * 对账参数
 */
public class ReconciliationParam {

    /**
     * The ids are Long and stay null until set.
     */
    private Long periodId;

    private String appNumber;

    private Long bizBookId;

    private Long orgId;

    /**
     * A primitive, so it is false until set, never null.
     */
    private boolean init;

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public String getAppNumber() {
        return appNumber;
    }

    public void setAppNumber(String appNumber) {
        this.appNumber = appNumber;
    }

    public Long getBizBookId() {
        return bizBookId;
    }

    public void setBizBookId(Long bizBookId) {
        this.bizBookId = bizBookId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
    }
}
