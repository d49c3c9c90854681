/** Stand-in for the unserved rx_cache2 provider builder: turns an interface of cache methods into an in-memory cache (no disk, no network). */
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each method of the interface takes the loading Observable first, then optionally a
 * DynamicKeyGroup and an EvictProvider, and returns an Observable of the same type. A call
 * answers the entry cached for its method and key while it is fresh (see LifeCache); otherwise,
 * or after an EvictProvider(true) dropped the method's entries, it subscribes to the loader and
 * caches what it emits. Entries are kept for the life of the process and shared by all instances.
 */
public final class RxCache {

    private static final Map<String, Entry> STORE = new ConcurrentHashMap<>();

    private static final class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return provide(providers, method, args == null ? new Object[0] : args);
                    }
                });
    }

    private static Observable<Object> provide(Class<?> providers, Method method, Object[] args) {
        Observable<Object> loader = null;
        DynamicKeyGroup keyGroup = null;
        EvictProvider evictProvider = null;
        for (Object arg : args) {
            if (arg instanceof Observable && loader == null) {
                loader = castObservable(arg);
            } else if (arg instanceof DynamicKeyGroup) {
                keyGroup = (DynamicKeyGroup) arg;
            } else if (arg instanceof EvictProvider) {
                evictProvider = (EvictProvider) arg;
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable argument to load from");
        }
        final String methodKey = providers.getName() + "#" + method.getName() + "#";
        if (evictProvider != null && evictProvider.evict()) {
            for (Iterator<String> it = STORE.keySet().iterator(); it.hasNext(); ) {
                if (it.next().startsWith(methodKey)) {
                    it.remove();
                }
            }
        }
        final String key = keyGroup == null ? methodKey
                : methodKey + keyGroup.getDynamicKey() + "#" + keyGroup.getGroup();
        Entry entry = STORE.get(key);
        long now = System.currentTimeMillis();
        if (entry != null && entry.expiresAt > now) {
            return Observable.just(entry.value);
        }
        STORE.remove(key);
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifetime = lifeCache == null ? -1 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        return loader.doOnNext(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                if (value != null) {
                    long expiresAt = lifetime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + lifetime;
                    STORE.put(key, new Entry(value, expiresAt));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Observable<Object> castObservable(Object arg) {
        return (Observable<Object>) arg;
    }
}
