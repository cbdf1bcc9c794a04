// Stand-in: the computation behind the stand-in Interpreter and LiteRT CompiledModel. A placeholder
// model asset is a text header ("kind=detect|pose|osnet", "input=..." and "output=..." shapes); the
// output tensor is computed from the input image by plain colour segmentation:
//  - detect (ball/human/rim detector, end-to-end rows x1,y1,x2,y2,score,class): solid orange blobs are
//    balls, red blobs rims, blue bodies (with their joint markers) people;
//  - pose (rows x1,y1,x2,y2,score,class, then 17 keypoints x,y,confidence): a person blob's joints are
//    the centres of its coloured joint markers (yellow shoulder, green elbow, cyan wrist, magenta hip,
//    white knee, black ankle). Left and right, by this stand-in's own convention: where a colour shows
//    two markers (the second at least half the size of the first), the figure faces the camera, so the
//    marker on the image's right is its left joint and the other its right joint; where it shows one
//    (a figure seen from the side), that marker is both its left and its right joint;
//  - osnet (appearance embedding): an 8x8x8 RGB colour histogram of the crop.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StandInModels {
    private StandInModels() {
    }

    static final class Model {
        final String kind;
        final int[] input;
        final int[] output;

        Model(String kind, int[] input, int[] output) {
            this.kind = kind;
            this.input = input;
            this.output = output;
        }
    }

    // Palette entries: 0 background, 1 ball, 2 rim, 3 body, 4.. joint markers.
    private static final float[][] PALETTE = {
            {0.45f, 0.45f, 0.45f}, {1f, 0.55f, 0f}, {0.9f, 0.05f, 0.05f}, {0.1f, 0.25f, 0.9f},
            {1f, 1f, 0f}, {0f, 0.85f, 0f}, {0f, 0.9f, 0.9f}, {0.9f, 0f, 0.9f}, {1f, 1f, 1f}, {0f, 0f, 0f},
    };
    private static final int BALL = 1;
    private static final int RIM = 2;
    private static final int BODY = 3;
    /** COCO keypoint pairs (left, right) found at each joint marker colour, from palette index 4 on. */
    private static final int[][] MARKER_KEYPOINTS = {{5, 6}, {7, 8}, {9, 10}, {11, 12}, {13, 14}, {15, 16}};

    static Model parse(ByteBuffer data) {
        ByteBuffer copy = data.duplicate();
        copy.rewind();
        byte[] bytes = new byte[Math.min(copy.remaining(), 4096)];
        copy.get(bytes);
        String kind = null;
        int[] input = null;
        int[] output = null;
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            String[] pair = line.trim().split("=", 2);
            if (pair.length != 2) {
                continue;
            }
            switch (pair[0]) {
                case "kind": kind = pair[1]; break;
                case "input": input = shape(pair[1]); break;
                case "output": output = shape(pair[1]); break;
                default: break;
            }
        }
        if (kind == null || input == null || output == null) {
            throw new IllegalArgumentException("Not a valid model file");
        }
        return new Model(kind, input, output);
    }

    private static int[] shape(String text) {
        String[] parts = text.split(",");
        int[] shape = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            shape[i] = Integer.parseInt(parts[i].trim());
        }
        return shape;
    }

    static float[] run(Model model, float[] input) {
        int size = 1;
        for (int dim : model.output) {
            size *= dim;
        }
        float[] output = new float[size];
        switch (model.kind) {
            case "detect": detect(input, model.input[2], model.input[1], output, model.output[2]); break;
            case "pose": pose(input, model.input[2], model.input[1], output, model.output[2]); break;
            case "osnet": histogram(input, output); break;
            default: break;
        }
        return output;
    }

    /** Palette class of each pixel, or -1 when no palette colour is near. */
    private static int[] classify(float[] rgb, int width, int height) {
        int[] classes = new int[width * height];
        for (int i = 0; i < classes.length; i++) {
            float r = rgb[i * 3];
            float g = rgb[i * 3 + 1];
            float b = rgb[i * 3 + 2];
            int best = -1;
            float bestDistance = 0.09f; // 0.3 squared
            for (int p = 0; p < PALETTE.length; p++) {
                float dr = r - PALETTE[p][0];
                float dg = g - PALETTE[p][1];
                float db = b - PALETTE[p][2];
                float distance = dr * dr + dg * dg + db * db;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = p;
                }
            }
            classes[i] = best;
        }
        return classes;
    }

    private static boolean isPerson(int paletteClass) {
        return paletteClass >= BODY;
    }

    /** Bounding boxes (x1, y1, x2, y2, pixel count) of the 4-connected blobs whose pixels pass the test. */
    private static List<int[]> blobs(int[] classes, int width, int height, int target, int minPixels) {
        boolean[] seen = new boolean[classes.length];
        int[] stack = new int[classes.length];
        List<int[]> result = new ArrayList<>();
        for (int start = 0; start < classes.length; start++) {
            if (seen[start] || !matches(classes[start], target)) {
                continue;
            }
            int top = 0;
            stack[top++] = start;
            seen[start] = true;
            int x1 = width, y1 = height, x2 = -1, y2 = -1, count = 0;
            while (top > 0) {
                int index = stack[--top];
                int x = index % width;
                int y = index / width;
                x1 = Math.min(x1, x);
                y1 = Math.min(y1, y);
                x2 = Math.max(x2, x);
                y2 = Math.max(y2, y);
                count++;
                int[] neighbours = {x > 0 ? index - 1 : -1, x < width - 1 ? index + 1 : -1,
                        y > 0 ? index - width : -1, y < height - 1 ? index + width : -1};
                for (int next : neighbours) {
                    if (next >= 0 && !seen[next] && matches(classes[next], target)) {
                        seen[next] = true;
                        stack[top++] = next;
                    }
                }
            }
            result.add(new int[]{x1, y1, x2 + 1, y2 + 1, count});
        }
        if (target == BODY) {
            mergeNear(result, 3);
        }
        result.removeIf(box -> box[4] < minPixels);
        return result;
    }

    /** Joins person parts a few pixels apart: joint markers blend into the body at their edges when scaled. */
    private static void mergeNear(List<int[]> boxes, int gap) {
        boolean merged = true;
        while (merged) {
            merged = false;
            for (int i = 0; i < boxes.size() && !merged; i++) {
                for (int j = i + 1; j < boxes.size() && !merged; j++) {
                    int[] a = boxes.get(i);
                    int[] b = boxes.get(j);
                    if (a[0] - gap <= b[2] && b[0] - gap <= a[2] && a[1] - gap <= b[3] && b[1] - gap <= a[3]) {
                        boxes.set(i, new int[]{Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[2], b[2]), Math.max(a[3], b[3]), a[4] + b[4]});
                        boxes.remove(j);
                        merged = true;
                    }
                }
            }
        }
    }

    private static boolean matches(int paletteClass, int target) {
        return target == BODY ? isPerson(paletteClass) : paletteClass == target;
    }

    private static void detect(float[] rgb, int width, int height, float[] output, int columns) {
        int[] classes = classify(rgb, width, height);
        int row = 0;
        int[][] kinds = {{BALL, 0, 8}, {BODY, 1, 60}, {RIM, 2, 12}};
        for (int[] kind : kinds) {
            for (int[] box : blobs(classes, width, height, kind[0], kind[2])) {
                if (row >= output.length / columns) {
                    return;
                }
                int offset = row * columns;
                output[offset] = box[0];
                output[offset + 1] = box[1];
                output[offset + 2] = box[2];
                output[offset + 3] = box[3];
                output[offset + 4] = 0.9f;
                output[offset + 5] = kind[1];
                row++;
            }
        }
    }

    private static void pose(float[] rgb, int width, int height, float[] output, int columns) {
        int[] classes = classify(rgb, width, height);
        int row = 0;
        for (int[] box : blobs(classes, width, height, BODY, 30)) {
            if (row >= output.length / columns) {
                return;
            }
            int offset = row * columns;
            output[offset] = box[0];
            output[offset + 1] = box[1];
            output[offset + 2] = box[2];
            output[offset + 3] = box[3];
            output[offset + 4] = 0.9f;
            output[offset + 5] = 0f;
            for (int marker = 0; marker < MARKER_KEYPOINTS.length; marker++) {
                // This colour's markers inside the person, largest first (see the top of the file).
                List<int[]> found = blobs(classes, width, height, BODY + 1 + marker, 2);
                found.removeIf(m -> m[0] + m[2] < 2 * box[0] || m[0] + m[2] > 2 * box[2] || m[1] + m[3] < 2 * box[1] || m[1] + m[3] > 2 * box[3]);
                found.sort((a, b) -> b[4] - a[4]);
                if (found.size() > 1 && 2 * found.get(1)[4] >= found.get(0)[4]) {
                    boolean firstIsLeft = found.get(0)[0] + found.get(0)[2] > found.get(1)[0] + found.get(1)[2];
                    markerCentre(classes, width, found.get(firstIsLeft ? 0 : 1), BODY + 1 + marker, output, offset, MARKER_KEYPOINTS[marker][0]);
                    markerCentre(classes, width, found.get(firstIsLeft ? 1 : 0), BODY + 1 + marker, output, offset, MARKER_KEYPOINTS[marker][1]);
                } else {
                    for (int keypoint : MARKER_KEYPOINTS[marker]) {
                        markerCentre(classes, width, box, BODY + 1 + marker, output, offset, keypoint);
                    }
                }
            }
            row++;
        }
    }

    /** Writes the centre of the pixels of one marker colour inside the region as the keypoint, if there are two or more. */
    private static void markerCentre(int[] classes, int width, int[] region, int colour, float[] output, int offset, int keypoint) {
        double sumX = 0;
        double sumY = 0;
        int count = 0;
        for (int y = region[1]; y < region[3]; y++) {
            for (int x = region[0]; x < region[2]; x++) {
                if (classes[y * width + x] == colour) {
                    sumX += x + 0.5;
                    sumY += y + 0.5;
                    count++;
                }
            }
        }
        if (count >= 2) {
            output[offset + 6 + keypoint * 3] = (float) (sumX / count);
            output[offset + 7 + keypoint * 3] = (float) (sumY / count);
            output[offset + 8 + keypoint * 3] = 0.9f;
        }
    }

    /** Undoes the ImageNet normalisation of the input and counts pixels into 8 levels per channel. */
    private static void histogram(float[] input, float[] output) {
        float[] mean = {0.485f, 0.456f, 0.406f};
        float[] std = {0.229f, 0.224f, 0.225f};
        int pixels = input.length / 3;
        for (int i = 0; i < pixels; i++) {
            int bin = 0;
            for (int c = 0; c < 3; c++) {
                float value = input[i * 3 + c] * std[c] + mean[c];
                int level = Math.max(0, Math.min(7, (int) (value * 8)));
                bin = bin * 8 + level;
            }
            if (bin < output.length) {
                output[bin] += 1f / pixels;
            }
        }
    }
}
