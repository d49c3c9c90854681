/*
 * Serializable holder of nine odds strings, named by two-letter combinations of h, d and a.
 */
package com.renvato.telvavex.jike.match.entity;

import com.renvato.telvavex.jike.framework.Model;

import java.io.Serializable;

public class Hafu extends Model implements Serializable {
    public String hh;
    public String hd;
    public String ha;

    public String dh;
    public String dd;
    public String da;

    public String ah;
    public String ad;
    public String aa;
}
