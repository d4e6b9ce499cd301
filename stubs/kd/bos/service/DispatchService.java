/* Stand-in for the kd.bos platform's dispatcher to an app's service factories. */
package kd.bos.service;

public interface DispatchService {

    Object invoke(String factoryName, String serviceName, String methodName, Object... args);
}
