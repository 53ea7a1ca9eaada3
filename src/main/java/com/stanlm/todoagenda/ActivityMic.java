package com.stanlm.todoagenda;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.LinkedHashMap;

import unnamed.FinishClickListener;
import unnamed.OptionListDialog;
import unnamed.VoiceResultCallback;

/**
 * Adds a task by voice on its own, without the main screen: listens at once, offers what it
 * heard, and closes after the task is added.
 */
public class ActivityMic extends Activity {

	private static final int VOICE_REQUEST = 1234;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		Button close = new Button(this);
		close.setText("Close");
		close.setOnClickListener(new FinishClickListener(this, (byte) 0));
		layout.addView(close);
		setContentView(layout);
		startVoiceInput();
	}

	public void startVoiceInput() {
		startActivityForResult(speechIntent(), VOICE_REQUEST);
	}

	/** The speech request of both activities. */
	static Intent speechIntent() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say the task");
		return intent;
	}

	/** The heard texts, then "Retry voice input" and "Cancel add task", as choices. */
	static LinkedHashMap<Integer, String> heardChoices(Intent data) {
		LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
		for (String text : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)) {
			map.put(map.size() + 1, text);
		}
		map.put(map.size() + 1, "Retry voice input");
		map.put(map.size() + 1, "Cancel add task");
		return map;
	}

	/** The heard texts, plus retry and cancel, go to VoiceResultCallback; no result closes. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != VOICE_REQUEST) {
			return;
		}
		if (resultCode != RESULT_OK) {
			finish();
			return;
		}
		OptionListDialog dlg = new OptionListDialog(this, new VoiceResultCallback(this, (byte) 0), heardChoices(data), "blue1", "", "1", "20", false, "");
		dlg.width = getWindowManager().getDefaultDisplay().getWidth();
		dlg.height = getWindowManager().getDefaultDisplay().getHeight();
		dlg.title = "Add task";
		dlg.tag = "Did you say..";
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		dlg.show();
	}

	public void onTaskAdded() {
		Toast.makeText(this, "Task added", Toast.LENGTH_SHORT).show();
		finish();
	}

	public static Context getContext(ActivityMic mic) {
		return mic.context;
	}
}
