/*
 * Draws one row holding two text runs, with an optional drawable before the first text, one after
 * it, and one tied to the second text. The constructor reads styled attributes into fields and
 * builds a paint, a bounds rect and an ellipsizing TextPaint copy for each text. onMeasure
 * replaces unset drawable sizes with intrinsic ones and stores the chosen size in mWidth and
 * mHeight. onDraw reads those to center items vertically and to shorten text that would pass the
 * right edge, so it relies on a measure pass having run after any size change. Most setters
 * request a new layout and a redraw, but the color and typeface setters only redraw.
 */
package com.brirozo.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;


/**
 * A compound view containing two texts
 * The first text will be placed on the left
 * The second text follows the first one, or is aligned to the right side of the view
 * when secondAlignParentRight is set.
 * <p>
 * Support padding and drawable for both texts.
 * Use attribute firstDrawableLeft and secondDrawableRight to set the drawable in resource file.
 * Use firstText and secondText to set the text.
 */
public class TwoPartTextView extends View {
    /**
     * Size in dp, used as the fallback for both text sizes and converted to pixels with the
     * display metrics.
     */
    public static final int DEFAULT_TEXT_SIZE = 14;
    /**
     * Gap in dp, used as the fallback for every drawable padding and for the second text's left
     * gap; the drawable setters convert it with dip2px.
     */
    public static final int DEFAULT_DRAWABLE_PADDING = 4;
    public Context mContext;
    public int mFirstTextSize;
    public int mFirstTextColor;
    public String mFirstText;
    public Drawable mFirstDrawable = null;
    /**
     * A drawable width or height of 0 means "use the intrinsic size", which onMeasure fills in
     * before drawing.
     */
    public int mFirstDrawableHeight = 0;
    public int mFirstDrawableWidth = 0;
    public int mFirstDrawablePadding = 0;
    public Drawable mFirstRightDrawable = null;
    public int mFirstRightDrawableHeight = 0;
    public int mFirstRightDrawableWidth = 0;
    /**
     * Stays 0 unless a first-right drawable is given. onDraw's overflow test adds it and the
     * matching width whether or not the drawable exists, so a nonzero value would take space.
     */
    public int mFirstRightDrawablePadding = 0;

    public String mSecondText = null;
    public int mSecondTextSize;
    public int mSecondTextColor;
    public Drawable mSecondDrawable = null;
    public int mSecondDrawableHeight = 0;
    public int mSecondDrawableWidth = 0;
    public int mSecondDrawablePadding = 0;
    public boolean mSecondTextAlignRight = false;

    /**
     * In follow mode this is the gap after the first part. In right-aligned mode it is the least
     * gap kept between the first part and the second text.
     */
    public int mSecondTextPaddingLeft = 0;
    /**
     * Custom insets kept apart from the View padding. onDraw lays out only with these, while
     * onMeasure's wrap width adds both.
     */
    public int mLeftPadding = 0;
    public int mRightPadding = 0;
    public Paint mFirstTextPaint;
    /**
     * Cached pixel bounds of the first text, recomputed whenever the text or typeface is set; its
     * width is the unshortened width used by both measure and draw.
     */
    public Rect mFirstTextBound;
    /**
     * A copy of the first text paint used only to ellipsize and to measure the shortened string.
     */
    public TextPaint mFirstTextEllipsizePaint;

    public Paint mSecondTextPaint;
    public Rect mSecondTextBound;
    public TextPaint mSecordTextEllipsizePaint;

    /**
     * Set only in onMeasure and read by onDraw; both are 0 until the first measure pass.
     */
    public int mWidth;
    public int mHeight;

    public Rect mRect;

    public TwoPartTextView(Context context) {
        this(context, null);
    }

    public TwoPartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoPartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //get the attributes from the xml
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoPartTextView);
        mFirstText = a.getString(R.styleable.TwoPartTextView_firstText);
        // The attribute holds a color resource id, with textBlack as the fallback, and getColor
        // turns it into an ARGB value.
        mFirstTextColor = getResources().getColor(a.getResourceId(R.styleable.TwoPartTextView_firstTextColor, R.color.textBlack));
        mFirstTextSize = a.getDimensionPixelSize(R.styleable.TwoPartTextView_firstTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));
        mSecondText = a.getString(R.styleable.TwoPartTextView_secondText);
        mSecondTextColor = getResources().getColor(a.getResourceId(R.styleable.TwoPartTextView_secondTextColor, R.color.textHintGrey));
        mSecondTextSize = a.getDimensionPixelSize(R.styleable.TwoPartTextView_secondTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));
        mLeftPadding = a.getDimensionPixelSize(R.styleable.TwoPartTextView_leftPadding,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        mRightPadding = a.getDimensionPixelSize(R.styleable.TwoPartTextView_rightPadding,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        // Drawable sizes are read only when the drawable resource is present. Otherwise they stay
        // 0 and add nothing to the overflow sums in onDraw.
        int resourceId = a.getResourceId(R.styleable.TwoPartTextView_firstDrawableLeft, 0);
        if (resourceId != 0) {
            mFirstDrawable = getResources().getDrawable(resourceId);
            mFirstDrawableHeight = a.getDimensionPixelSize(R.styleable.TwoPartTextView_firstDrawableHeight,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            mFirstDrawableWidth = a.getDimensionPixelSize(R.styleable.TwoPartTextView_firstDrawableWidth,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        }
        // Read even without a left drawable, but measure and draw add it only when mFirstDrawable
        // is non-null.
        mFirstDrawablePadding = a.getDimensionPixelSize(R.styleable.TwoPartTextView_firstDrawablePadding,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_DRAWABLE_PADDING, getResources().getDisplayMetrics()));

        // Unlike the left drawable, this padding is read only when the drawable exists, so it
        // stays 0 otherwise.
        int resourceId1 = a.getResourceId(R.styleable.TwoPartTextView_firstDrawableRight, 0);
        if (resourceId1 != 0) {
            mFirstRightDrawable = getResources().getDrawable(resourceId1);
            mFirstRightDrawablePadding = a.getDimensionPixelSize(R.styleable.TwoPartTextView_firstDrawableRightPadding,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_DRAWABLE_PADDING, getResources().getDisplayMetrics()));
            mFirstRightDrawableWidth = a.getDimensionPixelSize(R.styleable.TwoPartTextView_firstDrawableRightWidth,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            mFirstRightDrawableHeight = a.getDimensionPixelSize(R.styleable.TwoPartTextView_firstDrawableRightHeight,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        }
        int resourceId2 = a.getResourceId(R.styleable.TwoPartTextView_secondDrawableRight, 0);
        if (resourceId2 != 0) {
            mSecondDrawable = getResources().getDrawable(resourceId2);
            mSecondDrawableHeight = a.getDimensionPixelSize(R.styleable.TwoPartTextView_secondDrawableHeight,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            mSecondDrawableWidth = a.getDimensionPixelSize(R.styleable.TwoPartTextView_secondDrawableWidth,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            mSecondDrawablePadding = a.getDimensionPixelSize(R.styleable.TwoPartTextView_secondDrawablePadding,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_DRAWABLE_PADDING, getResources().getDisplayMetrics()));
        }
        mSecondTextAlignRight = a.getBoolean(R.styleable.TwoPartTextView_secondAlignParentRight, false);
        // getDimensionPixelOffset truncates the pixel value instead of rounding it.
        mSecondTextPaddingLeft = a.getDimensionPixelOffset(R.styleable.TwoPartTextView_secondTextPaddingLeft,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_DRAWABLE_PADDING, getResources().getDisplayMetrics()));
        // Recycled after the last attribute read, because the TypedArray must not be used
        // afterwards.
        a.recycle();
        mFirstTextPaint = new Paint();
        mFirstTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mFirstTextPaint.setColor(mFirstTextColor);
        mFirstTextPaint.setTextSize(mFirstTextSize);
        mFirstTextBound = new Rect();
        // With null or empty text the bounds stay an empty rect, so the text adds 0 width and 0
        // height to measure.
        if (!TextUtils.isEmpty(mFirstText)) {
            mFirstTextPaint.getTextBounds(mFirstText, 0, mFirstText.length(), mFirstTextBound);
        }
        // Copied after size and color are set, so ellipsizing measures with the same metrics.
        // setTypeface later changes both.
        mFirstTextEllipsizePaint = new TextPaint(mFirstTextPaint);

        mSecondTextPaint = new Paint();
        mSecondTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mSecondTextBound = new Rect();
        mSecondTextPaint.setTextSize(mSecondTextSize);
        mSecondTextPaint.setColor(mSecondTextColor);
        if (!TextUtils.isEmpty(mSecondText)) {
            mSecondTextPaint.getTextBounds(mSecondText, 0, mSecondText.length(), mSecondTextBound);
        }
        // Copied after size and color are set, for the same reason as the first ellipsize paint.
        mSecordTextEllipsizePaint = new TextPaint(mSecondTextPaint);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 4dp at density 2.0 gives
     * 8.5, then 8, and at density 1.5 gives 6.5, then 6.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns "" for null text, but after setFirstText(null) the stored text is a single space, so
     * this returns " ".
     */
    public String getFirstText() {
        return mFirstText == null ? "" : mFirstText;
    }

    public String getSecondText() {
        return mSecondText == null ? "" : mSecondText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Lays items out left to right from mLeftPadding, tracking the next free x in contentLeft.
        // The View's own padding is not applied here.
        int left = 0;
        int top = 0;
        int paddingLeft = mLeftPadding;
        int contentLeft = left + paddingLeft;

        //first drawable
        int firstDrawableWidth = 0;
        if (mFirstDrawable != null) {
            firstDrawableWidth = mFirstDrawableWidth;

            // Centers the drawable on mHeight / 2. With a height of 40 and a drawable height of 20
            // the bounds run from 10 to 30.
            mFirstDrawable.setBounds(contentLeft, mHeight / 2 + top - mFirstDrawableHeight / 2, contentLeft + firstDrawableWidth,
                    mHeight / 2 + top + mFirstDrawableHeight / 2);
            mFirstDrawable.draw(canvas);
            contentLeft = paddingLeft + firstDrawableWidth + mFirstDrawablePadding;
        }
        //draw first text
        int firstTextWidth = 0;
        Paint.FontMetrics fontMetrics = mFirstTextPaint.getFontMetrics();
        // ascent is negative, so this offset moves the baseline down until the ascent-to-descent
        // box is centered. With ascent -14 and descent 4 the offset is 5, giving a baseline of 25
        // in a 40 px view.
        float baseLineLeft = -(fontMetrics.ascent + fontMetrics.descent) / 2;

        if (mFirstText != null) {
            String firstText = mFirstText;
            firstTextWidth = mFirstTextBound.width();
            // Room is kept for the first-right drawable, the second drawable and the right
            // padding, but not for the second text. For example, with mWidth 200, contentLeft 30,
            // text 150, right drawable 16 plus 8 padding and right padding 10, the sum is 214.
            // That leaves maxWidth = 200 - 30 - 8 - 16 - 10 = 136.
            if (contentLeft + firstTextWidth + mFirstRightDrawableWidth + mFirstRightDrawablePadding + mSecondDrawableWidth + mSecondDrawablePadding + mRightPadding > mWidth) {
                int maxWidth = mWidth - contentLeft - mFirstRightDrawablePadding - mFirstRightDrawableWidth - mSecondDrawableWidth - mSecondDrawablePadding - mRightPadding;
                firstText = TextUtils.ellipsize(firstText, mFirstTextEllipsizePaint, maxWidth, TextUtils.TruncateAt.END).toString();
                // Re-measures the shortened string so the items after it start right after the
                // ellipsis, not at the unshortened width.
                firstTextWidth = (int) mFirstTextEllipsizePaint.measureText(firstText);
            }
            canvas.drawText(firstText, contentLeft, mHeight / 2 + top + baseLineLeft,
                    mFirstTextPaint);
        }

        //first right drawable
        contentLeft += firstTextWidth;
        // contentLeft now sits at the end of the first text, whether it was drawn in full, drawn
        // shortened, or was null with a width of 0.
        int firstRightDrawableWidth = 0;
        if (mFirstRightDrawable != null) {
            firstRightDrawableWidth = mFirstRightDrawableWidth;
            // The padding goes before the drawable, which is placed right after the first text.
            contentLeft += mFirstRightDrawablePadding;
            mFirstRightDrawable.setBounds(contentLeft, mHeight / 2 + top - mFirstRightDrawableHeight / 2, contentLeft + firstRightDrawableWidth,
                    mHeight / 2 + top + mFirstRightDrawableHeight / 2);
            mFirstRightDrawable.draw(canvas);
            contentLeft = contentLeft + firstRightDrawableWidth;
        }
        if (mSecondText != null) {
            // draw second text
            fontMetrics = mSecondTextPaint.getFontMetrics();
            float baseLineRight = -(fontMetrics.ascent + fontMetrics.descent) / 2;
            // Remembers where the first part ends, so right-aligned text can be kept from
            // overlapping it.
            int firstPartRight = contentLeft;
            if (mSecondTextAlignRight) {
                // Right-aligned: the text ends at mWidth - mRightPadding, and moves further left
                // when a second drawable is pinned to the right edge.
                contentLeft = mWidth - mSecondTextBound.width() - mRightPadding;
                //draw second drawable
                if (mSecondDrawable != null) {
                    contentLeft -= (mSecondDrawableWidth + mSecondDrawablePadding);
                    // The drawable sits flush against the right padding, and the text stays
                    // mSecondDrawablePadding to its left.
                    int mLeft = mWidth - mSecondDrawableWidth - mRightPadding;
                    mSecondDrawable.setBounds(mLeft, mHeight / 2 + top - mSecondDrawableHeight / 2, mLeft + mSecondDrawableWidth,
                            mHeight / 2 + top + mSecondDrawableHeight / 2);
                    mSecondDrawable.draw(canvas);
                }

                // The text never starts before the first part plus the gap. For example, with
                // mWidth 200, right padding 10 and text width 60, it would start at 130, but a
                // first part ending at 150 with a gap of 8 moves it to 158. The check below then
                // finds 228 > 200 and shortens it to 32 px.
                contentLeft = Math.max(contentLeft, firstPartRight + mSecondTextPaddingLeft);

            } else {
                contentLeft += mSecondTextPaddingLeft;
            }
            String secondText = mSecondText;
            int secondTextWidth = mSecondTextBound.width();
            // The overflow test uses the unshortened bounds width. It keeps room for the second
            // drawable in both modes, since in right-aligned mode that drawable is already drawn
            // at the edge.
            if (contentLeft + mSecondTextBound.width() + mSecondDrawableWidth + mSecondDrawablePadding + mRightPadding > mWidth) {
                int maxWidth = mWidth - contentLeft - mSecondDrawableWidth - mSecondDrawablePadding - mRightPadding;
                secondText = TextUtils.ellipsize(secondText, mSecordTextEllipsizePaint, maxWidth, TextUtils.TruncateAt.END).toString();
                secondTextWidth = (int) mSecordTextEllipsizePaint.measureText(secondText);
            }

            canvas.drawText(secondText, contentLeft, mHeight / 2 + top + baseLineRight,
                    mSecondTextPaint);
            // Not aligned right, the second drawable follows the second text.
            if (!mSecondTextAlignRight && mSecondDrawable != null) {
                // Uses the possibly shortened width, so the drawable follows right after the drawn
                // text.
                contentLeft += secondTextWidth + mSecondDrawablePadding;
                mSecondDrawable.setBounds(contentLeft, mHeight / 2 + top - mSecondDrawableHeight / 2, contentLeft + mSecondDrawableWidth,
                        mHeight / 2 + top + mSecondDrawableHeight / 2);
                mSecondDrawable.draw(canvas);
            }
        }

    }

    /**
     * Sizes are written back to the fields, so a drawable set later through a setter reuses the
     * size already stored. Only a size still <= 0 falls back to the intrinsic size, and
     * getIntrinsicWidth/Height return -1 for drawables that have none.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (mFirstDrawable != null) {
            mFirstDrawableWidth = mFirstDrawableWidth <= 0 ? mFirstDrawable.getIntrinsicWidth() : mFirstDrawableWidth;
            mFirstDrawableHeight = mFirstDrawableHeight <= 0 ? mFirstDrawable.getIntrinsicHeight() : mFirstDrawableHeight;
        }
        if (mFirstRightDrawable != null) {
            mFirstRightDrawableWidth = mFirstRightDrawableWidth <= 0 ? mFirstRightDrawable.getIntrinsicWidth() : mFirstRightDrawableWidth;
            mFirstRightDrawableHeight = mFirstRightDrawableHeight <= 0 ? mFirstRightDrawable.getIntrinsicHeight() : mFirstRightDrawableHeight;
        }
        if (mSecondDrawable != null) {
            mSecondDrawableWidth = mSecondDrawableWidth <= 0 ? mSecondDrawable.getIntrinsicWidth() : mSecondDrawableWidth;
            mSecondDrawableHeight = mSecondDrawableHeight <= 0 ? mSecondDrawable.getIntrinsicHeight() : mSecondDrawableHeight;
        }
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            // The wrap width counts both the View padding and the custom left/right padding, plus
            // every drawable that is set, and is capped at an AT_MOST spec size.
            width = getPaddingLeft() + getPaddingRight()
                    + mFirstTextBound.width()
                    + mSecondTextPaddingLeft + mSecondTextBound.width()
                    + mLeftPadding + mRightPadding;
            if (mFirstDrawable != null)
                width += mFirstDrawableWidth + mFirstDrawablePadding;

            if (mFirstRightDrawable != null)
                width += mFirstRightDrawableWidth + mFirstRightDrawablePadding;

            if (mSecondDrawable != null)
                width += mSecondDrawableWidth + mSecondDrawablePadding;

            // An UNSPECIFIED spec keeps the full sum, while AT_MOST caps it at the given size.
            width = widthSpecMode == MeasureSpec.AT_MOST ? Math.min(width, widthSpecSize) : width;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY)
            height = heightSpecSize;
        else {
            // The wrap height is the tallest of the first text bounds and the first and second
            // drawable heights, plus the View's vertical padding. For example, a 17 px text with
            // 24 and 20 px drawables gives 24. The second text and the first-right drawable are
            // not counted.
            int desire = mFirstTextBound.height();
            desire = Math.max(desire, (mSecondDrawable != null && mFirstDrawable != null) ? Math.max(mFirstDrawableHeight, mSecondDrawableHeight) : (mFirstDrawable != null ? mFirstDrawableHeight : (mSecondDrawable != null ? mSecondDrawableHeight : 0)));
            height = desire + getPaddingBottom() + getPaddingTop();
        }
        // Cached for onDraw, which centers everything on mHeight / 2 and ellipsizes against
        // mWidth.
        mWidth = width;
        mHeight = height;
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * The stored drawable size and padding are kept, and the new drawable takes them at the next
     * measure and draw.
     */
    public void setFirstDrawable(Drawable firstDrawable) {
        mFirstDrawable = firstDrawable;
        requestLayout();
        invalidate();
    }

    public void setFirstRightDrawable(Drawable firstRightDrawable) {
        mFirstRightDrawable = firstRightDrawable;
        // Resets the padding to the default dp value, replacing any padding set in XML. The
        // intrinsic-size fallback applies at the measure pass requested here.
        mFirstRightDrawablePadding = firstRightDrawable == null ? 0 : dip2px(DEFAULT_DRAWABLE_PADDING);
        requestLayout();
        invalidate();
    }

    /**
     * Null becomes a single space, so the bounds call and drawing always get a non-null string.
     */
    public void setFirstText(String firstText) {
        mFirstText = firstText;
        if (mFirstText == null)
            mFirstText = " ";
        mFirstTextPaint.getTextBounds(mFirstText, 0, mFirstText.length(), mFirstTextBound);
        requestLayout();
        invalidate();
    }

    public void setSecondDrawable(Drawable secondDrawable) {
        mSecondDrawable = secondDrawable;
        // As with the first-right drawable, the padding becomes the default dp value and the size
        // is resolved at the measure requested here.
        mSecondDrawablePadding = secondDrawable == null ? 0 : dip2px(DEFAULT_DRAWABLE_PADDING);
        requestLayout();
        invalidate();
    }

    /**
     * Same null handling as setFirstText. The second text therefore never returns to null, so
     * onDraw keeps drawing it, along with its drawable and gap.
     */
    public void setSecondText(String secondText) {
        mSecondText = secondText;
        if (mSecondText == null)
            mSecondText = " ";
        mSecondTextPaint.getTextBounds(mSecondText, 0, mSecondText.length(), mSecondTextBound);
        requestLayout();
        invalidate();
    }

    /**
     * Changes only the paint color, so a redraw is enough and no new measure is requested.
     */
    public void setSecondTextColor(int mSecondTextColor) {
        this.mSecondTextColor = mSecondTextColor;
        mSecondTextPaint.setColor(mSecondTextColor);
        invalidate();
    }

    /**
     * A null typeface is ignored. All four paints are updated so that ellipsizing measures in the
     * same face as drawing, and bounds are recomputed only for non-empty text, matching the
     * constructor.
     */
    public void setTypeface(Typeface typeface) {
        if (typeface == null)
            return;
        mSecondTextPaint.setTypeface(typeface);
        mFirstTextPaint.setTypeface(typeface);
        mSecordTextEllipsizePaint.setTypeface(typeface);
        mFirstTextEllipsizePaint.setTypeface(typeface);
        if (!TextUtils.isEmpty(mFirstText))
            mFirstTextPaint.getTextBounds(mFirstText, 0, mFirstText.length(), mFirstTextBound);
        if (!TextUtils.isEmpty(mSecondText))
            mSecondTextPaint.getTextBounds(mSecondText, 0, mSecondText.length(), mSecondTextBound);
        invalidate();
    }
}
