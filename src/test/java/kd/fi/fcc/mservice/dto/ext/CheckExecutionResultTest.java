/*
 * Checks CheckExecutionResult.isFinalApproval: false when an item of suggest type 2 ended FAIL or
 * ERROR, true when such items only warned, when failures have suggest type 1, or when the list is
 * empty.
 */
package kd.fi.fcc.mservice.dto.ext;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import kd.fi.fcc.mservice.dto.ext.CheckExecutionResult.CheckResultWrapper;

import org.junit.jupiter.api.Test;

class CheckExecutionResultTest {

    /**
     * Sets only the suggest type, so the online view id stays null.
     */
    private static CheckResultWrapper wrapper(int suggestType, ExecuteStatus status) {
        CheckItemDetail item = new CheckItemDetail();
        item.setSuggestType(suggestType);
        return new CheckResultWrapper(item, status);
    }

    @Test
    void errorTypeItemThatFailedBlocks() {
        assertFalse(new CheckExecutionResult(List.of(wrapper(2, ExecuteStatus.FAIL))).isFinalApproval());
        assertFalse(new CheckExecutionResult(List.of(wrapper(1, ExecuteStatus.PASS), wrapper(2, ExecuteStatus.ERROR))).isFinalApproval());
    }

    @Test
    void warningsAndOtherSuggestTypesPass() {
        assertTrue(new CheckExecutionResult(List.of(wrapper(2, ExecuteStatus.WARN), wrapper(1, ExecuteStatus.FAIL))).isFinalApproval());
        assertTrue(new CheckExecutionResult(List.of()).isFinalApproval());
    }
}
