/*
 * Callback the host calls with a service's result and context; it answers a string.
 */
package kd.fi.fcc.mservice.api;

import kd.fi.fcc.business.dto.FccServiceCallBackParam;

/**
 * 服务回写 服务
 */
public interface FccCallBackService {

    String executeServiceCallBack(FccServiceCallBackParam fccServiceCallBackParam);
}
