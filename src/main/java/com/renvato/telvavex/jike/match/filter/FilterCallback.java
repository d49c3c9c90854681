/*
 * Callbacks through which filter views report a chosen date, a list of league names, or the two
 * integer lists had and hhad.
 */
package com.renvato.telvavex.jike.match.filter;

import java.util.Date;
import java.util.List;

public interface FilterCallback {

    void filterDate(Date date);

    void filterLeagueName(List<String> leagueName);

    void filterOdds(List<Integer> had, List<Integer> hhad);
}
