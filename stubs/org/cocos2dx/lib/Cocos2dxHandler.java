// Stand-in for the engine's Cocos2dxHandler, which no registry serves: only what WriteLog and
// AppActivity call; what == 1 shows its DialogMessage in an AlertDialog.
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

public class Cocos2dxHandler extends Handler
{
	private final Activity mActivity;

	public Cocos2dxHandler(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			DialogMessage dialogMessage = (DialogMessage) msg.obj;
			new AlertDialog.Builder(mActivity).setTitle(dialogMessage.titile).setMessage(dialogMessage.message).show();
		}
	}

	public static class DialogMessage
	{
		public String titile;
		public String message;

		public DialogMessage(String title, String message) {
			this.titile = title;
			this.message = message;
		}
	}
}
