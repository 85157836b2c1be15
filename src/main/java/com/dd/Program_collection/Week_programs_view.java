/*
 * Shows the text of one program picked from the weekly list, with the program name and the day
 * code arriving as intent extras. The text is cached in a "week" folder under the app's files
 * directory, with the program name as the file name. On a cache miss, Download_program fetches it
 * from the day's remote directory and writes it to that file, and its onPostExecute then reads the
 * file back into the view. Both the read and the write go through programFile, which keeps the
 * resolved path inside the folder. The options menu leaves only sharing visible, and sharing sends
 * the displayed text as plain text.
 */
package com.dd.Program_collection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public class Week_programs_view extends Activity implements View.OnClickListener  
{
	File myDir,folder;
	String date,link,names,program,labels = "caption";
	 String[] parts;
	 /**
	  * Request URLs are built as base + day code + "/" + name + ".txt", so day "0504" and name
	  * "Loops" give ".../Programs/0504/Loops.txt".
	  */
	 String dwnload_file_path ="http://programs.example/program_collection/Programs/";
	 MenuItem m_share,m_edit,m_save,m_delete;
	 String text = "";
	 int downloaded = 0;
	 private StringTokenizer tokenizer;
	 private Vector<String> wordss;
	 TextView programText,name;
	 Button share;
	 EditText Program;
	 int j=0;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_programs);
		wordss=new Vector<String>();
		programText= (TextView)findViewById(R.id.text_prog);
		name = (TextView)findViewById(R.id.text_pro_name);
		Program = (EditText)findViewById(R.id.edit_pro);
		Program.setVisibility(TextView.INVISIBLE);
		programText.setTextColor(Color.BLACK);
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/segoeui.ttf"); 
		Intent intent = getIntent();
		// names is both the shown title and the cache file name, and date is the ddMM day code
		// chosen on the list screen.
		names  = intent.getStringExtra(Weekprograms.EXTRA_MESSAGE);
		date  = intent.getStringExtra(Weekprograms.EXTRA_MESSAGE1);
		name.setText(names);
		name.setTypeface(type);
		myDir=getFilesDir();
		folder= new File(myDir,"week");
		if(!folder.exists())
			folder.mkdirs();
		// Existence is tested on the plain child path, while the actual read and write go through
		// programFile.
		File f= new File(folder,names); 
		// Download the program text only if it is not cached yet
		if (downloaded==0 && !f.exists() )
			new Download_program().execute(dwnload_file_path+""+date+"/"+names+".txt");						
		else 
			programText.setText(readTxt());
	}
	
	/**
	 * Reads the cached file one char at a time using the platform default charset and returns the
	 * accumulated text. Any exception, including a name rejected by programFile, is swallowed, and
	 * the text read so far is returned.
	 */
	private String readTxt() 
	{
		String line="";
		 try {
	    	  File myDir =  getFilesDir();
	          File folder = new File(myDir,"week");
	          if(!folder.exists())
	    		folder.mkdirs();
				  InputStream instream = new FileInputStream(programFile(folder));
				  if (instream != null)
				  {
					  InputStreamReader inputreader = new InputStreamReader(instream);
					  BufferedReader buffreader = new BufferedReader(inputreader);        
					  int c;
					  while (( c = inputreader.read())!= -1)
					  {
						line+=Character.toString((char)c);
					  }
					  inputreader.close();
				  }
			  }
			  catch (Exception e)
			  {
			    
			  }
		 return line;
	}

	/**
	 * Resolves names inside folder and throws when its canonical path is not strictly below the
	 * folder's, so a name such as "../x" is refused for both reading and writing.
	 */
	private File programFile(File folder) throws IOException
	{
		File f = new File(folder, names);
		// The appended separator makes this a directory test, so a sibling such as "week2/a" fails
		// the prefix check against "week".
		if (!f.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator))
			throw new IOException("Invalid program name: " + names);
		return f;
	}
		

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.programs, menu);
		m_share = menu.findItem(R.id.share_item);
		m_edit   = menu.findItem(R.id.edit_item);
		m_save   = menu.findItem(R.id.save_item);
		m_delete = menu.findItem(R.id.delete_item);
		// Only the share item remains visible.
		m_edit.setVisible(false);
		m_save.setVisible(false);
		m_delete.setVisible(false);
		return super.onCreateOptionsMenu(menu);
	
	}
	

	@Override
	public void onClick(View v) 
	{
		
	}
	
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)  
	{
       switch (item.getItemId()) 
       {
       case R.id.share_item:	
    	   Intent sendIntent = new Intent();
           sendIntent.setAction(Intent.ACTION_SEND);
           // Shares whatever the view shows right now, so before the download finishes this is the
           // text set at creation.
           sendIntent.putExtra(Intent.EXTRA_TEXT,programText.getText().toString());
           sendIntent.setType("text/plain");
           startActivity(sendIntent);
    	   
           return true;
       case R.id.delete_item:
    	   
			finish();
			
    	   
       default:
           return super.onOptionsItemSelected(item);
       }
   }
	
	
	/**
	 * Fetches url_s[0] off the UI thread and joins its lines with "\n". It then overwrites the
	 * cache file. Errors are dropped and the result is always null.
	 */
	private class Download_program extends AsyncTask<String, Void, String>
	{
		@Override
	    protected String doInBackground(String... url_s) 
	    {

	        try 
	        {
	        	File myDir= getFilesDir(); 
	    		File folder = new File (myDir,"week");
	    		if(!folder.exists())
	    			folder.mkdirs();
	    		URL url = new URL(url_s[0]);
				BufferedReader bufferReader  = new BufferedReader(new InputStreamReader(url.openStream()));
				String txt = "",text = "";
				while(true)
				{
					
					txt = bufferReader.readLine();
					if (txt == null)
	        		{
	        			break;
	        		}
	        		text+=txt+"\n";
	        	}
				bufferReader.close();
				FileWriter outFile = new FileWriter(programFile(folder),false);
					
			    PrintWriter out = new PrintWriter(outFile);
				// println adds one more line separator after the text's final "\n".
				out.println(text);
				out.close();
			} catch (MalformedURLException e) {
				
			} catch (IOException e) {
				
			}
	        	
	        return null;
	   }
		   
    	@Override
		protected void onPostExecute(String result)    
    	{
    		super.onPostExecute(result);
    		// The view is filled from disk rather than from result, so after a failed download it
    		// shows whatever readTxt returns.
    		programText.setText(readTxt());
		}

	}
	
	
}
