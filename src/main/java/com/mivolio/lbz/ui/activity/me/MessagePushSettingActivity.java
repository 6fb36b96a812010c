/*
 * Shows four notification preferences as toggle buttons and keeps them in step with shared
 * preferences. onCreate inflates the layout, binds the fields, and then calls initView. initView
 * reads each stored flag to set the starting state of its toggle, treating an unset key as off. It
 * then registers listeners that write every change back under the same key. Binding has to happen
 * before initView, because the toggles are null until then.
 */
package com.mivolio.lbz.ui.activity.me;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivolio.lbz.R;
import com.mivolio.lbz.common.base.BaseActivity;
import com.mivolio.lbz.db.SharePreferenceHelper;
import com.mivolio.lbz.ui.view.togglebutton.ToggleButton;
import com.mivolio.lbz.utils.L;

/**
 * 消息推送设置
 */
public class MessagePushSettingActivity extends BaseActivity {


	@Bind(R.id.tbtn_accept_push)//接受推送
	ToggleButton tbtn_accept_push;
	@Bind(R.id.tbtn_voice)//声音
	ToggleButton tbtn_voice;
	@Bind(R.id.tbtn_shake)//震动
	ToggleButton tbtn_shake;
	@Bind(R.id.tbtn_show_contact_way)//展示联系方式
	ToggleButton tbtn_show_contact_way;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_push_setting);
		ButterKnife.bind(this);
		initView();
	}


	private void initView() {
		// Declared final so the anonymous listeners below can capture it.
		final SharePreferenceHelper spHelper=SharePreferenceHelper.getInstance();

		// Each key is read here and written in a listener below. The two strings must match, or a
		// stored setting would never be shown again.
		if(spHelper.getBoolean("message_accept_push",false)){
			tbtn_accept_push.setToggleOn();
		}else{
			tbtn_accept_push.setToggleOff();
		}
		if(spHelper.getBoolean("message_shake",false)){
			tbtn_shake.setToggleOn();
		}else{
			tbtn_shake.setToggleOff();
		}
		if(spHelper.getBoolean("message_show_contact_way",false)){
			tbtn_show_contact_way.setToggleOn();
		}else{
			tbtn_show_contact_way.setToggleOff();
		}
		if(spHelper.getBoolean("message_voice",false)){
			tbtn_voice.setToggleOn();
		}else{
			tbtn_voice.setToggleOff();
		}

		// The listeners are registered only after every starting state is applied, so restoring
		// saved values cannot call them and write them back.
		tbtn_accept_push.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				// Only the push toggle logs its new state; the other three just store it.
				L.e("切换为 : " + on);
				spHelper.put("message_accept_push",on);
			}
		});
		tbtn_shake.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				spHelper.put("message_shake",on);
			}
		});
		tbtn_show_contact_way.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				spHelper.put("message_show_contact_way",on);
			}
		});
		tbtn_voice.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				spHelper.put("message_voice",on);
			}
		});

		
		
	}


}
