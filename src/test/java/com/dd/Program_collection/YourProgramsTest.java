/*
 * Tests the Your Programs screens, which keep the user's programs as files in the app's files
 * folder. It covers listing and searching them, copying one in from external storage through
 * FileHandler, writing a new one in Write_program, and reading, sharing, editing and deleting one
 * in My_program_view. save() and read() work on that folder directly, so tests can set up and
 * check files without the UI. Each helper starts from a fresh Home launch and builds the next
 * activity from the intent the previous one started.
 */
package com.dd.Program_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The user's own programs, kept in the app's private files. */
@RunWith(RobolectricTestRunner.class)
public class YourProgramsTest {

	static My_program open() {
		Home home = HomeTest.launch();
		home.findViewById(R.id.image_your).performClick();
		return Robolectric.buildActivity(My_program.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/**
	 * Writes straight into getFilesDir(), the same folder that My_program lists.
	 */
	static File save(String name, String text) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void savedProgramsAreListedSortedWithoutTheWeekCacheAndSearchNarrowsThem() throws Exception {
		save("stack.c", "");
		save("queue.java", "");
		// The week cache folder shares the files folder, and the test expects it to be left out of
		// the list.
		new File(RuntimeEnvironment.getApplication().getFilesDir(), "week").mkdirs();
		My_program mine = open();
		// Sorted by name, so "queue.java" comes before "stack.c".
		assertEquals(List.of("queue.java", "stack.c"), HomeTest.shown(mine, R.id.list_pro));
		((TextView) mine.findViewById(R.id.edit_search_your)).setText("STA");
		assertEquals(List.of("stack.c"), HomeTest.shown(mine, R.id.list_pro));
	}

	@Test
	public void addCopiesTheFileChosenInTheBrowserAndRefusesOtherKinds() throws Exception {
		File code = new File(Environment.getExternalStorageDirectory(), "code");
		code.mkdirs();
		// One accepted kind and one refused kind in the same folder serve both halves of the test.
		Files.write(new File(code, "swap.c").toPath(), "void swap(int *a, int *b);\n".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(code, "photo.png").toPath(), new byte[] { 1 });

		My_program mine = open();
		mine.findViewById(R.id.button_add_pro).performClick();
		// Add starts the browser for a result, and this intent is kept so that receiveResult can
		// be matched to it later.
		Intent browse = shadowOf(mine).getNextStartedActivityForResult().intent;
		FileHandler browser = Robolectric.buildActivity(FileHandler.class, browse).setup().get();
		ListView folder = browser.getListView();
		// The storage root may hold other entries, so the folder is found by its entry "code/" and
		// not by a fixed position.
		folder.performItemClick(null, HomeTest.shown(browser, android.R.id.list).indexOf("code/"), 0);
		// ".." comes first, then the files in sorted order, so index 2 is "swap.c".
		assertEquals(List.of("..", "photo.png", "swap.c"), HomeTest.shown(browser, android.R.id.list));
		folder.performItemClick(null, 2, 0);
		assertTrue(browser.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
		Intent chosen = shadowOf(browser).getResultIntent();
		assertEquals("swap.c", chosen.getStringExtra("name"));
		assertEquals(code.getPath(), chosen.getStringExtra("path"));

		// Robolectric does not pass results between activities, so the browser's result is
		// delivered by hand.
		shadowOf(mine).receiveResult(browse, Activity.RESULT_OK, chosen);
		assertEquals("void swap(int *a, int *b);\n", read(new File(mine.getFilesDir(), "swap.c")));
		assertEquals(List.of("swap.c"), HomeTest.shown(mine, R.id.list_pro));

		// The same extras FileHandler would return had the picture been tapped.
		Intent picture = new Intent().putExtra("name", "photo.png").putExtra("path", code.getPath());
		shadowOf(mine).receiveResult(browse, Activity.RESULT_OK, picture);
		assertEquals("Wrong file selected", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(mine.getFilesDir(), "photo.png").exists());
	}

	static Write_program write(String title, String code) {
		My_program mine = open();
		mine.findViewById(R.id.button_write).performClick();
		Write_program editor = Robolectric.buildActivity(Write_program.class, shadowOf(mine).getNextStartedActivity()).setup().get();
		((TextView) editor.findViewById(R.id.edit_title)).setText(title);
		((TextView) editor.findViewById(R.id.edit_code)).setText(code);
		return editor;
	}

	@Test
	public void writeSavesTheCodeUnderItsTitleAndRequiresATitle() throws Exception {
		Write_program editor = write("hello.py", "print('hello')\n");
		shadowOf(editor).clickMenuItem(R.id.add_program);
		assertEquals("print('hello')\n", read(new File(editor.getFilesDir(), "hello.py")));
		assertTrue(editor.isFinishing());

		// A title containing "/" is expected to end in the "File not added" toast with the editor
		// left open.
		editor = write("py/hello.py", "print('kept')\n");
		shadowOf(editor).clickMenuItem(R.id.add_program);
		assertEquals("File not added ", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		// Keys other than back are not consumed.
		assertFalse(editor.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		// A title of only spaces counts as missing, and back then asks for a title instead of
		// saving.
		editor = write("  ", "print('lost')\n");
		shadowOf(editor).clickMenuItem(R.id.add_program);
		assertEquals("Title is required ", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Enter title \n ", shadowOf(ask).getMessage().toString());

		editor = write("back.c", "int x;\n");
		// Back with a valid title saves the code under that title.
		editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("int x;\n", read(new File(editor.getFilesDir(), "back.c")));
	}

	static My_program_view view(String name) {
		My_program mine = open();
		ListView list = (ListView) mine.findViewById(R.id.list_pro);
		list.performItemClick(null, HomeTest.shown(mine, R.id.list_pro).indexOf(name), 0);
		return Robolectric.buildActivity(My_program_view.class, shadowOf(mine).getNextStartedActivity()).setup().get();
	}

	@Test
	public void aSavedProgramIsReadSharedEditedAndDeleted() throws Exception {
		// The π checks that UTF-8 text survives reading, showing and saving.
		String code = "int a[3]; /* π */\n";
		File file = save("sort.txt", code);
		My_program_view program = view("sort.txt");
		// The shown name drops the extension, so "sort.txt" appears as "sort".
		assertEquals("sort", ((TextView) program.findViewById(R.id.text_pro_name)).getText().toString());
		assertEquals(code, ((TextView) program.findViewById(R.id.text_prog)).getText().toString());
		shadowOf(program).clickMenuItem(R.id.share_item);
		Intent share = shadowOf(program).getNextStartedActivity();
		assertEquals("text/plain", share.getType());
		assertEquals(code, share.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(program).clickMenuItem(R.id.edit_item);
		TextView editor = (TextView) program.findViewById(R.id.edit_pro);
		assertEquals(View.VISIBLE, editor.getVisibility());
		assertTrue(shadowOf(program).getOptionsMenu().findItem(R.id.save_item).isVisible());
		editor.setText(editor.getText() + "int b;\n");
		// Back while editing asks whether to save; the test leaves the dialog open and uses the
		// save item instead.
		program.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Save file \n ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		shadowOf(program).clickMenuItem(R.id.save_item);
		assertEquals(code + "int b;\n", read(file));

		// A fresh view, so the delete starts from the saved file.
		program = view("sort.txt");
		shadowOf(program).clickMenuItem(R.id.delete_item);
		// Delete asks for confirmation first, and idling lets the confirmed delete finish before
		// the file is checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(file.exists());
		assertTrue(program.isFinishing());
	}
}
