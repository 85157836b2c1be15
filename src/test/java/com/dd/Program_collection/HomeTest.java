/*
 * Tests Home, the app's launcher entry, and holds the launch and list-reading helpers that the
 * other test classes reuse. launch() resolves the real launch intent through the package manager,
 * so every test that starts from Home fails if the manifest no longer makes Home the launcher.
 * start() also prints the tiles and menu titles for a quick look at Home. The other tests follow
 * the Rate and Help menu items to the intents they start.
 */
package com.dd.Program_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app starts on Home, whose menu rates the app and opens the help. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Starts the app as a launcher does. */
	static Home launch() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when no activity has the launcher category, which
		// would fail on the next line.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Home.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Home.class, launch).setup().get();
	}

	/** The entries that a screen's list shows. */
	static List<String> shown(Activity screen, int list) {
		// Reads the adapter rather than the row views, so entries count even when the list is not
		// laid out; each item is cast to String.
		ListAdapter adapter = ((ListView) screen.findViewById(list)).getAdapter();
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++)
			entries.add((String) adapter.getItem(i));
		return entries;
	}

	/** The README's start command runs this test alone. */
	@Test
	public void start() {
		Home home = launch();
		int[] tiles = { R.id.image_week, R.id.image_pro, R.id.image_scr, R.id.image_data, R.id.image_your };
		String[] words = { "Week Programs", "Programming", "Scripting", "Data Structure", "Your Programs" };
		System.out.println("Home shows:");
		for (int i = 0; i < tiles.length; i++) {
			ImageButton tile = (ImageButton) home.findViewById(tiles[i]);
			// The tiles are images, so their content descriptions are the only text that names
			// them.
			assertEquals(words[i], tile.getContentDescription());
			System.out.println("  tile: " + tile.getContentDescription());
		}
		Menu menu = shadowOf(home).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			System.out.println("  menu: " + menu.getItem(i).getTitle());
		assertEquals("Rate", menu.findItem(R.id.rate).getTitle());

		home.findViewById(R.id.image_scr).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(Tab_programming.class.getName(), next.getComponent().getClassName());
		// The tile's caption travels as Home.EXTRA_MESSAGE, and the same words come back as the
		// category's title in BundledProgramsTest.
		assertEquals("Scripting", next.getStringExtra(Home.EXTRA_MESSAGE));
	}

	@Test
	public void rateOpensTheMarketOrElseTheWebStore() {
		Home home = launch();
		shadowOf(home).clickMenuItem(R.id.rate);
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// By default every intent resolves in Robolectric, so the first choice, the market URI, is
		// the one started.
		assertEquals(Uri.parse("market://details?id=com.dd.Program_collection"), market.getData());

		// No market app: only a browser takes the intent.
		shadowOf(home.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dd.Program_collection"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web intent gets a resolver, which leaves the market intent unresolved.
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(home).clickMenuItem(R.id.rate);
		// Only the data is compared, so it doesn't matter which component takes the intent.
		assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
	}

	@Test
	public void helpShowsHowToUseTheApp() {
		Home home = launch();
		shadowOf(home).clickMenuItem(R.id.help);
		Intent help = shadowOf(home).getNextStartedActivity();
		assertEquals(Help.class.getName(), help.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(Help.class, help).setup().get();
		String text = ((TextView) screen.findViewById(R.id.text_help)).getText().toString();
		assertTrue(text.contains("Week Programs"));
	}
}
