/*
 * Shows plain text in a scrollable TextView under the shared title bar, taking the title and the
 * content source from the launching Intent.
 */
package com.sylarix.mobile;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * UI界面继承BaseActivity 实现标题栏效果
 */
public class BaseBulletinActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.bulletin);
		
		Intent intent = this.getIntent();
		String title=intent.getStringExtra("title");
		setTitleText(title);
		//加载方式：直接填写内容
		String text=intent.getStringExtra("text");
		//加载方式：从txt文本中加载内容
		String txt=intent.getStringExtra("txt");
		TextView tv=(TextView)findViewById(R.id.text);
		tv.setMovementMethod(ScrollingMovementMethod.getInstance());
		// A non-empty "text" extra wins; otherwise a non-empty "txt" extra makes the screen read
		// the bundled asset text.txt; with neither, no text is set.
		if(text != null && !"".equals(text)){
			tv.setText(text);
		}else if(txt != null && !"".equals(txt)){
			StringBuilder sb = new StringBuilder();
			try {
				AssetManager am = getResources().getAssets();
				InputStream is = am.open("text.txt");
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				String line = null;
				// readLine strips line endings, so a newline is added back after every line,
				// including the last.
				while((line = reader.readLine()) != null) {
					sb.append(line);
					sb.append('\n');
				}
				reader.close();
				is.close();
			} catch (IOException e) {
			}
			// If opening or reading fails, the IOException is dropped and whatever was appended
			// before it is shown, possibly an empty string.
			tv.setText(sb.toString());
		}
	}
}
