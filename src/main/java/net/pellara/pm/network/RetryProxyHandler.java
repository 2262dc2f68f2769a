/*
 * Invocation handler behind each service proxy. It forwards every call to the Retrofit-generated
 * object; for methods that return an Observable, it returns a stream that retries through
 * TokenRetryHandler.
 */
package net.pellara.pm.network;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class RetryProxyHandler implements InvocationHandler {

    private final Object target;


    private boolean enabled = true;

    RetryProxyHandler(Object target) {
        this.target = target;
    }

    /**
     * public abstract Object invoke(Object proxy, Method method, Object[] args)
     * proxy– 代理的实例
     * method– 所述方法对应于调用所述代理实例上的接口方法的实例。方法对象的声明类将是该方法声明的接口，它可以是代理类继承方法的代理接口的超级接口。
     * args– 一个包含的对象的数组，该对象中的参数值传递方法调用，或null，如果接口方法不带参数的类型。基元类型的参数包含在适当的包装类的实例中（例如java.lang.Integer或java.lang.Boolean）。
     */
    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        // This first result is used only to test the return type; the stream returned below makes
        // its own call inside flatMap.
        final Object result = method.invoke(target, args);
        if (!(result instanceof Observable)) {
            // 非RxJava接口，无需干预
            return result;
        }
        // Because the call is deferred into flatMap, each resubscription made by retryWhen invokes
        // the service method again.
        return Observable.just(true)
                .flatMap(new Function() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        return (Observable) method.invoke(target, args);
                    }
                })
                .retryWhen(new TokenRetryHandler(2, 1000));
    }
}
