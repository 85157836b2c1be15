/*
 * Shows one text file from the app's private storage, named by the "com.example.tab_test.MESSAGE"
 * extra, and lets the user share, edit, save or delete it. onCreate loads the file through readTxt
 * into programText, and the options menu then drives the screen. The edit item swaps programText
 * for the Program editor and sets edit to 1. Saving, from the menu or from the back-key dialog,
 * writes the editor's text back through writeFiles under the same name. The menu item fields are
 * filled in onCreateOptionsMenu, so onOptionsItemSelected depends on it having run first.
 */
package com.dd.Program_collection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class My_program_view extends Activity {

	TextView programText;
	TextView name;
	/**
	 * File name inside getFilesDir(); the same value is used to read, overwrite and delete, so all
	 * three act on one file.
	 */
	String names;

	EditText Program;
	/**
	 * 0 while viewing and set to 1 by the edit item; onKeyDown reads it to decide whether back
	 * asks to save, and nothing sets it back to 0.
	 */
	int edit = 0;
	MenuItem m_share, m_edit, m_save, m_delete;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_programs);
		programText = (TextView) findViewById(R.id.text_prog);
		programText.setTextColor(Color.BLACK);
		name = (TextView) findViewById(R.id.text_pro_name);
		Program = (EditText) findViewById(R.id.edit_pro);
		// The editor stays hidden until edit mode. In edit mode it takes the place of programText.
		Program.setVisibility(View.INVISIBLE);
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/segoeui.ttf"); 
		Intent intent = getIntent();
		names = intent.getStringExtra("com.example.tab_test.MESSAGE");
		Log.d("My_program_view", names);
		programText.setText(readTxt());
		// names must be non-null here; for example "Sort.txt" is shown as "Sort".
		name.setText(names.replace(".txt",""));
		name.setTypeface(type);
	}
	
	/**
	 * Reads the whole file, decoding it with the platform default charset that writeFiles encodes
	 * with. Returns "" if the file cannot be opened, and whatever was read so far if reading fails.
	 */
	private String readTxt() {
		String content = "";
		try {

			// openFileInput throws FileNotFoundException when no file has this name, which leaves
			// content empty.
			InputStreamReader fIn = new InputStreamReader(openFileInput(names));

			int ch;
            while( (ch = fIn.read()) != -1)
                content = content + Character.toString((char) ch);
                // This is outside the loop, whose body is only the line above, so the reader is
                // closed once, after end of file.
                fIn.close();	
                
		} catch (FileNotFoundException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		return content;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.programs, menu);

		m_share = menu.findItem(R.id.share_item);

		m_edit = menu.findItem(R.id.edit_item);

		m_save = menu.findItem(R.id.save_item);
		
		// Save appears only after the edit item swaps the views.
		m_save.setVisible(false);

		m_delete = menu.findItem(R.id.delete_item);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.share_item:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, programText.getText().toString());
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
			break;

		case R.id.edit_item:
			m_save.setVisible(true);
			Program.setVisibility(View.VISIBLE);
			m_share.setVisible(false);
			m_delete.setVisible(false);
			m_edit.setVisible(false);
			// Seed the editor with the shown text before hiding the view, so saving without
			// changes rewrites the same content.
			Program.setText(programText.getText().toString());
			programText.setVisibility(View.INVISIBLE);
			edit = 1;	
			break;

		case R.id.delete_item:
			new AlertDialog.Builder(this)
			.setTitle("Delete program")
			.setMessage("Are you sure you want permanently to delete this program?  \n")
			.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Deletes by the same name read in onCreate; the boolean returned by delete is
					// not checked, and the screen closes either way.
					File dir = getFilesDir();
					File file = new File(dir, names);
					file.delete();
					My_program_view.this.finish();
				}
			})
			.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

				}
			}).show();
			break;
			
		case R.id.save_item:
			// On a failed write the screen stays in edit mode, so the typed text is still there.
			if (!writeFiles(names, Program.getText().toString())) {
				Toast.makeText(getApplicationContext(), "File not saved ", Toast.LENGTH_SHORT).show();
				break;
			}
			Toast.makeText(getApplicationContext(), "File edited successfully", Toast.LENGTH_SHORT).show();
			finish();
			
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	/**
	 * MODE_PRIVATE replaces the whole file. Text is encoded with the platform default charset.
	 * Errors are printed and return false, so the caller keeps the screen open.
	 */
	public boolean writeFiles(String name, String program) {
		try (FileOutputStream outputStream = openFileOutput(name, Context.MODE_PRIVATE)) {
		    outputStream.write(program.getBytes());
		    return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event){
		boolean result = false;
		
		// Keys other than back return false without reaching super.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			if(edit == 1){
				new AlertDialog.Builder(this)
				.setTitle("Alert")
				.setMessage("Save file \n ")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Same save path as the menu: a failed write keeps the activity open,
						// while the negative button below closes it without writing.
						if (!writeFiles(names, Program.getText().toString())) {
							Toast.makeText(getApplicationContext(), "File not saved ", Toast.LENGTH_SHORT).show();
							return;
						}
						Toast.makeText(getApplicationContext(), "File edited successfully", Toast.LENGTH_SHORT).show();
						finish();
					}
				})
				.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						Toast.makeText(getApplicationContext(), "File not saved ", Toast.LENGTH_SHORT).show();
						finish();
					}
				}).show();	
				// Keep the activity open until the user answers the dialog
				return true;
			}
			// When not editing, default back handling applies.
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}

}
