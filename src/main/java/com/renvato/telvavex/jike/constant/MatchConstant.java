/*
 * Holds integer codes for two play types and three match result types, plus a static map from each
 * result code to its label: 胜, 平 or 负. The map is filled once, when the class loads.
 */
package com.renvato.telvavex.jike.constant;

import java.util.HashMap;
import java.util.Map;

public class MatchConstant {

    /**
     * 让球胜平负玩法
     */
    public static final int HHAD_PLAY_TYPE = 278;
    /**
     * 猜胜平负玩法
     */
    public static final int HAD_PLAY_TYPE = 549;

    public static final int A_RESULT_TYPE = 325;
    public static final int H_RESULT_TYPE = 159;
    public static final int D_RESULT_TYPE = 529;
    /**
     * 赛果类型与胜平负文字的映射
     */
    public static Map<Integer, String> sCommonResultStrMap = new HashMap<>();

    static {
        sCommonResultStrMap.put(H_RESULT_TYPE, "胜");
        sCommonResultStrMap.put(D_RESULT_TYPE, "平");
        sCommonResultStrMap.put(A_RESULT_TYPE, "负");
    }
}
