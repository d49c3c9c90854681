/*
 * Contract for a connector that paints itself horizontally from a start point over a given length.
 */
package com.renvato.telvavex.jike.ui.step.line;

import android.graphics.Canvas;

/**
 * {@link com.renvato.telvavex.jike.ui.step.StepView#mStepLineList} 要填入的Item项
 *
 */

public interface StepLine
{
    void draw(Canvas canvas, int draw_start_x, int draw_start_y, int lineLength);
}
