/*
 * Draws an endless horizontal strip of bitmaps that scrolls by a fixed step on each animation
 * frame. The constructor reads either a drawable array, with optional per-entry repeat counts, or
 * a single drawable. For an array it builds a random index sequence in which an entry repeated n
 * times is n times as likely to be picked; with repeats {3, 1}, the first drawable fills 3 of 4
 * slots. onDraw wraps the offset through that sequence, and the view's height is the tallest
 * bitmap.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.priritec.qunongzhuang.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ScrollingImageView extends View {

	private List<Bitmap> bitmaps;
	private int[] indexSequence;
	private int currentIndex = 0;
	private int maxHeight = 0;
	private Rect clipRect = new Rect();
	private float offset = 0.0f;

	private float speed;
	private boolean animating;
	public ScrollingImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		TypedArray a = context.obtainStyledAttributes(attributeSet,
				R.styleable.ParallaxView, 0, 0);

		int initialState;

		try {
			// attribute indices within R.styleable.ParallaxView
			initialState = a.getInt(4, 0);
			speed = a.getDimension(0, 10f);
			// Length of the random sequence, 1000 entries unless set; after the last entry,
			// drawing wraps back to the first.
			int numBitmaps = a.getInt(2, 1000);
			int bitmapRepetitionRef = a.getResourceId(3, 0);
			int[] bitmapRepetition = new int[0];
			if (bitmapRepetitionRef > 0) {
				bitmapRepetition = getResources().getIntArray(bitmapRepetitionRef);
			}
			
			int type;
			if (isInEditMode()) {
				// in the layout preview the bitmaps attribute is handled as a single drawable
				type = TypedValue.TYPE_STRING;
			} else {
				// A reference type means the attribute points to an array of drawables; a string
				// type is treated as one drawable's file path.
				type = a.peekValue(1).type;
			}
			if (type == TypedValue.TYPE_REFERENCE) {
				int arrayId = a.getResourceId(1, 0);
				TypedArray typedArray = getResources().obtainTypedArray(arrayId);
				try {
					int length = 0;
					for (int rep : bitmapRepetition) {
						length += rep;
					}
					// Capacity is the larger of the drawable count and the total of the repeat
					// counts.
					bitmaps = new ArrayList<Bitmap>(Math.max(typedArray.length(), length));
					for (int i = 0; i < typedArray.length(); ++i) {
						// Drawables without a repeat count, or with a count below 1, are added
						// exactly once.
						int rep = bitmapRepetition.length > 0 && i < bitmapRepetition.length ? Math.max(1, bitmapRepetition[i]) : 1;
						Bitmap bitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(i, 0));
						for (int r = 0; r < rep; ++r) {
							bitmaps.add(bitmap);
						}
						maxHeight = Math.max(bitmap.getHeight(), maxHeight);
					}
					Random rand = new Random();
					indexSequence = new int[numBitmaps];
					for (int i = 0; i < indexSequence.length; ++i) {
						indexSequence[i] = rand.nextInt(bitmaps.size());
					}
				} finally {
					typedArray.recycle();
				}
			} else if (type == TypedValue.TYPE_STRING) {
				Bitmap bitmap = BitmapFactory.decodeResource(
						getResources(),
						a.getResourceId(1, 0));
				if (bitmap != null) {
					bitmaps = Collections.singletonList(bitmap);
					indexSequence = new int[] { 0 };
					maxHeight = bitmaps.get(0).getHeight();
				} else {
					// An empty list makes onDraw return before it reads indexSequence.
					bitmaps = Collections.emptyList();
				}
			}
		} finally {
			a.recycle();
		}
		
		// A missing state attribute reads as 0, so animation starts at once by default.
		if (initialState == 0) {
			startAnimation();
		}
	}

	/**
	 * For negative speed, x is mirrored across the clip width so the strip moves right; for
	 * example, width 1080, bitmap 200 and x 0 give 880.
	 */
	private float adjustX(float w, float x) {
		return (speed < 0f ? (clipRect.width() - w - x) : x);
	}

	private Bitmap getBitmap(int i) {
		return bitmaps.get(indexSequence[i]);
	}
	
	/**
	 * The flag stops repeated calls from posting extra frames.
	 */
	public void startAnimation() {
		if (!animating) {
			animating = true;
			postInvalidateOnAnimation();
		}
	}
	
	public void stopAnimation() {
		if (animating) {
			animating = false;
			invalidate();
		}
	}

	/**
	 * Before drawing, each bitmap that has fully left the view moves the offset back by its width
	 * and advances the index; for example, an offset of -250 with 200 px bitmaps becomes -50 on
	 * the next bitmap. Bitmaps are then tiled from the offset until the clip width is covered.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (canvas == null || bitmaps.isEmpty()) {
			return;
		}
		canvas.getClipBounds(clipRect);

		Bitmap currentBitmap;
		float w;
		float o;

		currentBitmap = getBitmap(currentIndex);
		while (offset <= -currentBitmap.getWidth()) {
			offset += currentBitmap.getWidth();
			currentIndex = (currentIndex + 1) % indexSequence.length;
			currentBitmap = getBitmap(currentIndex);
		}
		
		o = offset;
		for (int i = 0; o < clipRect.width(); ++i) {
			currentBitmap = getBitmap((currentIndex + i) % indexSequence.length);
			w = currentBitmap.getWidth();
			canvas.drawBitmap(currentBitmap, adjustX(w, o), 0.0f, null);
			o += w;
		}
		
		// The offset always shrinks by the magnitude of speed, while adjustX applies the
		// direction; with speed 0 the frame stays still and no new frame is posted.
		if (animating && speed != 0f) {
			offset -= Math.abs(speed);
			postInvalidateOnAnimation();
		}
	}

	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width follows the parent's measure spec, but height is always maxHeight, whatever the
		// spec asks for.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight);
	}

	public void setSpeed(float speed) {
		this.speed = speed;
		// A new speed, including a change of sign, takes effect on the next frame.
		if (animating) {
			postInvalidateOnAnimation();
		}
	}
	
}
