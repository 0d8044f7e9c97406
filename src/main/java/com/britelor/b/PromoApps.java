/*
 * Loads a list of promoted apps on a background thread, caching the fetched JSON text in the
 * default shared preferences and fetching again only when nothing is cached or the server's
 * version number is higher than the saved one. Within this class, a.b is assigned only by
 * loadPromoApps, and loadIcons and countNotClicked read it, so they report nothing until a load
 * has stored a list. Clicked keys live in one semicolon-joined preference string that markClicked
 * appends to and isClicked searches without regard to case.
 */
package com.britelor.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.britelor.R;
import com.britelor.b_2;
import com.welnero.utils.UtilsHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoApps {
	/**
	 * Does nothing until a list is stored; otherwise it passes each entry's c value to one shared
	 * b_2, each time with a fresh ImageView that is not attached anywhere here.
	 */
	public static void loadIcons(Activity activity){
		if (a.b!=null){
			b_2 imageLoader=new b_2(activity);
			for (com.britelor.a.a app:a.b){
				imageLoader.a(app.c, new ImageView(activity));
			}
		}
	}
	
	
	public static void loadPromoApps(final Activity activity,final Callback callback){
		// The type picks both the list URL and the version URL, and any value other than 2, 3 or 4
		// falls to the first pair.
		final int type=activity.getResources().getInteger(R.integer.config_topapps_type);
		final SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(activity);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The empty default makes the first run always fetch the list.
				String list=prefs.getString("last_promapp_date_pref", "");
				String versionUrl=getVersionUrl(type);
				// The version is stored under the version URL itself, so each type keeps its own
				// number, which is 0 when none is saved yet.
				int savedVersion=prefs.getInt(versionUrl, 0);
				int serverVersion=0;
				try{
					// A reply that is not a number leaves serverVersion at 0, so with a saved
					// version of 3 the test 3<0 fails and the cached list is kept.
					serverVersion=Integer.valueOf(UtilsHelper.fetchUrl(versionUrl));
				}catch(NumberFormatException ne){
					// keep version 0 when the server value is not a number
				}
				// For example, saved 2 and server 3 fetches the list again and stores 3.
				if (TextUtils.isEmpty(list)||(savedVersion<serverVersion)){		
					list=UtilsHelper.fetchUrl(getUrl(type));
					// The list and its version are written together, and commit blocks on this
					// worker thread rather than the UI thread.
					prefs.edit().putString("last_promapp_date_pref", list).putInt(versionUrl, serverVersion).commit();
				}
				try {
					JSONArray entries=new JSONArray(list);
					// An empty array leaves a.b as it was and never calls the callback.
					if (entries!=null&&entries.length()>0){
						int count=entries.length();			
						ArrayList<com.britelor.a.a> apps=new ArrayList<com.britelor.a.a>();
						for (int i=0;i<count;i++){
							JSONObject entry=entries.getJSONObject(i);
							if (!TextUtils.isEmpty(entry.toString())){
								try{
									// An entry that lacks any of the four fields, or whose
									// applinktype is not an integer, is dropped while the rest are
									// kept.
									apps.add(new com.britelor.a.a(entry.getString("name"), entry.getString("applink"), entry.getString("iconlink"), entry.getInt("applinktype")));
								}catch(Exception e){
									// skip entries with missing fields
								}
							}					
						}	
						// The whole list reference is replaced, never merged with the old one.
						a.b=apps;
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								callback.onLoaded();								
							}
						});
						
					}									
				} catch (JSONException e) {
					// forget malformed data, so that the next load fetches the list again
					prefs.edit().remove("last_promapp_date_pref").commit();
				}catch(Exception e){
					// forget malformed data, so that the next load fetches the list again
					prefs.edit().remove("last_promapp_date_pref").commit();
				}
			
				
			}
		}).start();
		
		
	}
	
	
	/**
	 * Empty keys are ignored, and a key is appended only if it is not already present; for
	 * example, saved "x;y" plus "Y" writes nothing, while plus "z" writes "x;y;z".
	 */
	public static void markClicked(Context context,String key){
		if (!TextUtils.isEmpty(key)){
			String keys[];
			String saved;
			SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(context);
			saved=prefs.getString("PromAppsClickedSring", null);
			boolean isNew=true;
			if (saved!=null){
				keys=saved.split(";");
				for (int i=0;i<keys.length;i++){
					if (key.equalsIgnoreCase(keys[i])){
						isNew=false; 
						break;
					}
				}
				if (isNew){
					key=saved+";"+key;
				}
			}
			if (isNew)
				prefs.edit().putString("PromAppsClickedSring", key).commit();
		}
	}
	
	/**
	 * An empty key counts as clicked, so it never adds to countNotClicked.
	 */
	public static boolean isClicked(Activity activity,String key){
		boolean clicked=false;
		String saved;
		SharedPreferences prefs;
		if (TextUtils.isEmpty(key))
			return true;
		prefs=PreferenceManager.getDefaultSharedPreferences(activity);
		saved=prefs.getString("PromAppsClickedSring", null);
		if (!TextUtils.isEmpty(saved)){
			String keys[];
			keys=saved.split(";");
			for (int i=0;i<keys.length;i++){
				if (key.equalsIgnoreCase(keys[i])){
					clicked=true; 
					break;
				}
			}
		}
		return clicked;
	}
	
	
	/**
	 * Returns 0 when no list is loaded, and otherwise the number of entries whose b key isn't in
	 * the clicked string.
	 */
	public static int countNotClicked(Activity activity){
		int count=0;
		if (a.b!=null&&a.b.size()>0){
			for (com.britelor.a.a app:a.b){
				if (!isClicked(activity, app.b))
					count++;
			}
		}
		return count;
	}
	
	private static String getUrl(int type){
		String url="https://promo-main.example/topapps/topapps";
		if (type==2)
			url="https://promo-alt.example/topapps/topapps";
		else if (type==3)
			url="https://promo-alt.example/topapps/topapps1";
		else if (type==4)
			url="https://promo-alt.example/topapps/emuwithrom";
		
		return url;
	}
	
	private static String getVersionUrl(int type){
		String url="https://promo-main.example/topapps/v";
		if (type==2)
			url="https://promo-alt.example/topapps/v";
		else if (type==3)
			url="https://promo-alt.example/topapps/v1";
		else if (type==4)
			url="https://promo-alt.example/topapps/emuwithromv";
		return url;
	}
	
	public static interface Callback{
		public void onLoaded();
	}
}
