/*
 * Draws a three-by-three lottery board: eight prize cells around a fixed centre label, with a
 * highlight that steps clockwise on a posted Runnable. startGame posts the step at a fixed pace.
 * tryToStop sets how many steps remain, and from then on each step waits 20 ms longer. When the
 * count runs out, the listener is told and posting stops. current is shared by the stepper and
 * onDraw, which colours that cell.
 */
package com.veldelia.hhshplus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 九宫格抽奖：八个奖品格围着中间一格，高亮格顺时针转动，tryToStop 后减速停在指定格。
 */
public class LotteryView extends View {

    public interface OnLotteryStopListener {
        void onLotteryStop();
    }

    /**
     * 奖品下标和 AppLotteryActivity 中奖品名到下标的对应一致。
     */
    private static final String[] PRIZES = {"10积分", "70积分", "50积分", "15积分", "谢谢参与", "100积分", "20积分", "5积分"};
    /**
     * 每个下标所在的 {列, 行}，从左上角起顺时针一圈。
     */
    private static final int[][] CELLS = {{0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}, {0, 1}};
    /**
     * Starting delay, in milliseconds, between two steps.
     */
    private static final int SPEED = 80;

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnLotteryStopListener listener;
    private int current = 0;
    private int delay = SPEED;
    /**
     * 停下前还要走的格数，-1 表示还没让停。
     */
    private int remaining = -1;

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnLotteryStopListener(OnLotteryStopListener listener) {
        this.listener = listener;
    }

    public void startGame() {
        // Removing any queued step first keeps a second startGame from running two loops at once.
        // Resetting remaining and delay drops a stop or slowdown left from the last round.
        removeCallbacks(step);
        remaining = -1;
        delay = SPEED;
        postDelayed(step, delay);
    }

    /**
     * 再多转一圈，逐格减速，停在 index 上。
     */
    public void tryToStop(int index) {
        // Counts the steps to reach index plus one full lap; adding the length keeps the modulo
        // from going negative. Example: current 3 and index 1 give (1-3+8)%8+8 = 14 steps, and
        // (3+14)%8 = 1.
        remaining = (index - current + PRIZES.length) % PRIZES.length + PRIZES.length;
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % PRIZES.length;
            invalidate();
            // While remaining is -1 the loop spins at a constant delay; once it is set, the last
            // step returns without reposting and leaves the highlight on the target.
            if (remaining > 0) {
                remaining--;
                if (remaining == 0) {
                    remaining = -1;
                    if (listener != null) {
                        listener.onLotteryStop();
                    }
                    return;
                }
                delay += 20;
            }
            postDelayed(this, delay);
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        // The board fills the shorter side: a 300 px square gives 100 px cells with 5 px gaps and
        // 12.5 px corners.
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float gap = size / 20;
        float radius = size / 8;
        for (int i = 0; i < PRIZES.length; i++) {
            cellPaint.setColor(i == current ? Color.parseColor("#FF5A3C") : Color.parseColor("#FFF3E0"));
            textPaint.setColor(i == current ? Color.WHITE : Color.parseColor("#333333"));
            drawCell(canvas, CELLS[i][0], CELLS[i][1], size, gap, radius, PRIZES[i]);
        }
        cellPaint.setColor(Color.parseColor("#FFC107"));
        textPaint.setColor(Color.WHITE);
        drawCell(canvas, 1, 1, size, gap, radius, "幸运抽奖");
    }

    private void drawCell(Canvas canvas, int col, int row, float size, float gap, float radius, String text) {
        rect.set(col * size + gap, row * size + gap, (col + 1) * size - gap, (row + 1) * size - gap);
        canvas.drawRoundRect(rect, radius, radius, cellPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent centres the text
        // vertically in the cell.
        canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
