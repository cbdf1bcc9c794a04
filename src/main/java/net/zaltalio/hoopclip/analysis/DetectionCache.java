/*
 * Stores per-frame detection results as a tab-separated text file and reads them back, keyed by a
 * signature string. signature hashes the detector asset together with the video's path, size and
 * modification time and the analysis settings, and directory names a cache folder after that
 * signature. save writes a header of signature and duration, then one F line per frame followed by
 * that frame's B, H and R box lines. load reads the same layout and returns null when the file is
 * missing, the signature differs or a line is too short. Box lines collect until the next F line
 * or the end of the file, and flush then turns them into one frame.
 */
package net.zaltalio.hoopclip.analysis;

import android.content.Context;

import core.ClipRange;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;
import text.NumberCheck;
import text.StringUtils;

/** 按“视频 + 检测版本 + 关键参数”保存模型输出。 */
public final class DetectionCache {
    /**
     * The bytes of this asset are hashed into every signature, so replacing the model file
     * invalidates existing caches.
     */
    private static final String DETECTOR_ASSET = "models/yolo26n_basketball_v1_e10_960x544_fp16.tflite";
    /**
     * The format number comes first in the signature input, so raising it stops load from matching
     * files written in an older layout.
     */
    private static final int SCHEMA = 5;
    public static final DetectionCache INSTANCE = new DetectionCache();

    private DetectionCache() {}

    /**
     * Each signature gets its own subfolder under the app cache directory; nothing is created
     * here, because save calls mkdirs.
     */
    public final File directory(Context context, String signature) {
        return new File(context.getCacheDir(), "detections/".concat(signature));
    }

    /**
     * Returns null for a missing or empty file, a header whose first field is not the expected
     * signature, or a non-numeric duration, so callers can treat null as a cache miss.
     */
    public final ClipRange load(File directory, String signature) {
        File file = new File(directory, "detections.txt");
        if (!file.isFile()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), Charsets.UTF_8), 8192)) {
            String headerLine = reader.readLine();
            if (headerLine == null) {
                return null;
            }
            List<String> header = StringUtils.split(headerLine, new char[]{'\t'});
            if (header.size() < 2 || !header.get(0).equals(signature)) {
                return null;
            }
            String durationText = header.get(1);
            Double duration;
            try {
                if (NumberCheck.isDouble(durationText)) {
                    duration = Double.parseDouble(durationText);
                } else {
                    duration = null;
                }
            } catch (NumberFormatException e) {
                duration = null;
            }
            if (duration == null) {
                return null;
            }

            List<DetectedAnalysisFrame> frames = new ArrayList<>();
            // These defaults are placeholders: flush only runs once hasFrame is true, and by then
            // an F line has replaced them.
            double time = 0.0;
            int width = 1;
            int height = 1;
            VideoCrop crop = new VideoCrop(0, 1);
            List<PixelBox> balls = new ArrayList<>();
            List<PixelBox> humans = new ArrayList<>();
            List<PixelBox> rims = new ArrayList<>();
            boolean hasFrame = false;

            String line;
            while ((line = reader.readLine()) != null) {
                List<String> parts = StringUtils.split(line, new char[]{'\t'});
                String type = parts.isEmpty() ? null : parts.get(0);
                if (type == null) {
                    continue;
                }
                // 行首标记区分帧头与各类检测框
                int hash = type.hashCode();
                if (hash == 70) {
                    if (type.equals("F")) {
                        // A new F line closes the previous frame, so the boxes gathered since then
                        // are attached to it before the new frame's fields overwrite time, size
                        // and crop.
                        if (hasFrame) {
                            flush(frames, time, width, height, crop, balls, humans, rims);
                        }
                        // A frame line needs time, width, height, crop left and crop right; a
                        // shorter one makes the whole cache unusable.
                        if (parts.size() < 6) {
                            return null;
                        }
                        time = Double.parseDouble(parts.get(1));
                        width = Integer.parseInt(parts.get(2));
                        height = Integer.parseInt(parts.get(3));
                        crop = new VideoCrop(Integer.parseInt(parts.get(4)), Integer.parseInt(parts.get(5)));
                        hasFrame = true;
                    }
                    continue;
                }
                if (hash == 66 ? !type.equals("B") : hash == 72 ? !type.equals("H") : hash != 82 || !type.equals("R")) {
                    continue;
                }
                PixelBox box = box(parts);
                if (box == null) {
                    return null;
                }
                String kind = parts.get(0);
                if ("B".equals(kind)) {
                    balls.add(box);
                } else if ("H".equals(kind)) {
                    humans.add(box);
                } else {
                    rims.add(box);
                }
            }
            if (hasFrame) {
                flush(frames, time, width, height, crop, balls, humans, rims);
            }
            return new ClipRange(duration, frames);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * The three box lists are copied into the new frame and then cleared for the next frame;
     * because they are copies, clearing does not change frames already added.
     */
    private static void flush(List<DetectedAnalysisFrame> frames, double time, int width, int height,
            VideoCrop crop, List<PixelBox> balls, List<PixelBox> humans, List<PixelBox> rims) {
        if (width <= 0) {
            return;
        }
        frames.add(new DetectedAnalysisFrame(time, width, height, crop, new ArrayList<>(balls),
                new ArrayList<>(humans), new ArrayList<>(rims)));
        balls.clear();
        humans.clear();
        rims.clear();
    }

    /**
     * Writes to a .tmp file and renames it over detections.txt only after the writer has closed,
     * so an exception while writing leaves detections.txt as it was.
     */
    public final void save(File directory, String signature, double duration, List<DetectedAnalysisFrame> frames) {
        directory.mkdirs();
        File target = new File(directory, "detections.txt");
        File temporary = new File(directory, "detections.txt.tmp");
        try (BufferedWriter output = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(temporary), Charsets.UTF_8), 8192)) {
            output.append(signature).append('\t').append(String.valueOf(duration)).append('\n');
            for (DetectedAnalysisFrame frame : frames) {
                output.append("F\t" + frame.getTime() + "\t" + frame.getImageWidth() + "\t"
                        + frame.getImageHeight() + "\t" + frame.getCrop().getLeft() + "\t"
                        + frame.getCrop().getRight() + "\n");
                for (PixelBox box : frame.getBalls()) {
                    output.append(line("B", box));
                }
                for (PixelBox box : frame.getHumans()) {
                    output.append(line("H", box));
                }
                for (PixelBox box : frame.getRims()) {
                    output.append(line("R", box));
                }
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
        // renameTo signals failure by returning false rather than throwing, so the failure is
        // turned into an exception here.
        if (!temporary.renameTo(target)) {
            throw new IllegalStateException("无法保存检测缓存");
        }
    }

    /**
     * Returns 64 lowercase hex characters: the SHA-256 of all config values joined with "|". Any
     * change to the video's path, size or modification time, the sample count, the review or
     * tracker version, the decode long edge or the model bytes gives a new signature and therefore
     * a cache miss.
     */
    public final String signature(Context context, File video, int sampleCount, int reviewVersion,
            int trackerVersion) {
        String modelHash;
        // The asset is hashed in 1 MiB chunks, so the whole model is never held in memory at once.
        try (InputStream stream = context.getAssets().open(DETECTOR_ASSET)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[1024 * 1024];
            while (true) {
                int count = stream.read(buffer);
                if (count < 0) {
                    break;
                }
                digest.update(buffer, 0, count);
            }
            byte[] hash = digest.digest();
            StringBuilder builder = new StringBuilder();
            builder.append("");
            int index = 0;
            for (byte b : hash) {
                if (++index > 1) {
                    builder.append("");
                }
                builder.append(formatByte(b));
            }
            builder.append("");
            modelHash = builder.toString();
        } catch (Throwable e) {
            modelHash = "missing-model";
        }
        // The values are joined by position, so reordering or inserting an entry changes every
        // signature.
        Object[] config = {
                SCHEMA,
                "litert-2.2.0-npu-v1",
                video.getAbsolutePath(),
                video.length(),
                video.lastModified(),
                sampleCount,
                AnalysisRuntime.INSTANCE.getDecodeLongEdge(),
                960,
                544,
                0.05,
                0.5,
                2,
                reviewVersion,
                trackerVersion,
                modelHash,
        };
        StringBuilder joined = new StringBuilder();
        for (int index = 0; index < config.length; index++) {
            if (index > 0) {
                joined.append("|");
            }
            joined.append(config[index]);
        }
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(joined.toString().getBytes(Charsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw rethrow(e);
        }
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int index = 0;
        for (byte b : hash) {
            if (++index > 1) {
                builder.append("");
            }
            builder.append(formatByte(b));
        }
        builder.append("");
        return builder.toString();
    }

    /**
     * %02x prints a byte as its unsigned value in two digits, e.g. -1 becomes ff and 10 becomes
     * 0a, so every hash byte takes exactly two characters.
     */
    private static CharSequence formatByte(byte b) {
        return String.format("%02x", b);
    }

    /**
     * Writes ten tab-separated fields in this order: tag, x1, y1, x2, y2, confidence, segment id,
     * status, local track id and detection index. This order must match the indices that box
     * reads.
     */
    private final String line(String type, PixelBox box) {
        StringBuilder builder = new StringBuilder();
        builder.append(type);
        builder.append("\t");
        builder.append(box.getX1());
        builder.append("\t");
        builder.append(box.getY1());
        builder.append("\t");
        builder.append(box.getX2());
        builder.append("\t");
        builder.append(box.getY2());
        builder.append("\t");
        builder.append(box.getConfidence());
        builder.append("\t");
        return builder.append(box.getSegmentId()).append("\t").append(box.getStatus()).append("\t")
                .append(box.getLocalTrackId()).append("\t").append(box.getDetectionIndex()).append("\n").toString();
    }

    /**
     * A box line needs all ten fields, and a shorter line returns null, which load treats as a
     * corrupt cache. Fields 1 to 5 are parsed as doubles, fields 6, 8 and 9 as ints, and field 7
     * stays text; a malformed number throws NumberFormatException out of load.
     */
    private final PixelBox box(List<String> parts) {
        if (parts.size() < 10) {
            return null;
        }
        // 缓存未保存的字段取默认值
        return new PixelBox(0, Double.parseDouble(parts.get(1)), Double.parseDouble(parts.get(2)),
                Double.parseDouble(parts.get(3)), Double.parseDouble(parts.get(4)), Double.parseDouble(parts.get(5)),
                "", Integer.parseInt(parts.get(6)), parts.get(7), Integer.parseInt(parts.get(8)), 0.0, 0, false,
                0.0, 0.0, 0.0, false, 0.0, 0.0, 0.0, 0.0, 0.0, "", 0.0, 0.0, 0.0, 0.0, 0,
                Integer.parseInt(parts.get(9)));
    }

    // 以非受检方式抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so a checked exception passes through
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(e), so
        // the compiler sees that branch end.
        throw (T) thrown;
    }
}
