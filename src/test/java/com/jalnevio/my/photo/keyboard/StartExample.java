/*
 * Launches MainActivity and prints its view tree, then brings S_Keyboard up as the framework does
 * for a focused field and prints its keys row by row. The service is driven in the framework's
 * order: create the input view, start input on an EditText's connection, then start the input
 * view.
 */
package com.jalnevio.my.photo.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not one of the tests: launches MainActivity as the launcher does and prints
 * what its screen shows, then binds S_Keyboard as the system does when a text field gets focus and
 * prints its keys.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() {
		MainActivity main = MainActivityTest.launch();
		System.out.println("== " + main.getTitle());
		print(main.findViewById(android.R.id.content), "");

		S_Keyboard ime = Robolectric.buildService(S_Keyboard.class).create().get();
		ime.onCreateInputView();
		EditText field = new EditText(main);
		EditorInfo info = new EditorInfo();
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
		ime.onStartInputView(info, false);
		System.out.println("== keyboard (" + ime.keyboardView.getClass().getSimpleName() + ")");
		StringBuilder row = new StringBuilder();
		// Keys are grouped by y: a change in y flushes the row, so keys at y 0, 0, 60 print as two
		// lines, and a first row not at 0 prints an empty line first.
		int y = 0;
		for (Keyboard.Key key : ime.keyboard.getKeys()) {
			if (key.y != y) {
				System.out.println(row);
				row.setLength(0);
				y = key.y;
			}
			row.append(key.label != null ? key.label : key.icon != null ? "[icon " + key.codes[0] + "]" : "[" + key.codes[0] + "]").append(' ');
		}
		// Prints the last row, which no later change of y flushes.
		System.out.println(row);
	}

	/**
	 * Recurses depth first, each child indented two spaces deeper than its parent.
	 */
	private static void print(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Robolectric records the resource a background drawable was created from; a value not
		// above zero prints no name.
		int drawn = view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
		text += drawn > 0 ? " background " + view.getResources().getResourceEntryName(drawn) : "";
		String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
		System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
