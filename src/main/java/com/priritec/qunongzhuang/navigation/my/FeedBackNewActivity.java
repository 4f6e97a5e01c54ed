/*
 * Collects feedback text and submits it on a new thread through SubmitFeedbackRunnable; empty
 * input only shows a prompt. A FeedbackTextWatcher, given this activity, watches edits. The public
 * input and button fields and the static callback accessor expose this state to helper classes.
 */
package com.priritec.qunongzhuang.navigation.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActivity;

import unnamed.FeedbackHandler;
import unnamed.FeedbackTextWatcher;
import unnamed.MessageHandler;
import unnamed.SubmitFeedbackRunnable;

/*******************************************************************************
 * <p/>
 * Description: 意见反馈活动页面
 * 	         FeedBackNewActivity
 *******************************************************************************/
public class FeedBackNewActivity extends BaseActivity {
	public EditText feedbackInput;
	public Button submitButton;
	private static final int MAX_LENGTH = 100;
	private MessageHandler callback = new FeedbackHandler(this);

	public static MessageHandler getCallback(FeedBackNewActivity feedBackNewActivity) {
		return feedBackNewActivity.callback;
	}

	/**
	 * TextUtils.isEmpty is true only for null or zero length, so text made only of spaces still
	 * counts as content and is sent.
	 */
	private void submitFeedback(String content) {
		if (TextUtils.isEmpty(content)) {
			showToast(R.string.feedback_empty_prompt);
		} else {
			new Thread(new SubmitFeedbackRunnable(this, content)).start();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		// Only the submit button is handled here; any other id does nothing further after the base
		// class has seen the click.
		switch (view.getId()) {
			case R.id.btn_submit: {
				submitFeedback(feedbackInput.getText().toString());
				break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_feedback_new);
		super.onCreate(savedInstanceState);
		setTitle(R.string.feedback_title_new);

		feedbackInput = (EditText) findViewById(R.id.et_feedback);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		feedbackInput.addTextChangedListener(new FeedbackTextWatcher(this));
	}
}
