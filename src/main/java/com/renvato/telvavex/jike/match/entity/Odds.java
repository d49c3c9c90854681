/*
 * Holds the had and hhad odds blocks and maps a prediction key to one of their prices. Keys
 * without the h_ prefix read from had and keys with it read from hhad.
 */
package com.renvato.telvavex.jike.match.entity;

import com.renvato.telvavex.jike.framework.Model;

import java.io.Serializable;

public class Odds extends Model implements Serializable {
    public OddsData had;
    public OddsData hhad;


    public  Float getOddsValueWithType(String type){
        // A null type throws in the String switch, and the chosen block must be non-null.
        switch (type){
            case "h":
                return had.h;
            case "d":
                return had.d;
            case "a":
                return had.a;
            case "h_h":
                return hhad.h;
            case "h_d":
                return hhad.d;
            case "h_a":
                return hhad.a;
        }
        // An unrecognised key such as "x" yields 0.0f, while "h_d" returns hhad.d.
        return 0.0f;
    }
}
