package net.zaltalio.hoopclip.analysis

import android.content.Context
import android.graphics.Bitmap
import app.analysis.VideoFrameAnalyzer
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.roundToInt
import net.zaltalio.hoopclip.data.TrainingCameraAngle
import net.zaltalio.hoopclip.data.TrainingIssue
import net.zaltalio.hoopclip.data.TrainingMetric
import net.zaltalio.hoopclip.data.TrainingReport

/**
 * Form analysis of one training shot: samples the video, reads the shooter's pose in each frame,
 * picks the set point and the release (TrainingFrameSelection) and scores them with
 * TrainingFormRules. Side view scores elbow, knee, release angle and follow-through; front view
 * scores elbow alignment and flare.
 */
class TrainingFormAnalyzer(context: Context) {
    private val appContext = context.applicationContext

    /** Pose of one sampled frame: COCO keypoints (x, y, confidence) in frame pixels. */
    private class PoseFrame(val time: Double, val keypoints: List<DoubleArray>, val jpeg: ByteArray)

    fun analyze(video: File, angle: TrainingCameraAngle): TrainingFormResult {
        if (!video.isFile || video.length() > TrainingFormRules.MAX_BYTES) {
            throw TrainingAnalysisException("无法读取这段视频。")
        }
        val yolo = ThreeClassYolo(appContext, false)
        val poses = mutableListOf<PoseFrame>()
        var nextSample = 0.0
        val duration = try {
            VideoFrameAnalyzer.analyzeVideo(video, 640, 0.0, { time ->
                // About ten frames a second are enough to find the set point and the release.
                (time + 1e-6 >= nextSample).also { if (it) nextSample = time + 0.1 }
            }) { time, bitmap, _ ->
                val skeleton = yolo.poseSkeletons(bitmap).firstOrNull()
                if (skeleton != null) poses += PoseFrame(time, skeleton.second, jpeg(bitmap))
                kotlin.Unit
            }
        } finally {
            yolo.close()
        }
        if (duration < TrainingFormRules.MIN_DURATION) {
            throw TrainingAnalysisException("视频太短。单次完整出手建议 5–12 秒，至少 3 秒。")
        }
        if (poses.isEmpty()) throw TrainingAnalysisException("没有识别到人物，请单人全身入镜后重试。")

        val candidates = poses.map { candidate(it.keypoints) ?: TrainingFrameCandidate(it.time, Double.NaN, Double.NaN, false, false, false) }
            .mapIndexed { index, candidate -> candidate.copy(time = poses[index].time) }
        val selected = TrainingFrameSelection.INSTANCE.select(candidates)
            ?: throw TrainingAnalysisException("没有识别到完整的投篮动作，请拍摄单次完整出手。")
        val set = poses[selected.toPair().first as Int]
        val release = poses[selected.toPair().second as Int]
        val metrics = if (angle == TrainingCameraAngle.FRONT) frontMetrics(set, release) else sideMetrics(set, release)
        val issues = metrics.filter { it.score < 70 }.map { issue(it) }
        val overall = metrics.map { it.score }.average().roundToInt()
        return TrainingFormResult(
            TrainingReport(overall, TrainingFormRules.METHODOLOGY, metrics, issues),
            set.jpeg,
            release.jpeg,
        )
    }

    /** A shooter whose shooting hand is right of the hip faces right; without a pose, right is assumed. */
    fun shootsTowardRight(frame: Bitmap): Boolean {
        val yolo = ThreeClassYolo(appContext, false)
        val skeleton = try { yolo.poseSkeletons(frame).firstOrNull() } finally { yolo.close() } ?: return true
        val side = side(skeleton.second)
        return skeleton.second[side.wrist][0] >= skeleton.second[side.hip][0]
    }

    private class Side(val shoulder: Int, val elbow: Int, val wrist: Int, val hip: Int, val knee: Int, val ankle: Int)

    /** The side (left or right keypoints) the model sees more confidently. */
    private fun side(k: List<DoubleArray>): Side {
        val left = listOf(5, 7, 9, 11, 13, 15).sumOf { k[it][2] }
        val right = listOf(6, 8, 10, 12, 14, 16).sumOf { k[it][2] }
        return if (left >= right) Side(5, 7, 9, 11, 13, 15) else Side(6, 8, 10, 12, 14, 16)
    }

    /** Set: hand above the shoulder with the elbow bent near 90°. Release: arm extended above the head. */
    private fun candidate(k: List<DoubleArray>): TrainingFrameCandidate? {
        val s = side(k)
        if (listOf(s.shoulder, s.elbow, s.wrist, s.hip).any { k[it][2] < 0.2 }) return null
        val elbow = jointAngle(k[s.shoulder], k[s.elbow], k[s.wrist])
        val torso = maxOf(hypot(k[s.shoulder][0] - k[s.hip][0], k[s.shoulder][1] - k[s.hip][1]), 1.0)
        // Image y grows downward, so a positive lift means the wrist is above the shoulder.
        val lift = (k[s.shoulder][1] - k[s.wrist][1]) / torso
        val isSet = lift > 0.1 && elbow in 55.0..125.0
        val isRelease = lift > 0.6 && elbow >= 145.0
        return TrainingFrameCandidate(0.0, abs(elbow - 90.0) / 90.0 + abs(lift - 0.4), (180.0 - elbow) / 180.0 - lift, true, isSet, isRelease)
    }

    private fun sideMetrics(set: PoseFrame, release: PoseFrame): List<TrainingMetric> {
        val k = set.keypoints
        val r = release.keypoints
        val s = side(k)
        val setElbow = jointAngle(k[s.shoulder], k[s.elbow], k[s.wrist])
        val setKnee = jointAngle(k[s.hip], k[s.knee], k[s.ankle])
        val releaseElbow = jointAngle(r[s.shoulder], r[s.elbow], r[s.wrist])
        // Arm elevation above the horizontal, from shoulder to wrist.
        val releaseAngle = Math.toDegrees(atan2(r[s.shoulder][1] - r[s.wrist][1], abs(r[s.wrist][0] - r[s.shoulder][0])))
        val torso = maxOf(hypot(r[s.shoulder][0] - r[s.hip][0], r[s.shoulder][1] - r[s.hip][1]), 1.0)
        val follow = (r[s.shoulder][1] - r[s.wrist][1]) / torso
        val rules = TrainingFormRules.INSTANCE
        return listOf(
            TrainingMetric("set_elbow", "set", "定型肘角", "${setElbow.roundToInt()}°", "80–100°", rules.scoreBand(setElbow, 80.0, 100.0), "定型时大臂与小臂约成直角。"),
            TrainingMetric("set_knee", "set", "屈膝角度", "${setKnee.roundToInt()}°", "110–150°", rules.scoreBand(setKnee, 110.0, 150.0), "起跳前适度屈膝，力量从腿部传到手。"),
            TrainingMetric("release_elbow", "release", "出手伸肘", "${releaseElbow.roundToInt()}°", "160–180°", rules.scoreBand(releaseElbow, 160.0, 180.0), "出手时手臂充分伸直。"),
            TrainingMetric("release_angle", "release", "出手角度", "${releaseAngle.roundToInt()}°", "50–75°", rules.scoreBand(releaseAngle, 50.0, 75.0), "向前上方出手，弧线更稳定。"),
            TrainingMetric("follow_through", "release", "随手高度", "%.2f".format(follow), "≥ 0.50", rules.scoreFollow(follow), "出手后手腕下压，手臂保持在高处。"),
        )
    }

    private fun frontMetrics(set: PoseFrame, release: PoseFrame): List<TrainingMetric> {
        val k = set.keypoints
        val r = release.keypoints
        val s = side(k)
        val shoulderWidth = maxOf(abs(k[5][0] - k[6][0]), 1.0)
        // Horizontal distance of elbow and wrist from the shooting shoulder, in shoulder widths.
        val alignment = (abs(r[s.wrist][0] - r[s.shoulder][0]) + abs(r[s.elbow][0] - r[s.shoulder][0])) / 2 / shoulderWidth
        val flare = abs(k[s.elbow][0] - k[s.shoulder][0]) / shoulderWidth
        val rules = TrainingFormRules.INSTANCE
        return listOf(
            TrainingMetric("set_flare", "set", "收肘", "%.2f".format(flare), "≤ 0.25", rules.scoreFlare(flare, 0.25), "定型时肘部对准篮筐，不要外展。"),
            TrainingMetric("release_alignment", "release", "肩肘腕对齐", "%.2f".format(alignment), "≤ 0.10", rules.scoreAlignment(alignment), "出手时肩、肘、腕在一条竖线上。"),
        )
    }

    private fun issue(metric: TrainingMetric) = TrainingIssue(
        metric.id,
        "${metric.name}偏离标准",
        if (metric.score < 50) "high" else "medium",
        "${metric.name} ${metric.valueText}，标准 ${metric.standardText}。",
        metric.hint,
        if (metric.phase == "set") "对镜定型练习：每组 10 次，停顿 2 秒。" else "近距离单手投篮：每组 20 次，保持随手。",
        metric.phase,
    )

    /** Angle at b between a and c, in degrees. */
    private fun jointAngle(a: DoubleArray, b: DoubleArray, c: DoubleArray): Double {
        val ux = a[0] - b[0]
        val uy = a[1] - b[1]
        val vx = c[0] - b[0]
        val vy = c[1] - b[1]
        val norm = maxOf(hypot(ux, uy) * hypot(vx, vy), 1e-9)
        return Math.toDegrees(acos(((ux * vx + uy * vy) / norm).coerceIn(-1.0, 1.0)))
    }

    private fun jpeg(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
}
