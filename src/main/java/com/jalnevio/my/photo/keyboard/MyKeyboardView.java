package com.jalnevio.my.photo.keyboard;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodSubtype;

/**This Class Is Used To Provide The Keyboard Layout To The Provided Edit Fields*/
@SuppressLint("NewApi") 
public class MyKeyboardView extends KeyboardView {

	/** The shared preferences. */
	static SharedPreferences prefs;
	
	/** The keyboard background type. */
	int keyboardBackgroundType;
	
	/** The keyboard path. */
	static String keyboardPath;

	/** The path of the photo this view shows as its background. */
	private String backgroundPath;
	private Context context;

	public MyKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Replaces the app-wide static prefs each time a view is built with this constructor.
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);

	}

	/**
	 * This constructor leaves context and prefs as they were.
	 */
	public MyKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	/* (non-Javadoc)
	 * @see android.inputmethodservice.KeyboardView#onDraw(android.graphics.Canvas)
	 */
	@Override
	public void onDraw(Canvas canvas) {

		// Any exception while drawing, such as a missing font asset, is swallowed so a draw never
		// crashes the keyboard.
		try {
			super.onDraw(canvas);

			Paint textPaint = new Paint();
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setTextSize(25);
			textPaint.setColor(Color.BLACK);
			
			// The background is re-read from prefs on every draw, so a new choice shows without
			// restarting the input method. It uses the same codes as MainActivity.
			keyboardBackgroundType = prefs.getInt("path", 6);
			if (keyboardBackgroundType != 6) {
				if (keyboardBackgroundType == 0) {
					keyboardPath = prefs.getString("new", "");

					// The photo is decoded once per path: setting a new background invalidates
					// the view, which would draw and decode again without end.
					if (!keyboardPath.equals("") && !keyboardPath.equals(backgroundPath)) {
						// decodeFile returns null for an unreadable file, which leaves the
						// drawable with no bitmap.
						Bitmap bitmap = BitmapFactory.decodeFile(keyboardPath);
						setBackground(new BitmapDrawable(bitmap));
						backgroundPath = keyboardPath;
					}
				} else if (keyboardBackgroundType == 1) {

					setBackgroundResource(R.drawable.keybg1);
					textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font1.ttf"));
				} else if (keyboardBackgroundType == 2) {

					setBackgroundResource(R.drawable.keybg2);
					textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font2.ttf"));
				} else if (keyboardBackgroundType == 3) {

					setBackgroundResource(R.drawable.keybg3);
					textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font3.ttf"));
				} else if (keyboardBackgroundType == 4) {

					setBackgroundResource(R.drawable.keybg4);
				} else if (keyboardBackgroundType == 5) {
					setBackgroundResource(R.drawable.keybg5);
				}

			} else {
				setBackgroundResource(R.drawable.keybg_back);

			}
		} catch (Exception e) {
			e.toString();
		}
	}

	/* (non-Javadoc)
	 * @see android.inputmethodservice.KeyboardView#onLongPress(android.inputmethodservice.Keyboard.Key)
	 */
	@Override
	protected boolean onLongPress(Keyboard.Key key) {

		// Assumes every key has at least one code.
		if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {

			// Long press on the cancel key sends the options key code
			getOnKeyboardActionListener().onKey(-100, null);
			return true;
		} else {
			return super.onLongPress(key);
		}

	}

	/**
	 * Codes For The Input Helper for the Instance.
	 *
	 * @param subtype the subtype
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	void setSubtypeOnSpaceKey(final InputMethodSubtype subtype) {

		// The current keyboard must be an ImeKeyboard, or this cast throws ClassCastException.
		final ImeKeyboard keyboard = (ImeKeyboard) getKeyboard();
		keyboard.setSpaceIcon(getResources().getDrawable(subtype.getIconResId()));
		// Every key is redrawn so the new space icon appears.
		invalidateAllKeys();
	}

}
