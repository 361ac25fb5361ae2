package com.pelvivex.zigongapp.model;

import com.pelvivex.zigongapp.base.BaseModel;
import com.pelvivex.zigongapp.base.ResultDisposer;
import com.pelvivex.zigongapp.entity.file.FileResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**文件上传
 */
public class FileModel extends BaseModel {
    /**
     * Uploads file as the multipart part "file" (keeping its file name); the result carries the
     * stored path on the server.
     */
    public void uploadFile(File file, ResultDisposer<FileResult> resultDisposer) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        enqueue(apiService.uploadFile(part), resultDisposer);
    }
}
