/*
 * Carries one check item's suggest type and online view id; the result test shows only a failed or
 * erroring item of type 2 blocks final approval.
 */
package kd.fi.fcc.mservice.dto.ext;

import java.io.Serializable;

/**
 * 结账检查项信息
 */
public class CheckItemDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 建议类型：错误（1 为警告）
     */
    public static final Integer SUGGEST_TYPE_ERR = 2;

    private Integer suggestType;

    private String onlineViewId;

    public Integer getSuggestType() {
        return suggestType;
    }

    public void setSuggestType(Integer suggestType) {
        this.suggestType = suggestType;
    }

    public String getOnlineViewId() {
        return onlineViewId;
    }

    public void setOnlineViewId(String onlineViewId) {
        this.onlineViewId = onlineViewId;
    }
}
