/*
 * Builds one tab for each entry that AssetManager lists under the path given in the EXTRA_MESSAGE
 * extra, and uses that path as the screen title. maketab maps each entry name to a MainView intent
 * that carries a category path under the same EXTRA_MESSAGE key; for the entry "Perl", for
 * example, MainView gets "Scripting/Perl". Tabs are added in listing order, and the first one is
 * selected.
 */
package com.dd.Program_collection;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import java.io.IOException;

public class Tab_programming extends TabActivity {

	/**
	 * The incoming path is read under this key, it is written into each MainView intent, and
	 * Programs reads its file name under it too.
	 */
	public final static String EXTRA_MESSAGE = "com.example.attendance_test.MESSAGE";
	String program;
	String[] list = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_test);
		Intent intent = getIntent();

		program = intent.getStringExtra(EXTRA_MESSAGE);
		TabHost tabHost = getTabHost();
		
		list = listAssetFiles(program);
		setTitle(program);
		for (int i = 0; i < list.length; i++) {
			maketab(list[i]);
	}
		tabHost.setCurrentTab(0);
	}

	private String[] listAssetFiles(String path) {
		String[] list = null;
		try {
			// The catch below leaves list null when listing fails.
			list = getAssets().list(path);
		} catch (IOException e) {

		}
		return list;
	}

	public void maketab(String str) {
		TabHost tabHost = getTabHost();
		TabHost.TabSpec tabSpec = tabHost.newTabSpec(str);
		tabSpec.setIndicator(str, getResources().getDrawable(R.drawable.bg_tab));
		// Matches are exact and case-sensitive, and the name is also the tab's tag and label. A
		// name that matches none of the eleven cases leaves the spec without content, which
		// TabHost.addTab rejects with IllegalArgumentException.
		if (str.equals("Java")){
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Programming" + "/" + "Java");
			tabSpec.setContent(it);
		}
		if (str.equals("C")) {
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Programming" + "/" + "C");
			tabSpec.setContent(it);
		}
		if (str.equals("C++")) {
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Programming" + "/" + "C++");
			tabSpec.setContent(it);
		}
		if (str.equals("Perl")) {
			Intent it = new Intent(this, MainView.class);
			// The prefix depends only on the name: Perl, Unix, Python and Php go under
			// "Scripting", Java, C and C++ under "Programming", and the rest under "Data
			// Structure".
			it.putExtra(EXTRA_MESSAGE, "Scripting" + "/" + "Perl");
			tabSpec.setContent(it);
		}
		if (str.equals("Unix")) {
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Scripting" + "/" + "Unix");
			tabSpec.setContent(it);
		}
		if (str.equals("Python")) {
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Scripting" + "/" + "Python");
			tabSpec.setContent(it);
		}
		if (str.equals("Php")) {
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Scripting" + "/" + "Php");
			tabSpec.setContent(it);
		}
		if (str.equals("Array")) {
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Data Structure" + "/" + "Array");
			tabSpec.setContent(it);
		}
		if (str.equals("Linked List")) {
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Data Structure" + "/" + "Linked List");
			tabSpec.setContent(it);
		}
		if (str.equals("Trees")) {
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Data Structure" + "/" + "Trees");
			tabSpec.setContent(it);
		}
		if (str.equals("Algo")) {
			Intent it = new Intent(this, MainView.class);
			it.putExtra(EXTRA_MESSAGE, "Data Structure" + "/" + "Algo");
			tabSpec.setContent(it);
		}
		tabHost.addTab(tabSpec);		
	}
}
