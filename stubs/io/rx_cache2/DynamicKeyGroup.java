/** Stand-in for the unserved rx_cache2 DynamicKeyGroup: passed to a cache method, keeps one entry per (key, group) pair. */
package io.rx_cache2;

public class DynamicKeyGroup {

    private final Object mDynamicKey;
    private final Object mGroup;

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        mDynamicKey = dynamicKey;
        mGroup = group;
    }

    public Object getDynamicKey() {
        return mDynamicKey;
    }

    public Object getGroup() {
        return mGroup;
    }
}
