/*
 * Draws a text row with an optional glyph from an asset icon font at the start and an optional
 * drawable pinned to the end padding, all vertically centred. The constructor reads the glyph, its
 * colour, size and padding, and the end drawable with its size from XML attributes. onMeasure
 * fills in an unset end drawable size from the drawable's intrinsic size, then sums paddings,
 * icon, text and drawable. onDraw refreshes paints and bounds, draws the end drawable, and then
 * either hands the text to TextView or positions the icon and text itself.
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

import androidx.appcompat.widget.AppCompatTextView;


public class IconFontItemView extends AppCompatTextView {

    public static final String ICON_FONT_PATH = "iconfont/iconfont.ttf";
    public static final int DEFAULT_ICON_TEXT_SIZE = 40;
    public static final int DEFAULT_ICON_PADDING = 4;
    public static final int DEFAULT_TEXT_SIZE = 14;

    public Context mContext;
    public Typeface mIconFont; //字体
    public String mIconLeftText;
    public Paint mTextPaint, mIconPaint;
    public Rect mTextBound, mIconBound; //宽高
    public TextPaint mIconTextPaint, mContentTextPaint;
    public int mIconTextSize, mIconWidth, mIconHeight;

    public String mContentText;
    public int mIconTextColor;
    public int mIconPadding;
    public int mWidth, mHeight;
    /**
     * mEndDrawable stays null unless alignEndDrawable names a resource, and both onMeasure and
     * onDraw check for null before using it.
     */
    public Drawable mEndDrawable = null;
    public int mEndDrawableWidth;
    /**
     * A width or height of 0 means unset, and onMeasure then replaces it with the drawable's
     * intrinsic size.
     */
    public int mEndDrawableHeight;

    public IconFontItemView(Context context) {
        this(context, null);
    }

    public IconFontItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconFontItemView);
        mIconLeftText = typedArray.getString(R.styleable.IconFontItemView_fontIconLeft);
        // getColor resolves the resource id to one fixed colour, falling back to textHintGrey, so
        // state changes do not alter the icon colour.
        mIconTextColor = getResources().getColor(typedArray.getResourceId(R.styleable.IconFontItemView_fontIconColor, R.color.textHintGrey));
        mIconTextSize = typedArray.getDimensionPixelSize(R.styleable.IconFontItemView_fontIconSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ICON_TEXT_SIZE, getResources().getDisplayMetrics()));
        mIconPadding = typedArray.getDimensionPixelSize(R.styleable.IconFontItemView_fontIconPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ICON_PADDING, getResources().getDisplayMetrics()));
        int resource = typedArray.getResourceId(R.styleable.IconFontItemView_alignEndDrawable, 0);
        if (resource != 0) {
            mEndDrawable = getResources().getDrawable(resource);
            // Both end sizes default to 0 dp, which is 0 px and marks them as unset.
            mEndDrawableHeight = typedArray.getDimensionPixelSize(R.styleable.IconFontItemView_endDrawableHeight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
            mEndDrawableWidth = typedArray.getDimensionPixelSize(R.styleable.IconFontItemView_endDrawableWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        }

        typedArray.recycle();

        mIconPaint = new Paint();
        mIconBound = new Rect();
        mIconTextPaint = new TextPaint();


        mIconFont = Typeface.createFromAsset(mContext.getAssets(), ICON_FONT_PATH);
        mTextPaint = new Paint();
        mTextBound = new Rect();

        // As in CenterIconTextView, this measures with the view's text size until
        // prepareTextSetting runs.
        mContentText = getText().toString();
        mTextPaint.setTextSize(getTextSize());
        if (!TextUtils.isEmpty(mContentText))
            mTextPaint.getTextBounds(mContentText, 0, mContentText.length(), mTextBound);
    }


    private int dip2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void prepareIconSetting() {
        // With no left icon, the icon paint and mIconBound keep their previous values.
        if (TextUtils.isEmpty(mIconLeftText)) return;
        mIconPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mIconPaint.setColor(mIconTextColor);
        mIconPaint.setTextSize(mIconTextSize);
        mIconPaint.getTextBounds(mIconLeftText, 0, mIconLeftText.length(), mIconBound);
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

        // The TextView's own paint receives the copied settings, so super.onDraw uses them too.
        mContentTextPaint = getPaint();
        mContentTextPaint.set(mTextPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Refreshing here is what updates mTextBound and mIconBound, which the next onMeasure
        // reads.
        prepareTextSetting();
        prepareIconSetting();

        if (mEndDrawable != null) {
            // The drawable is right-aligned within the end padding and centred vertically. With
            // width 400, end padding 16, a 24×24 drawable and height 100, the bounds are 360, 38,
            // 384, 62.
            mEndDrawable.setBounds(mWidth - getPaddingEnd() - mEndDrawableWidth, mHeight / 2 - mEndDrawableHeight / 2,
                    mWidth - getPaddingEnd(), mHeight / 2 + mEndDrawableHeight / 2);
            mEndDrawable.draw(canvas);
        }
        //文字竖直居中
        if (TextUtils.isEmpty(mIconLeftText) || TextUtils.isEmpty(mContentText)) {
            // An icon without text, or text without an icon, is left to TextView, so the glyph is
            // only drawn when text is present as well.
            super.onDraw(canvas);
        } else {
            Paint.FontMetrics fontMetrics = mContentTextPaint.getFontMetrics();
            // This uses the same centring offset as CenterIconTextView: half the font box height
            // minus its bottom, e.g. top -40 and bottom 10 give 15.
            float textBaseYOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

            Paint.FontMetrics iconFontMetrics = mIconTextPaint.getFontMetrics();
            float iconTextBaseYOffset = (iconFontMetrics.bottom - iconFontMetrics.top) / 2 - iconFontMetrics.bottom;

            float iconX, textX;
            float iconY, textY;

            // The icon box is at least mIconTextSize wide, so the text starts at a fixed offset
            // even after a narrow glyph. For example, an icon size of 120 and a glyph width of 90
            // put the text at start padding + 120 + icon padding.
            mIconWidth = Math.max(mIconBound.width(), mIconTextSize);
            mIconHeight = Math.max(mIconBound.height(), mIconTextSize);
            iconX = getPaddingStart() + 0;
            iconY = (mHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() + iconTextBaseYOffset;
            canvas.drawText(mIconLeftText, iconX, iconY, mIconTextPaint);

            textX = iconX + mIconWidth + mIconPadding;
            textY = (mHeight - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop() + textBaseYOffset;
            canvas.drawText(mContentText, textX, textY, mContentTextPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (mEndDrawable != null) {
            // An end size of 0 or less is replaced by the drawable's intrinsic size, and later
            // passes keep that value.
            mEndDrawableWidth = mEndDrawableWidth <= 0 ? mEndDrawable.getIntrinsicWidth() : mEndDrawableWidth;
            mEndDrawableHeight = mEndDrawableHeight <= 0 ? mEndDrawable.getIntrinsicHeight() : mEndDrawableHeight;
        }

        if (widthSpecModel == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        } else {
            // A left icon adds its box, at least the icon size, as in onDraw.
            mWidth = getPaddingStart() + getPaddingEnd() + mEndDrawableWidth + mTextBound.width() + mIconPadding;
            if (!TextUtils.isEmpty(mIconLeftText))
                mWidth += Math.max(mIconBound.width(), mIconTextSize);
            // AT_MOST caps the sum at the parent's limit, while UNSPECIFIED keeps it.
            mWidth = widthSpecModel == MeasureSpec.AT_MOST ? Math.min(mWidth, widthSpecSize) : mWidth;
        }

        if (heightSpecModel == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else {
            // The height includes mIconTextSize even without a left icon, so before the AT_MOST
            // cap the row is never shorter than the icon size plus padding.
            mHeight = getPaddingTop() + getPaddingBottom() + Math.max(mEndDrawableHeight, Math.max(mIconTextSize, mTextBound.height()));
            mHeight = heightSpecModel == MeasureSpec.AT_MOST ? Math.min(mHeight, heightSpecSize) : mHeight;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    public void setLeftIconText(String text) {
        mIconLeftText = text;
        // requestLayout is needed because whether a left icon exists changes the measured width.
        requestLayout();
        invalidate();
    }

    public void setLeftIconColor(int textColor) {
        // Only a redraw is requested, and prepareIconSetting applies the new colour on the next
        // onDraw.
        mIconTextColor = textColor;
        invalidate();
    }


    /**
     * Size is given in dp and rounded to pixels.
     */
    public void setLeftIconSize(int size) {
        // dip2px converts the size to pixels, e.g. 20 dp at density 2 gives 40 px.
        mIconTextSize = dip2px(size);
        requestLayout();
        invalidate();
    }
}
