/** Stand-in for the unserved rx_cache2 EvictProvider: passed to a cache method, true drops every entry that method cached before loading again. */
package io.rx_cache2;

public class EvictProvider {

    private final boolean mEvict;

    public EvictProvider(boolean evict) {
        mEvict = evict;
    }

    public boolean evict() {
        return mEvict;
    }
}
