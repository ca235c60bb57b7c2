/*
 * A title bar view that inflates the title_bar layout into itself through data binding and keeps
 * the binding for every setter. The setters control the title, the back button, a progress bar, a
 * lock-status refresh view, a divider, and right-side actions. A right image action and a right
 * text action share one slot, so showing one hides the other. The second right button is not part
 * of that rule.
 */
package com.ttlock.hotel.tenant.ui;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.databinding.TitleBarBinding;

public class TitlebarLayout extends FrameLayout{

	/**
	 * Holds the same context that was passed to super, which getContext() also returns.
	 */
	public Context context;
	public TitleBarBinding binding;

	public TitlebarLayout(Context context){
		super(context);
		this.context = context;
		init();
	}
	
	public TitlebarLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public TitlebarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	private void init(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaches to this FrameLayout, so the bar's views become its children. Each constructor
		// calls this, so binding is set before any setter can run.
		binding = DataBindingUtil.inflate(inflater, R.layout.title_bar, this, true);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
	}

	public void showProgress(boolean visible){
		// GONE rather than INVISIBLE, so a hidden progress bar takes no space.
		int visibility = visible ? View.VISIBLE : View.GONE;
		binding.progressBar.setVisibility(visibility);
	}

	public void showLockStatus(boolean visible){
		binding.ftvRefreshLockStatus.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setTitle(String title, OnClickListener clickTitleListener){
		setTitle(title);
		setTitleClickListener(clickTitleListener);
	}

	/**
	 * The color is a color value, not a resource id. A null title leaves both the text and the
	 * color unchanged.
	 */
	public void setTitle(String title, int color){
		if(title != null){
			binding.tvTitle.setText(title);
			binding.tvTitle.setTextColor(color);
		}
	}

	
	public void setTitle(int titleId){
		binding.tvTitle.setText(titleId);
	}

	/**
	 * A null title is ignored and keeps the previous text.
	 */
	public void setTitle(String title){
		if(title != null){
			binding.tvTitle.setText(title);
		}
	}

	public void setTitleClickListener(OnClickListener titleListener){
		binding.tvTitle.setOnClickListener(titleListener);
	}
	
	public void setClickBackListener(OnClickListener listener){
		binding.btnBack.setOnClickListener(listener);
	}
	
	public void setLeftImage(int leftImageId){
		// Replaces the back button's icon without changing its click listener.
		binding.btnBack.setImageResource(leftImageId);
	}
	
	public void hideBackBtn(){
		binding.btnBack.setVisibility(GONE);
	}

	public void transparentBg(){
		// Resource id 0 removes the background entirely.
		binding.rootView.setBackgroundResource(0);
	}
	
	public void hideActionBtn(){
		binding.ivBtnRight.setVisibility(GONE);
	}

	public void showBottomLine(boolean show){
		binding.dividerLine.setVisibility(show ? VISIBLE : GONE);
	}
	/**
	 * 右侧action的资源。
	 * 带点击事件。
	 */
	public void setRightButtonAction(int imageId, OnClickListener listener){
		// An id of 0 or less leaves the current image and its visibility alone. A null listener
		// keeps the earlier one.
		if(imageId > 0){
			binding.ivBtnRight.setVisibility(View.VISIBLE);
			binding.ivBtnRight.setImageResource(imageId);
		}
		
		if(listener != null){
			binding.ivBtnRight.setOnClickListener(listener);
		}
		
		// Text and image actions share the right slot, so a visible image hides the text action.
		if(binding.ivBtnRight.getVisibility() == View.VISIBLE){
			binding.tvAction.setVisibility(View.GONE);
		}
		
	}

	public void setRightBtnCorlor(int textColor){
		// Takes a color resource id and resolves it, unlike setTitle(String, int), which takes a
		// color value.
		binding.tvAction.setTextColor(getContext().getResources().getColor(textColor));
	}

	public void setRefershLockStatusListener(OnClickListener listener){
		// Setting a listener also makes the view visible.
		binding.ftvRefreshLockStatus.setVisibility(View.VISIBLE);
		binding.ftvRefreshLockStatus.setOnClickListener(listener);
	}
	
	/**
	 * Always shows the text action and hides the image action, the reverse of
	 * setRightButtonAction.
	 */
	public void setRightTextAction(int textResId, OnClickListener clickListener){
		binding.tvAction.setVisibility(View.VISIBLE);
		binding.tvAction.setText(textResId);
		
		if(clickListener != null){
			binding.tvAction.setOnClickListener(clickListener);
		}
		
		if(binding.ivBtnRight.getVisibility() == View.VISIBLE){
			binding.ivBtnRight.setVisibility(View.GONE);
		}
	}

	/**
	 * Visibility comes from the caller, but the image action is hidden even when visible is false,
	 * so the right slot can end up empty.
	 */
	public void setRightTextAction(int textResId,OnClickListener clickListener,boolean visible){
		setRightTextVisible(visible);
		binding.tvAction.setText(textResId);

		if(clickListener != null){
			binding.tvAction.setOnClickListener(clickListener);
		}

		if(binding.ivBtnRight.getVisibility() == View.VISIBLE){
			binding.ivBtnRight.setVisibility(View.GONE);
		}
	}

	public void setRightTextVisible(boolean visible){
		binding.tvAction.setVisibility(visible ? View.VISIBLE : View.GONE);
	}


	public void showRightButton(boolean visible){
		binding.ivBtnRight.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Does not interact with the text action or the first right button. As with the first right
	 * button, an id of 0 or less and a null listener are ignored.
	 */
	public void setSecondRightButtonAction(int imageId, OnClickListener listener){
		if(imageId > 0){
			binding.ivBtnSecondRight.setVisibility(View.VISIBLE);
			binding.ivBtnSecondRight.setImageResource(imageId);
		}
		
		if(listener != null){
			binding.ivBtnSecondRight.setOnClickListener(listener);
		}
	}
	
	public void setRightButtonActionVisibility(int visibility){
		// Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
		binding.ivBtnRight.setVisibility(visibility);
	}
	
	/**
	 * Changes only the text. Visibility and the click listener stay as they were.
	 */
	public void setRightActionText(int resId){
		if(binding.tvAction != null){
			binding.tvAction.setText(resId);
		}
	}
}
