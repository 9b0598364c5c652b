/*
 * Builds java.lang.reflect dynamic proxies around a target object. Every method routes into
 * buildProxy, which uses the target's class loader and an InterceptingInvocationHandler holding
 * the target, an optional interceptor and two boolean flags.
 */
package unnamed;

import java.lang.reflect.Proxy;

public abstract class ProxyFactory {

    public static Object createProxy(Object object, Class<?> proxyInterface, ProxyInterceptor proxyHandler) {
        return createProxyForClass(object, proxyInterface, proxyHandler, false, false);
    }

    public static Object createProxyForClass(Object object, Class<?> proxyInterface, ProxyInterceptor proxyHandler, boolean isGradeChecking, boolean isRSIChecking) {
        return buildProxy(object, new Class<?>[]{proxyInterface}, proxyHandler, isGradeChecking, isRSIChecking);
    }

    /**
     * The object must be non-null because its class loader is read. The interfaces must be visible
     * to that loader, or Proxy throws IllegalArgumentException.
     */
    public static Object buildProxy(Object object, Class<?>[] proxyInterfaces, ProxyInterceptor proxyHandler, boolean isGradeChecking, boolean isRSIChecking) {
        return Proxy.newProxyInstance(object.getClass().getClassLoader(), proxyInterfaces, new InterceptingInvocationHandler(object, proxyHandler, isGradeChecking, isRSIChecking));
    }

    /**
     * Covers only the interfaces the target's own class declares directly, not those of its
     * superclasses. It uses no interceptor and sets the second flag.
     */
    public static Object createProxyForOwnInterfaces(Object object) {
        return createProxyForInterfaces(object, object.getClass().getInterfaces(), null);
    }

    public static Object createProxyForInterfaces(Object object, Class<?>[] proxyInterfaces, ProxyInterceptor proxyHandler) {
        return buildProxy(object, proxyInterfaces, proxyHandler, false, true);
    }

}
