package com.zalnevex.autobundle;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Binds a target's bundle fields from a Bundle (bind) and writes them back into one (pack). Each
 * method returns false when it doesn't know the target.
 */
public interface AutoBundleDispatcher {

    boolean bind(@NonNull Object target, @NonNull Bundle bundle);

    boolean bind(@NonNull Object target);

    boolean pack(@NonNull Object target, @NonNull Bundle bundle);
}
