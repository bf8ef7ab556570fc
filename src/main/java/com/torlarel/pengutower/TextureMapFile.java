/*
 * Reads a text asset of lines shaped like name = x y w h and turns every four integers after an
 * equals sign into a rectangle entry in a list. ReadFile splits the lines and ScanValues parses
 * the tokens. A value counter kept across lines and calls decides which field each number fills
 * and when a new entry starts.
 */
package com.torlarel.pengutower;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class TextureMapFile {

	public TextureMapFile() {
		
	}
	
	public void ReadFile(Context pContext, String pFileName) {
		BufferedReader reader = null;   
		String tempString = " ";
		try {	              
		     reader = new BufferedReader(new InputStreamReader(pContext.getAssets().open(pFileName), "UTF-8"));
		     while ((tempString = reader.readLine()) != null) {
		    	 // The trailing space ends the last number, since ScanValues only emits a token on
		    	 // reaching a space. Only the first '=' is used, and parsing starts two characters
		    	 // later to skip "= "; "a = 10 20 64 32" gives one entry.
		    	 String temp = tempString + " ";
		    	 int strLength = temp.length();
		    	 for (int i = 0; i<strLength; i++) {
		    		 if (temp.charAt(i) == '=') {
		    			 int startValue = i + 2;
		    			 int endValue =  temp.length();	
		    			 ScanValues(startValue, endValue, temp);
		    			 break;
		    		 }
		    	 }
			 }
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			  e1.printStackTrace();
		} finally {
			    
			 if (reader != null) {
				 try {
					 reader.close();
				 } catch (IOException e1) {
					 e1.printStackTrace();
					 }
			 }  	
		}
	}	
	
	private void ScanValues(int startValue, int endValue, String pString) {
	
		 int startPosition = startValue;
		 
		 // scans for space-separated integer values
		 for (int i = startValue; i<endValue; i++) {
			 if (pString.charAt(i) == ' ') {
				 // A new entry starts only when the counter is 0, so a group of four can continue
				 // onto the next line.
				 if (mValueIndex == 0) {
					 Map map = new Map();
					 mMapList.add(map);
				 }
				 
				 Map lastMap = mMapList.get(mMapList.size() - 1);
				 String token = pString.substring(startPosition, i);
				 int value = Integer.parseInt(token);
				 lastMap.AddValue(mValueIndex, value);
				 mValueIndex++;
				 // Wraps after the fourth value, so the next number opens a new entry.
				 if (mValueIndex > 3) {
					 mValueIndex = 0;
				 }
				 startPosition = i + 1;
			 }
		}		
	}
	
	public class Map {
		
		public void AddValue(int pIndex, int pValue) {
			 if (pIndex == 0) {
				 X = pValue;
			 } if (pIndex == 1) {
				Y = pValue;
			 } if (pIndex == 2) {
				Width = pValue;	 
			 } if (pIndex == 3) {
				 Height = pValue;
			 }
		}
		
		int X = 0;
		int Y = 0;
		int Width = 0;
		int Height = 0;
   } 
	
	public int GetSize() {
		return mMapList.size();
	}
	
	public Map GetValue(int pIndex) {
		return mMapList.get(pIndex);
	}	
	
	public void Clear() {
		mMapList.clear();
	}
	
	private ArrayList<Map> mMapList = new ArrayList<Map>();
	private int NextValue = 0;
	private int mValueIndex = 0;
	private int mTextureIndex = 0;
	
}
