/*
 * Looks up a period id from business data.
 */
package kd.fi.fcc.mservice.api;

import kd.fi.fcc.business.dto.FccServiceBizData;

/**
 * 财务云期间查询 服务
 */
public interface FccFinancialQueryService {

    Long getPeriodId(FccServiceBizData bizData);
}
