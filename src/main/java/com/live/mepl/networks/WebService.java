/*
 * Builds one OkHttp request, runs it synchronously and returns the response as a string, so it
 * must be called off the main thread. It reads identity values from PrefUser, device details from
 * Features and the login token from LoginTokenPrefs. It then picks one request shape by
 * precedence: download, multi-file upload, single-file upload, JSON POST, or plain GET, and only
 * the last two carry the identity headers. A download writes the body to a file and returns that
 * path or "Failure". Exceptions collapse to a few marker strings or "", and leading text before a
 * JSON body is cut off.
 */
package com.live.mepl.networks;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.models.networks.DataDownloadFile;
import com.live.mepl.ui.models.networks.DataMultiPart;
import com.live.mepl.ui.preferences.LoginTokenPrefs;
import com.live.mepl.ui.preferences.PrefUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WebService {

    /**
     * Content type of the JSON POST body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Used only for the first post() of the single-file branch, which the following post()
     * replaces.
     */
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    private static String TAG = "webservice";
    protected static Features features;

    public static String callApi(DataDownloadFile downloadFile, DataMultiPart dataMultiPartMultiImage, DataMultiPart dataMultiPart, String jObject, String url, Context mContext, boolean isEditApi) throws UnsupportedEncodingException {

        Request.Builder builder = null;
        Response response = null;
        String webResponse = "";
        try {

            if (JSON != null) {
                JSON.toString();
            }
            // When no user is stored, paramLogin is null and the UserId, GuestId and BrodcasterId
            // headers are sent as empty strings.
            final PrefUser prefUser = new PrefUser(mContext);
            ParamLogin paramLogin = prefUser.getPrefUser();

            features = new Features(mContext);

            String deviceIMEI = features.getDeviceIMEI();
            Log.e("imei", "imei of this device " + deviceIMEI);
            Log.e("model", "model of this device " + features.getManufacturer() + " " + features.getModel());
            Log.e("Osversion", "Osversion of this device " + features.getOsVersion());

            String deviceId = features.getDeviceId();
            String deviceName = features.getManufacturer() + " " + features.getModel();
            String osVersion = features.getOsVersion();
            String loginToken = new LoginTokenPrefs(mContext).getToken();
            String appVersion = features.getAppVersion();


            String userId = "";
            String guestId = "";
            String broadcasterId = "";
            // formatIpAddress turns the integer IPv4 address of the Wi-Fi connection into dotted
            // text for the IPAddress header.
            WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            String ipAddressWifi = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
            if (paramLogin != null) {
                userId = "";
                if (prefUser.getPrefUser().getId() != null) {
                    userId = prefUser.getPrefUser().getId();
                }
                if (!userId.isEmpty()) {
                    userId = "" + userId;
                } else if (!userId.isEmpty()) {
                    userId = userId + "" + userId;
                }
                guestId = "";
                if (prefUser.getPrefUser().getGuestId() != null) {
                    guestId = prefUser.getPrefUser().getGuestId();
                }
                if (!guestId.isEmpty()) {
                    guestId = "" + guestId;
                } else if (!guestId.isEmpty()) {
                    guestId = guestId + "" + guestId;
                }

                // Keeps only digits, so a stored value like "G-0042" is sent as "0042".
                guestId = guestId.replaceAll("[^0-9]", "");
                broadcasterId = "";
                // Stays empty unless the stored broadcaster id is both non-null and non-empty.
                if (prefUser.getPrefUser().getBroadcasterId() != null) {
                    if (!prefUser.getPrefUser().getBroadcasterId().isEmpty()) {
                        broadcasterId = "" + prefUser.getPrefUser().getBroadcasterId();
                    }
                }
            }


            // The client comes from OkhttpHelperKt, so timeouts and interceptors are configured
            // there, not here.
            OkHttpClient client = OkhttpHelperKt.getOkHttpClient();
            RequestBody body = null;

            final Features features = new Features(mContext);

            // A download takes precedence over all other payloads and is a bare GET of the
            // descriptor's full URL with no identity headers; the two multipart branches likewise
            // add no headers.
            if (downloadFile != null) {
                builder = new Request.Builder()
                        .url(downloadFile.getDownloadUrl());
            } else if (dataMultiPartMultiImage != null) {

                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);

                // Each string parameter becomes a plain text form field before any file parts.
                for (String key : dataMultiPartMultiImage.getParams().keySet()) {
                    multipartBuilder.addFormDataPart(key, dataMultiPartMultiImage.getParams().get(key));
                }

                // Every file is added under the same field name getFileParam, so the server
                // receives one repeated part per path, in list order. The part's file name comes
                // from findNameMeplLive and its content type from getMIMEType.
                for (String filePath : dataMultiPartMultiImage.getMultiFilePath()) {
                    File sourceFile = new File(filePath);

                    String fileName = features.findNameMeplLive(filePath);
                    String mimeType = features.getMIMEType(filePath);

                    RequestBody fileBody = RequestBody.create(
                            MediaType.parse(mimeType),
                            sourceFile
                    );

                    multipartBuilder.addFormDataPart(
                            dataMultiPartMultiImage.getFileParam(),
                            fileName,
                            fileBody
                    ).build();
                }

                MultipartBody body2 = multipartBuilder.build();

                // The descriptor carries a path relative to the api_base_url resource; the two are
                // joined by plain concatenation.
                String url1 = mContext.getResources().getString(R.string.api_base_url) + dataMultiPartMultiImage.getUrl();

                builder = new Request.Builder()
                        .url(url1).post(body2);
            } else if (dataMultiPart != null) {


                File sourceFile = new File(dataMultiPart.getFilePath());

                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);

                for (String key : dataMultiPart.getParams().keySet()) {
                    multipartBuilder.addFormDataPart(key, dataMultiPart.getParams().get(key));
                }

                // Unlike the multi-file branch, the part's file name comes from findName, not
                // findNameMeplLive.
                String fileName = features.findName(dataMultiPart.getFilePath());
                String mimeType = features.getMIMEType(dataMultiPart.getFilePath());

                RequestBody fileBody = RequestBody.create(
                        MediaType.parse(mimeType),
                        sourceFile
                );

                multipartBuilder.addFormDataPart(
                        dataMultiPart.getFileParam(),
                        fileName,
                        fileBody
                ).build();

                MultipartBody body2 = multipartBuilder.build();

                String url1 = mContext.getResources().getString(R.string.api_base_url) + dataMultiPart.getUrl();

                builder = new Request.Builder()
                        .url(url1)
                        .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, sourceFile)).post(body2);
            } else if (features.isValidString(jObject)) {
                body = RequestBody.create(JSON, jObject);
                url = mContext.getResources().getString(R.string.api_base_url) + url;
                builder = new Request.Builder()
                        .url(url)
                        .addHeader("UserId", userId)
                        .addHeader("GuestId", guestId)
                        .addHeader("BrodcasterId", broadcasterId)
                        .addHeader("DeviceId", deviceId)
                        .addHeader("IMEINo", deviceIMEI)
                        .addHeader("OsVersion", osVersion)
                        .addHeader("ModelName", deviceName)
                        .addHeader("ApplicationTypeId", "1")
                        .addHeader("ApplicationVersionNo", appVersion)
                        .addHeader("LoginToken", loginToken)
                        .addHeader("IPAddress", ipAddressWifi)
                        .post(body);
            } else {

                String requestUrl = "";

                String finalUrl = mContext.getResources().getString(R.string.api_base_url) + url;


                // For example, with isEditApi true the address "Users/List" is requested as the
                // base URL followed by "Users/List"; with it false, "Users/List" alone is used.
                if (isEditApi) {
                    requestUrl = finalUrl;
                } else {
                    requestUrl = url;
                }


                builder = new Request.Builder()
                        .url(requestUrl)
                        .addHeader("UserId", userId)
                        .addHeader("GuestId", guestId)
                        .addHeader("BrodcasterId", broadcasterId)
                        .addHeader("DeviceId", deviceId)
                        .addHeader("IMEINo", deviceIMEI)
                        .addHeader("OsVersion", osVersion)
                        .addHeader("ModelName", deviceName)
                        .addHeader("ApplicationTypeId", "1")
                        .addHeader("ApplicationVersionNo", appVersion)
                        .addHeader("LoginToken", loginToken)
                        .addHeader("IPAddress", ipAddressWifi);

            }
            // Every branch above assigns builder, so it is non-null here unless an earlier call
            // threw.
            Request request = builder.build();
            // execute() blocks the calling thread until the response headers arrive or the
            // client's timeout fires.
            response = client.newCall(request).execute();
            if (downloadFile == null) {
                // The whole body is read into memory and returned whatever the HTTP status code
                // is, so error bodies reach the caller like successful ones.
                webResponse = response.body().string();
            } else {
                // "Failure" is the default, and it is replaced with the file path only after every
                // byte has been written to the download path.
                webResponse = "Failure";
                if (response != null) {
                    try {
                        // The whole body is loaded into memory before writing, and
                        // try-with-resources closes the stream even when write throws.
                        try (FileOutputStream fos = new FileOutputStream(downloadFile.getDownlodFullPath())) {
                            fos.write(response.body().bytes());
                        }
                        webResponse = downloadFile.getDownlodFullPath();
                    } catch (NullPointerException | IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        webResponse = "Failure";
                    }
                }
            }
        } catch (Exception e) {
            // Exception kinds are told apart by their class name inside toString(). Connect,
            // unknown-host and timeout errors become bare class-name markers, and any other error
            // becomes "", which AsyncRequest turns into "{}".
            e.printStackTrace();
            webResponse = e.toString();
            if (webResponse.contains("java.net.ConnectException")) {
                webResponse = "java.net.ConnectException";
            } else if (webResponse.contains("java.net.UnknownHostException")) {
                webResponse = "java.net.UnknownHostException";
            } else if (webResponse.contains("java.net.SocketTimeoutException")) {
                webResponse = "java.net.SocketTimeoutException";
            } else {
                webResponse = "";
            }
        }
        // For "abc{\"a\":1}", split gives ["abc", "\"a\":1}"], array[0] has length 3, and the
        // substring from 3 is "{\"a\":1}". It is kept only because the text ends with "}". A body
        // already starting with "{" gives an empty array[0] and stays unchanged, and text with no
        // "{", such as the marker strings, has only one element and is skipped.
        try {
            // drop any leading text before the JSON body
            String[] array = webResponse.split("\\{");
            if (array.length > 1) {
                String trimmed = webResponse.substring(array[0].length(), webResponse.length());
                if (webResponse.endsWith("}")) {
                    webResponse = trimmed;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return webResponse;
    }


}
