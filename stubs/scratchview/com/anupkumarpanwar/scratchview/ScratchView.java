/*
 * Stand-in for ScratchView (com.anupkumarpanwar.scratchview.ScratchView), which no registry
 * serves: a scratch-off cover drawn over what lies beneath it. Touching it clears the cover
 * under the finger, cell by cell of a grid; the listener hears the share cleared after each
 * move, and once reveal() is called (or all is cleared) the cover is gone and onRevealed is heard.
 * Only the members that the app calls.
 */
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.Arrays;

public class ScratchView extends View {
  public interface IRevealListener {
    void onRevealed(ScratchView scratchView);

    void onRevealPercentChangedListener(ScratchView scratchView, float percent);
  }

  /** The cover is a GRID by GRID set of cells. */
  private static final int GRID = 20;

  private final boolean[] cleared = new boolean[GRID * GRID];
  private final Paint coverPaint = new Paint();
  private int clearedCount;
  private boolean revealed;
  private float lastX;
  private float lastY;
  private IRevealListener revealListener;

  public ScratchView(Context context) {
    this(context, null);
  }

  public ScratchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    coverPaint.setColor(Color.GRAY);
  }

  public void setRevealListener(IRevealListener listener) {
    revealListener = listener;
  }

  public boolean isRevealed() {
    return revealed;
  }

  /** Clears the whole cover and tells the listener, once. */
  public void reveal() {
    if (revealed) {
      return;
    }
    revealed = true;
    Arrays.fill(cleared, true);
    clearedCount = cleared.length;
    invalidate();
    if (revealListener != null) {
      revealListener.onRevealed(this);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (revealed) {
      return;
    }
    float cellW = getWidth() / (float) GRID;
    float cellH = getHeight() / (float) GRID;
    for (int row = 0; row < GRID; row++) {
      for (int col = 0; col < GRID; col++) {
        if (!cleared[row * GRID + col]) {
          canvas.drawRect(col * cellW, row * cellH, (col + 1) * cellW, (row + 1) * cellH, coverPaint);
        }
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (revealed || getWidth() == 0 || getHeight() == 0) {
      return false;
    }
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        getParent().requestDisallowInterceptTouchEvent(true);
        scratch(x, y, x, y);
        break;
      case MotionEvent.ACTION_MOVE:
        scratch(lastX, lastY, x, y);
        break;
      default:
        return true;
    }
    lastX = x;
    lastY = y;
    return true;
  }

  /** Clears the cells along the stroke from (x0, y0) to (x1, y1) and reports the new share. */
  private void scratch(float x0, float y0, float x1, float y1) {
    float cellW = getWidth() / (float) GRID;
    float cellH = getHeight() / (float) GRID;
    float brush = Math.max(cellW, cellH) * 1.5f;
    int steps = (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0) / (brush / 2)) + 1;
    int before = clearedCount;
    for (int s = 0; s <= steps; s++) {
      float px = x0 + (x1 - x0) * s / steps;
      float py = y0 + (y1 - y0) * s / steps;
      for (int row = 0; row < GRID; row++) {
        for (int col = 0; col < GRID; col++) {
          int i = row * GRID + col;
          if (!cleared[i] && Math.hypot((col + 0.5f) * cellW - px, (row + 0.5f) * cellH - py) <= brush) {
            cleared[i] = true;
            clearedCount++;
          }
        }
      }
    }
    if (clearedCount == before) {
      return;
    }
    invalidate();
    if (revealListener != null) {
      revealListener.onRevealPercentChangedListener(this, clearedCount / (float) cleared.length);
    }
    if (clearedCount == cleared.length) {
      reveal();
    }
  }
}
