/*
 * A screen for writing a new program as a title and a body of code. writeFiles stores the code in
 * an app-private file named by the title. Saving happens from the add menu item or from the Back
 * key, and both need a title that is not blank. A successful save closes the screen. onCreate also
 * calls writeFiles once with the fields' initial contents.
 */
package com.dd.Program_collection;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileOutputStream;

public class Write_program extends Activity
{
	Button add;
	EditText code,title;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_program);
		title = (EditText)findViewById(R.id.edit_title);
		// Forces the soft keyboard open when the title field takes focus.
		if(title.requestFocus())
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        code  = (EditText)findViewById(R.id.edit_code); 
		// Runs before the user can type, so it writes whatever the fields hold at creation, and a
		// failure is only printed.
		writeFiles(title.getText().toString(),code.getText().toString());
		
	}
	

	 /**
	  * Replaces any existing file with the same name. Every failure, including a name
	  * openFileOutput refuses, is caught, printed and returns false.
	  */
	 public boolean writeFiles ( String name,String content)
	{
		 // Creating and Writing the content to file
		 try (FileOutputStream outputStream = openFileOutput(name, Context.MODE_PRIVATE))
		 {
		 // getBytes encodes with the platform default charset.
		 outputStream.write(content.getBytes()); 
		 return true;
		 }
		 catch (Exception e) 
			{
				e.printStackTrace();
				return false;
			}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.write_program, menu);
		return true;
	}
	
	 @Override
     public boolean onOptionsItemSelected(MenuItem item)  
	 {
           switch (item.getItemId()) 
           {
           case R.id.add_program:
   
                // A title of only spaces is refused because "   " trims to length 0.
                if (!title.getText().toString().isEmpty() && !(title.getText().toString().trim().length() == 0) )
        	   {
        		   
        		if (writeFiles(title.getText().toString(),code.getText().toString()))
        		{
                Toast.makeText(getApplicationContext(), "File added successfully", Toast.LENGTH_SHORT).show();
                // The screen closes only after a successful write, and a failed write leaves it
                // open with the text intact.
                finish();
        		}
        		else
        			Toast.makeText(getApplicationContext(), "File not added ", Toast.LENGTH_SHORT).show();
        	   }
        	   else
        	   {
        		   Toast.makeText(getApplicationContext(), "Title is required ", Toast.LENGTH_LONG).show();
      
        	   }
        	   break;
        	
           default:
        	    break;
           }
           // The superclass result is returned for every item, add_program included.
           return super.onOptionsItemSelected(item);
       }
	 
	 @Override
     public boolean onKeyDown(int keyCode, KeyEvent event)
	 {
		
		 // With a title, Back saves and leaves, or stays when saving fails. Without one, a dialog asks: "yes" keeps editing,
		 // and "no" discards and finishes.
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
		        
		        if (!title.getText().toString().isEmpty() && !(title.getText().toString().trim().length() == 0) )
         	   {
         		   
         		if (writeFiles(title.getText().toString(),code.getText().toString()))
         		{
                 Toast.makeText(getApplicationContext(), "File added successfully", Toast.LENGTH_SHORT).show();
                 
                 // Passing Back to the default handling closes the activity after the save.
                 return super.onKeyDown(keyCode, event);
         		}
         		// After a failed write, control falls to the true below, which consumes Back so
         		// the user can retry.
         		Toast.makeText(getApplicationContext(), "File not added ", Toast.LENGTH_SHORT).show();

         	   }
		        else
		        {
		        	
		        	// This dialog is shown only when the title is blank.
		        	new AlertDialog.Builder(this)
					  .setTitle("Alert")
					  .setMessage("Enter title \n ")
					  .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					     public void onClick(DialogInterface dialog, int which) {
					               // do nothing
					         }
					  })
					  .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int which)
					          {
					           	Toast.makeText(getApplicationContext(), "File not added ", Toast.LENGTH_SHORT).show();
					           	finish();
					         }
					  })	
					  
					     .show();
		        }
		           
		      // Returning true consumes Back, so the default finish does not happen here.
		      return true;    
		 }
		 
		
		 // All other keys go on to the default handling.
		 return super.onKeyDown(keyCode, event);
	 }
	
	
}
