package com.dd.Program_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import programserver.ProgramServer;

/** The week programs, fetched through the JVM's proxy from the program server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeekProgramsTest {

	@Rule
	public TemporaryFolder served = new TemporaryFolder();
	ProgramServer server;
	/**
	 * Day and month only, so 5 April gives "0504", the folder and file name that is requested for
	 * that day.
	 */
	final String today = new SimpleDateFormat("ddMM").format(new Date());

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the server take any free port, which port() reads back for the proxy
		// setting.
		server = new ProgramServer(served.getRoot().toPath(), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.port()));
		// AsyncTask background work runs inline, and idling the main looper then delivers the
		// results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		// Cleared so the proxy does not carry over into other tests in the same JVM.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	/** Puts a file where the server has <base><ddMM>/<file>. */
	Path serve(String day, String file, String text) throws Exception {
		// The server maps the request path onto this folder, so this lays out the same path the
		// app asks for.
		Path path = served.getRoot().toPath().resolve("program_collection/Programs/" + day + "/" + file);
		Files.createDirectories(path.getParent());
		return Files.write(path, text.getBytes(StandardCharsets.UTF_8));
	}

	static Weekprograms open() {
		Home home = HomeTest.launch();
		home.findViewById(R.id.image_week).performClick();
		Weekprograms week = Robolectric.buildActivity(Weekprograms.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// Delivers the first fetch's result and any toast before the test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return week;
	}

	static List<String> shown(Weekprograms week) {
		return HomeTest.shown(week, R.id.list_week);
	}

	static void pick(Weekprograms week, int year, int month, int day) {
		week.findViewById(R.id.image_date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void todaysListComesFromTheServer() throws Exception {
		open();
		// With nothing served, the server answers 404, and the screen reports that with this
		// toast.
		assertEquals("Internet not working properly, Please take a look  ", ShadowToast.getTextOfLatestToast());

		serve(today, "list" + today + ".txt", "Stack\nQueue\nHeap Sort\n");
		Weekprograms week = open();
		assertEquals(List.of("Stack", "Queue", "Heap Sort"), shown(week));
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()),
				((TextView) week.findViewById(R.id.text_date)).getText().toString());
	}

	@Test
	public void anotherDayWithinRangeShowsItsList() throws Exception {
		serve(today, "list" + today + ".txt", "Stack\nQueue\nHeap Sort\n");
		serve("0504", "list0504.txt", "Binary Search\nMerge Sort\nTower of Hanoi\n");
		Weekprograms week = open();

		// Calendar months start at 0. 1 March 2014 lies before the first accepted day, 3 April
		// 2014, so it is refused and today's list stays.
		pick(week, 2014, Calendar.MARCH, 1);
		assertEquals(" Date not acceptable, Please retry after 03/04/2014 upto today  ", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("Stack", "Queue", "Heap Sort"), shown(week));

		// 5 April 2014 is in range, so list0504.txt is fetched from folder 0504.
		pick(week, 2014, Calendar.APRIL, 5);
		assertEquals(List.of("Binary Search", "Merge Sort", "Tower of Hanoi"), shown(week));
		assertEquals("05/04/2014", ((TextView) week.findViewById(R.id.text_date)).getText().toString());

		serve("0604", "list0604.txt", "Linked List\n");
		pick(week, 2014, Calendar.APRIL, 6);
		assertEquals("Linked List", shown(week).get(0));
		ListView list = (ListView) week.findViewById(R.id.list_week);
		// Building every row checks that the adapter can draw each entry, not only hold it.
		for (int i = 0; i < list.getCount(); i++)
			list.getAdapter().getView(i, null, list);

		// Nothing is served for 0704, so the fetch fails. The first row still opens day 0604, so
		// the list and its day stay those of the last fetch that worked.
		pick(week, 2014, Calendar.APRIL, 7);
		assertEquals("Internet not working properly, Please take a look  ", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 0, 0);
		assertEquals("0604", shadowOf(week).getNextStartedActivity().getStringExtra(Weekprograms.EXTRA_MESSAGE1));
	}

	@Test
	public void aWeekProgramIsFetchedOnceThenReadFromTheCacheAndShared() throws Exception {
		String code = "#include <stdio.h>\nint main(void) { return 0; }\n";
		serve(today, "list" + today + ".txt", "Stack\nQueue\nHeap Sort\n");
		Path program = serve(today, "Queue.txt", code);
		Weekprograms week = open();
		((ListView) week.findViewById(R.id.list_week)).performItemClick(null, 1, 1);
		Intent item = shadowOf(week).getNextStartedActivity();

		Week_programs_view view = Robolectric.buildActivity(Week_programs_view.class, item).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Queue", ((TextView) view.findViewById(R.id.text_pro_name)).getText().toString());
		assertTrue(((TextView) view.findViewById(R.id.text_prog)).getText().toString().startsWith(code));
		// The fetched text is cached in the app's files under week/<name>.
		assertTrue(new File(week.getFilesDir(), "week/Queue").exists());

		// With the served file gone, the second view can only get its text from the cache.
		Files.delete(program);
		view = Robolectric.buildActivity(Week_programs_view.class, item).setup().get();
		String text = ((TextView) view.findViewById(R.id.text_prog)).getText().toString();
		assertTrue(text.startsWith(code));

		shadowOf(view).clickMenuItem(R.id.share_item);
		Intent share = shadowOf(view).getNextStartedActivity();
		assertEquals("text/plain", share.getType());
		assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
