/*
 * Serializable holder for thirteen text slots, plus two static UI helpers that need no instance.
 * loadAsset opens a file from the app's assets and decodes it into a Bitmap. showStatusIcon calls
 * loadAsset to turn a status code string into one of those asset images and sets an ImageView's
 * bitmap and visibility. The text fields and the helpers do not interact.
 */
package com.sylarix.mobilebiz.chinalife.bean;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class ImageBean implements Serializable{
	/**
	 * Thirteen string slots with no logic; unset ones are null, and because the class is
	 * Serializable they are all carried along when an instance is serialized.
	 */
	private String text1,text2,text3,text4,text5,text6,text7,text8,text9,text10,text11,text12,text13;
	
	/**
	 * Returns null when the asset cannot be opened or read, in which case the IOException is
	 * printed and swallowed. It also returns null when BitmapFactory cannot decode the stream, so
	 * callers must handle a null bitmap.
	 */
	public static Bitmap loadAsset(Context context,String resName ){
        AssetManager assetManager = context.getResources().getAssets();
        InputStream input = null;
        Bitmap image = null;
        try {
            // The name is a path relative to the assets root; for example "1101.png" opens the
            // file of that name at the top of assets.
            input = assetManager.open(resName);
            image = BitmapFactory.decodeStream(input);
            input.close();
        }catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }
	
	// Shows the asset icon for the given status code; unknown codes leave the view invisible.
	public static void showStatusIcon(Context context,String status,ImageView image){
    	// Putting the literal first means a null status falls through to the final else instead of
    	// throwing. Each call decodes a fresh bitmap with no caching, so using this for every list
    	// row decodes one asset per row.
    	if("1024".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1101.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("102c".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1103.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("1025".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1104.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("102a".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1111.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("1028".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1109.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("1022".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1116.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("102d".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1115.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("1023".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1106.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("1021".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1114.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("1027".equals(status)){
    		image.setImageBitmap(loadAsset(context, "1102.png"));
    		image.setVisibility(View.VISIBLE);
    	}else if("1026".equals(status)){
    		// This code gets the same asset as the fallback branch, but left visible.
    		image.setImageBitmap(loadAsset(context, "1200.png"));
    		image.setVisibility(View.VISIBLE);
    	}else{
    		// The fallback still decodes and assigns an asset before hiding the view; with
    		// INVISIBLE rather than GONE, the view keeps that bitmap and still takes up its layout
    		// space.
    		image.setImageBitmap(loadAsset(context, "1200.png"));
    		image.setVisibility(View.INVISIBLE);
    	}
	}
	public String getText1() {
		return text1;
	}
	public void setText1(String text1) {
		this.text1 = text1;
	}
	public String getText2() {
		return text2;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}
	public String getText3() {
		return text3;
	}
	public void setText3(String text3) {
		this.text3 = text3;
	}
	public String getText4() {
		return text4;
	}
	public void setText4(String text4) {
		this.text4 = text4;
	}
	public String getText5() {
		return text5;
	}
	public void setText5(String text5) {
		this.text5 = text5;
	}
	public String getText6() {
		return text6;
	}
	public void setText6(String text6) {
		this.text6 = text6;
	}
	public String getText7() {
		return text7;
	}
	public void setText7(String text7) {
		this.text7 = text7;
	}
	public String getText8() {
		return text8;
	}
	public void setText8(String text8) {
		this.text8 = text8;
	}
	public String getText9() {
		return text9;
	}
	public void setText9(String text9) {
		this.text9 = text9;
	}
	public String getText10() {
		return text10;
	}
	public void setText10(String text10) {
		this.text10 = text10;
	}
	public String getText11() {
		return text11;
	}
	public void setText11(String text11) {
		this.text11 = text11;
	}
	public String getText12() {
		return text12;
	}
	public void setText12(String text12) {
		this.text12 = text12;
	}
	public String getText13() {
		return text13;
	}
	public void setText13(String text13) {
		this.text13 = text13;
	}
	
	
}//end class
