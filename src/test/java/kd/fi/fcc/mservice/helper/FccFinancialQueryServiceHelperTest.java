/*
 * Tests the helper's org and period lookups against records saved through FccCloseExample.save.
 */
package kd.fi.fcc.mservice.helper;

import static kd.fi.fcc.example.FccCloseExample.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import kd.bos.exception.KDBizException;

import org.junit.jupiter.api.Test;

class FccFinancialQueryServiceHelperTest {

    @Test
    void getBizOrgFindsTheOrgByNumber() {
        long orgId = save("bos_org", "number", "T-ORG").getLong("id");
        assertEquals(orgId, FccFinancialQueryServiceHelper.getBizOrg("T-ORG"));
        // An unknown org number throws KDBizException with the message "数据为空" rather than giving
        // null.
        assertEquals("数据为空", assertThrows(KDBizException.class,
                () -> FccFinancialQueryServiceHelper.getBizOrg("T-NONE")).getMessage());
    }

    @Test
    void getPeriodIdParsesYearAndMonth() {
        long periodId = save("bd_period", "periodtype", 7, "periodyear", 2026, "periodnumber", 11).getLong("id");
        assertEquals(periodId, FccFinancialQueryServiceHelper.getPeriodId(7L, "2026-11"));
        // The name must use "-": "2026/11" fails, and a null period type fails as well, both with
        // the same error text quoting the name followed by a space.
        assertEquals("期间查询转换错误：“2026/11 ”。", assertThrows(KDBizException.class,
                () -> FccFinancialQueryServiceHelper.getPeriodId(7L, "2026/11")).getMessage());
        assertEquals("期间查询转换错误：“2026-11 ”。", assertThrows(KDBizException.class,
                () -> FccFinancialQueryServiceHelper.getPeriodId(null, "2026-11")).getMessage());
    }
}
