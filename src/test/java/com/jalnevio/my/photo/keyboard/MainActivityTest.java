/*
 * Launches the main screen as the launcher does and checks its preview, button labels and popup,
 * and what each button starts. Its static helpers are shared by the other test classes: launch,
 * the resource a drawable came from, and the class of the next started activity.
 */
package com.jalnevio.my.photo.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.android.internal.view.IInputMethodManager;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's jobs 1-7, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	static int resId(Drawable drawable) {
		// Robolectric records the resource id that a drawable was inflated from, so assertions
		// compare ids instead of images.
		return shadowOf(drawable).getCreatedFromResId();
	}

	static String startedClass(Activity activity) {
		// Takes the next started intent off the shadow's queue, so two calls see two different
		// starts; with none started it fails.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void opensWithAdPreviewAndWordedButtons() {
		MainActivity activity = launch();
		assertTrue(activity.findViewById(R.id.adView1) instanceof AdView);
		// With no path stored, the preview shows keybg_back.
		assertEquals(R.drawable.keybg_back, resId(activity.backImage.getBackground()));
		assertEquals("Select image", activity.selectImageButton.getText().toString());
		assertEquals("Choose keyboard", activity.chooseKeyboardButton.getText().toString());
		assertEquals("Enable keyboard", activity.enableKeyboardButton.getText().toString());
		assertEquals("Help", activity.helpButton.getText().toString());
	}

	@Test
	public void previewFollowsThePresetInPrefs() {
		// Stored before launch, path 4 makes the preview keybg4.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("path", 4).commit();
		assertEquals(R.drawable.keybg4, resId(launch().backImage.getBackground()));
	}

	@Test
	public void selectImageOpensTheBackgroundScreen() {
		MainActivity activity = launch();
		activity.selectImageButton.performClick();
		assertEquals(KayboardLayoutSelectActivity.class.getName(), startedClass(activity));
	}

	@Test
	public void chooseKeyboardShowsThePicker() {
		MainActivity activity = launch();
		List<String> asked = new ArrayList<>();
		// The system's input method manager: records what the app asks of it.
		Object system = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IInputMethodManager.class },
				(proxy, method, args) -> {
					asked.add(method.getName());
					return null;
				});
		// The input method manager reads its service from this cached static field. The proxy is
		// put there so the picker request is recorded, and the old value is restored in finally so
		// later tests get the real one.
		Class<?> invoker = ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.inputmethod.IInputMethodManagerGlobalInvoker");
		Object before = ReflectionHelpers.getStaticField(invoker, "sServiceCache");
		ReflectionHelpers.setStaticField(invoker, "sServiceCache", system);
		try {
			activity.chooseKeyboardButton.performClick();
		} finally {
			ReflectionHelpers.setStaticField(invoker, "sServiceCache", before);
		}
		// Exactly one call, the picker request, is expected.
		assertEquals(List.of("showInputMethodPickerFromClient"), asked);
	}

	@Test
	public void enableKeyboardOpensInputMethodSettings() {
		MainActivity activity = launch();
		activity.enableKeyboardButton.performClick();
		// Enable opens the system input method settings, checked by action name.
		assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void helpOpensTheHelpScreen() {
		MainActivity activity = launch();
		activity.helpButton.performClick();
		assertEquals(Help.class.getName(), startedClass(activity));
	}

	@Test
	public void popupButtonsHideThePopup() {
		MainActivity activity = launch();
		View popup = activity.findViewById(R.id.popup);
		// The popup shows at launch; OK and cancel each hide it, so it is shown again between the
		// two clicks.
		assertEquals(View.VISIBLE, popup.getVisibility());
		((Button) activity.findViewById(R.id.btn_ok)).performClick();
		assertEquals(View.GONE, popup.getVisibility());
		popup.setVisibility(View.VISIBLE);
		((Button) activity.findViewById(R.id.btn_cancel)).performClick();
		assertEquals(View.GONE, popup.getVisibility());
	}

	@Test
	public void everyScreenRunsAgainstTheAdStandIns() {
		launch();
		assertTrue(Robolectric.buildActivity(KayboardLayoutSelectActivity.class).setup().get().findViewById(R.id.adView2) instanceof AdView);
		assertTrue(Robolectric.buildActivity(ImageSelection.class).setup().get().findViewById(R.id.adView1) instanceof AdView);
		assertTrue(Robolectric.buildActivity(Help.class).setup().get().findViewById(R.id.adView1) instanceof AdView);
		ActivityController<ExitActivity> exit = Robolectric.buildActivity(ExitActivity.class);
		// exitUrl is set before setup, as the exit screen tests do.
		exit.get().exitUrl = "";
		assertTrue(exit.setup().get().findViewById(R.id.adView1) instanceof AdView);
	}

	@Test
	public void backOpensTheExitScreen() {
		MainActivity activity = launch();
		activity.onBackPressed();
		assertEquals(ExitActivity.class.getName(), startedClass(activity));
	}
}
