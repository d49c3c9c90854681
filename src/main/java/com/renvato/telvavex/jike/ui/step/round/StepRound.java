package com.renvato.telvavex.jike.ui.step.round;

import android.graphics.Canvas;

/**
 * {@link com.renvato.telvavex.jike.ui.step.StepView#mStepRoundList} 要填入的Item项
 *
 */

public interface StepRound
{

    //最低高度: step直径 + margin + textsize
    void draw(Canvas canvas, int draw_start_x, int draw_start_y, int stepRadius, int stepMaxHeight, int textSize);
}
