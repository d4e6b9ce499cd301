/*
 * Tests how executeCheck turns a check run into a status map. One unaudited voucher fails the
 * check, which gives warn for a suggest type 1 item and error for type 2, while an item over an
 * entity with no matching bills gives pass. Overriding checkExecute with fixed text also covers an
 * empty reply and a reply that is not JSON.
 */
package kd.fi.fcc.mservice.impl;

import static kd.fi.fcc.example.FccCloseExample.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.fi.fcc.business.dto.FccServiceBizData;
import kd.fi.fcc.common.enums.FccExecuteStatusEnum;

import org.junit.jupiter.api.Test;

class FccCheckItemServiceImplTest {

    private final FccCheckItemServiceImpl service = new FccCheckItemServiceImpl();

    private static FccServiceBizData bizData(String appId, String bizOrg, Long periodTypeId, String periodName) {
        FccServiceBizData bizData = new FccServiceBizData();
        bizData.setAppId(appId);
        bizData.setBizOrg(bizOrg);
        bizData.setPeriodTypeId(periodTypeId);
        bizData.setPeriodName(periodName);
        return bizData;
    }

    @Test
    void executeCheckMapsTheRunnerResultToAStatus() {
        long orgId = save("bos_org", "number", "T-CHK").getLong("id");
        save("bos_app", "number", "gl");
        long periodId = save("bd_period", "periodtype", 1, "periodyear", 2026, "periodnumber", 11).getLong("id");
        // The single bill at "A" for this org and period is what both CI-WARN and CI-ERR count as
        // unaudited.
        save("gl_voucher", "org", orgId, "period", periodId, "billstatus", "A");
        save("fcm_checkitem", "number", "CI-WARN", "suggesttype", 1, "onlineviewid", "gl_voucher_list", "checkentity", "gl_voucher");
        save("fcm_checkitem", "number", "CI-ERR", "suggesttype", 2, "checkentity", "gl_voucher");
        // ar_bill holds no saved bill, so this item finds nothing and passes.
        save("fcm_checkitem", "number", "CI-PASS", "suggesttype", 2, "checkentity", "ar_bill");
        FccServiceBizData bizData = bizData("gl", "T-CHK", 1L, "2026-11");

        // The bizData goes in as JSON here but as the plain object below, so executeCheck accepts
        // both forms.
        Map<String, Object> warn = service.executeCheck(Map.of("bizData", JSON.toJSON(bizData), "checkItem", "CI-WARN"));
        assertEquals(FccExecuteStatusEnum.WARN.getType(), warn.get("status"));
        assertEquals("1 张单据未审核。", warn.get("message"));
        // formid is the item's onlineviewid.
        assertEquals("gl_voucher_list", warn.get("formid"));
        // customparam is the filter texts joined by " AND ", in the form
        // FccStringUtils.toQFiltersString builds; for org 5 and period 6 it would read "org = 5
        // AND period = 6 AND billstatus = A".
        assertEquals("org = " + orgId + " AND period = " + periodId + " AND billstatus = A", warn.get("customparam"));
        assertEquals(FccExecuteStatusEnum.ERROR.getType(),
                service.executeCheck(Map.of("bizData", bizData, "checkItem", "CI-ERR")).get("status"));
        assertEquals(FccExecuteStatusEnum.PASS.getType(),
                service.executeCheck(Map.of("bizData", bizData, "checkItem", "CI-PASS")).get("status"));
        // An unknown item number throws KDBizException whose text starts with "结账项检查程序执行错误：".
        KDBizException e = assertThrows(KDBizException.class,
                () -> service.executeCheck(Map.of("bizData", bizData, "checkItem", "CI-NONE")));
        assertEquals("结账项检查程序执行错误：结账检查项未找到。", e.getMessage());
    }

    @Test
    void executeCheckGivesNoStatusWithoutItemsAndFailsOnABadReply() {
        save("bos_org", "number", "T-REPLY");
        save("bos_app", "number", "ar");
        save("bd_period", "periodtype", 2, "periodyear", 2026, "periodnumber", 10);
        // The override supplies the reply, so this item is saved with only its number.
        save("fcm_checkitem", "number", "CI-REPLY");
        FccServiceBizData bizData = bizData("ar", "T-REPLY", 2L, "2026-10");

        // A reply without itemCheckResultList, or with an empty one, gives an empty map with no
        // status key.
        assertEquals(Map.of(), checkWithReply("{}", bizData));
        assertEquals(Map.of(), checkWithReply("{\"itemCheckResultList\":[]}", bizData));
        // A reply that is not JSON throws, with the common prefix followed by "微服务调用错误：".
        KDBizException e = assertThrows(KDBizException.class, () -> checkWithReply("<html>502</html>", bizData));
        assertTrue(e.getMessage().startsWith("结账项检查程序执行错误：微服务调用错误："), e.getMessage());
    }

    /**
     * Overrides checkExecute in an anonymous subclass, so that method must stay public and not
     * final for this test to compile.
     */
    private static Map<String, Object> checkWithReply(String reply, FccServiceBizData bizData) {
        return new FccCheckItemServiceImpl() {
            @Override
            public String checkExecute(String executionParamJson, String serviceAppId) {
                return reply;
            }
        }.executeCheck(Map.of("bizData", bizData, "checkItem", "CI-REPLY"));
    }
}
