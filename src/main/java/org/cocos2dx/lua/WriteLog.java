/*
 * Creates one log file per run on external storage and appends timestamped entries to it,
 * forwarding each entry to a UI Handler as a dialog request. The class shares static state: init
 * stores the Handler, and CreateFile sets dirName and fileName, which WriteToLogFile reuses. So
 * CreateFile must run before any write, and init must run before a write while ignoreDlg is false.
 * Each call opens its own writer, then flushes and closes it.
 */
package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxHandler;

public class WriteLog
{
	static String fileName;
	static String dirName;
	
	static FileWriter fw = null;
	static BufferedWriter bw = null;
	
	static AppActivity mainDlg = null;
	static AlertDialog.Builder builder = null;
	static boolean ignoreDlg = false;
	
	static Handler mHandler = null;
	
	public static void init(Handler handler) {
		mHandler = handler;
	}
	
    public static String CreateFile(AppActivity dlg) throws IOException			//创建日志文件
    {   
    	mainDlg = dlg;
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss");		//创建时间引用
		fileName = "LOT_"+df.format(new Date())+".txt";							//获取当前时间并用于命名文件
		
		//创建日期文件夹，方便管理
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");		//创建日期引用
		String dateName =  dateFormat.format(new Date());						//获取当前日期
		// Files are grouped by day. A call at 14:05:09 gives a folder named by the yyyy-MM-dd date
		// and the file LOT_<date>_14_05_09.txt inside it.
		dirName = "mnt/sdcard/Log_of_towerDefence/" + dateName +"/";			//设置日志文件夹
		File file = new File(dirName);
		if (!file.exists())														//创建文件夹
		{
			try 
			{
				file.mkdirs();                
			} catch (Exception e) {
			}    			    		
    	}
		
		File logFile = new File(dirName+fileName);								//创建日志文件
		if (!logFile.exists())
		{
			try 
			{
				logFile.createNewFile();                
			} catch (Exception e) {
			}    			    		
    	}
		    						    
			// Append mode means that if a file with this name already exists, the header is added
			// to its end instead of replacing its contents.
			fw = new FileWriter(dirName + fileName , true);						//创建文件写入对象
			bw = new BufferedWriter(fw);										//引用BufferedWriter
			try {
				bw.write(fileName + "\n");											//写入文件名
				bw.newLine();
				bw.flush();															//写入文件
			} finally {
				bw.close();															//关闭文件
				fw.close();
			}
            
			return dirName + fileName;											//返回新创建日志文件的地址
    }
    
    public static String WriteToLogFile(String str) throws IOException		//写入日志
    {
    	String reply = "i received your message";
    	
    	//时间定义
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		//设置时间格式
		String time = df.format(new Date());									//获取当前系统时间
		
		// The write below adds "\n" and then newLine, so each entry is the time line, the message
		// and a blank line.
		String content = time + "\n" + str;						
		
		fw = new FileWriter(dirName + fileName , true);							//创建文件写入对象
		bw = new BufferedWriter(fw);											//引用BufferedWriter
		try {
			bw.write(content + "\n");												//写入日志内容
			bw.newLine();
			bw.flush();																//写入文件
		} finally {
			bw.close();																//关闭文件
			fw.close();
		}
				
		// The reply string is returned whether or not the dialog is requested.
		if (ignoreDlg == false) {
			showTipDialog("\u9474\u6c2d\u6e70\u95bf\u6b12\ue1e4", str);	
		}
		
		return reply;
    }	
    
    private static void showTipDialog(String title, String text) {
    	// mHandler must already be set by init. A what value of 1 tags the message kind for the
    	// receiving handler. sendToTarget queues the message on that handler's thread, so the
    	// dialog is built there rather than on the calling thread.
    	Message msg = mHandler.obtainMessage();
    	msg.what = 1;
    	Cocos2dxHandler.DialogMessage dataMsg = new Cocos2dxHandler.DialogMessage(title, text);
    	dataMsg.titile = title;
    	dataMsg.message = text;
        msg.obj = dataMsg;

        msg.sendToTarget();    	
    }
}
