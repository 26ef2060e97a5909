package com.qihoo.jiagu.net.api;

import com.qihoo.jiagu.api.ApiConfig;
import com.qihoo.jiagu.db.H5Info;
import com.qihoo.jiagu.db.SdkInfo;
import com.qihoo.jiagu.http.request.HttpRequest;
import com.qihoo.jiagu.http.request.callback.Callback2;
import com.qihoo.jiagu.http.request.core.HttpMethod;
import com.qihoo.jiagu.zip.RequestFactory;

/** The H5 and SDK job calls: the job token of an uploaded file, and the check of a finished job. */
public class KeyApi {
    public static void fetchInfo(H5Info info, Callback2<String> callback) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("md5", info.getFileMD5());
        request.add("fileName", info.getFileName());
        ApiConfig.createRequester().request(HttpMethod.POST, "/web/h5/token", request, callback);
    }

    public static void verify(String token, Callback2<String> callback) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("key", token);
        ApiConfig.createRequester().request(HttpMethod.POST, "/web/h5/downInfo", request, callback);
    }

    public static void fetchSdkInfo(SdkInfo info, Callback2<String> callback) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("md5", info.getFileMD5());
        request.add("fileName", info.getFileName());
        request.add("fileType", info.getFileType());
        ApiConfig.createRequester().request(HttpMethod.POST, "/web/sdk/token", request, callback);
    }

    public static void checkFile(String key, Callback2<String> callback) {
        HttpRequest request = RequestFactory.createRequest();
        request.add("key", key);
        ApiConfig.createRequester().request(HttpMethod.POST, "/web/sdk/downInfo", request, callback);
    }
}
