/*
 * Displays a bundled asset text file read-only, at the path link + "/" + program. link comes from
 * the "com.example.attendance_test.MESSAGE1" extra and program from Tab_programming.EXTRA_MESSAGE.
 * onCreate shows program without ".txt" as the title and loads the body through readTxt. The
 * editor in the shared layout stays hidden, and onCreateOptionsMenu hides edit, save and delete,
 * so only share remains. Share sends the displayed text as a plain-text ACTION_SEND intent.
 */
package com.dd.Program_collection;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

public class Programs extends Activity implements View.OnClickListener {


	Button share;
	TextView programText,name;
	String program, link, s[];
	private StringTokenizer tokenizer;
	private Vector<String> wordss;
	String labels = "caption";
	EditText Program;
	String text = "";
	int j = 0;
	MenuItem m_share, m_edit, m_save, m_delete;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_programs);
	
		wordss = new Vector<String>();
		programText = (TextView) findViewById(R.id.text_prog);
		name = (TextView) findViewById(R.id.text_pro_name);
		Program = (EditText) findViewById(R.id.edit_pro);
		Program.setVisibility(View.INVISIBLE);
		programText.setTextColor(Color.BLACK);
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/segoeui.ttf"); 
		Intent intent = getIntent();
		program = intent.getStringExtra(Tab_programming.EXTRA_MESSAGE);

		link = intent.getStringExtra("com.example.attendance_test.MESSAGE1");
		
		// program must be non-null; for example "Stack.txt" is shown as "Stack".
		name.setText(program.replace(".txt",""));
		name.setTypeface(type);
		// If the asset cannot be opened, the exception is printed and programText is never set.
		try {
			programText.setText(readTxt());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Copies the asset one byte at a time into memory; toString then decodes the bytes with the
	 * platform default charset. An IOException from open reaches the caller, while a read error is
	 * printed and the bytes read so far are returned.
	 */
	public String readTxt() throws IOException {
		AssetManager assetManager = getAssets();
		InputStream is = assetManager.open(link+"/"+program);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int data = 0;

		try {
			data = is.read();
			while (data != -1) {
				byteArrayOutputStream.write(data);
				data = is.read();
			}
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return byteArrayOutputStream.toString();
	}

	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.programs, menu);

		m_share = menu.findItem(R.id.share_item);

		m_edit = menu.findItem(R.id.edit_item);

		m_save = menu.findItem(R.id.save_item);

		m_delete = menu.findItem(R.id.delete_item);

		// Assets cannot be written, so of the four items only share stays visible.
		m_edit.setVisible(false);

		m_save.setVisible(false);
		
		m_delete.setVisible(false);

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
	                return true;
	              
	            case R.id.delete_item: 
	            	finish();
	                default: 
	                return super.onOptionsItemSelected(item); } }

	@Override
	public void onClick(View v) {

	}

}
