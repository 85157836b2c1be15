/*
 * Drives the bundled program screens through Robolectric as a user would. A Home tile starts
 * Tab_programming, a tab's content intent starts MainView, and a list tap or icon starts Programs,
 * Search_google or the request web view. Each helper takes the intent the previous screen started
 * and builds the next activity from it, so every test begins from a fresh Home launch. The
 * assertions fix the bundled program names and their order, case-blind search, the Google query
 * for each tab, and a request URL that carries the phone's identifiers without logging them.
 */
package com.dd.Program_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The bundled programs, opened from Home's tiles. */
@RunWith(RobolectricTestRunner.class)
public class BundledProgramsTest {

	/** Opens a category from its Home tile, as the user taps it. */
	static Tab_programming category(int tile) {
		Home home = HomeTest.launch();
		home.findViewById(tile).performClick();
		// Robolectric only records the started intent, so the category activity is built from it
		// here; this also carries the tile's extra into Tab_programming.
		return Robolectric.buildActivity(Tab_programming.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Starts a tab's MainView with the tab's own content intent, as the TabHost does. */
	static MainView tab(Tab_programming category, String name) {
		// Granted up front so that MainView can read the phone's identifiers for the request URL.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TabHost.TabSpec spec = shadowOf(category.getTabHost()).getSpecByTag(name);
		// MainView runs outside the TabHost, so only the extras of the tab's intent choose which
		// programs are listed.
		return Robolectric.buildActivity(MainView.class, shadowOf(spec).getContentAsIntent()).setup().get();
	}

	static List<String> shown(MainView view) {
		return HomeTest.shown(view, R.id.list_prog_c);
	}

	static void search(MainView view, String text) {
		((TextView) view.findViewById(R.id.edit_search)).setText(text);
	}

	@Test
	public void categoryShowsItsTabsAndEachTabItsSortedPrograms() {
		Tab_programming category = category(R.id.image_data);
		assertEquals("Data Structure", category.getTitle());
		TabHost host = category.getTabHost();
		List<String> tabs = new ArrayList<String>();
		for (int i = 0; i < category.list.length; i++) {
			// The shadow exposes only the current tab's spec, so each tab is selected before its
			// label is read.
			host.setCurrentTab(i);
			tabs.add(shadowOf(shadowOf(host).getCurrentTabSpec()).getIndicatorLabel());
		}
		assertEquals(List.of("Algo", "Array", "Linked List", "Trees"), tabs);

		MainView java = tab(category(R.id.image_pro), "Java");
		assertEquals(List.of("Bubble Sort", "Factorial", "Hello World"), shown(java));
	}

	@Test
	public void searchNarrowsTheListInAnyCaseAndOffersARequestWhenNothingMatches() {
		MainView java = tab(category(R.id.image_pro), "Java");
		View request = java.findViewById(R.id.image_noti);
		// The upper-case "HELLO" still matches "Hello World", and while something matches, the
		// request icon stays hidden.
		search(java, "HELLO");
		assertEquals(List.of("Hello World"), shown(java));
		assertEquals(View.INVISIBLE, request.getVisibility());
		search(java, "quicksort");
		assertEquals(List.of(), shown(java));
		assertEquals(View.VISIBLE, request.getVisibility());
	}

	@Test
	public void aProgramOpensWithItsTextAndShares() {
		MainView c = tab(category(R.id.image_pro), "C");
		ListView list = (ListView) c.findViewById(R.id.list_prog_c);
		// Position 1 is the second C program in list order, expected to be "Swap Numbers".
		list.performItemClick(null, 1, 1);
		Programs program = Robolectric.buildActivity(Programs.class, shadowOf(c).getNextStartedActivity()).setup().get();
		assertEquals("Swap Numbers", ((TextView) program.findViewById(R.id.text_pro_name)).getText().toString());
		String text = ((TextView) program.findViewById(R.id.text_prog)).getText().toString();
		assertTrue(text.startsWith("#include <stdio.h>\n\nvoid swap(int *a, int *b)"));
		// Bundled programs can't be deleted, so Programs hides the delete item.
		assertTrue(!shadowOf(program).getOptionsMenu().findItem(R.id.delete_item).isVisible());

		shadowOf(program).clickMenuItem(R.id.share_item);
		Intent share = shadowOf(program).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	static String googleFrom(int tile, String tab, String query) {
		MainView view = tab(category(tile), tab);
		search(view, query);
		view.findViewById(R.id.image_google).performClick();
		Search_google google = Robolectric.buildActivity(Search_google.class, shadowOf(view).getNextStartedActivity()).setup().get();
		// The shadow WebView records the last URL instead of fetching it.
		return shadowOf((WebView) google.findViewById(R.id.web_pr)).getLastLoadedUrl();
	}

	@Test
	public void googleSearchesForTheTabsLanguage() {
		// The two URLs show that the query form depends on the tab: "filetype:c <text>" for Linked
		// List and "py <text> programs" for Python.
		assertEquals("http://www.google.com/search?q=filetype:c reverse",
				googleFrom(R.id.image_data, "Linked List", "reverse"));
		assertEquals("http://www.google.com/search?q=py sort programs",
				googleFrom(R.id.image_scr, "Python", "sort"));
	}

	@Test
	public void requestAsksTheServerForTheMissingProgram() {
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// Fixed identifiers can be found in the request URL and then searched for in every log
		// line.
		shadowOf(phone).setDeviceId("356938035643809");
		shadowOf(phone).setLine1Number("5551234");
		MainView trees = tab(category(R.id.image_data), "Trees");
		search(trees, "red black");
		trees.findViewById(R.id.image_noti).performClick();
		WebView web = (WebView) trees.findViewById(R.id.web_pro);
		String url = shadowOf(web).getLastLoadedUrl();
		// The search text is URL-encoded, so "red black" becomes "red%20black"; the device id is
		// sent as name and the line number as phone.
		assertEquals("https://appserver.example/program_collection/Append.php?name=356938035643809&phone=5551234&query=red%20black", url);
		for (ShadowLog.LogItem log : ShadowLog.getLogs())
			assertFalse(log.tag + log.msg, (log.tag + log.msg).matches(".*(356938035643809|5551234).*"));
		// The shadow never loads pages, so the page-finished callback is called by hand to reach
		// the thank-you toast.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(" We have recieved your request, Thanks ", ShadowToast.getTextOfLatestToast());
	}
}
