package com.minoto.marketing.util;

import android.content.Context;

import com.minoto.marketing.config.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 未捕获异常处理：把异常写入日志文件（下次启动时上传），提示用户，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** 异常日志文件 */
    public static final String FILE_PATH = StorageFileUtil.getSdCardPath() + "/" + AppConstants.APP_DIR + "/crash.log";
    public static final String logPath = FILE_PATH;

    final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveLog(ex);
        new BugToastThread(this).start();
        try {
            // 留时间显示提示
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveLog(Throwable ex) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        printWriter.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        ex.printStackTrace(printWriter);
        printWriter.close();
        FileOutputStream out = null;
        try {
            File file = new File(FILE_PATH);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file, true);
            out.write(writer.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
