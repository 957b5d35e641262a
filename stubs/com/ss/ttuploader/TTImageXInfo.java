// Stand-in for the uploader's result of one uploaded image: its index in the batch and its store uri.
package com.ss.ttuploader;

public class TTImageXInfo {
    public int mFileIndex;
    public String mStoreUri;
    public String mImageUri;
}
