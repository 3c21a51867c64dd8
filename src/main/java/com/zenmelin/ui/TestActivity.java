/*
 * Demo activity that shows a one-line text label and calls LTGameAgent in lifecycle order: init,
 * then the optional user info, then two register calls, all in onCreate, and quitAnalytics in
 * onDestroy.
 */
package com.zenmelin.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenmelin.logic.utils.LTGameAgent;

public class TestActivity extends Activity {
	/*
	 * 此demo的目的为快速集成提供的SDK,为开发者
	 * 提供参考使用的例子
	 */
	public static final String TAG = "TestActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tipText = new TextView(this);
		String data = "Hello World!!!";
		tipText.setText(data);
		// The lone TextView is the whole layout, so no resource file is needed.
		setContentView(tipText);
		//第一步:调用init函数进行初始化
		
		LTGameAgent.init(this, "123", "LT123", "V1.0.0");
		//第二步:进行用户信息设置(可选)
		LTGameAgent.initUserInfo("111", "222", "Sam", "registered",
				"333", "嗨嗨", 23, "m", "444");
		//第三步:设置相关游戏数据
		//注册
		LTGameAgent.register(1, 1, "12", "");
		LTGameAgent.register(2, 2, "1234434", "wer");
	}
	@Override
	protected void onDestroy(){
		// super.onDestroy runs before quitAnalytics here.
		super.onDestroy();
		//第四步:程序退出前必须调用LTGameAgent.quitAnalytics()进行数据统计
		LTGameAgent.quitAnalytics();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
