/*
 * Carries what a check run needs: the check item ids, the business app id, the sub app code, and
 * the org and period ids.
 */
package kd.fi.fcc.mservice.dto.ext;

import java.util.List;

/**
 * 结账检查项执行参数
 */
public class CheckItemExecutionParam {

    /**
     * Ids of the check item records, not their numbers such as "CI-VOUCHER".
     */
    private List<Long> checkItemIds;

    /**
     * A String, the same type in which BizTransferUtil returns a bos_app record's id.
     */
    private String bizAppId;

    private String subBizAppCode;

    /**
     * Record ids, unlike the org number and period name held in FccServiceBizData.
     */
    private Long orgId;

    private Long periodId;

    public List<Long> getCheckItemIds() {
        return checkItemIds;
    }

    public void setCheckItemIds(List<Long> checkItemIds) {
        this.checkItemIds = checkItemIds;
    }

    public String getBizAppId() {
        return bizAppId;
    }

    public void setBizAppId(String bizAppId) {
        this.bizAppId = bizAppId;
    }

    public String getSubBizAppCode() {
        return subBizAppCode;
    }

    public void setSubBizAppCode(String subBizAppCode) {
        this.subBizAppCode = subBizAppCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }
}
