package com.solvevia.sdk;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtils {

    private static final String TAG = "solvevia-IO";

    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";
    private static final String BOUNDARY = randomName("", 15).toLowerCase().replaceAll("-", "");

    public static String randomName(String prefix, int length) {
        StringBuilder builder = new StringBuilder(prefix);

        for (int i = 0; i < length; i++) {
            builder.append((char) ('a' + (int) (Math.random() * 26)));
        }

        return builder.toString();
    }

    private static void doOutputData(HttpURLConnection connection, String output) {
        if (output == null || output.length() <= 0) {
            return;
        }
        connection.setDoOutput(true);
        OutputStream os = null;
        try {
            os = connection.getOutputStream();
            IoUtils.string2Stream(output, os);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getHttpData(String url) {
        URL u = null;
        InputStream is = null;
        HttpURLConnection connection = null;
        try {
            u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            int respCode = connection.getResponseCode();
            Log.d("solvevia ui ", "rs code " + respCode + " " + u);
            if (respCode == 200) {
                is = connection.getInputStream();
                return IoUtils.stream2String(is);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.e("solvevia ui", " url ex");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("solvevia ui", " io ex");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    abstract static class FileDownloadProgress implements IoUtils.FileDownloadProgress {

        long max;

        void setMax(long max) {
            this.max = max;
        }

        @Override
        public long getMax() {
            return max;
        }

    }

    public static boolean downloadFile(String url, String file, FileDownloadProgress callback) {
        URL downloadUrl = null;
        HttpURLConnection connection = null;
        try {
            downloadUrl = new URL(url);
            connection = (HttpURLConnection) downloadUrl.openConnection();
            int respCode = connection.getResponseCode();
            if (respCode / 100 == 2) {
                long length = connection.getContentLength();
                if (length == 0) {
                    return false;
                } else {
                    if (callback != null) {
                        callback.setMax(length);
                    }
                    IoUtils.copyStream(connection.getInputStream(), new File(file), callback);
                    return true;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;
    }

    public static class Response {

        public int code;
        public String message;

        public Response(int code, String message) {
            this.code = code;
            this.message = message;
        }

    }

}
