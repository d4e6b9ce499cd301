/*
 * Starts a reconciliation from the host's parameter map.
 */
package kd.fi.fcc.mservice.api;

import java.util.Map;

/**
 * 对账 服务
 */
public interface FccReconciliationService {

    Map<String, Object> execute(Map<String, Object> fccServiceParam);
}
