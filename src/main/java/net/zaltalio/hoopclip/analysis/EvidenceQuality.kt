/*
 * Scores detection evidence for a ball and a person, each score kept in [0, 1]. Possession quality
 * combines occlusion and contact measures from PersonOcclusion with ball confidence and
 * association margin. Release quality maps the ball's status to a confidence and blends it with
 * person visibility.
 */
package net.zaltalio.hoopclip.analysis

object EvidenceQuality {
    private fun clamp(value: Double): Double = minOf(1.0, maxOf(0.0, value))

    fun assessBallPersonScale(ball: PixelBox, person: PixelBox, config: EvidenceQualityConfig = EvidenceQualityConfig()): Pair<Double, Double> {
        // Square root of the ball's area over person height, with the divisor floored at 1; a
        // 20x20 ball on a 200-pixel person gives 0.1.
        val ratio = kotlin.math.sqrt(maxOf(0.0, ball.height * ball.width)) / maxOf(1.0, person.height)
        val score = clamp(ratio / config.ballPersonScaleFullRatio)
        // Squaring punishes small balls: with the default 0.10 full ratio, a ratio of 0.05 scores
        // 0.5 and is returned as 0.25.
        return Pair(ratio, score * score)
    }

    fun assessPossessionObservation(
        ball: PixelBox,
        person: PixelBox,
        peers: List<PixelBox>,
        distance: Double,
        association: Double,
        config: EvidenceQualityConfig = EvidenceQualityConfig()
    ): PossessionObservationQuality {
        val occlusion = PersonOcclusion.observe(person, peers, config.occlusion)
        val contact = PersonOcclusion.observeBallContact(ball, person, peers)
        // A predicted ball zeroes this and so the overall score; otherwise confidence 0.03 maps to
        // 0 and 0.60 to 1.
        val predictedPenalty = if (ball.isPredicted) 0.0 else clamp((ball.confidence - 0.03) / 0.57)
        val associationScore = clamp(maxOf(0.0, association) / config.associationMarginFull)
        // Weighted by how much of the ball touches the person: person isolation for the rest,
        // unshared contact for that part.
        val detection = occlusion.isolation * (1.0 - contact.ballPersonContactFraction) + (1.0 - contact.ballSharedContactFraction) * contact.ballPersonContactFraction
        val detectionQuality = kotlin.math.sqrt(maxOf(0.0, occlusion.detection * detection))
        // Ranges from 0.45 to 1, so a weak association only scales the result down.
        val possessionDistance = 0.45 + 0.55 * associationScore
        val overall = possessionDistance * kotlin.math.sqrt(maxOf(0.0, predictedPenalty * detectionQuality))
        return PossessionObservationQuality(
            occlusion.visibility,
            predictedPenalty,
            associationScore,
            contact.ballPersonContactFraction,
            contact.ballSharedContactFraction,
            contact.ballCenterShared,
            contact.ballCenterCompetitorIds,
            detectionQuality,
            overall
        )
    }

    fun assessReleaseObservation(
        ball: PixelBox?,
        person: PixelBox,
        peers: List<PixelBox>,
        distance: Double,
        config: EvidenceQualityConfig = EvidenceQualityConfig()
    ): ReleaseObservationQuality {
        val occlusion = PersonOcclusion.observe(person, peers, config.occlusion)
        // A null ball is treated as extrapolated.
        val releaseConfidence = when (ball?.status ?: "extrapolated") {
            "canonical_observed", "observed", "detected" -> clamp((ball?.confidence ?: 0.5) * 0.45 + 0.55)
            "short_interpolation" -> 0.35
            else -> 0.2 * clamp(distance)
        }
        val quality = kotlin.math.sqrt(maxOf(0.0, occlusion.visibility * releaseConfidence))
        val diagnostics = mutableListOf<String>()
        // Short interpolations are flagged as well, not only extrapolated points.
        if ((ball?.status ?: "extrapolated") !in listOf("observed", "canonical_observed", "detected")) diagnostics.add("release_uses_nonobserved_ball_point")
        return ReleaseObservationQuality(quality, releaseConfidence, occlusion.visibility, occlusion.overlap, diagnostics)
    }
}
