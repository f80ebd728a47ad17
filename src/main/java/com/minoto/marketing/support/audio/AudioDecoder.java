package com.minoto.marketing.support.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 播放录音文件：AudioRecorder 写出的 WAV(16位单声道PCM)，在调用 decode 的线程里阻塞播放
 */
public class AudioDecoder {
    private final File file;
    /**
     * Used when the header cannot be read.
     */
    private int sampleRate = 8000;
    private long dataSize;
    private AudioTrack track;

    public AudioDecoder(File file) {
        this.file = file;
        readHeader();
    }

    private void readHeader() {
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            byte[] header = new byte[44];
            in.readFully(header);
            // Bytes 24 to 27 of a WAV header hold the sample rate, little-endian; e.g. 40 1F 00 00
            // gives 8000.
            sampleRate = (header[24] & 0xff) | (header[25] & 0xff) << 8 | (header[26] & 0xff) << 16 | (header[27] & 0xff) << 24;
            // Takes the 44-byte header with PCM data right after it.
            dataSize = file.length() - 44;
        } catch (IOException e) {
            // A file shorter than 44 bytes ends here, so getDuration returns 0.
            dataSize = 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** 播放直到结束或线程被中断 */
    public void decode() throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            byte[] header = new byte[44];
            in.readFully(header);
            // Only the RIFF tag is checked; the data is then played as 16-bit mono.
            if (header[0] != 'R' || header[1] != 'I' || header[2] != 'F' || header[3] != 'F') {
                throw new IOException("unsupported audio file: " + file);
            }
            // getMinBufferSize returns a negative error code for unsupported parameters, so the
            // max with 1024 keeps buffer sizes positive.
            int minBuffer = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 1024), AudioTrack.MODE_STREAM);
            track.play();
            byte[] buf = new byte[Math.max(minBuffer, 1024)];
            int n;
            // The interrupt is checked once per buffer, so stopping can lag by up to one buffer of
            // playback.
            while (!Thread.currentThread().isInterrupted() && (n = in.read(buf)) > 0) {
                track.write(buf, 0, n);
            }
            track.stop();
        } finally {
            in.close();
            if (track != null) {
                track.release();
            }
        }
    }

    /** 时长(毫秒) */
    public int getDuration() {
        // Two bytes per sample; e.g. 16000 data bytes at 8000 Hz is 8000 samples, or 1000 ms.
        return (int) (dataSize / 2 * 1000 / sampleRate);
    }

    /** 当前播放位置(毫秒) */
    public int getPosition() {
        // Read once into a local because decode assigns track on the playing thread.
        AudioTrack t = track;
        if (t == null) {
            return 0;
        }
        try {
            return (int) (t.getPlaybackHeadPosition() * 1000L / sampleRate);
        } catch (IllegalStateException e) {
            // When the track throws IllegalStateException, the full duration is reported.
            return getDuration();
        }
    }
}
