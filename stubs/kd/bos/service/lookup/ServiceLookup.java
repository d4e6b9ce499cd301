/* Stand-in for the kd.bos platform's service lookup: every app runs in this one process. */
package kd.bos.service.lookup;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import kd.bos.exception.KDException;
import kd.bos.service.DispatchService;

public class ServiceLookup {

    /** A dispatcher that asks the factory's static getService for the service and calls the method. */
    public static <T> T lookup(Class<T> type, String appId) {
        DispatchService dispatcher = (factoryName, serviceName, methodName, args) -> {
            try {
                Object service = Class.forName(factoryName).getMethod("getService", String.class).invoke(null, serviceName);
                Class<?>[] types = Arrays.stream(args).map(Object::getClass).toArray(Class<?>[]::new);
                return service.getClass().getMethod(methodName, types).invoke(service, args);
            } catch (InvocationTargetException e) {
                throw new KDException(appId + ": " + e.getCause().getMessage());
            } catch (ReflectiveOperationException e) {
                throw new KDException(appId + ": " + e);
            }
        };
        return type.cast(dispatcher);
    }

    public static String getServiceAppId(String appNumber) {
        return appNumber;
    }
}
