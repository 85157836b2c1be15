package com.dd.Program_collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class Search_google extends Activity {

	WebView google;
	String extension;
	String query;
	ProgressBar load;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_google);
		google = (WebView) findViewById(R.id.web_pr);
		load = (ProgressBar) findViewById(R.id.progress_load);
		Intent intent = getIntent();
		extension = intent.getStringExtra("com.example.attendance_test.MESSAGE");
		query = intent.getStringExtra("com.example.attendance_test.MESSAGE1");
	
		// For php, pl, py and sh, the extension is searched as a plain word followed by
		// "programs". Any other extension becomes a filter, e.g. "java" gives "filetype:java
		// <query>". extension must not be null.
		if (extension.equals("php") || extension.equals("pl") || extension.equals("py") || extension.equals("sh")) {
			google.loadUrl("http://www.google.com/search?q=" + extension + " " + query + " programs");
		} else {
			google.loadUrl("http://www.google.com/search?q=filetype:" + extension + " " + query);
		}
		
		google.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Hides the bar once a page finishes. It is never shown again, even when later
				// links are followed.
				load.setVisibility(View.INVISIBLE);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.search_google, menu);
		return true;
	}

}
