/*
 * Supplies a Bitmap image on request, for callers that share it.
 */
package com.renvato.telvavex.jike.match.interface2;

import android.graphics.Bitmap;

public interface ShareBitmap {
    //返回比赛投注截图
    Bitmap getBitmap();
}
