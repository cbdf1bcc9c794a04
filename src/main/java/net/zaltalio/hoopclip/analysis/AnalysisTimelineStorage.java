/*
 * Serializes an AnalysisTimeline to one JSON object holding a "frames" array and a "ballSamples"
 * array, and parses that same shape back. read streams through a JsonReader, building one
 * AnalysisFrameRecord per frame object and one BallSamplePoint per sample, skipping unknown keys
 * and treating JSON null values as absent. write streams through a JsonWriter into a sibling
 * ".tmp" file and renames it onto the target only after the writer has closed. Optional frame
 * fields are written only when non-null, so a write followed by a read gives null for them again,
 * while persons is always an array.
 */
package net.zaltalio.hoopclip.analysis;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import xa.a_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * 分析时间线的磁盘读写工具，文件中同时包含帧元数据和球轨迹。
 */
public final class AnalysisTimelineStorage {
    //region 静态常量
    public static final AnalysisTimelineStorage INSTANCE = new AnalysisTimelineStorage();
    //endregion

    //region 初始化结构
    private AnalysisTimelineStorage() {
    }
    //endregion
    
    //region 公共方法
    /**
     * 从指定文件读取 JSON 格式的分析时间线。
     * @param file JSON 文件
     * @return 解析后的 AnalysisTimeline 实例
     * @throws IOException 文件读取或 JSON 解析错误
     */
    public AnalysisTimeline read(File file) throws IOException {
        // The try-with-resources closes the reader chain on both the normal and the exceptional
        // path; any malformed token surfaces as an IOException from the JsonReader calls.
        try (InputStream fileInput = new FileInputStream(file);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInput, a_2.a), 8192);
             JsonReader reader = new JsonReader(bufferedReader)) {
            ArrayList<AnalysisFrameRecord> frames = new ArrayList<>();
            ArrayList<BallSamplePoint> ballSamples = new ArrayList<>();

            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("frames".equals(name)) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ArrayList<CodableRect> persons = new ArrayList<>();
                        // trackIds stays null unless the key is present, so a missing
                        // "personTrackIds" and an empty array remain distinguishable in the
                        // record.
                        ArrayList<Integer> trackIds = null;
                        Integer frameIndex = null;
                        String portraitRunId = null;
                        // Each frame starts from fresh defaults, so a missing "time" reads as 0.0
                        // and no values leak between frames.
                        double time = 0.0;
                        double rx0 = 0, ry0 = 0, rx1 = 0, ry1 = 0; // ball rect
                        boolean hasBall = false;

                        reader.beginObject();
                        while (reader.hasNext()) {
                            String key = reader.nextName();
                            // A null value is consumed and leaves the field at its default; for
                            // example "ball": null keeps hasBall false, and the frame gets no ball
                            // rectangle.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                            } else {
                                switch (key) {
                                    case "time": time = reader.nextDouble(); break;
                                    case "frameIndex": frameIndex = reader.nextInt(); break;
                                    case "portraitRunId": portraitRunId = reader.nextString(); break;
                                    case "ball": {
                                        // The ball fields are reset before parsing, so a repeated
                                        // "ball" key takes only the last object's values; keys
                                        // missing inside it stay 0.
                                        rx0 = 0; ry0 = 0; rx1 = 0; ry1 = 0;
                                        reader.beginObject();
                                        while (reader.hasNext()) {
                                            switch (reader.nextName()) {
                                                case "x": rx0 = reader.nextDouble(); break;
                                                case "y": ry0 = reader.nextDouble(); break;
                                                case "width": rx1 = reader.nextDouble(); break;
                                                case "height": ry1 = reader.nextDouble(); break;
                                                default: reader.skipValue(); break;
                                            }
                                        }
                                        reader.endObject();
                                        // Any present ball object, even an empty one, marks the
                                        // frame as having a ball, which then yields a rectangle of
                                        // zeros.
                                        hasBall = true;
                                        break;
                                    }
                                    case "persons": {
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            reader.beginObject();
                                            double px0 = 0, py0 = 0, px1 = 0, py1 = 0;
                                            while (reader.hasNext()) {
                                                switch (reader.nextName()) {
                                                    case "x": px0 = reader.nextDouble(); break;
                                                    case "y": py0 = reader.nextDouble(); break;
                                                    case "width": px1 = reader.nextDouble(); break;
                                                    case "height": py1 = reader.nextDouble(); break;
                                                    default: reader.skipValue(); break;
                                                }
                                            }
                                            reader.endObject();
                                            // Each person object becomes one CodableRect, and
                                            // missing coordinates default to 0.
                                            persons.add(new CodableRect(px0, py0, px1, py1));
                                        }
                                        reader.endArray();
                                        break;
                                    }
                                    case "personTrackIds": {
                                        trackIds = new ArrayList<>();
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            trackIds.add(reader.nextInt());
                                        }
                                        reader.endArray();
                                        break;
                                    }
                                    // Unrecognized frame keys are skipped, so files with extra
                                    // fields still load.
                                    default: reader.skipValue(); break;
                                }
                            }
                        }
                        reader.endObject();

                        // The ball rectangle is built only when a ball object was seen; otherwise
                        // the record receives null.
                        frames.add(new AnalysisFrameRecord(time, hasBall ? new CodableRect(rx0, ry0, rx1, ry1) : null, persons, trackIds, frameIndex, portraitRunId));
                    }
                    reader.endArray();
                } else if ("ballSamples".equals(name)) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        double time = 0.0, x = 0.0, y = 0.0;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.nextName()) {
                                case "time": time = reader.nextDouble(); break;
                                case "x": x = reader.nextDouble(); break;
                                case "y": y = reader.nextDouble(); break;
                                default: reader.skipValue(); break;
                            }
                        }
                        reader.endObject();
                        // A sample with missing fields is still added, with 0.0 for each absent
                        // value.
                        ballSamples.add(new BallSamplePoint(time, x, y));
                    }
                    reader.endArray();
                } else {
                    // Unknown top-level keys are skipped; if "frames" or "ballSamples" is missing,
                    // the timeline gets an empty list for it.
                    reader.skipValue();
                }
            }
            reader.endObject();

            return new AnalysisTimeline(frames, ballSamples);
        }
    }

    /**
     * 将分析时间线写入指定文件，使用流式写入减少内存峰值。先写入临时文件再重命名为目标文件。
     * @param file 目标输出文件
     * @param timeline 要写入的 AnalysisTimeline 实例
     * @throws IOException 写入过程中的文件 IO 错误
     */
    public void write(File file, AnalysisTimeline timeline) throws IOException {
        // Missing parent directories are created first, so the temporary file can be opened in the
        // target's directory.
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }

        // The temporary file sits next to the target, so the final step is a rename within one
        // directory rather than a copy.
        File tempFile = new File(file.getParentFile(), file.getName() + ".tmp");
        try (OutputStream fileOutput = new FileOutputStream(tempFile);
             BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutput, a_2.a), 8192);
             JsonWriter writer = new JsonWriter(bufferedWriter)) {
            writer.beginObject();
            writer.name("frames").beginArray();
            for (AnalysisFrameRecord frame : timeline.getFrames()) {
                writer.beginObject();
                writer.name("time").value(frame.getTime());
                // frameIndex is written as an int, and only when present, which matches read's
                // nextInt call and its null default.
                Number idx = frame.getFrameIndex();
                if (idx != null) {
                    writer.name("frameIndex").value(idx.intValue());
                }
                String runId = frame.getPortraitRunId();
                if (runId != null) {
                    writer.name("portraitRunId").value(runId);
                }
                CodableRect ball = frame.getBall();
                if (ball != null) {
                    writer.name("ball");
                    write(writer, ball);
                }
                // persons is always emitted, even when empty, and read turns it into an empty
                // list.
                writer.name("persons").beginArray();
                for (CodableRect p : frame.getPersons()) {
                    write(writer, p);
                }
                writer.endArray();
                Iterable<Integer> ids = frame.getPersonTrackIds();
                // personTrackIds is written only when non-null, which preserves the
                // null-versus-empty distinction that read keeps.
                if (ids != null) {
                    writer.name("personTrackIds").beginArray();
                    for (int id : ids) {
                        writer.value(id);
                    }
                    writer.endArray();
                }
                writer.endObject();
            }
            writer.endArray();
            writer.name("ballSamples").beginArray();
            for (BallSamplePoint sample : timeline.getBallSamples()) {
                writer.beginObject();
                writer.name("time").value(sample.getTime());
                writer.name("x").value(sample.getX());
                writer.name("y").value(sample.getY());
                writer.endObject();
            }
            writer.endArray();
            writer.endObject();
        }

        // The rename runs after the try block has closed the writer chain, so the temporary file
        // is complete; a failed rename throws IllegalStateException rather than IOException, and
        // the ".tmp" file is left behind.
        if (!tempFile.renameTo(file)) {
            throw new IllegalStateException("无法保存分析轨迹");
        }
    }

    /**
     * Writes a rectangle under the same x, y, width and height keys that read's ball and person
     * parsers expect.
     */
    private static void write(JsonWriter writer, CodableRect rect) throws IOException {
        writer.beginObject();
        writer.name("x").value(rect.getX());
        writer.name("y").value(rect.getY());
        writer.name("width").value(rect.getWidth());
        writer.name("height").value(rect.getHeight());
        writer.endObject();
    }
    //endregion
}
