/*
 * Shows a bundled HTML page from the app's assets in a WebView, with a back image that closes the
 * screen. The views are looked up in findByid and used in getData, so that order is needed.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.misalor.base.BaseActivity;

public class CarRemainDetailsActivity extends BaseActivity
{
	private WebView webview;
	private ImageView back;
	
	@Override
	protected int getLayout()
	{
		return R.layout.carremaindetails_layout;
	}

	@Override
	protected void findByid()
	{
		webview = (WebView) findViewById(R.id.webview);
		back = (ImageView) findViewById(R.id.baoyang_back);
	}

	@Override
	protected void getData()
	{
		webview.loadUrl("file:///android_asset/remain.html");
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void setListener()
	{
		
	}

}
