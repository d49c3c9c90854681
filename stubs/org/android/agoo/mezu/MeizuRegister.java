/** Stand-in for the unserved push-channel MeizuRegister: registers with nothing. */
package org.android.agoo.mezu;

import android.content.Context;

public final class MeizuRegister {

    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
