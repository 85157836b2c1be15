/*
 * Shows the start screen with five image buttons, each opening a category screen, plus an options
 * menu for rating the app and for help. onCreate wires every button to this activity's onClick,
 * lists the top-level asset folders and may show a rating prompt. onClick tints the pressed button
 * and starts the target activity, passing a category name under EXTRA_MESSAGE. onResume also runs
 * after onCreate and resets every button to its own color, so the tint lasts only until the user
 * comes back.
 */
package com.dd.Program_collection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import java.io.IOException;
import java.util.Random;

public class Home extends Activity implements View.OnClickListener {
	/**
	 * The key string is the same text as MainView.EXTRA_MESSAGE, so a receiver reading either
	 * constant gets the category sent from here.
	 */
	public final static String EXTRA_MESSAGE = "com.example.attendance_test.MESSAGE";

	ListView listView;
	ArrayAdapter<String> adapter;
	int list_len;
	String[] list = new String[] {};
	ImageButton pro, your, scr, data, week;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		long s_time = System.currentTimeMillis();
		week = (ImageButton) findViewById(R.id.image_week);
		pro = (ImageButton) findViewById(R.id.image_pro);

		scr = (ImageButton) findViewById(R.id.image_scr);
		data = (ImageButton) findViewById(R.id.image_data);
		your = (ImageButton) findViewById(R.id.image_your);

		week.setOnClickListener(this);
		pro.setOnClickListener(this);
		scr.setOnClickListener(this);
		data.setOnClickListener(this);
		your.setOnClickListener(this);

		// An empty path lists the top level of the app's assets.
		list = listAssetFiles("");

		list_len = list.length;
		ask_rating();

	}

	// Occasionally asks the user to rate the app (roughly one time in ten)
	public void ask_rating() {

		Random rn = new Random();
		// nextInt(101) yields 0 to 100, and only 0 to 9 pass the test, so the dialog appears on 10
		// of 101 values, about 9.9% of the times this screen is created.
		int roll = rn.nextInt(101);
		if (roll < 10) {
			new AlertDialog.Builder(this)
					.setTitle("Rate Us")
					.setMessage(
							"We did a lot of hard work. Do appreciate our work by giving us 5 star :)\n")
					.setPositiveButton(android.R.string.yes,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {

									// Yes opens the app's store page in whatever handles a web
									// link; No only closes the dialog.
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id=com.dd.Program_collection")));

								}
							})
					.setNegativeButton(android.R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).show();
		}
	}

	/**
	 * Opens Tab_programming with the given category text, the same way the Programming, Scripting
	 * and Data Structure buttons do.
	 */
	public void viewtabs(String message) {
		Intent intent = new Intent(this, Tab_programming.class);
		intent.putExtra(EXTRA_MESSAGE, message);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.c, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.rate:

			// Tries the store app's market link first; if no activity can handle it,
			// ActivityNotFoundException sends the same package to the store web page instead.
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ this.getPackageName())));
			}

			// After the rate case, control reaches super.onOptionsItemSelected, while the help
			// case returns true at once.
			break;

		case R.id.help:
			Intent sendIntent = new Intent(this, Help.class);
			startActivity(sendIntent);
			return true;

		default:
			break;

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns the asset names under path, or null when the asset manager throws IOException.
	 */
	private String[] listAssetFiles(String path) {

		String[] list;
		try {
			list = getAssets().list(path);
		} catch (IOException e) {
			return null;
		}

		return list;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_week:
			// Each case tints its button with the same highlight color before leaving; onResume
			// puts the normal color back.
			week.setBackgroundColor(Color.parseColor("#46c8db"));
			Intent weekIntent = new Intent(this, Weekprograms.class);
			weekIntent.putExtra(EXTRA_MESSAGE, "Week Programs");
			startActivity(weekIntent);
			break;
		case R.id.image_pro:

			pro.setBackgroundColor(Color.parseColor("#46c8db"));
			Intent programmingIntent = new Intent(this, Tab_programming.class);
			programmingIntent.putExtra(EXTRA_MESSAGE, "Programming");
			startActivity(programmingIntent);

			break;
		case R.id.image_scr:
			scr.setBackgroundColor(Color.parseColor("#46c8db"));
			Intent scriptingIntent = new Intent(this, Tab_programming.class);
			scriptingIntent.putExtra(EXTRA_MESSAGE, "Scripting");
			startActivity(scriptingIntent);
			break;
		case R.id.image_data:
			data.setBackgroundColor(Color.parseColor("#46c8db"));
			Intent dataIntent = new Intent(this, Tab_programming.class);
			dataIntent.putExtra(EXTRA_MESSAGE, "Data Structure");
			startActivity(dataIntent);
			break;
		case R.id.image_your:
			your.setBackgroundColor(Color.parseColor("#46c8db"));
			Intent yourIntent = new Intent(this, My_program.class);
			yourIntent.putExtra(EXTRA_MESSAGE, "Data Structure");
			startActivity(yourIntent);
			break;
		}

	}
	protected void  onResume() {
		super.onResume();
		// Each button gets its own fixed color; because onResume follows onCreate, these are also
		// the colors seen on first display.
		week.setBackgroundColor(Color.parseColor("#af7f97"));
		pro.setBackgroundColor(Color.parseColor("#8b5414"));

		scr.setBackgroundColor(Color.parseColor("#666666"));
		data.setBackgroundColor(Color.parseColor("#9da72e"));
		your.setBackgroundColor(Color.parseColor("#13ab54"));
	}
}
