/*
 * Response wrapper whose JSON "result" object is decoded straight into a single Header.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.model.Result;
import com.google.gson.annotations.SerializedName;

/**
 * 算法数据头部
 */

public class AlgorithmHeader extends Result {
    @SerializedName("result")
    public Header header;
}
