/*
 * Lists the program files of one asset folder, named by the category path in the starting Intent,
 * and lets the user filter them by typing. Names are sorted and stripped of ".txt" for display; a
 * tap adds the extension back and opens Programs with the file name and folder path. Each
 * keystroke rebuilds the shown list from Prog_list. When nothing matches, a request icon appears
 * that sends the typed text, together with the device id and line number read in onCreate, to a
 * server page loaded in the WebView. Another icon opens Search_google with a file extension
 * derived from the path plus the current query.
 */
package com.dd.Program_collection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Arrays;

public class MainView extends Activity implements View.OnClickListener, TextWatcher {

	/**
	 * EXTRA_MESSAGE carries the folder path in and the file name or extension out; EXTRA_MESSAGE1
	 * carries the second value on: the path for Programs, the query for Search_google.
	 */
	public final static String EXTRA_MESSAGE = "com.example.attendance_test.MESSAGE";
	public final static String EXTRA_MESSAGE1 = "com.example.attendance_test.MESSAGE1";

	int count_elements=0;
	public WebView web;
	ListView listView;
	ArrayAdapter<String> adapter;
	/**
	 * Size of the full, unfiltered list, set once in populate_list; the filter loops use it as
	 * their bound over Prog_list even after the adapter has been swapped for a shorter one.
	 */
	int list_len;
	String[] Prog_list=null;
	AutoCompleteTextView text_search;
	String path;
 /**
  * Last query typed, lower-cased; the notify icon sends this value.
  */
 String ent;
 ImageView google, notify;
 String IMEI,mbl;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		 // Read once here and reused in the request URL built when the notify icon is tapped.
		 IMEI = telephonyManager.getDeviceId();
		 mbl=telephonyManager.getLine1Number();
		setContentView(R.layout.activity_c);
		View header = findViewById(R.id.main);
		header.requestFocus();
	
		main_fn();
	}

	public void main_fn() {
		web = (WebView) findViewById(R.id.web_pro);
		listView = (ListView) findViewById(R.id.list_prog_c);
		google = (ImageView) findViewById(R.id.image_google);
		notify = (ImageView) findViewById(R.id.image_noti);
		google.setVisibility(ImageView.INVISIBLE);
		notify.setVisibility(ImageView.INVISIBLE);
		
		text_search = (AutoCompleteTextView) findViewById(R.id.edit_search);
		text_search.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));

		Intent intent1 = getIntent();
		path = intent1.getStringExtra(EXTRA_MESSAGE);

		text_search.addTextChangedListener(this);

		// Prog_list is sorted while the names still carry ".txt"; populate_list then strips the
		// extension in place, so the array that the filter searches and the adapter shows holds
		// bare names.
		Prog_list = listAssetFiles(path);


		sort_list();
		populate_list();

		listView.setClickable(true);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				String data = (String) arg0.getItemAtPosition(position);
				Log.d("MainView", data);
				// The list shows names without ".txt", so the extension is added back before
				// Programs receives the file name.
				data = data + ".txt";
				viewprogram(data);
			}

		});
		google.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				load_google();
			}
		});

		

		// Sends the unmatched search query to the server as a program request
		notify.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				notify.setVisibility(ImageView.INVISIBLE);
				
				Log.d("MainView", "Append.php " + ent);
				// The query goes through Uri.encode before it joins the id and number in the
				// request.
				String url = "https://appserver.example/program_collection/Append.php?name="+IMEI+"&phone="+mbl+"&query="+Uri.encode(ent);
				web.loadUrl(url);
				

			}
		});
		
		// This client shows the thank-you toast after every page that finishes loading in this web
		// view; the request URL is the only page the code loads into it.
		web.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {

				Toast.makeText(MainView.this, " We have recieved your request, Thanks ",
						Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.cplus, menu);
		return super.onCreateOptionsMenu(menu);
	}


	// Maps the current category path to a file extension for the Google search
	public void load_google() {

		Intent searchIntent = new Intent(this, Search_google.class);
		// Each matching path sets the extension: "Scripting/Python" gives "py", and all four Data
		// Structure folders give "c". A path with no match leaves EXTRA_MESSAGE unset.
		String pro = null;
		if (path.equals("Programming/C")) {
			

			pro = "c";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}
		if (path.equals("Programming/C++")) {

			pro = "cpp";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}

		if (path.equals("Programming/Java")) {

			pro = "java";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}

		if (path.equals("Scripting/Perl")) {

			pro = "pl";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}
		if (path.equals("Scripting/Php")) {

			pro = "php";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}
		if (path.equals("Scripting/Python")) {

			pro = "py";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}
		if (path.equals("Scripting/Unix")) {

			pro = "sh";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}
		if (path.equals("Data Structure/Array")) {
			pro = "c";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}
		if (path.equals("Data Structure/Algo")) {
			pro = "c";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}
		if (path.equals("Data Structure/Linked List")) {
			pro = "c";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}
		if (path.equals("Data Structure/Trees")) {
			pro = "c";
			searchIntent.putExtra(EXTRA_MESSAGE, pro);
		}

		// The current query goes along in EXTRA_MESSAGE1 whether or not an extension was found.
		searchIntent.putExtra(EXTRA_MESSAGE1, text_search.getText().toString());
		startActivity(searchIntent);
	}

	public void viewprogram(String message) {
		Intent programIntent = new Intent(this, Programs.class);
		programIntent.putExtra(EXTRA_MESSAGE, message);
		programIntent.putExtra(EXTRA_MESSAGE1, path);
		startActivity(programIntent);
	}

	protected void onResume() {
		super.onResume();
		// Clearing the field fires onTextChanged with an empty query, which matches every name and
		// so brings back the full list.
		text_search.setText(null);
		text_search.clearFocus();
	}

	private String[] listAssetFiles(String path) {

		String[] list = null;
		try {
			list = getAssets().list(path);
		} catch (IOException e) {
			return null;
		}

		return list;
	}
	
	public void sort_list(){
		Arrays.sort(Prog_list);
	}
	public void populate_list(){
		ext_remove(Prog_list);
		// The adapter is built on Prog_list itself, after ext_remove has edited it in place.
		adapter = new ArrayAdapter<String>(this, R.layout.text, Prog_list);
		listView.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		listView.setAdapter(adapter);
		list_len = listView.getCount();
	}
	

	@Override
	public void onClick(View v) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	

		 ent = text_search.getText().toString().toLowerCase();

		// Two passes: the first counts case-insensitive substring matches to size the array, the
		// second fills it. With names {"Binary Search", "Bubble Sort"} and input "BIN", ent is
		// "bin", j becomes 1, and found holds only "Binary Search".
		int j = 0;

		for (int i = 0; i < list_len; i++) {
			if (Prog_list[i].toLowerCase().contains(ent)) {
				j++;

			}

		}

		String[] found = new String[j];
		j = 0;
		for (int i = 0; i < list_len; i++) {
			if (Prog_list[i].toLowerCase().contains(ent)) {
				found[j] = Prog_list[i];
				found[j] = found[j].replace(".txt", "");
				j++;

			}

		}
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, found);
		listView.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		listView.setAdapter(adapter);
		count_elements = listView.getCount();
		Log.d("MainView", Integer.toString(count_elements));
		// No match shows the request icon; any match hides it again.
		if (count_elements == 0) {
			notify.setVisibility(ImageView.VISIBLE);
		} else {
			notify.setVisibility(ImageView.INVISIBLE);
		}
		// count is the number of characters just inserted, so this fires on a deletion such as a
		// backspace; the search icon is hidden only in main_fn, so once shown it stays visible.
		if (count == 0) {
			google.setVisibility(ImageView.VISIBLE);

		}

	}
	
	/**
	 * Edits the given array in place, removing ".txt" from names that end with it; the loop bound
	 * is Prog_list.length, so the array passed must be at least that long.
	 */
	public void ext_remove(String[] list){
		for(int i=0; i < Prog_list.length; i++){
			if(list[i].endsWith(".txt")){
				list[i] = list[i].replace(".txt", "");
			}
		}
	}

}
