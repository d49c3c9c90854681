/*
 * Empty model; ArenaRankFragment creates 20 of them just to give its list 20 rows.
 */
package com.renvato.telvavex.jike.arena.entity;

public class Rank {
}
