/*
 * Abstract model base that leaves release to concrete subclasses.
 */
package com.renvato.telvavex.jike.framework.mvp.model;

public abstract class BaseModelImpl implements BaseModel {

}
