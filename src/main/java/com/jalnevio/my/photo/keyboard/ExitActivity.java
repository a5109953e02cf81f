/*
 * Shows the screen reached when leaving the app. onCreate builds a full-screen layout with a
 * banner ad, stores itself as context, and calls setupButtons. setupButtons wires the exit and
 * cancel buttons, prepares image loading, and starts LoadAppsTask only when a network is up.
 * fetchAppList posts this app's package name to exitUrl and turns the returned JSON "data" array
 * into AppItem entries in appItems, leaving out this app itself. setupList binds a given list to
 * the list view, and showConfirmDialog asks before opening an app in the Play Store.
 */
package com.jalnevio.my.photo.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for Exit Front End
 * 
 */
@SuppressLint("NewApi") public class ExitActivity extends Activity implements View.OnClickListener {

	/** The package name. */
	String packageName;
	
	/** The response. */
	String response;
	
	/** App List. */
	ArrayList appItems = new ArrayList();
	
	/** The selected items list. */
	ArrayList selectedItems = new ArrayList();
	
	/** The selected position. */
	int selectedPosition = 0;

	/** The exit URL. */
	String exitUrl = "http://apps.example/exitlink.php";
	
	/** The Context. */
	Context context;

	/** Exit Button. */
	RelativeLayout exitLayout;
	
	/** The Cancel button. */
	RelativeLayout cancelLayout;
	
	/** The apps data. */
	ArrayList apps;
	
	/** The list view. */
	ListView listView;
	
	ViewHolder adapter;
	
	/** Image Loaders. */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/** The display options. */
	DisplayImageOptions displayOptions;

	/**
	 * Show confirm dialog.
	 *
	 * @param appName the app name
	 * @param packageName the package name
	 */
	final void showConfirmDialog(String appName, final String packageName) {

		// The builder uses the context field, which stays null until onCreate sets it, so this can
		// only run after onCreate.
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
		builderSingle.setTitle(appName);
		// With cancelable false, the back key cannot close the dialog, so the user has to press
		// one of its two buttons.
		builderSingle.setCancelable(false);
		builderSingle.setMessage("Are you sure you want to open " + appName + " in Play Store?");
		builderSingle.setCancelable(false);
		// The package name is handed to PositiveClickListener, and "No" goes to DismissListener.
		builderSingle.setPositiveButton("Yes", new PositiveClickListener(this, packageName));
		builderSingle.setNegativeButton("No", new DismissListener(this));
		builderSingle.create().show();
	}

	/**
	 * Sets the up list.
	 *
	 * @param apps the apps
	 */
	void setupList(final ArrayList apps) {

		{
			listView = (ListView) findViewById(R.id.listView1);
			  AppListAdapter adapter = new AppListAdapter(this, this, R.layout.exit_listitem, apps);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AppItemClickListener(this, apps));

		}

	}

	private void initialize() {
	}

	/**
	 * Fetch app list.
	 */
	final void fetchAppList() {

		// An empty URL skips the request entirely, so appItems stays as it was.
		if (!exitUrl.equals("")) {

			DefaultHttpClient httpClient = new DefaultHttpClient();
			// The thread policy is relaxed so the blocking request below is allowed on whichever
			// thread calls this method.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			HttpPost httpPost = new HttpPost(exitUrl);

			try {

				List nameValuePairs = new ArrayList(3);
				// Only one form field is sent: "packagename", holding this app's package name.
				nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));

				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				// A failed request is swallowed here, so response keeps whatever value it had
				// before.
				try {
					response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
				} catch (Exception e) {
					e.toString();
					
				}

				// The body must be an object holding a "data" array. Each element needs all four
				// string keys, or getString throws a JSONException, which ends the loop but keeps
				// the items already added.
				JSONObject Jo = new JSONObject(response);
				JSONArray jsonArray = Jo.getJSONArray("data");
				// Parameters
				String appName, appDesc, appPname, appIcon;

				// Store data from the JSON into the app list, skipping this app
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					appName = jsonObject.getString("app_name");
					appDesc = jsonObject.getString("app_desc");
					appPname = jsonObject.getString("package_name");
					appIcon = jsonObject.getString("app_icon");

					// Entries are compared with the trimmed package name exactly. For example, if
					// the server returns 3 entries and one of them is this app, 2 items are added.
					this.packageName = getApplicationContext().getPackageName().trim();
					if (!appPname.equals(this.packageName)) {
						AppItem appItem = new AppItem();
						appItem.setName(appName);
						appItem.setDescription(appDesc);
						appItem.setPackageName(appPname);
						appItem.setIconUrl(appIcon);
						// appItems is never cleared here, so a second call would add the same
						// entries again.
						this.appItems.add(appItem);
						// After each add, the whole growing list is passed to AppItem.setList.
						AppItem.setList(this.appItems);
					}
				}
			} catch (JSONException e) {
				e.toString();
			} catch (IOException e) {
				e.toString();
			}

		}
	}

	/**
	 * Setup buttons.
	 */
	private void setupButtons() {
		exitLayout = (RelativeLayout) findViewById(R.id.btnlay_exit);
		cancelLayout = (RelativeLayout) findViewById(R.id.btnlay_cancel);
		exitLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);

		// The shared loader is set up with the default configuration for this activity before any
		// list images are requested.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// The loading image stands in while a picture loads, when its URI is empty, and when
		// loading fails. Pictures are cached in memory and on disk, and RGB_565 uses 2 bytes per
		// pixel instead of 4.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.exit_sample_loading).showImageForEmptyUri(R.drawable.exit_sample_loading)
				.showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		
		// Without a connected network, no request is started and only the alert is shown.
		if(isNetworkAvailable()){
			 new LoadAppsTask(this).execute();
			
		} 
		else
		{
			showAlert("Please Check Internet Connection!!!!");
		}
	}
	
	/** Methode Alert **/
	public void showAlert(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();

		// Setting Dialog Title
		alertDialog.setTitle("Alert !");

		// Setting Dialog Message
		alertDialog.setMessage(message);

		alertDialog.setCancelable(false);

		// The listener gets the dialog itself, since the dialog has no builder-set buttons.
		alertDialog.setButton("OK", new DialogDismissListener(this, alertDialog));

		// Showing Alert Message
		alertDialog.show();

	}
	
	/** Check The Internet Connection **/
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, and that case counts
		// as offline.
		if (activeNetwork != null) {
			return (activeNetwork.isConnectedOrConnecting() && cm
					.getActiveNetworkInfo().isAvailable() && cm
					.getActiveNetworkInfo().isConnected());
		}
		return false;
	}
	
	
	

	
	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity, and MainActivity is then started in its
		// place.
		super.onBackPressed();
		Intent in = new Intent(ExitActivity.this.getApplicationContext(),
				MainActivity.class);
		startActivity(in);
	}

	Handler handler = new ActivityHandler(this);

	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Switching View Id
		switch (v.getId()) {
		case R.id.btnlay_exit:
			// Exit sends the task to the back, finishes the activity, and then ends the app's own
			// process.
			this.moveTaskToBack(true);
			this.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			break;
		case R.id.btnlay_cancel:
			// Cancel starts MainActivity and finishes this screen, so it does not stay on the back
			// stack.
			Intent i = new Intent(ExitActivity.this.getApplicationContext(),
					MainActivity.class);
			startActivity(i);
			this.finish();
			break;
		}
	}

	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or Android throws an
		// exception.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.exit_layout);
		
		// Initializing And Loading Ads.
		AdView mAdView = (AdView) findViewById(R.id.adView1);

		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
		// fetchAppList and showConfirmDialog both read context, so it is set before setupButtons
		// starts loading.
		context = this;
		this.setupButtons();

		AdLoader adLoader = new AdLoader(this);

		adLoader.setListener(new ExitAdListener(ExitActivity.this));

		adLoader.load();
	}

}
