/*
 * Empty Serializable base type with no fields or methods of its own.
 */
package com.telvavex.telvavex_android_framework.network;

import java.io.Serializable;

public class Entity implements Serializable {
}
