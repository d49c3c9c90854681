package com.renvato.telvavex.jike.expert.rank;

import com.renvato.telvavex.jike.home.entity.Expert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 专家排行: the hit ranking (命中率榜, by rank) and the profit ranking (盈利榜, by the last three
 * days' profit rate), each built from the whole expert list. An expert without a rank or without
 * a profit stays off that ranking, so a ranking may come out empty.
 */
public class ExpertRankManager {

    private ExpertRankManager() {
    }

    /**
     * 命中率榜: experts with a rank above 0, the highest rank first.
     */
    public static List<Expert> getTopHit(List<Expert> experts) {
        List<Expert> result = new ArrayList<>();
        for (Expert expert : experts) {
            if (expert.getRank() > 0) {
                result.add(expert);
            }
        }
        Collections.sort(result, (o1, o2) -> Integer.compare(o2.getRank(), o1.getRank()));
        return result;
    }

    /**
     * 盈利榜: experts whose profit rate is above 0, the highest first.
     */
    public static List<Expert> getTopRate(List<Expert> experts) {
        List<Expert> result = new ArrayList<>();
        for (Expert expert : experts) {
            if (expert.getLast3D_profit_rate() > 0) {
                result.add(expert);
            }
        }
        Collections.sort(result, (o1, o2) -> Double.compare(o2.getLast3D_profit_rate(), o1.getLast3D_profit_rate()));
        return result;
    }
}
