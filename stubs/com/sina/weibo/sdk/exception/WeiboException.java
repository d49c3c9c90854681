/** Stand-in for the unserved Weibo sign-in WeiboException: a failed Weibo sign-in. */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
