/*
 * On creation, gives WriteLog a Cocos2dxHandler bound to this activity for its dialogs, then opens
 * this run's log file and ignores any IOException.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxHandler;

public class AppActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WriteLog.init(new Cocos2dxHandler(this));									//交给日志弹窗的处理器
		try 
		{
			WriteLog.CreateFile(this);												//创建本次日志文件
		} catch (IOException e) {
		}
	}
}
