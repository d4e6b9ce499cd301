/*
 * Passes the period type id and period name to FccFinancialQueryServiceHelper.getPeriodId; the
 * helper test shows "2026-11" read as year 2026, period 11, and a null bizData throws
 * NullPointerException.
 */
package kd.fi.fcc.mservice.impl;

import kd.fi.fcc.business.dto.FccServiceBizData;
import kd.fi.fcc.mservice.api.FccFinancialQueryService;
import kd.fi.fcc.mservice.helper.FccFinancialQueryServiceHelper;

/**
 * 财务云期间查询 服务
 */
public class FccFinancialQueryServiceImpl implements FccFinancialQueryService {

    @Override
    public Long getPeriodId(FccServiceBizData bizData) {
        return FccFinancialQueryServiceHelper.getPeriodId(bizData.getPeriodTypeId(), bizData.getPeriodName());
    }
}
