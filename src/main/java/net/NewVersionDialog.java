/*
 * Shows an update dialog at 85% width that the back key and outside touches cannot cancel. Tapping
 * update swaps the button row for a progress area and downloads the APK from the given URL into
 * the app's internal cache. On completion it starts installing the file; any other outcome shows a
 * toast and dismisses. Views are bound in onCreateView and unbound in onStop, so download
 * callbacks that arrive after the dialog closes must check the view fields for null.
 */
package net;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.UnifiedListenerManager;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.orhanobut.logger.Logger;
import com.stone.Advine.R;

import java.io.File;

/**
 * 更新弹窗
 */
public class NewVersionDialog extends BaseDialog<NewVersionDialog> {

    @BindView(R.id.layout_button)
    View layout_button;

    @BindView(R.id.layout_progress)
    View layout_progress;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.tv_refuse)
    View tv_refuse;

   
    private Unbinder mUnbinder;

    private String mApkUrl;

    /**
     * The URL is kept only for the later download. Since cancelling is disabled, the dialog closes
     * only through the close icon or a failed download.
     */
    public NewVersionDialog(Context context,String apkUrl) {
        super(context);
        Log.d("更新更新", "NewVersionDialog: " + apkUrl);
        this.mApkUrl = apkUrl;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        widthScale(0.85f);
    }


    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_version, null, false);
        Log.d("更新更新", "onCreateView: ");
        
        // Binding fills the @BindView fields and wires the @OnClick handlers to this view. The
        // unbinder is kept so onStop can release them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void setUiBeforShow() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUnbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    void onClickClose() {
        dismiss();
    }



    @OnClick(R.id.tv_update)
    void onClickUpdate() {
        Logger.w("tv_update");
        layout_progress.setVisibility(View.VISIBLE);
        layout_button.setVisibility(View.GONE);

        // The file is named after the app, so an app named "Foo" downloads to "<internal
        // cache>/Foo.apk", the same path on every tap.
        File file = new File(PathUtils.getInternalAppCachePath(), AppUtils.getAppName() + ".apk");
        Logger.w("url:" + mApkUrl);
        startTask(mApkUrl, file);


    }

    private void startTask(final String apkUrl, File file) {
        Log.d("更新更新", "startTask: ");
        // Each tap creates a new task and a new listener manager. Progress and end events come
        // back only through the listener passed here.
        DownloadTask task = new DownloadTask.Builder(apkUrl, file).build();
        UnifiedListenerManager manager = new UnifiedListenerManager();
        manager.enqueueTaskWithUnifiedListener(task, new DownloadListener1() {
            @Override
            public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
                Logger.w("taskStart");
                File file = task.getFile();
                Logger.w("file1:" + file);
            }

            @Override
            public void retry(DownloadTask task, ResumeFailedCause cause) {
            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                if (progress_bar == null) return; // closed: onStop unbound the views
                // Both values are in bytes. For example, 5,000,000 total and 1,250,000 received
                // shows a quarter-filled bar.
                progress_bar.setMax((int) totalLength);
                progress_bar.setProgress((int) currentOffset);
                Logger.w("progress:" + currentOffset + "/" + totalLength);
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                Logger.w("taskEnd: " + realCause);
                // Only a COMPLETED end cause installs. Every other cause shows the failure toast,
                // prefixed with the app name, and closes the dialog.
                if (cause.equals(EndCause.COMPLETED)) {
                    // A null tv_status means onStop already unbound the views. The UI update is
                    // skipped, but the install below still runs.
                    if (tv_status != null) {
                        tv_status.setText("安装中...");

                        progress_bar.setMax(100);
                        progress_bar.setProgress(100);
                    }

                    File file = task.getFile();
                    AppUtils.installApp(file);
                } else {
                    ToastUtils.showShort(StringUtils.getString(com.umeng.R.string.app_name) + "更新失败，请稍后再试");
                    dismiss();
                }
            }
        });
    }
}
