/*
 * Shows a fixed English help text for each of the app's screens, built in code rather than taken
 * from string resources.
 */
package com.dd.Program_collection;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Tells the user how to use the app's screens.
 */
public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		TextView help = (TextView) findViewById(R.id.text_help);
		// The date range and file kinds named here are not read from the screens they describe, so
		// they must be edited by hand when those change; HomeTest checks only that the text
		// contains "Week Programs".
		help.setText("How to use Program Collection\n\n"
				+ "Programming, Scripting, Data Structure: pick a language or topic from the tabs, "
				+ "then a program from the list. Type in the search field to narrow the list. "
				+ "The Google icon searches the web for programs of that language; when nothing "
				+ "matches, the request icon asks us to add the program.\n\n"
				+ "Week Programs: the programs of the day. The calendar icon shows another day "
				+ "(from 03/04/2014 up to today). An internet connection is needed.\n\n"
				+ "Your Programs: Add program copies a .txt, .c, .cpp, .java, .php, .perl or "
				+ ".python file from your storage; Write lets you type a new one. Tap a program "
				+ "to read, share, edit or delete it.\n\n"
				+ "Any program can be shared from its menu.");
	}
}
