/*
 * Version-update dialog that cannot be cancelled. It shows the new version's name and description
 * and reports the user's choice through UpdateDialogListener. When the current version code is at
 * or below the minimum, there is no cancel button. startDownload fetches the package to filePath,
 * drives the progress bar, starts installation on success, and restores the buttons on failure.
 */
package com.minoto.marketing.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.dao.SDVersionEntity;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.HorizontalProgressBarWithNumber;

import java.io.File;

public class VersionUpdateDialog extends BaseDialog {

    private Context context;

    private TextView titleView;
    private TextView descriptionView;
    /**
     * Destination for the download, and also the path given to the callback.
     */
    String filePath;
    Button cancelButton;
    Button okButton;
    Button installButton;
    HorizontalProgressBarWithNumber progressBar;


    HttpHelper downloader;
    SDVersionEntity versionInfo;

    UpdateDialogListener callback;

    private int currentCode;

    File file;

    public VersionUpdateDialog(Context context, SDVersionEntity info, HttpHelper downloader,String filePath, int currentCode, UpdateDialogListener callback) {

        super(context);

        this.context = context;

        this.downloader = downloader;
        this.versionInfo = info;
        this.filePath = filePath;
        this.callback = callback;
        this.currentCode = currentCode;

        // Any file already at the path is deleted at construction, so a download starts from an
        // empty target.
        file = new File(filePath);

        if(file.exists())
            file.delete();

        setCancelable(false);

        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.sd_version_update_dialog, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        descriptionView = (TextView) view.findViewById(R.id.tv_description);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        okButton = (Button) view.findViewById(R.id.btn_ok);
        installButton = (Button) view.findViewById(R.id.btn_install);
        progressBar = (HorizontalProgressBarWithNumber) view.findViewById(R.id.progressBar);

        titleView.setText(String.valueOf(versionInfo.getVersionName()));
        descriptionView.setText(versionInfo.getDescription());

        // At or below minCode the update is required. For example, with minCode 5, current code 5
        // hides cancel and current code 6 shows it. Both ok handlers do the same work: hide the
        // buttons, show the progress bar and call ok(true, versionInfo, filePath).
        if (currentCode <= versionInfo.getMinCode()) {
            cancelButton.setVisibility(View.GONE);
            okButton.setOnClickListener(new VersionUpdateDownloadListener(this));
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining reports false with null version and path. The dialog itself does
                    // not dismiss here.
                    callback.ok(false, null, null);
                }
            });
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelButton.setVisibility(View.GONE);
                    okButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    callback.ok(true, versionInfo, filePath);
                }
            });
        }

        setContentView(view);
    }


    public void startDownload(){

        // Downloads the entity's URL to filePath. The button handlers only report to the callback,
        // and this method must be called for the download to happen.
        downloader.download(versionInfo.getUrlLink(), null, filePath, new RequestCallBack<File>() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // For example, 300 of 1200 bytes gives 25. The int cast truncates, so 1199 of 1200
                // shows 99.
                int curProgress = (int) (current * 1.0 / total * 100);
                SDLogUtil.debug("total=" + total + ",current=" + current + ",curProgress===" + curProgress);
                progressBar.setProgress(curProgress);
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {

                // On success, installation starts from the downloaded file and the dialog closes.
                progressBar.setVisibility(View.GONE);

                installApk(responseInfo.result);
                dismiss();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                SDLogUtil.debug("下载失败，请稍候再试！");
                ToastUtil.showShort("下载失败，请稍候再试！");
                progressBar.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
                // The ok button always comes back so the user can retry. Cancel comes back only
                // when the update was optional, matching initView.
                if (currentCode > versionInfo.getMinCode()) {
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public  void installApk(File file){
        Intent intent = new Intent();
        // ACTION_VIEW with a file Uri and the Android package-archive MIME type asks the system to
        // install the file. NEW_TASK allows starting from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

}
