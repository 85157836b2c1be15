/*
 * Keeps the user's own programs as files in the app's private storage and lists them with a search
 * filter. ShowSavedFiles reads the stored names, sorts them and hides the "week" entry. It runs on
 * create and on every resume, so files added by Write_program appear on return. The add button
 * starts FileHandler for a result, and onActivityResult copies the chosen file into private
 * storage under its own name if the name has an accepted extension. Tapping a name opens
 * My_program_view with that name.
 */
package com.dd.Program_collection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class My_program extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener,TextWatcher {
	/**
	 * Its value differs from the key used in Home and MainView; the file name sent to
	 * My_program_view goes under this one.
	 */
	public final static String EXTRA_MESSAGE = "com.example.tab_test.MESSAGE";

	Button but, but_wr;
	TextView text;
	ListView ls;
	/**
	 * Names shown by the last ShowSavedFiles call, without "week"; the filter always searches this
	 * array, not the filtered adapter.
	 */
	String[] SavedFiles;
	AutoCompleteTextView text_search;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_your_program);
		text_search = (AutoCompleteTextView) findViewById(R.id.edit_search_your);
		text_search.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		but = (Button) findViewById(R.id.button_add_pro);
		but_wr = (Button) findViewById(R.id.button_write);
		ls = (ListView) findViewById(R.id.list_pro);
		ls.setOnItemClickListener(this);
		but.setOnClickListener(this);
		but_wr.setOnClickListener(this);
		text_search.addTextChangedListener(this);
		View header = findViewById(R.id.my_pro);
		header.requestFocus();
		 // Focus moves to the search field, and the soft keyboard is then kept hidden so it does
		 // not open on arrival.
		 if(text_search.requestFocus())
		    {
		        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		    }

		ShowSavedFiles();
		
		
	}

	

	@Override
	public void onResume() {
		super.onResume();
		ShowSavedFiles();
	}
	
	public void writeFiles(String name, String content){
           try {
               // MODE_PRIVATE replaces any existing file with the same name; exceptions are
               // printed and swallowed, so the user sees nothing when a copy fails.
               FileOutputStream outputStream = openFileOutput(name, Context.MODE_PRIVATE);
               outputStream.write(content.getBytes());
               outputStream.close();
           } catch (Exception e) {
               e.printStackTrace();
           }
	}
	
	public String readTxt(String filename, String file_path) throws IOException {
	    
		
		
		// file_path is the directory and filename the name inside it. A missing file throws from
		// the FileInputStream constructor to the caller, while a read error is caught and whatever
		// was read so far is returned.
		File file = new File(file_path, filename);

	    FileInputStream is = new FileInputStream(file);

	    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
	    int i;
	    try {
	        i = is.read();
	        while (i != -1) {
	            byteArrayOutputStream.write(i);
	            i = is.read();
	        }
	        is.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }

	    // Bytes are decoded with the platform default charset, and writeFiles encodes them again
	    // with the same charset.
	    return byteArrayOutputStream.toString();

	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.your_program, menu);
		return true;
	}

	
	
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        
	        // Only RESULT_OK is handled and requestCode is not checked; the file's name and
	        // directory come from the "name" and "path" extras.
	        if (resultCode == RESULT_OK) {

	            String name = data.getStringExtra("name");
	            String path = data.getStringExtra("path");
	            
	            // The test uses contains, not endsWith, so any name holding ".c" anywhere passes,
	            // e.g. "notes.c.bak" as well as "main.c"; ".cpp" names already contain ".c".
	            if(name.contains(".txt") || name.contains(".c") || name.contains(".cpp") || name.contains(".php")  || name.contains(".perl")  || name.contains(".java")  || name.contains(".python")){
	            try {
	            	String ab = readTxt(name, path);
					writeFiles(name, ab);
					
					ShowSavedFiles();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
	            }
	            
	            else{
	            	Toast.makeText(getApplicationContext(), "Wrong file selected", Toast.LENGTH_SHORT).show();
	            }
	        }
	    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_add_pro:
			Toast.makeText(getApplicationContext(), "Select a file with .txt/.c/.cpp/.java/.php/.python/.perl extension " , Toast.LENGTH_LONG).show();
			
			Intent intent = new Intent(this, FileHandler.class);
			// Request code 2 is passed, but onActivityResult does not look at it.
			startActivityForResult(intent, 2);

			break;
		case R.id.button_write:
			 intent = new Intent(this, Write_program.class);
			startActivity(intent);
			break;
		}
		
	}

	void ShowSavedFiles() {
		SavedFiles = getApplicationContext().fileList();
		Arrays.sort(SavedFiles);
		// The adapter keeps this same list, so adapter.remove("week") below also removes it from
		// names before names becomes SavedFiles.
		List<String> names = new ArrayList<String>(Arrays.asList(SavedFiles));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names);
		ls.setAdapter(adapter);
		adapter.remove("week");
		adapter.notifyDataSetChanged();
		// The search filters the names as listed, so the week cache stays hidden there too.
		SavedFiles = names.toArray(new String[0]);

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The item text is the stored file name itself, since this screen strips no extension.
		String data = (String) arg0.getItemAtPosition(arg2);
		Intent intent = new Intent(this, My_program_view.class);
		intent.putExtra(EXTRA_MESSAGE, data);
		startActivity(intent);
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
		
	
		
		String ent = text_search.getText().toString().toLowerCase();

		int j = 0;

		// The same two-pass, case-insensitive substring filter as MainView: count, size found,
		// then fill. An empty query matches every name.
		for (int i = 0; i < SavedFiles.length; i++) {
			if (SavedFiles[i].toLowerCase().contains(ent)) {
				j++;

			}

		}

		String[] found = new String[j];
		j = 0;
		for (int i = 0; i < SavedFiles.length; i++) {
			if (SavedFiles[i].toLowerCase().contains(ent)) {
				found[j] = SavedFiles[i];
				j++;

			}

		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, found);
		ls.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		ls.setAdapter(adapter);

		
	}
}
