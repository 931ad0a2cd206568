package com.lf.entry.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向翻页的一组视图，每页一个子视图，宽度与本视图相同
 */
public class ViewFlow extends ViewGroup {
  private static final int SNAP_VELOCITY = 1000;

  /** 翻到某页时通知 */
  public interface ViewSwitchListener {
    void onSwitched(View view, int position);
  }

  private Scroller mScroller;
  private VelocityTracker mVelocityTracker;
  private int mTouchSlop;
  private float mLastMotionX;
  private boolean mDragging;
  private int mCurrentScreen;
  private int mNextScreen = -1;
  private ViewSwitchListener mViewSwitchListener;
  private FlowIndicator mIndicator;

  public ViewFlow(Context context) {
    super(context);
    init();
  }

  public ViewFlow(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    mScroller = new Scroller(getContext());
    mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  public void setOnViewSwitchListener(ViewSwitchListener listener) {
    mViewSwitchListener = listener;
  }

  public void setFlowIndicator(FlowIndicator indicator) {
    mIndicator = indicator;
    mIndicator.setViewFlow(this);
  }

  public int getViewsCount() {
    return getChildCount();
  }

  public int getSelectedItemPosition() {
    return mCurrentScreen;
  }

  public View getSelectedView() {
    return getChildAt(mCurrentScreen);
  }

  /** 直接显示某页 */
  public void setSelection(int position) {
    mScroller.forceFinished(true);
    mNextScreen = -1;
    mCurrentScreen = Math.max(0, Math.min(position, getChildCount() - 1));
    scrollTo(mCurrentScreen * getWidth(), 0);
    notifySwitched();
  }

  /** 滑动到某页 */
  public void snapToScreen(int whichScreen) {
    mNextScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
    int delta = mNextScreen * getWidth() - getScrollX();
    mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
    invalidate();
  }

  private void snapToDestination() {
    int width = getWidth();
    snapToScreen(width == 0 ? 0 : (getScrollX() + width / 2) / width);
  }

  private void notifySwitched() {
    View view = getChildAt(mCurrentScreen);
    if (view != null) {
      onSwitched(view, mCurrentScreen);
    }
  }

  /** 翻到了某页 */
  protected void onSwitched(View view, int position) {
    if (mViewSwitchListener != null) {
      mViewSwitchListener.onSwitched(view, position);
    }
    if (mIndicator != null) {
      mIndicator.onSwitched(view, position);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
      height = Math.max(height, child.getMeasuredHeight());
    }
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
      height = MeasureSpec.getSize(heightMeasureSpec);
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
      left += child.getMeasuredWidth();
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    scrollTo(mCurrentScreen * w, 0);
  }

  @Override
  public void computeScroll() {
    if (mScroller.computeScrollOffset()) {
      scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
      postInvalidate();
    } else if (mNextScreen != -1) {
      mCurrentScreen = mNextScreen;
      mNextScreen = -1;
      notifySwitched();
    }
  }

  @Override
  protected void onScrollChanged(int h, int v, int oldh, int oldv) {
    super.onScrollChanged(h, v, oldh, oldv);
    if (mIndicator != null) {
      mIndicator.onScrolled(h, v, oldh, oldv);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mLastMotionX = ev.getX();
        mDragging = !mScroller.isFinished();
        break;
      case MotionEvent.ACTION_MOVE:
        if (Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
          mDragging = true;
          mLastMotionX = ev.getX();
        }
        break;
      default:
        mDragging = false;
        break;
    }
    return mDragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (getChildCount() == 0) {
      return false;
    }
    if (mVelocityTracker == null) {
      mVelocityTracker = VelocityTracker.obtain();
    }
    mVelocityTracker.addMovement(ev);
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (!mScroller.isFinished()) {
          mScroller.abortAnimation();
        }
        mLastMotionX = ev.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        int dx = (int) (mLastMotionX - ev.getX());
        mLastMotionX = ev.getX();
        int max = (getChildCount() - 1) * getWidth();
        scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) mVelocityTracker.getXVelocity();
        if (velocity > SNAP_VELOCITY && mCurrentScreen > 0) {
          snapToScreen(mCurrentScreen - 1);
        } else if (velocity < -SNAP_VELOCITY && mCurrentScreen < getChildCount() - 1) {
          snapToScreen(mCurrentScreen + 1);
        } else {
          snapToDestination();
        }
        mVelocityTracker.recycle();
        mVelocityTracker = null;
        mDragging = false;
        break;
    }
    return true;
  }
}
