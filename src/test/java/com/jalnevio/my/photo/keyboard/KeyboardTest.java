/*
 * Tests the input method service by building it with Robolectric, creating its view, and starting
 * input on an EditText through the service's InputMethod interface, so keys reach a real input
 * connection. Backgrounds are driven by writing default prefs and calling onDraw. Calls to the
 * system side are caught by a proxy placed in the service's private-operations field.
 */
package com.jalnevio.my.photo.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import com.android.internal.infra.AndroidFuture;
import com.android.internal.inputmethod.IInputMethodPrivilegedOperations;
import com.android.internal.inputmethod.InputMethodPrivilegedOperations;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The input method (jobs 20-24), bound as the system binds it when a field gets focus. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

	private S_Keyboard ime;
	private MyKeyboardView view;
	private EditText field;

	@Before
	public void bind() {
		ime = Robolectric.buildService(S_Keyboard.class).create().get();
		// Creates the view and keyboard that onStartInputView needs.
		view = (MyKeyboardView) ime.onCreateInputView();
	}

	/** Focuses a field in a shown activity and starts input on it with the given IME options. */
	private void focus(int imeOptions) {
		ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
		Activity activity = shown.get();
		field = new EditText(activity);
		field.setSingleLine();
		field.setImeOptions(imeOptions);
		activity.setContentView(field);
		// Window focus lets the field take focus before input starts on it.
		shown.windowFocusChanged(true);
		field.requestFocus();
		EditorInfo info = new EditorInfo();
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
		// startInput binds the field's connection for getCurrentInputConnection; onStartInputView
		// then sets the enter key from the same EditorInfo that the field filled.
		ime.onStartInputView(info, false);
	}

	/**
	 * Finds a key by its first code and throws when the current keyboard has none.
	 */
	private Keyboard.Key key(int code) {
		for (Keyboard.Key key : view.getKeyboard().getKeys()) {
			if (key.codes[0] == code) {
				return key;
			}
		}
		throw new AssertionError("no key " + code);
	}

	@Test
	public void keyboardShowsOverTheBackgroundThatPrefsName() throws IOException {
		focus(EditorInfo.IME_ACTION_NONE);
		assertTrue(view.getKeyboard() instanceof ImeKeyboard);
		PreferenceManager.getDefaultSharedPreferences(ime).edit().putInt("path", 2).commit();
		// The view reads path on each draw: 2 gives the keybg2 drawable.
		view.onDraw(new Canvas());
		assertEquals(R.drawable.keybg2, MainActivityTest.resId(view.getBackground()));

		File photo = new File(ime.getCacheDir(), "saved.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// path 0 makes the view decode the file named under new; the 20-pixel width shows that it
		// is that picture.
		PreferenceManager.getDefaultSharedPreferences(ime).edit().putInt("path", 0).putString("new", photo.getPath()).commit();
		view.onDraw(new Canvas());
		Drawable shown = view.getBackground();
		assertEquals(20, ((BitmapDrawable) shown).getBitmap().getWidth());
		view.onDraw(new Canvas());
		assertSame("the next draw keeps the decoded photo", shown, view.getBackground());
	}

	@Test
	public void keysTypeIntoTheFocusedField() {
		focus(EditorInfo.IME_ACTION_NONE);
		int[] typed = { 'a', Keyboard.KEYCODE_SHIFT, 'b', ' ', '1' };
		for (int code : typed) {
			// Shift stays on after b, yet space and 1 are typed unchanged.
			ime.onKey(code, null);
		}
		// Idles the main looper before reading the field, so queued edits are applied.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("aB 1", field.getText().toString());
		// Delete takes only the last character, the 1.
		ime.onKey(Keyboard.KEYCODE_DELETE, null);
		assertEquals("aB ", field.getText().toString());
	}

	@Test
	public void enterKeyFollowsTheFieldsAction() {
		focus(EditorInfo.IME_ACTION_GO);
		// Key code 10 is the enter key: GO gives the label Go, SEARCH gives an icon with no label,
		// and a field flagged no-enter-action gives the down arrow.
		assertEquals("Go", key(10).label);
		assertNull(key(10).icon);
		focus(EditorInfo.IME_ACTION_SEARCH);
		assertNull(key(10).label);
		assertEquals(R.drawable.search, MainActivityTest.resId(key(10).icon));
		focus(EditorInfo.IME_ACTION_NONE | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
		assertEquals(R.drawable.downarrow, MainActivityTest.resId(key(10).icon));
	}

	@Test
	public void cancelHidesTheKeyboardAndItsLongPressOpensTheMainScreen() {
		List<String> asked = new ArrayList<>();
		// The system's side of the input method: records what the keyboard asks of it.
		IInputMethodPrivilegedOperations system = (IInputMethodPrivilegedOperations) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { IInputMethodPrivilegedOperations.class }, (proxy, method, args) -> {
					// Each call's name is logged and any AndroidFuture argument is completed, so a
					// caller waiting on one is not left pending.
					asked.add(method.getName());
					for (Object arg : args) {
						if (arg instanceof AndroidFuture) {
							((AndroidFuture<?>) arg).complete(null);
						}
					}
					return null;
				});
		// Replaces the service's private operations so that hideMySoftInput goes to the proxy
		// instead of the system.
		ReflectionHelpers.<InputMethodPrivilegedOperations>getField(ime, "mPrivOps").set(system);
		focus(EditorInfo.IME_ACTION_NONE);
		ime.onKey(Keyboard.KEYCODE_CANCEL, null);
		assertTrue(asked.toString(), asked.contains("hideMySoftInput"));

		Keyboard.Key cancel = key(Keyboard.KEYCODE_CANCEL);
		// The cancel key's hit area sits lower than its drawn box: a point 5 below its bottom
		// counts, and a point 5 below its top does not.
		assertTrue(cancel.isInside(cancel.x + 1, cancel.y + cancel.height + 5));
		assertFalse(cancel.isInside(cancel.x + 1, cancel.y + 5));

		// A long press of cancel opens the main screen; because it is started from the service,
		// the intent must carry FLAG_ACTIVITY_NEW_TASK.
		view.onLongPress(cancel);
		Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), settings.getComponent().getClassName());
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void subtypeChangePutsItsIconOnTheSpaceKey() {
		focus(EditorInfo.IME_ACTION_NONE);
		// A subtype with an icon puts that icon on the space key.
		ime.onCurrentInputMethodSubtypeChanged(new InputMethodSubtype.InputMethodSubtypeBuilder()
				.setSubtypeIconResId(R.drawable.subtype_icon).build());
		assertEquals(R.drawable.subtype_icon, MainActivityTest.resId(key(' ').icon));
	}
}
