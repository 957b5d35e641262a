package com.bd.ad.v.game.center.download;

import com.ss.android.socialbase.downloader.depend.IDownloadIdGenerator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Gives the download engine a stable task id: the first four bytes of the MD5 of url and save path.
 */
public class IdGenerator implements IDownloadIdGenerator {

    @Override
    public int generate(String url, String savePath) {
        String key = String.valueOf(url) + "|" + String.valueOf(savePath);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            int id = ((digest[0] & 0xff) << 24) | ((digest[1] & 0xff) << 16) | ((digest[2] & 0xff) << 8) | (digest[3] & 0xff);
            // Ids are positive so they never clash with the engine's error values.
            return id & Integer.MAX_VALUE;
        } catch (NoSuchAlgorithmException e) {
            return key.hashCode() & Integer.MAX_VALUE;
        }
    }
}
