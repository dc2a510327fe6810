/*
 * Downloads a single movie file over HTTP into a folder under the public Downloads directory,
 * resuming from whatever bytes are already on disk. Binding supplies a filename and URL and
 * immediately starts downloadhttp, whose probe request reads the status and total length. A
 * DownLoadThread then asks for the remaining bytes with a Range header and writes them at the
 * matching file offset, with the rate limited. The shared fileInfo, the two volatile flags on
 * DownloadBinder and the optional DownloadCallBack link the binder's controls to the worker
 * threads, which report messages, progress, speed and completion through that callback.
 */
package com.zaltatro.efile.activity.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.moviedownload.FileInfo;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.utils.okhttp.ProgressHelper;
import com.zaltatro.efile.utils.okhttp.ProgressListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MovieDownloadService extends Service {

    private static String TAG = "MovieDownloadService";

    private FileInfo fileInfo;

    /**
     * Rate limit in bytes per second: 524,288, which is 512 KB/s. Zero or a negative value turns
     * the throttle off.
     */
    private long targetBps = 512 * 1024;

    /**
     * Called from the worker threads, not the main thread, so an implementation that touches views
     * has to switch threads itself.
     */
    private DownloadCallBack downloadCallBack;

    /**
     * onProgress receives the absolute byte offset reached in the file, not a percentage. onData
     * is used here only with the "speed" key and the listener's speed as text.
     */
    public interface DownloadCallBack {
        void onMessage(String message);

        void onProgress(int progress);

        void onFinished();
        void onData(String dataType, String dataValue);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogsOut.i(TAG," onBind ");
        // Binding also acts as the start command: the file info is read from the bind intent and
        // the download begins before the binder is returned.
        setFileInfo(intent);
        return downloadBinder;
    }

    private void setFileInfo(Intent intent) {
        String filename = intent.getStringExtra("filename");
        // Strips every character that is not an ASCII letter, digit or dot, so "My Movie (1).mp4"
        // becomes "MyMovie1.mp4". The filtered name is both the on-disk name and the key for
        // finding a partial file to resume.
        String filenameFiltered=filename.replaceAll("[^a-zA-Z0-9.]*","") ;
        LogsOut.i(TAG, "filename " + filenameFiltered);
        String url = intent.getStringExtra("url");
        fileInfo = new FileInfo();
        fileInfo.setFilename(filenameFiltered);
        fileInfo.setPath(url);
        startHttpDownload();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogsOut.i(TAG, " onCreate = ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogsOut.i(TAG, "onStartCommand = ");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 调用此方法，开始http下载请求
     */
    public void startHttpDownload() {
        LogsOut.i(TAG, "startHttpDownload  ");
        // Both flags are reset so that a delete request left over from an earlier download cannot
        // cancel this one.
        downloadBinder.isDownloading = true;//开始下载标志位
        downloadBinder.isDeleteDownload = false;
        downloadhttp(fileInfo.getPath());
    }

    /**
     * Created together with the service instance, so it already exists when onBind returns it.
     */
    private DownloadBinder downloadBinder = new DownloadBinder();

    /**
     * 供绑定方控制下载的Binder
     */
    public class DownloadBinder extends Binder {

        /**
         * Volatile because the binder's caller writes these flags while the download thread reads
         * them after every chunk. Setting this to false makes the thread stop after its current
         * chunk, which acts as a pause.
         */
        public volatile boolean isDownloading;

        /**
         * When true, the download thread deletes the partial file and clears state after its next
         * chunk. This happens only while isDownloading is still true, because the pause check runs
         * first.
         */
        public volatile boolean isDeleteDownload;

        public MovieDownloadService getService() {
            return MovieDownloadService.this;
        }

        public FileInfo getCurFileInfo() {
            return fileInfo;
        }

        public void continueDownload() {
            isDownloading = true;//重新开始下载标志位
            if (fileInfo != null) {
                // Resumes from the byte offset the last thread saved in fileInfo. After clear()
                // fileInfo is null and nothing starts.
                new DownLoadThread(fileInfo.getDownloadProgress(), fileInfo.getLength()).start();
            }
        }

        public void stopDownload() {
            isDownloading = false;
        }

        public void deleteDownload() {
            isDeleteDownload = true;
        }

        public void restartDownload(Intent intent) {
            // Rebuilds fileInfo from the new intent and sends a fresh probe request, which resumes
            // from the bytes already on disk under the filtered name.
            setFileInfo(intent);
        }

        public DownloadCallBack getDownloadCallBack() {
            return downloadCallBack;
        }

        public void setDownloadCallBack(DownloadCallBack downloadCallBack) {
            MovieDownloadService.this.downloadCallBack = downloadCallBack;
        }
    }

    /**
     * Resets the shared state after completion, error or deletion. Afterwards getCurFileInfo
     * returns null and continueDownload does nothing.
     */
    public void clear() {
        fileInfo = null;
        downloadBinder.isDownloading = false;
        downloadBinder.isDeleteDownload = false;
    }

    private int getCurDownloadedFileSize(String fileName) {
        // Uses the same directory and name as getFilePath but does not create the directory. A
        // missing file counts as zero bytes downloaded.
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/etvDownloadMovie/" + fileName;
        File file = new File(filePath);
        if (file.exists() == true) {
            int size = (int) file.length();
            return size;
        }
        return 0;
    }

    public void deleteDownloadFile() {
        LogsOut.i(TAG, " deleteFile  ");
        String filePath = getFilePath();
        File file = new File(filePath);
        if (file.exists() == true) {
            file.delete();
        }
    }

    private String getFilePath() {
        String pathSD = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/etvDownloadMovie/";
        File dirSD = new File(pathSD);
        // mkdir creates only the last directory level. getFilePath also reads fileInfo, so it
        // cannot run after clear() has nulled it.
        if (dirSD.exists() == false) {
            dirSD.mkdir();
        }

        String filePath = pathSD + fileInfo.getFilename();
        return filePath;
    }

    /**
     * Used only on the failure path of DownLoadThread, where a close error must not replace the
     * exception already being handled.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public void downloadhttp(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request runs on its own thread because OkHttp's execute call blocks until
                // the response arrives.
                try {
                    // 创建请求参数
                    Request request = new Request.Builder()
                            .url(path)
                            .get()
                            .build();

                    // 发送请求
                    Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();

                    // 处理响应
                    int responseCode = response.code();
                    LogsOut.i(TAG, "responseCode() = " + responseCode);
                    long totalLength = response.body().contentLength();
                    // The probe response is used only for its status code and length. Its body is
                    // closed unread, and the bytes are fetched again by DownLoadThread with a
                    // Range header.
                    response.close();
                    // Any status other than 200 ends the download with an error message.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // 获取服务端总长度
                        int length = (int) totalLength;
                        LogsOut.i(TAG, "length = " + length);
                        fileInfo.setLength(length);
                        int downloadedSize = getCurDownloadedFileSize(fileInfo.getFilename());
                        LogsOut.i(TAG, "downloadedSize = " + downloadedSize);
                        // If the server sends no length, contentLength is -1, this completion
                        // check is skipped and the download resumes from the local size. Example:
                        // a 1,000,000-byte file with 400,000 bytes on disk starts a thread asking
                        // for bytes=400000-.
                        if (totalLength >= 0 && downloadedSize >= totalLength) {
                            clear();
                            if (downloadCallBack != null) {
                                LogsOut.i(TAG, "文件大小相同，已完成下载 ");
                                downloadCallBack.onMessage(getString(R.string.toast_download_completed_to_manage));
                            }
                        } else {
                            // The local file size becomes the resume offset, so a file that does
                            // not exist yet starts at 0.
                            new DownLoadThread(downloadedSize, length).start();
                        }
                    } else {
                        clear();
                        if (downloadCallBack != null) {
                            downloadCallBack.onMessage(getString(R.string.toast_download_request_error) + responseCode);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the probe, such as a malformed URL or no network, clears the
                    // state and reports a generic network error.
                    e.printStackTrace();
                    LogsOut.i(TAG, "MovieDownloadService e = " + e);
                    clear();
                    if (downloadCallBack != null) {
                        downloadCallBack.onMessage(getString(R.string.toast_net_request_error));
                    }
                }
            }
        }).start();
    }

    /**
     * 断点续传下载线程
     */
    public class DownLoadThread extends Thread {
        /**
         * startIndex is the offset this thread began at. endIndex is the expected total length and
         * is only logged and passed to a retry thread. progress is the running byte offset.
         */
        int startIndex;
        int endIndex;
        int progress;

        public DownLoadThread(int startIndex, int endIndex) {
            this.progress = startIndex;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        @Override
        public void run() {
            super.run();
            LogsOut.i(TAG, "理论上线程 : " + startIndex + " ~ " + endIndex);
            Response response = null;
            RandomAccessFile randomAccessFile = null;
            try {
                // 创建请求参数
                Request request = new Request.Builder()
                        .url(fileInfo.getPath())
                        .header("RANGE", "bytes=" + startIndex + "-")//断点续传
                        .get()
                        .build();

                // 发送请求
                response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
                // 处理响应
                int code = response.code();
                LogsOut.i(TAG, " code = " + code);
                //断点续传code是206
                if (code == HttpURLConnection.HTTP_PARTIAL) {

                    // Wraps the body so the listener reports transfer speed through onData while
                    // the bytes are read.
                    ResponseBody okbody = ProgressHelper.withProgress(response.body(), new ProgressListener() {
                        @Override
                        public void onProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                            LogsOut.i(TAG, "speed！" + speed);
                            if (downloadCallBack != null) downloadCallBack.onData("speed", speed + "");
                        }
                    });

                    randomAccessFile = new RandomAccessFile(getFilePath(), "rw");
                    // Writing starts at the resume offset. Opening with "rw" keeps any existing
                    // bytes, so the file is overwritten from that point on.
                    randomAccessFile.seek(startIndex);
                    InputStream inputstream = okbody.byteStream();
                    byte[] buffer = new byte[1024 * 8];

                    int length = -1;
                    long startTime;

                    while (true) {
                        startTime = System.nanoTime();
                        length = inputstream.read(buffer);
                        if (length == -1) {
                            break;
                        }
                        if (targetBps > 0) {
                            // do sleep to limit download speed
                            long sleepTime = (long) (length * 1000.0 / targetBps - (System.nanoTime() - startTime) / 1e6);
                            if (sleepTime > 0) {
                                try {
                                    Thread.sleep(sleepTime);
                                } catch (InterruptedException e) {
                                }
                            }
                        }
                        progress += length;//设置同步变量表明进度
                        //将读到的数据写入到断点位置区域
                        randomAccessFile.write(buffer, 0, length);
                        //保存下载进度
                        fileInfo.setDownloadProgress(progress);

                        //当前处于非下载状态，则认为是处于暂停下载
                        if (downloadBinder.isDownloading == false) {
                            LogsOut.i(TAG, "下载暂停！");
                            randomAccessFile.close();
                            inputstream.close();
                            return;
                        } else if (downloadBinder.isDeleteDownload == true) {
                            LogsOut.i(TAG, "删除下载！");
                            // The flag is reset before clear() so that no stale delete request
                            // remains.
                            downloadBinder.isDeleteDownload = false;
                            deleteDownloadFile();
                            clear();
                            randomAccessFile.close();
                            inputstream.close();
                            return;
                        } else {
                            if (downloadCallBack != null) {
                                downloadCallBack.onProgress(progress);
                            }
                        }
                    }

                    randomAccessFile.close();
                    inputstream.close();

                    LogsOut.i(TAG, "下载结束！");
                    // The shared state is cleared before notifying, so getCurFileInfo already
                    // returns null inside onFinished.
                    clear();
                    if (downloadCallBack != null) {
                        downloadCallBack.onFinished();
                    }
                } else {
                    // Any status other than 206 Partial Content ends the download, including a 200
                    // from a server without range support.
                    LogsOut.i(TAG, "code不是206，下载出错！");
                    response.close();
                    clear();
                    if (downloadCallBack != null) {
                        downloadCallBack.onMessage(getString(R.string.toast_download_request_error) + code);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogsOut.i(TAG, "DownLoadThread e " + e);
                closeQuietly(randomAccessFile);
                closeQuietly(response);
                // FileNotFoundException here means the target file could not be opened, which ends
                // the download. Any other failure resumes in a fresh thread from the current
                // progress if this thread got further, and otherwise ends the download.
                if (e instanceof FileNotFoundException) {
                    clear();
                    if (downloadCallBack != null) {
                        downloadCallBack.onMessage(getString(R.string.toast_no_permission_mkdir));
                    }
                } else if (progress > startIndex) {
                    //其他异常时从当前进度继续下载
                    new DownLoadThread(progress, endIndex).start();
                } else {
                    clear();
                    if (downloadCallBack != null) {
                        downloadCallBack.onMessage(getString(R.string.toast_net_request_error));
                    }
                }
            }
        }
    }
}
