/*
 * Streams PCM samples into a WAV file. The constructor writes 44 zero bytes as a placeholder
 * header and then appends samples through a buffered stream. finish flushes that stream, reads the
 * real file length and overwrites the first 44 bytes through a separate RandomAccessFile with a
 * header built from it. The channels, bit depth and format tag set beforehand go into that header,
 * while the sample rate stays 48000 because nothing here changes it.
 */
package com.bytedance.ttgame.encoder.pcm;

import android.util.Log;

import com.bytedance.ttgame.encoder.common.PCMAudioFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WaveAudioWriter {

    /**
     * Size of the canonical RIFF/WAVE header with a 16-byte fmt chunk.
     */
    static final int HEADER_LENGTH = 44;

    private int channels = 2;
    private int bitsPerSample = 16;
    private int sampleRate = 48000; // by default

    private final int initialSampleRate = sampleRate;
    /**
     * WAV format code: 1 for integer PCM, 3 for IEEE float.
     */
    private byte formatTag = 1;

    private String filePath;
    private RandomAccessFile randomAccessFile;

    private BufferedOutputStream outputStream;
    private boolean released = false;
    private boolean writeFailed = false;

    /**
     * The file is recreated empty, then opened twice: once for random access to patch the header
     * and once as a stream for sample data.
     */
    public WaveAudioWriter(String path) throws IOException {
        filePath = path;
        File file = new File(filePath);
        // If the file already exists, first delete it
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        Log.d("WaveAudioWriter", "WaveAudioWriter: " + file.getAbsolutePath());
        // Handle file to write header field
        String fileMode = "rw";

        randomAccessFile = new RandomAccessFile(file, fileMode);
        randomAccessFile.seek(HEADER_LENGTH);
        // FileOutputStream truncates and writes from offset 0, so the placeholder fills the header
        // region and samples start at byte 44.
        outputStream = new BufferedOutputStream(new FileOutputStream(filePath));
        outputStream.write(new byte[HEADER_LENGTH]);
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns 0 when no path is set.
     */
    public long getFileSize() {
        if (filePath == null) {
            return 0;
        }
        Long fileSize = 0L;
        try {
            fileSize = new File(filePath).length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    public void setChannels(int numChannels) {
        channels = numChannels;
    }

    public void setBitsPerSample(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setFormat(PCMAudioFormat format) {
        if (format == PCMAudioFormat.FLOAT) {
            formatTag = 3;
        } else {
            formatTag = 1;
        }
    }

    /**
     * Writes after release are ignored, and I/O errors are printed and make finish() return
     * false. size must not exceed array.length.
     */
    public void writeData(byte[] array, int size) {
        if (released) {
            return;
        }

        if (outputStream != null) {
            try {
                outputStream.write(array, 0, size);
            } catch (IOException e) {
                e.printStackTrace();
                writeFailed = true;
            }
        }
    }

    /**
     * Sets released first so later writeData calls do nothing. A close failure is printed and
     * stops the remaining closes.
     */
    public void release() {
        Log.d("WaveAudioWriter", "release");
        released = true;
        try {
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (randomAccessFile != null) {
                randomAccessFile.close();
                randomAccessFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean finish() {
        Log.d("WaveAudioWriter", "finish");
        try {
            // The flush is needed so that the length read below includes samples still held in the
            // buffer.
            this.outputStream.flush();

            // Go back to the start of the file to write the header
            randomAccessFile.seek(0);
            long fileSize = randomAccessFile.length();
            // Minus 44 bytes of static file header to get the actual value of data
            long dataSize = fileSize - HEADER_LENGTH;
            if (dataSize < 0) {
                dataSize = 0;
            }

            byte[] wavHeader = buildHeader(dataSize, channels, sampleRate,
                    bitsPerSample, formatTag);
            // The header is written even if an earlier write failed, but the result still reports
            // that failure. After release the stream is null, so a second finish throws and
            // returns false.
            randomAccessFile.write(wavHeader);
            release();
            return !writeFailed;
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return false;
        }
    }

    /**
     * Multi-byte fields are written little-endian, low byte first; sizes keep only their low 32
     * bits.
     */
    private byte[] buildHeader(long totalAudioLen, int channels, int sampleRate, int bitsPerSample, byte formatTag) {
        byte[] header = new byte[HEADER_LENGTH];
        // RIFF
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // The RIFF size excludes the 8-byte RIFF id and size field: 96,000 data bytes give 96,036.
        long totalDataLen = totalAudioLen + 36;
        // RIFF chunk size in bytes
        header[4] = (byte) (totalDataLen & 0xff);
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        // WAVE
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        // fmt
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // fmt chunk size is 16
        header[16] = 16;
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        // Identify the audio encoding type, linear PCM is 1
        header[20] = formatTag;
        header[21] = 0;
        // Only the low byte of the channel count is stored.
        header[22] = (byte) channels;
        header[23] = 0;
        // Sampling rate
        header[24] = (byte) (sampleRate & 0xff);
        header[25] = (byte) (sampleRate >> 8 & 0xff);
        header[26] = (byte) (sampleRate >> 16 & 0xff);
        header[27] = (byte) (sampleRate >> 24 & 0xff);
        // Byte rate = Sampling Rate * Number of Channels * Bits per Sample / 8
        long byteRate = sampleRate * channels * bitsPerSample / 8;
        header[28] = (byte) (byteRate & 0xff);
        header[29] = (byte) (byteRate >> 8 & 0xff);
        header[30] = (byte) (byteRate >> 16 & 0xff);
        header[31] = (byte) (byteRate >> 24 & 0xff);
        // Block alignment = channels * bits per sample / 8
        header[32] = (byte) (channels * bitsPerSample / 8);
        header[33] = 0;
        // Bits per sample
        header[34] = (byte) bitsPerSample;
        header[35] = 0;
        // data
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        // Pure audio data length
        header[40] = (byte) (totalAudioLen & 0xff);
        header[41] = (byte) (totalAudioLen >> 8 & 0xff);
        header[42] = (byte) (totalAudioLen >> 16 & 0xff);
        header[43] = (byte) (totalAudioLen >> 24 & 0xff);
        return header;
    }
}
