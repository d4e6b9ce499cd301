/*
 * Runs check items, from the host's parameter map or from codes and ids given directly.
 */
package kd.fi.fcc.mservice.api;

import java.util.Map;

import kd.fi.fcc.mservice.dto.ext.CheckExecutionResult;

/**
 * 结账项执行 服务
 */
public interface FccCheckItemService {

    Map<String, Object> executeCheck(Map<String, Object> fccServiceParam);

    CheckExecutionResult checkItemExecute(String bizApplCode, String serviceAppId, String subBizAppCode, String checkItem, Long bizOrgId, Long periodId);
}
