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
	public static void loadIcons(Activity activity){
		if (a.b!=null){
			b_2 imageLoader=new b_2(activity);
			for (com.britelor.a.a app:a.b){
				imageLoader.a(app.c, new ImageView(activity));
			}
		}
	}
	
	
	public static void loadPromoApps(final Activity activity,final Callback callback){
		final int type=activity.getResources().getInteger(R.integer.config_topapps_type);
		final SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(activity);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String s=prefs.getString("last_promapp_date_pref", "");
				String versionUrl=getVersionUrl(type);
				int savedVersion=prefs.getInt(versionUrl, 0);
				int serverVersion=0;
				try{
					serverVersion=Integer.valueOf(UtilsHelper.fetchUrl(getVersionUrl(type)));
				}catch(NumberFormatException ne){
					// keep version 0 when the server value is not a number
				}
				if (TextUtils.isEmpty(s)||(savedVersion<serverVersion)){		
					s=UtilsHelper.fetchUrl(getUrl(type));
					prefs.edit().putString("last_promapp_date_pref", s).putInt(versionUrl, serverVersion).commit();
				}
				try {
					JSONArray jsarray=new JSONArray(s);
					if (jsarray!=null&&jsarray.length()>0){
						int count=jsarray.length();			
						com.britelor.a.a p;
						ArrayList<com.britelor.a.a> alist=new ArrayList<com.britelor.a.a>();
						for (int i=0;i<count;i++){
							JSONObject jobj=(JSONObject)jsarray.get(i);
							if (!TextUtils.isEmpty(jobj.toString())){
								try{
									p=new com.britelor.a.a(jobj.getString("name"), jobj.getString("applink"), jobj.getString("iconlink"), jobj.getInt("applinktype"));							
									alist.add(p);
								}catch(Exception e){
									// skip entries with missing fields
								}
							}					
						}	
						a.b=alist;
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
	
	
	public static void markClicked(Context c,String n){
		if (!TextUtils.isEmpty(n)){
			String s[];
			String ns;
			SharedPreferences pf=PreferenceManager.getDefaultSharedPreferences(c);
			ns=pf.getString("PromAppsClickedSring", null);
			boolean b=true;
			if (ns!=null){
				s=ns.split(";");
				for (int i=0;i<s.length;i++){
					if (n.equalsIgnoreCase(s[i])){
						b=false; 
						break;
					}
				}
				if (b){
					n=ns+";"+n;
				}
			}
			if (b)
				pf.edit().putString("PromAppsClickedSring", n).commit();
		}
	}
	
	public static boolean isClicked(Activity a,String n){
		boolean b=false;
		String ns;
		SharedPreferences pf;
		if (TextUtils.isEmpty(n))
			return true;
		pf=PreferenceManager.getDefaultSharedPreferences(a);
		ns=pf.getString("PromAppsClickedSring", null);
		if (!TextUtils.isEmpty(ns)){
			String s[];
			s=ns.split(";");
			for (int i=0;i<s.length;i++){
				if (n.equalsIgnoreCase(s[i])){
					b=true; 
					break;
				}
			}
		}
		return b;
	}
	
	
	public static int countNotClicked(Activity a){
		int count=0;
		if (com.britelor.b.a.b!=null&&com.britelor.b.a.b.size()>0){
			for (com.britelor.a.a app:com.britelor.b.a.b){
				if (!isClicked(a, app.b))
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
