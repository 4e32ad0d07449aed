/*
 * Wraps one child in a FrameLayout and draws on top of it. While a finger is down, it fills its
 * bounds with the ripple color at the set alpha. On release, it animates a circle from the down
 * point out to the farthest corner. Touch events are only observed and then passed on, so the
 * child still receives them. RippleBuilder collects the settings, and create() moves the given
 * view into a new layout that takes its place in the parent.
 */
package org.selreza.com.cn.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps one view and draws a ripple over it on touch: a translucent cover while pressed (hover)
 * and a circle growing from the touch point on release. Built with
 * on(view).rippleColor(..).rippleAlpha(..).rippleHover(..).rippleDuration(..).create().
 */
public class MaterialRippleLayout extends FrameLayout {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int rippleColor = Color.BLACK;
	private float rippleAlpha = 0.2f;
	private boolean rippleHover = true;
	private int rippleDuration = 350;

	private boolean pressed;
	private float touchX, touchY, radius;
	private ValueAnimator animator;

	public MaterialRippleLayout(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public static RippleBuilder on(View view) {
		return new RippleBuilder(view);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Records the touch state, then hands the event to super so the child still handles it;
		// the return value is the one super gives.
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				touchX = event.getX();
				touchY = event.getY();
				pressed = true;
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				// The ripple grows from touchX and touchY, which are the down point, not the point
				// where the finger lifted.
				pressed = false;
				startRipple();
				break;
			case MotionEvent.ACTION_CANCEL:
				pressed = false;
				invalidate();
				break;
		}
		return super.dispatchTouchEvent(event);
	}

	private void startRipple() {
		// A new release cancels the running ripple. The cancel triggers onAnimationEnd, which
		// resets radius to 0 before the new animator starts.
		if (animator != null) {
			animator.cancel();
		}
		// This is the distance to the farthest corner. A tap at (30,40) in a 100×200 view gives
		// hypot(70,160) ≈ 174.6, so at its end the circle covers the whole view.
		float maxRadius = (float) Math.hypot(Math.max(touchX, getWidth() - touchX),
				Math.max(touchY, getHeight() - touchY));
		animator = ValueAnimator.ofFloat(0, maxRadius);
		animator.setDuration(rippleDuration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				radius = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				radius = 0;
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawing after super places the cover and the circle on top of the children.
		super.dispatchDraw(canvas);
		paint.setColor(rippleColor);
		// rippleAlpha, from 0 to 1, becomes a paint alpha from 0 to 255; the default 0.2 gives 51.
		// It is set after setColor, so it replaces any alpha carried in rippleColor.
		paint.setAlpha((int) (255 * rippleAlpha));
		if (pressed && rippleHover) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		}
		if (radius > 0) {
			canvas.drawCircle(touchX, touchY, radius, paint);
		}
	}

	public static class RippleBuilder {
		private final View child;
		private int rippleColor = Color.BLACK;
		private float rippleAlpha = 0.2f;
		private boolean rippleHover = true;
		private int rippleDuration = 350;

		RippleBuilder(View child) {
			this.child = child;
		}

		public RippleBuilder rippleColor(int color) {
			this.rippleColor = color;
			return this;
		}

		public RippleBuilder rippleAlpha(float alpha) {
			this.rippleAlpha = alpha;
			return this;
		}

		public RippleBuilder rippleHover(boolean hover) {
			this.rippleHover = hover;
			return this;
		}

		public RippleBuilder rippleDuration(int duration) {
			this.rippleDuration = duration;
			return this;
		}

		/**
		 * Puts a new layout in the view's place in its parent (same index and layout params)
		 * and the view inside it.
		 */
		public MaterialRippleLayout create() {
			MaterialRippleLayout layout = new MaterialRippleLayout(child.getContext());
			layout.rippleColor = rippleColor;
			layout.rippleAlpha = rippleAlpha;
			layout.rippleHover = rippleHover;
			layout.rippleDuration = rippleDuration;

			ViewGroup parent = (ViewGroup) child.getParent();
			ViewGroup.LayoutParams params = child.getLayoutParams();
			// The child's index and params are read before it is removed so the new layout can
			// take its exact place; a child with no parent is just wrapped.
			int index = 0;
			if (parent != null) {
				index = parent.indexOfChild(child);
				parent.removeView(child);
			}
			layout.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			if (parent != null) {
				parent.addView(layout, index, params);
			}
			return layout;
		}
	}
}
