/*
 * Lets the user walk the device's storage one folder at a time and returns the chosen file to the
 * activity that started it. show() rebuilds the list for one folder and records that folder in
 * current. onListItemClick then uses current to turn a tapped entry into the parent folder, a
 * subfolder, or a result.
 */
package com.dd.Program_collection;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A plain file browser over the device's storage. A tap opens a folder, ".." goes up a level, and a
 * file is handed back to the caller as the extras "name" (the file's name) and "path" (its folder).
 */
public class FileHandler extends ListActivity {

	/**
	 * The folder on screen. Only show() sets it, and onListItemClick reads it to resolve entries
	 * and to fill the "path" extra.
	 */
	File current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_handler);
		show(Environment.getExternalStorageDirectory());
	}

	// Folders end in "/" so that they can be told from files.
	void show(File dir) {
		current = dir;
		setTitle(dir.getPath());
		List<String> entries = new ArrayList<String>();
		// The root has no parent, so it gets no ".." entry, and tapping ".." never passes null to
		// show().
		if (dir.getParentFile() != null)
			entries.add("..");
		// listFiles() gives null for a folder that can't be read, which then lists only "..", or
		// nothing at the root.
		File[] files = dir.listFiles();
		if (files != null) {
			// Files compare by pathname, so "photo.png" sorts before "swap.c".
			Arrays.sort(files);
			for (File f : files)
				entries.add(f.isDirectory() ? f.getName() + "/" : f.getName());
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String entry = (String) l.getItemAtPosition(position);
		if (entry.equals("..")) {
			show(current.getParentFile());
		} else if (entry.endsWith("/")) {
			// Strips the "/" that show() appended, so "code/" opens the subfolder "code".
			show(new File(current, entry.substring(0, entry.length() - 1)));
		} else {
			Intent result = new Intent();
			result.putExtra("name", entry);
			result.putExtra("path", current.getPath());
			setResult(RESULT_OK, result);
			finish();
		}
	}
}
