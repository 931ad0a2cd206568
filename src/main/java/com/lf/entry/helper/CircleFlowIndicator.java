package com.lf.entry.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lf.view.tools.UnitConvert;

/**
 * ViewFlow的页码指示：每页一个圆点，当前页的圆点随滑动移动
 */
public class CircleFlowIndicator extends View implements FlowIndicator {
  private ViewFlow mViewFlow;
  private int mCurrentScroll;
  private float mRadius;
  private Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CircleFlowIndicator(Context context) {
    super(context);
    init();
  }

  public CircleFlowIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    mRadius = UnitConvert.DpToPx(getContext(), 4);
    mPaintActive.setColor(Color.WHITE);
    mPaintInactive.setColor(0x88888888);
  }

  @Override
  public void setViewFlow(ViewFlow view) {
    mViewFlow = view;
    requestLayout();
    invalidate();
  }

  @Override
  public void onScrolled(int h, int v, int oldh, int oldv) {
    mCurrentScroll = h;
    invalidate();
  }

  @Override
  public void onSwitched(View view, int position) {
    requestLayout();
    invalidate();
  }

  private int getCount() {
    return mViewFlow == null ? 0 : mViewFlow.getViewsCount();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = (int) (getCount() * mRadius * 3) + getPaddingLeft() + getPaddingRight();
    int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int count = getCount();
    if (count == 0) {
      return;
    }
    // 圆心间距为3倍半径，整体居中
    float space = mRadius * 3;
    float left = (getWidth() - count * space) / 2 + space / 2;
    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    for (int i = 0; i < count; i++) {
      canvas.drawCircle(left + i * space, cy, mRadius, mPaintInactive);
    }
    int flowWidth = mViewFlow.getWidth();
    float position = flowWidth == 0 ? mViewFlow.getSelectedItemPosition() : mCurrentScroll / (float) flowWidth;
    canvas.drawCircle(left + position * space, cy, mRadius, mPaintActive);
  }
}
