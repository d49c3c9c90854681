/** Stand-in for the unserved Umeng push UMessage: a push message as delivered to the app's handlers. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    /** Payload of a custom (non-notification) message. */
    public String custom;
    /** Activity class name a notification opens. */
    public String activity;
    /** Extra key/value pairs sent with the message. */
    public Map<String, String> extra = new HashMap<>();
}
