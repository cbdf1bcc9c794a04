/*
 * Builds an AnalysisTimeline from two comma-separated track exports, one for people and one for
 * balls, aligned to an array of frame timestamps. read gives readRows a callback for each file,
 * and each data row's 1-based frame column selects a slot. addPersonRow appends a normalised rect
 * and a track id to that slot, and addBallRow fills the slot's ball. read then emits one
 * AnalysisFrameRecord per timestamp, plus a BallSamplePoint at the box centre for every frame that
 * has a ball.
 */
package net.zaltalio.hoopclip.analysis;

import ba.n_2;

import ca.a0_2;
import ca.o_2;
import ca.t_2;
import ca.v;
import ca.y_2;
import ca.z_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;

import ma.k_2;

import xa.a_2;
import xa.h_2;

import app.media3.f_2;

public final class TrackCsvTimeline {
    public static final int $stable = 0;
    public static final TrackCsvTimeline INSTANCE = new TrackCsvTimeline();

    private TrackCsvTimeline() {
    }

    private static final n_2 addPersonRow(List[] personRects, List[] trackIds, int width, int height, int frame, List<String> row, Map<String, Integer> columns) {
        // Lists are created on first use, and rect and id are appended together so their positions
        // in the two lists line up.
        List rects = personRects[frame];
        if (rects == null) {
            rects = new ArrayList();
            personRects[frame] = rects;
        }
        rects.add(readRect(width, height, row, columns));
        List ids = trackIds[frame];
        if (ids == null) {
            ids = new ArrayList();
            trackIds[frame] = ids;
        }
        // The id is parsed as a double and truncated, so "7.0" and "7.9" both become 7.
        ids.add(Integer.valueOf((int) Double.parseDouble(row.get(((Number) a0_2.J("local_track_id", columns)).intValue()))));
        return n_2.a;
    }

    /** Keeps the first detected ball of each frame. */
    private static final n_2 addBallRow(CodableRect[] ballRects, int width, int height, int frame, List<String> row, Map<String, Integer> columns) {
        // Rows whose status cell is not exactly "detected" never set a ball.
        if (ballRects[frame] == null && "detected".equals(row.get(((Number) a0_2.J("status", columns)).intValue()))) {
            ballRects[frame] = readRect(width, height, row, columns);
        }
        return n_2.a;
    }

    private static final CodableRect readRect(int width, int height, List<String> list, Map<String, Integer> map) {
        double rectNumber = readRectNumber(list, map, "x1");
        double rectNumber2 = readRectNumber(list, map, "y1");
        // Pixel corners become fractions of the frame: x1 50 and x2 150 in a 1000-wide frame give
        // x 0.05 and width 0.1.
        return new CodableRect(rectNumber / width, rectNumber2 / height, (readRectNumber(list, map, "x2") - rectNumber) / width, (readRectNumber(list, map, "y2") - rectNumber2) / height);
    }

    private static final double readRectNumber(List<String> list, Map<String, Integer> map, String str) {
        return Double.parseDouble(list.get(((Number) a0_2.J(str, map)).intValue()));
    }

    static final boolean isNotBlankLine(String str) {
        return !h_2.v(str);
    }

    /** Reads a comma-separated export with a header row and hands each non-blank row to {@code function3}. */
    private static final void readRows(double[] timestamps, File file, Function3<? super Integer, ? super List<String>, ? super Map<String, Integer>, n_2> function3) throws IOException {
        Charset charset = a_2.a;
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset), 8192);
        try {
            String header = reader.readLine();
            // A file with no header line yields no rows and no error.
            if (header != null) {
                // Each header text is mapped to its position, so data cells are read by column
                // name rather than by fixed index.
                List headerCells = h_2.A(header, new char[]{','});
                z_2 indexedHeader = new z_2(new t_2(headerCells, 0), 0);
                int capacity = a0_2.K(o_2.Z(indexedHeader));
                Map columns = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator iterator = indexedHeader.iterator();
                while (((Iterator) ((ca.c_2) iterator).U).hasNext()) {
                    y_2 column = (y_2) ((ca.c_2) iterator).next();
                    columns.put(column.b, column.a);
                }
                k_2 lines = new k_2(reader, 0);
                wa.a_2 onceLines = new wa.a_2(lines);
                wa.c_2 nonBlankLines = new wa.c_2(onceLines, true, text -> isNotBlankLine((String) text));
                ma.e_2 lineIterator = new ma.e_2(nonBlankLines);
                while (lineIterator.hasNext()) {
                    String line = (String) lineIterator.next();
                    // Cells are split on every comma, so a quoted field could hold one; any double
                    // quote in a line is rejected rather than misread.
                    if (h_2.o(line, '"')) {
                        throw new IllegalArgumentException("Unexpected quoted track export");
                    }
                    List cells = h_2.A(line, new char[]{','});
                    // The export's frame numbers start at 1: "12" selects slot 11, and values
                    // outside the timestamps array are rejected.
                    int frame = (int) Double.parseDouble((String) cells.get(((Number) a0_2.J("frame", columns)).intValue())) - 1;
                    if (frame < 0 || frame >= timestamps.length) {
                        throw new IllegalArgumentException("Track frame outside source video");
                    }
                    ((Function3) function3).invoke(frame, cells, columns);
                }
            }
        } catch (Throwable th) {
            // On failure the reader goes through f_2.h with the error before it is rethrown; the
            // normal path closes it below.
            f_2.h(reader, th);
            throw th;
        }
        reader.close();
    }

    public static AnalysisTimeline read(File people, File balls, double[] timestamps, int width, int height, String runId) throws IOException {
        final List[] personRects = new List[timestamps.length];
        final List[] trackIds = new List[timestamps.length];
        final CodableRect[] ballRects = new CodableRect[timestamps.length];
        // Both files fill arrays sized to timestamps, so they must use the same frame numbering.
        readRows(timestamps, people, (frame, row, columns) -> addPersonRow(personRects, trackIds, width, height, frame, row, columns));
        readRows(timestamps, balls, (frame, row, columns) -> addBallRow(ballRects, width, height, frame, row, columns));
        ua.e_2 frames = new ua.g_2(0, timestamps.length - 1, 1);
        ArrayList<AnalysisFrameRecord> records = new ArrayList<>(o_2.Z(frames));
        ua.f_2 frameIterator = (ua.f_2) frames.iterator();
        while (frameIterator.U) {
            int index = frameIterator.nextInt();
            List rects = personRects[index];
            if (rects == null) {
                // Frames with no person rows get v.i in place of a list.
                rects = v.i;
            }
            List ids = trackIds[index];
            if (ids == null) {
                ids = v.i;
            }
            // Record frame numbers are 1-based again, matching the export.
            records.add(new AnalysisFrameRecord(timestamps[index], ballRects[index], rects, ids, Integer.valueOf(index + 1), runId));
        }
        ArrayList<BallSamplePoint> samples = new ArrayList<>();
        for (AnalysisFrameRecord analysisFrameRecord : records) {
            CodableRect ball = analysisFrameRecord.getBall();
            BallSamplePoint ballSamplePoint = null;
            if (ball != null) {
                double time = analysisFrameRecord.getTime();
                double x = ball.getX();
                double ballWidth = ball.getWidth();
                double d = 2;
                double y = ball.getY();
                double halfHeight = ball.getHeight() / d;
                // The sample sits at the box centre, so x 0.4 with width 0.1 gives 0.45; frames
                // without a ball add no sample.
                ballSamplePoint = new BallSamplePoint(time, x + (ballWidth / d), halfHeight + y);
            }
            if (ballSamplePoint != null) {
                samples.add(ballSamplePoint);
            }
        }
        return new AnalysisTimeline(records, samples);
    }
}
