/*
 * Uploads locally picked images to a remote file server. updateImage compresses one image with
 * Luban and posts the compressed file, or the uncompressed one if compression fails, through
 * HttpClient. It then parses the server reply into an UploadResult and passes it to a listener,
 * passing null on failure. updateImageList starts one such upload per image and collects the
 * returned file URLs into a comma-separated string. It reports to its own listener once every
 * image has succeeded, or whenever one fails.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.model.UploadResult;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUploadUtil {

    public static void updateImage(LocalMedia image, OnUploadResultListener resultListener) throws IOException {
        JSONObject param = new JSONObject();
        param.put("filetype", "new");
        // The compressed path gives the file that is sent; the original path only supplies the
        // uploaded name when it is present.
        File file = new File(image.getCompressPath());
        String path = image.getPath();
        String fileName = "";
        if (TextUtils.isEmpty(path)){
            fileName = file.getName();
        }else {
            fileName = new File(image.getPath()).getName();
        }
        Log.d("FileUploadUtil", "fileSize = " + file.length());
        // fileName is reassigned above, so this unchanging copy is what the anonymous callbacks
        // capture.
        String uploadName = fileName;
        Luban.compress(App.getAppContext(), file, new Luban.OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                HttpClient.post("https://upload.example:18000/Resource/fileserver/upload", param, file, uploadName, new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        UploadResult uploadResult = null;
                        // Any code other than HttpClient's success code leaves uploadResult null,
                        // and the listener receives that null as the failure signal.
                        if (msg !=null && msg.arg1 == HttpClient.SUCCESS){
                            uploadResult = JSONObject.parseObject(msg.obj.toString(), UploadResult.class);
                        }
                        if (resultListener !=null){
                            resultListener.onUploadResult(uploadResult);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // If compression fails, the file handed to Luban is sent as it is, with the same
                // parameters and the same reply handling.
                HttpClient.post("https://upload.example:18000/Resource/fileserver/upload", param, file, uploadName, new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        UploadResult uploadResult = null;
                        if (msg !=null && msg.arg1 == HttpClient.SUCCESS){
                            uploadResult = JSONObject.parseObject(msg.obj.toString(), UploadResult.class);
                        }
                        if (resultListener !=null){
                            resultListener.onUploadResult(uploadResult);
                        }
                    }
                });
            }
        });
    }

    public static void updateImageList(List<LocalMedia> imageList, OnUploadListFinishListener finishListener) throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        // Only its size matters: it counts successful uploads so the finish callback fires when
        // the count reaches the list size. With an empty list no upload starts and the callback
        // never fires.
        List list = new ArrayList();
        for (LocalMedia image: imageList){
            updateImage(image, new OnUploadResultListener() {
                @Override
                public void onUploadResult(UploadResult result) {
                    if (result !=null && "SUCCESS".equals(result.getResult())){
                        stringBuffer.append(result.getFileUrl()).append(",");
                        list.add(new Object());
                        if (list.size()==imageList.size()){
                            if (finishListener !=null){
                                // Example: URLs a, b and c build "a,b,c," and dropping the last
                                // character gives "a,b,c". The URLs appear in the order the
                                // callbacks run.
                                finishListener.onUploadListFinish("SUCCESS", stringBuffer.substring(0, stringBuffer.length()-1));
                            }
                        }
                    }else {
                        if (finishListener !=null){
                            finishListener.onUploadListFinish("ERROR", "上传失败");
                        }
                    }
                }
            });
        }
    }
    public interface OnUploadResultListener {
        void onUploadResult(UploadResult result);
    }
    public interface OnUploadListFinishListener {
        void onUploadListFinish(String code, String result);
    }
}
