/*
 * Copies the game's persistent settings between the Globals singleton and one SharedPreferences
 * file. load fills Globals with stored values or defaults. save writes them back, together with
 * offset check values for the high score and reward points. saveToLWP works out how many items the
 * reward points unlock and sends that count in an Intent, but only if the package named by
 * R.string.assigned_lwp_package is installed.
 */
package com.torlarel.pengutower;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Random;

import org.andengine.ui.activity.BaseGameActivity;

//----------------------------------------------------------------------------
public class Preferences {
	
	// ===========================================================
	// Constructor
	// ===========================================================
	
	private BaseGameActivity activity;
	public Preferences(BaseGameActivity pActivity) {
		this.activity = pActivity;
	}	
	
	// ===========================================================
	// Properties
	// ===========================================================
	
	private Random rnd = new Random();
	private Globals globals = Globals.getInst();
	
	// ===========================================================
	// Functions
	// ===========================================================
	
	public void load(BaseGameActivity pActivity) {
		Utils.getInst().log("LOAD...");
		// Restore preferences
		SharedPreferences pref = activity.getSharedPreferences(globals.PREFS_NAME, 0);
	
			
		// Each key must match its counterpart in save exactly, including mShowRewardInfoMssage,
		// mAvarageMemoryIC for mAvarageMemoryRW, and mNewMessageId for mMessageId. A mismatch
		// silently yields the default.
		globals.mCurAppVersion = pref.getInt("mCurAppVersion", 1);
		globals.mSound = pref.getInt("mSound", 1);
		globals.mShowRewardInfoMessage = pref.getBoolean("mShowRewardInfoMssage", true);
		globals.mNewItemsAdded = pref.getBoolean("mNewItemsAdded", true);
		globals.mNewSignInfo = pref.getBoolean("mNewSignInfo", true);
		globals.mUnlockedItemCount = pref.getInt("mUnlockedItemCount", 0);
		globals.mHighScore = pref.getInt("mHighScore", 0);
		globals.mRewardPoint = pref.getInt("mRewardPoint", 0);
		globals.mAvarageMemoryHS = pref.getInt("mAvarageMemoryHS", 0);
		globals.mAvarageMemoryRW = pref.getInt("mAvarageMemoryIC", 0);
		// Defaults to false, so a file that save never wrote skips the check below; every save
		// sets it to true.
		globals.mNewSaveSystem =  pref.getBoolean("mNewSaveSystem", false);
		globals.mMessageId = pref.getInt("mNewMessageId", 0);
	        
		// Reset values whose stored check value does not match
		if(globals.mNewSaveSystem == true) {
			// Worked example: a saved high score of 1200 stores 755167882. On load, 755167882 -
			// 755166682 = 1200, which matches, so the score is kept. If only mHighScore were
			// changed to 5000, the difference would still be 1200, so the score drops to 0.
			if(globals.mAvarageMemoryHS - 755166682 != globals.mHighScore) globals.mHighScore = 0;
			if(globals.mAvarageMemoryRW - 178871587 != globals.mRewardPoint) globals.mRewardPoint = 0;
		}
	}
	
	public void save() {
		Utils.getInst().log("save...");
		SharedPreferences pref = activity.getSharedPreferences(globals.PREFS_NAME, 0);
		SharedPreferences.Editor editor = pref.edit();
	
		editor.putInt("mCurAppVersion", globals.mCurAppVersion);
	    editor.putInt("mSound", globals.mSound);
		editor.putBoolean("mShowRewardInfoMssage", globals.mShowRewardInfoMessage);
		editor.putBoolean("mNewItemsAdded", globals.mNewItemsAdded);
		editor.putBoolean("mNewSignInfo", globals.mNewSignInfo);
	    editor.putInt("mUnlockedItemCount", globals.mUnlockedItemCount);
	    editor.putInt("mHighScore", globals.mHighScore);	     
	    editor.putInt("mRewardPoint", globals.mRewardPoint);
	    // The addition may overflow for large scores, but int wrap-around makes load's subtraction
	    // return the original exactly, so the check still holds.
	    editor.putInt("mAvarageMemoryHS", globals.mHighScore + 755166682);
	    editor.putInt("mAvarageMemoryIC", globals.mRewardPoint + 178871587);
	    editor.putBoolean("mNewSaveSystem", true);
	    editor.putInt("mNewMessageId", globals.mMessageId);

	    // Commit the edits
	    editor.commit();
	}
	
	//Save to LWP
	public void saveToLWP() {
		injectUnlockedItemCount();
	}
	
	// Inject  unlocked item count to LWP
	private void injectUnlockedItemCount() {
		if(isPackageInstalled(activity.getString(R.string.assigned_lwp_package), activity.getApplicationContext())) {				
			int unlockedItemCount = 0;
			
			// Keeps the last index whose threshold the points reach and stores i + 1 for it. With
			// thresholds 0, 100, 300 and 150 points, the count ends at 2. It stays 0 when no
			// threshold is reached.
			for(int i = 0; i < MainActivity.ITEM_COUNT; i++) {
				if(globals.mRewardPoint >= MainActivity.ITEM_UNLOCK_POINTS[i]) {
					unlockedItemCount = i + 1;
				}
			}
			
			Utils.getInst().log("injectUnlockedItemCount - unlockedItemCount " +unlockedItemCount);
			
			Utils.getInst().log("Injecting value to LWP!");
			// Sent as an implicit Intent with a custom action, carrying the count under the extra
			// named key.
			Intent LWPIntent = new Intent();  
			LWPIntent.setAction("launch_point_reciever_chubby_pengu");
			Bundle LWPBundle = new Bundle();
			LWPBundle.putInt("key", unlockedItemCount);
			LWPIntent.putExtras(LWPBundle);
			activity.startActivity(LWPIntent); 
		} else {
			Utils.getInst().log("LWP not instaled, injectiont aborted!");
		}
	}	
	
	//Check if LWP is installed on device	
	private boolean isPackageInstalled(String packagename, Context context) {
	    // getPackageInfo throws NameNotFoundException for a package that is not installed, which
	    // is turned into false.
	    PackageManager pm = context.getPackageManager();
	    try {
	        pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	        return true;
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }
	}		
}
