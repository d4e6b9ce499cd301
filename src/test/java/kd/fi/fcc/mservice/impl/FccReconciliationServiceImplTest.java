/*
 * Checks that execute returns null and records exactly one dispatched call to "fi/frm"
 * ReconciliationService.execute whose JSON carries appNumber "fa" and init true, even for an empty
 * input map.
 */
package kd.fi.fcc.mservice.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import kd.bos.servicehelper.DispatchServiceHelper;

import org.junit.jupiter.api.Test;

class FccReconciliationServiceImplTest {

    @Test
    void executeSendsTheParamToFrm() {
        // CALLS is static and shared across tests and the example, so the new call is the entry at
        // index before.
        int before = DispatchServiceHelper.CALLS.size();
        assertNull(new FccReconciliationServiceImpl().execute(Map.of()));
        assertEquals(before + 1, DispatchServiceHelper.CALLS.size());
        String call = DispatchServiceHelper.CALLS.get(before);
        assertTrue(call.startsWith("fi/frm ReconciliationService.execute["), call);
        assertTrue(call.contains("\"appNumber\":\"fa\"") && call.contains("\"init\":true"), call);
    }
}
