/*
 * Moves WebViewActivity's url through a Bundle under "url": IntentBuilder puts it in an Intent's
 * extras, bind copies it into the activity, and pack saves it so bind can restore it after
 * recreation. A missing key or a null url throws IllegalStateException.
 */
package com.renvato.telvavex.jike;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * AutoBundle binding of WebViewActivity: its url travels in the Intent's extras under "url".
 */
public final class WebViewActivityAutoBundle {

    public static IntentBuilder builder(@NonNull String url) {
        return new IntentBuilder(url);
    }

    public static void bind(@NonNull WebViewActivity target, @NonNull Bundle source) {
        // Only the key's presence is checked, so a "url" key stored with a null value passes and
        // leaves url null.
        if (source.containsKey("url")) {
            target.url = source.getString("url");
        } else {
            throw new IllegalStateException("url is required, but not found in the bundle.");
        }
    }

    public static void pack(@NonNull WebViewActivity source, @NonNull Bundle args) {
        if (source.url != null) {
            args.putString("url", source.url);
        } else {
            throw new IllegalStateException("url must not be null.");
        }
    }

    public static final class IntentBuilder {
        final Bundle args = new Bundle();

        public IntentBuilder(@NonNull String url) {
            args.putString("url", url);
        }

        public Intent build(@NonNull Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(args);
            return intent;
        }
    }
}
