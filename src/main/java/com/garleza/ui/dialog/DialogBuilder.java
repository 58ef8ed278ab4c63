/*
 * Builds configured platform dialogs through a nested fluent Builder that records settings and
 * applies them all in build. build either inflates the stock alert layout and fills in its title,
 * message and two buttons, or takes a caller's view and wires click handlers onto buttons found by
 * id inside it. Either way, each button calls its matching listener with the dialog and the
 * clicked view's id, or dismisses the dialog when no listener was given. The outer class adds only
 * a show that does nothing while the dialog is already showing.
 */
package com.garleza.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ViewUtil;

public class DialogBuilder extends Dialog {

	public DialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
	}

	public static final Builder create(Context context) {
		return new Builder(context);
	}

	@Override
	public void show() {
		if (!isShowing()) {
			super.show();
		}
	}

	/**
	 * Settings live only in fields until build. Setters can be called in any order and the last
	 * call for a field wins, except that the two message sources are kept apart and resolved in
	 * defaultLayout.
	 */
	public static class Builder {
		private Context mContext;
		private String mTitle;
		private CharSequence mMsg;
		private Spannable mMsgSpannable;
		private String mPositiveButton;
		private String mNegativeButtonText;
		private DialogInterface.OnClickListener mNListener;
		private DialogInterface.OnClickListener mPListener;
		private View mView;
		/**
		 * When true, build makes the dialog uncancelable by back key and outside touch, ignoring
		 * mCancel, and defaultLayout hides the negative button and its divider.
		 */
		private boolean mIsTip;
		private boolean mIsCustom;
		/**
		 * A value of -1 means not set. build applies these fields only when they differ from -1,
		 * or for colors only when their flag is set, so the layout's own values stay otherwise.
		 */
		private int mNegBtnId = -1;
		private int mNTextColor = -1;
		private boolean mNTextColorSet;
		/**
		 * Used only when mIsTip is false; true also turns on cancel by outside touch.
		 */
		private boolean mCancel = true;
		private View mContentView;
		private int mPosBtnId = -1;
		private int mPTextColor = -1;
		private boolean mPTextColorSet;
		private int mMessageTextColor = -1;
		private boolean mMessageTextColorSet;
		private int mWindowWidth = DisplayUtil.getPopWindowWidth();
		private int mMsgLineSpacing = -1;
		private int mTitleColor = -1;
		private boolean mTitleColorSet;
		private int mTitleSize = -1;
		/**
		 * Defaults to a one-line title cut with an ellipsis at the end.
		 */
		private boolean mSingleLine = true;
		private int mMsgTextSize = -1;

		public Builder(Context context) {
			mContext = context;
		}

		/**
		 * 设置自定义布局，自定义布局有2种设置条件 1：setContentView中间设置View 2：setOnClickListener的时候需要重新定义2次，
		 * 实际上传入的时候内部再一次封装了
		 * 
		 * @param view
		 * @return
		 */
		public Builder setView(View view) {
			mView = view;
			mIsCustom = true;
			return this;
		}

		/**
		 * 对话框模式，强制模式为点击1次，提示形式为返回键和屏幕都取消
		 * 
		 * @param isTip
		 * @return
		 */
		public Builder setDialogType(boolean isTip) {
			mIsTip = isTip;
			return this;
		}

		public DialogBuilder build() {
			final DialogBuilder dialog = new DialogBuilder(mContext, R.style.dialog_style);
			// With no custom view, the stock layout is inflated. With one, only buttons registered
			// by id get listeners, and the caller's view is otherwise used as it is.
			if (mView == null) {
				mView = defaultLayout(dialog);
			} else {// 自定义布局按钮还需额外添加监听事件
				if (mIsCustom) {
					if (mNegBtnId != -1) {
						// The id must name a view inside the custom view, since findViewById
						// returns null otherwise and the call on that result fails.
						mView.findViewById(mNegBtnId).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (mNListener != null) {
									// Listeners get the clicked view's id as the which argument,
									// not a DialogInterface button constant, and dismissing is
									// then up to them.
									mNListener.onClick(dialog, view.getId());
								} else {
									dialog.dismiss();
								}
							}
						});
					}
					if (mPosBtnId != -1) {
						mView.findViewById(mPosBtnId).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (mPListener != null) {
									mPListener.onClick(dialog, view.getId());
								} else {
									dialog.dismiss();
								}
							}
						});
					}
				}
			}
			dialog.setContentView(mView);
			// Tip mode overrides setCancelable: neither the back key nor an outside touch closes
			// the dialog.
			if (mIsTip) {
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
			} else {
				// The outside-touch flag is only turned on when cancelable; otherwise it is not
				// touched here.
				dialog.setCancelable(mCancel);
				if (mCancel) {
					dialog.setCanceledOnTouchOutside(true);
				}
			}
			// The root gets a fixed width of mWindowWidth pixels and wraps its height. This is set
			// after setContentView, on the view already attached to the dialog.
			mView.setLayoutParams(new FrameLayout.LayoutParams(mWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			return dialog;
		}

		private View defaultLayout(final DialogBuilder dialog) {
			// Inflated with a null parent; the root size is set later in build.
			View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_alert, null);
			LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.ll_dialog_bg);
			TextView txt_title = (TextView) view.findViewById(R.id.tv_dialog_title);
			TextView txt_msg = (TextView) view.findViewById(R.id.tv_dialog_content);
			TextView btn_neg = (TextView) view.findViewById(R.id.tv_dialog_cancel);
			TextView btn_pos = (TextView) view.findViewById(R.id.tv_dialog_ok);
			/**
			 * 初始化标题显示
			 */
			if (mNTextColorSet) {
				// Colors are applied only when their flag is set, because -1 is itself a valid
				// color int (opaque white) and cannot mark "unset".
				btn_neg.setTextColor(mNTextColor);
			}
			if (mTitleColorSet) {
				txt_title.setTextColor(mTitleColor);
			}
			if (mTitleSize != -1) {
				// setTextSize with one argument takes scaled pixels (sp).
				txt_title.setTextSize(mTitleSize);
			}
			if (mSingleLine) {
				txt_title.setSingleLine();
				txt_title.setEllipsize(TextUtils.TruncateAt.END);
			} else {
				txt_title.setSingleLine(false);
			}
			if (mPTextColorSet) {
				btn_pos.setTextColor(mPTextColor);
			}
			if (mMsgLineSpacing != -1) {
				// The value is extra spacing in pixels added to each line; the existing multiplier
				// is kept.
				txt_msg.setLineSpacing(mMsgLineSpacing, txt_msg.getLineSpacingMultiplier());
			}
			if (mMsgTextSize != -1) {
				txt_msg.setTextSize(mMsgTextSize);
			}
			if (mMessageTextColorSet) {
				txt_msg.setTextColor(mMessageTextColor);
			}
			if (mContentView != null) {
				txt_msg.setVisibility(View.GONE);
				// Index 1 places the custom view right after the first child of the background
				// layout, and the message text is hidden in its place.
				lLayout_bg.addView(mContentView, 1);
			}
			if (!TextUtils.isEmpty(mTitle)) {
				// The title is made visible only for non-empty text.
				txt_title.setVisibility(View.VISIBLE);
				txt_title.setText(mTitle);
			}
			// Non-empty mMsg text takes precedence; the Spannable is used only when that text is
			// null or empty.
			if (!TextUtils.isEmpty(mMsg)) {
				txt_msg.setText(mMsg);
			} else if (mMsgSpannable != null) {
				txt_msg.setText(mMsgSpannable);
			}
			if (!TextUtils.isEmpty(mPositiveButton)) {
				btn_pos.setText(mPositiveButton);
			}
			if (!TextUtils.isEmpty(mNegativeButtonText)) {
				btn_neg.setText(mNegativeButtonText);
			}
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mPListener != null) {
						mPListener.onClick(dialog, view.getId());
					} else {
						dialog.dismiss();
					}
				}
			});
			btn_neg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mNListener != null) {
						mNListener.onClick(dialog, view.getId());
					} else {
						dialog.dismiss();
					}
				}
			});
			/**
			 * 强制模式需要隐藏2个控件
			 */
			if (mIsTip) {
				// Tip mode leaves only the positive button, so the divider and the negative button
				// are removed together.
				View img_line = view.findViewById(R.id.dialog_line);
				img_line.setVisibility(View.GONE);
				btn_neg.setVisibility(View.GONE);
			}
			return view;
		}

		public Builder setTitle(String title) {
			mTitle = title;
			return this;
		}

		public Builder setWindowWidth(int windowWidth) {
			mWindowWidth = windowWidth;
			return this;
		}

		public Builder setMessage(CharSequence msg) {
			mMsg = msg;
			return this;
		}

		public Builder setMessageTextSize(int textSize) {
			mMsgTextSize = textSize;
			return this;
		}

		public Builder setMessageTextLineSpacing(int lineSpace) {
			mMsgLineSpacing = lineSpace;
			return this;
		}

		/**
		 * Spannable is a CharSequence, so an argument typed as Spannable selects this overload as
		 * the more specific one and is stored apart from mMsg.
		 */
		public Builder setMessage(Spannable msgSpannable) {
			mMsgSpannable = msgSpannable;
			return this;
		}

		public Builder setTitleColor(@ColorInt int color) {
			mTitleColor = color;
			mTitleColorSet = true;
			return this;
		}

		public Builder setTitleSize(int titleSize) {
			mTitleSize = titleSize;
			return this;
		}

		public Builder setTitleSingleLine(boolean singleLine) {
			mSingleLine = singleLine;
			return this;
		}

		public Builder setMessageTextColor(@ColorInt int color) {
			mMessageTextColor = color;
			mMessageTextColorSet = true;
			return this;
		}

		public Builder setMessage(@StringRes int msg) {
			// The string is resolved at call time, not in build.
			mMsg = ViewUtil.getResources().getString(msg);
			return this;
		}

		public Builder setCancelable(boolean cancel) {
			mCancel = cancel;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.mPositiveButton = text;
			this.mPListener = listener;
			return this;
		}

		/**
		 * Passing a color also sets its flag, so even -1 is applied as a color.
		 */
		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener, @ColorInt int textColor) {
			this.mPositiveButton = text;
			this.mPListener = listener;
			this.mPTextColor = textColor;
			this.mPTextColorSet = true;
			return this;
		}

		/**
		 * Keeps any earlier text; only the listener changes.
		 */
		public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
			this.mPListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.mNegativeButtonText = text;
			this.mNListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener, @ColorInt int textColor) {
			this.mNegativeButtonText = text;
			this.mNListener = listener;
			this.mNTextColor = textColor;
			this.mNTextColorSet = true;
			return this;
		}

		public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
			this.mNListener = listener;
			return this;
		}

		public Builder setNegativeButton(@StringRes int text, DialogInterface.OnClickListener listener) {
			// Resolves the text through the application context and delegates, so any button color
			// set earlier stays.
			setNegativeButton(mContext.getApplicationContext().getString(text), listener);
			return this;
		}

		/**
		 * Takes effect only with setView, where build looks this id up in the custom view. It
		 * shares mPListener with setPositiveButton, so whichever is called last sets the listener.
		 */
		public Builder setCustomPositiveButton(@IdRes int posBtnId, DialogInterface.OnClickListener listener) {
			this.mPosBtnId = posBtnId;
			this.mPListener = listener;
			return this;
		}

		public Builder setCustomNegativeButton(@IdRes int negBtnId, DialogInterface.OnClickListener listener) {
			this.mNegBtnId = negBtnId;
			this.mNListener = listener;
			return this;
		}

		public Builder setPositiveButton(@StringRes int text, DialogInterface.OnClickListener listener) {
			setPositiveButton(mContext.getApplicationContext().getString(text), listener);
			return this;
		}

		/**
		 * 中间为自定义View
		 * 
		 * @param view
		 * @return
		 */
		public Builder setContentView(View view) {
			// Only the stock layout uses this; with setView it is ignored.
			mContentView = view;
			return this;
		}
	}
}
