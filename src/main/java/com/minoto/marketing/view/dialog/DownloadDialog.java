/*
 * Dialog wrapping an ElasticDownloadView. show starts its animation, setProgress converts a byte
 * count into a percentage for it, and resetProgress and stopAnimation pass through to the view.
 */
package com.minoto.marketing.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.elasticdownloadview.ElasticDownloadView;

public class DownloadDialog extends BaseDialog {

    ElasticDownloadView progressView;

    public DownloadDialog(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.sd_download_dialog, null);
        progressView = (ElasticDownloadView)view.findViewById(R.id.elastic_download_view);

        setContentView(view);
    }

    public void resetProgress(){
        progressView.reset();
    }

    /**
     * progress / total as a double times 100. For example, 512 of 2048 gives 25.0. With total 0
     * the double division yields infinity or NaN instead of throwing.
     */
    public void setProgress(long total, long progress){
        float percentage = (float)(progress / (total*1.0)) * 100;
        SDLogUtil.debug("total=="+total+",progress="+progress+",percentage="+percentage);
        progressView.setProgress(percentage);
    }

    public void stopAnimation(){
        progressView.stop();
    }

    @Override
    public void show() {
        // The view animation starts only after the dialog is shown.
        super.show();
        progressView.start();   // 开始播放动画
    }

}
