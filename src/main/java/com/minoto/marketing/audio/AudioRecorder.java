package com.minoto.marketing.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.minoto.marketing.ui.workcircle.VoiceActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音：在自己的线程里录 8kHz 16位单声道PCM，写成 WAV 文件，setRecording(false) 后结束
 */
public class AudioRecorder implements Runnable {
    private static final int SAMPLE_RATE = 8000;

    private final String path;
    private volatile boolean recording;
    private volatile float level;
    /** 已录的字节数 */
    private volatile long recordedBytes;

    public AudioRecorder(String path) {
        this.path = path;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    /** 已录时长(秒)，至少1秒 */
    public int getVoiceLength() {
        return (int) Math.max(1, recordedBytes / 2 / SAMPLE_RATE);
    }

    /** 当前音量 */
    public void setLevel(float level) {
        this.level = level;
    }

    @Override
    public void run() {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1024);
        AudioRecord record = null;
        RandomAccessFile out = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            out = new RandomAccessFile(path, "rw");
            out.setLength(0);
            out.write(new byte[44]);
            byte[] buf = new byte[bufferSize];
            long total = 0;
            record.startRecording();
            while (recording) {
                int n = record.read(buf, 0, buf.length);
                if (n > 0) {
                    out.write(buf, 0, n);
                    total += n;
                    recordedBytes = total;
                    long sum = 0;
                    for (int i = 0; i + 1 < n; i += 2) {
                        short s = (short) ((buf[i] & 0xff) | (buf[i + 1] << 8));
                        sum += s * s;
                    }
                    setLevel(n > 1 ? (float) sum / (n / 2) : 0f);
                    VoiceActivity.getHandler().obtainMessage(3, (int) level).sendToTarget();
                }
            }
            record.stop();
            writeHeader(out, total);
        } catch (Exception e) {
            e.printStackTrace();
            new File(path).delete();
        } finally {
            recording = false;
            if (record != null) {
                record.release();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void writeHeader(RandomAccessFile out, long dataSize) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.write(le32(dataSize + 36));
        out.writeBytes("WAVE");
        out.writeBytes("fmt ");
        out.write(le32(16));
        out.write(le16(1));
        out.write(le16(1));
        out.write(le32(SAMPLE_RATE));
        out.write(le32(SAMPLE_RATE * 2));
        out.write(le16(2));
        out.write(le16(16));
        out.writeBytes("data");
        out.write(le32(dataSize));
    }

    private static byte[] le32(long v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    private static byte[] le16(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8)};
    }
}
