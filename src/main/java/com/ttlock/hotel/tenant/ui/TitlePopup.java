/*
 * Shows a list of ActionItem titles in a popup anchored to a view, with an open animation on show
 * and a close animation before every dismissal. addAction and cleanAction only change the list and
 * set a dirty flag; show() rebuilds the adapter when that flag is set, measures one row, works out
 * a position and opens the window. Tapping a row or calling dismiss() plays the close animation,
 * and the window only really closes when that animation ends. For a tap, the registered listener
 * is called after the window has closed.
 */
package com.ttlock.hotel.tenant.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.model.ActionItem;
import com.ttlock.hotel.tenant.ui.animation.AnimatorUtils;
import com.ttlock.hotel.tenant.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * 标题栏buttonPopup
 * 单列模式
 */
public class TitlePopup extends PopupWindow {
    /**
     * Right-hand margin in pixels, subtracted when show() works out the horizontal offset.
     */
    public final int LIST_PADDING = 10;

    /**
     * Screen bounds of the anchor view, rewritten on every show() call.
     */
    public Rect mRect = new Rect();

    public final int[] mLocation = new int[2];
    /**
     * Passed to showAtLocation, so the offsets computed in show() are measured from the screen's
     * top-left.
     */
    public int popupGravity = Gravity.NO_GRAVITY;

    public int mScreenWidth;
    /**
     * Set in the constructor to the usable height, which is the screen height minus the navigation
     * bar. show() compares against it to decide whether to open above the anchor.
     */
    public int mScreenHeight;

    /**
     * Set by addAction and cleanAction and cleared by populateActions, so the adapter is rebuilt
     * only when the items have changed since the last show().
     */
    public boolean mIsDirty;

    /**
     * Cached height of the first row, 0 until it is measured. Nothing resets it once it is
     * positive, so later changes to the items keep the first measurement.
     */
    public int menuItemHeight;


    /**
     * 菜单项放入List中
     */
    public ArrayList<ActionItem> mActionItems = new ArrayList<ActionItem>();

    public Context mContext;


    /**
     * 菜单按钮监听事件
     */
    public OnItemOnClickListener mItemOnClickListener;

    public ListView mListView;

    public TitlePopup(Context context) {
        this(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    public TitlePopup(Context context, int width, int height) {
        this.mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        mScreenWidth = DisplayUtil.getScreenWidth(mContext);
        mScreenHeight = DisplayUtil.getScreenHeight(mContext);
        Point point = DisplayUtil.getNavigationBarSize(mContext);
        // Takes off the navigation bar height, so an anchor that sits behind the bar also counts
        // as past the bottom.
        mScreenHeight = mScreenHeight - point.y;


        setWidth(width);
        setHeight(height);

        // A non-null background is what lets a PopupWindow dismiss on outside touches and the back
        // key on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());

        setContentView(LayoutInflater.from(mContext).inflate(R.layout.popup_content_list, null));

        // Must come after setContentView, because initUI looks up the list inside the inflated
        // content.
        initUI();

        menuItemHeight = 0;

    }


    /**
     * 初始化items
     */
    private void initItemView() {

    }


    private void populateActions() {
        mIsDirty = false;

        // A new adapter reads mActionItems live, so getCount and getView always reflect the
        // current list.
        mListView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return mActionItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mActionItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView;
                // Styling is applied only to newly created views. Recycled views already have it
                // and only get their text replaced.
                if (convertView == null) {
                    textView = new TextView(mContext);
                    textView.setTextColor(mContext.getResources().getColor(android.R.color.white));
                    textView.setTextSize(14);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(0, 10, 0, 10);
                    textView.setSingleLine(true);
                } else {
                    textView = (TextView) convertView;
                }

                textView.setText(mActionItems.get(position).mTitle);

                return textView;
            }
        });
    }


    private void initUI() {
        mListView = (ListView) getContentView().findViewById(R.id.content_list_popup);
        // The tap closes the popup through the close animation, which then calls the listener with
        // this position.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击时先加米入出动画

                showOpenCloseAnimation(false, position);
            }
        });

        mListView.setLayoutAnimation(getLayoutAnimation());
    }

    /**
     * 获得菜单按钮的监听
     *
     */
    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    public void setItemOnClickListener(OnItemOnClickListener listener) {
        this.mItemOnClickListener = listener;
    }

    /**
     * 增加菜单项
     */
    public void addAction(ActionItem action) {
        if (action != null) {
            mActionItems.add(action);
            mIsDirty = true;
        }
    }

    /**
     * 清除菜单项
     */
    public void cleanAction() {
        if (!mActionItems.isEmpty()) {
            mActionItems.clear();
            mIsDirty = true;
        }
    }

    /**
     * 根据位置得到菜单项
     */
    public ActionItem getAction(int position) {
        // Out-of-range positions, including any position on an empty list, return null instead of
        // throwing.
        if (position < 0 || position >= mActionItems.size()) {
            return null;
        }

        return mActionItems.get(position);
    }


    @Override
    public void dismiss() {
        // Does not close the window directly. super.dismiss() runs in the animator's end callback.
        showOpenCloseAnimation(false);
    }

    /**
     * Measures row 0 from the adapter with unspecified size limits and caches the result. It
     * returns early if the height is already cached or the adapter is missing or empty, so
     * menuItemHeight can stay 0.
     */
    private void getMenuItemHeight() {
        if (menuItemHeight > 0) {
            return;
        }

        ListAdapter adapter = mListView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return;
        }

        View view = adapter.getView(0, null, mListView);
        view.measure(0, 0);
        menuItemHeight = view.getMeasuredHeight();
    }

    /**
     * 显示popupWindow
     */
    public void show(View view) {
        view.getLocationOnScreen(mLocation);
        int height = view.getHeight();
        int width = view.getWidth();

        mRect.set(mLocation[0], mLocation[1], mLocation[0] + width, mLocation[1] + height);
        if (mIsDirty) {
            // Must run before getMenuItemHeight, which reads the adapter this creates.
            populateActions();
        }

        getMenuItemHeight();
        int y = mRect.bottom;
        //如果底边的纵坐标超过屏幕高度的话，就显示在button的上面。
        if (mLocation[1] + height > mScreenHeight) {
            // Example: anchor top 1800, height 150, usable height 1900. Since 1950 > 1900, y =
            // 1800 - 60 - 18 = 1722 for a 60 px row. Only one row's height is used, not the whole
            // list.
            y = mRect.top - menuItemHeight - 18;
        }
        // The x offset comes from the screen width, not the anchor. With a width of 1080 and a
        // popup width of 400, x = 1080 - 10 - 200 = 870.
        showAtLocation(view, popupGravity, mScreenWidth - LIST_PADDING - this.getWidth() / 2, y);

        showOpenCloseAnimation(true);
    }

    /**
     * 利用属性动画制造菜单展开/收起的效果
     *
     * @param isOpen 由控件显示/收起的状态决定
     */
    private void showOpenCloseAnimation(boolean isOpen) {
        View contentView = getContentView();
        // Picks the open or close rotation for the whole content view. This version runs for 300
        // ms and is used by show() and dismiss().
        ObjectAnimator objectAnimator = isOpen ?
                AnimatorUtils.rotationOpenVertical(contentView) :
                AnimatorUtils.rotationCloseVertical(contentView);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后才执行父类的dismiss()
                if (!isOpen) {
                    // Calls the PopupWindow method directly, because calling the overridden
                    // dismiss() would start another close animation.
                    TitlePopup.super.dismiss();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * 利用属性动画制造菜单展开/收起的效果
     *
     * @param isOpen 由控件显示/收起的状态决定
     */
    private void showOpenCloseAnimation(boolean isOpen, final int clickPos) {
        // Same as the variant above, but for row taps it runs for 150 ms and also carries the
        // tapped position.
        View contentView = getContentView();
        ObjectAnimator objectAnimator = isOpen ?
                AnimatorUtils.rotationOpenVertical(contentView) :
                AnimatorUtils.rotationCloseVertical(contentView);
        objectAnimator.setDuration(150);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后才执行父类的dismiss()
                if (!isOpen) {

                    TitlePopup.super.dismiss();


                    // Runs after the window has closed. The item is read from mActionItems at that
                    // moment, using the position that was captured.
                    if (mItemOnClickListener != null) {
                        mItemOnClickListener.onItemClick(mActionItems.get(clickPos), clickPos);
                    }

                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * ListView的列表加载动画
     */
    private LayoutAnimationController getLayoutAnimation() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.popup_window_item_anim);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        // The delay between rows is 0.4 of the item animation's duration, and rows start in list
        // order from the top.
        lac.setDelay(0.4f);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return lac;
    }
}
