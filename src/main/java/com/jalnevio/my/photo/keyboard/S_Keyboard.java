/*
 * Input method service that builds its keyboard view and layout once, refreshes the enter key for
 * each field it starts on, and turns key codes into edits on the current input connection.
 * onCreateInputView must run before onStartInputView or onCurrentInputMethodSubtypeChanged, since
 * both use the fields it sets. The shift flag lives here and is pushed to the keyboard layout on
 * each toggle.
 */
package com.jalnevio.my.photo.keyboard;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;

/** The photo keyboard's input method: types into the focused field over the chosen background. **/
public class S_Keyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

	/* The keyboard view. */
	MyKeyboardView keyboardView;

	/* The keyboard. */
	ImeKeyboard keyboard;

	/* Whether letters are typed as capitals. */
	boolean shifted;

	@Override
	public View onCreateInputView() {
		keyboardView = (MyKeyboardView) getLayoutInflater().inflate(R.layout.input, null);
		keyboard = new ImeKeyboard(this, R.xml.qwerty);
		keyboardView.setKeyboard(keyboard);
		keyboardView.setOnKeyboardActionListener(this);
		return keyboardView;
	}

	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		// The enter key's look follows the field's imeOptions; setting the keyboard again makes
		// the view take the change.
		keyboard.updateEnterKeyIcon(getResources(), info.imeOptions);
		keyboardView.setKeyboard(keyboard);
	}

	@Override
	public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
		keyboardView.setSubtypeOnSpaceKey(subtype);
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			// Removes one character before the cursor and none after it.
			getCurrentInputConnection().deleteSurroundingText(1, 0);
		} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
			// Shift toggles and stays on until it is pressed again, not just for one letter:
			// typing a, shift, b, space, 1 gives aB 1, because toUpperCase leaves space and digits
			// alone.
			shifted = !shifted;
			keyboard.setShifted(shifted);
			keyboardView.invalidateAllKeys();
		} else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
			requestHideSelf(0);
		} else if (primaryCode == -100) {
			// The options code, sent by a long press of cancel, opens this keyboard's settings.
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			// Any code not handled above is taken as the character to type.
			char code = (char) primaryCode;
			// sendKeyChar sends '\n' as the enter key.
			sendKeyChar(shifted ? Character.toUpperCase(code) : code);
		}
	}

	@Override
	public void onText(CharSequence text) {
		getCurrentInputConnection().commitText(text, 1);
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
