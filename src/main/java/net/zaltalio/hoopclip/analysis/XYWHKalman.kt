/*
 * Tracks one box as eight values, normalized center and size plus their per-step changes, keeping
 * only covariance diagonals so each dimension is filtered on its own. State passes from initiate
 * through predict and nsaUpdate, each returning a new KalmanState and leaving its input arrays
 * unchanged. All noise scales with the box's width or height.
 */
package net.zaltalio.hoopclip.analysis

/**
 * (x_center_normalized, y_center_normalized, w_normalized, h_normalized)
 */
internal class XYWHKalman {
    // 状态向量：(cx, cy, w, h, Δcx, Δcy, Δw, Δh)
    private val stdPos = 0.05
    private val stdVel = 0.00625

    data class KalmanState(val mean: DoubleArray, val covariance: DoubleArray)

    /** 初始化卡尔曼过滤器。*/
    fun initiate(measurement: DoubleArray): KalmanState {
        /**
         * copyOf pads the four velocity slots with 0.0, so a new track starts motionless.
         */
        val mean = measurement.copyOf(measurement.size + 4)

        // 各观测维度对应的初始不确定度（位置、宽高、速度）
        val stds = DoubleArray(8) { i ->
            when (i) {
                // With w=0.2, cx gets std 2*0.05*0.2=0.02 and Δcx gets std 10*0.00625*0.2=0.0125.
                0 -> 2.0 * stdPos * measurement[2];      // cx
                1 -> 2.0 * stdPos * measurement[3];      // cy
                2 -> 2.0 * stdPos * measurement[2];      // w
                3 -> 2.0 * stdPos * measurement[3];      // h
                4 -> 10.0 * stdVel * measurement[2];     // Δcx
                5 -> 10.0 * stdVel * measurement[3];     // Δcy
                6 -> 10.0 * stdVel * measurement[2];     // Δw
                else -> 10.0 * stdVel * measurement[3]  // Δh (i == 7)
            }
        }
        val covariance = DoubleArray(8) { i -> stds[i] * stds[i] }
        return KalmanState(mean, covariance)
    }

    /** NSA 更新：按置信度缩放观测噪声。 */
    fun nsaUpdate(mean: DoubleArray, covariance: DoubleArray, measurement: DoubleArray, conf: Double): KalmanState {
        val baseR = DoubleArray(measurement.size) { i ->
            val scale = maxOf(mean[2] /* w */, mean[3] /* h */)
            // Noise (scale*stdPos)² shrinks with confidence: scale 0.2 gives 1e-4, times 0.1 at
            // conf 0.9, and from conf 0.95 up the 0.05 floor holds.
            val r = scale * stdPos * (scale * stdPos)
            r * maxOf(1.0 - conf, 0.05)
        }
        val projMean = mean.copyOf()
        val projCov = covariance.copyOf()
        // 位置分量观测更新
        for (i in 0..3) {
            // Per-dimension gain is P/(P+R); the 1e-9 floor keeps a zero-size box from dividing by
            // zero.
            val kalmanGain = projCov[i] / maxOf(projCov[i] + baseR[i], 1e-9)
            projMean[i] += kalmanGain * (measurement[i] - projMean[i])
            projCov[i] *= (1.0 - kalmanGain)
            // 速度分量保持不变
            if (i + 4 < 8) projMean[i + 4] = mean[i + 4];
        }
        return KalmanState(projMean, projCov)
    }

    /** 预测下一时刻状态。*/
    fun predict(mean: DoubleArray, covariance: DoubleArray): KalmanState {
        val motionMean = mean.copyOf()
        motionMean[0] += mean[4]       // cx += Δcx
        motionMean[1] += mean[5]       // cy += Δcy
        motionMean[2] += mean[6]       // w  += Δw
        motionMean[3] += mean[7]       // h  += Δh

        val stds = doubleArrayOf(
            stdPos * mean[2], stdPos * mean[3], stdPos * mean[2], stdPos * mean[3],
            mean[2] * stdVel, stdVel * mean[3], mean[2] * stdVel, stdVel * mean[3],
        )

        // 过程噪声 = diag(std * std)
        val motionCov = DoubleArray(8) { i -> stds[i] * stds[i] }
        // Variances only grow here; only an update shrinks them.
        val newCov = DoubleArray(8) { i -> covariance[i] + motionCov[i] }
        return KalmanState(motionMean, newCov)
    }

}
