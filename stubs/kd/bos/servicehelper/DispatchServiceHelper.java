/* Stand-in for the kd.bos platform's call to another app's service; the frm app is not here. */
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class DispatchServiceHelper {

    private static final Log LOG = LogFactory.getLog(DispatchServiceHelper.class);

    /** The calls made, for tests to read. */
    public static final List<String> CALLS = new ArrayList<>();

    /** Logs and keeps the call; the app is not here, so the answer is null. */
    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... args) {
        String call = cloudId + "/" + appId + " " + serviceName + "." + methodName + Arrays.toString(args);
        LOG.info(call);
        CALLS.add(call);
        return null;
    }
}
