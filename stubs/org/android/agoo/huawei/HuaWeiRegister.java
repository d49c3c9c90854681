/** Stand-in for the unserved push-channel HuaWeiRegister: registers with nothing. */
package org.android.agoo.huawei;

import android.content.Context;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
