package com.renvato.telvavex.jike.framework;

import java.io.Serializable;

/**
 * Base of the app's data objects: Gson fills them from the server's JSON, and they travel in
 * Intents and the local cache through Java serialization.
 */
public class Model implements Serializable {
}
