/*
 * Stand-in for WheelView (com.contrarywind), which no registry serves: a wheel picker drawn as
 * text rows, the selected one in the middle; dragging turns it a row at a time and the listener
 * is told the row it stops at. Only the members that the app calls.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
  /** Rows shown above and below the selected one. */
  private static final int SIDE_ROWS = 2;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float rowHeight;
  private WheelAdapter<?> adapter;
  private OnItemSelectedListener listener;
  private boolean cyclic = true;
  private int currentItem;
  private float downY;
  private float dragOffset;

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
    paint.setTextSize(textSize);
    paint.setTextAlign(Paint.Align.CENTER);
    rowHeight = textSize * 2;
  }

  public void setCyclic(boolean cyclic) {
    this.cyclic = cyclic;
  }

  public void setAdapter(WheelAdapter<?> adapter) {
    this.adapter = adapter;
    currentItem = 0;
    invalidate();
  }

  public WheelAdapter<?> getAdapter() {
    return adapter;
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.listener = listener;
  }

  public int getCurrentItem() {
    return currentItem;
  }

  private int count() {
    return adapter == null ? 0 : adapter.getItemsCount();
  }

  /** The row n rows away from the selected one, or -1 past an end of a non-cyclic wheel. */
  private int rowAt(int n) {
    int count = count();
    int index = currentItem + n;
    if (count == 0) {
      return -1;
    }
    if (cyclic) {
      return ((index % count) + count) % count;
    }
    return index < 0 || index >= count ? -1 : index;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = (int) (rowHeight * (SIDE_ROWS * 2 + 1));
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float centerY = getHeight() / 2f;
    for (int n = -SIDE_ROWS - 1; n <= SIDE_ROWS + 1; n++) {
      int row = rowAt(n);
      if (row < 0) {
        continue;
      }
      paint.setColor(n == 0 ? Color.BLACK : Color.GRAY);
      float y = centerY + n * rowHeight + dragOffset - (paint.ascent() + paint.descent()) / 2;
      canvas.drawText(String.valueOf(adapter.getItem(row)), getWidth() / 2f, y, paint);
    }
    if (count() > 0) {
      paint.setColor(Color.LTGRAY);
      canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
      canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
      case MotionEvent.ACTION_MOVE:
        dragOffset = event.getY() - downY;
        // A whole row dragged turns the wheel by one row; a non-cyclic wheel stops at its ends.
        while (dragOffset >= rowHeight && rowAt(-1) >= 0) {
          currentItem = rowAt(-1);
          dragOffset -= rowHeight;
          downY += rowHeight;
        }
        while (dragOffset <= -rowHeight && rowAt(1) >= 0) {
          currentItem = rowAt(1);
          dragOffset += rowHeight;
          downY -= rowHeight;
        }
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (dragOffset > rowHeight / 2 && rowAt(-1) >= 0) {
          currentItem = rowAt(-1);
        } else if (dragOffset < -rowHeight / 2 && rowAt(1) >= 0) {
          currentItem = rowAt(1);
        }
        dragOffset = 0;
        invalidate();
        if (listener != null && count() > 0) {
          listener.onItemSelected(currentItem);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }
}
