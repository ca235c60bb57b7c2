/*
 * Draws one icon-font glyph next to, above or in place of the view's text, with both centred
 * inside the padding. The constructor reads the icon strings, colour, size and padding from XML
 * attributes and loads the glyph font from assets. onMeasure sizes the view from the icon and text
 * bounds that were last measured. Each onDraw first refreshes those bounds and paints through
 * prepareIconSetting and prepareTextSetting, then positions both strings itself. When there is no
 * icon string, the normal TextView drawing is used.
 */
package com.brirozo.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;


/**
 * 内部图片只是作为文本的一部分
 */
public class CenterIconTextView extends AppCompatTextView {

    public static final String ICON_FONT_PATH = "iconfont/hotel.ttf";
    public static final int DEFAULT_ICON_TEXT_SIZE = 40;
    public static final int DEFAULT_ICON_PADDING = 0;
    public static final int DEFAULT_TEXT_SIZE = 14;

    public Context mContext;
    public Typeface mIconFont; //字体
    /**
     * mIconText holds whichever of the four icon strings prepareIconSetting picked, and it is the
     * string actually drawn.
     */
    public String mIconLeftText, mIconRightText, mIconCenterText, mIconTopText, mIconText;
    public Paint mTextPaint, mIconPaint;
    public Rect mTextBound, mIconBound; //宽高
    public TextPaint mIconTextPaint, mContentTextPaint;
    /**
     * mIconWidth and mIconHeight are at least mIconTextSize, so an icon whose bounds are still
     * empty reserves a square of the icon size.
     */
    public int mIconTextSize, mIconWidth, mIconHeight;

    public String mContentText;
    public ColorStateList mIconTextColor;
    public int mIconPadding;
    /**
     * mWidth and mHeight are set in onMeasure and read by onDraw, so positions in onDraw come from
     * the last measure pass.
     */
    public int mWidth, mHeight;

    public CenterIconTextView(Context context) {
        this(context, null);
    }

    public CenterIconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterIconTextView);
        mIconLeftText = typedArray.getString(R.styleable.CenterIconTextView_iconLeft);
        mIconTopText = typedArray.getString(R.styleable.CenterIconTextView_iconTop);
        mIconRightText = typedArray.getString(R.styleable.CenterIconTextView_iconRight);
        mIconCenterText = typedArray.getString(R.styleable.CenterIconTextView_iconCenter);

        try {
            // Any exception from this lookup is ignored, and mIconTextColor keeps its earlier
            // value.
            mIconTextColor = getResources().getColorStateList(typedArray.getResourceId(R.styleable.CenterIconTextView_iconColor, R.color.textBlack));
        } catch (Exception e) {
        }

        // Sizes given in XML arrive in pixels already; the fallback converts 40 dp with the
        // display metrics, e.g. 120 px at density 3.
        mIconTextSize = typedArray.getDimensionPixelSize(R.styleable.CenterIconTextView_iconSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ICON_TEXT_SIZE, getResources().getDisplayMetrics()));
        mIconPadding = typedArray.getDimensionPixelSize(R.styleable.CenterIconTextView_iconPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ICON_PADDING, getResources().getDisplayMetrics()));

        typedArray.recycle();

        mIconPaint = new Paint();
        mIconBound = new Rect();
        mIconTextPaint = new TextPaint();

        // The typeface is loaded once per view instance and reused by every draw.
        mIconFont = Typeface.createFromAsset(mContext.getAssets(), ICON_FONT_PATH);
        mTextPaint = new Paint();
        mTextBound = new Rect();

        // The first measure pass sees bounds at the view's text size. prepareTextSetting measures
        // again before each draw.
        mContentText = getText().toString();
        mTextPaint.setTextSize(getTextSize());
        if (!TextUtils.isEmpty(mContentText))
            mTextPaint.getTextBounds(mContentText, 0, mContentText.length(), mTextBound);
    }


    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5, truncated to 26.
     */
    private int dip2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Picks the icon in the order left, right, top, centre, and the first non-empty one wins. If
     * the chosen string is empty, nothing is measured and the icon paint is left untouched.
     */
    private void prepareIconSetting() {
        if (!TextUtils.isEmpty(mIconLeftText)) {
            mIconText = mIconLeftText;
        } else if (!TextUtils.isEmpty(mIconRightText)) {
            mIconText = mIconRightText;
        } else if (!TextUtils.isEmpty(mIconTopText)) {
            mIconText = mIconTopText;
        } else if (!TextUtils.isEmpty(mIconCenterText)) {
            mIconText = mIconCenterText;
        }
        if (TextUtils.isEmpty(mIconText))
            return;

        mIconPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Resolves the colour list for the current drawable state, such as pressed or selected,
        // with 0 as the fallback for a state the list does not cover.
        mIconPaint.setColor(mIconTextColor.getColorForState(getDrawableState(), 0));
        mIconPaint.setTextSize(mIconTextSize);
        mIconPaint.getTextBounds(mIconText, 0, mIconText.length(), mIconBound);

        // set copies every attribute of mIconPaint, including its default LEFT alignment, so a
        // CENTER alignment set by an earlier onDraw is reset before each frame.
        mIconTextPaint.set(mIconPaint);
        if (mIconFont != null)
            mIconTextPaint.setTypeface(mIconFont);
    }

    private void prepareTextSetting() {
        mContentText = getText().toString();
        if (TextUtils.isEmpty(mContentText))
            return;

        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setTypeface(getTypeface());
        mTextPaint.getTextBounds(mContentText, 0, mContentText.length(), mTextBound);

        // getPaint returns the TextView's own paint, so the copied settings also apply to what
        // super.onDraw draws with. The paint is only assigned for non-empty text, and onDraw reads
        // it only in that case.
        mContentTextPaint = getPaint();
        mContentTextPaint.set(mTextPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        prepareIconSetting();
        prepareTextSetting();

        float textBaseYOffset = 0;
        float iconBaseYOffset = 0;
        //图片竖直居中
        if (mIconBound != null) {
            mIconWidth = Math.max(mIconBound.width(), mIconTextSize);
            mIconHeight = Math.max(mIconBound.height(), mIconTextSize);
            Paint.FontMetrics fontMetrics = mIconTextPaint.getFontMetrics();
            // This baseline offset centres the glyph box on a y value. With top -40 and bottom 10
            // it is 50/2 - 10 = 15, so a baseline 15 px below the centre puts the box 25 px above
            // and 25 px below it.
            iconBaseYOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        }

        //文字竖直居中
        if (TextUtils.isEmpty(mContentText) || TextUtils.isEmpty(mIconText)) {
            if (!TextUtils.isEmpty(mIconText) && TextUtils.isEmpty(mContentText)) {
                mIconTextPaint.setTextAlign(Paint.Align.CENTER);
                // The halving is integer division done before the float conversion, so a content
                // width of 101 gives 50.
                float x = (mWidth - getPaddingStart() - getPaddingEnd()) / 2 + getPaddingStart();
                float y = iconBaseYOffset + (mHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop();
                canvas.drawText(mIconText, x, y, mIconTextPaint);
            } else if (!TextUtils.isEmpty(mContentText)) {
                // Text without an icon is drawn entirely by TextView.
                super.onDraw(canvas);
            }
        } else {
            Paint.FontMetrics fontMetrics = mContentTextPaint.getFontMetrics();
            textBaseYOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

            float iconX = 0, iconY = 0, textX = 0, textY = 0;

            // A top icon stacks icon, padding and text as one block centred vertically. With a
            // height of 300, no padding, an icon of 120 and text of 40, the free 140 leaves 70
            // above, so the icon centre is at 130 and the text centre at 210, each then shifted by
            // its baseline offset.
            if (!TextUtils.isEmpty(mIconTopText)) {
                mContentTextPaint.setTextAlign(Paint.Align.CENTER);
                mIconTextPaint.setTextAlign(Paint.Align.CENTER);

                iconX = ((mWidth - getPaddingStart() - getPaddingEnd()) / 2 + getPaddingStart());
                iconY = ((mHeight - getPaddingTop() - getPaddingBottom() - mIconHeight - mIconPadding - mTextBound.height()) / 2) + getPaddingTop() + mIconHeight / 2 + iconBaseYOffset;
                textX = iconX;
                textY = ((mHeight - getPaddingTop() - getPaddingBottom() - mIconHeight - mIconPadding - mTextBound.height()) / 2) + getPaddingTop() + mIconHeight + mIconPadding + mTextBound.height() / 2 + textBaseYOffset;

            } else if (!TextUtils.isEmpty(mIconLeftText)) {
                // A left icon starts at the start padding, and the text follows after the icon
                // width plus padding; both share the vertical centre.
                iconX = getPaddingStart();
                iconY = (mHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() + iconBaseYOffset;
                textX = iconX + mIconWidth + mIconPadding;
                textY = (mHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() + textBaseYOffset;
            } else if (!TextUtils.isEmpty(mIconRightText)) {
                float contentTextStartX = getPaddingStart();
                textX = contentTextStartX;
                textY = (mHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() + textBaseYOffset;
                // The icon goes after the measured text width because the text starts at the start
                // padding with LEFT alignment.
                iconX = contentTextStartX + mTextBound.width() + mIconPadding;
                iconY = (mHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() + iconBaseYOffset;
            }

            // Both strings are drawn here with the paints prepared above, and super.onDraw is not
            // called on this path.
            canvas.drawText(mIconText, iconX, iconY, mIconTextPaint);
            canvas.drawText(mContentText, textX, textY, mContentTextPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSpecModel == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        } else {
            // A non-exact width sums start and end padding, icon padding, the icon box and the
            // text width, all taken from bounds measured in the constructor or the last onDraw.
            mWidth = getPaddingStart() + getPaddingEnd() + mIconPadding;
            if (mIconBound != null) {
                mIconWidth = Math.max(mIconBound.width(), mIconTextSize);
                mWidth += mIconWidth;
            }

            if (mTextBound != null)
                mWidth += mTextBound.width();

            // With a left icon, the width takes the full size offered by an AT_MOST parent. Only
            // AT_MOST caps the width; UNSPECIFIED keeps the computed width.
            if (!TextUtils.isEmpty(mIconLeftText)) {
                mWidth = widthSpecModel == MeasureSpec.AT_MOST ? widthSpecSize : mWidth;
            } else {
                mWidth = widthSpecModel == MeasureSpec.AT_MOST ? Math.min(mWidth, widthSpecSize) : mWidth;
            }
        }

        if (heightSpecModel == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else {
            mHeight = getPaddingTop() + getPaddingBottom();
            int finalHeight = 0;
            if (mIconBound != null) {
                mIconHeight = Math.max(mIconBound.height(), mIconTextSize);
                finalHeight = mIconHeight;
            }

            if (mTextBound != null) {
                finalHeight = Math.max(finalHeight, mTextBound.height());
            }

            // A top icon stacks the icon, icon padding and text heights. Otherwise the taller of
            // icon and text is used.
            if (!TextUtils.isEmpty(mIconTopText)) {
                mHeight += mIconHeight + mIconPadding;
                if (mTextBound != null) {
                    mHeight += mTextBound.height();
                }
            } else {
                mHeight += finalHeight;
            }

            // Under AT_MOST the height is capped at the parent's limit, while UNSPECIFIED keeps
            // the sum.
            mHeight = heightSpecModel == MeasureSpec.AT_MOST ? Math.min(mHeight, heightSpecSize) : mHeight;
        }


        setMeasuredDimension(mWidth, mHeight);

    }

    /**
     * Wraps a single colour in a ColorStateList so that every state uses it. Only a redraw is
     * requested, since the size does not change.
     */
    public void setIconColor(int textColor) {
        mIconTextColor = ColorStateList.valueOf(textColor);
        invalidate();
    }

    /**
     * Size is given in dp.
     */
    public void setIconSize(int size) {
        mIconTextSize = dip2px(size);
        // requestLayout is needed because the icon size feeds both the measured width and the
        // measured height.
        requestLayout();
        invalidate();
    }

    public void setIconLeft(String iconLeft) {
        this.mIconLeftText = iconLeft;
        requestLayout();
        invalidate();
    }

    /**
     * Only a redraw is requested, so the measured size is not recomputed here.
     */
    public void setIconRight(String iconRight) {
        this.mIconRightText = iconRight;
        invalidate();
    }

    public void setIconCenter(String iconCenter) {
        this.mIconCenterText = iconCenter;
        invalidate();
    }

    /**
     * Resolves a string resource id to the icon text before delegating.
     */
    public void setIconTop(int iconId) {
        setIconTop(getResources().getString(iconId));
    }

    public void setIconTop(String iconTop) {
        this.mIconTopText = iconTop;
        requestLayout();
        invalidate();
    }
}
