package com.renvato.telvavex.jike.match.entity;

import com.renvato.telvavex.jike.framework.Model;

import java.io.Serializable;

/**
 * 总进球 odds: s0 to s6 are exact goal counts, s7 is seven or more.
 */
public class Ttg extends Model implements Serializable {
    public String s0;
    public String s1;
    public String s2;
    public String s3;
    public String s4;
    public String s5;
    public String s6;
    public String s7;
}
