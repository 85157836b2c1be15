/*
 * Lists the program names published for a chosen day and opens the tapped one in
 * Week_programs_view. The day is kept as a "ddMM" code in date. show_list either uses the cached
 * "list"+date file in the "week" folder or starts Download_list, which writes that file. read_line
 * then loads its first lines into line[], and populate_list shows the non-null ones. A date-picker
 * choice updates cal, and updateLabel accepts only days from a fixed first day up to today before
 * calling show_list. date_old remembers the previous code so a rejected or failed day can restore
 * it.
 */
package com.dd.Program_collection;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Weekprograms extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener
{
	ListView list;
	ArrayAdapter<String> adapter;
	File myDir,folder;
	TextView text,text_date;
	String date,archive,date_down,date_view,date_old;
	ProgressBar progress;
	/**
	 * Extra keys read by Week_programs_view for the program name and the day code.
	 */
	public final static String EXTRA_MESSAGE = "com.example.tab_test.MESSAGE";
	public final static String EXTRA_MESSAGE1 = "com.example.tab_test.MESSAGE1";
	String dwnload_file_path ="http://programs.example/program_collection/Programs/";
	static int downloaded = 0;
	ImageView date_pick;
	 int date_sel = 0;
         /**
          * The code has no year, so the same day in any year maps to the same cache file and URL,
          * e.g. 5 April gives "0504".
          */
         DateFormat dateFormat = new SimpleDateFormat("ddMM", Locale.US);
         DateFormat dateFormat_view = new SimpleDateFormat("dd/MM/yyyy");
		 Calendar cal = Calendar.getInstance();
		 /**
		  * Holds at most three names, so lines after the third in a list file are never shown.
		  */
		 String[] line=new String[3];
	ProgressDialog dialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
     {
	   super.onCreate(savedInstanceState);
	   setContentView(R.layout.activity_weekprograms); 
	   text_date = (TextView)findViewById(R.id.text_date);
	   date_pick = (ImageView)findViewById(R.id.image_date);
	   list=(ListView)findViewById(R.id.list_week);
	   list.setOnItemClickListener(this);
	   progress= (ProgressBar)findViewById(R.id.progress);
	   date = dateFormat.format(cal.getTime());
	   // Starting date_old equal to today means a failed first download restores today's code.
	   date_old = date;
	   date_view =  dateFormat_view.format(cal.getTime());
	   text_date.setText(date_view);
	   show_list(date);
	   final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

	        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
	        {
	        	cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, monthOfYear);
				cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateLabel();
	        }

	   };
	   
			
			date_pick.setOnClickListener(new View.OnClickListener() 
			{
		        @Override
		        public void onClick(View v) 
		        {
		            // The dialog opens at cal's current day, which is the last picked day even if
		            // that pick was rejected, because onDateSet changes cal before validation.
		            new DatePickerDialog(Weekprograms.this, dateSetListener, cal
		                    .get(Calendar.YEAR), cal.get(Calendar.MONTH),
		                    cal.get(Calendar.DAY_OF_MONTH)).show();
		        }
		   });
	    	
     }
	
    		/**
    		 * Saves the previous code, takes the new one from cal, then formats the picked day,
    		 * today and the fixed first day as ddMMyyyy and parses them back, so time of day drops
    		 * out of the comparison. For example, picking 02/04/2014 is before 03/04/2014, so a
    		 * toast is shown and date reverts.
    		 */
    		private void updateLabel() 
    		{
    	        date_old = date;
    	        
    	        date= dateFormat.format(cal.getTime());
    	        
    	        Calendar cal_now = Calendar.getInstance();
    	        SimpleDateFormat sdf_check = new SimpleDateFormat("ddMMyyyy", Locale.US);
    	        
    	        String date_select = sdf_check.format(cal.getTime());
    	        date_view =  dateFormat_view.format(cal.getTime());
    	        Log.d("Weekprograms", date_view);
    	        String date_now = sdf_check.format(cal_now.getTime());
    	        String date_frst ="03042014";
    	        try 
    	        {
					  Date date_s = sdf_check.parse(date_select);
					  Date date_n = sdf_check.parse(date_now);
					  Date date_f = sdf_check.parse(date_frst);
					  
					  	// Only dates from the first available list up to today are accepted
						  	if(date_s.before(date_f) || date_s.after(date_n))
					    	{
					    		Toast.makeText(this," Date not acceptable, Please retry after 03/04/2014 upto today  ", Toast.LENGTH_LONG).show();
					    		date = date_old;
					    	}
						  	else
						  		show_list(date);
					  
    	        } 
    	        catch (ParseException e) 
    	        {
					e.printStackTrace();
				}
    	        // Set on every pick, accepted or not.
    	        date_sel = 1;
    	    }	
	
	/**
	 * With a cached file the list is rebuilt at once. Otherwise the progress bar is shown and the
	 * list is rebuilt later in Download_list.onPostExecute.
	 */
	public void  show_list(String date)
	{
		myDir= getFilesDir();
		folder = new File (myDir,"week");
		if(!folder.exists())
			folder.mkdirs();
		// For day "0504" this is the cache file "list0504", fetched from
		// ".../Programs/0504/list0504.txt".
		File f= new File(folder, "list"+date);
		if(!f.exists())
		{
			progress.setVisibility(ProgressBar.VISIBLE);
			new Download_list().execute(dwnload_file_path + ""+date+"/list"+ date+".txt");
		}
		else
		{
			read_line();
	        populate_list();
	        progress.setVisibility(ProgressBar.GONE);
		}
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
	{
        getMenuInflater().inflate(R.menu.cplus, menu);
        return true;
    }
	
	
	public void read_line()
    {
		try
		{
			// This reads the field date, not show_list's parameter, so the field must already hold
			// the day being shown.
			InputStream instream = new FileInputStream(folder+"/list"+date);
			if (instream != null)
			{
				InputStreamReader inputreader = new InputStreamReader(instream);
				BufferedReader buffreader = new BufferedReader(inputreader);
				int i = 0;
				do{
					// readLine gives null past the end, so a file with fewer than three lines
					// leaves null slots, which populate_list skips. If opening fails, line keeps
					// the names it held before.
					line[i] = buffreader.readLine();
					i++;
				}while(i < line.length);
				buffreader.close();
			
			}
		}
		catch (Exception e)
		{
			
		}
	
    }
	
	public void populate_list()
    {
   	// A fresh adapter per call, so the new day's names replace the old ones rather than adding to
   	// them.
   	adapter =new ArrayAdapter<String>(this,R.layout.text);
   	for (String name : line)
   		if (name != null)
   			adapter.add(name);
   	list.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		    list.setAdapter(adapter);
    }
	
	/**
	 * Deletes depth-first, children before their directory, because File.delete does not remove a
	 * non-empty directory.
	 */
	void DeleteRecursive(File fileOrDirectory)
	{
 	   
		if (fileOrDirectory.isDirectory())
		{
			for (File child : fileOrDirectory.listFiles())
			{
				DeleteRecursive(child);
			}
		}
		 
		fileOrDirectory.delete();
	}
	@Override
	public void onClick(View v) 
	{
		
		
	}

	
	 @Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
		{
		 
		 String program = (String) parent.getItemAtPosition(position);
			Intent intent = new Intent(this,Week_programs_view.class);
			intent.putExtra(EXTRA_MESSAGE,program);
			// The current day code goes along so the viewer requests the program from the same
			// day's directory.
			intent.putExtra(EXTRA_MESSAGE1,date);
			startActivity(intent);
		}
	
	 /**
	  * Downloads one day's list file in the background and reports success as a Boolean, and the
	  * UI thread rebuilds the list from disk afterwards.
	  */
	 private class Download_list extends AsyncTask<String, Void, Boolean>
		{
			@Override
			protected Boolean doInBackground(String... url_s)
			{
				
				try 
		        {
					
					// Wipes the whole "week" folder first, cached program texts and other days'
					// lists included, so at most one day's list is cached at a time.
					DeleteRecursive(folder);
		        	myDir= getFilesDir(); 
		    		// Recreated here because the delete above removed the folder itself.
		    		folder = new File (myDir,"week");
		    		if(!folder.exists())
		    			folder.mkdirs();
		    		
		    		URL url = new URL(url_s[0]);
		    		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		    		// Connecting and each read of the body are bounded to 2000 ms.
		    		connection.setConnectTimeout(2000);
		    		connection.setReadTimeout(2000);
		    		Log.d("Weekprograms", Integer.toString(connection.getResponseCode()));
		    		// getResponseCode sends the request, and any status other than 200 ends with
		    		// false before the body is read.
		    		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK ) 
					{
						return false;
					}
		    			
		    		try 
		    		{
		    		connection.connect();
		    		} 
		    		catch (IOException e) 
		    		{
		    		}

					BufferedReader bufferReader  = new BufferedReader(new InputStreamReader(connection.getInputStream()));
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
					// Written to folder + "/list" + date, where read_line and show_list look.
					FileWriter outFile = new FileWriter(folder+"/list"+date,false);
					    PrintWriter out = new PrintWriter(outFile);
						out.println(text);
						out.close();
						// Records the day code that was just stored, taken from cal.
						date_down = dateFormat.format(cal.getTime());
						downloaded = 1;
						  
				}
		        catch (MalformedURLException e) 
				{
					return false;
				} 
		        catch (IOException e) 
				{
					return false;
				}
				return true;
				              	
			}
			
			 @Override
				protected void onPostExecute(Boolean result)
				{
				
					super.onPostExecute(result);
					// On failure the adapter keeps its previous contents, date goes back to the day
					// they belong to, and a toast is shown.
					if(result.equals(Boolean.TRUE))
					{
						// read_line uses the field date, which still holds the downloaded day
						// because it was set before the task started.
						read_line();
				        populate_list();
				        progress.setVisibility(ProgressBar.GONE);
				        text_date.setText(date_view);
					}
					else
					{
						Toast.makeText(Weekprograms.this,"Internet not working properly, Please take a look  ", Toast.LENGTH_LONG).show();
						progress.setVisibility(ProgressBar.GONE);
						date = date_old;
					}
				}
				
			
		}
			
	 
	 
	 
}
