/*
 * Holds the outcome of running closing checks, as a list of per-item wrappers that each carry the
 * check item, its execution status, an error message, a trace id, an online view id and query
 * filters. Callers build wrappers through the constructors or the error factory and set the list.
 * isFinalApproval then folds the list into one pass-or-block decision, and toString reports that
 * decision along with the items.
 */
package kd.fi.fcc.mservice.dto.ext;

import com.alibaba.fastjson.annotation.JSONField;

import java.beans.Transient;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 结账检查执行结果
 */
@Deprecated
public class CheckExecutionResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Package-private and may be null; a null or empty list counts as approval in isFinalApproval.
     */
    List<CheckResultWrapper> itemCheckResultList;

    /**
     * One check item's result. Only executeStatus and checkItem are set by the constructors; the
     * other fields stay null until their setters are called.
     */
    public static class CheckResultWrapper implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * 结账检查项信息
         */
        private CheckItemDetail checkItem;

        /**
         * 结账插件视图Id
         */
        private String onlineViewId;

        /**
         * 查询过滤条件
         */
        @JSONField(serialize = false)
        private QFilter[] billFilters;

        /**
         * 检查检查结果：通过、警告、失败、错误
         */
        private ExecuteStatus executeStatus;

        /**
         * 错误信息
         */
        private String errMsg;

        /**
         * 调用执行的追踪记录Id
         */
        private String executionTraceId;

        public CheckResultWrapper() {

        }

        /**
         * 检查项列表在线视图是否外部显示
         */
        @Transient
        @Deprecated
        public final boolean isOnlineViewExternal() {
            return StringUtils.isNotEmpty(getOnlineViewId()) && (getOnlineViewId().startsWith("https://") || getOnlineViewId().startsWith("http://"));
        }

        public CheckResultWrapper(CheckItemDetail checkItem, ExecuteStatus executeStatus) {
            this.checkItem = checkItem;
            this.executeStatus = executeStatus;
        }

        /**
         * Same as the two-argument constructor, but also stores a message in errMsg whatever the
         * status is.
         */
        public CheckResultWrapper(CheckItemDetail checkItem, ExecuteStatus executeStatus, String msg) {
            this(checkItem, executeStatus);
            this.errMsg = msg;
        }

        /**
         * Shortcut for the two-argument constructor with ExecuteStatus.ERROR, then sets the
         * message.
         */
        public static CheckResultWrapper error(CheckItemDetail checkItem, String errMsg) {
            CheckResultWrapper wrapper = new CheckResultWrapper(checkItem, ExecuteStatus.ERROR);
            wrapper.errMsg = errMsg;
            return wrapper;
        }

        public CheckItemDetail getCheckItem() {
            return checkItem;
        }

        public void setCheckItem(CheckItemDetail checkItem) {
            this.checkItem = checkItem;
        }

        public ExecuteStatus getExecuteStatus() {
            return executeStatus;
        }

        public void setExecuteStatus(ExecuteStatus executeStatus) {
            this.executeStatus = executeStatus;
        }

        public QFilter[] getBillFilters() {
            return billFilters;
        }

        public void setBillFilters(QFilter[] billFilters) {
            this.billFilters = billFilters;
        }

        public String getOnlineViewId() {
            return onlineViewId;
        }

        public void setOnlineViewId(String onlineViewId) {
            this.onlineViewId = onlineViewId;
        }

        @Override
        public String toString() {
            // Arrays.toString prints the filters' contents, or "null" when no filters were set.
            return "CheckResultWrapper{" +
                    "checkItem=" + checkItem +
                    ", onlineViewId='" + onlineViewId + '\'' +
                    ", billFilters=" + Arrays.toString(billFilters) +
                    ", executeStatus=" + executeStatus +
                    ", errMsg='" + errMsg + '\'' +
                    ", executionTraceId='" + executionTraceId + '\'' +
                    '}';
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getExecutionTraceId() {
            return executionTraceId;
        }

        public void setExecutionTraceId(String executionTraceId) {
            this.executionTraceId = executionTraceId;
        }
    }

    public CheckExecutionResult() {

    }

    public CheckExecutionResult(List<CheckResultWrapper> itemCheckResultList) {
        this.itemCheckResultList = itemCheckResultList;
    }

    /**
     * 是否最终决策为通过：<p>
     * 如检查项列表存在建议类型为错误 &amp; 执行失败、错误状态的项，会返回false
     */
    @Transient
    @JSONField(serialize = false)
    public boolean isFinalApproval() {
        // An item blocks approval only when both conditions hold: its suggest type equals
        // SUGGEST_TYPE_ERR and its status is ERROR or FAIL. An error-type item with WARN does not
        // block, and neither does a FAIL item of another suggest type. Every wrapper must have a
        // non-null checkItem, or the stream throws NullPointerException.
        return CollectionUtils.isEmpty(itemCheckResultList) ||
                itemCheckResultList.stream().noneMatch(x-> CheckItemDetail.SUGGEST_TYPE_ERR.equals(x.getCheckItem().getSuggestType()) &&
                        (ExecuteStatus.ERROR == x.executeStatus || ExecuteStatus.FAIL == x.executeStatus));
    }

    public List<CheckResultWrapper> getItemCheckResultList() {
        return itemCheckResultList;
    }

    public void setItemCheckResultList(List<CheckResultWrapper> itemCheckResultList) {
        this.itemCheckResultList = itemCheckResultList;
    }

    @Override
    public String toString() {
        // Calls isFinalApproval, so it needs the same non-null checkItem on every item. The list
        // goes in as a single varargs element, so the details are the list's own toString.
        return String.format("final decision: %s, details: %s",
                isFinalApproval(), StringUtils.join(itemCheckResultList));
    }
}
